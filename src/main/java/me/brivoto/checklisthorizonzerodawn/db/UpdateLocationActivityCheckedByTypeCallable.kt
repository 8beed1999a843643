/*
 * Runs one update through statementC inside a transaction and releases the statement afterwards,
 * whether or not the update succeeds.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

/**
 * Binds checked as 1 or 0 and level into slots 1 and 2 of statementC.
 */
internal class UpdateLocationActivityCheckedByTypeCallable (private val dao: ZeroDawnDao_Impl, private val checked: Boolean, private val level: Int): Callable<Unit> {
    override fun call() {
        val stmt = dao.statementC.acquire()
        // The literals 1 and 0 are accepted here because bindLong expects a Long, so Kotlin types
        // them as Long.
        stmt.bindLong(1, if (checked) 1 else 0)
        stmt.bindLong(2, level.toLong())

        try {
            dao.database.beginTransaction()
            try {
                // An exception here skips the success mark, so endTransaction rolls back.
                stmt.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // Sits in finally so statementC is released even when a call above throws.
            dao.statementC.release(stmt)
        }
    }
}
