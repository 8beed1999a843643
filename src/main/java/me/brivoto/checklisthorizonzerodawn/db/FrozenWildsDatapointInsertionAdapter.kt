/*
 * Writes FrozenWildsDatapoint rows through Room's insertion adapter. createQuery supplies the
 * statement, and bind fills its five placeholders in column order, so a change to either one must
 * be matched in the other.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class FrozenWildsDatapointInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<FrozenWildsDatapoint>(database) {
  /**
   * With OR IGNORE, an insert that clashes with an existing key is skipped rather than failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `FrozenWildsDatapoint` (`rowid`,`name`,`secondString`,`type`,`isChecked`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: FrozenWildsDatapoint) {
    statement.bindLong(1, entity.rowid.toLong())
    val name = entity.name
    // A null name is stored as SQL NULL, not as text.
    if (name == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, name)
    }
    val secondString = entity.secondString
    if (secondString == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, secondString)
    }
    statement.bindLong(4, entity.type.toLong())
    // SQLite has no boolean type, so true becomes 1 and false becomes 0.
    statement.bindLong(5, if (entity.isChecked) 1L else 0L)
  }
}
