/*
 * Runs the given Room statement once against the DAO's database and collects one
 * BackupRestoreUpdateHelper per row. The declared return type is nullable, but the body only ever
 * returns the list it built or throws.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper

internal class CheckedLocationActivitiesQuery(
    val dao: ZeroDawnDao_Impl,
    val statement: RoomSQLiteQuery
) : Callable<MutableList<BackupRestoreUpdateHelper>?> {
    /**
     * Returns an empty list, never null, when nothing matches. Each row gives one helper built
     * from column 0, and other columns are ignored.
     */
    override fun call(): MutableList<BackupRestoreUpdateHelper>? {
        val _cursor: Cursor = DBUtil.query(dao.__db, statement, false)
        try {
            // Capacity is set from the row count, so a 7-row cursor allocates 7 slots before the
            // loop and the list never has to resize.
            val _result: MutableList<BackupRestoreUpdateHelper> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: BackupRestoreUpdateHelper
                val _tmpValue: Int
                _tmpValue = _cursor.getInt(0)
                _item = BackupRestoreUpdateHelper(_tmpValue)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // Released in finally after the cursor closes, so it happens even on a read error.
            statement.release()
        }
    }
}
