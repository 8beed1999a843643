/*
 * Drives MainActivity's dashboard, sub-list and detail-list screens under Robolectric: each test
 * seeds the database through startMain, then moves around by tapping rows. startMain writes the
 * agreed-user preferences, drops the database and view-model factory singletons, fills the
 * database through the DAO, and only then builds the activity. That order matters: the reset must
 * come before getDatabase, and the fill before the activity's first query. settle pumps the main
 * looper with real sleeps because Room work finishes on background threads, and open builds on it
 * to wait for a row, tap it and wait for the destination.
 */
package me.brivoto.checklisthorizonzerodawn.ui.main

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brivoto.checklisthorizonzerodawn.MainActivity
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.db.Achievement
import me.brivoto.checklisthorizonzerodawn.db.LocationActivity
import me.brivoto.checklisthorizonzerodawn.db.Machine
import me.brivoto.checklisthorizonzerodawn.db.MainQuest
import me.brivoto.checklisthorizonzerodawn.db.RoomDbZeroDawn
import me.brivoto.checklisthorizonzerodawn.db.Weapon
import me.brivoto.checklisthorizonzerodawn.db.ZeroDawnDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Presets an agreed user with a filled database (through the app's DAO), starts MainActivity. */
internal fun startMain(prefs: Map<String, Any> = emptyMap(), fill: suspend ZeroDawnDao.() -> Unit = {}): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean("legal_agreed", true).putInt("legal_version", 3).putInt("db_version", 1)
    // Boolean values are stored as booleans and anything else is cast to Long, so callers must
    // pass values such as counters or times as Long for the cast to succeed.
    prefs.forEach { (k, v) -> if (v is Boolean) editor.putBoolean(k, v) else editor.putLong(k, v as Long) }
    // commit writes synchronously, so the preferences are in place before the activity starts
    // reading them.
    editor.commit()
    // The database and the view-model factory are process-wide singletons that keep the first
    // test's app: each test starts with fresh ones.
    RoomDbZeroDawn::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
    // runBlocking makes the fill finish before the activity is built, so the first screen already
    // sees these rows.
    runBlocking { RoomDbZeroDawn.getDatabase(app).getZeroDawnDao().fill() }
    // setup drives the activity through create, start and resume, and the trailing settle gives
    // the first queries 300 ms to deliver.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
}

/** Runs the main looper while background database work lands: until [done] holds (at most 5 s). */
internal fun settle(done: (() -> Boolean)? = null) {
    // With no condition, settle just pumps for 300 ms. With one, it stops as soon as done returns
    // true or after 5 s, and it returns silently on timeout, so callers assert afterwards.
    val end = System.currentTimeMillis() + if (done == null) 300 else 5000
    while (true) {
        // idle only runs tasks already posted to the main looper; the sleep gives background
        // threads time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        if (done?.invoke() == true || System.currentTimeMillis() > end) return
        Thread.sleep(20)
    }
}

/**
 * The MainActivity overload searches the whole activity, while the View overload below searches
 * within one row.
 */
internal fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
internal fun MainActivity.list() = findViewById<RecyclerView>(R.id.recycler_view)
/**
 * The holder must already be bound: the !! throws if position i is off screen or not yet laid out,
 * which is why open scrolls and waits first.
 */
