/*
 * Wraps the main activity layout's root view and fetches its ad view and bottom navigation view
 * once, when the binding is built. inflate creates the view tree and passes it to bind, which only
 * constructs the wrapper.
 */
package me.brivoto.checklisthorizonzerodawn.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.brivoto.checklisthorizonzerodawn.R

/** View binding of layout/activity_main.xml, written by hand (no Android Gradle plugin here). */
class ActivityMainBinding private constructor(private val rootView: View) : ViewBinding {
    val adView: AdView = rootView.findViewById(R.id.adView)
    val bottomNavigationView: BottomNavigationView = rootView.findViewById(R.id.bottom_navigation_view)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMainBinding {
            // attachToRoot stays false so inflate returns the layout's own root rather than
            // parent, while parent still supplies layout parameters; attaching is done by hand
            // afterwards.
            val root = inflater.inflate(R.layout.activity_main, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): ActivityMainBinding = ActivityMainBinding(view)
    }
}
