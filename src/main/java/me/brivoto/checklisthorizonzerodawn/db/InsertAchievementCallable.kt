/*
 * Inserts one Achievement inside a transaction on the DAO's database and returns the id from its
 * insertion adapter.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertAchievementCallable(private val dao: ZeroDawnDao_Impl,
        private val achievement: Achievement) : Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result = dao.__insertionAdapterOfAchievement.insertAndReturnId(achievement)
            // Skipped if the insert throws, so endTransaction then rolls back.
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
