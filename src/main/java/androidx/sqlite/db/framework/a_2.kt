package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery

import kotlin.jvm.functions.Function4

class a_2(val a: Int, val b: Any?) :
    SQLiteDatabase.CursorFactory {
    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor? {
        // Any other mode hands cursor creation to the stored four-argument function and returns
        // its result, null included.
        return when (a) {
            // Mode 0 binds the query's arguments to the compiled statement before the cursor is
            // built, so the cursor runs with them in place; a null query throws here.
            0 -> {
                    (b as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
                    SQLiteCursor(driver, editTable, query) as Cursor
                }
            else -> (b as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor?>).invoke(
                database,
                driver,
                editTable,
                query
            ) as Cursor?
        }
    }
}
