package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne

/**
 * Maps each row to a BaseOne. call() never touches query, so the callable can run more than once.
 */
class BaseOneListFinalizeQuery(
    private val dao: ZeroDawnDao_Impl,
    private val query: RoomSQLiteQuery
): Callable<List<BaseOne>> {
    override fun call(): List<BaseOne> {
        // Columns are read by position: rowid, name, isChecked, level, in that order.
        val cursor = DBUtil.query(dao.database, query, false)
        try {
            val result: MutableList<BaseOne> = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val _tmpRowid: Int = cursor.getInt(0)

                val _tmpName: String
                if (cursor.isNull(1)) {
                    _tmpName = ""
                } else {
                    _tmpName = cursor.getString(1)
                }

                val _tmpIsChecked: Boolean
                // Any nonzero value counts as checked; only 0 is false.
                _tmpIsChecked = cursor.getInt(2) != 0

                val _tmpLevel: Int
                _tmpLevel = cursor.getInt(3)

                // The constructor takes level second, unlike the column order.
                result.add(
                    BaseOne(
                        _tmpRowid,
                        _tmpLevel,
                        _tmpName,
                        _tmpIsChecked
                    )
                )
            }
            return result
        } finally {
            cursor.close()
        }
    }

    // The query is released only when this callable is garbage-collected
    protected fun finalize() {
        query.release()
    }
}
