/*
 * Writes a nullable name and three Ints through the DAO's shared update statement in a single
 * transaction, then releases the statement. The four constructor arguments map one to one onto
 * placeholders 1 to 4, so reordering them changes which value lands in which column.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UpdateFrozenWildsOutfitWeaponNameTypeDlcByRowidCallable(
  private val dao: ZeroDawnDao_Impl,
  private val name: String?,
  private val firstInt: Int,
  private val secondInt: Int,
  private val thirdInt: Int,
) : Callable<Unit> {
  override fun call() {
    val _stmt = dao.updateFrozenWildsOutfitWeaponNameTypeDlcByRowidStatement.acquire()
    val _db = dao.__db
    var _argIndex = 1
    // A null name binds SQL NULL instead of a string value.
    if (name == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, name)
    }
    // Indexes are 1-based and follow placeholder order: name at 1, then the three ints at 2, 3 and
    // 4.
    _argIndex = 2
    _stmt.bindLong(_argIndex, firstInt.toLong())
    _argIndex = 3
    _stmt.bindLong(_argIndex, secondInt.toLong())
    _argIndex = 4
    _stmt.bindLong(_argIndex, thirdInt.toLong())
    // runs the statement inside a database transaction
    try {
      // The transaction begins after binding; a throw during execute skips the success mark, and
      // endTransaction rolls the change back.
      _db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        _db.setTransactionSuccessful()
      } finally {
        _db.endTransaction()
      }
    } finally {
      // The outer finally returns the statement even if the transaction steps throw.
      dao.updateFrozenWildsOutfitWeaponNameTypeDlcByRowidStatement.release(_stmt)
    }
  }
}
