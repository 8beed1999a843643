/*
 * Reads one done/total pair from a bound Room query into a PercentHelper. It then closes the
 * cursor and releases the query, so each instance serves one call only.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import java.util.concurrent.Callable

/**
 * Column 0 becomes done and column 1 becomes total, taken from the first row. No row yields null.
 */
class FrozenWildsQuestPercentQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<PercentHelper?> {
    override fun call(): PercentHelper? {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          val _result: PercentHelper?
          if (_cursor.moveToFirst()) {
            _result = PercentHelper()
            _result.done = _cursor.getInt(0)
            _result.total = _cursor.getInt(1)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Release runs in finally after close, so the query is returned to Room even when a read
          // throws.
          query.release()
        }
    }
}
