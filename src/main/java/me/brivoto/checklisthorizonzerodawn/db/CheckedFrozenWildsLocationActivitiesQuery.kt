/*
 * Runs a statement once and returns the column-0 integers of its rows wrapped in
 * BackupRestoreUpdateHelper; the cursor always closes in the finally block.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper
import java.util.concurrent.Callable

/**
 * Collects column 0 of each row as a BackupRestoreUpdateHelper; an empty result gives an empty
 * list.
 */
class CheckedFrozenWildsLocationActivitiesQuery(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  /**
   * The declared result type is Any, so a caller needs a cast to use the returned ArrayList.
   */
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
      // Released after one run.
      query.release()
    }
  }
}
