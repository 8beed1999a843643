/*
 * Maps every row of a Room query into a BaseOne made of rowid, level, name and isChecked, all read
 * by column position. call closes its cursor each time but keeps the query, which finalize
 * releases, so the same instance can run call repeatedly.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne

internal class CollectiblesByRowidQuery(
  private val dao: ZeroDawnDao_Impl,
  private val query: RoomSQLiteQuery,
) : Callable<List<BaseOne>> {
  override fun call(): List<BaseOne> {
    val _cursor = DBUtil.query(dao.__db, query, false)
    try {
      // Presized to the row count; a query with no rows gives an empty list, never null.
      val _result = ArrayList<BaseOne>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: BaseOne
        val _tmpRowId: Int
        // Positional reads require the SELECT to return rowid, name, isChecked and level in that
        // order.
        _tmpRowId = _cursor.getInt(0)
        val _tmpName: String?
        if (_cursor.isNull(1)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(1)
        }
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(2)
        // isChecked is stored as an integer: 0 is false and any other value, such as 1, is true.
        _tmpIsChecked = _tmp != 0
        val _tmpLevel: Int
        _tmpLevel = _cursor.getInt(3)
        // level is passed before name, unlike the cursor layout.
        _item = BaseOne(_tmpRowId,_tmpLevel,_tmpName,_tmpIsChecked)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  protected fun finalize() {
    // Runs only at finalization, so repeated calls reuse the same query.
    query.release()
  }
}
