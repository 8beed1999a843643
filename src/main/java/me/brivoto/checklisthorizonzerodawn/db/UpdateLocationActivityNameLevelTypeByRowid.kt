/*
 * Holds a reusable UPDATE that rewrites name, level and type together on the one LocationActivity
 * row whose rowid matches, if such a row exists.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateLocationActivityNameLevelTypeByRowid(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      val _query: String
        // Placeholders bind in order: name is 1, level is 2, type is 3, rowid is 4.
        _query = "UPDATE LocationActivity SET name=?,  level=?, type=? WHERE rowid=?"
        return _query
    }
}
