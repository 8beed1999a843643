/*
 * Reacts to the dismissal of a consent form shown from SettingsFragment. An error is reported to
 * the user as a long toast and its message is logged through the fragment's crashlytics. A
 * dismissal without error recreates the hosting activity.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.widget.Toast
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import me.brivoto.checklisthorizonzerodawn.R

class ConsentFormDismissListener(private val fragment: SettingsFragment) :
    ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        fragment.apply {
            if (formError != null) {
                // Handle dismissal by showing a toast with error.
                Toast.makeText(
                    requireContext(), getString(R.string.consent_form_error), Toast.LENGTH_LONG
                ).show()
                crashlytics.log(formError.message)
            } else {
                // refresh the activity.
                requireActivity().recreate()
            }
        }
    }
}
