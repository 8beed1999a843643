/*
 * Tells Room's insertion adapter how to write an Achievement. createQuery gives the SQL with seven
 * placeholders, and bind fills them from one entity, in column order, before each insert runs.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("CanBeParameter", "RedundantSuppression")
class AchievementInsertionAdapter(
    __db: RoomDatabase
) : EntityInsertionAdapter<Achievement>(__db) {
    /**
     * OR IGNORE leaves an existing row with the same rowid untouched, including its checked state.
     */
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `Achievement` (`rowid`,`name`,`secondString`,`type`,`dlc`,`isSecret`,`isChecked`) VALUES (?,?,?,?,?,?,?)"

    /**
     * Every placeholder is bound on each call, nulls included, so no value from an earlier entity
     * carries over when the statement is bound again.
     */
    public override fun bind(statement: SupportSQLiteStatement, `entity`: Achievement) {
        // Bind indices are 1-based and mirror the column list, with rowid first.
        statement.bindLong(1, entity.rowid.toLong())
        // A null name or secondString is stored as SQL NULL; bindString is used only for non-null
        // text.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpName)
        }
        val _tmpSecondString: String? = entity.secondString
        if (_tmpSecondString == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpSecondString)
        }
        // type and dlc are Ints widened to Long, because integers are bound through bindLong.
        statement.bindLong(4, entity.type.toLong())
        statement.bindLong(5, entity.dlc.toLong())
        // SQLite has no boolean type, so isSecret and isChecked are stored as 1 or 0.
        val _tmp: Int = if (entity.isSecret) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isChecked) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
    }
}
