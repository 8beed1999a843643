/*
 * Reads one aggregate row into a new PercentHelper each time Room's flow runs it. The query passed
 * in stays acquired between runs, so one instance serves every rerun.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import java.util.concurrent.Callable

/**
 * Column 0 becomes done and column 1 becomes total. No row returns null.
 */
class WeaponPercentFlowQuery(private val dao: ZeroDawnDao_Impl, private val statement: RoomSQLiteQuery) : Callable<PercentHelper?> {
    override fun call(): PercentHelper? {
        val _cursor = DBUtil.query(dao.__db, statement, false)
        try {
            val _result: PercentHelper?
            if (_cursor.moveToFirst()) {
                _result = PercentHelper()
                run {
                    val _tmp: Int
                    _tmp = _cursor.getInt(0)
                    _result.done = _tmp
                }
                run {
                    val _tmp: Int
                    _tmp = _cursor.getInt(1)
                    _result.total = _tmp
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            // Only the cursor is closed here; the query stays acquired for the next run of the
            // flow.
            _cursor.close()
        }
    }

    /**
     * Release waits for collection instead of running at the end of call(), so the callable can be
     * run more than once.
     */
    protected fun finalize() {
        statement.release()
    }
}
