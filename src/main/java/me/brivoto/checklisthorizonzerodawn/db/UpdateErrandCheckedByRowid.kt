/*
 * Holds the SQL for a Room shared statement that sets isChecked on the Errand row with the bound
 * rowid; because rowid is unique, this changes at most one row.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Arguments bind in order: the checked flag, then the rowid of the row to change.
 */
internal class UpdateErrandCheckedByRowid(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "UPDATE Errand SET isChecked=? WHERE rowid=?"
    }
}
