/*
 * Reusable Room statement that rewrites one FrozenWildsQuest row's name, type and level, bound at
 * indexes 1 to 3, and matches the row by the rowid at index 4.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateFrozenWildsQuestNameTypeLevelByRowid(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE FrozenWildsQuest SET name=?, type=?, level=? WHERE rowid=?"
}
