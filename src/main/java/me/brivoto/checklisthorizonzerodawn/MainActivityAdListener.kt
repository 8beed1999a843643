/*
 * Banner ad callbacks for MainActivity: load failures go to the activity's Crashlytics instance,
 * and each successful load records the current destination and sets the banner's visibility from
 * it.
 */
package me.brivoto.checklisthorizonzerodawn

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Logs banner load failures and, in onAdLoaded(), shows or hides the banner by destination.
 */
class MainActivityAdListener(private val activity: MainActivity) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // Failures whose code is 3 are not logged.
        if (error.code != 3) activity.crashlytics.log(
            "Banner ad failed to load, message = ${error.message}; cause = ${error.cause}"
        )
    }

    override fun onAdLoaded() {
        if (activity.navController.currentDestination != null) {
            // Stored so that AdInitListener can read this destination later.
            activity.currentDestinationId = activity.navController.currentDestination?.id
            if (activity.currentDestinationId == R.id.settingsFragment || activity.currentDestinationId == R.id.zdCreditsFragment
                || activity.currentDestinationId == R.id.zdIconCreditsFragment
            ) {
                activity.binding.adView.setVisibility(View.GONE)
            } else {
                activity.binding.adView.setVisibility(View.VISIBLE)
            }
        }
    }

}
