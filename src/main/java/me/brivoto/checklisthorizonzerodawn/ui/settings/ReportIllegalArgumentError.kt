/*
 * Records an IllegalArgumentException with Crashlytics and shows the decryption_failed message to
 * the user.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import me.brivoto.checklisthorizonzerodawn.R

fun reportIllegalArgumentError(fragment: BackupRestoreFragment, e: IllegalArgumentException) {
    fragment.crashlytics.recordException(e)
    showMessage(fragment, fragment.getString(R.string.decryption_failed))
}
