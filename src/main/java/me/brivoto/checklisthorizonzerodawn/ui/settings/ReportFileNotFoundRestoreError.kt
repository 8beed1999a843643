/*
 * Records a missing-file exception to crashlytics, then shows the generic restore error text to
 * the user.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import java.io.FileNotFoundException
import me.brivoto.checklisthorizonzerodawn.R

suspend fun BackupRestoreFragment.reportFileNotFoundRestoreError(e: FileNotFoundException) {
    crashlytics.recordException(e)

    val message = requireContext().getString(R.string.restore_err)
    showMessage(message)
}
