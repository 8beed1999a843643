/*
 * Room entity. InsertRepo fills every var from achieve records, setting type to the group index
 * and isSecret from "s".
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Achievement(
    @PrimaryKey(autoGenerate = true)
    var rowid:Int = 0,
    var name:String = "",
    var secondString:String = "",
    var type:Int = 0,
    var dlc:Int = 0,
    var isSecret:Boolean = false,
    val isChecked:Boolean = false
)
