/*
 * Turns every row of a Room statement into a BaseOne by reading fixed column positions, returning
 * a fresh list per call. The statement outlives each call because only finalize releases it, while
 * each cursor is closed before call returns. The mapping matches ErrandsByLevelQuery and
 * ErrandsByNameQuery.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne

internal class ErrandsSortedByLevelQuery(
    val dao: ZeroDawnDao_Impl,
    val statement: RoomSQLiteQuery
) : Callable<MutableList<BaseOne>?> {
    /**
     * Columns are read by position: 0 is rowid, 1 is name, 2 is isChecked and 3 is level, so the
     * SELECT must list them in that order. An empty result gives an empty list, never null.
     */
    override fun call(): MutableList<BaseOne>? {
        val _cursor: Cursor = DBUtil.query(dao.__db, statement, false)
        try {
            // Capacity comes from getCount, so 9 rows mean 9 preallocated slots and no growth
            // inside the loop.
            val _result: MutableList<BaseOne> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: BaseOne
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(0)
                val _tmpName: String?
                if (_cursor.isNull(1)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(1)
                }
                val _tmpIsChecked: Boolean
                val _tmp: Int
                // Non-zero means checked. For example, a stored 1 gives true and 0 gives false.
                _tmp = _cursor.getInt(2)
                _tmpIsChecked = _tmp != 0
                val _tmpLevel: Int
                _tmpLevel = _cursor.getInt(3)
                // Level is passed second and name third, the reverse of their column positions 3
                // and 1.
                _item = BaseOne(_tmpRowid, _tmpLevel, _tmpName, _tmpIsChecked)
                _result.add(_item)
            }
            return _result
        } finally {
            // Only the cursor closes here; the statement stays live so call can run again.
            _cursor.close()
        }
    }

    // The query is released only when this callable is garbage-collected
    @Override
    fun finalize() {
        statement.release()
    }
}
