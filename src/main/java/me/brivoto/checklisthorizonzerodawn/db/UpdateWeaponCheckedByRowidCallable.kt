/*
 * Runs statementE0 from the DAO once, with isChecked and rowId bound, inside a transaction, and
 * then releases it.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateWeaponCheckedByRowidCallable(
	private val dao: ZeroDawnDao_Impl,
	private val isChecked: Boolean,
	private val rowId: Int
) : Callable<Unit> {
	override fun call() {
		val sharedStatement: SharedSQLiteStatement = dao.statementE0
		// Reads statementE0 again; this reference serves only the release in the outer finally.
		val sharedStatement1: SharedSQLiteStatement = dao.statementE0
		val database: RoomDatabase = dao.database
		val statement: SupportSQLiteStatement = sharedStatement.acquire()
		// The flag is stored as 1 or 0 at placeholder 1, and the row id goes to placeholder 2.
		statement.bindLong(1, if (isChecked) 1L else 0L)
		statement.bindLong(2, rowId.toLong())
		try {
			// The transaction opens only after both binds, so it wraps the execute step alone.
			database.beginTransaction()
			try {
				statement.executeUpdateDelete()
				// Reached only when the update returned without throwing.
				database.setTransactionSuccessful()
			} finally {
				// Commits if the success mark was set, and otherwise rolls the update back.
				database.endTransaction()
			}
		} finally {
			sharedStatement1.release(statement)
		}
	}
}
