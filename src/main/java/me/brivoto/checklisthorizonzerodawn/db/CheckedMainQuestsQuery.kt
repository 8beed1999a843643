/*
 * Reads a Room query's rows into BackupRestoreUpdateHelper objects built from column 0. call
 * narrows the Any? of Callable<Any?> to a list type, but callers that use only the interface still
 * see Any?.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper
import java.util.concurrent.Callable

internal class CheckedMainQuestsQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery) :
    Callable<Any?> {

    override fun call(): List<BackupRestoreUpdateHelper?>? {
        // These locals shadow the properties but hold the same objects, so the release in finally
        // frees this.query.
        val query = this.query
        val db = this.dao.db
        val cursor = DBUtil.query(db, query, false)
        try {
            val result = ArrayList<BackupRestoreUpdateHelper>(cursor.count)
            while (cursor.moveToNext()) {
                // Only column 0 is read, so any further selected columns are ignored; no rows
                // gives an empty list.
                val id = cursor.getInt(0)
                result.add(BackupRestoreUpdateHelper(id))
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
