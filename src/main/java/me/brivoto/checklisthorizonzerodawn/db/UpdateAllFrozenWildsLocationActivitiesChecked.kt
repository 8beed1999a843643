/*
 * Reusable Room statement that sets the one checked value bound at index 1 on every
 * FrozenWildsLocationActivity row, since it has no WHERE clause.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateAllFrozenWildsLocationActivitiesChecked(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE FrozenWildsLocationActivity SET isChecked=?"
}
