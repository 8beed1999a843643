/*
 * Inserts an Outfit inside a transaction via the DAO's adapter, returning the reported id.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertOutfitCallable(private val dao: ZeroDawnDao_Impl, private val outfit: Outfit) :
        Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result = dao.__insertionAdapterOfOutfit.insertAndReturnId(outfit)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            // Commits if marked successful above, otherwise rolls back.
            dao.__db.endTransaction()
        }
    }
}