internal fun MainActivity.row(i: Int): View = list().findViewHolderForAdapterPosition(i)!!.itemView
internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Taps row [i] of the shown list and waits for destination [to]. */
internal fun MainActivity.open(i: Int, to: Int) {
    // The elvis binds tighter than the comparison, so a missing adapter counts as 0 items; for
    // example i = 3 waits for at least 4 items.
    settle { list().adapter?.itemCount ?: 0 > i }
    list().scrollToPosition(i)
    settle { list().findViewHolderForAdapterPosition(i) != null }
    row(i).performClick()
    // Waits for navigation to reach the expected destination, then a plain settle lets that
    // screen's queries load.
    settle { navController.currentDestination?.id == to }
    settle()
}

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    /**
     * Two main quests, one checked, give the 50% figures; the second argument is the level that
     * sort_level orders by and that level_text shows.
     */
    private suspend fun ZeroDawnDao.quests() {
        insertMainQuest(MainQuest(1, 5, "Alpha", true))
        insertMainQuest(MainQuest(2, 1, "Beta", false))
    }

    @Test
    fun dashboardShowsEachListAndTotalAndOpensDetailOrSubList() {
        val a = startMain { quests() }
        // Waiting for row 0's holder as well as the 16 items means row(0) below cannot throw.
        settle { a.list().adapter?.itemCount == 16 && a.list().findViewHolderForAdapterPosition(0) != null }
        assertEquals("Main quests", a.row(0).text(R.id.name_text))
        // One of two quests is checked, so the row shows 50%.
        assertEquals("50%", a.row(0).text(R.id.percent_text))
        // Row 1's list has no rows in the database yet shows 100%, so an empty list reads as
        // complete.
        assertEquals("100%", a.row(1).text(R.id.percent_text))
        // The total is 50, the same as 1 of 2 items, so the empty lists at 100% do not raise it.
        assertEquals(a.getString(R.string.dashboard_percentage_text, 50), a.text(R.id.percent_text))
        assertEquals(50, a.findViewById<ProgressBar>(R.id.progress_indicator).progress)
        a.open(0, R.id.detailFragment)
        assertEquals("Main quests", a.text(R.id.title_text))
        a.onBackPressedDispatcher.onBackPressed()
        // Dashboard row 3 opens a sub-list screen rather than a detail list, and shows its title
        // in search_text.
        a.open(3, R.id.listFragment)
        assertEquals("Location activities", a.text(R.id.search_text))
    }

    @Test
    fun subListShowsRowsAndTitleProgressAndOpensItsDetailList() {
        val a = startMain {
            // The fourth argument groups activities: type 0 rows form group 1 (Ring checked, Hunt
            // not, so 50%) and type 1 rows form group 2 (Trial alone, so 0%).
            insertLocationActivity(LocationActivity(1, "Ring", 2, 0, true))
            insertLocationActivity(LocationActivity(2, "Hunt", 3, 0, false))
            insertLocationActivity(LocationActivity(3, "Trial", 4, 1, false))
        }
        a.open(3, R.id.listFragment)
        // Overall progress is 1 of 3 checked, which shows as 33%.
        settle { a.text(R.id.progress_text) == "33%" }
        assertEquals("33%", a.text(R.id.progress_text))
        assertEquals(33, a.findViewById<ProgressBar>(R.id.progress_indicator).progress)
        assertEquals("Location group 1", a.row(0).text(R.id.name_text))
        assertEquals("50%", a.row(0).text(R.id.percent_text))
        assertEquals("0%", a.row(1).text(R.id.percent_text))
        a.open(1, R.id.detailFragment)
        settle { a.list().adapter?.itemCount == 1 }
        assertEquals("Location group 2", a.text(R.id.header_text))
        assertEquals(listOf("Trial"), (0 until a.list().adapter!!.itemCount).map { a.row(it).text(R.id.name_text) })
    }

    @Test
    fun detailListSortsChecksItemsAsksForInfoAndGoesBack() {
        // sort_level is preset so the detail list orders by level; the weapon and the machine give
        // the loop at the end rows to open.
        val a = startMain(mapOf("sort_level" to true)) {
            quests()
            insertWeapon(Weapon(5, "Bow", 0, false))
            insertMachine(Machine("Grazer", 6, "Herd", false))
        }
        a.open(0, R.id.detailFragment)
        settle { a.text(R.id.checked_text) == "1 of 2 checked" }
        // sort_level orders by level.
        assertEquals(listOf("Beta", "Alpha"), (0..1).map { a.row(it).text(R.id.name_text) })
        assertEquals("5", a.row(1).text(R.id.level_text))
        assertTrue(a.row(1).findViewById<CheckBox>(R.id.check_box).isChecked)
        assertEquals("50%", a.text(R.id.progress_text))
        assertEquals(1, a.viewModel.interactionCount.value)

        // Checking Beta writes through to the database, as the DAO read below confirms, and the
        // header changes to 2 of 2 and 100%.
        a.row(0).findViewById<CheckBox>(R.id.check_box).performClick()
        settle { a.text(R.id.checked_text) == "2 of 2 checked" }
        assertEquals("100%", a.text(R.id.progress_text))
        assertTrue(runBlocking { RoomDbZeroDawn.getDatabase(a).getZeroDawnDao().getMainQuest(2) }.isChecked)
        a.row(1).findViewById<CheckBox>(R.id.check_box).performClick()
        settle { a.text(R.id.checked_text) == "1 of 2 checked" }

        // The info text's data is hidden: the native library has no key, so asking for it fails.
        val thread = Thread.currentThread()
        // The thread's handler is swapped to capture the error from the name tap, then restored so
        // later work keeps the default.
        val handler = thread.uncaughtExceptionHandler
        var failure: Throwable? = null
        thread.setUncaughtExceptionHandler { _, e -> failure = e }
        a.row(0).findViewById<View>(R.id.name_text).performClick()
        settle { failure != null }
        thread.uncaughtExceptionHandler = handler
        assertTrue(failure is UnsatisfiedLinkError)

        a.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.navigation_dashboard, a.navController.currentDestination?.id)
        // Leaving the detail list brings interactionCount back from 1 to 0.
        assertEquals(0, a.viewModel.interactionCount.value)
        // Weapons (BaseOne rows) and machines (BaseTwo rows) have no level: none is shown.
        for (i in listOf(5, 9)) {
            a.open(i, R.id.detailFragment)
            settle { a.list().findViewHolderForAdapterPosition(0) != null }
            assertEquals(View.GONE, a.row(0).findViewById<View>(R.id.level_text).visibility)
            a.onBackPressedDispatcher.onBackPressed()
        }
    }

    @Test
    fun detailListNoticesForTurnedOffAndSecretItems() {
        // With frozen_wilds_enabled off, dashboard row 11 shows only the disabled notice: no rows,
        // 0 of 0 checked and a full progress bar.
        val a = startMain(mapOf("frozen_wilds_enabled" to false)) {
            insertAchievement(Achievement(1, "Open", "Find it", 0, 0, false, false))
            // Only the second achievement has its sixth argument set, and with secret achievements
            // hidden it is left out, so only Open is listed.
            insertAchievement(Achievement(2, "Hidden", "Secret", 0, 0, true, false))
        }
        a.open(11, R.id.detailFragment)
        settle { a.findViewById<View>(R.id.info_text).visibility == View.VISIBLE }
        assertEquals(a.getString(R.string.frozen_wilds_disabled), a.text(R.id.info_text))
        assertEquals("0 of 0 checked", a.text(R.id.checked_text))
        assertEquals(100, a.findViewById<ProgressBar>(R.id.progress_indicator).progress)
        a.onBackPressedDispatcher.onBackPressed()
        // Dashboard row 4 opens a sub-list whose first entry holds the achievements inserted
        // above.
        a.open(4, R.id.listFragment)
        a.open(0, R.id.detailFragment)
        settle { a.list().adapter?.itemCount == 1 }
        assertEquals(a.getString(R.string.secret_achievements_disabled), a.text(R.id.info_text))
        assertEquals(listOf("Open"), (0 until a.list().adapter!!.itemCount).map { a.row(it).text(R.id.name_text) })
    }
}
