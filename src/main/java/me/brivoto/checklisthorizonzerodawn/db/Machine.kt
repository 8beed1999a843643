/*
 * Room entity for one machine checklist row; it keeps the data-class equals but supplies its own
 * hashCode and toString, both listing rowid first.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Entity

@Entity
data class Machine(var name: String = "",
                            var rowid: Int = 0,
                            var secondString: String = "",
                            val isChecked: Boolean = false) {

    // rowid comes first here, unlike in the constructor
    override fun hashCode(): Int {
        // Folds all four fields with multiplier 31; these are the fields equals compares, so equal
        // rows hash alike.
        var result = rowid.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + secondString.hashCode()
        return result * 31 + isChecked.hashCode()
    }

    override fun toString(): String =
        "Machine(rowid=$rowid, name=$name, secondString=$secondString, isChecked=$isChecked)"
}
