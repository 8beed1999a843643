package me.brivoto.checklisthorizonzerodawn.db

import android.content.res.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.brivoto.checklisthorizonzerodawn.helpers.NativeHelper

class InsertRepo(zeroDawnDao: ZeroDawnDao) {

    private val dao = zeroDawnDao
    private val nativeHelper = NativeHelper()

    /**
     * The block runs on the IO dispatcher, off the main thread, and the caller suspends until it
     * has finished.
     */
    suspend fun populateDb(crashlytics:FirebaseCrashlytics, resources: Resources) = withContext(Dispatchers.IO) {
        populateDbBlock(this@InsertRepo, resources, crashlytics)
    }
}
