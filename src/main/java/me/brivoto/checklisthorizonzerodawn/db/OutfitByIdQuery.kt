/*
 * Looks up at most one Outfit through a bound Room query. call runs the statement on the DAO's
 * database and finds the four columns by name. It builds an Outfit from the first row if there is
 * one, and returns null otherwise. The cursor and the statement are both freed at the end, so each
 * instance is used once.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class OutfitByIdQuery(private val dao: ZeroDawnDao_Impl, private val _statement: RoomSQLiteQuery) : Callable<Outfit?> {
  override fun call(): Outfit? {
    val _cursor = DBUtil.query(dao.__db, _statement, false)
    try {
      // Lookups by name throw if a column is missing, before any row is read.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDlc = CursorUtil.getColumnIndexOrThrow(_cursor, "dlc")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
      val _result: Outfit?
      if(_cursor.moveToFirst()) {
        val _tmpRowid: Int
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpDlc: Int
        _tmpDlc = _cursor.getInt(_cursorIndexOfDlc)
        val _tmpIsChecked: Boolean
        // Any nonzero integer counts as checked, so 2 gives true.
        _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0
        // The constructor takes rowid, dlc, name and isChecked, an order unlike the column lookups
        // above.
        _result = Outfit(_tmpRowid,_tmpDlc,_tmpName!!,_tmpIsChecked)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // The statement is released here, so this callable runs once.
      _statement.release()
    }
  }
}
