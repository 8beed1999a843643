/*
 * Records an IllegalArgumentException to crashlytics, then shows the generic restore error;
 * requireContext throws if the fragment is detached.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import me.brivoto.checklisthorizonzerodawn.R

suspend fun BackupRestoreFragment.reportIllegalArgumentRestoreError(e: IllegalArgumentException) {
    crashlytics.recordException(e)

    val message = requireContext().getString(R.string.restore_err)
    showMessage(message)
}
