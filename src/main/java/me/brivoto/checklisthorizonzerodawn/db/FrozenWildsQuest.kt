/*
 * Room entity. InsertRepo sets type to the tfw_quest group index and copies rowid, name and level.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FrozenWildsQuest (
    @PrimaryKey(autoGenerate = true)
    var rowid:Int = 0,
    var name:String = "",
    var type:Int = 0,
    var level:Int = 0,
    val isChecked:Boolean = false
)
