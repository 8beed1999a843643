/*
 * Shows search results as BaseSearch rows in the two-row layout: the name on the first line, the
 * category title on the second, and a checkbox that greys out both texts when checked. There is no
 * diff step; items is a plain property, and the payload overload rebinds only when the first
 * bundle carries oldPos. Each holder gets only an action-button click listener and a checkbox
 * listener, both with code 2.
 */
package me.brivoto.checklisthorizonzerodawn.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.RowCheckedChangeListener
import app.listeners.RowClickListener
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.databinding.ItemRecyclerTwoRowsBinding
import me.brivoto.checklisthorizonzerodawn.helpers.BaseSearch
import me.brivoto.checklisthorizonzerodawn.helpers.SearchInterface

class SearchRecyclerAdapter(
        searchInterface: SearchInterface
) : RecyclerView.Adapter<SearchRecyclerAdapter.ViewHolder>() {

    val listener: SearchInterface = searchInterface
    /**
     * Assigning this alone does not redraw the list; the adapter has no update method, so a notify
     * call must follow.
     */
    var items: List<BaseSearch>? = null

    private fun bindSearchRow(holder: ViewHolder, position: Int) {
        holder.binding.nameText.text = items?.get(position)?.name ?: ""
        val subTitle = items?.get(position)?.categoryTitle ?: ""
        holder.binding.secondText.text = subTitle
        // Both texts are reset in both branches because holders are reused.
        @Suppress("SENSELESS_COMPARISON")
        if (items?.get(position) != null && items?.get(position)?.isChecked == true) {
            holder.binding.checkBox.isChecked = true
            holder.binding.nameText.isEnabled = false
            holder.binding.secondText.isEnabled = false
        } else {
            holder.binding.checkBox.isChecked = false
            holder.binding.nameText.isEnabled = true
            holder.binding.secondText.isEnabled = true
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindSearchRow(holder, position)
    }

    override fun onBindViewHolder(
            holder: ViewHolder, position: Int,
            payloads: MutableList<Any>
    ) {
        when {
            payloads.isEmpty() -> bindSearchRow(holder, position)
            else -> {
                // A payload bundle carries the previous position of a moved row
                @Suppress("UNCHECKED_CAST")
                val bundle = payloads[0] as Bundle
                // Other payload bundles leave the row untouched.
                if (bundle.containsKey("oldPos")) bindSearchRow(holder, position)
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
            actionButton.setOnClickListener(RowClickListener(this@SearchRecyclerAdapter, holder, 2))
            // The level view is hidden once per holder; bindSearchRow never touches it, so it
            // stays hidden when the holder is reused.
            levelText.visibility = View.GONE
            // Writing isChecked in bindSearchRow fires this listener whenever it changes the box's
            // state.
            checkBox.setOnCheckedChangeListener(
                    RowCheckedChangeListener(binding, this@SearchRecyclerAdapter, holder, 2)
            )
        }

        return holder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemRecyclerTwoRowsBinding.bind(itemView)

    }
}
