/*
 * Reusable Room statement that rewrites one Weapon row's name and dlc, bound at indexes 1 and 2,
 * and matches the row by the rowid at index 3.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class UpdateWeaponNameDlcByRowid(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE Weapon SET name=?, dlc=? WHERE rowid=?"
}
