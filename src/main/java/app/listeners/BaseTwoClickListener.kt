package app.listeners

import android.view.View

import me.brivoto.checklisthorizonzerodawn.adapters.BaseTwoRecyclerAdapter

/**
 * Click listener for a row of a [BaseTwoRecyclerAdapter]; hands the clicked row's id to the adapter's listener
 *
 * @property adapter the associated RecyclerAdapter for the holders in the recycler view
 * @property viewHolder the holder of the clicked row
 * @property type variant index; every variant performs the same action */
class BaseTwoClickListener(
    val adapter: BaseTwoRecyclerAdapter,
    val viewHolder: BaseTwoRecyclerAdapter.ViewHolder,
    val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The row is found by the holder's current position; a null item list or missing item
        // throws rather than selecting nothing.
        adapter.listener.onTwoRowItemClicked(adapter.items?.get(viewHolder.bindingAdapterPosition)!!.rowid)
    }
}
