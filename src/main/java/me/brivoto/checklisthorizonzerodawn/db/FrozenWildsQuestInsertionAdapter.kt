/*
 * Gives Room's EntityInsertionAdapter the insert SQL for FrozenWildsQuest and the binding for one
 * entity. createQuery lists five columns, and bind fills the matching placeholders slot by slot.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Inserts FrozenWildsQuest rows, skipping any whose rowid already exists.
 */
internal class FrozenWildsQuestInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<FrozenWildsQuest>(database) {
    override fun createQuery() = "INSERT OR IGNORE INTO `FrozenWildsQuest` (`rowid`,`name`,`type`,`level`,`isChecked`) VALUES (?,?,?,?,?)"

    /**
     * type and level fill slots 3 and 4 to match the column order. Swapping them would store each
     * value in the other's column.
     */
    override fun bind(statement: SupportSQLiteStatement, quest: FrozenWildsQuest) {
        // rowid goes into slot 1. Under OR IGNORE a duplicate rowid leaves the existing row,
        // including its isChecked, unchanged.
        statement.bindLong(1, quest.rowid.toLong())

        if (quest.name == null) statement.bindNull(2) else statement.bindString(2, quest.name)

        statement.bindLong(3, quest.type.toLong())
        statement.bindLong(4, quest.level.toLong())
        // Booleans are stored as 1 or 0, and the read queries turn them back with a nonzero test.
        statement.bindLong(5, (if (quest.isChecked) 1L else 0L))
    }
}
