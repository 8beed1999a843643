/*
 * Writes a checked flag through the dao's updateAllFrozenWildsLocationActivitiesCheckedStatement
 * as one transaction. The call acquires the shared statement, binds the flag, executes it, commits
 * on success, and always releases the statement at the end.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateAllFrozenWildsLocationActivitiesCheckedCallable(
  private val dao: ZeroDawnDao_Impl,
  private val enabled: Boolean,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateAllFrozenWildsLocationActivitiesCheckedStatement.acquire()
    val _db = dao.__db
    var _argIndex = 1
    // The flag is written as 1 for true and 0 for false.
    _stmt.bindLong(_argIndex, if (enabled) 1L else 0L)
    // runs the statement inside a database transaction
    try {
      _db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Runs only when B() succeeds, while f() runs in every case.
        _db.setTransactionSuccessful()
      } finally {
        // Always ends the transaction; if the success mark above was not set, the update is rolled
        // back.
        _db.endTransaction()
      }
    } finally {
      dao.updateAllFrozenWildsLocationActivitiesCheckedStatement.release(_stmt)
    }
  }
}
