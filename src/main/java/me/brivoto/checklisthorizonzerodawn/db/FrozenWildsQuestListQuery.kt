/*
 * Loads every FrozenWildsQuest that a bound Room query returns. call finds the column indexes by
 * name once and builds one entity per row. The entities go into a list sized from the row count.
 * In finally it closes the cursor and releases the query, so the query is used up after one call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class FrozenWildsQuestListQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery) :
    Callable<Any?> {

    /**
     * The return type allows null, but this path always either returns a list or throws.
     */
    override fun call(): List<FrozenWildsQuest?>? {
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
            // Sized to the row count; no rows gives an empty list, never null.
            val result = ArrayList<FrozenWildsQuest>(cursor.count)
            // moveToNext starts before the first row, so the loop visits every row, including the
            // first.
            while (cursor.moveToNext()) {
                val rowId = cursor.getInt(rowIndex)
                // A NULL name passes here as null, but the !! in the constructor call then throws
                // and ends the whole load.
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val type = cursor.getInt(typeIndex)
                val level = cursor.getInt(levelIndex)
                // isChecked is true for any nonzero value.
                result.add(FrozenWildsQuest(rowId, name!!, type, level, cursor.getInt(isCheckedIndex) != 0))
            }
            return result
        } finally {
            cursor.close()
            // Runs after the cursor is closed on every exit, including a failed read.
            query.release()
        }
    }
}
