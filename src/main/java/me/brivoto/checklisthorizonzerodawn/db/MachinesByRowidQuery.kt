/*
 * Turns every row of a bound Room query into a BaseTwo, reading five columns by position. call
 * builds one item per row into a list sized from the row count and closes only the cursor. The
 * statement can therefore be reused across calls until finalize releases it.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BaseTwo
import java.util.concurrent.Callable

/**
 * Rows are mapped by column position: 0 rowid, 1 name, 2 secondString, 3 isChecked, 4 listId. The
 * SELECT must match.
 */
class MachinesByRowidQuery(private val dao: ZeroDawnDao_Impl, private val statement: RoomSQLiteQuery) : Callable<List<BaseTwo>> {
    override fun call(): List<BaseTwo> {
        val _cursor = DBUtil.query(dao.__db, statement, false)
        try {
            // An empty result gives an empty list, never null.
            val _result = ArrayList<BaseTwo>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: BaseTwo
                val _tmpRowId: Int
                _tmpRowId = _cursor.getInt(0)
                val _tmpName: String?
                if (_cursor.isNull(1)) {
                    _tmpName = null
                } else {
                    // name and secondString both pass through as null when stored as NULL. Unlike
                    // the Machine path, BaseTwo gets them without a !! check.
                    _tmpName = _cursor.getString(1)
                }
                val _tmpSecondString: String?
                if (_cursor.isNull(2)) {
                    _tmpSecondString = null
                } else {
                    _tmpSecondString = _cursor.getString(2)
                }
                val _tmpIsChecked: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(3)
                // Any non-zero value reads as checked.
                _tmpIsChecked = _tmp != 0
                val _tmpListId: Int
                _tmpListId = _cursor.getInt(4)
                // listId is read last, from column 4, but it is passed second, right after rowid.
                _item = BaseTwo(_tmpRowId,_tmpListId,_tmpName,_tmpSecondString,_tmpIsChecked)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * The statement outlives each call() and is released only at collection, so the callable can
     * be invoked repeatedly.
     */
    protected fun finalize() {
        statement.release()
    }
}
