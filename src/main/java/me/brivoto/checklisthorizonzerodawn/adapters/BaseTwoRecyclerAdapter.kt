/*
 * Shows a list of BaseTwo rows with a name, a second line of text, an optional level and a
 * checkbox. submitList diffs old against new items with SharedDiffUtilTwo, stores a copy and
 * dispatches the changes, which are drawn by bindTwoRow. Each holder gets its listeners once at
 * creation, and each listener receives the adapter and the holder together with a number for the
 * view it is attached to.
 */
package me.brivoto.checklisthorizonzerodawn.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BaseTwoClickListener
import app.listeners.RowCheckedChangeListener
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.databinding.ItemRecyclerTwoRowsBinding
import me.brivoto.checklisthorizonzerodawn.helpers.BaseTwo
import me.brivoto.checklisthorizonzerodawn.helpers.RecyclerAdapterTwoInterface
import me.brivoto.checklisthorizonzerodawn.helpers.SharedDiffUtilTwo

class BaseTwoRecyclerAdapter(
        twoInterface: RecyclerAdapterTwoInterface
) : RecyclerView.Adapter<BaseTwoRecyclerAdapter.ViewHolder>() {

    val listener: RecyclerAdapterTwoInterface = twoInterface
    /**
     * Holds a copy made in submitList, so later changes to the caller's list are not seen here
     * until it is submitted again.
     */
    var items: ArrayList<BaseTwo>? = null

    private fun bindTwoRow(holder: ViewHolder, position: Int) {
        holder.binding.nameText.text = items?.get(position)?.name ?: ""
        holder.binding.secondText.text = items?.get(position)?.secondString ?: ""
        // A level of -1 hides the level view entirely: for example level 3 shows "3", while level
        // -1 shows nothing and frees its space.
        when (items?.get(position)?.level) {
            -1 -> holder.binding.levelText.visibility = View.GONE
            else -> {
                holder.binding.levelText.visibility = View.VISIBLE
                holder.binding.levelText.text = items?.get(position)?.level.toString()
            }
        }
        // Every view is reset in both branches since a recycled holder keeps whatever the previous
        // row left on it.
        @Suppress("SENSELESS_COMPARISON")
        if (items?.get(position) != null && items?.get(position)?.isChecked == true) {
            holder.binding.checkBox.isChecked = true
            holder.binding.nameText.isEnabled = false
            holder.binding.secondText.isEnabled = false
            holder.binding.levelText.isEnabled = false
        } else {
            holder.binding.checkBox.isChecked = false
            holder.binding.nameText.isEnabled = true
            holder.binding.secondText.isEnabled = true
            holder.binding.levelText.isEnabled = true
        }
    }

    fun submitList(newList: List<BaseTwo>?) {
        // Order matters: diff from the still-current items, then swap the list, then dispatch, so
        // the rebinds see the new contents. Passing null leaves items null and getItemCount at 0.
        val diff = DiffUtil.calculateDiff(SharedDiffUtilTwo(items, newList))
        items = newList?.let { ArrayList(it) }
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        @Suppress("SENSELESS_COMPARISON")
        return when (items?.get(position) != null) {
            // rowid is used as the item id; a null entry gets 1.
            true -> items?.get(position)!!.rowid.toLong()
            false -> 1L
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindTwoRow(holder, position)
    }

    override fun onBindViewHolder(
            holder: ViewHolder, position: Int,
            payloads: MutableList<Any>
    ) {
        when {
            payloads.isEmpty() -> bindTwoRow(holder, position)
            else -> {
                // A payload bundle carries the previous position of a moved row
                @Suppress("UNCHECKED_CAST")
                val bundle = payloads[0] as Bundle
                // If the first payload bundle has no oldPos key, rebinding is skipped and the row
                // keeps its current contents.
                if (bundle.containsKey("oldPos")) bindTwoRow(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
                R.layout.item_recycler_two_rows, parent, false
        )
        val binding = ItemRecyclerTwoRowsBinding.bind(v)
        val holder = ViewHolder(binding.root)

        with(holder.binding) {
            // Codes 0 to 4 mark row, name, second text, level and action button.
            rowLayout.setOnClickListener(BaseTwoClickListener(this@BaseTwoRecyclerAdapter, holder, 0))
            nameText.setOnClickListener(BaseTwoClickListener(this@BaseTwoRecyclerAdapter, holder, 1))
            secondText.setOnClickListener(BaseTwoClickListener(this@BaseTwoRecyclerAdapter, holder, 2))
            levelText.setOnClickListener(BaseTwoClickListener(this@BaseTwoRecyclerAdapter, holder, 3))
            actionButton.setOnClickListener(BaseTwoClickListener(this@BaseTwoRecyclerAdapter, holder, 4))
            // The checkbox listener gets type 1 here where the one-row adapter passes 0. It is
            // also fired by the isChecked writes in bindTwoRow whenever they change the box.
            checkBox.setOnCheckedChangeListener(
                    RowCheckedChangeListener(binding, this@BaseTwoRecyclerAdapter, holder, 1)
            )
        }

        return holder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds to the same inflated views as the binding made in onCreateViewHolder, so both
         * refer to the same widgets.
         */
        val binding = ItemRecyclerTwoRowsBinding.bind(itemView)

    }
}
