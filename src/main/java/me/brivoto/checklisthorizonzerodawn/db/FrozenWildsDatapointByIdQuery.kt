/*
 * Looks up at most one FrozenWildsDatapoint. call runs the bound query, resolves the five columns
 * by name and maps only the first row, returning null when the result is empty. The cursor is
 * closed and the query released in finally, so each instance supports a single call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

class FrozenWildsDatapointByIdQuery(
    private val dao: ZeroDawnDao_Impl,
    private val query: RoomSQLiteQuery
): Callable<FrozenWildsDatapoint?> {
    override fun call(): FrozenWildsDatapoint? {
        val cursor = DBUtil.query(dao.database, query, false)
        try {
            // Lookup by name makes the column order in the SELECT irrelevant, but a missing column
            // throws before any row is read.
            val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val _cursorIndexOfSecondString = CursorUtil.getColumnIndexOrThrow(cursor, "secondString")
            val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            val _result: FrozenWildsDatapoint?
            if (cursor.moveToFirst()) {

                val _tmpRowid: Int
                _tmpRowid = cursor.getInt(_cursorIndexOfRowid)

                val _tmpName: String?
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName)
                }

                val _tmpSecondString: String?
                if (cursor.isNull(_cursorIndexOfSecondString)) {
                    _tmpSecondString = null
                } else {
                    _tmpSecondString = cursor.getString(_cursorIndexOfSecondString)
                }

                val _tmpType: Int
                _tmpType = cursor.getInt(_cursorIndexOfType)

                val _tmpIsChecked: Boolean
                _tmpIsChecked = cursor.getInt(_cursorIndexOfIsChecked) != 0
                // A NULL name or secondString throws at !!, and finally still closes the cursor;
                // isChecked is true for any nonzero value, so a stored 2 maps to true.
                _result = FrozenWildsDatapoint(_tmpRowid,_tmpType,_tmpName!!,_tmpSecondString!!,_tmpIsChecked)
            } else {
                _result = null
            }
            return _result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
