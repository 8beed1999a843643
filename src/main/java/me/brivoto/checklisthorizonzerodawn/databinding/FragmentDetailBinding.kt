/*
 * Resolves the detail screen's texts, progress bar and recycler view once, at construction from a
 * root view. inflate creates the tree, and bind wraps it without further checks.
 */
package me.brivoto.checklisthorizonzerodawn.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import me.brivoto.checklisthorizonzerodawn.R

/** View binding of layout/fragment_detail.xml, written by hand (no Android Gradle plugin here). */
class FragmentDetailBinding private constructor(private val rootView: View) : ViewBinding {
    val titleText: TextView = rootView.findViewById(R.id.title_text)
    val headerText: TextView = rootView.findViewById(R.id.header_text)
    val progressText: TextView = rootView.findViewById(R.id.progress_text)
    val progressIndicator: ProgressBar = rootView.findViewById(R.id.progress_indicator)
    val checkedText: TextView = rootView.findViewById(R.id.checked_text)
    val errorTitle: TextView = rootView.findViewById(R.id.error_title)
    val infoText: TextView = rootView.findViewById(R.id.info_text)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    /**
     * Returns the same view object that was given to bind, not the parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDetailBinding {
            val root = inflater.inflate(R.layout.fragment_detail, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Without a parent, the inflated root gets no layout parameters from a container, and
         * nothing is attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentDetailBinding = inflate(inflater, null, false)

        /**
         * Any view can be passed in, but the lookups run in the property initializers, so the view
         * must already contain these ids.
         */
        @JvmStatic
        fun bind(view: View): FragmentDetailBinding = FragmentDetailBinding(view)
    }
}
