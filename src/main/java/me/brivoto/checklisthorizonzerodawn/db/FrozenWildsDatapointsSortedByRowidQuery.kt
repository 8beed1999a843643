/*
 * Maps every row of a query to a BaseTwo and returns the list in cursor order. Each call() reads
 * five columns by position, keeps NULL name and desc values as null, turns the integer at column 3
 * into a Boolean, and closes its cursor in finally.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.BaseTwo

/**
 * Released only in finalize, so the query can rerun.
 */
internal class FrozenWildsDatapointsSortedByRowidQuery(private val dao: ZeroDawnDao_Impl, private val _statement: RoomSQLiteQuery) : Callable<MutableList<BaseTwo>> {
  override fun call(): MutableList<BaseTwo> {
    val _cursor = DBUtil.query(dao.__db, _statement, false)
    try {
      // The list is sized to the row count, and no rows returns an empty list.
      val _result = ArrayList<BaseTwo>(_cursor.count)
      while(_cursor.moveToNext()) {
        val _item: BaseTwo
        val _tmpId: Int
        // Positional reads need the columns in the order id, name, desc, isChecked, platform id.
        _tmpId = _cursor.getInt(0)
        val _tmpName: String?
        if (_cursor.isNull(1)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(1)
        }
        // desc gets the same NULL handling as name, so either one may be null in the resulting
        // BaseTwo.
        val _tmpDesc: String?
        if (_cursor.isNull(2)) {
          _tmpDesc = null
        } else {
          _tmpDesc = _cursor.getString(2)
        }
        val _tmpIsChecked: Boolean
        // Nonzero means checked: 0 is false and 1 is true.
        _tmpIsChecked = _cursor.getInt(3) != 0
        val _tmpCollectiblePlatformId: Int
        _tmpCollectiblePlatformId = _cursor.getInt(4)
        // Platform id is passed second, before name and desc.
        _item = BaseTwo(_tmpId,_tmpCollectiblePlatformId,_tmpName,_tmpDesc,_tmpIsChecked)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  protected fun finalize() {
    _statement.release()
  }
}
