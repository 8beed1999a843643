/*
 * Binds an Errand into an INSERT OR IGNORE statement for Room's insertion adapter, so a row that
 * hits a constraint conflict, such as an existing rowid, is skipped rather than raising an error.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class ErrandInsertionAdapter(database: RoomDatabase): EntityInsertionAdapter<Errand>(database) {

    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `Errand` (`rowid`,`name`,`level`,`isChecked`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Errand) {
        statement.bindLong(1, entity.rowid.toLong())

        val _tmpName = entity.name
        if (_tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpName)
        }

        statement.bindLong(3, entity.level.toLong())

        // SQLite has no boolean type, so isChecked is stored as 1 or 0.
        val _tmp: Int = if (entity.isChecked) 1 else 0
        statement.bindLong(4, _tmp.toLong())

    }
}
