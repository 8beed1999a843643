/*
 * Inserts a MainQuest in its own transaction using the DAO's adapter and returns the id it
 * reports.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertMainQuestCallable(private val dao: ZeroDawnDao_Impl,
        private val mainQuest: MainQuest) : Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result = dao.__insertionAdapterOfMainQuest.insertAndReturnId(mainQuest)
            // Only reached after an insert that did not throw, so the row is committed.
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
