/*
 * Records a CustomBackupException to crashlytics, then shows the generic restore error; the
 * exception's own message is never shown to the user.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.CustomBackupException

suspend fun BackupRestoreFragment.reportCustomBackupRestoreError(e: CustomBackupException) {
    crashlytics.recordException(e)

    val message = requireContext().getString(R.string.restore_err)
    showMessage(message)
}
