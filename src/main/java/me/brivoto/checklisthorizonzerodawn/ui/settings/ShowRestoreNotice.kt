/*
 * Shows the restore wait notice through showMessage and logs nothing to crashlytics.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import me.brivoto.checklisthorizonzerodawn.R

suspend fun BackupRestoreFragment.showRestoreNotice() {
    val message = requireContext().getString(R.string.restore_wait_notice)
    showMessage(message)
}
