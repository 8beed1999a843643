/*
 * Holds a reusable UPDATE that sets the isChecked column of at most one LocationActivity row,
 * since rowid identifies rows uniquely.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateLocationActivityCheckedByRowid(database: RoomDatabase): SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        // The first placeholder binds isChecked and the second binds rowid.
        return "UPDATE LocationActivity SET isChecked=? WHERE rowid=?"
    }
}
