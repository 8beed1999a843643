/*
 * Holds a reusable UPDATE on FrozenWildsMachine that changes isChecked on at most one row, because
 * rowid is unique.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateFrozenWildsMachineCheckedByRowid(database: RoomDatabase): SharedSQLiteStatement(database) {
    /**
     * Sets isChecked only on the row whose rowid matches parameter 2.
     */
    protected override fun createQuery() = "UPDATE FrozenWildsMachine SET isChecked=? WHERE rowid=?"
}
