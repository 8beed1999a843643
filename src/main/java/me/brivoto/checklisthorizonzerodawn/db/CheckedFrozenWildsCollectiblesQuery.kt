/*
 * Reads the integer in column 0 of each row a statement returns into a list of
 * BackupRestoreUpdateHelper, in cursor order. It then closes the cursor and releases the
 * statement, even when reading fails.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper

internal class CheckedFrozenWildsCollectiblesQuery(private val dao: ZeroDawnDao_Impl, private val _statement: RoomSQLiteQuery) : Callable<MutableList<BackupRestoreUpdateHelper>> {
  override fun call(): MutableList<BackupRestoreUpdateHelper> {
    // Nothing here binds arguments, so the statement must be fully bound before call runs it.
    val _cursor = DBUtil.query(dao.__db, _statement, false)
    try {
      // No rows gives an empty list.
      val _result = ArrayList<BackupRestoreUpdateHelper>(_cursor.count)
      while(_cursor.moveToNext()) {
        val _item: BackupRestoreUpdateHelper
        val _tmpQuestID: Int
        // Only column 0 is read, by position, and any further columns are ignored.
        _tmpQuestID = _cursor.getInt(0)
        _item = BackupRestoreUpdateHelper(_tmpQuestID)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // One-shot, because the statement is released after the single run.
      _statement.release()
    }
  }
}
