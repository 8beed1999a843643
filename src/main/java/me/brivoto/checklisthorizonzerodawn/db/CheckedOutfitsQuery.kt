/*
 * Turns each row of a single-use Room query into a BackupRestoreUpdateHelper taken from its first
 * integer column. The cursor is closed and the query released once the list is built or a read
 * fails.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper

/**
 * Builds one helper per row from column 0 only; an empty result gives an empty list.
 */
class CheckedOutfitsQuery(
    private val dao: ZeroDawnDao_Impl,
    private val query: RoomSQLiteQuery
): Callable<List<BackupRestoreUpdateHelper>> {

    override fun call(): List<BackupRestoreUpdateHelper> {
        val cursor = DBUtil.query(dao.database, query, false)
        try {
            // Presized from cursor.count, so a 5-row result allocates room for exactly 5 helpers
            // before the loop runs.
            val _result: MutableList<BackupRestoreUpdateHelper> = ArrayList(cursor.count)
            while(cursor.moveToNext()) {
                val _item: BackupRestoreUpdateHelper
                val _tmpResponseCode: Int
                // Any further columns in the SELECT are ignored.
                _tmpResponseCode = cursor.getInt(0)
                _item = BackupRestoreUpdateHelper(_tmpResponseCode)
                _result.add(_item)
            }
            return _result
        } finally {
            cursor.close()
            // Runs in finally, after the cursor closes, on both success and exception.
            query.release()
        }
    }
}
