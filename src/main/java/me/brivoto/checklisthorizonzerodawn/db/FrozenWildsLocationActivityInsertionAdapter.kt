/*
 * Gives Room the insert statement for FrozenWildsLocationActivity and binds one activity's rowid,
 * name, level and flag to placeholders 1 to 4, in the column order the SQL lists.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class FrozenWildsLocationActivityInsertionAdapter(
	database: RoomDatabase
) : EntityInsertionAdapter<FrozenWildsLocationActivity>(database) {
	override fun createQuery(): String {
		// A duplicate rowid or other constraint clash keeps the existing row and drops this one.
		return "INSERT OR IGNORE INTO `FrozenWildsLocationActivity` (`rowid`,`name`,`level`,`isChecked`) VALUES (?,?,?,?)"
	}

	override fun bind(statement: SupportSQLiteStatement, activity: FrozenWildsLocationActivity) {
		statement.bindLong(1, activity.rowid.toLong())
		val name: String? = activity.name
		// A null name is bound as SQL NULL rather than passed to bindString.
		if (name == null) statement.bindNull(2)
		else statement.bindString(2, name)
		statement.bindLong(3, activity.level.toLong())
		statement.bindLong(4, if (activity.isChecked) 1L else 0L)
	}
}
