/*
 * Turns every row of a bound Room query into an Outfit and returns them as a list in cursor order.
 * The columns are found by name once, and each row is read through those indexes. The cursor and
 * the statement are freed when call ends, so an instance runs only once.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class OutfitListQuery(private val dao: ZeroDawnDao_Impl, private val _statement: RoomSQLiteQuery) : Callable<MutableList<Outfit>> {
  override fun call(): MutableList<Outfit> {
    val _cursor = DBUtil.query(dao.__db, _statement, false)
    try {
      // Name lookups throw before the loop if the query omits any of these columns.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDlc = CursorUtil.getColumnIndexOrThrow(_cursor, "dlc")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
      // Capacity is preset to the row count. An empty cursor yields an empty list, never null.
      val _result = ArrayList<Outfit>(_cursor.count)
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        val _item: Outfit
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
        // Nonzero means checked.
        _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0
        // The fields are passed as rowid, dlc, name and isChecked, which differs from the lookup
        // order above.
        _item = Outfit(_tmpRowid,_tmpDlc,_tmpName!!,_tmpIsChecked)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Released in finally, so each instance runs once.
      _statement.release()
    }
  }
}
