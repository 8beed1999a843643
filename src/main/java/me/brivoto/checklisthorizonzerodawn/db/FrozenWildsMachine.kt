/*
 * Room entity. InsertRepo sets only rowid and name, both taken from the flat tfw_machine array.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FrozenWildsMachine (
    @PrimaryKey(autoGenerate = true)
    var rowid:Int = 0,
    var name:String = "",
    val isChecked:Boolean = false
)
