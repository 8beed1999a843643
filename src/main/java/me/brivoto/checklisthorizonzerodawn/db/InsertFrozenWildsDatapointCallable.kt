/*
 * Performs a transactional insert of one FrozenWildsDatapoint via the DAO's shared database and
 * adapter, returning the row id.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertFrozenWildsDatapointCallable(private val dao: ZeroDawnDao_Impl,
        private val frozenWildsDatapoint: FrozenWildsDatapoint) : Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result = dao.__insertionAdapterOfFrozenWildsDatapoint.insertAndReturnId(frozenWildsDatapoint)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            // Closes the transaction on success and failure alike.
            dao.__db.endTransaction()
        }
    }
}
