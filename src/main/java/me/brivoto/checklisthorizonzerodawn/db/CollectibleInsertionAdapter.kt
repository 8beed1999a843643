/*
 * Binds a Collectible's four fields into a Room insert statement that skips a row conflicting with
 * an existing constraint, such as a repeated rowid, instead of failing.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class CollectibleInsertionAdapter(database: RoomDatabase): EntityInsertionAdapter<Collectible>(database)
        {
    protected override fun createQuery()
            = "INSERT OR IGNORE INTO `Collectible` (`rowid`,`name`,`type`,`isChecked`) VALUES (?,?,?,?)"

    /**
     * Placeholders are 1-based and follow the column order in createQuery; e.g. rowid 5, null
     * name, type 2, checked binds 5, NULL, 2, 1.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: Collectible) {
        statement.bindLong(1, entity.rowid.toLong())
        val _tmpName = entity.name
        if (_tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpName)
        }
        statement.bindLong(3, entity.type.toLong())
        val _tmp = if (entity.isChecked) 1 else 0
        statement.bindLong(4, _tmp.toLong())
    }
}
