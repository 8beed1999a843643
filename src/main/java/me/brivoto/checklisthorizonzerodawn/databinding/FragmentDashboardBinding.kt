/*
 * Exposes the dashboard layout's percent text, progress bar and recycler view as properties
 * resolved by id when the binding is constructed. The companion's inflate creates the tree and
 * calls bind, which only wraps a view that already exists.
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

/** View binding of layout/fragment_dashboard.xml, written by hand (no Android Gradle plugin here). */
class FragmentDashboardBinding private constructor(private val rootView: View) : ViewBinding {
    val percentText: TextView = rootView.findViewById(R.id.percent_text)
    val progressIndicator: ProgressBar = rootView.findViewById(R.id.progress_indicator)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDashboardBinding {
            // Inflating with attachToRoot false returns the layout's root, which is what bind must
            // receive; attaching to parent is done separately.
            val root = inflater.inflate(R.layout.fragment_dashboard, parent, false)
            // If attachToParent is true but parent is null, the safe call skips addView and the
            // view stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentDashboardBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): FragmentDashboardBinding = FragmentDashboardBinding(view)
    }
}
