/*
 * Runs a Room query once and maps its first row into an Errand built from rowid, level, name and
 * isChecked, or returns null when there is no row. The result is typed as Any?, so callers must
 * cast it.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Loads at most one Errand, finding columns by name rather than position.
 */
class ErrandByIdQuery(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  override fun call(): Any? {
    val __cursor = DBUtil.query(dao.__db, query, false)
    try {
      // Throws before any row is read if the result lacks one of these columns.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(__cursor,
          "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(__cursor, "name")
      val _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(__cursor, "level")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(__cursor,
          "isChecked")
      val _result: Errand?
      if (__cursor.moveToFirst()) {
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
        // A stored 0 gives false, and 1 or any other nonzero value gives true.
        _tmpIsChecked = _tmp != 0
        // Level is passed before name in the constructor.
        _result = Errand(_tmpRowid,_tmpLevel,_tmpName!!,_tmpIsChecked)
      } else {
        _result = null
      }
      return _result
    } finally {
      __cursor.close()
      // The query is released after this one run.
      query.release()
    }
  }
}
