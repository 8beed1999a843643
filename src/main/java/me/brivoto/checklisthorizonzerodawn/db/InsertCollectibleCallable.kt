/*
 * Runs the DAO's Collectible adapter inside a transaction and returns the inserted row id.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertCollectibleCallable(private val dao: ZeroDawnDao_Impl,
        private val collectible: Collectible) : Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result = dao.__insertionAdapterOfCollectible.insertAndReturnId(collectible)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            // Always closes the transaction; it commits only if marked successful above.
            dao.__db.endTransaction()
        }
    }
}
