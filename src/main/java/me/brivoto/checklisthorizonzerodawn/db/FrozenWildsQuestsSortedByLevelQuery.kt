/*
 * Turns every row of a bound Room query into a BaseOne, reading the columns by position. call
 * opens a fresh cursor, builds one item per row into a list sized from the row count, and closes
 * that cursor in finally. The same query object serves every call until finalize releases it.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import java.util.concurrent.Callable

/**
 * Reads each row by position: 0 rowid, 1 nullable category, 2 isChecked, 3 type. A reordered
 * SELECT would misplace fields.
 */
class FrozenWildsQuestsSortedByLevelQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<ArrayList<BaseOne>> {
    override fun call(): ArrayList<BaseOne> {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          // An empty result gives an empty list, never null.
          val _result = ArrayList<BaseOne>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: BaseOne
            val rowid: Int
            rowid = _cursor.getInt(0)
            val category: String?
            if (_cursor.isNull(1)) {
              category = null
            } else {
              // category is not checked for null and may reach BaseOne as null.
              category = _cursor.getString(1)
            }
            val isChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(2)
            // A stored 0 means unchecked, and any other integer means checked.
            isChecked = _tmp != 0
            val type: Int
            type = _cursor.getInt(3)
            // Argument order is rowid, type, category, isChecked, which differs from column order.
            _item = BaseOne(rowid,type,category,isChecked)
            _result.add(_item)
          }          
          return _result
        } finally {
          // The cursor closes even if a read throws, but the query stays bound for later calls.
          _cursor.close()
        }
     }

    /**
     * query.release() runs here rather than after each call().
     */
    protected fun finalize() {
        query.release()
    }
}
