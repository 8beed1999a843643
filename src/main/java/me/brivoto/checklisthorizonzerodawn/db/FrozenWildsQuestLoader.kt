package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class FrozenWildsQuestLoader(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery) :
    Callable<Any?> {

    override fun call(): FrozenWildsQuest? {
        var quest: FrozenWildsQuest? = null
        val query = this.query
        val db = this.dao.db
        val cursor = db.query(query)
        try {
            // Columns are looked up by name, so the query's select order does not matter here.
            val rowIndex = cursor.getColumnIndexOrThrow("rowid")
            val nameIndex = cursor.getColumnIndexOrThrow("name")
            val typeIndex = cursor.getColumnIndexOrThrow("type")
            val levelIndex = cursor.getColumnIndexOrThrow("level")
            val isCheckedIndex = cursor.getColumnIndexOrThrow("isChecked")
            // Only the first row is read; with no rows the result is null.
            if (cursor.moveToFirst()) {
                val rowId = cursor.getInt(rowIndex)
                val name = if (cursor.isNull(nameIndex)) "" else cursor.getString(nameIndex)
                val type = cursor.getInt(typeIndex)
                val level = cursor.getInt(levelIndex)
                // isChecked is true for any nonzero value.
                quest = FrozenWildsQuest(rowId, name, type, level, cursor.getInt(isCheckedIndex) != 0)
            }
            return quest
        } finally {
            cursor.close()
            // Runs after the cursor is closed on every exit, including a failed read.
            query.release()
        }
    }
}
