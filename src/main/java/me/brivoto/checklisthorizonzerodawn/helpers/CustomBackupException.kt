package me.brivoto.checklisthorizonzerodawn.helpers

/**
 * Thrown when a backup fails.
 *
 * @param message Exception message containing the error.
 */
class CustomBackupException(message: String) : Exception(message)
