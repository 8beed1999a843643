/*
 * Reads a done/total pair from the first row of a query into a PercentHelper, or returns null when
 * there is no row. The cursor is closed on every exit, but the query stays bound for repeated
 * calls.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper

class PercentHelperFinalizeQuery(
    private val dao: ZeroDawnDao_Impl,
    private val query: RoomSQLiteQuery
): Callable<PercentHelper?> {
    override fun call(): PercentHelper? {
        val cursor = DBUtil.query(dao.database, query, false)
        try {
            val _result: PercentHelper?
            if (cursor.moveToFirst()) {

                val _tmpDone: Int
                // Read by position: column 0 is done and column 1 is total, so a row (3, 10) gives
                // done 3 and total 10.
                _tmpDone = cursor.getInt(0)

                val _tmpTotal: Int
                _tmpTotal = cursor.getInt(1)
                _result = PercentHelper()
                _result.done = _tmpDone
                _result.total = _tmpTotal
            } else {
                _result = null
            }
            return _result
        } finally {
            cursor.close()
        }
    }

    // The query is released only when this callable is garbage-collected
    protected fun finalize() {
        query.release()
    }
}
