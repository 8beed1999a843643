/*
 * Inserts one FrozenWildsCollectible inside a transaction on the DAO's database, returning the id
 * from the matching adapter.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertFrozenWildsCollectibleCallable(private val dao: ZeroDawnDao_Impl,
        private val frozenWildsCollectible: FrozenWildsCollectible) : Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result =
                    dao.__insertionAdapterOfFrozenWildsCollectible.insertAndReturnId(frozenWildsCollectible)
            // Reached only when the insert did not throw, letting endTransaction commit.
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
