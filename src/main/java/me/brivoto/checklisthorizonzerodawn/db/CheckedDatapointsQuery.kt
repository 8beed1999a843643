/*
 * Runs one statement and collects the rowid of each returned row into a list, in cursor order; the
 * cursor is closed and the statement released in a finally block.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper
import java.util.concurrent.Callable

/**
 * Turns each row into a BackupRestoreUpdateHelper carrying only its rowid. No rows gives an empty
 * list.
 */
class CheckedDatapointsQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<ArrayList<BackupRestoreUpdateHelper>> {
    override fun call(): ArrayList<BackupRestoreUpdateHelper> {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          val _result = ArrayList<BackupRestoreUpdateHelper>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: BackupRestoreUpdateHelper
            val rowid: Int
            // The rowid must be in column 0, and other columns are not read.
            rowid = _cursor.getInt(0)
            _item = BackupRestoreUpdateHelper(rowid)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
    }
}
