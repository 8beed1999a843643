/*
 * Loads one FrozenWildsQuest from a bound Room query, or null when the query returns no rows. call
 * finds the five column indexes by name and reads only the first row. In finally it closes the
 * cursor and releases the query, so the query is used up after one call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * The query must already carry its arguments, because call binds nothing and runs it as given.
 */
internal class FrozenWildsQuestByIdQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery) :
    Callable<Any?> {

    /**
     * This narrows the Callable<Any?> return to FrozenWildsQuest?, but callers typed on the
     * interface still see Any?.
     */
    override fun call(): FrozenWildsQuest? {
        var quest: FrozenWildsQuest? = null
        val query = this.query
        val db = this.dao.db
        val cursor = DBUtil.query(db, query, false)
        try {
            // Columns are looked up by name, so the query's select order does not matter here.
            val rowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level")
            val isCheckedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            // Only the first row is read; with no rows the result is null.
            if (cursor.moveToFirst()) {
                val rowId = cursor.getInt(rowIndex)
                // A NULL name is read here as null, but the !! below then throws, so every stored
                // quest must have a name.
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val type = cursor.getInt(typeIndex)
                val level = cursor.getInt(levelIndex)
                // isChecked is true for any nonzero value.
                quest = FrozenWildsQuest(rowId, name!!, type, level, cursor.getInt(isCheckedIndex) != 0)
            }
            return quest
        } finally {
            cursor.close()
            // Runs after the cursor is closed on every exit, including a failed read.
            query.release()
        }
    }
}
