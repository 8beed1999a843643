/*
 * Inserts a FrozenWildsLocationActivity within a transaction and returns the id produced by the
 * DAO's insertion adapter for that type.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertFrozenWildsLocationActivityCallable(private val dao: ZeroDawnDao_Impl,
        private val frozenWildsLocationActivity: FrozenWildsLocationActivity) : Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result =
                    dao.__insertionAdapterOfFrozenWildsLocationActivity.insertAndReturnId(frozenWildsLocationActivity)
            // Must precede endTransaction, or the insert is rolled back.
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
