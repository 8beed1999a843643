/*
 * Runs a query once and packs its first row into a PercentHelper holding done and total integers.
 * The cursor is closed and the query released in finally, so cleanup happens even if a read fails.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import java.util.concurrent.Callable

/**
 * done comes from column 0 and total from column 1 of the first row. An empty result gives null.
 */
class FrozenWildsCollectiblePercentQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<PercentHelper?> {
    override fun call(): PercentHelper? {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          val _result: PercentHelper?
          if (_cursor.moveToFirst()) {
            _result = PercentHelper()
            // Columns are read by position, so the query must select done first and total second.
            // Their names do not matter.
            _result.done = _cursor.getInt(0)
            _result.total = _cursor.getInt(1)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The query is released after the cursor is closed, so this instance is used up after
          // one call.
          query.release()
        }
    }
}
