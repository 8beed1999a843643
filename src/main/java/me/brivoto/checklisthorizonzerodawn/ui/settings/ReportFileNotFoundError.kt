/*
 * Logs a FileNotFoundException to Crashlytics, then hides the progress indicator and shows the
 * decryption_failed text.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import java.io.FileNotFoundException
import me.brivoto.checklisthorizonzerodawn.R

fun reportFileNotFoundError(fragment: BackupRestoreFragment, e: FileNotFoundException) {
    fragment.crashlytics.recordException(e)
    showMessage(fragment, fragment.getString(R.string.decryption_failed))
}
