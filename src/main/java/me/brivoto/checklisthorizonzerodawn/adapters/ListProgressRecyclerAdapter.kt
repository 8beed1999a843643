/*
 * Shows one progress row per ListItemPercentHelper: a name, a percentage built from a string
 * resource template, and a progress bar set to the same value. The context passed in is used here
 * only to read that template. A tap on a row goes to a RowClickListener with code 1.
 */
package me.brivoto.checklisthorizonzerodawn.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.RowClickListener
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.databinding.ItemProgressBinding
import me.brivoto.checklisthorizonzerodawn.helpers.ListItemPercentHelper
import me.brivoto.checklisthorizonzerodawn.helpers.ListProgressInterface

class ListProgressRecyclerAdapter(
        listProgressInterface: ListProgressInterface,
        val context: Context
) : RecyclerView.Adapter<ListProgressRecyclerAdapter.ViewHolder>() {

    val listener: ListProgressInterface = listProgressInterface
    /**
     * Null means no rows: getItemCount returns 0 and onBindViewHolder draws nothing.
     */
    var items: List<ListItemPercentHelper>? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (items != null) {
            holder.binding.nameText.text = items!![position].itemName
            val percentTemplate: String =
                    context.resources.getString(R.string.progress_item_percent_template)
            // The template is filled with the item's percent; a template such as "%d%%" with a
            // value of 40 would show "40%".
            holder.binding.percentText.text = String.format(
                    percentTemplate, items!![position].percent.percent)
            // The same number drives the bar, so the text and the bar match.
            holder.binding.progressBar.progress = items!![position].percent.percent
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_progress,
                parent, false)
        val binding = ItemProgressBinding.bind(v)
        val holder = ViewHolder(binding.root)

        with(holder.binding) {
            rowLayout.setOnClickListener(RowClickListener(this@ListProgressRecyclerAdapter, holder, 1))
        }

        return holder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemProgressBinding.bind(itemView)

    }

}
