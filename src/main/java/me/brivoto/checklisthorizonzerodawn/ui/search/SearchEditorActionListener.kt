/*
 * Routes the keyboard's Done action on the search field to the fragment's performSearch and
 * consumes that event. Every other action returns false for default handling.
 */
package me.brivoto.checklisthorizonzerodawn.ui.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(private val fragment: SearchFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.performSearch()
            return true
        }
        return false
    }
}
