/*
 * Binds a Boolean and an Int to the DAO's shared statement, executes it once inside a transaction,
 * and then releases the statement.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class UpdateFrozenWildsMachineCheckedByRowidCallable(
    private val dao: ZeroDawnDao_Impl,
    private val flag: Boolean,
    private val limit: Int
) : Callable<Unit> {
    override fun call() {
        val stmt = dao.updateFrozenWildsMachineCheckedByRowidStatement.acquire()
        // SQLite has no boolean type, so the flag binds as 1 or 0.
        stmt.bindLong(1, if (flag) 1 else 0)
        // limit fills placeholder 2 as a Long, and every Int fits.
        stmt.bindLong(2, limit.toLong())
        try {
            dao.database.beginTransaction()
            try {
                // A throw here skips setTransactionSuccessful, so endTransaction rolls the change
                // back.
                stmt.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // Returns the shared statement even when the transaction throws.
            dao.updateFrozenWildsMachineCheckedByRowidStatement.release(stmt)
        }
    }
}
