/*
 * Runs a Room query once and maps every row, in cursor order, to a FrozenWildsCollectible in an
 * ArrayList. The column indexes are found by name before the loop. Then each row's rowid, name,
 * type and isChecked are read, isChecked is converted from an integer, and the item is appended.
 * The cursor is closed and the query released in finally, so an instance serves a single call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Maps every row to a FrozenWildsCollectible. A result with no rows gives an empty list.
 */
class FrozenWildsCollectibleListQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<ArrayList<FrozenWildsCollectible>> {
    override fun call(): ArrayList<FrozenWildsCollectible> {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          // These indexes are resolved once, before the loop, and reused for every row. The select
          // list may order these columns freely.
          val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
          val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
          // Capacity is set to the row count, so the list never regrows. Zero rows gives an empty
          // list.
          val _result = ArrayList<FrozenWildsCollectible>(_cursor.count)
          // The loop starts before the first row and stops after the last, so it visits each row
          // once and does not run at all when there are no rows.
          while (_cursor.moveToNext()) {
            val _item: FrozenWildsCollectible
            val rowid: Int
            rowid = _cursor.getInt(_cursorIndexOfRowid)
            // A NULL name is kept as null here, but it then reaches the !! below, so every row
            // needs a name.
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
            // A nonzero integer is treated as checked: 0 gives false, and 1 gives true.
            isChecked = _tmp != 0
            // The constructor expects type before name, unlike the cursor reads above.
            _item = FrozenWildsCollectible(rowid,type,name!!,isChecked)
            _result.add(_item)
          }          
          return _result
        } finally {
          _cursor.close()
          // The cursor is closed first, then query.release() runs. Both run even if a read throws.
          query.release()
        }
     }
}
