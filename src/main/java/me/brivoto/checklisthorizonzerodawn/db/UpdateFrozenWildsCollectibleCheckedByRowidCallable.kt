/*
 * Writes a checked flag and an Int value through the dao's
 * updateFrozenWildsCollectibleCheckedByRowidStatement in one database transaction. The call binds
 * placeholders 1 and 2 in order, runs the update, commits on success, and then returns the
 * statement to the dao.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateFrozenWildsCollectibleCheckedByRowidCallable(
  private val dao: ZeroDawnDao_Impl,
  private val enabled: Boolean,
  private val `value`: Int,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateFrozenWildsCollectibleCheckedByRowidStatement.acquire()
    // Begin, success and end all go to this one database object, keeping the work in a single
    // transaction.
    val _db = dao.__db
    var _argIndex = 1
    // true binds 1 and false binds 0; value goes to index 2.
    _stmt.bindLong(_argIndex, if (enabled) 1L else 0L)
    _argIndex = 2
    _stmt.bindLong(_argIndex, value.toLong())
    // runs the statement inside a database transaction
    try {
      _db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Skipped when the update throws, so endTransaction rolls the change back.
        _db.setTransactionSuccessful()
      } finally {
        _db.endTransaction()
      }
    } finally {
      // Returned to the dao on every exit, including when B() throws.
      dao.updateFrozenWildsCollectibleCheckedByRowidStatement.release(_stmt)
    }
  }
}
