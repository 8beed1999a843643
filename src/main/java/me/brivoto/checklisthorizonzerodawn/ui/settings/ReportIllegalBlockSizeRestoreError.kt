/*
 * Records a cipher block-size exception to crashlytics before showing the generic restore error,
 * so the report is sent even if showing the message fails.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import javax.crypto.IllegalBlockSizeException
import me.brivoto.checklisthorizonzerodawn.R

suspend fun BackupRestoreFragment.reportIllegalBlockSizeRestoreError(e: IllegalBlockSizeException) {
    crashlytics.recordException(e)

    val message = requireContext().getString(R.string.restore_err)
    showMessage(message)
}
