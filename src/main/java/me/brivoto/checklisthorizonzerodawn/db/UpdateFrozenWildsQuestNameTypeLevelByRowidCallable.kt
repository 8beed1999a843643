/*
 * Writes a nullable name and three Int values through the DAO's shared update statement in one
 * transaction, then releases the statement. Argument order is placeholder order, so firstValue,
 * secondValue and thirdValue must line up with the statement's SQL.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class UpdateFrozenWildsQuestNameTypeLevelByRowidCallable(
    private val dao: ZeroDawnDao_Impl,
    private val name: String?,
    private val firstValue: Int,
    private val secondValue: Int,
    private val thirdValue: Int
) : Callable<Unit> {
    override fun call() {
        val stmt = dao.updateFrozenWildsQuestNameTypeLevelByRowidStatement.acquire()
        // A null name binds SQL NULL; the three values follow at indices 2 to 4.
        if (name == null) stmt.bindNull(1) else stmt.bindString(1, name)
        stmt.bindLong(2, firstValue.toLong())
        stmt.bindLong(3, secondValue.toLong())
        stmt.bindLong(4, thirdValue.toLong())
        try {
            dao.database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                // Reached only if the update did not throw.
                dao.database.setTransactionSuccessful()
            } finally {
                // Commits if the success mark was set and rolls back otherwise; either way, the
                // statement is released afterwards.
                dao.database.endTransaction()
            }
        } finally {
            // Returns the shared statement even when the transaction throws.
            dao.updateFrozenWildsQuestNameTypeLevelByRowidStatement.release(stmt)
        }
    }
}
