/*
 * Refreshes the checklist items when tapped by launching a coroutine on CheckoffFragment's
 * lifecycle scope that passes the fragment's RecyclerView and the given adapter to
 * updateCheckItems.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.checklisthorizonzerodawn.adapters.CheckoffRecyclerAdapter

class CheckoffClickListener(
    private val fragment: CheckoffFragment,
    private val recyclerAdapter: CheckoffRecyclerAdapter
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Does nothing if the fragment has no RecyclerView at that moment.
            fragment.recyclerView?.let { fragment.updateCheckItems(recyclerView = it, recyclerAdapter = recyclerAdapter) }
        }
    }
}
