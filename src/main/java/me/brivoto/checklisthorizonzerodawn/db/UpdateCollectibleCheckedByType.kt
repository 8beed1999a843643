/*
 * Reusable Room statement that sets the checked flag on every Collectible row of one type: index 1
 * binds the flag, index 2 the type.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateCollectibleCheckedByType(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE Collectible SET isChecked=? WHERE type=?"
}
