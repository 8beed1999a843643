/*
 * Records an org.json JSONException to crashlytics, then shows the same generic restore error
 * message.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import me.brivoto.checklisthorizonzerodawn.R
import org.json.JSONException

suspend fun BackupRestoreFragment.reportJsonRestoreError(e: JSONException) {
    crashlytics.recordException(e)

    val message = requireContext().getString(R.string.restore_err)
    showMessage(message)
}
