/*
 * Runs a bound Room query and turns its first row into a LocationActivity, or returns null when
 * there is no row. call finds the five column indexes by name and reads only the first row. In
 * finally it closes the cursor and releases the query, so an instance supports a single call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Loads at most one LocationActivity, locating columns by name, so selected column order does not
 * matter.
 */
class LocationActivityByIdQuery(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  /**
   * The Callable<Any> signature is widened here to Any?, and the result is either a
   * LocationActivity or null.
   */
  override fun call(): Any? {
    val __cursor = DBUtil.query(dao.__db, query, false)
    try {
      // Throws if any of the five columns is absent from the result.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(__cursor,
          "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(__cursor, "name")
      val _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(__cursor, "level")
      val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(__cursor, "type")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(__cursor,
          "isChecked")
      // Stays null when moveToFirst finds no row. Any rows after the first are ignored.
      val _result: LocationActivity?
      if (__cursor.moveToFirst()) {
        val _tmpRowid: Int
        _tmpRowid = __cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String?
        if (__cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          // A NULL name leaves _tmpName null, and the !! below then throws, so a stored name is
          // required.
          _tmpName = __cursor.getString(_cursorIndexOfName)
        }
        val _tmpLevel: Int
        _tmpLevel = __cursor.getInt(_cursorIndexOfLevel)
        val _tmpType: Int
        _tmpType = __cursor.getInt(_cursorIndexOfType)
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = __cursor.getInt(_cursorIndexOfIsChecked)
        // Any nonzero value means checked, so 1 gives true and 0 gives false.
        _tmpIsChecked = _tmp != 0
        // This constructor takes name before level, then type.
        _result = LocationActivity(_tmpRowid,_tmpName!!,_tmpLevel,_tmpType,_tmpIsChecked)
      } else {
        _result = null
      }
      return _result
    } finally {
      __cursor.close()
      // Released after one run.
      query.release()
    }
  }
}
