/*
 * Runs a prepared Room query and maps each row to a Datapoint, finding every column by name
 * instead of by position. The cursor is closed and the statement released in finally, so each call
 * gives both up even when a row fails to map.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

class DatapointListQuery(private val dao: ZeroDawnDao_Impl, private val statement: RoomSQLiteQuery) : Callable<List<Datapoint>> {
    override fun call(): List<Datapoint> {
        val _cursor = DBUtil.query(dao.__db, statement, false)
        try {
            // Indexes are looked up once before the loop and reused for every row, so the query's
            // column order does not matter.
            val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSecondString = CursorUtil.getColumnIndexOrThrow(_cursor, "secondString")
            // The list id comes from the column named type.
            val _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            val _result = ArrayList<Datapoint>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Datapoint
                val _tmpRowId: Int
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpSecondString: String?
                if (_cursor.isNull(_cursorIndexOfSecondString)) {
                    _tmpSecondString = null
                } else {
                    _tmpSecondString = _cursor.getString(_cursorIndexOfSecondString)
                }
                val _tmpIsChecked: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
                _tmpIsChecked = _tmp != 0
                val _tmpListId: Int
                _tmpListId = _cursor.getInt(_cursorIndexOfListId)
                // Both strings are nullable as read but asserted non-null here, so a row with a
                // NULL name or secondString throws NullPointerException, which ends the whole call
                // and no list is returned.
                _item = Datapoint(_tmpRowId,_tmpListId,_tmpName!!,_tmpSecondString!!,_tmpIsChecked)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            statement.release()
        }
    }
}
