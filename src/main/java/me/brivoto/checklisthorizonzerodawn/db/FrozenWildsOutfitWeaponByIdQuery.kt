/*
 * Runs a query once and turns its first row into a FrozenWildsOutfitWeapon, or returns null when
 * nothing matches. call() finds the five column indexes by name, reads rowid, name, type, dlc and
 * isChecked from the first row, and passes them to the constructor in that same order. The cursor
 * is closed and the query released in finally, so each instance serves one call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Builds one FrozenWildsOutfitWeapon from the first row, or returns null when there are no rows.
 */
class FrozenWildsOutfitWeaponByIdQuery(val dao: ZeroDawnDao_Impl, val query: RoomSQLiteQuery)  : Callable<FrozenWildsOutfitWeapon?> {
    override fun call(): FrozenWildsOutfitWeapon? {
        val _cursor = DBUtil.query(dao.database, query, false)
        try {
          // Indexes are looked up by name, so the select list may order these columns freely.
          val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
          val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfDlc = CursorUtil.getColumnIndexOrThrow(_cursor, "dlc")
          val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
          val _result: FrozenWildsOutfitWeapon?
          if (_cursor.moveToFirst()) {
            val rowid: Int
            rowid = _cursor.getInt(_cursorIndexOfRowid)
            val name: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              name = null
            } else {
              name = _cursor.getString(_cursorIndexOfName)
            }
            val type: Int
            type = _cursor.getInt(_cursorIndexOfType)
            val dlc: Int
            // dlc is read as a plain Int, unlike name, which is null-checked first.
            dlc = _cursor.getInt(_cursorIndexOfDlc)
            val isChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
            // A nonzero stored value means checked: 0 gives false and 1 gives true.
            isChecked = _tmp != 0
            // name must be non-NULL, because !! is applied to it here.
            _result = FrozenWildsOutfitWeapon(rowid,name!!,type,dlc,isChecked)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Both steps are in finally, so they still run if a read throws.
          query.release()
        }
     }
}
