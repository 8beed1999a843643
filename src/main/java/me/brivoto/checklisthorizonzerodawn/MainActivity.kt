/*
 * Hosts the checklist's navigation and runs its ads, consent request and rating prompt. onCreate
 * applies the theme, connects the bottom navigation to the NavController, starts a consent info
 * update and records launch data in the view model's preferences. onStart and
 * onSharedPreferenceChanged copy preference values into MainViewModel. Banner visibility is set
 * from several places: updateBannerVisibility by showAds and consent, onDestinationChanged and the
 * ad listeners by the current destination, and onResume by showAds alone, so whichever runs last
 * decides. updateBannerVisibility initializes MobileAds at most once per activity instance, after
 * which interstitials are loaded and reloaded through callbacks that clear and refill
 * interstitialAd.
 */
package me.brivoto.checklisthorizonzerodawn

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.brivoto.checklisthorizonzerodawn.databinding.ActivityMainBinding
import me.brivoto.checklisthorizonzerodawn.models.MainViewModel
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Created lazily on first access, so the prefs read in onCreate and onStart go through this
     * same view model.
     */
    val viewModel by viewModels<MainViewModel>()
    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    /**
     * Written by MainActivityAdListener.onAdLoaded and read by AdInitListener; it stays null until
     * a banner has loaded.
     */
    var currentDestinationId: Int? = null
    /**
     * In-memory copy of the do_not_show_again preference: loaded in onCreate, and set by the
     * rating dialog's neutral button.
     */
    var doNotShowAgain = false
    /**
     * Holds at most one loaded interstitial; the callbacks below set it to null once it has been
     * shown, has failed to show or has failed to load.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Only ever increased, by the load-failure callback; it caps retries for the whole activity
     * instance.
     */
    var adLoadAttempts = 0
    lateinit var consentInformation: ConsentInformation
    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Guards updateBannerVisibility so that MobileAds.initialize runs only on its first call.
     */
    val adsRequested = AtomicBoolean(false)

    fun loadInterstitialAds() {
        val interstitialAdUnitId = resources.getString(R.string.int_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            interstitialAdUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                    // The check uses the value before the increment, so failures seen with counts
                    // 0 through 4 retry, giving at most six load attempts per activity instance.
                    if (adLoadAttempts++ < 5) loadInterstitialAds()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // The content callback is attached as soon as the ad arrives, so whatever code
                    // shows it later gets the clear-and-reload behaviour.
                    interstitialAd?.setFullScreenContentCallback(object: FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            // An interstitial can be shown only once, so a fresh one is requested
                            // as soon as this one is dismissed.
                            loadInterstitialAds()
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            // Unlike dismissal, a failed show clears the ad without requesting a
                            // new one.
                            interstitialAd = null
                        }
                    })
                }
            })
    }

//       region Bottom of Screen Banner Ad
    fun updateBannerVisibility() {
        // The banner shows only when showAds and consentInformation.canRequestAds() are true;
        // otherwise it is hidden.
        if (viewModel.showAds) {
            if (consentInformation.canRequestAds()) {
                binding.adView.setVisibility(View.VISIBLE)
                // Later calls, for example from onCreate after a consent change, only adjust
                // visibility and do not initialize again.
                if (adsRequested.get()) return
                adsRequested.set(true)
                MobileAds.initialize(this, me.brivoto.checklisthorizonzerodawn.AdInitListener(this))
            } else binding.adView.setVisibility(View.GONE)
        } else binding.adView.setVisibility(View.GONE)
    }

    fun setupAdListener() {
        // The listener decides banner visibility from the destination each time a banner loads.
        binding.adView.setAdListener(MainActivityAdListener(this))
    }

//       endregion

    private class AdInitListener(private val activity: MainActivity) :
        OnInitializationCompleteListener {

        override fun onInitializationComplete(initializationStatus: InitializationStatus) {
            // Interstitials are requested only after the SDK has finished initializing.
            activity.loadInterstitialAds()
            // The banner is not loaded on the settings or credits screens. currentDestinationId is
            // null until a banner has loaded, so the first initialization always falls through to
            // loadAd.
            if (activity.currentDestinationId == R.id.settingsFragment || activity.currentDestinationId == R.id.zdCreditsFragment
                || activity.currentDestinationId == R.id.zdIconCreditsFragment
            ) activity.binding.adView.setVisibility(View.GONE)
            else activity.binding.adView.loadAd(AdRequest.Builder().build())
        }
    }

