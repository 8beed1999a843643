/*
 * Gson model for a JSON object with sixteen keys, each holding a list of BackupRestoreUpdateHelper
 * entries. Each @SerializedName pins the JSON key to the same string as the property name, so
 * renaming a property leaves the JSON format unchanged.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

import com.google.gson.annotations.SerializedName

/**
 * The empty-list defaults apply when the object is built from Kotlin code: JsonHelper(mq = items)
 * leaves the other fifteen lists empty, and Gson writes each of those as [].
 */
class JsonHelper(
        @SerializedName("mq")
        val mq : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("sq")
        val sq : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("er")
        val er : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("la")
        val la : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("ach")
        val ach : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("we")
        val we : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("ou")
        val ou : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("co")
        val co : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("dp")
        val dp : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("ma")
        val ma : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("fwq")
        val fwq : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("fwla")
        val fwla : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("fwc")
        val fwc : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("fwow")
        val fwow : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("fwd")
        val fwd : List<BackupRestoreUpdateHelper> = listOf(),
        @SerializedName("fwm")
        val fwm: List<BackupRestoreUpdateHelper> = listOf()
)
