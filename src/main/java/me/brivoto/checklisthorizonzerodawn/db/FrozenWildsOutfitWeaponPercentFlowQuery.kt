/*
 * Reads a done/total pair from the first row's columns 0 and 1 into a PercentHelper, or returns
 * null when there is no row. Each call() opens and closes its own cursor, so the instance may be
 * run any number of times.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper

internal class FrozenWildsOutfitWeaponPercentFlowQuery(private val dao: ZeroDawnDao_Impl, private val _statement: RoomSQLiteQuery) : Callable<PercentHelper?> {
  /**
   * The statement stays bound across calls and is released only in finalize.
   */
  override fun call(): PercentHelper? {
    val _cursor = DBUtil.query(dao.__db, _statement, false)
    try {
      val _result: PercentHelper?
      if(_cursor.moveToFirst()) {
        _result = PercentHelper()
        _result.done = _cursor.getInt(0)
        _result.total = _cursor.getInt(1)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * This runs at garbage collection, so the caller does not control when the release happens.
   */
  protected fun finalize() {
    _statement.release()
  }
}
