/*
 * Wraps a single Datapoint insert in a transaction using the DAO's shared database and adapter,
 * returning the new id.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertDatapointCallable(private val dao: ZeroDawnDao_Impl, private val datapoint: Datapoint) :
        Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result = dao.__insertionAdapterOfDatapoint.insertAndReturnId(datapoint)
            // The commit flag is set only after the insert returns.
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
