/*
 * Room entity for one outfit checklist row; it keeps the data-class equals but supplies its own
 * hashCode and toString, both listing name before dlc.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Entity

@Entity
data class Outfit(var rowid: Int = 0,
                           var dlc: Int = 0,
                           var name: String = "",
                           val isChecked: Boolean = false) {

    // name comes before dlc here, unlike in the constructor
    override fun hashCode(): Int {
        // Folds all four fields with multiplier 31; these are the fields equals compares, so equal
        // rows hash alike.
        var result = rowid.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + dlc.hashCode()
        return result * 31 + isChecked.hashCode()
    }

    override fun toString(): String =
        "Outfit(rowid=$rowid, name=$name, dlc=$dlc, isChecked=$isChecked)"
}
