/*
 * Reads each row of a prepared Room query into a BaseOne, taking row id, nullable name, checked
 * flag and list id from columns 0 to 3. The cursor closes after each call, but the statement is
 * released only when the garbage collector finalizes the object.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import java.util.concurrent.Callable

class BaseOneListQuery(private val dao: ZeroDawnDao_Impl, private val statement: RoomSQLiteQuery) : Callable<List<BaseOne>> {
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
                // Stored as an int; anything other than 0 becomes true.
                _tmpIsChecked = _tmp != 0
                val _tmpListId: Int
                _tmpListId = _cursor.getInt(3)
                // Column 3 is passed as the second constructor argument.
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
