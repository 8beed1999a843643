/*
 * Writes two nullable strings and an Int through the DAO's shared statement inside one
 * transaction, then releases the statement.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateMachineNameSecondStringByRowidCallable(
	private val dao: ZeroDawnDao_Impl,
	private val name: String?,
	private val group: String?,
	private val level: Int
) : Callable<Unit> {
	/**
	 * Binds name, group and level to placeholders 1 to 3 in that order, which must match the SQL
	 * of updateMachineNameSecondStringByRowidStatement.
	 */
	override fun call() {
		val sharedStatement: SharedSQLiteStatement = dao.updateMachineNameSecondStringByRowidStatement
		val database: RoomDatabase = dao.database
		val statement: SupportSQLiteStatement = sharedStatement.acquire()
		// A null name or group is bound as SQL NULL, so every placeholder is always set.
		if (name == null) statement.bindNull(1)
		else statement.bindString(1, name)
		if (group == null) statement.bindNull(2)
		else statement.bindString(2, group)
		statement.bindLong(3, level.toLong())
		try {
			database.beginTransaction()
			try {
				// If this throws, the success mark is skipped and endTransaction rolls the change
				// back; the count of changed rows is ignored.
				statement.executeUpdateDelete()
				database.setTransactionSuccessful()
			} finally {
				database.endTransaction()
			}
		} finally {
			// Uses the same local that acquired the statement, so the statement goes back to the
			// shared statement it came from.
			sharedStatement.release(statement)
		}
	}
}
