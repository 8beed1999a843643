/*
 * Sets a checked flag through updateAllOutfitsCheckedStatement as one database transaction,
 * committing only when the update returns without throwing.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

/**
 * Runs one statement with a single Boolean argument; the statement belongs to the dao and is
 * borrowed per call.
 */
internal class UpdateAllOutfitsCheckedCallable(
  private val dao: ZeroDawnDao_Impl,
  private val enabled: Boolean,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateAllOutfitsCheckedStatement.acquire()
    val _db = dao.__db
    var _argIndex = 1
    // true binds 1 and false binds 0, the only values this writes.
    _stmt.bindLong(_argIndex, if (enabled) 1L else 0L)
    // runs the statement inside a database transaction
    try {
      _db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Reached only if B() returns without throwing; f() below runs either way.
        _db.setTransactionSuccessful()
      } finally {
        // Always closes the transaction; if the success mark above was not set, the update is
        // rolled back.
        _db.endTransaction()
      }
    } finally {
      dao.updateAllOutfitsCheckedStatement.release(_stmt)
    }
  }
}
