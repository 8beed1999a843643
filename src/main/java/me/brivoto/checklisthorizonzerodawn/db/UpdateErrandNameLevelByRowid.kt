/*
 * Gives Room the SQL for a shared statement that rewrites the name and level of the one Errand row
 * with the bound rowid; no other row is touched.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Arguments bind in order: name, level, then the rowid of the row to change.
 */
internal class UpdateErrandNameLevelByRowid(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "UPDATE Errand SET name=?, level=? WHERE rowid=?"
    }
}
