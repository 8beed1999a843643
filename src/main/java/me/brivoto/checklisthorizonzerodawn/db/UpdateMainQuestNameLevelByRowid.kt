/*
 * Holds a reusable UPDATE that rewrites both name and level of the one MainQuest row with the
 * matching rowid.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateMainQuestNameLevelByRowid(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  override fun createQuery(): String {
    val _query: String
    // Arguments bind by position: name, level, then the rowid to match.
    _query = "UPDATE MainQuest SET name=?, level=? WHERE rowid=?"
    return _query
  }
}
