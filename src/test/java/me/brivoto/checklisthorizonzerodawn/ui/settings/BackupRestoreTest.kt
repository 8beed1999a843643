/*
 * Runs backup and restore end to end from MainActivity's settings tab. start clears the shared
 * database on a worker thread, seeds checked and unchecked rows in three tables, and reaches
 * BackupRestoreFragment through the backup_restore preference. pick clicks a button, answers the
 * document picker with a temporary file and waits for the toast that follows. checked reads
 * checked rowids straight from SQL, so a restore is judged against the tables themselves.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import me.brivoto.checklisthorizonzerodawn.MainActivity
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.db.Errand
import me.brivoto.checklisthorizonzerodawn.db.Machine
import me.brivoto.checklisthorizonzerodawn.db.MainQuest
import me.brivoto.checklisthorizonzerodawn.db.RoomDbZeroDawn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** Backup to a file and restore from it, from MainActivity's settings tab. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Opened on first use in start, then shared by every helper in the test.
     */
    private val db by lazy { RoomDbZeroDawn.getDatabase(app) }
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("legal_agreed", true)
            .putInt("legal_version", 3).putInt("db_version", 1).commit()
        // The database outlives a test in Robolectric; Room refuses this on the main thread.
        thread { db.clearAllTables() }.join()
        db.getZeroDawnDao().let { dao ->
            runBlocking {
                dao.insertMainQuest(MainQuest(1, 1, "Quest one", true))
                dao.insertMainQuest(MainQuest(2, 2, "Quest two", false))
                dao.insertErrand(Errand(1, 3, "Errand one", false))
                dao.insertMachine(Machine("Machine one", 1, "Site", true))
            }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.settingsFragment).performClick()
        idle()
        (currentFragment() as PreferenceFragmentCompat).findPreference<Preference>("backup_restore")!!.performClick()
        idle()
        // start already fails here if the preference does not lead to BackupRestoreFragment.
        assertTrue(currentFragment() is BackupRestoreFragment)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The shown screen is the nav host's primary child, not a fragment of the activity itself.
     */
    private fun currentFragment() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun checked(table: String): List<Int> =
        db.openHelper.readableDatabase.query("SELECT rowid FROM $table WHERE isChecked ORDER BY rowid").use {
            // generateSequence stops at the first null, which is returned once the cursor runs
            // out.
            generateSequence { if (it.moveToNext()) it.getInt(0) else null }.toList()
        }

    /** Clicks a button, answers the document picker it opens with [file] and returns the toast shown. */
    private fun pick(button: Int, action: String, file: File): String {
        // Counting toasts before the click lets await tell a new toast from an earlier one with
        // the same text.
        val toasts = ShadowToast.shownToastCount()
        activity.findViewById<View>(button).performClick()
        // The backup's file name is made on the IO dispatcher before the picker opens.
        val started = await { shadowOf(activity).nextStartedActivityForResult }
        // Backup must open a create-document picker, and restore an open-document picker.
        assertEquals(action, started.intent.action)
        // The file's Uri comes back with RESULT_OK as the picked document.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return await { if (ShadowToast.shownToastCount() > toasts) ShadowToast.getTextOfLatestToast() else null }
    }

    private fun <T> await(get: () -> T?): T {
        // Polls up to 500 times with 10 ms sleeps, about 5 s, and returns the first non-null
        // value; null means keep waiting.
        repeat(500) {
            idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun backupIsWrittenAndRestored() {
        // With storage reported removed, backup stops at once with the storage error toast and
        // opens no picker.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED)
        activity.findViewById<View>(R.id.backup_button).performClick()
        idle()
        assertEquals(app.getString(R.string.storage_access_error), ShadowToast.getTextOfLatestToast())

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val file = folder.newFile("backup.txt")
        assertEquals(app.getString(R.string.copied_success_message), pick(R.id.backup_button, Intent.ACTION_CREATE_DOCUMENT, file))
        val json = JSONObject(file.readText())
        // Only checked rows appear, one object per row with its rowid under r, so the unchecked
        // errand leaves er empty.
        assertEquals("[{\"r\":1}]", json.getJSONArray("mq").toString())
        assertEquals("[{\"r\":1}]", json.getJSONArray("ma").toString())
        assertEquals(0, json.getJSONArray("er").length())

        // Flips both quests and checks the errand, so the restore has to undo every change.
        db.openHelper.writableDatabase.execSQL("UPDATE MainQuest SET isChecked = 1 - isChecked")
        db.openHelper.writableDatabase.execSQL("UPDATE Errand SET isChecked = 1")
        assertEquals(app.getString(R.string.restore_wait_notice), pick(R.id.restore_button, Intent.ACTION_OPEN_DOCUMENT, file))
        // Restore puts each table back as backed up: quest 1 checked, quest 2 unchecked, the
        // errand cleared and the machine still checked.
        assertEquals(listOf(1), checked("MainQuest"))
        assertEquals(listOf<Int>(), checked("Errand"))
        assertEquals(listOf(1), checked("Machine"))
    }

    @Test
    fun fileThatIsNotABackupChangesNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Empty, non-JSON, wrongly shaped and null-holding files must each give restore_err and
        // leave the seeded checks as they were. The text is passed as the assertion message, so a
        // failing case names itself.
        for (text in listOf("", "not a backup", "[1, 2]", "{\"mq\": \"x\"}", "null", "{\"mq\": null}", "{\"ma\": [null]}")) {
            // newFile without a name makes a fresh file every round.
            val file = folder.newFile().apply { writeText(text) }
            assertEquals(text, app.getString(R.string.restore_err), pick(R.id.restore_button, Intent.ACTION_OPEN_DOCUMENT, file))
            assertEquals(listOf(1), checked("MainQuest"))
            assertEquals(listOf(1), checked("Machine"))
        }
    }
}
