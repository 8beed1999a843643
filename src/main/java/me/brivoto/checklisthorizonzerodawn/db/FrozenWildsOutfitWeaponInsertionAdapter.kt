/*
 * Writes FrozenWildsOutfitWeapon rows through Room. bind fills the placeholders of the createQuery
 * statement by 1-based position, which must follow its column list.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class FrozenWildsOutfitWeaponInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<FrozenWildsOutfitWeapon>(database) {
  /**
   * An insert whose key already exists is skipped quietly.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `FrozenWildsOutfitWeapon` (`rowid`,`name`,`type`,`dlc`,`isChecked`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: FrozenWildsOutfitWeapon) {
    statement.bindLong(1, entity.rowid.toLong())
    val name = entity.name
    if (name == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, name)
    }
    statement.bindLong(3, entity.type.toLong())
    // dlc is bound as an integer like type.
    statement.bindLong(4, entity.dlc.toLong())
    statement.bindLong(5, if (entity.isChecked) 1L else 0L)
  }
}
