/*
 * Maps every row of a Room query to a BaseTwo, reading columns by position instead of by name.
 * call runs the query through DBUtil on the DAO's database and closes the cursor in finally, but
 * never releases the query, so the same bound query can be run again by later calls.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.BaseTwo

class BaseTwoListQueryAlt(
    private val dao: ZeroDawnDao_Impl,
    private val query: RoomSQLiteQuery
): Callable<List<BaseTwo>> {
    override fun call(): List<BaseTwo> {
        val cursor = DBUtil.query(dao.database, query, false)
        try {
            val result: MutableList<BaseTwo> = ArrayList(cursor.count)
            while (cursor.moveToNext()) {

                // Columns are read by index: 0 rowid, 1 name, 2 secondString, 3 isChecked, 4 type,
                // so the SELECT must return them in exactly that order.
                val _tmpRowid: Int = cursor.getInt(0)

                val _tmpName: String?
                if (cursor.isNull(1)) {
                    _tmpName = null
                } else {
                    _tmpName = cursor.getString(1)
                }

                val _tmpSecondString: String?
                if (cursor.isNull(2)) {
                    _tmpSecondString = null
                } else {
                    _tmpSecondString = cursor.getString(2)
                }

                val _tmpIsChecked: Boolean
                _tmpIsChecked = cursor.getInt(3) != 0

                val _tmpType: Int
                _tmpType = cursor.getInt(4)

                // type comes before the strings in the constructor, so a row (7, "A", "B", 2, 1)
                // becomes BaseTwo(7, 1, "A", "B", true), since any nonzero isChecked is true; a
                // NULL name or secondString throws at !! and no list is returned.
                result.add(
                    BaseTwo(
                        _tmpRowid,
                        _tmpType,
                        _tmpName!!,
                        _tmpSecondString!!,
                        _tmpIsChecked
                    )
                )
            }
            return result
        } finally {
            cursor.close()
        }
    }

    // The query is released only when this callable is garbage-collected
    protected fun finalize() {
        query.release()
    }
}
