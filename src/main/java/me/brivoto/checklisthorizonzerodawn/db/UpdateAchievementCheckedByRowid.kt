/*
 * Reusable Room statement that sets one Achievement row's checked flag: index 1 binds the flag,
 * index 2 the rowid.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateAchievementCheckedByRowid(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE Achievement SET isChecked=? WHERE rowid=?"
}
