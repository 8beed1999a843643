/*
 * Reads the rowids a statement returns into a list. The cursor is closed and the statement
 * released once the list is built, or when a read fails.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper
import java.util.concurrent.Callable

/**
 * Maps every row to a BackupRestoreUpdateHelper holding only its rowid. A query with no rows gives
 * an empty list.
 */
class CheckedCollectiblesQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<ArrayList<BackupRestoreUpdateHelper>> {
    override fun call(): ArrayList<BackupRestoreUpdateHelper> {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          // The cursor's row count is used as the initial capacity, so the list needs no growing
          // while rows are added.
          val _result = ArrayList<BackupRestoreUpdateHelper>(_cursor.count)
          // moveToNext starts before the first row, so this loop visits every row exactly once and
          // is skipped entirely on an empty cursor.
          while (_cursor.moveToNext()) {
            val _item: BackupRestoreUpdateHelper
            val rowid: Int
            // Column 0 must hold the rowid, and any further columns are ignored.
            rowid = _cursor.getInt(0)
            _item = BackupRestoreUpdateHelper(rowid)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing hands the statement back to Room, so each instance supports a single call.
          query.release()
        }
    }
}
