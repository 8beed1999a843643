/*
 * Runs a prepared Room query and builds a Machine from each row, locating rowid, name,
 * secondString and isChecked by column name. No list id is read. The cursor is closed and the
 * statement released in finally after every call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

class MachineListQuery(private val dao: ZeroDawnDao_Impl, private val statement: RoomSQLiteQuery) : Callable<List<Machine>> {
    override fun call(): List<Machine> {
        val _cursor = DBUtil.query(dao.__db, statement, false)
        try {
            val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSecondString = CursorUtil.getColumnIndexOrThrow(_cursor, "secondString")
            // Each index is found once and reused on every row of the loop.
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            val _result = ArrayList<Machine>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Machine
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
                // Stored as an int: 0 is unchecked, and any other value, e.g. 1, is checked.
                _tmpIsChecked = _tmp != 0
                // Name comes first and row id second here; a NULL name or secondString makes the
                // non-null assertion throw NullPointerException, and the call returns no list.
                _item = Machine(_tmpName!!,_tmpRowId,_tmpSecondString!!,_tmpIsChecked)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            statement.release()
        }
    }
}
