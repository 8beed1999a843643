/*
 * Records a BadPaddingException to Crashlytics, then hides the progress indicator and shows the
 * decryption_failed message as a toast.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import javax.crypto.BadPaddingException
import me.brivoto.checklisthorizonzerodawn.R

fun reportBadPaddingError(fragment: BackupRestoreFragment, e: BadPaddingException) {
    fragment.crashlytics.recordException(e)
    showMessage(fragment, fragment.getString(R.string.decryption_failed))
}
