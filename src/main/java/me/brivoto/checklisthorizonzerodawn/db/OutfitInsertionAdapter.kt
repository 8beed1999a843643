/*
 * Binds an Outfit's rowid, name, dlc and isChecked into an insert that skips rows conflicting with
 * an existing constraint instead of failing.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class OutfitInsertionAdapter(database: RoomDatabase): EntityInsertionAdapter<Outfit>(database) {
    protected override fun createQuery()
            = "INSERT OR IGNORE INTO `Outfit` (`rowid`,`name`,`dlc`,`isChecked`) VALUES (?,?,?,?)"

    /**
     * Indices follow the column order in createQuery; e.g. rowid 3, null name, dlc 1, unchecked
     * binds 3, NULL, 1, 0.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: Outfit) {
        statement.bindLong(1, entity.rowid.toLong())
        val _tmpName = entity.name
        if (_tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpName)
        }
        statement.bindLong(3, entity.dlc.toLong())
        val _tmp = if (entity.isChecked) 1 else 0
        statement.bindLong(4, _tmp.toLong())
    }
}
