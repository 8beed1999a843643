/*
 * Supplies the SQL for a Room shared statement that the dao compiles once and reuses each time it
 * binds a checked flag for errands.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateAllErrandsChecked(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      val _query: String
        // With no WHERE clause, the single bound value is written to every Errand row.
        _query = "UPDATE Errand SET isChecked=?"
        return _query
    }
}
