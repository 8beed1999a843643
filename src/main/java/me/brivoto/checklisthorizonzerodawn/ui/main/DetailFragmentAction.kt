/*
 * Reacts to a value handed over by a DetailFragment, depending on the mode fixed at construction.
 * Mode 0 ignores the value, shows the rating dialog on the hosting MainActivity and then navigates
 * back. Every other mode treats the value as a PercentHelper and writes its percent and clamped
 * done count into the fragment's progress bar and texts.
 */
package me.brivoto.checklisthorizonzerodawn.ui.main

import androidx.navigation.fragment.findNavController
import me.brivoto.checklisthorizonzerodawn.MainActivity
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper

class DetailFragmentAction(private val fragment: DetailFragment, private val mode: Int) : (Any) -> Unit {
    override fun invoke(any: Any) {
        when (mode) {
            0 -> {
                (fragment.requireActivity() as MainActivity).showRatingDialog()
                fragment.findNavController().navigateUp()
            }
            1 -> (any as PercentHelper)
                .also {
                    fragment.binding!!.progressBar.progress = it.percent()
                    fragment.binding!!.percentText.text = fragment.resources.getString(R.string.progress, it.percent())

                    val c = it.clampedDone()
                    // The count c is passed twice: first to choose the plural form, then as the
                    // first format argument. The total is floored at 0, so a total of -1 is shown
                    // as 0.
                    fragment.binding!!.countText.text = fragment.resources.getQuantityString(R.plurals.item_of_item, c, c, maxOf(it.total, 0))
                }
            else -> (any as PercentHelper)
                .also {
                    fragment.binding!!.progressBar.progress = it.percent()
                    fragment.binding!!.percentText.text = fragment.resources.getString(R.string.progress, it.percent())

                    val c = it.clampedDone()
                    fragment.binding!!.countText.text = fragment.resources.getQuantityString(R.plurals.item_of_item, c, c, maxOf(it.total, 0))
                }
        }
    }
}
