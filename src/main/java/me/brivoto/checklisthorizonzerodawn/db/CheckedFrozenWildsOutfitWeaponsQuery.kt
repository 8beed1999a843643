/*
 * Turns the rows of one statement into BackupRestoreUpdateHelper values built from column 0,
 * keeping cursor order. The cursor and statement are freed in a finally block whether or not
 * reading succeeds.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper

internal class CheckedFrozenWildsOutfitWeaponsQuery(private val dao: ZeroDawnDao_Impl, private val _statement: RoomSQLiteQuery) : Callable<MutableList<BackupRestoreUpdateHelper>> {
  override fun call(): MutableList<BackupRestoreUpdateHelper> {
    val _cursor = DBUtil.query(dao.__db, _statement, false)
    try {
      // An empty cursor returns an empty list.
      val _result = ArrayList<BackupRestoreUpdateHelper>(_cursor.count)
      // For example, a cursor whose column 0 holds 3 and then 9 yields helpers for 3 and then 9.
      while(_cursor.moveToNext()) {
        val _item: BackupRestoreUpdateHelper
        val _tmpCollectibleID: Int
        // The value is read from column 0 by position, and other columns are ignored.
        _tmpCollectibleID = _cursor.getInt(0)
        _item = BackupRestoreUpdateHelper(_tmpCollectibleID)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // The statement is released after one run, so this instance is single-use.
      _statement.release()
    }
  }
}
