/*
 * Inserts a Weapon in one transaction through the DAO's adapter and returns the resulting id.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertWeaponCallable(private val dao: ZeroDawnDao_Impl, private val weapon: Weapon) :
        Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result = dao.__insertionAdapterOfWeapon.insertAndReturnId(weapon)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            // In finally so the transaction ends on any outcome; it rolls back unless marked
            // successful.
            dao.__db.endTransaction()
        }
    }
}
