/*
 * Writes a checked flag and an Int value through the dao's updateDatapointCheckedByRowidStatement
 * as one database transaction. The call binds both placeholders in order, runs the update, commits
 * on success, and then hands the statement back to the dao.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateDatapointCheckedByRowidCallable(
  private val dao: ZeroDawnDao_Impl,
  private val enabled: Boolean,
  private val `value`: Int,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateDatapointCheckedByRowidStatement.acquire()
    // Begin, success and end all use this one database object, which keeps them in a single
    // transaction.
    val _db = dao.__db
    var _argIndex = 1
    // Placeholder 1 takes the flag as 1 or 0, and placeholder 2 takes value widened to Long.
    _stmt.bindLong(_argIndex, if (enabled) 1L else 0L)
    // Moves to the second placeholder, so for example value 5 binds as 5L at index 2.
    _argIndex = 2
    _stmt.bindLong(_argIndex, value.toLong())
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
      // Released on every exit, including when B() throws.
      dao.updateDatapointCheckedByRowidStatement.release(_stmt)
    }
  }
}
