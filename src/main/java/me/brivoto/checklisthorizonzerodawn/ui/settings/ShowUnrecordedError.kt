/*
 * Shows the error_migrating_data message without sending anything to Crashlytics.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import me.brivoto.checklisthorizonzerodawn.R

fun showUnrecordedError(fragment: BackupRestoreFragment) {
    showMessage(fragment, fragment.getString(R.string.error_migrating_data))
}
