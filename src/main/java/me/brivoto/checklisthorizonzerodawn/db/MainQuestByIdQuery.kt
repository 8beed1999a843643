/*
 * Loads one MainQuest from a bound Room query, or gives null when no rows come back. call finds
 * the four columns by name and builds a MainQuest from the first row only. It always closes the
 * cursor and releases the query, so each instance serves one call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class MainQuestByIdQuery(
  private val dao: ZeroDawnDao_Impl,
  private val query: RoomSQLiteQuery,
) : Callable<MainQuest?> {
  override fun call(): MainQuest? {
    val _cursor = DBUtil.query(dao.__db, query, false)
    try {
      // Columns are found by name, so their order in the SELECT does not matter.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
      // moveToFirst is false on an empty cursor, which leaves this null. Rows after the first are
      // ignored.
      val _result: MainQuest?
      if (_cursor.moveToFirst()) {
        val _tmpRowId: Int
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          // A NULL name stays null here, but the !! below throws on it, so the row must have a
          // name.
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpLevel: Int
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel)
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
        // Any nonzero stored value reads as true.
        _tmpIsChecked = _tmp != 0
        // MainQuest takes level second and name third, which differs from the order of the lookups
        // above.
        _result = MainQuest(_tmpRowId,_tmpLevel,_tmpName!!,_tmpIsChecked)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Runs after the cursor closes, on every exit from call including exceptions.
      query.release()
    }
  }
}
