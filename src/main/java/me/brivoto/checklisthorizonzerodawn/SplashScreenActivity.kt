/*
 * Holds app start-up until legal consent is given and the database is populated, then opens
 * MainActivity. onCreate loads the default shared preferences. It shows a non-cancellable
 * agreement dialog when legal_agreed is false, an updated-terms dialog when legal_version is not
 * 3, and otherwise goes straight to checkDbAndProceed, which the dialog buttons also reach through
 * LegalDialogListener. That method either opens MainActivity at once or waits for ActionCallback
 * to react to the populate status.
 */
package me.brivoto.checklisthorizonzerodawn

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.regex.Pattern
import me.brivoto.checklisthorizonzerodawn.helpers.BillingHelper
import me.brivoto.checklisthorizonzerodawn.models.SplashScreenViewModel

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : AppCompatActivity() {
    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    private val viewModel: SplashScreenViewModel by viewModels()
    /**
     * Assigned first thing in onCreate and read by LegalDialogListener and ActionCallback; reading
     * it before assignment throws.
     */
    lateinit var sharedPreferences: SharedPreferences

    companion object {
        /**
         * Default for absent int preferences. Because 0 differs from the expected 1 and 3, a
         * missing db_version or legal_version counts as out of date.
         */
        const val DEFAULT_INDEX = 0
    }

    fun checkDbAndProceed() {
        // Purchase verification starts on every pass before branching. db_version 1 means an
        // earlier populate succeeded.
        val billingHelper = BillingHelper(this, sharedPreferences)
        billingHelper.verifyPurchase()
        if (sharedPreferences.getInt("db_version", DEFAULT_INDEX) != 1) {
            // The observer is bound to this activity's lifecycle. ActionCallback type 1 leaves the
            // splash screen once the status becomes 1 or -1.
            viewModel.populateStatus.observe(this, ActionCallback(1, this))
            viewModel.populateDb(lifecycleScope, crashlytics)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            // Finishing after the start removes the splash screen, so Back from MainActivity does
            // not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // First launch, or after declining: the agreement dialog's buttons use LegalDialogListener
        // actions 0 and 1.
        if (!sharedPreferences.getBoolean("legal_agreed", false)) {
            val messageTextView = TextView(this)
            messageTextView.setLinkTextColor(resources.getColor(R.color.colorSecondaryDark, theme))
            messageTextView.text = SpannableString(resources.getString(R.string.legal_alert_text)).apply {
                Linkify.addLinks(
                    this,
                    Pattern.compile(resources.getString(R.string.legal_alert_pp_text)),
                    "https://",
                    null,
                    LinkTransformFilter(this@SplashScreenActivity, 0)
                )
                Linkify.addLinks(
                    this,
                    Pattern.compile(resources.getString(R.string.legal_alert_tos_text)),
                    "https://",
                    null,
                    LinkTransformFilter(this@SplashScreenActivity, 1)
                )
            }
            messageTextView.setPadding(64, 16, 64, 16)
            messageTextView.movementMethod = LinkMovementMethod.getInstance()
            // Non-cancellable, so the dialog ends only through a button, which either proceeds or
            // exits the process.
            MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(resources.getString(R.string.legal_alert_title_usage))
                .setView(messageTextView)
                .setPositiveButton(
                    resources.getString(R.string.legal_alert_agree),
                    LegalDialogListener(this, 0)
                )
                .setNegativeButton(
                    resources.getString(R.string.disclaimer_disagree),
                    LegalDialogListener(this, 1)
                ).show()
        } else if (sharedPreferences.getInt("legal_version", DEFAULT_INDEX) != 3) {
            // Reached when the user agreed before but legal_version is not 3. It uses the same
            // layout with the legal_disclaimer text, filter modes 2 and 3, and listener actions 2
            // and 3.
            val messageTextView = TextView(this)
            messageTextView.setLinkTextColor(resources.getColor(R.color.colorSecondaryDark, theme))
            messageTextView.text = SpannableString(resources.getString(R.string.legal_disclaimer)).apply {
                Linkify.addLinks(
                    this,
                    Pattern.compile(resources.getString(R.string.legal_alert_pp_text)),
                    "https://",
                    null,
                    LinkTransformFilter(this@SplashScreenActivity, 2)
                )
                Linkify.addLinks(
                    this,
                    Pattern.compile(resources.getString(R.string.legal_alert_tos_text)),
                    "https://",
                    null,
                    LinkTransformFilter(this@SplashScreenActivity, 3)
                )
            }
            messageTextView.setPadding(64, 16, 64, 16)
            messageTextView.movementMethod = LinkMovementMethod.getInstance()
            MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(resources.getString(R.string.legal_alert_title_usage))
                .setView(messageTextView)
                .setPositiveButton(
                    resources.getString(R.string.legal_alert_agree),
                    LegalDialogListener(this, 2)
                )
                .setNegativeButton(
                    resources.getString(R.string.disclaimer_disagree),
                    LegalDialogListener(this, 3)
                ).show()
        } else {
            // Both checks passed, so start-up continues without a dialog.
            checkDbAndProceed()
        }
    }
}
