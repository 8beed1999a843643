/*
 * Supplies the SQL for a Room shared statement that the dao reuses each time it binds a checked
 * flag for side quests, so the query text is compiled only once.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateAllSideQuestsChecked(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    override fun createQuery(): String {
        val _query: String
        // There is no WHERE clause, so the one bound value is written to every SideQuest row.
        _query = "UPDATE SideQuest SET isChecked=?"
        return _query
    }
}
