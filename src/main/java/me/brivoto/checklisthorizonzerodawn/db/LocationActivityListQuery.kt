/*
 * Loads every LocationActivity that a bound Room query returns. call finds the column indexes by
 * name before reading any row, then builds one entity per row. In finally it closes the cursor and
 * releases the query, so each instance supports one call. The list is returned as Any to fit
 * Callable<Any>.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Returns all matching rows as LocationActivity, with columns located by name.
 */
class LocationActivityListQuery(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  override fun call(): Any {
    val __cursor = DBUtil.query(dao.__db, query, false)
    try {
      // A missing column throws here, before any row is read.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(__cursor,
          "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(__cursor, "name")
      val _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(__cursor, "level")
      val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(__cursor, "type")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(__cursor,
          "isChecked")
      // Capacity comes from the row count; an empty result yields an empty list.
      val __result = ArrayList<LocationActivity>(__cursor.count)
      // moveToNext begins before the first row, so the loop visits every row, or none when the
      // result is empty.
      while (__cursor.moveToNext()) {
        val item: LocationActivity
        val _tmpRowid: Int
        // Each row reads all five columns through the indexes found once above.
        _tmpRowid = __cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String?
        if (__cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          // A NULL name stays null here, but the !! below throws on it and stops the whole list.
          _tmpName = __cursor.getString(_cursorIndexOfName)
        }
        val _tmpLevel: Int
        _tmpLevel = __cursor.getInt(_cursorIndexOfLevel)
        val _tmpType: Int
        _tmpType = __cursor.getInt(_cursorIndexOfType)
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = __cursor.getInt(_cursorIndexOfIsChecked)
        // Nonzero, e.g. 2, means checked.
        _tmpIsChecked = _tmp != 0
        // Name comes before level here, the reverse of Errand and BaseOne.
        item = LocationActivity(_tmpRowid,_tmpName!!,_tmpLevel,_tmpType,_tmpIsChecked)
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
