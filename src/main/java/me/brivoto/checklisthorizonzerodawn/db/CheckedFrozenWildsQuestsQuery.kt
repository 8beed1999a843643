/*
 * Executes a single Room query and maps the first column of each row into a
 * BackupRestoreUpdateHelper. The list is returned typed only as Any, so callers must cast it. The
 * cursor is closed and the query released in finally, so one instance serves exactly one call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper
import java.util.concurrent.Callable

/**
 * Wraps column 0 of every row in BackupRestoreUpdateHelper; no rows yields an empty list.
 */
class CheckedFrozenWildsQuestsQuery(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  override fun call(): Any {
    val __cursor = DBUtil.query(dao.__db, query, false)
    try {
      val __result = ArrayList<BackupRestoreUpdateHelper>(__cursor.count)
      while (__cursor.moveToNext()) {
        val item: BackupRestoreUpdateHelper
        item = BackupRestoreUpdateHelper(__cursor.getInt(0))
        __result.add(item)
      }
      return __result
    } finally {
      __cursor.close()
      // The query is released after one run.
      query.release()
    }
  }
}
