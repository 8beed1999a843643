/*
 * Maps every row of a prepared Room query to a BaseOne, reading columns by position: row id, name,
 * checked flag, list id. Only the cursor is closed per call; the statement is kept until finalize
 * runs, so call can be repeated on the same bound statement.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import java.util.concurrent.Callable

class BaseOneListFinalizeQuery(private val dao: ZeroDawnDao_Impl, private val statement: RoomSQLiteQuery) : Callable<List<BaseOne>> {
    override fun call(): List<BaseOne> {
        val _cursor = DBUtil.query(dao.__db, statement, false)
        try {
            val _result = ArrayList<BaseOne>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: BaseOne
                val _tmpRowId: Int
                _tmpRowId = _cursor.getInt(0)
                val _tmpName: String?
                if (_cursor.isNull(1)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(1)
                }
                val _tmpIsChecked: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(2)
                // Any nonzero value counts as checked: 0 gives false, 1 or 5 give true.
                _tmpIsChecked = _tmp != 0
                val _tmpListId: Int
                _tmpListId = _cursor.getInt(3)
                // Argument order differs from column order: the list id from column 3 goes second.
                _item = BaseOne(_tmpRowId,_tmpListId,_tmpName,_tmpIsChecked)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    protected fun finalize() {
        statement.release()
    }
}
