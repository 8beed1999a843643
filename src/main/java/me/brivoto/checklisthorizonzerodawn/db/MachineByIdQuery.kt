/*
 * Loads one Machine from a bound Room query. call looks up four columns by name and builds a
 * Machine from the first row only. In finally it closes the cursor and releases the statement, so
 * the statement is used up after one call. Unlike MachinesByRowidQuery, it reads no listId and
 * yields a Machine rather than a BaseTwo.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Only the first row becomes a Machine. An empty result gives null.
 */
class MachineByIdQuery(private val dao: ZeroDawnDao_Impl, private val statement: RoomSQLiteQuery) : Callable<Machine?> {
    override fun call(): Machine? {
        val _cursor = DBUtil.query(dao.__db, statement, false)
        try {
            // Columns are located by name, and a missing one throws IllegalArgumentException. No
            // listId column is read for Machine.
            val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSecondString = CursorUtil.getColumnIndexOrThrow(_cursor, "secondString")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            // Stays null when moveToFirst finds no row, and later rows are never read.
            val _result: Machine?
            if (_cursor.moveToFirst()) {
                val _tmpRowId: Int
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    // A NULL name leaves _tmpName null, and the !! in the constructor call then
                    // throws, so the row must have a name.
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpSecondString: String?
                if (_cursor.isNull(_cursorIndexOfSecondString)) {
                    _tmpSecondString = null
                } else {
                    // secondString works the same way: a NULL is read here, but the !! below
                    // rejects it.
                    _tmpSecondString = _cursor.getString(_cursorIndexOfSecondString)
                }
                val _tmpIsChecked: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
                // Any non-zero value means checked.
                _tmpIsChecked = _tmp != 0
                // Machine takes name before rowId, so the argument order differs from the lookups
                // above.
                _result = Machine(_tmpName!!,_tmpRowId,_tmpSecondString!!,_tmpIsChecked)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            // The statement returns to Room after one run.
            statement.release()
        }
    }
}
