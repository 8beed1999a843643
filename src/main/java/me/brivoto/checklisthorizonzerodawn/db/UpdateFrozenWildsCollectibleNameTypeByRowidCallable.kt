/*
 * Updates a collectible through the dao's updateFrozenWildsCollectibleNameTypeByRowidStatement,
 * binding a nullable name and two Int values, in one database transaction. The statement is
 * borrowed for the call and run once. The change commits only if the update returns, and the
 * statement is released back to the dao on every path.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class UpdateFrozenWildsCollectibleNameTypeByRowidCallable(
    private val dao: ZeroDawnDao_Impl,
    private val name: String?,
    private val rangeStart: Int,
    private val rangeEnd: Int
) : Callable<Unit> {
    override fun call() {
        val stmt = dao.updateFrozenWildsCollectibleNameTypeByRowidStatement.acquire()
        // A null name binds SQL NULL; parameter indices start at 1.
        if (name == null) stmt.bindNull(1) else stmt.bindString(1, name)
        // rangeStart fills placeholder 2 and rangeEnd fills placeholder 3; changing this order
        // changes which SQL placeholder gets each value.
        stmt.bindLong(2, rangeStart.toLong())
        stmt.bindLong(3, rangeEnd.toLong())
        try {
            // Opened only after all bindings are done, so the transaction spans the execution and
            // its commit.
            dao.database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                // Reached only if the update did not throw.
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // Returns the shared statement even when the transaction throws.
            dao.updateFrozenWildsCollectibleNameTypeByRowidStatement.release(stmt)
        }
    }
}
