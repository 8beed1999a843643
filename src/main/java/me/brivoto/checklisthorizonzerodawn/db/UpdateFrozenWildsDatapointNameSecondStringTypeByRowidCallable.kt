/*
 * Writes two nullable strings and two Ints into the DAO's shared update statement and runs it in
 * its own transaction, then releases the statement. Values bind by position only, so the
 * constructor order has to match the placeholders in the statement's SQL.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateFrozenWildsDatapointNameSecondStringTypeByRowidCallable(
  private val dao: ZeroDawnDao_Impl,
  private val name: String?,
  private val secondName: String?,
  private val firstInt: Int,
  private val secondInt: Int,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateFrozenWildsDatapointNameSecondStringTypeByRowidStatement.acquire()
    val _db = dao.__db
    var _argIndex = 1
    // Each name is bound on its own; either one may be null and becomes SQL NULL.
    if (name == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, name)
    }
    _argIndex = 2
    if (secondName == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, secondName)
    }
    // The ints take placeholders 3 and 4, after both names, in argument order.
    _argIndex = 3
    _stmt.bindLong(_argIndex, firstInt.toLong())
    _argIndex = 4
    _stmt.bindLong(_argIndex, secondInt.toLong())
    // runs the statement inside a database transaction
    try {
      _db.beginTransaction()
      try {
        // The changed-row count is ignored; an exception here skips setTransactionSuccessful, so
        // endTransaction rolls the update back.
        _stmt.executeUpdateDelete()
        _db.setTransactionSuccessful()
      } finally {
        _db.endTransaction()
      }
    } finally {
      // The outer finally returns the statement whether or not the inner steps throw.
      dao.updateFrozenWildsDatapointNameSecondStringTypeByRowidStatement.release(_stmt)
    }
  }
}
