/*
 * Writes a plain text line to crashlytics, with no exception attached, then shows the generic
 * restore error text.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import me.brivoto.checklisthorizonzerodawn.R

suspend fun BackupRestoreFragment.logRestoreProblem() {
    crashlytics.log("Problem restoring data")

    val message = requireContext().getString(R.string.restore_err)
    showMessage(message)
}
