/*
 * Reads one done/total pair from a Room query for collectibles. The first row's two integers are
 * copied into a new PercentHelper, and the cursor and statement are freed after this single run.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper

internal class CollectiblePercentQuery(
    val dao: ZeroDawnDao_Impl,
    val statement: RoomSQLiteQuery
) : Callable<PercentHelper?> {
    /**
     * Returns null only when the query yields no row. Done and total are read by position, so the
     * SQL must select them in that order.
     */
    override fun call(): PercentHelper? {
        val _result: PercentHelper?
        val _cursor: Cursor = DBUtil.query(dao.__db, statement, false)
        try {
            if (_cursor.moveToFirst()) {
                _result = PercentHelper()
                // For a first row of (3, 10), done becomes 3 and total becomes 10. The counts are
                // copied unchanged, and no division happens here.
                _result.done = _cursor.getInt(0)
                _result.total = _cursor.getInt(1)
            } else {
                _result = null
            }
        } finally {
            // The cursor is closed and the statement released even if reading throws, so the
            // statement is not used again after this call.
            _cursor.close()
            statement.release()
        }
        return _result
    }
}
