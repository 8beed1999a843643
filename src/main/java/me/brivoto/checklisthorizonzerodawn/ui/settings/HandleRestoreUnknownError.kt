/*
 * Suspending extension on BackupRestoreFragment that returns at once, without logging anything or
 * showing a message.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

suspend fun BackupRestoreFragment.handleRestoreUnknownError() {
}
