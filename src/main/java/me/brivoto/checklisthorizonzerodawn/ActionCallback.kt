/*
 * Dispatches on a type number fixed at construction. The same object works both as a plain
 * function and as a LiveData Observer, because onChanged forwards to invoke and both share one set
 * of branches. Type 0 reacts to a counter on MainActivity, type 1 to a populate status on
 * SplashScreenActivity, and any other type handles a back press from SearchFragment. The target
 * must be the class the chosen branch casts it to, or the cast throws.
 */
package me.brivoto.checklisthorizonzerodawn

import android.content.Intent
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.system.exitProcess
import me.brivoto.checklisthorizonzerodawn.ui.search.SearchFragment

class ActionCallback(private val type: Int, private val target: Any?) : (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        return when(type) {
            0 -> {
                // A null value fails this cast. The interstitial shows only when ads are enabled
                // and the count is 17 or more, for example 17, but not 16. After that the counter
                // is reset to 0 so the count starts over.
                val counter: Int = value as Int
                val mainActivityInstance = target as MainActivity
                if (mainActivityInstance.viewModel.showAds && counter >= 17) {
                    mainActivityInstance.interstitialAd?.show(mainActivityInstance)
                    mainActivityInstance.viewModel.interactionCount.value = 0
                }
                Unit
            }
            1 -> {
                val populateStatus = value as Int?
                val splashScreenActivityInstance = target as SplashScreenActivity
                // Status 1 stores db_version 1 so later launches skip populating, then opens
                // MainActivity. Status -1 resets db_version to 0, logs to Crashlytics and ends the
                // process. Null or any other status does nothing and waits for the next change.
                when (populateStatus) {
                    1 -> {
                        splashScreenActivityInstance.sharedPreferences.edit().putInt("db_version", 1).apply()
                        val intent = Intent(splashScreenActivityInstance, MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        splashScreenActivityInstance.startActivity(intent)
                        splashScreenActivityInstance.finish()
                    }
                    -1 -> {
                        Toast.makeText(splashScreenActivityInstance.applicationContext, splashScreenActivityInstance.resources.getString(R.string.msg_db_populate_fail), Toast.LENGTH_LONG).show()
                        splashScreenActivityInstance.sharedPreferences.edit().putInt("db_version", 0).apply()
                        val crashlytics: FirebaseCrashlytics = splashScreenActivityInstance.crashlytics
                        crashlytics.log("Populate DB fail")
                        splashScreenActivityInstance.finish()
                        splashScreenActivityInstance.finishAffinity()
                        exitProcess(0)
                    }
                }
                Unit
            }
            else -> {
                val backCallback = value as OnBackPressedCallback
                val searchFragmentInstance = target as SearchFragment
                (searchFragmentInstance.activity as MainActivity).showRatingDialog()
                searchFragmentInstance.findNavController().navigateUp()
                Unit
            }
        }
    }
}
