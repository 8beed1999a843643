/*
 * Maps each row of a four-column select into a list of BaseOne for a Room flow, running the same
 * held query again on every change to the table.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import java.util.concurrent.Callable

/**
 * Reads columns by position, so the query must select rowid, name, isChecked, level in exactly
 * that order.
 */
internal class WeaponsByRowidQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery) :
    Callable<Any?> {

    override fun call(): List<BaseOne?>? {
        val db = this.dao.db
        val query = this.query
        val cursor = DBUtil.query(db, query, false)
        try {
            val result = ArrayList<BaseOne>(cursor.count)
            // No rows gives an empty list, never null.
            while (cursor.moveToNext()) {
                val rowId = cursor.getInt(0)
                // The isNull check on column 1 turns a NULL name into Kotlin null rather than
                // leaving it to getString.
                val name = if (cursor.isNull(1)) null else cursor.getString(1)
                // Weapon queries select the constant -1 in this position, so every weapon gets
                // level -1. For example, rowid 5 with isChecked 1 becomes BaseOne(5, -1, name,
                // true).
                val level = cursor.getInt(3)
                // Column 2 is true for any nonzero value; level goes before name here.
                result.add(BaseOne(rowId, level, name, cursor.getInt(2) != 0))
            }
            return result
        } finally {
            cursor.close()
        }
    }

    // The query is released only when this callable is collected, so it can be run repeatedly.
    fun finalize() {
        query.release()
    }
}
