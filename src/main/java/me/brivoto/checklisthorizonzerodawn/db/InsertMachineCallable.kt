/*
 * Inserts a Machine within a transaction on the DAO's database, returning the id from the Machine
 * adapter.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

class InsertMachineCallable(private val dao: ZeroDawnDao_Impl, private val machine: Machine) :
        Callable<Long?> {
    public override fun call(): Long? {
        dao.__db.beginTransaction()
        try {
            val _result =
                    dao.__insertionAdapterOfMachine.insertAndReturnId(machine)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            // Closes the transaction even if the insert threw.
            dao.__db.endTransaction()
        }
    }
}
