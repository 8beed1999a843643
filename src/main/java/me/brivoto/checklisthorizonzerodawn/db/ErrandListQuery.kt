/*
 * Maps all rows of a single-use Room query into Errand objects. Column indexes are resolved once
 * before the loop, and each row's rowid, level, name and isChecked build one Errand. The list
 * comes back typed as Any, so callers must cast it.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Returns every matching row as an Errand, reading columns by name.
 */
class ErrandListQuery(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  override fun call(): Any {
    val __cursor = DBUtil.query(dao.__db, query, false)
    try {
      // A missing column throws here, before any row is mapped.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(__cursor,
          "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(__cursor, "name")
      val _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(__cursor, "level")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(__cursor,
          "isChecked")
      // Sized from the row count; no rows gives an empty list, never null.
      val __result = ArrayList<Errand>(__cursor.count)
      while (__cursor.moveToNext()) {
        val item: Errand
        val _tmpRowid: Int
        _tmpRowid = __cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String?
        if (__cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = __cursor.getString(_cursorIndexOfName)
        }
        val _tmpLevel: Int
        _tmpLevel = __cursor.getInt(_cursorIndexOfLevel)
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = __cursor.getInt(_cursorIndexOfIsChecked)
        // Any nonzero value, e.g. 2, reads as checked.
        _tmpIsChecked = _tmp != 0
        // The constructor order is rowid, level, name, isChecked, which is not the order the
        // indexes were fetched in.
        item = Errand(_tmpRowid,_tmpLevel,_tmpName!!,_tmpIsChecked)
        __result.add(item)
      }
      return __result
    } finally {
      __cursor.close()
      // Released after one run.
      query.release()
    }
  }
}
