/*
 * Inserts a FrozenWildsMachine using the DAO's adapter within one transaction, returning the
 * adapter's id.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertFrozenWildsMachineCallable(private val dao: ZeroDawnDao_Impl,
        private val frozenWildsMachine: FrozenWildsMachine) : Callable<Long?> {
    public override fun call(): Long? {
        // Opened here and always closed in the finally block below.
        dao.__db.beginTransaction()
        try {
            val _result = dao.__insertionAdapterOfFrozenWildsMachine.insertAndReturnId(frozenWildsMachine)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
