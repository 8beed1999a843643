/*
 * Reusable Room statement that rewrites one Machine row's name and secondString, bound at indexes
 * 1 and 2, and matches the row by the rowid at index 3.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateMachineNameSecondStringByRowid(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE Machine SET name=?, secondString=? WHERE rowid=?"
}
