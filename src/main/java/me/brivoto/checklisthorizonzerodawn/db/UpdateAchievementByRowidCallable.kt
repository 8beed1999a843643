/*
 * Runs one bound UPDATE inside a transaction on the DAO's database. The shared statement is
 * acquired first and all six slots are bound. The update then runs between beginTransaction and
 * endTransaction, and the statement goes back to the DAO whatever happens.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

/**
 * Binds six values in constructor order. A null name or type becomes SQL NULL, and checked becomes
 * 1 or 0.
 */
internal class UpdateAchievementByRowidCallable (
    private val dao: ZeroDawnDao_Impl,
    private val name: String?, private val type: String?,
    private val level: Int, private val total: Int,
    private val checked: Boolean, private val position: Int) : Callable<Unit> {
    override fun call() {
        val stmt = dao.statementE.acquire()
        if (name == null) stmt.bindNull(1) else stmt.bindString(1, name)
        if (type == null) stmt.bindNull(2) else stmt.bindString(2, type)
        stmt.bindLong(3, level.toLong())
        stmt.bindLong(4, total.toLong())
        stmt.bindLong(5, (if (checked) 1 else 0).toLong())
        stmt.bindLong(6, position.toLong())

        try {
            dao.database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                // The transaction is marked successful only after the update returns, so a throw
                // makes endTransaction roll it back.
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // Sits in finally so statementE is released even when a call above throws.
            dao.statementE.release(stmt)
        }
    }
}
