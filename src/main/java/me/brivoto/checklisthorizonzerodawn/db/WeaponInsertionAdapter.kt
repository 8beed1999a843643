/*
 * Turns a Weapon into one row of an insert that Room's EntityInsertionAdapter compiles once and
 * reuses. createQuery fixes the column order, and bind fills the four placeholders in that same
 * order.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class WeaponInsertionAdapter(
    __db: RoomDatabase
) : EntityInsertionAdapter<Weapon>(__db) {
    /**
     * OR IGNORE skips rows whose rowid already exists instead of overwriting them.
     */
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `Weapon` (`rowid`,`name`,`dlc`,`isChecked`) VALUES (?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, `entity`: Weapon) {
        statement.bindLong(1, entity.rowid.toLong())
        val _tmpName: String? = entity.name
        // bindString takes a non-null String, so a null name is bound as SQL NULL instead.
        if (_tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpName)
        }
        // dlc is bound as a long at position 3, which matches the third column listed in
        // createQuery.
        statement.bindLong(3, entity.dlc.toLong())
        // isChecked is written as 1 or 0, at column position 4.
        val _tmp: Int = if (entity.isChecked) 1 else 0
        statement.bindLong(4, _tmp.toLong())
    }
}
