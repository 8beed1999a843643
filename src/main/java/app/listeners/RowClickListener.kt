/*
 * Turns a row click into one of three adapter listener calls, chosen by the type given at
 * construction. Each branch casts the stored adapter to the class that type implies, then passes
 * along the clicked row's position and data from that adapter's items.
 */
package app.listeners

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import me.brivoto.checklisthorizonzerodawn.adapters.CheckoffRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.adapters.ListProgressRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.adapters.SearchRecyclerAdapter

/**
 * Click listener for a row of the check-off, list progress and search recyclers; hands the
 * clicked row to the adapter's listener
 *
 * @property recyclerAdapter the adapter of the recycler
 * @property recyclerHolder the holder of the clicked row
 * @property type 0 check-off sub-list button, 1 list progress row, anything else search details
 * button; it fixes the adapter and holder classes together.
 */
class RowClickListener(
    val recyclerAdapter: RecyclerView.Adapter<*>,
    val recyclerHolder: RecyclerView.ViewHolder,
    val type: Int
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Read once before the branch, so every case uses the position at click time; it can be
        // RecyclerView.NO_POSITION when the holder is no longer bound.
        val position = recyclerHolder.bindingAdapterPosition
        when (type) {
            0 -> {
                // The row's position is its list type.
                val adapter = recyclerAdapter as CheckoffRecyclerAdapter
                adapter.listener.onSubListClicked(position, adapter.items[position].name)
            }
            1 -> {
                // The row's position is the list type on the dashboard and the sub-list id on a
                // list screen.
                val adapter = recyclerAdapter as ListProgressRecyclerAdapter
                // items must be non-null by the time a row is clicked, because !! throws on a null
                // list.
                adapter.listener.onListClicked(position, adapter.items!![position].itemName)
            }
            else -> {
                val adapter = recyclerAdapter as SearchRecyclerAdapter
                // getOrNull turns a null list or an out-of-range position, such as NO_POSITION,
                // into a null argument instead of an exception.
                adapter.listener.onDetailsClicked(adapter.items?.getOrNull(position))
            }
        }
    }
}
