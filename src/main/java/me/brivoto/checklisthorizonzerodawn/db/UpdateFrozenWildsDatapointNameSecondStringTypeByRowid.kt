/*
 * Reusable Room statement that rewrites one FrozenWildsDatapoint row's name, secondString and
 * type, bound at indexes 1 to 3, and matches the row by the rowid at index 4.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateFrozenWildsDatapointNameSecondStringTypeByRowid(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String =
        "UPDATE FrozenWildsDatapoint SET name=?, secondString=?, type=? WHERE rowid=?"
}
