/*
 * Writes a nullable name and an Int into the DAO's shared update statement and runs it in one
 * transaction, releasing the statement on every path.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateFrozenWildsMachineNameByRowidCallable(
  private val dao: ZeroDawnDao_Impl,
  private val name: String?,
  private val `value`: Int,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateFrozenWildsMachineNameByRowidStatement.acquire()
    val _db = dao.__db
    var _argIndex = 1
    // A null name is stored as SQL NULL.
    if (name == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, name)
    }
    _argIndex = 2
    // value fills placeholder 2, widened from Int to Long.
    _stmt.bindLong(_argIndex, value.toLong())
    // runs the statement inside a database transaction
    try {
      // The transaction begins after binding, so it covers only the execute step.
      _db.beginTransaction()
      try {
        // The changed-row count is dropped, so an update that changes no rows still commits
        // without error.
        _stmt.executeUpdateDelete()
        _db.setTransactionSuccessful()
      } finally {
        _db.endTransaction()
      }
    } finally {
      // Released in the outer finally so a failure inside does not keep the statement.
      dao.updateFrozenWildsMachineNameByRowidStatement.release(_stmt)
    }
  }
}
