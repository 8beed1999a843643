/*
 * Holds one reusable UPDATE for Achievement rows. SharedSQLiteStatement compiles the SQL from
 * createQuery and hands the statement out through acquire and release.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateAchievementByRowid(database: RoomDatabase): SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        // Six placeholders: the five SET values in order, then rowid last.
        return "UPDATE Achievement SET name=?, secondString=?, type=?, dlc=?, isSecret=? WHERE rowid=?"
    }
}
