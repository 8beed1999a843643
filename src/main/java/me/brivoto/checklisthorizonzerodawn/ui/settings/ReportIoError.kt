/*
 * Sends the IOException to Crashlytics, then reports it to the user with the decryption_failed
 * message.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import java.io.IOException
import me.brivoto.checklisthorizonzerodawn.R

fun reportIoError(fragment: BackupRestoreFragment, e: IOException) {
    fragment.crashlytics.recordException(e)
    showMessage(fragment, fragment.getString(R.string.decryption_failed))
}
