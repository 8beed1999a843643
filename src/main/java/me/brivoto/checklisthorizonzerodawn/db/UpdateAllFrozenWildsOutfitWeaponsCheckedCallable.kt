/*
 * Applies a checked flag through the dao's updateAllFrozenWildsOutfitWeaponsCheckedStatement
 * within one transaction. The statement is borrowed for the call, bound with the flag alone, and
 * executed. It is then committed on success and released back to the dao.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class UpdateAllFrozenWildsOutfitWeaponsCheckedCallable(
    private val dao: ZeroDawnDao_Impl,
    private val flag: Boolean
) : Callable<Unit> {
    override fun call() {
        val stmt = dao.updateAllFrozenWildsOutfitWeaponsCheckedStatement.acquire()
        // SQLite has no boolean type, so the flag binds as 1 or 0.
        stmt.bindLong(1, if (flag) 1 else 0)
        try {
            dao.database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                // Skipped when the update throws, leaving endTransaction to roll back.
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // Returns the shared statement even when the transaction throws.
            dao.updateAllFrozenWildsOutfitWeaponsCheckedStatement.release(stmt)
        }
    }
}
