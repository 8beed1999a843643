/*
 * Loads at most one Datapoint from a Room query. Column indexes are resolved by name up front,
 * then the first row's rowid, name, secondString, isChecked and type are read and passed to the
 * Datapoint constructor. The cursor is closed and the statement released in finally, after a hit,
 * a miss or an exception.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Only the first row is mapped. A query with no rows returns null.
 */
class DatapointByIdQuery(private val dao: ZeroDawnDao_Impl, private val statement: RoomSQLiteQuery) : Callable<Datapoint?> {
    override fun call(): Datapoint? {
        val _cursor = DBUtil.query(dao.__db, statement, false)
        try {
            // Columns are found by name, so their order in the SELECT is free. Any missing column
            // throws IllegalArgumentException before a row is read.
            val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSecondString = CursorUtil.getColumnIndexOrThrow(_cursor, "secondString")
            // The "type" column is what fills listId.
            val _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            val _result: Datapoint?
            if (_cursor.moveToFirst()) {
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
                // Any non-zero stored value counts as checked; for example, 2 gives true.
                _tmpIsChecked = _tmp != 0
                val _tmpListId: Int
                _tmpListId = _cursor.getInt(_cursorIndexOfListId)
                // The argument order is rowid, listId, name, secondString, isChecked, and listId
                // comes from the type column. Reads go by index, so the order of the reads above
                // does not matter.
                _result = Datapoint(_tmpRowId,_tmpListId,_tmpName!!,_tmpSecondString!!,_tmpIsChecked)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            // The statement goes back to Room after this single run.
            statement.release()
        }
    }
}
