/*
 * Reusable Room statement that sets the checked flag on every FrozenWildsOutfitWeapon row of one
 * type: index 1 binds the flag, index 2 the type.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateFrozenWildsOutfitWeaponCheckedByType(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE FrozenWildsOutfitWeapon SET isChecked=? WHERE type=?"
}
