/*
 * Pushes one checked flag through the dao's statementK inside a single transaction. The flag is
 * the only bound value, and the statement is borrowed for the length of the call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

/**
 * Binds checked as 1 or 0 into the one slot of statementK.
 */
internal class UpdateAllCollectiblesCheckedCallable (private val dao: ZeroDawnDao_Impl, private val checked: Boolean): Callable<Unit> {
    override fun call() {
        val stmt = dao.statementK.acquire()
        stmt.bindLong(1, (if (checked) 1 else 0).toLong())

        try {
            dao.database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                // Marks the transaction for commit; without this mark, endTransaction discards the
                // update.
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // Sits in finally so statementK is released even when a call above throws.
            dao.statementK.release(stmt)
        }
    }
}
