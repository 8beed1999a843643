/*
 * Gives Room the insert statement for FrozenWildsCollectible and binds one entity's fields to its
 * placeholders; Room compiles the SQL from createQuery, then calls bind for each item inserted.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class FrozenWildsCollectibleInsertionAdapter(
	database: RoomDatabase
) : EntityInsertionAdapter<FrozenWildsCollectible>(database) {
	override fun createQuery(): String {
		// OR IGNORE skips a row that clashes with a constraint, such as an existing rowid, instead
		// of failing the insert.
		return "INSERT OR IGNORE INTO `FrozenWildsCollectible` (`rowid`,`name`,`type`,`isChecked`) VALUES (?,?,?,?)"
	}

	override fun bind(statement: SupportSQLiteStatement, collectible: FrozenWildsCollectible) {
		statement.bindLong(1, collectible.rowid.toLong())
		val name: String? = collectible.name
		if (name == null) statement.bindNull(2)
		else statement.bindString(2, name)
		statement.bindLong(3, collectible.type.toLong())
		// isChecked is stored as 1 for true and 0 for false.
		statement.bindLong(4, if (collectible.isChecked) 1L else 0L)
	}
}
