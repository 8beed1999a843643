/*
 * Shows the user the no-data message of the backup and restore screen.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import me.brivoto.checklisthorizonzerodawn.R

internal suspend fun BackupRestoreFragment.showNoDataMessage() {
    showMessage(getString(R.string.backup_restore_message_backup_no_data))
}
