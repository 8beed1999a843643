/*
 * Applies a checked flag and a level through the dao's statementP as one transactional update. The
 * statement is acquired, bound in slot order, and run. It is committed only when the update
 * returns, and then handed back to the dao.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

/**
 * Binds checked as 1 or 0 and level into slots 1 and 2 of statementP.
 */
internal class UpdateFrozenWildsCollectibleCheckedByTypeCallable (private val dao: ZeroDawnDao_Impl, private val checked: Boolean, private val level: Int): Callable<Unit> {
    override fun call() {
        val stmt = dao.statementP.acquire()
        stmt.bindLong(1, (if (checked) 1 else 0).toLong())
        // level widens from Int to Long unchanged, so for example 6 binds as 6L.
        stmt.bindLong(2, level.toLong())

        try {
            dao.database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // Sits in finally so statementP is released even when a call above throws.
            dao.statementP.release(stmt)
        }
    }
}
