/*
 * Reusable Room statement that sets one FrozenWildsQuest row's checked flag: index 1 binds the
 * flag, index 2 the rowid.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateFrozenWildsQuestCheckedByRowid(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE FrozenWildsQuest SET isChecked=? WHERE rowid=?"
}
