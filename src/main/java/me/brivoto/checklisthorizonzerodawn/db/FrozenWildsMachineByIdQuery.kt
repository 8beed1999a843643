/*
 * Fetches at most one FrozenWildsMachine, reading rowid, name and isChecked by column name from
 * the first row, and returns null when no row matches. The cursor is closed and the query released
 * in finally, so call runs once per instance.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

class FrozenWildsMachineByIdQuery(
    private val dao: ZeroDawnDao_Impl,
    private val query: RoomSQLiteQuery
): Callable<FrozenWildsMachine?> {
    override fun call(): FrozenWildsMachine? {
        val cursor = DBUtil.query(dao.database, query, false)
        try {
            val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            val _result: FrozenWildsMachine?
            if(cursor.moveToFirst()) {
                val _tmpRowid: Int
                _tmpRowid = cursor.getInt(_cursorIndexOfRowid)
                val _tmpName: String?
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName)
                }
                val _tmpIsChecked: Boolean
                _tmpIsChecked = cursor.getInt(_cursorIndexOfIsChecked) != 0
                // A NULL name throws at !!; isChecked is true for any nonzero value, so a row (5,
                // "Z", 1) becomes FrozenWildsMachine(5, "Z", true).
                _result = FrozenWildsMachine(_tmpRowid,_tmpName!!,_tmpIsChecked)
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
