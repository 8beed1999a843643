package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class ZeroDawnDao_Impl210(private val dao: ZeroDawnDao_Impl, private val _statement: RoomSQLiteQuery) : Callable<MutableList<Collectible>> {
  override fun call(): MutableList<Collectible> {
    val _cursor = dao.__db.query(_statement)
    try {
      // Each lookup throws if the query lacks that column, so the loop never starts on a bad
      // schema.
      val _cursorIndexOfRowid = _cursor.getColumnIndexOrThrow("rowid")
      val _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name")
      val _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type")
      val _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked")
      // Sized to the row count. No rows gives an empty list, never null.
      val _result = ArrayList<Collectible>(_cursor.count)
      while(_cursor.moveToNext()) {
        val _item: Collectible
        val _tmpRowid: Int
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = ""
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpType: Int
        _tmpType = _cursor.getInt(_cursorIndexOfType)
        val _tmpIsChecked: Boolean
        // Any nonzero integer counts as checked, so 2 gives true.
        _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0
        _item = Collectible(_tmpRowid,_tmpType,_tmpName,_tmpIsChecked)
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
