package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Returns every matching row as an Errand, reading columns by name.
 */
class ZeroDawnDao_Impl170(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  override fun call(): Any {
    val __cursor = dao.__db.query(query)
    try {
      // A missing column throws here, before any row is mapped.
      val _cursorIndexOfRowid = androidx.room.util.getColumnIndexOrThrow(__cursor,
          "rowid")
      val _cursorIndexOfName = __cursor.getColumnIndexOrThrow("name")
      val _cursorIndexOfLevel = __cursor.getColumnIndexOrThrow("level")
      val _cursorIndexOfIsChecked = androidx.room.util.getColumnIndexOrThrow(__cursor,
          "isChecked")
      // Sized from the row count; no rows gives an empty list, never null.
      val __result = ArrayList<Errand>(__cursor.count)
      while (__cursor.moveToNext()) {
        val item: Errand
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
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = __cursor.getInt(_cursorIndexOfIsChecked)
        // Any nonzero value, e.g. 2, reads as checked.
        _tmpIsChecked = _tmp != 0
        item = Errand(_tmpRowid,_tmpLevel,_tmpName,_tmpIsChecked)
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
