/*
 * Reads a total/done pair for errands from a single-use Room query. Unlike the other percent
 * queries here, column 0 fills total and column 1 fills done. call narrows the Any? of
 * Callable<Any?> to PercentHelper?.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import java.util.concurrent.Callable

internal class ErrandPercentQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery) :
    Callable<Any?> {

    override fun call(): PercentHelper? {
        // The helper stays null unless moveToFirst finds a row.
        var helper: PercentHelper? = null
        val query = this.query
        val db = this.dao.db
        val cursor = DBUtil.query(db, query, false)
        try {
            // Null when the query yields no row; otherwise only the first row counts, column 0 as
            // total and column 1 as done.
            if (cursor.moveToFirst()) {
                helper = PercentHelper()
                helper.total = cursor.getInt(0)
                helper.done = cursor.getInt(1)
            }
            return helper
        } finally {
            cursor.close()
            query.release()
        }
    }
}
