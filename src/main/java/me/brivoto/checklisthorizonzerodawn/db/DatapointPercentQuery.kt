/*
 * Fetches one done/total pair from a single-use Room query through the DAO's database. The first
 * row's two integers are copied into a new PercentHelper only after both reads succeed.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper

/**
 * Reads done and total from the first row, or returns null when no row comes back.
 */
class DatapointPercentQuery(
    private val dao: ZeroDawnDao_Impl,
    private val query: RoomSQLiteQuery
): Callable<PercentHelper?> {
    override fun call(): PercentHelper? {
        val cursor = DBUtil.query(dao.database, query, false)
        try {
            val _result: PercentHelper?
            if (cursor.moveToFirst()) {

                val _tmpDone: Int
                // Column 0 is done and column 1 is total, so the SELECT must list them in that
                // order.
                _tmpDone = cursor.getInt(0)

                val _tmpTotal: Int
                _tmpTotal = cursor.getInt(1)
                // The helper is created only after both getInt calls, so a read failure leaves no
                // half-filled PercentHelper. For a row (2, 8), it gets done 2 and total 8.
                _result = PercentHelper()
                _result.done = _tmpDone
                _result.total = _tmpTotal
            } else {
                _result = null
            }
            return _result
        } finally {
            cursor.close()
            // Runs in finally, after the cursor closes, on both success and exception.
            query.release()
        }
    }
}
