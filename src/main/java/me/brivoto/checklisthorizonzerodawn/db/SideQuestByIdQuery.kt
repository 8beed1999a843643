/*
 * Looks up at most one SideQuest through a bound Room query. call runs the statement on the DAO's
 * database and finds the four columns by name. It builds a SideQuest from the first row or returns
 * null. It then closes the cursor and releases the statement, so each instance is used once.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class SideQuestByIdQuery(
    val dao: ZeroDawnDao_Impl,
    val statement: RoomSQLiteQuery
) : Callable<SideQuest?> {
    /**
     * Reads only the first row and ignores any further rows. Returns null when there is no row.
     * The constructor takes rowid, level, name, isChecked.
     */
    override fun call(): SideQuest? {
        // false is passed for maybeCopy, so DBUtil.query is not asked to copy the cursor.
        val _cursor: Cursor = DBUtil.query(dao.__db, statement, false)
        try {
            // These lookups by name throw before any row is read if the query lacks one of the
            // columns.
            val _cursorIndexOfRowid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfLevel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "level")
            val _cursorIndexOfIsChecked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            val _result: SideQuest?
            if (_cursor.moveToFirst()) {
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    // A NULL name is kept as null rather than read as a string.
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpLevel: Int
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel)
                val _tmpIsChecked: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
                // Any non-zero value counts as checked: 1 gives true and 0 gives false.
                _tmpIsChecked = _tmp != 0
                _result = SideQuest(_tmpRowid, _tmpLevel, _tmpName!!, _tmpIsChecked)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            // Released even when reading throws, and the statement is not used again.
            statement.release()
        }
    }
}
