/*
 * Turns a SideQuest into one insert statement for Room. EntityInsertionAdapter compiles the SQL
 * from createQuery and calls bind for each entity, which fills slots 1 to 4 in the column order
 * that SQL lists.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class SideQuestInsertionAdapter(
  __db: RoomDatabase
) : EntityInsertionAdapter<SideQuest>(__db) {
  /**
   * OR IGNORE skips a row that breaks a constraint, such as an existing rowid, without an error.
   */
  override fun createQuery(): String = "INSERT OR IGNORE INTO `SideQuest` (`rowid`,`name`,`level`,`isChecked`) VALUES (?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: SideQuest) {
    statement.bindLong(1, entity.rowid.toLong())
    // A null name is bound as SQL NULL, so slot 2 is always set.
    if (entity.name == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.name)
    }
    statement.bindLong(3, entity.level.toLong())
    // The flag is stored as 1 or 0.
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(4, _tmp.toLong())
  }
}
