/*
 * Records an I/O exception to crashlytics, then shows the user the generic restore error message
 * text.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import java.io.IOException
import me.brivoto.checklisthorizonzerodawn.R

suspend fun BackupRestoreFragment.reportIoRestoreError(e: IOException) {
    crashlytics.recordException(e)

    val message = requireContext().getString(R.string.restore_err)
    showMessage(message)
}
