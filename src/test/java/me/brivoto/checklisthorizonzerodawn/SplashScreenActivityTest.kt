/*
 * Robolectric tests of the splash activity's legal gate, driven by legal_agreed and legal_version
 * in the default shared preferences. A user who never agreed sees the usage dialog with policy and
 * terms links. An agreed user on version 2 sees the disclaimer, and a user on version 3 is sent
 * straight to MainActivity. Agreeing stores version 3, starts MainActivity and finishes the
 * splash. Each test seeds db_version 1 before starting the activity.
 */
package me.brivoto.checklisthorizonzerodawn

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    /**
     * These are the same default preferences the activity reads, so writes made before start set
     * its starting state.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * setup drives the activity through create, start and resume. Idling the main looper runs work
     * posted during startup. The latest dialog, or null if none was shown, is returned with the
     * activity.
     */
    private fun start(): Pair<SplashScreenActivity, AlertDialog?> {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity to ShadowDialog.getLatestDialog() as AlertDialog?
    }

    /**
     * Recurses depth first through the view tree, because the dialog's message TextView sits
     * inside nested layouts rather than directly under the decor view.
     */
    private fun android.view.ViewGroup.allTextViews(): List<TextView> = (0 until childCount).flatMap {
        when (val v = getChildAt(it)) { is TextView -> listOf(v); is android.view.ViewGroup -> v.allTextViews(); else -> emptyList() }
    }

    @Test
    fun firstStartShowsLegalDialogAndAgreeHandsOffToMain() {
        prefs.edit().putInt("db_version", 1).commit()
        val (activity, dialog) = start()
        assertTrue(dialog!!.isShowing)
        assertEquals(activity.getString(R.string.legal_alert_title_usage),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The privacy policy and terms texts link to their URLs through LinkTransformFilter.
        val text = (dialog.window!!.decorView as android.view.ViewGroup).allTextViews().first { it.text is Spanned }
        val urls = (text.text as Spanned).getSpans(0, text.text.length, URLSpan::class.java).map { it.url }
        // The order is checked too: the privacy policy URL must come before the terms URL.
        assertEquals(listOf(activity.getString(R.string.pp_url), activity.getString(R.string.tos_url)), urls)
        // Nothing starts while the dialog waits for an answer.
        assertNull(shadowOf(activity).nextStartedActivity)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(prefs.getBoolean("legal_agreed", false))
        // 3 is the version stored on agreement. The next test seeds 2 so the stored version
        // differs, and the last test seeds 3 so no dialog appears.
        assertEquals(3, prefs.getInt("legal_version", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreedUserOnAnotherVersionGetsTheDisclaimer() {
        prefs.edit().putBoolean("legal_agreed", true).putInt("legal_version", 2).putInt("db_version", 1).commit()
        val (activity, dialog) = start()
        assertTrue(dialog!!.isShowing)
        val text = (dialog.window!!.decorView as android.view.ViewGroup).allTextViews().first { it.text is Spanned }
        assertEquals(activity.getString(R.string.legal_disclaimer), text.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(3, prefs.getInt("legal_version", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun agreedUserGoesStraightToMain() {
        prefs.edit().putBoolean("legal_agreed", true).putInt("legal_version", 3).putInt("db_version", 1).commit()
        val (activity, dialog) = start()
        // The test passes whether no dialog exists or a dialog exists but is not showing.
        assertFalse(dialog?.isShowing ?: false)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
