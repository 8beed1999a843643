/*
 * Room entity that InsertRepo fills from the flat tfw_activity array with rowid, name and level
 * only.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FrozenWildsLocationActivity (
    @PrimaryKey(autoGenerate = true)
    var rowid:Int = 0,
    var level:Int = 0,
    var name:String = "",
    val isChecked:Boolean = false
)
