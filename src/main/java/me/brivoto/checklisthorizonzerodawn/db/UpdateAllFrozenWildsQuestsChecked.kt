/*
 * Reusable Room statement that sets the one checked value bound at index 1 on every
 * FrozenWildsQuest row, since it has no WHERE clause.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateAllFrozenWildsQuestsChecked(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE FrozenWildsQuest SET isChecked=?"
}
