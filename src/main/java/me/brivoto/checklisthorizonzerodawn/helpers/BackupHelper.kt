package me.brivoto.checklisthorizonzerodawn.helpers

/**
 * Helper class to store major backup things.
 */
data class BackupHelper(
    var backupText: String,

    /**
     * Whether the backup succeeded.
     */
    var isSuccessful: Boolean
)
