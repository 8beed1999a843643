package app.listeners

import android.view.View

import me.brivoto.checklisthorizonzerodawn.adapters.BaseOneRecyclerAdapter

/**
 * Click listener for a row of a [BaseOneRecyclerAdapter]; hands the clicked row's id to the adapter's listener
 *
 * @property adapter the associated RecyclerAdapter for the holders in the recycler view
 * @property viewHolder the holder of the clicked row
 * @property type variant index; every variant performs the same action */
class BaseOneClickListener(
    val adapter: BaseOneRecyclerAdapter,
    val viewHolder: BaseOneRecyclerAdapter.ViewHolder,
    val type: Int
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The row is looked up by the holder's current position; a null item list or missing item
        // throws instead of passing on a missing id. Type is ignored.
        adapter.listener.onItemClicked(adapter.items?.get(viewHolder.bindingAdapterPosition)!!.rowid)
    }
}
