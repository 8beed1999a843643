/*
 * Maps every row of a query into a list of FrozenWildsDatapoint, resolving the five column indexes
 * by name once and then converting each row in the loop. An empty result gives an empty list
 * rather than null. finally closes the cursor and releases the query, so an instance serves one
 * call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

class FrozenWildsDatapointListQuery(
    private val dao: ZeroDawnDao_Impl,
    private val query: RoomSQLiteQuery
): Callable<List<FrozenWildsDatapoint>> {

    override fun call(): List<FrozenWildsDatapoint> {
        val cursor = DBUtil.query(dao.database, query, false)
        try {
            val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val _cursorIndexOfSecondString = CursorUtil.getColumnIndexOrThrow(cursor, "secondString")
            val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            // Presized to the row count, so the list does not grow while it is filled.
            val _result: MutableList<FrozenWildsDatapoint> = ArrayList(cursor.count)
            while(cursor.moveToNext()) {
                val _item: FrozenWildsDatapoint
                val _tmpRowid: Int
                _tmpRowid = cursor.getInt(_cursorIndexOfRowid)
                val _tmpName: String?
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName)
                }
                val _tmpSecondString: String?
                if (cursor.isNull(_cursorIndexOfSecondString)) {
                    _tmpSecondString = null
                } else {
                    _tmpSecondString = cursor.getString(_cursorIndexOfSecondString)
                }
                val _tmpType: Int
                _tmpType = cursor.getInt(_cursorIndexOfType)
                val _tmpIsChecked: Boolean
                _tmpIsChecked = cursor.getInt(_cursorIndexOfIsChecked) != 0
                // Constructor order is rowid, type, name, secondString, isChecked: rowid 4, name
                // "X", secondString "Y", type 1, isChecked 0 gives FrozenWildsDatapoint(4, 1, "X",
                // "Y", false). A NULL string throws at !! and discards the rows mapped so far.
                _item = FrozenWildsDatapoint(_tmpRowid,_tmpType,_tmpName!!,_tmpSecondString!!,_tmpIsChecked)
                _result.add(_item)
            }
            return _result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
