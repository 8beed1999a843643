/*
 * Writes a nullable name and two Ints through the DAO's shared statement in a single transaction
 * and releases the statement on every path.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateOutfitNameDlcByRowidCallable(
	private val dao: ZeroDawnDao_Impl,
	private val name: String?,
	private val level: Int,
	private val position: Int
) : Callable<Unit> {
	/**
	 * Binds name, level and position to placeholders 1 to 3; the Int values widen to long without
	 * loss.
	 */
	override fun call() {
		val sharedStatement: SharedSQLiteStatement = dao.updateOutfitNameDlcByRowidStatement
		val database: RoomDatabase = dao.database
		val statement: SupportSQLiteStatement = sharedStatement.acquire()
		// A null name is bound as SQL NULL rather than left unset.
		if (name == null) statement.bindNull(1)
		else statement.bindString(1, name)
		statement.bindLong(2, level.toLong())
		statement.bindLong(3, position.toLong())
		try {
			database.beginTransaction()
			try {
				// The changed-row count is discarded; a throw here skips the success mark, and
				// endTransaction rolls back.
				statement.executeUpdateDelete()
				database.setTransactionSuccessful()
			} finally {
				database.endTransaction()
			}
		} finally {
			// Released through the same local that acquired it, after the transaction has ended.
			sharedStatement.release(statement)
		}
	}
}
