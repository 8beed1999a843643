/*
 * Turns a MainQuest into one INSERT OR IGNORE statement for Room. EntityInsertionAdapter compiles
 * the SQL from createQuery and calls bind once for each entity before it runs the statement.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Inserts [MainQuest] rows, ignoring rows that already exist.
 */
internal class MainQuestInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<MainQuest>(database) {
    override fun createQuery() = "INSERT OR IGNORE INTO `MainQuest` (`rowid`,`name`,`level`,`isChecked`) VALUES (?,?,?,?)"

    /**
     * Slot numbers start at 1 and must follow the column order in createQuery. isChecked is stored
     * as 1 or 0 because SQLite has no boolean type.
     */
    override fun bind(statement: SupportSQLiteStatement, quest: MainQuest) {
        // The rowid is bound explicitly, so the insert names the id itself.
        statement.bindLong(1, quest.rowid.toLong())

        // A null name is bound as SQL NULL rather than skipped, so every slot is set before the
        // insert runs.
        if (quest.name == null) statement.bindNull(2) else statement.bindString(2, quest.name)

        statement.bindLong(3, quest.level.toLong())
        statement.bindLong(4, (if (quest.isChecked) 1L else 0L))
    }
}
