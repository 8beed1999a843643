/*
 * Robolectric tests of the main activity. The first test takes one launched activity through
 * theme, launch counters, tab reselection, preference mirroring, banner and interstitial rules,
 * and the paid state. It then launches a second activity with consent required and the dark theme.
 * The second test clicks each rating-dialog button in turn on one activity, and each step depends
 * on the state the previous step left. startMain, open and settle are imported from the ui.main
 * test package.
 */
package me.brivoto.checklisthorizonzerodawn

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.TypedValue
import android.view.View
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import me.brivoto.checklisthorizonzerodawn.ui.main.open
import me.brivoto.checklisthorizonzerodawn.ui.main.settle
import me.brivoto.checklisthorizonzerodawn.ui.main.startMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs after every test and puts the UMP test statuses back to not required. The REQUIRED
     * statuses set near the end of the first test therefore do not carry into the next test.
     */
    @After
    fun consentNotRequired() = UserMessagingPlatform.setStatusesForTest(
        ConsentInformation.ConsentStatus.NOT_REQUIRED, ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED)

    /**
     * resolveAttribute with resolveRefs true fills the TypedValue, and a true boolean attribute
     * gives nonzero data, so a dark theme reads as 0.
     */
    private fun Activity.isLightTheme() =
        TypedValue().also { theme.resolveAttribute(R.attr.isLightTheme, it, true) }.data != 0

    @Test
    fun opensWithThemeNavigationPreferencesBannerAndAds() {
        val a = startMain()
        assertTrue(a.isLightTheme())
        // One start gives launch_count 1 and records a nonzero first-launch time in millis.
        assertEquals(1L, a.viewModel.prefs.getLong("launch_count", 0))
        assertNotEquals(0L, a.viewModel.prefs.getLong("millis_first_time_launch", 0))

        // Reselecting the dashboard tab pops back to it.
        a.open(3, R.id.listFragment)
        a.findViewById<View>(R.id.navigation_dashboard).performClick()
        settle()
        assertEquals(R.id.navigation_dashboard, a.navController.currentDestination?.id)
        // A null previous entry means the dashboard is now the only back-stack entry, so the list
        // destination was popped rather than covered.
        assertEquals(null, a.navController.previousBackStackEntry)

        // The preference listener mirrors the keys into the view model.
        a.viewModel.prefs.edit().putBoolean("sort_level", true).putBoolean("frozen_wilds_enabled", false)
            .putBoolean("secret_achieve_shown", true).commit()
        assertTrue(a.viewModel.sortLevel && a.viewModel.secretAchieveShown)
        // With frozen_wilds_enabled set to false, both frozenWildsFilter and dlcFilter are
        // expected to drop to 0.
        assertEquals(listOf(0, 0), listOf(a.viewModel.frozenWildsFilter, a.viewModel.dlcFilter))

        // Mobile Ads start once consent allows: the banner shows, the stand-in's interstitial
        // never loads (one load and five retries), and the settings destination hides the banner.
        assertEquals(View.VISIBLE, a.binding.adView.visibility)
        assertEquals(6, a.adLoadAttempts)
        // Calling the listener directly with the settings node checks the banner rule without
        // actually navigating there.
        a.onDestinationChanged(a.navController, a.navController.graph.findNode(R.id.settingsFragment)!!, null)
        assertEquals(View.GONE, a.binding.adView.visibility)

        // The interstitial shows after 17 interactions and the count starts again.
        var shown = 0
        // An anonymous InterstitialAd replaces the activity's ad. Its show only counts calls, so
        // the test can see exactly when the activity decides to show it.
        a.interstitialAd = object : InterstitialAd() {
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {}
            override fun show(activity: Activity) { shown++ }
        }
        // The LiveData value is set directly, so observers run before the asserts. 16 is one below
        // the threshold, and 17 triggers one show and a reset to 0.
        a.viewModel.interactionCount.value = 16
        assertEquals(0, shown)
        a.viewModel.interactionCount.value = 17
        assertEquals(1, shown)
        assertEquals(0, a.viewModel.interactionCount.value)

        // Paid (no ads): no banner anywhere.
        a.viewModel.prefs.edit().putBoolean("zero_dawn_ads_shown", false).commit()
        a.onDestinationChanged(a.navController, a.navController.currentDestination!!, null)
        assertEquals(View.GONE, a.binding.adView.visibility)

        // Consent that is still required keeps the banner hidden; dark_theme picks the dark theme.
        UserMessagingPlatform.setStatusesForTest(
            ConsentInformation.ConsentStatus.REQUIRED, ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
        // The map seeds preferences before this second activity starts, so its theme and ad state
        // come from these values.
        val dark = startMain(mapOf("dark_theme" to true, "zero_dawn_ads_shown" to true))
        assertFalse(dark.isLightTheme())
        assertEquals(View.GONE, dark.binding.adView.visibility)
    }

    @Test
    fun rateDialogButtonsDoWhatTheirListenersSay() {
        val a = startMain(mapOf("launch_count" to 1L, "millis_first_time_launch" to 1L))
        // Each call opens a fresh rating dialog and clicks one button on the newest dialog. It
        // then settles so that preference writes and started activities are finished before the
        // asserts run.
        fun button(which: Int) {
            a.showRatingDialog()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
            settle()
        }
        // Negative: never again.
        button(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(a.doNotShowAgain && a.viewModel.prefs.getBoolean("do_not_show_again", false))
        // Comparing the number of shown dialogs before and after proves that showRatingDialog
        // opens nothing once doNotShowAgain is set.
        val dialogs = ShadowDialog.getShownDialogs().size
        a.showRatingDialog()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        // Positive: the launch count starts again, so the dialog can come back later.
        a.doNotShowAgain = false
        button(DialogInterface.BUTTON_POSITIVE)
        assertFalse(a.doNotShowAgain)
        assertEquals(0L, a.viewModel.prefs.getLong("launch_count", -1))

        // Neutral: the store page opens.
        a.viewModel.prefs.edit().putLong("launch_count", 2).commit()
        // Registers an activity for the market details intent of this package, so the intent
        // resolves in the test package manager and can be started.
        shadowOf(a.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${a.packageName}")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        button(DialogInterface.BUTTON_NEUTRAL)
        assertEquals("market://details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)
        assertTrue(a.doNotShowAgain)
    }
}
