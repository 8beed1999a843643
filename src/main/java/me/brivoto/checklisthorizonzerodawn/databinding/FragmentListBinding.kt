/*
 * Gives the list screen's search text, progress text, progress bar and recycler view as properties
 * found by id once the binding is built. Both inflate forms build the view tree and end in bind.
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

/** View binding of layout/fragment_list.xml, written by hand (no Android Gradle plugin here). */
class FragmentListBinding private constructor(private val rootView: View) : ViewBinding {
    val searchText: TextView = rootView.findViewById(R.id.search_text)
    val progressText: TextView = rootView.findViewById(R.id.progress_text)
    val progressIndicator: ProgressBar = rootView.findViewById(R.id.progress_indicator)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentListBinding {
            // false keeps inflate returning the layout's root instead of parent, so bind looks up
            // ids in the right tree; the addView below does the attaching.
            val root = inflater.inflate(R.layout.fragment_list, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentListBinding = inflate(inflater, null, false)

        /**
         * bind only wraps the view; it does not inflate or attach anything.
         */
        @JvmStatic
        fun bind(view: View): FragmentListBinding = FragmentListBinding(view)
    }
}
