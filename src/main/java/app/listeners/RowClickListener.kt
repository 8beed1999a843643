package app.listeners

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import me.brivoto.checklisthorizonzerodawn.adapters.CheckoffRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.adapters.ListProgressRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.adapters.SearchRecyclerAdapter

/**
 * Click listener for a row of a list with one tappable view; hands the clicked row to the adapter's listener
 *
 * @property recyclerAdapter the associated RecyclerAdapter for the holders in the recycler view
 * @property recyclerHolder the holder of the clicked row
 * @property type 0 for a [CheckoffRecyclerAdapter], 1 for a [ListProgressRecyclerAdapter], any other for a [SearchRecyclerAdapter] */
class RowClickListener(
    val recyclerAdapter: RecyclerView.Adapter<*>,
    val recyclerHolder: RecyclerView.ViewHolder,
    val type: Int
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A row's position is its list type (check off) or its sub-list id (progress lists).
        val position = recyclerHolder.bindingAdapterPosition
        when (type) {
            0 -> (recyclerAdapter as CheckoffRecyclerAdapter).let {
                it.listener.onCheckOffChanged(position, it.items[position].name)
            }
            1 -> (recyclerAdapter as ListProgressRecyclerAdapter).let {
                it.listener.onProgress(position, it.items!![position].itemName)
            }
            else -> (recyclerAdapter as SearchRecyclerAdapter).let {
                it.listener.onSearchStarted(it.items!![position])
            }
        }
    }
}
