/*
 * Turns every row of a bound Room query into a BaseOne, reading the columns by position. call
 * opens a cursor on the DAO's __db and builds one item per row. The cursor always closes, but the
 * statement stays usable for later calls until finalize releases it.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne

/**
 * The statement outlives each call() and is released only in finalize.
 */
internal class FrozenWildsOutfitWeaponsSortedByRowidQuery(private val dao: ZeroDawnDao_Impl, private val _statement: RoomSQLiteQuery) : Callable<MutableList<BaseOne>> {
  override fun call(): MutableList<BaseOne> {
    val _cursor = DBUtil.query(dao.__db, _statement, false)
    try {
      // The list is sized from the row count, so an empty result gives an empty list, never null.
      val _result = ArrayList<BaseOne>(_cursor.count)
      while(_cursor.moveToNext()) {
        val _item: BaseOne
        val _tmpId: Int
        // Positional reads need the columns in the order id, name, isChecked, platform id.
        _tmpId = _cursor.getInt(0)
        val _tmpName: String?
        if (_cursor.isNull(1)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(1)
        }
        val _tmpIsChecked: Boolean
        // Any nonzero stored value reads as checked, so 1 gives true and 0 gives false.
        _tmpIsChecked = _cursor.getInt(2) != 0
        val _tmpCollectiblePlatformId: Int
        _tmpCollectiblePlatformId = _cursor.getInt(3)
        // Platform id is passed second, before name, unlike the cursor order.
        _item = BaseOne(_tmpId,_tmpCollectiblePlatformId,_tmpName,_tmpIsChecked)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally frees the cursor even when a read throws, and leaves the statement
      // ready for the next call.
      _cursor.close()
    }
  }

  protected fun finalize() {
    _statement.release()
  }
}
