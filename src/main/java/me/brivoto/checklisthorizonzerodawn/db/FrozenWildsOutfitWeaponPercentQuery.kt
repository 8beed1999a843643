/*
 * Runs a query once and returns its first row as a PercentHelper, with done from column 0 and
 * total from column 1, or returns null when there is no row. The return type is declared as Any?,
 * so callers must cast the result to PercentHelper.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import java.util.concurrent.Callable

class FrozenWildsOutfitWeaponPercentQuery(
  val dao: ZeroDawnDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Any> {
  override fun call(): Any? {
    val __cursor = DBUtil.query(dao.__db, query, false)
    try {
      val _result: PercentHelper?
      if (__cursor.moveToFirst()) {
        _result = PercentHelper()
        _result.done = __cursor.getInt(0)
        _result.total = __cursor.getInt(1)
      } else {
        _result = null
      }
      return _result
    } finally {
      __cursor.close()
      // Released after one run.
      query.release()
    }
  }
}
