/*
 * Runs a Room query once and turns its first row into a FrozenWildsCollectible, or returns null
 * when nothing matches. call() finds the four column indexes by name, reads rowid, name, type and
 * isChecked from the first row, converts isChecked from an integer, and then closes the cursor and
 * releases the query in finally. Because the query is released at the end of call(), each instance
 * serves a single call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Builds one FrozenWildsCollectible from the first row, or returns null when the query yields no
 * rows.
 */
class FrozenWildsCollectibleByIdQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<FrozenWildsCollectible?> {
    override fun call(): FrozenWildsCollectible? {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          // Indexes are looked up from column names, so the query may select these columns in any
          // order.
          val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
          val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
          val _result: FrozenWildsCollectible?
          if (_cursor.moveToFirst()) {
            val rowid: Int
            rowid = _cursor.getInt(_cursorIndexOfRowid)
            // Every matched row must have a non-NULL name, because the constructor call below
            // applies !! to it.
            val name: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              name = null
            } else {
              name = _cursor.getString(_cursorIndexOfName)
            }
            val type: Int
            type = _cursor.getInt(_cursorIndexOfType)
            val isChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
            // A nonzero stored value means checked. For example, 1 gives true and 0 gives false.
            isChecked = _tmp != 0
            // The constructor takes type before name.
            _result = FrozenWildsCollectible(rowid,type,name!!,isChecked)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Both steps sit in finally, so they still run if reading a row throws.
          query.release()
        }
     }
}
