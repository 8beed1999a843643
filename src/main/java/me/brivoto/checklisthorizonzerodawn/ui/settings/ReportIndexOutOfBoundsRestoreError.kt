/*
 * Records an IndexOutOfBoundsException to crashlytics, then shows the generic restore error
 * message to the user.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import me.brivoto.checklisthorizonzerodawn.R

suspend fun BackupRestoreFragment.reportIndexOutOfBoundsRestoreError(e: IndexOutOfBoundsException) {
    crashlytics.recordException(e)

    val message = requireContext().getString(R.string.restore_err)
    showMessage(message)
}
