/*
 * Turns every row of a bound Room query into a BaseOne, reading the columns by position. call
 * builds one item per row into a list sized from the row count, and it always closes the cursor.
 * The query itself stays usable across calls until finalize releases it.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import java.util.concurrent.Callable

/**
 * Positions are fixed: 0 rowid, 1 nullable category, 2 isChecked, 3 type. Changing the SELECT
 * order would misread fields.
 */
class FrozenWildsQuestsByLevelQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<ArrayList<BaseOne>> {
    override fun call(): ArrayList<BaseOne> {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          // An empty result gives an empty list rather than null.
          val _result = ArrayList<BaseOne>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: BaseOne
            val rowid: Int
            rowid = _cursor.getInt(0)
            val category: String?
            if (_cursor.isNull(1)) {
              category = null
            } else {
              // category may stay null and is handed to BaseOne as is, with no non-null check.
              category = _cursor.getString(1)
            }
            val isChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(2)
            // A stored 0 means unchecked, and any other integer means checked.
            isChecked = _tmp != 0
            val type: Int
            type = _cursor.getInt(3)
            // The constructor takes type before category.
            _item = BaseOne(rowid,type,category,isChecked)
            _result.add(_item)
          }          
          return _result
        } finally {
          // Closing in finally frees the cursor even when a read throws, and leaves the query free
          // for the next call.
          _cursor.close()
        }
     }

    /**
     * query.release() is deferred to finalize, not run after call().
     */
    protected fun finalize() {
        query.release()
    }
}
