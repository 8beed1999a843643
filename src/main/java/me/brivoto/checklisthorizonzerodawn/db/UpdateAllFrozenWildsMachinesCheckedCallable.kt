/*
 * Sets a checked flag through the dao's updateAllFrozenWildsMachinesCheckedStatement in one
 * database transaction. The Boolean is first turned into an Int and then widened to Long for
 * binding. The update commits only when it returns normally, and the shared statement is then
 * handed back to the dao.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class UpdateAllFrozenWildsMachinesCheckedCallable(private val dao: ZeroDawnDao_Impl, private val isChecked: Boolean) :
        Callable<Unit> {
    public override fun call() {
        // Only one parameter is bound here, the checked flag as 1 or 0.
        val _stmt = dao.updateAllFrozenWildsMachinesCheckedStatement.acquire()
        var _argIndex = 1
        // The flag becomes the Int 1 or 0 here and is then widened to Long by toLong.
        val _tmp = if (isChecked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        try {
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Reached only when the update returned, which lets endTransaction commit instead
                // of rolling back.
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            // The statement is released even when the update throws, so it can be acquired again.
            dao.updateAllFrozenWildsMachinesCheckedStatement.release(_stmt)
        }
    }
}
