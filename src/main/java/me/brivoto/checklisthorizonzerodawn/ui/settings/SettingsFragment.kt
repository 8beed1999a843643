/*
 * Runs the app's settings screen: it inflates the preference hierarchy, looks up each preference
 * by key and routes every change and click through this fragment's two listener methods, which
 * tell preferences apart by comparing them with the stored fields. Clicks navigate to other
 * destinations, open external links, start the consent or billing flows, or open a confirmation
 * dialog. Each show method sets dialogType, which onSaveInstanceState stores and
 * onCreatePreferences reads back to reopen the same dialog after recreation. Dialog buttons go to
 * SettingsDialogClickListener with a code per button, and resetAllAndNotify asks the shared view
 * model to reset and reports the outcome in a toast.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.BillingHelper
import me.brivoto.checklisthorizonzerodawn.models.MainViewModel

class SettingsFragment : PreferenceFragmentCompat(),
    Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener {

    /**
     * Scoped to the activity, so every fragment of that activity that asks for MainViewModel this
     * way gets the same instance.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    // 0 = no dialog, 1 = reset all dialog, 2 = secret achievements dialog; restored after recreation
    var dialogType = 0

    /**
     * Each field is null until onCreatePreferences fills it, and stays null if the XML has no
     * preference with that key; the safe calls then skip wiring it, and no when branch can match a
     * real preference through it.
     */
    private var darkThemePref: SwitchPreferenceCompat? = null
    var secretAchievePref: SwitchPreferenceCompat? = null
    private var checkOffIndividualPref: Preference? = null
    private var resetIndividualPref: Preference? = null
    private var resetAllPref: Preference? = null
    private var backupRestorePref: Preference? = null
    private var euConsentPref: Preference? = null
    private var removeAdsPref: Preference? = null
    private var faqsPref: Preference? = null
    private var aboutPagePref: Preference? = null
    private var ratePref: Preference? = null
    private var moreAppsPref: Preference? = null
    private var feedbackPref: Preference? = null

    /**
     * Each caught navigation or launch failure below is recorded as a log message through this
     * instance instead of being rethrown.
     */
    val crashlytics = FirebaseCrashlytics.getInstance()


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before the lookups below, since findPreference only searches the hierarchy set
        // here.
        setPreferencesFromResource(R.xml.main_preferences, rootKey)

        darkThemePref = findPreference("dark_theme")
        secretAchievePref = findPreference("secret_achieve_shown")
        checkOffIndividualPref = findPreference("check_off_individual")
        resetIndividualPref = findPreference("reset_individual")
        resetAllPref = findPreference("reset_all")
        backupRestorePref = findPreference("backup_restore")
        euConsentPref = findPreference("euConsent")
        removeAdsPref = findPreference("removeAds")
        faqsPref = findPreference("faqs")
        aboutPagePref = findPreference("about_page")
        ratePref = findPreference("rate_app")
        moreAppsPref = findPreference("more_apps")
        feedbackPref = findPreference("feedback")

        // Only the two switches get a change listener; every other preference reacts to clicks
        // alone.
        darkThemePref?.onPreferenceChangeListener = this
        secretAchievePref?.onPreferenceChangeListener = this
        checkOffIndividualPref?.onPreferenceClickListener = this
        resetIndividualPref?.onPreferenceClickListener = this
        resetAllPref?.onPreferenceClickListener = this
        backupRestorePref?.onPreferenceClickListener = this
        euConsentPref?.onPreferenceClickListener = this
        removeAdsPref?.onPreferenceClickListener = this
        faqsPref?.onPreferenceClickListener = this
        aboutPagePref?.onPreferenceClickListener = this
        ratePref?.onPreferenceClickListener = this
        moreAppsPref?.onPreferenceClickListener = this
        feedbackPref?.onPreferenceClickListener = this

        // Read on each creation; the privacy options entry is shown only when the status is
        // REQUIRED and stays hidden for any other status, including unknown.
        val consentInformation = UserMessagingPlatform.getConsentInformation(requireActivity())

        euConsentPref?.isVisible =
            consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

        // On a fresh start savedInstanceState is null and dialogType stays 0. After recreation the
        // saved code reopens the matching dialog; a missing key yields 0, which opens nothing.
        savedInstanceState?.let {
            dialogType = it.getInt("dialog_int")
            when (dialogType) {
                1 -> showResetConfirmDialog()
                2 -> showSecretAchievementsDialog()
            }
        }
    }

    /**
     * Returning true lets the new value be stored; false, for any preference not handled here,
     * rejects the change.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {

        return when (preference) {
            darkThemePref -> {
                // Recreate the activity so the new theme takes effect.
                activity?.recreate()
                true
            }
            secretAchievePref -> {
                // Show the dialog when the switch has been turned off.
                if (secretAchievePref?.isChecked == false) {
                    showSecretAchievementsDialog()
                }
                true
            }
            else -> false
        }
    }
    /**
     * Every handled branch returns true, marking the click as consumed even when navigation or
     * launching fails; any other preference returns false.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        return when (preference) {
            checkOffIndividualPref -> {
                try {
                    // Check-off and reset-individual use the same destination and differ only in
                    // the isCheckOff flag, true here and false below; both pass type -1.
                    val bundle = bundleOf("isCheckOff" to true, "type" to -1)
                    findNavController().navigate(
                        R.id.action_settingsFragment_to_checkOffFragment,
                        bundle
                    )
                } catch (e: IllegalArgumentException) {
                    // navigate throws IllegalArgumentException when the action is not valid from
                    // the current destination, such as when a second tap arrives after the first
                    // has already left this screen; the error is only logged.
                    crashlytics.log("Ignored IAE")
                }
                true
            }
            resetIndividualPref -> {
                try {
                    val bundle = bundleOf("isCheckOff" to false, "type" to -1)
                    findNavController().navigate(
                        R.id.action_settingsFragment_to_checkOffFragment,
                        bundle
                    )
                } catch (e: IllegalArgumentException) {
                    crashlytics.log("Ignored IAE")
                }
                true
            }
            resetAllPref -> {
                showResetConfirmDialog()
                true
            }
            backupRestorePref -> {
                try {
                    findNavController().navigate(R.id.action_settingsFragment_to_backupRestoreFragment)
                } catch (e: IllegalArgumentException) {
                    crashlytics.log("Ignored IAE")
                }
                true
            }
            euConsentPref -> {
                // With no attached activity the form is not shown, yet the click is still reported
                // as handled.
                activity?.let { activity ->
                    // Let the user review or change their consent choices.
                    UserMessagingPlatform.showPrivacyOptionsForm(
                        activity,
                        ConsentFormDismissListener(this)
                    )
                }
                true
            }
            removeAdsPref -> {
                // A new BillingHelper is built on each click and is passed to startConnection as
                // its own connection listener; this method keeps no reference to it.
                val billingHelper = activity?.let {
                    val sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(requireContext().applicationContext)
                    BillingHelper(it, sharedPreferences)
                }
                billingHelper?.let { it.billingClient.startConnection(it) }
                true
            }
            faqsPref -> {
                try {
                    findNavController().navigate(R.id.action_settingsFragment_to_FAQFragment)
                } catch (e: IllegalArgumentException) {
                    crashlytics.log("Ignored IAE")
                }
                true
            }
            aboutPagePref -> {
                try {
                    findNavController().navigate(R.id.action_settingsFragment_to_aboutFragment)
                } catch (e: IllegalArgumentException) {
                    crashlytics.log("Ignored IAE")
                }
                true
            }
            ratePref -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // If activity or application is null, the package name part becomes the text null
                // inside the link.
                intent.data = Uri.parse("market://details?id=${activity?.application?.packageName}")

                // Assure that the app is available on the user's device
                val packageManager = context?.packageManager
                // The !! throws when the fragment has no context. The web fallback in the catch
                // runs only when startActivity throws after the market link resolved; when nothing
                // resolves it, nothing is launched.
                if (intent.resolveActivity(packageManager!!) != null) {

                    try {

                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // The same intent is reused, so only its data changes between the market
                        // attempt and the web attempt.
                        try {
                            intent.data =
                                Uri.parse("https://play.google.com/store/apps/details?id=${activity?.application?.packageName}")
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            crashlytics.log("problem parsing rateBtn onClick")
                            Toast.makeText(requireContext(), resources.getString(R.string.mailto_error), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                true
            }
            moreAppsPref -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // Same two-step pattern as rating: a market link first, then the Play web link if
                // that launch throws.
                intent.data = Uri.parse(resources.getString(R.string.market_more_apps))

                // Assure that the app is available on the user's device
                val packageManager = context?.packageManager
                // As above, the fallback is reached only if the market link resolved but launching
                // it failed.
                if (intent.resolveActivity(packageManager!!) != null) {

                    try {

                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        try {
                            intent.data =
                                Uri.parse(resources.getString(R.string.play_more_apps))
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            crashlytics.log("exampledev link error")
                            Toast.makeText(requireContext(), resources.getString(R.string.mailto_error), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                true
            }
            feedbackPref -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // Unlike the rating and more-apps branches there is no second address; a failed
                // launch goes straight to the log and toast.
                intent.data = Uri.parse(resources.getString(R.string.feedback_link))

                // Assure that the app is available on the user's device
                val packageManager = context?.packageManager
                if (intent.resolveActivity(packageManager!!) != null) {

                    try {
                        // Try to send an email.
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        crashlytics.log("mailto error settings")
                        Toast.makeText(requireContext().applicationContext, resources.getString(R.string.mailto_error), Toast.LENGTH_LONG).show()
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * Stores whatever dialogType last held, so the code set by the most recent show call survives
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("dialog_int", dialogType)
    }

    /**
     * Codes 1 and 2 tell SettingsDialogClickListener which button was pressed;
     * setCancelable(false) stops back presses and outside taps from closing it, so one of the
     * buttons must be used.
     */
    fun showSecretAchievementsDialog() {
        val alert = MaterialAlertDialogBuilder(requireContext())

        alert.setMessage(resources.getString(R.string.consent_pref_desc))
        alert.setTitle(resources.getString(R.string.consent_title))
        alert.setCancelable(false)
        alert.setPositiveButton(
            getString(R.string.alert_dialog_placeholder_yes),
            SettingsDialogClickListener(this, 1)
        )
        alert.setNegativeButton(
            getString(R.string.alert_dialog_placeholder_no),
            SettingsDialogClickListener(this, 2))

        alert.create().show()

        // Set after showing, so a recreation while the dialog is open saves code 2 and reopens
        // this dialog.
        dialogType = 2
    }

    /**
     * The positive button sends code 0 and the negative button code 3 to
     * SettingsDialogClickListener; like the secret achievements dialog it cannot be cancelled.
     */
    fun showResetConfirmDialog() {
        val alert = MaterialAlertDialogBuilder(requireContext())

        alert.setTitle(getString(R.string.alert_dialog_title))
        alert.setMessage(getString(R.string.alert_dialog_message))
        alert.setCancelable(false)
        alert.setPositiveButton(
            getString(R.string.alert_dialog_positive_btn_desc),
            SettingsDialogClickListener(this, 0))
        alert.setNegativeButton(
            getString(R.string.alert_dialog_negative_btn_desc),
            SettingsDialogClickListener(this, 3))

        alert.create().show()

        // Code 1 makes a recreation reopen this confirmation instead of the secret achievements
        // dialog.
        dialogType = 1
    }

    /**
     * Suspends while the view model resets and returns whether it succeeded; requireContext throws
     * if the fragment has been detached by the time the reset returns.
     */
    suspend fun resetAllAndNotify() {
        if (mainViewModel.resetAll(crashlytics)) {
            Toast.makeText(
                requireContext().applicationContext,
                resources.getString(R.string.reset_successful_text),
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(
                requireContext().applicationContext,
                resources.getString(R.string.reset_failure_text),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
