/*
 * Shows rows of CheckOffResetHelper items, each with a name, a checkbox and a sub-list button that
 * appears only for rows with hasSubList. updateList replaces the whole list and redraws every row.
 * Listeners set once per holder report sub-list button clicks and checkbox changes.
 */
package me.brivoto.checklisthorizonzerodawn.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.CheckOffCheckChangeListener
import app.listeners.RowClickListener
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.databinding.ItemRecyclerCheckOffBinding
import me.brivoto.checklisthorizonzerodawn.helpers.CheckOffInterface
import me.brivoto.checklisthorizonzerodawn.helpers.CheckOffResetHelper

class CheckoffRecyclerAdapter(
        checkOffInterface: CheckOffInterface
) : RecyclerView.Adapter<CheckoffRecyclerAdapter.ViewHolder>() {

    val listener: CheckOffInterface = checkOffInterface
    /**
     * Starts empty, so the list shows no rows until updateList is called.
     */
    var items: MutableList<CheckOffResetHelper> = mutableListOf()

    // Shows the given rows; their checkboxes then set the rows' isChecked for the confirm button.
    fun updateList(list: List<CheckOffResetHelper>) {
        items = list.toMutableList()
        // No diff is computed; every row is rebound after each update.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.nameText.text = items[position].name
        // Writing isChecked here can fire the CheckOffCheckChangeListener set in
        // onCreateViewHolder whenever the recycled box's state differs.
        holder.binding.checkBox.isChecked = items[position].isChecked
        when (items[position].hasSubList) {
            false -> holder.binding.subListButton.visibility = View.GONE
            true -> holder.binding.subListButton.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_recycler_check_off,
                parent, false)
        val binding = ItemRecyclerCheckOffBinding.bind(v)
        val holder = ViewHolder(binding.root)

        with(holder.binding) {
            // Code 0 identifies the sub-list button to RowClickListener.
            subListButton.setOnClickListener(RowClickListener(this@CheckoffRecyclerAdapter, holder, 0))
            checkBox.setOnCheckedChangeListener(
                    CheckOffCheckChangeListener(this@CheckoffRecyclerAdapter, holder)
            )
        }

        return holder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemRecyclerCheckOffBinding.bind(itemView)

    }
}
