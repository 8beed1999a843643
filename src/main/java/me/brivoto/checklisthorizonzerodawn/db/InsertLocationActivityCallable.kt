/*
 * Inserts a LocationActivity through the DAO's adapter inside a transaction and returns the id the
 * adapter gives back.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertLocationActivityCallable(private val dao: ZeroDawnDao_Impl,
        private val locationActivity: LocationActivity) : Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result =
                    dao.__insertionAdapterOfLocationActivity.insertAndReturnId(locationActivity)
            // Without this call, endTransaction would roll the insert back.
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
