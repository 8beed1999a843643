/*
 * Binds a nullable name and two Ints to the DAO's shared update statement, then executes it inside
 * a transaction that commits only if the update completes.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class UpdateFrozenWildsLocationActivityNameLevelByRowidCallable(private val dao: ZeroDawnDao_Impl,
        private val name: String?, private val type: Int, private val checked: Int) : Callable<Unit> {
    public override fun call() {
        // The shared statement must be released in the outer finally, even if the update throws.
        val _stmt = dao.updateFrozenWildsLocationActivityNameLevelByRowidStatement.acquire()
        var _argIndex = 1
        // A null name binds SQL NULL to the first parameter.
        if (name == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, name)
        }
        _argIndex = 2
        // type goes to placeholder 2 and checked to placeholder 3, both widened to Long, so
        // swapping the constructor arguments would swap the values written.
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, checked.toLong())
        try {
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                // Ends the transaction; a throw before setTransactionSuccessful means the update
                // is rolled back.
                dao.__db.endTransaction()
            }
        } finally {
            dao.updateFrozenWildsLocationActivityNameLevelByRowidStatement.release(_stmt)
        }
    }
}
