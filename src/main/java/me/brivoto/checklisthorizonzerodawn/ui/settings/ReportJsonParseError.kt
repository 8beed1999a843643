/*
 * Records a Gson JsonParseException to Crashlytics and shows the decryption_failed message, hiding
 * the progress indicator.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import com.google.gson.JsonParseException
import me.brivoto.checklisthorizonzerodawn.R

fun reportJsonParseError(fragment: BackupRestoreFragment, e: JsonParseException) {
    fragment.crashlytics.recordException(e)
    showMessage(fragment, fragment.getString(R.string.decryption_failed))
}