//        region ViewModel Observer

    private class ActionCallback(index: Int, activity: MainActivity) : (Any?) -> Unit {
        /**
         * Resource id to navigate to, resolved once by name in init; 0 means the name matched
         * nothing.
         */
        private val id: Int
        private val navController: NavController?

        init {
            // The id is resolved once, here, so it does not follow later interactionCount values.
            when (index) {
                // The name is built from the current interactionCount, so a value of 3 looks up
                // "title_number_3".
                0 -> {
                    id = activity.resources.getIdentifier(
                        "title_number_${activity.viewModel.interactionCount.value}",
                        "id",
                        activity.packageName
                    )
                    navController = activity.navController
                }
                1 -> {
                    id = activity.resources.getIdentifier(
                        "sort_list", "id", activity.packageName
                    )
                    navController = activity.navController
                }
                else -> {
                    // An id is set, but with a null navController invoke never navigates for this
                    // index.
                    id = R.id.zeroDawnFragment
                    navController = null
                }
            }
        }

        override operator fun invoke(value: Any?) {
            // getIdentifier returns 0 when no resource matches, so a failed lookup navigates
            // nowhere; with index 2 or more, navController is null and nothing happens.
            if (id != 0)
                navController?.navigate(id)
        }
    }

//        endregion

//        region Launch and Show Dialog

    fun showRatingDialog() {
        if (!doNotShowAgain) {
            // Both counters are kept by onCreate, which only updates them while doNotShowAgain is
            // false.
            val launches = viewModel.prefs.getLong("launch_count", 0L)
            if (launches >= 2) {
                val cur = System.currentTimeMillis()
                val timeFirstLaunch = viewModel.prefs.getLong("millis_first_time_launch", 0L)
                // 43_200_000 / 4 is 10_800_000 ms (three hours). For example, a user first
                // launching at noon who starts the app a second time at 15:00 or later sees the
                // dialog.
                if (cur >= timeFirstLaunch + 43_200_000 / 4) {
                    val dialog = MaterialAlertDialogBuilder(this)
                    val title = resources.getString(R.string.rate_dialog_title)
                    dialog.setTitle(title)
                    dialog.setMessage(resources.getString(R.string.rate_dialog_message))
                    // Each button gets its own listener whose constructor index (0, 1 or 2)
                    // selects the action, independent of which button the dialog reports.
                    dialog.setNeutralButton(
                        resources.getString(R.string.neutral_button_rate),
                        me.brivoto.checklisthorizonzerodawn.RateDialogListener(this, 0)
                    )
                    dialog.setNegativeButton(
                        resources.getString(R.string.negative_button_rate),
                        me.brivoto.checklisthorizonzerodawn.RateDialogListener(this, 1)
                    )
                    dialog.setPositiveButton(resources.getString(R.string.positive_button_rate),
                        me.brivoto.checklisthorizonzerodawn.RateDialogListener(this, 2))
                    dialog.create().show()
                }
            }
        }
    }

    private class RateDialogListener(private val activity: MainActivity, private val which: Int) :
        DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            // Switches on the constructor's which; the onClick parameter of the same name holds
            // the platform's button code and is ignored.
            when (this.which) {
                0 -> with(activity) {
                    doNotShowAgain = true
                    // Persisted so that later launches also skip both the dialog and the launch
                    // counting in onCreate.
                    viewModel.prefs.edit().putBoolean("do_not_show_again", true).apply()
                    dialogInterface?.dismiss()
                }

                1 -> dialogInterface?.dismiss()
                else -> {
                    dialogInterface?.dismiss()
                    val feedbackIntent = Intent(Intent.ACTION_SEND)
                    val emailSubject = activity.resources.getString(R.string.email_subject)
                    val textMessage = activity.resources.getString(R.string.main_menu_team_text)
                    // ACTION_SEND with the recipient, subject and body as extras lets any app that
                    // accepts this type handle the message.
                    feedbackIntent.type = "text/html"
                    feedbackIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.resources.getString(R.string.email_address)))
                    feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                    feedbackIntent.putExtra(Intent.EXTRA_TEXT, textMessage)
                    // resolveActivity returns null when no installed app handles this intent;
                    // startActivity would then throw, so an explanatory dialog is shown instead.
                    if (feedbackIntent.resolveActivity(activity.packageManager) != null) {
                        val chooseEmailClient = Intent.createChooser(
                            feedbackIntent,
                            activity.resources.getString(R.string.main_menu_team)
                        )
                        activity.startActivity(chooseEmailClient)
                    } else {
                        val dialog = MaterialAlertDialogBuilder(activity)
                        // The failure text and the address are joined with a space and parsed as
                        // HTML in legacy mode, so any markup in the string resources is rendered.
                        val message = HtmlCompat.fromHtml(
                            activity.resources.getString(R.string.email_failure_message) + " ${
                                activity.resources.getString(R.string.email_address)
                            }",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                        dialog.setTitle(
                            activity.resources.getString(R.string.no_email_client_title))
                        dialog.setMessage(message)
                        dialog.setPositiveButton(activity.resources.getString(R.string.ok_button), object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                dialog.dismiss()
                            }
                        })
                        dialog.create().show()
                    }
                }
            }
        }

    }

    //        endregion

