/*
 * Records a Gson JsonParseException to crashlytics, then shows the generic restore error; the
 * parse details never reach the message.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import com.google.gson.JsonParseException
import me.brivoto.checklisthorizonzerodawn.R

suspend fun BackupRestoreFragment.reportJsonParseRestoreError(e: JsonParseException) {
    crashlytics.recordException(e)

    val message = requireContext().getString(R.string.restore_err)
    showMessage(message)
}
