/*
 * Sets a checked flag through the dao's updateAllFrozenWildsCollectiblesCheckedStatement as one
 * database transaction. The call binds the flag to the sole placeholder, runs the update, commits
 * on success, and then hands the statement back to the dao.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateAllFrozenWildsCollectiblesCheckedCallable(
  private val dao: ZeroDawnDao_Impl,
  private val enabled: Boolean,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateAllFrozenWildsCollectiblesCheckedStatement.acquire()
    // Begin, success and end must all go to this one database object for the transaction to be
    // coherent.
    val _db = dao.__db
    var _argIndex = 1
    // This single placeholder holds the flag as 1 or 0.
    _stmt.bindLong(_argIndex, if (enabled) 1L else 0L)
    // runs the statement inside a database transaction
    try {
      _db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        _db.setTransactionSuccessful()
      } finally {
        _db.endTransaction()
      }
    } finally {
      // The outer finally returns the statement even after a failure inside.
      dao.updateAllFrozenWildsCollectiblesCheckedStatement.release(_stmt)
    }
  }
}
