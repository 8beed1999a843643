/*
 * Binds a single-line checklist row, exposing its row container, checkbox, name and level texts
 * and action button as properties resolved by id when the binding is built. inflate creates the
 * row, and bind wraps it.
 */
package me.brivoto.checklisthorizonzerodawn.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import me.brivoto.checklisthorizonzerodawn.R

/** View binding of layout/item_recycler_one_row.xml, written by hand (no Android Gradle plugin here). */
class ItemRecyclerOneRowBinding private constructor(private val rootView: View) : ViewBinding {
    val rowLayout: LinearLayout = rootView.findViewById(R.id.row_layout)
    val checkBox: CheckBox = rootView.findViewById(R.id.check_box)
    val nameText: TextView = rootView.findViewById(R.id.name_text)
    val levelText: TextView = rootView.findViewById(R.id.level_text)
    val actionButton: Button = rootView.findViewById(R.id.action_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemRecyclerOneRowBinding {
            // Returns the row's own root because attachToRoot is false; parent, if any, only
            // provides layout parameters.
            val root = inflater.inflate(R.layout.item_recycler_one_row, parent, false)
            // A null parent with attachToParent true attaches nothing, since the safe call skips
            // addView.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemRecyclerOneRowBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): ItemRecyclerOneRowBinding = ItemRecyclerOneRowBinding(view)
    }
}
