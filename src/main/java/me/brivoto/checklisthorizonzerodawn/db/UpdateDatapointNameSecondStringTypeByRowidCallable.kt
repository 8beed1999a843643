/*
 * Updates a datapoint through the dao's updateDatapointNameSecondStringTypeByRowidStatement,
 * binding two nullable strings and two Int values, as one database transaction. The call acquires
 * the shared statement and binds each argument to its placeholder. It then runs the update,
 * commits only if it returns, and finally releases the statement back to the same dao holder.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateDatapointNameSecondStringTypeByRowidCallable(
	private val dao: ZeroDawnDao_Impl,
	private val name: String?,
	private val group: String?,
	private val level: Int,
	private val position: Int
) : Callable<Unit> {
	/**
	 * Binds name, group, level and position to placeholders 1 to 4 in that order, so the order
	 * must match the SQL of updateDatapointNameSecondStringTypeByRowidStatement.
	 */
	override fun call() {
		val sharedStatement: SharedSQLiteStatement = dao.updateDatapointNameSecondStringTypeByRowidStatement
		val database: RoomDatabase = dao.database
		val statement: SupportSQLiteStatement = sharedStatement.acquire()
		// A null name is bound as SQL NULL in slot 1; otherwise the text is bound unchanged.
		if (name == null) statement.bindNull(1)
		else statement.bindString(1, name)
		// group follows the same rule as name, filling slot 2 with either NULL or its text.
		if (group == null) statement.bindNull(2)
		else statement.bindString(2, group)
		// level and position widen from Int to Long unchanged, so for example 7 binds as 7L.
		statement.bindLong(3, level.toLong())
		statement.bindLong(4, position.toLong())
		try {
			database.beginTransaction()
			try {
				statement.executeUpdateDelete()
				// Skipped when the update throws, so endTransaction rolls the write back.
				database.setTransactionSuccessful()
			} finally {
				database.endTransaction()
			}
		} finally {
			// Released in finally so the shared statement is handed back even when the update
			// throws.
			sharedStatement.release(statement)
		}
	}
}
