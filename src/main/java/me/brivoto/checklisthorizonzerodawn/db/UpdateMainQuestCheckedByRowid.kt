/*
 * Holds a reusable UPDATE that marks one MainQuest row, found by its unique rowid, as checked or
 * unchecked.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateMainQuestCheckedByRowid(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  override fun createQuery(): String {
    val _query: String
    // Binds by position: isChecked first, then the rowid to update.
    _query = "UPDATE MainQuest SET isChecked=? WHERE rowid=?"
    return _query
  }
}
