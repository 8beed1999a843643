/*
 * Room entity. InsertRepo fills rowid and name from tfw_collectible records and sets type to the
 * group index.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FrozenWildsCollectible (
    @PrimaryKey(autoGenerate = true)
    var rowid:Int = 0,
    var type:Int = 0,
    var name:String = "",
    val isChecked:Boolean = false
)
