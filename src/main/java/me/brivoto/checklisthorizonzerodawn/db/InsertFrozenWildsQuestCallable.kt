/*
 * Inserts a FrozenWildsQuest inside a transaction via the DAO's shared database and adapter,
 * returning the resulting id.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertFrozenWildsQuestCallable(private val dao: ZeroDawnDao_Impl,
        private val frozenWildsQuest: FrozenWildsQuest) : Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result =
                    dao.__insertionAdapterOfFrozenWildsQuest.insertAndReturnId(frozenWildsQuest)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            // Rolls back instead of committing when the insert threw before the success mark.
            dao.__db.endTransaction()
        }
    }
}
