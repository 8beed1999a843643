/*
 * Reacts to a row's check toggle in three kinds of recycler rows: it disables the row's text views
 * while checked and re-enables them when unchecked, then reports the change for the item at the
 * holder's current adapter position to the adapter's listener. The integer type picks which
 * binding, adapter and holder classes the constructor arguments are cast to and which callback is
 * called, so all four arguments must be built to match it: 0 for one-row rows, 1 for two-row rows,
 * any other value for search rows.
 */
package app.listeners

import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import me.brivoto.checklisthorizonzerodawn.adapters.BaseOneRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.adapters.BaseTwoRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.adapters.SearchRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.databinding.ItemRecyclerOneRowBinding
import me.brivoto.checklisthorizonzerodawn.databinding.ItemRecyclerTwoRowsBinding
import me.brivoto.checklisthorizonzerodawn.helpers.RecyclerAdapterOneInterface
import me.brivoto.checklisthorizonzerodawn.helpers.RecyclerAdapterTwoInterface
import me.brivoto.checklisthorizonzerodawn.helpers.SearchInterface

/**
 * Holds behaviour on check actions for the different types of recyclers
 *
 * @property viewBinding the binding for the view to look up views into
 * @property recyclerAdapter the given adapter for the recycler
 * @property recyclerHolder the respective holder for the recycler
 * @property type integer that determines the behavioral pattern to use upon check changes.
 */
class RowCheckedChangeListener(
    val viewBinding: ViewBinding,
    val recyclerAdapter: RecyclerView.Adapter<*>,
    val recyclerHolder: RecyclerView.ViewHolder,
    val type: Int
    ) : CompoundButton.OnCheckedChangeListener {


    /**
     * The views are toggled before the item is looked up, so they change even when the adapter's
     * items are null and nothing is reported.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The casts in each branch are unchecked `as` casts, so a type that does not match the
        // real binding, adapter or holder throws ClassCastException on the first toggle.
        when(type) {
            0 -> {
                val binding = viewBinding as ItemRecyclerOneRowBinding
                val adapter = recyclerAdapter as BaseOneRecyclerAdapter
                val holder = recyclerHolder as BaseOneRecyclerAdapter.ViewHolder
                // Only levelText and nameText exist in the one-row binding, so the one-row branch
                // toggles these two views.
                val minus: TextView = binding.levelText
                val check: TextView = binding.nameText
                val recyclerInterface: RecyclerAdapterOneInterface = adapter.listener

                if (isChecked) {
                    check.isEnabled = false; minus.isEnabled = false
                    // bindingAdapterPosition is read at the moment of the change, so it follows
                    // the row's current place in the adapter rather than its position at bind
                    // time.
                    adapter.items?.get(holder.bindingAdapterPosition)?.let { recyclerInterface.setItemChecked(it.rowid, true) }
                } else {
                    check.isEnabled = true; minus.isEnabled = true
                    adapter.items?.get(holder.bindingAdapterPosition)?.let { recyclerInterface.setItemChecked(it.rowid, false) }
                }
            }
            1 -> {
                val binding = viewBinding as ItemRecyclerTwoRowsBinding
                val adapter = recyclerAdapter as BaseTwoRecyclerAdapter
                val holder = recyclerHolder as BaseTwoRecyclerAdapter.ViewHolder
                val minus: TextView = binding.levelText
                // Here the check view is secondText and the add view is nameText, which differs
                // from the one-row layout.
                val check: TextView = binding.secondText
                val add: TextView = binding.nameText
                val recyclerInterface: RecyclerAdapterTwoInterface = adapter.listener

                // For example, checking a two-row item with rowid 5 disables nameText, secondText
                // and levelText and calls setTwoRowItemChecked(5, true).
                if (isChecked) {
                    add.isEnabled = false; check.isEnabled = false; minus.isEnabled = false
                    // The two-row variant reports the same toggle through setTwoRowItemChecked rather
                    // than setItemChecked.
                    adapter.items?.get(holder.bindingAdapterPosition)?.let { recyclerInterface.setTwoRowItemChecked(it.rowid, true) }
                } else {
                    add.isEnabled = true; check.isEnabled = true; minus.isEnabled = true
                    adapter.items?.get(holder.bindingAdapterPosition)?.let { recyclerInterface.setTwoRowItemChecked(it.rowid, false) }
                }
            }
            else -> {
                // Search rows reuse the two-row binding but never touch levelText, so only two
                // views are toggled.
                val binding = viewBinding as ItemRecyclerTwoRowsBinding
                val adapter = recyclerAdapter as SearchRecyclerAdapter
                val holder = recyclerHolder as SearchRecyclerAdapter.ViewHolder
                val check: TextView = binding.secondText
                val add: TextView = binding.nameText
                val recyclerInterface: SearchInterface = adapter.listener

                if (isChecked) {
                    add.isEnabled = false; check.isEnabled = false
                    // Unlike the other branches, the item object itself is passed to the listener
                    // instead of its rowid.
                    adapter.items?.get(holder.bindingAdapterPosition)?.let {
                        // The state is stored on the item itself before the whole item goes to
                        // onItemCheckedChanged, in both directions.
                        it.isChecked = true
                        recyclerInterface.onItemCheckedChanged(it)
                    }
                } else {
                    add.isEnabled = true; check.isEnabled = true
                    adapter.items?.get(holder.bindingAdapterPosition)?.let {
                        it.isChecked = false
                        recyclerInterface.onItemCheckedChanged(it)
                    }
                }
            }
        }
    }
}
