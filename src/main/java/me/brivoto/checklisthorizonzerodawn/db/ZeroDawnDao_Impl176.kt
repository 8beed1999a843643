package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Loads at most one LocationActivity, locating columns by name, so selected column order does not
 * matter.
 */
class ZeroDawnDao_Impl176(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  override fun call(): Any? {
    val __cursor = dao.__db.query(query)
    try {
      // Throws if any of the five columns is absent from the result.
      val _cursorIndexOfRowid = androidx.room.util.getColumnIndexOrThrow(__cursor,
          "rowid")
      val _cursorIndexOfName = __cursor.getColumnIndexOrThrow("name")
      val _cursorIndexOfLevel = __cursor.getColumnIndexOrThrow("level")
      val _cursorIndexOfType = __cursor.getColumnIndexOrThrow("type")
      val _cursorIndexOfIsChecked = androidx.room.util.getColumnIndexOrThrow(__cursor,
          "isChecked")
      val _result: LocationActivity?
      if (__cursor.moveToFirst()) {
        val _tmpRowid: Int
        _tmpRowid = __cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String
        if (__cursor.isNull(_cursorIndexOfName)) {
          _tmpName = ""
        } else {
          _tmpName = __cursor.getString(_cursorIndexOfName)
        }
        val _tmpLevel: Int
        _tmpLevel = __cursor.getInt(_cursorIndexOfLevel)
        val _tmpType: Int
        _tmpType = __cursor.getInt(_cursorIndexOfType)
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = __cursor.getInt(_cursorIndexOfIsChecked)
        _tmpIsChecked = _tmp != 0
        // This constructor takes name before level, then type.
        _result = LocationActivity(_tmpRowid,_tmpName,_tmpLevel,_tmpType,_tmpIsChecked)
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
