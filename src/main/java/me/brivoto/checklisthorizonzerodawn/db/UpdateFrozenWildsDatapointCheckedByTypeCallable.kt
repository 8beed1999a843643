/*
 * Runs one checked-flag update through the DAO's shared statement: acquire it, bind two values,
 * execute inside a transaction, then release it for reuse.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class UpdateFrozenWildsDatapointCheckedByTypeCallable(private val dao: ZeroDawnDao_Impl, private val isChecked: Boolean,
        private val type: Int) : Callable<Unit> {
    public override fun call() {
        val _stmt = dao.updateFrozenWildsDatapointCheckedByTypeStatement.acquire()
        var _argIndex = 1
        // The boolean is bound as 1 or 0, which matches how isChecked is stored.
        val _tmp = if (isChecked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, type.toLong())
        // Parameters are bound before the transaction opens, and release afterwards lets the
        // shared statement be acquired again.
        try {
            dao.__db.beginTransaction()
            try {
                // The count of changed rows is discarded, so an update that matches nothing still
                // commits without error.
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                // Ends the transaction; if setTransactionSuccessful was not reached because the
                // update threw, the change is rolled back.
                dao.__db.endTransaction()
            }
        } finally {
            dao.updateFrozenWildsDatapointCheckedByTypeStatement.release(_stmt)
        }
    }
}
