/*
 * Fetches at most one Collectible. Column positions are resolved by name first, then only the
 * first cursor row is mapped. The cursor and statement are freed in finally whether a row was
 * found, none was found, or an exception escaped.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class CollectibleByIdQuery(private val dao: ZeroDawnDao_Impl, private val _statement: RoomSQLiteQuery) : Callable<Collectible?> {
  override fun call(): Collectible? {
    val _cursor = DBUtil.query(dao.__db, _statement, false)
    try {
      // A missing column throws here, before the first row is examined.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
      val _result: Collectible?
      if(_cursor.moveToFirst()) {
        val _tmpRowid: Int
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpType: Int
        _tmpType = _cursor.getInt(_cursorIndexOfType)
        val _tmpIsChecked: Boolean
        // Any nonzero value reads as true, so 2 gives true.
        _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0
        // Type goes second, ahead of name, unlike the column order.
        _result = Collectible(_tmpRowid,_tmpType,_tmpName!!,_tmpIsChecked)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Released after this single run, so the callable cannot be reused.
      _statement.release()
    }
  }
}
