/*
 * Gives the readers in this package class-style entry points to Room's query helper and
 * column-lookup helper.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

// Room 2.6.1 writes DBUtil and CursorUtil in Kotlin: Java calls them as these classes, Kotlin sees
// only their top-level functions. The readers of this package call them as the classes, so these
// hand the calls on.
internal object DBUtil {
    /**
     * null is passed as the cancellation signal, so these queries run without one.
     */
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(db, query, maybeCopy, null)
}

internal object CursorUtil {
    /**
     * The index is looked up by column name, and the lookup throws when the cursor has no such
     * column.
     */
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
