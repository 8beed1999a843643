/*
 * Runs a prepared Room query on the DAO's database and collects one BackupRestoreUpdateHelper per
 * row, built from the int in the first column; an empty result gives an empty list.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper
import java.util.concurrent.Callable

class BackupRestoreUpdateHelperListScopedQuery(private val dao: ZeroDawnDao_Impl, private val statement: RoomSQLiteQuery) : Callable<List<BackupRestoreUpdateHelper>> {
    override fun call(): List<BackupRestoreUpdateHelper> {
        val _cursor = DBUtil.query(dao.__db, statement, false)
        try {
            val _result = ArrayList<BackupRestoreUpdateHelper>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: BackupRestoreUpdateHelper
                val _tmpListId: Int
                _tmpListId = _cursor.getInt(0)
                _item = BackupRestoreUpdateHelper(_tmpListId)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // Released after every call, including one that throws while reading rows.
            statement.release()
        }
    }
}
