/*
 * Turns a FrozenWildsMachine into one row of an insert that Room runs, binding its rowid, name and
 * checked flag in column order.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class FrozenWildsMachineInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<FrozenWildsMachine>(database) {
    @Override
    public override fun createQuery(): String {
        // OR IGNORE skips a row whose key already exists instead of failing.
        return "INSERT OR IGNORE INTO `FrozenWildsMachine` (`rowid`,`name`,`isChecked`) VALUES (?,?,?)"
    }

    @Override
    public override fun bind(
        statement: SupportSQLiteStatement,
        entity: FrozenWildsMachine
    ) {
        statement.bindLong(1, entity.rowid.toLong())
        val name = entity.name
        // A null name is stored as SQL NULL.
        if (name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, name)
        }
        val _tmp: Int
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = if (entity.isChecked) 1 else 0
        statement.bindLong(3, _tmp.toLong())
    }
}
