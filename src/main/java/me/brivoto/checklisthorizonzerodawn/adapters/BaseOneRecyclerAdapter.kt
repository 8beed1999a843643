/*
 * Shows a list of BaseOne rows, each with a name, an optional level and a checkbox, in a
 * RecyclerView. submitList diffs the current items against the new ones with SharedDiffUtilOne,
 * stores a copy and dispatches only the changed positions, which then reach bindOneRow through
 * either onBindViewHolder. Listeners are attached once per holder in onCreateViewHolder and
 * receive the adapter and the holder rather than a position, with a number telling the clicked
 * view apart.
 */
package me.brivoto.checklisthorizonzerodawn.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BaseOneClickListener
import app.listeners.RowCheckedChangeListener
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.databinding.ItemRecyclerOneRowBinding
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import me.brivoto.checklisthorizonzerodawn.helpers.RecyclerAdapterOneInterface
import me.brivoto.checklisthorizonzerodawn.helpers.SharedDiffUtilOne

class BaseOneRecyclerAdapter(
        oneInterface: RecyclerAdapterOneInterface
) : RecyclerView.Adapter<BaseOneRecyclerAdapter.ViewHolder>() {

    val listener: RecyclerAdapterOneInterface = oneInterface
    /**
     * Null until the first submitList; getItemCount then reports 0 and the bind code falls back to
     * empty text.
     */
    var items: ArrayList<BaseOne>? = null

    private fun bindOneRow(holder: ViewHolder, position: Int) {
        holder.binding.nameText.text = items?.get(position)?.name ?: ""
        // A level of -1 hides the level view with GONE so it takes no space; any other value is
        // shown as text.
        when (items?.get(position)?.level) {
            -1 -> holder.binding.levelText.visibility = View.GONE
            else -> {
                holder.binding.levelText.visibility = View.VISIBLE
                holder.binding.levelText.text = items?.get(position)?.level.toString()
            }
        }
        // Both branches set all three views because holders are recycled; a row bound after a
        // checked one would otherwise keep the disabled text.
        @Suppress("SENSELESS_COMPARISON")
        if (items?.get(position) != null && items?.get(position)?.isChecked == true) {
            holder.binding.checkBox.isChecked = true
            holder.binding.nameText.isEnabled = false
            holder.binding.levelText.isEnabled = false
        } else {
            holder.binding.checkBox.isChecked = false
            holder.binding.nameText.isEnabled = true
            holder.binding.levelText.isEnabled = true
        }
    }

    fun submitList(newList: List<BaseOne>?) {
        // The diff must be calculated before items is replaced, since the callback compares the
        // old list with the new one; items is then replaced before dispatch so the rebinds it
        // triggers read the new list.
        val diff = DiffUtil.calculateDiff(SharedDiffUtilOne(items, newList))
        items = newList?.let { ArrayList(it) }
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        @Suppress("SENSELESS_COMPARISON")
        return when (items?.get(position) != null) {
            // The row's rowid serves as its id; a null entry falls back to 1.
            true -> items?.get(position)!!.rowid.toLong()
            false -> 1L
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindOneRow(holder, position)
    }

    override fun onBindViewHolder(
            holder: ViewHolder, position: Int,
            payloads: MutableList<Any>
    ) {
        when {
            payloads.isEmpty() -> bindOneRow(holder, position)
            else -> {
                // A payload bundle carries the previous position of a moved row
                @Suppress("UNCHECKED_CAST")
                val bundle = payloads[0] as Bundle
                // Only the first payload is read; a bundle with oldPos triggers a full rebind, and
                // any other bundle leaves the row as it is.
                if (bundle.containsKey("oldPos")) bindOneRow(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
                R.layout.item_recycler_one_row, parent, false
        )
        val binding = ItemRecyclerOneRowBinding.bind(v)
        val holder = ViewHolder(binding.root)

        with(holder.binding) {
            // Codes 0 to 3 mark row, name, level and action button. Since the checkbox listener is
            // set here, the isChecked assignments in bindOneRow also fire it whenever they change
            // the box's state.
            rowLayout.setOnClickListener(BaseOneClickListener(this@BaseOneRecyclerAdapter, holder, 0))
            nameText.setOnClickListener(BaseOneClickListener(this@BaseOneRecyclerAdapter, holder, 1))
            levelText.setOnClickListener(BaseOneClickListener(this@BaseOneRecyclerAdapter, holder, 2))
            actionButton.setOnClickListener(BaseOneClickListener(this@BaseOneRecyclerAdapter, holder, 3))
            checkBox.setOnCheckedChangeListener(
                    RowCheckedChangeListener(binding, this@BaseOneRecyclerAdapter, holder, 0)
            )
        }

        return holder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds to the same inflated views as the binding made in onCreateViewHolder, so both
         * refer to the same widgets.
         */
        val binding = ItemRecyclerOneRowBinding.bind(itemView)

    }
}
