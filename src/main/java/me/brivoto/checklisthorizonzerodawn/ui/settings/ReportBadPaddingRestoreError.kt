/*
 * Records a cipher padding exception to crashlytics, then shows the user the same generic restore
 * error text.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import javax.crypto.BadPaddingException
import me.brivoto.checklisthorizonzerodawn.R

suspend fun BackupRestoreFragment.reportBadPaddingRestoreError(e: BadPaddingException) {
    crashlytics.recordException(e)

    val message = requireContext().getString(R.string.restore_err)
    showMessage(message)
}
