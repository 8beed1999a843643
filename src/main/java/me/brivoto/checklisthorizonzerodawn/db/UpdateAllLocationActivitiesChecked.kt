/*
 * Gives Room the SQL for a shared statement that the dao compiles once and binds with one checked
 * flag for location activities.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateAllLocationActivitiesChecked(database: RoomDatabase): SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        // With no WHERE clause, the single placeholder sets isChecked on every row.
        return "UPDATE LocationActivity SET isChecked=?"
    }
}
