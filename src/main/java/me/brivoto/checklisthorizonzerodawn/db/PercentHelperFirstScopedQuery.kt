/*
 * Reads the first row of a prepared Room query into a new PercentHelper by setting done and total
 * from columns 0 and 1; a query with no rows gives null.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import java.util.concurrent.Callable

class PercentHelperFirstScopedQuery(private val dao: ZeroDawnDao_Impl, private val statement: RoomSQLiteQuery) : Callable<PercentHelper?> {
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
            _cursor.close()
            statement.release()
        }
    }
}
