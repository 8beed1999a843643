/*
 * Holds a reusable UPDATE that changes isChecked on at most one SideQuest row, since rowid is
 * unique.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateSideQuestCheckedByRowid(
  __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
  /**
   * Placeholder 1 is isChecked and placeholder 2 is the rowid.
   */
  override fun createQuery(): String = "UPDATE SideQuest SET isChecked=? WHERE rowid=?"
}
