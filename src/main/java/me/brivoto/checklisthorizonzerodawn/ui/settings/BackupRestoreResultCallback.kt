package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles activity results for [BackupRestoreFragment]; the mode selects which of its two requests the result belongs to.
 */
class BackupRestoreResultCallback(private val fragment: BackupRestoreFragment, private val mode: Int): ActivityResultCallback<ActivityResult> {
    /**
     * Mode 0 routes to the first pair of handlers, and any other mode routes to the second pair.
     * Result codes other than RESULT_OK and RESULT_CANCELED are ignored. The work runs in the
     * fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 ->
                // An accepted result is processed on the IO dispatcher, a cancelled one on the main thread.
                when (result.resultCode) {
                    // This handler runs off the main thread, so any view updates it makes have to
                    // go back through the main dispatcher.
                    RESULT_OK -> fragment.lifecycleScope.launch(Dispatchers.IO) {
                        handleBackupResultOk(result, fragment)
                    }

                    RESULT_CANCELED -> fragment.lifecycleScope.launch(Dispatchers.Main) {
                        handleBackupCancelled(fragment)
                    }
                }
            else ->
                // An accepted result is processed on the IO dispatcher, a cancelled one on the main thread.
                when (result.resultCode) {
                    RESULT_OK -> fragment.lifecycleScope.launch(Dispatchers.IO) {
                        handleRestoreResultOk(result, fragment)
                    }

                    RESULT_CANCELED -> fragment.lifecycleScope.launch(Dispatchers.Main) {
                        handleRestoreCancelled(fragment)
                    }
                }
        }
    }
}

internal suspend fun handleBackupResultOk(result: ActivityResult, fragment: BackupRestoreFragment) =
    fragment.handleBackupResult(result)

internal suspend fun handleRestoreResultOk(result: ActivityResult, fragment: BackupRestoreFragment) =
    UserRestoreFromBackup(fragment, result).invoke()

// A cancelled picker shows no message; only the progress indicator the click showed is hidden.
internal fun handleBackupCancelled(fragment: BackupRestoreFragment) {
    fragment.binding!!.progressIndicator.visibility = View.GONE
}

internal fun handleRestoreCancelled(fragment: BackupRestoreFragment) = handleBackupCancelled(fragment)
