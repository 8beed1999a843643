/*
 * Reads every row of a query into an ArrayList of BaseOne and returns it as Any, so callers cast
 * it to a list. Each call() owns one cursor, opened at the start and closed in finally even when a
 * read throws.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import java.util.concurrent.Callable

/**
 * Maps rows by position: rowid, name, isChecked, level; reordering the selected columns would
 * assign the wrong fields.
 */
class FrozenWildsLocationActivitiesByNameQuery(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  override fun call(): Any {
    val __cursor = DBUtil.query(dao.__db, query, false)
    try {
      // No rows yields an empty list.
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
        // 0 becomes false, and any other integer, such as 1, becomes true.
        _tmpIsChecked = _tmp_1 != 0
        val _tmpLevel: Int
        _tmpLevel = __cursor.getInt(3)
        // level is passed before name, so BaseOne's argument order differs from the column order.
        item = BaseOne(_tmpRowid,_tmpLevel,_tmpName,_tmpIsChecked)
        __result.add(item)
      }
      return __result
    } finally {
      __cursor.close()
    }
  }

  /**
   * The query stays bound until finalization so call() can run more than once.
   */
  protected fun finalize() {
    query.release()
  }
}
