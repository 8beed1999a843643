/*
 * Holds a reusable UPDATE that writes name and level together to the one SideQuest row whose rowid
 * matches.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateSideQuestNameLevelByRowid(
  __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
  /**
   * Bind name, level, then rowid, matching placeholders 1 to 3.
   */
  override fun createQuery(): String = "UPDATE SideQuest SET name=?, level=? WHERE rowid=?"
}
