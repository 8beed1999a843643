/*
 * Loads every row of a Room query as a Collectible. Column indexes are looked up once before the
 * loop and reused for every row. Each row's rowid, type, name and isChecked feed the constructor,
 * and the cursor and statement are both freed in finally.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class CollectibleListQuery(private val dao: ZeroDawnDao_Impl, private val _statement: RoomSQLiteQuery) : Callable<MutableList<Collectible>> {
  override fun call(): MutableList<Collectible> {
    val _cursor = DBUtil.query(dao.__db, _statement, false)
    try {
      // Each lookup throws if the query lacks that column, so the loop never starts on a bad
      // schema.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
      // Sized to the row count. No rows gives an empty list, never null.
      val _result = ArrayList<Collectible>(_cursor.count)
      while(_cursor.moveToNext()) {
        val _item: Collectible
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
        // Any nonzero integer counts as checked, so 2 gives true.
        _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0
        // The arguments follow the same order as in CollectibleByIdQuery: rowid, type, name,
        // isChecked.
        _item = Collectible(_tmpRowid,_tmpType,_tmpName!!,_tmpIsChecked)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Released in finally, so this callable serves one run only.
      _statement.release()
    }
  }
}
