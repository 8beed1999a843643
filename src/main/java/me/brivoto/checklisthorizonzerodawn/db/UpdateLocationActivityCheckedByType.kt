/*
 * Holds a reusable UPDATE that sets isChecked on every LocationActivity row with the given type,
 * so one run can change many rows.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateLocationActivityCheckedByType(database: RoomDatabase): SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        // The first placeholder binds isChecked; every row with that type changes.
        return "UPDATE LocationActivity SET isChecked=? WHERE type=?"
    }
}
