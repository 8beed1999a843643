/*
 * Inserts an Errand through the DAO's adapter inside a transaction and hands back the id the
 * adapter reports.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertErrandCallable(private val dao: ZeroDawnDao_Impl, private val errand: Errand) :
        Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result = dao.__insertionAdapterOfErrand.insertAndReturnId(errand)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            // Commits, or rolls back if the insert threw.
            dao.__db.endTransaction()
        }
    }
}
