package me.brivoto.checklisthorizonzerodawn.helpers

import com.google.gson.annotations.SerializedName

/**
 * Backup and restore data.
 */
data class BackupRestoreUpdateHelper(
    @SerializedName("r") val rowId: Int
)
