/*
 * Covers the settings tab and the screens it opens, always reaching them through MainActivity.
 * setUp resets the view-model factory singleton, presets the agreed-user preferences, and clears
 * and reseeds two main quests and two location activities. Each test then calls openSettings,
 * which builds the activity and selects the settings item in the bottom navigation. clickPref
 * finds a preference's row by key, scrolls to it and clicks its view, so the click goes through
 * the real preference handling. waitFor pumps the looper with real sleeps for database and toast
 * results, and tearDown puts the consent statuses back to not-required for the next test.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.TwoStatePreference
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.time.Duration
import kotlinx.coroutines.runBlocking
import me.brivoto.checklisthorizonzerodawn.MainActivity
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.db.LocationActivity
import me.brivoto.checklisthorizonzerodawn.db.MainQuest
import me.brivoto.checklisthorizonzerodawn.db.RoomDbZeroDawn
import me.brivoto.checklisthorizonzerodawn.helpers.BillingHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings tab and the screens it opens, used through MainActivity as a person would. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Fetched when the test instance is created, before setUp runs, and shared by count and the
     * seeding.
     */
    private val db = RoomDbZeroDawn.getDatabase(app)
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // Lifecycle keeps one AndroidViewModelFactory for the first Application it met; each test
        // has its own, so the factory is dropped for MainViewModel to get this test's.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        prefs.edit().putBoolean("legal_agreed", true).putInt("legal_version", 3).putInt("db_version", 1).commit()
        // The tables are cleared off the main thread and the thread is joined, so the seed below
        // lands on empty tables.
        Thread { db.clearAllTables() }.apply { start(); join() }
        runBlocking {
            val dao = db.getZeroDawnDao()
            dao.insertMainQuest(MainQuest(1, 5, "Quest one", false))
            dao.insertMainQuest(MainQuest(2, 9, "Quest two", true))
            dao.insertLocationActivity(LocationActivity(1, "Camp A", 10, 0, false))
            // Both location activities start unchecked, with types 0 and 1, which the check-off
            // test relies on.
            dao.insertLocationActivity(LocationActivity(2, "Camp B", 12, 1, false))
        }
    }

    @After
    fun tearDown() = UserMessagingPlatform.setStatusesForTest(
        ConsentInformation.ConsentStatus.NOT_REQUIRED, ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
    )

    /**
     * idleFor advances the main looper's clock by 50 ms, so posts delayed within that window also
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs posted work until [done] holds; background database work needs real time as well. */
    private fun waitFor(done: () -> Boolean) {
        // Runs at most 200 rounds of 50 ms looper time and a 10 ms real sleep, and fails the test
        // on timeout.
        repeat(200) { idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("condition not reached")
    }

    private fun count(sql: String): Int =
        db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    /**
     * The nav host's primary child is whichever settings screen is shown; the !! fails if there is
     * none.
     */
    private fun screen(): Fragment = controller.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun openSettings() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Setting selectedItemId goes through the same selection handling as a tap on the item.
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.settingsFragment
        idle()
    }

    private fun settings() = screen() as SettingsFragment

    private fun clickPref(key: String) {
        val list = settings().listView
        // The preference adapter maps a key to its row; scrolling first makes sure a holder is
        // bound there before the click.
        val pos = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition(key)
        list.scrollToPosition(pos)
        idle()
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun str(id: Int) = app.getString(id)

    @Test
    fun togglesStoreTheirKeysAndDarkThemeRecreatesTheActivity() {
        openSettings()
        assertFalse(settings().findPreference<androidx.preference.Preference>("euConsent")!!.isVisible)
        // Each switch must flip and store the flipped value under its own key. Passing before as
        // the default makes a missing key fail the check.
        for (key in listOf("frozen_wilds_enabled", "new_game_plus", "all_datapoints", "sort_list_enabled", "sort_level")) {
            val before = settings().findPreference<TwoStatePreference>(key)!!.isChecked
            clickPref(key)
            assertEquals(key, !before, prefs.getBoolean(key, before))
        }
        // The same activity's view model reflects the toggles without any restart.
        val model = controller.get().viewModel
        assertEquals(0, model.frozenWildsFilter)
        assertEquals(0, model.newGamePlusFilter)
        assertFalse(model.allDatapoints)
        assertTrue(model.sortListEnabled && model.sortLevel)

        val old = controller.get()
        // Turning on dark theme recreates the activity, so controller.get() returns a new instance
        // whose theme resolves isLightTheme to 0.
        clickPref("dark_theme")
        assertTrue(prefs.getBoolean("dark_theme", false))
        assertNotSame(old, controller.get())
        val light = TypedValue().also { controller.get().theme.resolveAttribute(androidx.appcompat.R.attr.isLightTheme, it, true) }
        assertEquals(0, light.data)
    }

    @Test
    fun secretAchievementsAskFirstAndTheDialogSurvivesRecreation() {
        openSettings()
        fun switch() = settings().findPreference<TwoStatePreference>("secret_achieve_shown")!!
        clickPref("secret_achieve_shown")
        // This switch asks first: its dialog shows the consent text, and the switch stays off
        // until it is answered.
        assertEquals(str(R.string.consent_pref_desc), dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Declining leaves both the switch and the stored preference off.
        assertFalse(switch().isChecked || prefs.getBoolean("secret_achieve_shown", false))

        clickPref("secret_achieve_shown")
        val first = dialog()
        // Recreating the activity rebuilds the dialog as a new object that is still showing, and
        // accepting it turns the switch on and stores true.
        controller.recreate()
        idle()
        assertNotSame(first, dialog())
        assertTrue(dialog().isShowing)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(switch().isChecked && prefs.getBoolean("secret_achieve_shown", false))
    }

    /**
     * The check-off and reset screens are both CheckoffFragment.
     */
    private fun checkoffList() = (screen() as CheckoffFragment).recyclerView!!

    private fun row(list: RecyclerView, pos: Int) = list.findViewHolderForAdapterPosition(pos)!!.itemView

    private fun tick(pos: Int) {
        row(checkoffList(), pos).findViewById<android.widget.CheckBox>(R.id.check_box).performClick()
    }

    private fun confirm(toastId: Int) {
        // Clearing earlier toasts makes the wait match only the toast raised by this confirm.
        ShadowToast.reset()
        controller.get().findViewById<android.view.View>(R.id.button_confirm).performClick()
        waitFor { toast() == str(toastId) }
    }

    @Test
    fun checkOffAndResetChosenListsAndSubLists() {
        openSettings()
        clickPref("check_off_individual")
        waitFor { checkoffList().adapter!!.itemCount == 16 }
        assertEquals(str(R.string.check_off_title), controller.get().findViewById<TextView>(R.id.text_title).text)
        // Ticking row 0 selects main quests. Confirming checks all of them, raising checked quests
        // from 1 to 2 while no location activity is checked.
        tick(0)
        // Location activities (list type 3) has sub-lists; its second sub-list is type 1. It is
        // opened while the check off still runs, and nothing crashes when it ends.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        var failure: Throwable? = null
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failure = e }
        ShadowToast.reset()
        controller.get().findViewById<android.view.View>(R.id.button_confirm).performClick()
        // Row 3's sub-list button is tapped before the check-off toast arrives.
        row(checkoffList(), 3).findViewById<android.view.View>(R.id.sub_list_button).performClick()
        waitFor { toast() == str(R.string.list_checked_off) }
        assertEquals(2, count("SELECT COUNT(*) FROM MainQuest WHERE isChecked = 1"))
        assertEquals(0, count("SELECT COUNT(*) FROM LocationActivity WHERE isChecked = 1"))
        val names = app.resources.getStringArray(R.array.trials)
        // The sub-list screen has one row per trials string, and its subtitle is entry 3 of
        // check_off_reset_list.
        waitFor { (screen() as? CheckoffFragment)?.recyclerView?.adapter?.itemCount == names.size }
        assertEquals(app.resources.getStringArray(R.array.check_off_reset_list)[3],
            controller.get().findViewById<TextView>(R.id.text_subtitle).text)
        // Ticking the second sub-list row checks off only the type 1 activity, Camp B.
        tick(1)
        confirm(R.string.list_checked_off)
        assertEquals(1, count("SELECT COUNT(*) FROM LocationActivity WHERE isChecked = 1 AND type = 1"))
        assertEquals(0, count("SELECT COUNT(*) FROM LocationActivity WHERE isChecked = 1 AND type = 0"))
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(null, failure)

        // Back goes up to the main list, then to the settings.
        controller.get().findViewById<android.view.View>(R.id.button_back).performClick()
        waitFor { checkoffList().adapter!!.itemCount == 16 }
        controller.get().findViewById<android.view.View>(R.id.button_back).performClick()
        idle()
        clickPref("reset_individual")
        waitFor { checkoffList().adapter!!.itemCount == 16 }
        assertEquals(str(R.string.reset_list_title), controller.get().findViewById<TextView>(R.id.text_title).text)
        // Resetting main quests clears both quest checks but leaves Camp B checked.
        tick(0)
        confirm(R.string.list_reset)
        assertEquals(0, count("SELECT COUNT(*) FROM MainQuest WHERE isChecked = 1"))
        assertEquals(1, count("SELECT COUNT(*) FROM LocationActivity WHERE isChecked = 1"))
    }

    @Test
    fun resetAllAsksAndOnlyYesClearsEveryList() {
        // A third, already checked activity means two checked rows before any reset: quest 2 and
        // Camp C.
        runBlocking { db.getZeroDawnDao().insertLocationActivity(LocationActivity(3, "Camp C", 3, 0, true)) }
        openSettings()
        clickPref("reset_all")
        assertEquals(str(R.string.alert_dialog_title), dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        // No closes the dialog and changes nothing; only Yes clears every table, followed by the
        // success toast.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog().isShowing)
        assertEquals(2, count("SELECT (SELECT COUNT(*) FROM MainQuest WHERE isChecked = 1) + (SELECT COUNT(*) FROM LocationActivity WHERE isChecked = 1)"))
        clickPref("reset_all")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { toast() == str(R.string.reset_successful_text) }
        assertEquals(0, count("SELECT (SELECT COUNT(*) FROM MainQuest WHERE isChecked = 1) + (SELECT COUNT(*) FROM LocationActivity WHERE isChecked = 1)"))
    }

    /**
     * Registers a resolvable activity for the intent, so a matching ACTION_VIEW finds a handler.
     */
    private fun handle(intent: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "Viewer" } })

    /** Clicks [click] with no app for [uri] (nothing opens), then with one (the link is opened). */
    private fun opensLink(uri: String, click: () -> Unit) {
        click()
        // With no registered handler, nothing is recorded as started.
        assertEquals(uri, null, shadowOf(app).nextStartedActivity)
        handle(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        click()
        // Once handle has run, the same click starts an activity whose data is the link.
        assertEquals(uri, shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun faqAboutAndLinksOpenWhenAnAppHandlesThem() {
        // Makes starting an activity check that something resolves the intent.
        shadowOf(app).checkActivities(true)
        openSettings()
        // The rate link is a market URI built from the app's package name.
        opensLink("market://details?id=${app.packageName}") { clickPref("rate_app") }
        opensLink(str(R.string.market_more_apps)) { clickPref("more_apps") }
        opensLink(str(R.string.feedback_link)) { clickPref("feedback") }

        clickPref("faqs")
        assertTrue(screen() is FaqFragment)
        // The FAQ screen's root view holds the FAQ text in its first child.
        assertEquals(str(R.string.faq_text), (screen().requireView() as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        clickPref("about_page")
        assertTrue(screen() is AboutFragment)
        // The about screen's license button follows the same pattern: nothing without a handler,
        // then the link once one exists.
        opensLink(str(R.string.license_link)) {
            controller.get().findViewById<android.view.View>(R.id.license_button).performClick()
            idle()
        }
    }

    @Test
    fun privacyOptionsShowOnlyWhenRequiredAndOpenTheForm() {
        // Obtained consent that requires privacy options makes the euConsent preference visible;
        // under the default not-required status it stays hidden.
        UserMessagingPlatform.setStatusesForTest(
            ConsentInformation.ConsentStatus.OBTAINED, ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        )
        openSettings()
        assertTrue(settings().findPreference<androidx.preference.Preference>("euConsent")!!.isVisible)
        val old = controller.get()
        clickPref("euConsent")
        // The stand-in form closes with no error, and the activity is then recreated.
        assertNotSame(old, controller.get())
    }

    @Test
    fun removeAdsFailsUnpaidAndOnlyAPurchaseTurnsAdsOff() {
        openSettings()
        clickPref("removeAds")
        // With no purchase, removeAds only shows the generic error, and zero_dawn_ads_shown reads
        // as on.
        assertEquals(str(R.string.generic_error), toast())
        assertTrue(prefs.getBoolean("zero_dawn_ads_shown", true))
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // A purchase parsed from JSON naming the remove-ads product is fed to the helper's update
        // callback with an OK result.
        val bought = Purchase("""{"productId":"remove_ads_horizon_zero_dawn","purchaseState":1,"acknowledged":true}""", "")
        BillingHelper(controller.get(), prefs).onPurchasesUpdated(ok, mutableListOf(bought))
        idle()
        assertFalse(prefs.getBoolean("zero_dawn_ads_shown", true))
        // The purchase stores false for the ad flag, and the view model follows it.
        assertFalse(controller.get().viewModel.showAds)
    }
}
