/*
 * Gives Room's EntityInsertionAdapter the SQL and the binding it uses to insert LocationActivity
 * rows. createQuery names five columns, and bind fills each placeholder from one entity in that
 * same order.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class LocationActivityInsertionAdapter(
    __db: RoomDatabase
) : EntityInsertionAdapter<LocationActivity>(__db) {
    /**
     * OR IGNORE skips a row whose rowid already exists, so re-inserting keeps the stored
     * isChecked.
     */
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `LocationActivity` (`rowid`,`name`,`level`,`type`,`isChecked`) VALUES (?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, `entity`: LocationActivity) {
        // Indices are 1-based and must follow the column order in createQuery.
        statement.bindLong(1, entity.rowid.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpName)
        }
        // Slot 3 is level and slot 4 is type, matching the column list. Swapping them would store
        // each value in the other's column.
        statement.bindLong(3, entity.level.toLong())
        statement.bindLong(4, entity.type.toLong())
        // isChecked is stored as 1 or 0, and the read queries treat any nonzero value as checked.
        val _tmp: Int = if (entity.isChecked) 1 else 0
        statement.bindLong(5, _tmp.toLong())
    }
}
