/*
 * Sets a checked flag through the dao's updateAllMachinesCheckedStatement as one database
 * transaction. The call binds the flag, runs the update, commits if it returns, and then hands the
 * shared statement back to the dao.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateAllMachinesCheckedCallable(
  private val dao: ZeroDawnDao_Impl,
  private val enabled: Boolean,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateAllMachinesCheckedStatement.acquire()
    val _db = dao.__db
    var _argIndex = 1
    // true binds 1 and false binds 0; this is the only placeholder.
    _stmt.bindLong(_argIndex, if (enabled) 1L else 0L)
    // runs the statement inside a database transaction
    try {
      // Opened after binding, so the transaction covers only the execution and its commit.
      _db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Skipped if B() throws, while f() still runs from the finally.
        _db.setTransactionSuccessful()
      } finally {
        _db.endTransaction()
      }
    } finally {
      dao.updateAllMachinesCheckedStatement.release(_stmt)
    }
  }
}
