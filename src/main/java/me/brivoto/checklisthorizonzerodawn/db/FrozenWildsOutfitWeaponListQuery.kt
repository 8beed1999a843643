/*
 * Runs a query once and maps every row, in cursor order, to a FrozenWildsOutfitWeapon collected in
 * an ArrayList. The five column indexes are resolved by name before the loop and reused for every
 * row. For each row the values are read, isChecked is converted from an integer, and the item is
 * appended. The cursor is closed and the query released in finally, so an instance serves one
 * call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Maps every row to a FrozenWildsOutfitWeapon. A result with no rows gives an empty list.
 */
class FrozenWildsOutfitWeaponListQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<ArrayList<FrozenWildsOutfitWeapon>> {
    override fun call(): ArrayList<FrozenWildsOutfitWeapon> {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
          val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfDlc = CursorUtil.getColumnIndexOrThrow(_cursor, "dlc")
          val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
          // Capacity equals the row count, so adding items never regrows the list.
          val _result = ArrayList<FrozenWildsOutfitWeapon>(_cursor.count)
          // The loop starts before the first row and stops after the last. With zero rows it never
          // runs and the empty list is returned.
          while (_cursor.moveToNext()) {
            val _item: FrozenWildsOutfitWeapon
            val rowid: Int
            rowid = _cursor.getInt(_cursorIndexOfRowid)
            // Every row must have a non-NULL name, because the constructor call below applies !!
            // to it.
            val name: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              name = null
            } else {
              name = _cursor.getString(_cursorIndexOfName)
            }
            val type: Int
            type = _cursor.getInt(_cursorIndexOfType)
            val dlc: Int
            // dlc is read as a plain Int, while name is null-checked first.
            dlc = _cursor.getInt(_cursorIndexOfDlc)
            val isChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
            // Any nonzero integer means checked, so 0 gives false and 2 gives true.
            isChecked = _tmp != 0
            // Argument order is rowid, name, type, dlc, isChecked.
            _item = FrozenWildsOutfitWeapon(rowid,name!!,type,dlc,isChecked)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The cursor closes before query.release(), and both run even when reading throws.
          query.release()
        }
     }
}
