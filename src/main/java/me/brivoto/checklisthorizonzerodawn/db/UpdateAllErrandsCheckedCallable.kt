/*
 * Runs the dao's updateAllErrandsCheckedStatement with one checked flag bound, as a single
 * database transaction. The statement is acquired from the dao's shared holder, bound, and
 * executed. The transaction is committed only if the update returns, and the statement is then
 * released back to the same holder.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateAllErrandsCheckedCallable(
	private val dao: ZeroDawnDao_Impl,
	private val isChecked: Boolean
) : Callable<Unit> {
	override fun call() {
		val sharedStatement: SharedSQLiteStatement = dao.updateAllErrandsCheckedStatement
		// Both locals point to the same dao statement, so the release below goes back to the
		// holder it was acquired from.
		val sharedStatement1: SharedSQLiteStatement = dao.updateAllErrandsCheckedStatement
		val database: RoomDatabase = dao.database
		val statement: SupportSQLiteStatement = sharedStatement.acquire()
		// Only one placeholder is bound here: the flag, stored as 1 or 0, with no row id.
		statement.bindLong(1, if (isChecked) 1L else 0L)
		try {
			database.beginTransaction()
			try {
				statement.executeUpdateDelete()
				// Only reached if the update returns; otherwise endTransaction rolls the write
				// back.
				database.setTransactionSuccessful()
			} finally {
				database.endTransaction()
			}
		} finally {
			// Released in finally even when the update throws.
			sharedStatement1.release(statement)
		}
	}
}
