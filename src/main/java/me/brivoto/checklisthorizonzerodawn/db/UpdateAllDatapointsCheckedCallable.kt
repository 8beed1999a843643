/*
 * Runs the dao's statementN once with a checked flag bound as its only argument, inside one
 * database transaction. The statement is acquired before binding and released after the
 * transaction ends, whatever the outcome.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

/**
 * Binds checked as 1 or 0 into the one slot of statementN.
 */
internal class UpdateAllDatapointsCheckedCallable (private val dao: ZeroDawnDao_Impl, private val checked: Boolean): Callable<Unit> {
    override fun call() {
        val stmt = dao.statementN.acquire()
        stmt.bindLong(1, (if (checked) 1 else 0).toLong())

        try {
            dao.database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // Sits in finally so statementN is released even when a call above throws.
            dao.statementN.release(stmt)
        }
    }
}
