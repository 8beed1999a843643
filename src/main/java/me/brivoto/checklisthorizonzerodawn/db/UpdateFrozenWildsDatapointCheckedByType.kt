/*
 * Holds a reusable UPDATE that sets isChecked on every FrozenWildsDatapoint row with a matching
 * type, so one execution can change many rows.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateFrozenWildsDatapointCheckedByType(database: RoomDatabase): SharedSQLiteStatement(database) {
    /**
     * Parameter 1 is the checked flag and parameter 2 the type to match.
     */
    protected override fun createQuery() = "UPDATE FrozenWildsDatapoint SET isChecked=? WHERE type=?"
}
