/*
 * Reads a done and total count from a bound Room query into a PercentHelper. Each call opens and
 * closes its own cursor against the DAO's __db. One statement serves all the calls for the life of
 * the object.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper

internal class LocationActivityPercentFlowQuery(
    val dao: ZeroDawnDao_Impl,
    val statement: RoomSQLiteQuery
) : Callable<PercentHelper?> {
    /**
     * Columns 0 and 1 are done and total, and null means no row. The statement is not released
     * here, so call can run again with it.
     */
    override fun call(): PercentHelper? {
        val _result: PercentHelper?
        val _cursor: Cursor = DBUtil.query(dao.__db, statement, false)
        try {
            // Only the first row is read, and any further rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = PercentHelper()
                _result.done = _cursor.getInt(0)
                _result.total = _cursor.getInt(1)
            } else {
                _result = null
            }
        } finally {
            _cursor.close()
        }
        // The return comes after finally, so the cursor is already closed when the value leaves.
        // _result is set on both branches.
        return _result
    }

    // The query is released only when this callable is garbage-collected
    @Override
    fun finalize() {
        statement.release()
    }
}
