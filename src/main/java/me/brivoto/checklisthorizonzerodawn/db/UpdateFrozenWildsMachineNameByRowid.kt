/*
 * Holds a reusable UPDATE that writes a new name to at most one FrozenWildsMachine row, since
 * rowid is unique.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateFrozenWildsMachineNameByRowid(database: RoomDatabase): SharedSQLiteStatement(database) {
    /**
     * Parameter 1 is the new name and parameter 2 the rowid of the row to rename.
     */
    protected override fun createQuery() = "UPDATE FrozenWildsMachine SET name=? WHERE rowid=?"
}
