/*
 * Records the CustomBackupException to Crashlytics and shows the decryption_failed string through
 * showMessage, which also hides the progress indicator.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.CustomBackupException

fun reportCustomBackupError(fragment: BackupRestoreFragment, e: CustomBackupException) {
    fragment.crashlytics.recordException(e)
    showMessage(fragment, fragment.getString(R.string.decryption_failed))
}
