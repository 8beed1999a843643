/*
 * Inserts one FrozenWildsOutfitWeapon in a transaction on the DAO's database and returns the id
 * from that type's insertion adapter.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertFrozenWildsOutfitWeaponCallable(private val dao: ZeroDawnDao_Impl,
        private val frozenWildsOutfitWeapon: FrozenWildsOutfitWeapon) : Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result =
                    dao.__insertionAdapterOfFrozenWildsOutfitWeapon.insertAndReturnId(frozenWildsOutfitWeapon)
            // Set only after a successful insert, so that endTransaction commits it.
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
