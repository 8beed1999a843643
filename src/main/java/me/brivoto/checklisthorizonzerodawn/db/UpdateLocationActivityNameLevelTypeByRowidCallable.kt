/*
 * Writes a nullable name and three Ints through the DAO's shared statement in one transaction,
 * then releases the statement. Values bind by position only, so the order of the binds is the
 * contract with the statement's SQL.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateLocationActivityNameLevelTypeByRowidCallable(
	private val dao: ZeroDawnDao_Impl,
	private val name: String?,
	private val level: Int,
	private val group: Int,
	private val position: Int
) : Callable<Unit> {
	override fun call() {
		val statement: SupportSQLiteStatement = dao.updateLocationActivityNameLevelTypeByRowidStatement.acquire()
		val database: RoomDatabase = dao.database
		// The order here is name, level, group, position; group is an Int, bound as a long at
		// placeholder 3.
		if (name == null) statement.bindNull(1)
		else statement.bindString(1, name)
		statement.bindLong(2, level.toLong())
		statement.bindLong(3, group.toLong())
		statement.bindLong(4, position.toLong())
		try {
			database.beginTransaction()
			try {
				// A throw here skips setTransactionSuccessful, so endTransaction rolls back; the
				// changed-row count is not used.
				statement.executeUpdateDelete()
				database.setTransactionSuccessful()
			} finally {
				database.endTransaction()
			}
		} finally {
			// Released through the same field it was acquired from, even on failure.
			dao.updateLocationActivityNameLevelTypeByRowidStatement.release(statement)
		}
	}
}
