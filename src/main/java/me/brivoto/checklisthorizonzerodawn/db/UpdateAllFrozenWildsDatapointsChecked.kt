/*
 * Gives Room the SQL for a shared statement that the dao acquires, binds with one checked flag,
 * executes and then releases.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateAllFrozenWildsDatapointsChecked(database: RoomDatabase): SharedSQLiteStatement(database) {
    /**
     * With no WHERE clause, the single checked flag is written to every row.
     */
    protected override fun createQuery() = "UPDATE FrozenWildsDatapoint SET isChecked=?"
}
