/*
 * Room entity for one main quest checklist row; it keeps the data-class equals but supplies its
 * own hashCode and toString, both listing name before level.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Entity

@Entity
data class MainQuest(var rowid: Int = 0,
                              var level: Int = 0,
                              var name: String = "",
                              val isChecked: Boolean = false) {

    // name comes before level here, unlike in the constructor
    override fun hashCode(): Int {
        // Folds all four fields with multiplier 31; these are the fields equals compares, so equal
        // rows hash alike.
        var result = rowid.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + level.hashCode()
        return result * 31 + isChecked.hashCode()
    }

    override fun toString(): String =
        "MainQuest(rowid=$rowid, name=$name, level=$level, isChecked=$isChecked)"
}
