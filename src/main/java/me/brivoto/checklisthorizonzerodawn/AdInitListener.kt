/*
 * Runs once the ads SDK reports that initialization is complete. It loads the banner with a
 * default request, then has MainActivity attach its banner listener and load interstitials.
 */
package me.brivoto.checklisthorizonzerodawn

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener(private val mainActivity: MainActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val adRequest: AdRequest = AdRequest.Builder().build()
        mainActivity.binding.adView.loadAd(adRequest)
        mainActivity.setupAdListener()
        mainActivity.loadInterstitialAds()
    }
}
