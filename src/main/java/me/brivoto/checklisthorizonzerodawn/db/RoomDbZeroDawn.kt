/*
 * Declares a Room database with sixteen entity tables at schema version 1 and hands out one shared
 * instance, built on first request, whose DAO callers reach through getZeroDawnDao.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [MainQuest::class, SideQuest::class, Errand::class, LocationActivity::class, Achievement::class, Weapon::class, Outfit::class, Collectible::class, Datapoint::class, Machine::class,
        FrozenWildsQuest::class, FrozenWildsLocationActivity::class, FrozenWildsCollectible::class, FrozenWildsOutfitWeapon::class, FrozenWildsDatapoint::class, FrozenWildsMachine::class],
    version = 1
)
abstract class RoomDbZeroDawn : RoomDatabase() {
    abstract fun getZeroDawnDao(): ZeroDawnDao

    companion object {
        /**
         * Null until the first getDatabase call, then returned by every later call.
         */
        private var instance: RoomDbZeroDawn? = null

        fun getDatabase(context: Context): RoomDbZeroDawn {
            // The check and the build both run under the companion's lock, so concurrent first
            // calls create only one database.
            synchronized(this) {
                var buffer = instance
                if (buffer == null) {
                    // The application context keeps the singleton from holding a shorter-lived
                    // context.
                    buffer = Room.databaseBuilder(context.applicationContext, RoomDbZeroDawn::class.java, "room_db_horizon_zd_checklist").build()
                    instance = buffer
                }
                return buffer
            }
        }
    }
}