//        region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // region basic setup
        if (viewModel.prefs.getBoolean("dark_theme", false)) setTheme(
            R.style.ThemeOverlay_MyApp_DarkActionBar
        )
        else setTheme(R.style.ThemeOverlay_MyApp_LightActionBar)
        // view binding
        binding = ActivityMainBinding.inflate(layoutInflater)
        // The content view must be set before requireViewById looks up the nav host, which throws
        // if that view is absent.
        setContentView(binding.root)
        // Find the NavController
        navController = Navigation.findNavController(ActivityCompat.requireViewById(this, R.id.nav_host_fragment))
                ?: throw IllegalStateException(
                    "Activity " + this
                            + " does not have a NavController set on " + R.id.nav_host_fragment
                )
        // setup bottom navigation
        val bottomNavigationView: BottomNavigationView = binding.bottomNavigationView
        NavigationUI.setupWithNavController(bottomNavigationView, navController)
        // Called after setupWithNavController, this replaces the item listener that setup
        // installed, so taps are handled by MainActivityCallbacks.
        bottomNavigationView.setOnItemSelectedListener(MainActivityCallbacks(this))

        // Initialize doNotShowAgain
        doNotShowAgain = viewModel.prefs.getBoolean("do_not_show_again", false)

        // actionCallback
        viewModel.interactionCount.observe(this, me.brivoto.checklisthorizonzerodawn.ActionCallback(0, this))

        // banner initialization code
        if (viewModel.showAds) {
            // Sets the starting banner visibility from the destination the graph opens on; the
            // five listed destinations hide it.
            if (navController.currentDestination != null) {
                val integer = navController.currentDestination?.id
                if (integer == R.id.settingsFragment || integer == R.id.zdCreditsFragment
                    || integer == R.id.zdIconCreditsFragment || integer == R.id.zdMapFragment
                    || integer == R.id.zdVideoFragment
                ) binding.adView.setVisibility(View.GONE)
                else binding.adView.setVisibility(View.VISIBLE)
            }
        }

        // youngOrOlder
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Stored before updateBannerVisibility below, which reads the lateinit field and would
        // throw if it were unset.
        this.consentInformation = consentInformation
        // The same callbacks class is passed as both the success and the failure listener of the
        // consent update.
        consentInformation.requestConsentInfoUpdate(
            this, params, MainActivityCallbacks(this), MainActivityCallbacks(this)
        )
        // end youngOrOlder code

        // Banner Ad creation when app starts
        updateBannerVisibility()

        // launch tracking used by the rate dialog
        if (!doNotShowAgain) {
            // Counts launches for the rating dialog; at Long.MAX_VALUE the count goes back to 0
            // instead of overflowing.
            var launchCount = viewModel.prefs.getLong("launch_count", 0L)
            if (launchCount == Long.MAX_VALUE) {
                viewModel.prefs.edit().putLong("launch_count", 0L).apply()
            } else {
                viewModel.prefs.edit().putLong("launch_count", ++launchCount).apply()
            }
            // A stored value of 0 means no first launch has been recorded, so the timestamp is
            // written only once.
            if (viewModel.prefs.getLong("millis_first_time_launch", 0L) == 0L) {
                viewModel.prefs.edit().putLong(
                    "millis_first_time_launch", System.currentTimeMillis()
                ).apply()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.adView.pause()
        // Unregistered here and re-registered in onResume, so preference changes made while paused
        // are not received.
        viewModel.prefs.unregisterOnSharedPreferenceChangeListener(this)
        // Paired with addOnDestinationChangedListener in onResume, so this activity is never added
        // twice.
        navController.removeOnDestinationChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        binding.adView.resume()
        viewModel.prefs.registerOnSharedPreferenceChangeListener(this)
        if (viewModel.showAds) {
            // The banner is shown here; the listener added next hides it again where none belongs.
            binding.adView.setVisibility(View.VISIBLE)
        }
        navController.addOnDestinationChangedListener(this)
    }

    /**
     * Mirrors each changed preference into the view model; a null or unlisted key changes nothing.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "zero_dawn_ads_shown" -> viewModel.showAds =
                sharedPreferences!!.getBoolean("zero_dawn_ads_shown", true)
            "sort_list_enabled" -> viewModel.sortListEnabled =
                sharedPreferences!!.getBoolean("sort_list_enabled", false)
            "all_datapoints" -> viewModel.allDatapoints = sharedPreferences!!.getBoolean("all_datapoints", true)
            "new_game_plus" -> {
                // The flag becomes the numeric filter 2 when set and 0 when not, and dlcFilter is
                // then recomputed from both DLC filters.
                viewModel.newGamePlusFilter = if (sharedPreferences!!.getBoolean(
                        "new_game_plus", true
                    )
                ) 2 else 0
                // dlcFilter is 3 only when frozenWildsFilter is 1 and newGamePlusFilter is 2; for
                // example, switching new_game_plus off with Frozen Wilds on gives 0.
                viewModel.dlcFilter =
                    if (viewModel.frozenWildsFilter == 1 && viewModel.newGamePlusFilter == 2) 3 else 0
            }
            "frozen_wilds_enabled" -> {
                viewModel.frozenWildsFilter = if (sharedPreferences!!.getBoolean(
                        "frozen_wilds_enabled", true
                    )
                ) 1 else 0
                // Same rule as the new_game_plus branch, so the result is the same whichever of
                // the two preferences changes.
                viewModel.dlcFilter =
                    if (viewModel.frozenWildsFilter == 1 && viewModel.newGamePlusFilter == 2) 3 else 0
            }
            "secret_achieve_shown" -> viewModel.secretAchieveShown =
                sharedPreferences!!.getBoolean("secret_achieve_shown", false)
            "sort_level" -> viewModel.sortLevel =
                sharedPreferences!!.getBoolean("sort_level", false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Refreshed on every start, with ads on by default, before onResume reads showAds to show
        // the banner.
        viewModel.showAds = viewModel.prefs.getBoolean("zero_dawn_ads_shown", true)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // This list hides the banner on five destinations, including map and video, whereas the ad
        // listeners check only the first three.
        when (destination.id) {
            R.id.settingsFragment, R.id.zdCreditsFragment, R.id.zdIconCreditsFragment, R.id.zdVideoFragment,
            R.id.zdMapFragment -> binding.adView.setVisibility(View.GONE)
            else -> {
                // On any other destination visibility follows showAds alone, without the consent
                // check made by updateBannerVisibility.
                if (viewModel.showAds) binding.adView.setVisibility(View.VISIBLE)
                else binding.adView.setVisibility(View.GONE)
            }
        }
    }

//        endregion

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
