package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * rowid 0 lets Room assign the key on insert; isChecked is val, so changes need copy().
 */
@Entity
data class SideQuest(
    @PrimaryKey(autoGenerate = true)
    var rowid: Int = 0,
    var level: Int = 0,
    var name: String = "",
    val isChecked: Boolean = false
)
