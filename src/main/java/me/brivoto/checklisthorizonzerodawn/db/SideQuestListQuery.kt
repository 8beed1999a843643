/*
 * Runs a Room query for side quests and turns every result row into a SideQuest, keeping the
 * cursor's order. call runs the bound statement on the DAO's database through DBUtil.query and
 * finds each column position by name once. Each row is then read through those indexes. Both the
 * cursor and the statement are freed when call ends, so each instance serves a single run.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class SideQuestListQuery(
    val dao: ZeroDawnDao_Impl,
    val statement: RoomSQLiteQuery
) : Callable<MutableList<SideQuest>?> {
    /**
     * Returns an empty list, never null, when no rows match. The constructor takes rowid, level,
     * name, isChecked, which differs from the lookup order above.
     */
    override fun call(): MutableList<SideQuest>? {
        // false is passed for maybeCopy, so DBUtil.query is not asked to copy the cursor.
        val _cursor: Cursor = DBUtil.query(dao.__db, statement, false)
        try {
            // These indexes are fetched once before the loop and reused for every row.
            val _cursorIndexOfRowid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfLevel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "level")
            val _cursorIndexOfIsChecked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            // Capacity is preset to the row count, so the list does not grow while rows are added.
            val _result: MutableList<SideQuest> = ArrayList(_cursor.getCount())
            // moveToNext starts before the first row, so the first call lands on row one and the
            // loop stops after the last row.
            while (_cursor.moveToNext()) {
                val _item: SideQuest
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
                // Only name is checked for null; a NULL name stays null rather than becoming an
                // empty string.
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpLevel: Int
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel)
                val _tmpIsChecked: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
                // Any non-zero stored value counts as checked. For example, 1 or 2 gives true and
                // 0 gives false.
                _tmpIsChecked = _tmp != 0
                _item = SideQuest(_tmpRowid, _tmpLevel, _tmpName!!, _tmpIsChecked)
                _result.add(_item)
            }
            // The rows keep the order in which the query returned them.
            return _result
        } finally {
            _cursor.close()
            // The statement is released even if reading throws, so this callable runs once.
            statement.release()
        }
    }
}
