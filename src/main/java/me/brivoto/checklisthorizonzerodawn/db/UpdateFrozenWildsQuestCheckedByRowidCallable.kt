/*
 * Binds enabled and value to the DAO's shared statement, executes it once within a transaction,
 * and then hands the statement back.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateFrozenWildsQuestCheckedByRowidCallable(
  private val dao: ZeroDawnDao_Impl,
  private val enabled: Boolean,
  private val `value`: Int,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateFrozenWildsQuestCheckedByRowidStatement.acquire()
    val _db = dao.__db
    var _argIndex = 1
    // Flag at index 1 as 1 or 0; value at index 2 widened to Long.
    _stmt.bindLong(_argIndex, if (enabled) 1L else 0L)
    _argIndex = 2
    _stmt.bindLong(_argIndex, value.toLong())
    // runs the statement inside a database transaction
    try {
      // The transaction opens only after both placeholders are set.
      _db.beginTransaction()
      try {
        // The returned count is discarded; if this throws, setTransactionSuccessful is skipped, so
        // endTransaction rolls back.
        _stmt.executeUpdateDelete()
        _db.setTransactionSuccessful()
      } finally {
        _db.endTransaction()
      }
    } finally {
      // Released on every exit, including when B() throws.
      dao.updateFrozenWildsQuestCheckedByRowidStatement.release(_stmt)
    }
  }
}
