/*
 * Inserts a SideQuest in a transaction on the DAO's shared database and returns the adapter's id.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertSideQuestCallable(private val dao: ZeroDawnDao_Impl,
        private val sideQuest: SideQuest) : Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result = dao.__insertionAdapterOfSideQuest.insertAndReturnId(sideQuest)
            // Reached only if the insert succeeded, so endTransaction commits.
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
