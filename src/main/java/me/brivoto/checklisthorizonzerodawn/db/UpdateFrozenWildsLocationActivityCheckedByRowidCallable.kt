/*
 * Binds enabled and value to the DAO's shared statement, runs it once in its own transaction, and
 * then returns the statement for reuse.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateFrozenWildsLocationActivityCheckedByRowidCallable(
  private val dao: ZeroDawnDao_Impl,
  private val enabled: Boolean,
  private val `value`: Int,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateFrozenWildsLocationActivityCheckedByRowidStatement.acquire()
    val _db = dao.__db
    var _argIndex = 1
    // Placeholder 1 holds the flag as 1 or 0, and placeholder 2 holds value.
    _stmt.bindLong(_argIndex, if (enabled) 1L else 0L)
    _argIndex = 2
    _stmt.bindLong(_argIndex, value.toLong())
    // runs the statement inside a database transaction
    try {
      _db.beginTransaction()
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction discards the
        // change; the count of changed rows is not used.
        _stmt.executeUpdateDelete()
        _db.setTransactionSuccessful()
      } finally {
        _db.endTransaction()
      }
    } finally {
      // The outer finally hands the statement back even after an exception.
      dao.updateFrozenWildsLocationActivityCheckedByRowidStatement.release(_stmt)
    }
  }
}
