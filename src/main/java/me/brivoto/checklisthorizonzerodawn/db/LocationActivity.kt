/*
 * Room entity. InsertRepo copies rowid, name and level from the activity section and sets type to
 * the group index.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LocationActivity(
    @PrimaryKey(autoGenerate = true)
    var rowid:Int = 0,
    var name:String = "",
    var level:Int = 0,
    var type:Int = 0,
    val isChecked:Boolean = false
)
