/*
 * Turns every row of a bound Room query into a BaseOne by column position. Each call opens its own
 * cursor and collects one item per row into a list sized from the row count. It closes the cursor
 * before returning or throwing, and it keeps the query for reuse until finalize releases it.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import java.util.concurrent.Callable

/**
 * Reads each row by position: 0 rowid, 1 category, 2 isChecked, 3 type. The query must select its
 * columns in that order.
 */
class FrozenWildsQuestsSortedByNameQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<ArrayList<BaseOne>> {
    override fun call(): ArrayList<BaseOne> {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          // No rows gives an empty list rather than null.
          val _result = ArrayList<BaseOne>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: BaseOne
            val rowid: Int
            rowid = _cursor.getInt(0)
            val category: String?
            if (_cursor.isNull(1)) {
              category = null
            } else {
              // A stored NULL category reaches BaseOne as null, with no non-null check.
              category = _cursor.getString(1)
            }
            val isChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(2)
            // Any nonzero integer counts as checked, so 0 gives false and 1 or 2 gives true.
            isChecked = _tmp != 0
            val type: Int
            type = _cursor.getInt(3)
            // The constructor takes type before category, unlike the cursor order.
            _item = BaseOne(rowid,type,category,isChecked)
            _result.add(_item)
          }          
          return _result
        } finally {
          // Closing here frees the cursor on both success and failure, and leaves the query open
          // for later calls.
          _cursor.close()
        }
     }

    /**
     * query.release() runs here instead of in finally.
     */
    protected fun finalize() {
        query.release()
    }
}
