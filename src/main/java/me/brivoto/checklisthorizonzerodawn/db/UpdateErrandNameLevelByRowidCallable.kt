/*
 * Updates an errand through the dao's statementO by binding a nullable name and two Int values in
 * slot order, as one database transaction. The statement is borrowed for the call and executed
 * once. The change commits only if the update returns, and the statement is then released.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

/**
 * A null name is bound as SQL NULL. level and count fill slots 2 and 3 of statementO.
 */
internal class UpdateErrandNameLevelByRowidCallable (private val dao: ZeroDawnDao_Impl, private val name: String?, private val level: Int, private val count: Int): Callable<Unit> {
    override fun call() {
        val stmt = dao.statementO.acquire()
        if (name == null) stmt.bindNull(1) else stmt.bindString(1, name)
        stmt.bindLong(2, level.toLong())
        // Both Ints widen to Long unchanged, so level 4 and count 10 bind as 4L and 10L.
        stmt.bindLong(3, count.toLong())

        try {
            dao.database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                // Reached only on a normal return, letting endTransaction commit instead of roll
                // back.
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // Sits in finally so statementO is released even when a call above throws.
            dao.statementO.release(stmt)
        }
    }
}
