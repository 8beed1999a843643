/*
 * Copies each checkbox toggle straight into the matching entry of the adapter's items list; no
 * view, database or listener is touched here.
 */
package app.listeners

import android.widget.CompoundButton

import me.brivoto.checklisthorizonzerodawn.adapters.CheckoffRecyclerAdapter

/**
 * Stores a check-off row's checkbox state in its item, which the confirm button later acts on
 *
 * @property adapter the associated RecyclerAdapter for the holders in the recycler view
 * @property viewHolder the holder of the changed row */
class CheckOffCheckChangeListener(
    val adapter: CheckoffRecyclerAdapter,
    val viewHolder: CheckoffRecyclerAdapter.ViewHolder
    ) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The position is read at toggle time rather than captured at bind time, so a recycled
        // holder updates whichever row it currently shows.
        adapter.items[viewHolder.bindingAdapterPosition].isChecked = isChecked
    }
}
