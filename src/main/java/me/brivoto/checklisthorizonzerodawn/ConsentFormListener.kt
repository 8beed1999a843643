/*
 * Runs when the consent form closes. A dismissal carrying an error shows a failure toast, and in
 * both cases MainActivity then re-evaluates its banner visibility.
 */
package me.brivoto.checklisthorizonzerodawn

import android.widget.Toast
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormListener(private val mainActivity: MainActivity) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.ump_consent_info_update_failure), Toast.LENGTH_LONG).show()
        }
        mainActivity.updateBannerVisibility()
    }
}
