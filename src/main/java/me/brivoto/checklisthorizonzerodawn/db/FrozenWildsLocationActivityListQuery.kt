/*
 * Runs a query once and maps every row, in cursor order, to a FrozenWildsLocationActivity. The
 * class is declared Callable<Any?>, and call() narrows its return type to a nullable list,
 * although the code always returns a non-null list. Column indexes are resolved once before the
 * loop, and the query is released in finally, so one instance serves one call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class FrozenWildsLocationActivityListQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery) :
    Callable<Any?> {

    override fun call(): List<FrozenWildsLocationActivity?>? {
        // db and query are copied to locals, which are then used both to open the cursor and to
        // release the query.
        val db = this.dao.db
        val query = this.query
        val cursor = DBUtil.query(db, query, false)
        try {
            // Columns are looked up by name, so the query's select order does not matter here.
            val rowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level")
            val isCheckedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            // Sized to the row count; no rows gives an empty list, never null.
            val result = ArrayList<FrozenWildsLocationActivity>(cursor.count)
            // Each row needs a non-NULL name, since the constructor call applies !! to it.
            while (cursor.moveToNext()) {
                val rowId = cursor.getInt(rowIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val level = cursor.getInt(levelIndex)
                // isChecked is true for any nonzero value; level goes before name in this
                // constructor.
                result.add(FrozenWildsLocationActivity(rowId, level, name!!, cursor.getInt(isCheckedIndex) != 0))
            }
            return result
        } finally {
            cursor.close()
            // Runs after the cursor is closed on every exit, including a failed read.
            query.release()
        }
    }
}
