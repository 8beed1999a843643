package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class FrozenWildsQuestListLoader(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery) :
    Callable<Any?> {

    override fun call(): List<FrozenWildsQuest?>? {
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
            // Sized to the row count; no rows gives an empty list, never null.
            val result = ArrayList<FrozenWildsQuest>(cursor.count)
            while (cursor.moveToNext()) {
                val rowId = cursor.getInt(rowIndex)
                val name = if (cursor.isNull(nameIndex)) "" else cursor.getString(nameIndex)
                val type = cursor.getInt(typeIndex)
                val level = cursor.getInt(levelIndex)
                // isChecked is true for any nonzero value.
                result.add(FrozenWildsQuest(rowId, name, type, level, cursor.getInt(isCheckedIndex) != 0))
            }
            return result
        } finally {
            cursor.close()
            // Runs after the cursor is closed on every exit, including a failed read.
            query.release()
        }
    }
}
