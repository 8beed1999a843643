/*
 * Reusable Room statement that rewrites one Datapoint row's name, secondString and type, bound at
 * indexes 1 to 3, and matches the row by the rowid at index 4.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateDatapointNameSecondStringTypeByRowid(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String =
        "UPDATE Datapoint SET name=?, secondString=?, type=? WHERE rowid=?"
}
