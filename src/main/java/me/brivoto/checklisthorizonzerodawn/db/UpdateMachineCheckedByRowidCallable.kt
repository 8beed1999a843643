/*
 * Binds enabled and value to the DAO's shared statement, runs it inside a transaction that commits
 * only on success, and releases the statement.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateMachineCheckedByRowidCallable(
  private val dao: ZeroDawnDao_Impl,
  private val enabled: Boolean,
  private val `value`: Int,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateMachineCheckedByRowidStatement.acquire()
    val _db = dao.__db
    var _argIndex = 1
    // The flag is stored as 1 or 0, and value is bound at index 2 as a Long.
    _stmt.bindLong(_argIndex, if (enabled) 1L else 0L)
    _argIndex = 2
    _stmt.bindLong(_argIndex, value.toLong())
    // runs the statement inside a database transaction
    try {
      // The transaction opens only after binding, so it covers the execute step alone.
      _db.beginTransaction()
      try {
        // The row count is discarded, so an update that changes nothing still commits without
        // error.
        _stmt.executeUpdateDelete()
        _db.setTransactionSuccessful()
      } finally {
        _db.endTransaction()
      }
    } finally {
      // The outer finally hands the statement back even after a failure inside.
      dao.updateMachineCheckedByRowidStatement.release(_stmt)
    }
  }
}
