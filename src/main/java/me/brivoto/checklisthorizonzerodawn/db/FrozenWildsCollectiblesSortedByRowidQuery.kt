/*
 * Reads every row of a query into an ArrayList of BaseOne and returns it typed as Any, so callers
 * must cast it to use the list. Each run of call() opens and closes its own cursor, so runs do not
 * share cursor state.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import java.util.concurrent.Callable

/**
 * Each row becomes a BaseOne from columns 0 rowid, 1 name, 2 isChecked, 3 level.
 */
class FrozenWildsCollectiblesSortedByRowidQuery(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  override fun call(): Any {
    val __cursor = DBUtil.query(dao.__db, query, false)
    try {
      // Capacity matches the row count. An empty result leaves the loop unrun and returns an empty
      // list.
      val __result = ArrayList<BaseOne>(__cursor.count)
      while (__cursor.moveToNext()) {
        val item: BaseOne
        val _tmpRowid: Int
        _tmpRowid = __cursor.getInt(0)
        val _tmpName: String?
        if (__cursor.isNull(1)) {
          _tmpName = null
        } else {
          _tmpName = __cursor.getString(1)
        }
        val _tmpIsChecked: Boolean
        val _tmp_1: Int
        _tmp_1 = __cursor.getInt(2)
        // Zero is unchecked; any other value, e.g. 1 or 2, is checked.
        _tmpIsChecked = _tmp_1 != 0
        val _tmpLevel: Int
        _tmpLevel = __cursor.getInt(3)
        // level is passed second and name third, so the argument order differs from the column
        // order.
        item = BaseOne(_tmpRowid,_tmpLevel,_tmpName,_tmpIsChecked)
        __result.add(item)
      }
      return __result
    } finally {
      __cursor.close()
    }
  }

  /**
   * Query release waits for finalization, not each call.
   */
  protected fun finalize() {
    query.release()
  }
}
