/*
 * Reusable Room statement that sets the one checked value bound at index 1 on every Datapoint row,
 * since it has no WHERE clause.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateAllDatapointsChecked(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE Datapoint SET isChecked=?"
}
