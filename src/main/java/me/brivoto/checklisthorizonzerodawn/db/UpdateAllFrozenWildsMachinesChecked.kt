/*
 * Holds the SQL for a Room shared statement that the dao reuses whenever it binds a checked flag
 * for machines.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateAllFrozenWildsMachinesChecked(database: RoomDatabase): SharedSQLiteStatement(database) {
    /**
     * With no WHERE clause, one call sets isChecked on every machine row.
     */
    protected override fun createQuery() = "UPDATE FrozenWildsMachine SET isChecked=?"
}
