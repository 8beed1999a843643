/*
 * Binds a Datapoint's five fields into an insert that skips rows conflicting with an existing
 * constraint, such as a repeated rowid, instead of raising an error.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class DatapointInsertionAdapter(database: RoomDatabase): EntityInsertionAdapter<Datapoint>(database) {
    protected override fun createQuery()
            = "INSERT OR IGNORE INTO `Datapoint` (`rowid`,`name`,`secondString`,`type`,`isChecked`) VALUES (?,?,?,?,?)"

    /**
     * Indices 1 to 5 match the column list in createQuery; either string may be null and is then
     * bound as SQL NULL.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: Datapoint) {
        statement.bindLong(1, entity.rowid.toLong())
        val _tmpName = entity.name
        if (_tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpName)
        }
        val _tmpSecondString = entity.secondString
        if (_tmpSecondString == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpSecondString)
        }
        statement.bindLong(4, entity.type.toLong())
        // SQLite has no boolean type, so isChecked is stored as 1 or 0.
        val _tmp = if (entity.isChecked) 1 else 0
        statement.bindLong(5, _tmp.toLong())
    }
}
