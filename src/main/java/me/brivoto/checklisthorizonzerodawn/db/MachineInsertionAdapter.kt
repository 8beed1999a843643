/*
 * Gives Room's EntityInsertionAdapter the insert SQL and the binding for one entity for Machine
 * rows. The four placeholders are filled in the same order as the columns that createQuery lists.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Inserts Machine rows. A row whose rowid already exists is skipped and is not replaced.
 */
internal class MachineInsertionAdapter (database: RoomDatabase) : EntityInsertionAdapter<Machine>(database) {
    override fun createQuery() = "INSERT OR IGNORE INTO `Machine` (`rowid`,`name`,`secondString`,`isChecked`) VALUES (?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, machine: Machine) {
        statement.bindLong(1, machine.rowid.toLong())

        // A null string is bound as SQL NULL. Slot numbers follow the column list in createQuery.
        if (machine.name == null) statement.bindNull(2) else statement.bindString(2, machine.name)
        if (machine.secondString == null) statement.bindNull(3) else statement.bindString(3, machine.secondString)

        // isChecked is stored as 1 or 0, and the read queries treat any nonzero value as checked.
        statement.bindLong(4, (if (machine.isChecked) 1L else 0L))
    }
}
