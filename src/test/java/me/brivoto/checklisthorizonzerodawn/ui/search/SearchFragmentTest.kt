/*
 * Exercises MainActivity's search tab. start resets the database singleton, presets the
 * agreed-user preferences, inserts a main quest and a machine that both contain Alpha, builds the
 * activity, waits for the 16-row dashboard and taps the search tab. search types a term and
 * submits it with the keyboard action or the end icon. It then waits for the progress indicator to
 * hide and the first result to bind, so tests can read rows at once. Results are checked on
 * screen, through the DAO, and in the view model's interaction counter and list selection.
 */
package me.brivoto.checklisthorizonzerodawn.ui.search

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brivoto.checklisthorizonzerodawn.MainActivity
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.db.MainQuest
import me.brivoto.checklisthorizonzerodawn.db.Machine
import me.brivoto.checklisthorizonzerodawn.db.RoomDbZeroDawn
import me.brivoto.checklisthorizonzerodawn.ui.main.IncrementOnClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    private lateinit var a: MainActivity
    /**
     * This is a getter, not a stored value: each use asks RoomDbZeroDawn for the current
     * singleton, which start replaces for every test.
     */
    private val dao get() = RoomDbZeroDawn.getDatabase(a).getZeroDawnDao()

    /** An agreed user with a filled database (through the app's DAO), on the search tab. */
    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The database is a process-wide singleton: each test starts on a fresh one in its own app.
        RoomDbZeroDawn::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("legal_agreed", true)
            .putInt("legal_version", 3).putInt("db_version", 1).commit()
        runBlocking {
            RoomDbZeroDawn.getDatabase(app).getZeroDawnDao().apply {
                insertMainQuest(MainQuest(1, 5, "Alpha Quest", false))
                // The machine is inserted already checked, and its id 7 is what getMachine reads
                // back later.
                insertMachine(Machine("Alpha Beast", 7, "", true))
            }
        }
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the dashboard's 16 rows means the first screen's queries have landed before
        // the tab switch.
        settle { a.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 16 }
        openSearch()
    }

    private fun openSearch() {
        a.findViewById<View>(R.id.searchFragment).performClick()
        settle { a.navController.currentDestination?.id == R.id.searchFragment }
    }

    /**
     * This settle always pumps at least once, runs the full 3 s with the default condition, and
     * returns without failing on timeout.
     */
    private fun settle(done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 3000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < end)
    }

    private fun text(id: Int, v: View = a.window.decorView) = v.findViewById<TextView>(id).text.toString()
    private fun rows() = a.findViewById<RecyclerView>(R.id.searchRecyclerView)
    private fun row(i: Int) = rows().findViewHolderForAdapterPosition(i)!!.itemView

    /** Types [term] and runs the search with the keyboard action, or with the end icon. */
    private fun search(term: String, endIcon: Boolean = false) {
        a.findViewById<TextView>(R.id.searchEditText).apply {
            text = term
            // Clicking the field's end icon must run the same search as the keyboard's Done
            // action.
            if (endIcon) a.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
            else onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        settle { a.findViewById<View>(R.id.progressIndicator).visibility == View.GONE }
        // Waits until the list is either empty or has its first row bound, so row(0) does not
        // throw.
        settle { rows().adapter!!.itemCount == 0 || rows().findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun searchSanitizesAndShowsResultsOrMessages() {
        // The surrounding spaces and the exclamation mark are dropped, so the results header shows
        // alpha.
        search(" alpha! ")
        assertEquals(a.getString(R.string.label_search_results, "alpha"), text(R.id.searchResultText))
        assertEquals(View.VISIBLE, rows().visibility)
        // Each result shows its name and the list it belongs to, with the quest before the
        // machine.
        assertEquals(listOf("Alpha Quest" to "Main quests", "Alpha Beast" to "Machines"),
            (0..1).map { text(R.id.name_text, row(it)) to text(R.id.second_text, row(it)) })
        // Search rows hide the level, even for a main quest that has one.
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.level_text).visibility)
        assertTrue(row(1).findViewById<CheckBox>(R.id.check_box).isChecked)
        assertEquals(1, a.viewModel.interactionCount.value)

        search("Gamma", endIcon = true)
        assertEquals(a.getString(R.string.no_results, "Gamma"), text(R.id.searchResultText))
        // Once sanitised, a1! is too short, and a message takes the place of results.
        search("a1!")
        assertEquals(a.getString(R.string.too_short_max_line_length), text(R.id.searchResultText))
        // Each submitted search counts one interaction, including the one rejected as too short: 1
        // plus 2 gives 3.
        assertEquals(3, a.viewModel.interactionCount.value)
    }

    @Test
    fun checkingAResultStoresItInItsOwnTable() {
        search("Alpha")
        row(0).findViewById<CheckBox>(R.id.check_box).performClick()
        // The quest's checkbox writes to MainQuest; waiting on the DAO covers the background
        // write.
        settle { runBlocking { dao.getMainQuest(1).isChecked } }
        assertTrue(runBlocking { dao.getMainQuest(1).isChecked })
        // A checked row disables its text, and unchecking the machine below enables its text
        // again.
        assertFalse(row(0).findViewById<TextView>(R.id.name_text).isEnabled)
        row(1).findViewById<CheckBox>(R.id.check_box).performClick()
        settle { !runBlocking { dao.getMachine(7).isChecked } }
        assertFalse(runBlocking { dao.getMachine(7).isChecked })
        assertTrue(row(1).findViewById<TextView>(R.id.second_text).isEnabled)
        // Unchecking the machine leaves the quest's stored check untouched, so each row writes
        // only to its own table.
        assertTrue(runBlocking { dao.getMainQuest(1).isChecked })
    }

    @Test
    fun detailsAskForTheInfoTextAndCloseCountsAnInteraction() {
        search("Beast")
        // The info text's data is hidden: the native library has no key, so asking for it fails
        // (in the coroutine, which hands it to the thread's handler).
        var failure: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> failure = e }
        row(0).findViewById<View>(R.id.action_button).performClick()
        settle { failure != null }
        thread.uncaughtExceptionHandler = handler
        assertTrue(failure is UnsatisfiedLinkError)
        // The tap also records the result's list type 9 and title Machines in the view model.
        assertEquals(9, a.viewModel.selectedListType)
        assertEquals("Machines", a.viewModel.selectedListTitle)

        // The search screen is the nav host's first child fragment; IncrementOnClickListener is
        // driven directly with a freshly shown dialog.
        val fragment = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
        val dialog = AlertDialog.Builder(a).show()
        // A positive press raises interactionCount from 1, left by the search, to 2 and dismisses
        // the dialog.
        IncrementOnClickListener(1, fragment).onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals(2, a.viewModel.interactionCount.value)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun backShowsTheRateDialogWhenDueAndGoesUp() {
        // With fresh launch preferences the rate dialog is not due, so back just returns to the
        // dashboard.
        a.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.navigation_dashboard, a.navController.currentDestination?.id)
        assertNull(ShadowDialog.getLatestDialog())

        // Due: two launches or more, three hours after the first.
        a.viewModel.prefs.edit().putLong("launch_count", 2).putLong("millis_first_time_launch", 1).commit()
        openSearch()
        a.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.navigation_dashboard, a.navController.currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(a.getString(R.string.rate_dialog_title), text(androidx.appcompat.R.id.alertTitle, dialog.window!!.decorView))
    }
}
