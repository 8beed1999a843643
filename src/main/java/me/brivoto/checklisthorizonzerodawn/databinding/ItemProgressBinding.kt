/*
 * Binds one progress row layout, exposing its row container, name and percent texts and progress
 * bar, each looked up by id as the binding is built. inflate creates the row, and bind only wraps
 * it.
 */
package me.brivoto.checklisthorizonzerodawn.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import me.brivoto.checklisthorizonzerodawn.R

/** View binding of layout/item_progress.xml, written by hand (no Android Gradle plugin here). */
class ItemProgressBinding private constructor(private val rootView: View) : ViewBinding {
    val rowLayout: LinearLayout = rootView.findViewById(R.id.row_layout)
    val nameText: TextView = rootView.findViewById(R.id.name_text)
    val percentText: TextView = rootView.findViewById(R.id.percent_text)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progress_bar)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemProgressBinding {
            // The row's own root comes back because attachToRoot is false; parent only supplies
            // layout parameters.
            val root = inflater.inflate(R.layout.item_progress, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * No parent is passed, so the row gets no container layout parameters and stays detached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemProgressBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): ItemProgressBinding = ItemProgressBinding(view)
    }
}
