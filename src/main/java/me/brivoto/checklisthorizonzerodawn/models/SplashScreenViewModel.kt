/*
 * Fills the local database while the splash screen shows and reports the outcome through LiveData.
 * The caller passes its own lifecycle scope, so the insert work is cancelled with that lifecycle
 * rather than the ViewModel's.
 */
package me.brivoto.checklisthorizonzerodawn.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.checklisthorizonzerodawn.db.InsertRepo
import me.brivoto.checklisthorizonzerodawn.db.RoomDbZeroDawn

class SplashScreenViewModel(app: Application) : AndroidViewModel(app) {

    private val insertRepo: InsertRepo =
        InsertRepo(
            RoomDbZeroDawn.getDatabase(app.applicationContext).getZeroDawnDao()
        )

    /**
     * Status starts at 0 (not finished), becomes 1 on success or -1 on failure; observers act once
     * it leaves 0.
     */
    val populateStatus = MutableLiveData(0)

    fun populateDb(coroutineScope: LifecycleCoroutineScope, crashlytics: FirebaseCrashlytics) {
        // The Main dispatcher is needed because LiveData.value may only be set on the main thread.
        coroutineScope.launch(Dispatchers.Main) {
            val success = insertRepo.populateDb(crashlytics, getApplication<Application>().resources)
            if(success) populateStatus.value = 1
            else populateStatus.value = -1
        }
    }
}
