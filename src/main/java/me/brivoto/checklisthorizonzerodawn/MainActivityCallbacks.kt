/*
 * Gathers MainActivity's bottom navigation selection and the results of a consent information
 * update into one listener. On success it calls loadAndShowConsentFormIfRequired with a
 * ConsentFormListener. On failure it shows a toast and logs the error message to Crashlytics.
 */
package me.brivoto.checklisthorizonzerodawn

import android.view.MenuItem
import android.widget.Toast
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class MainActivityCallbacks(private val mainActivity: MainActivity) : NavigationBarView.OnItemSelectedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Toast.makeText(mainActivity, mainActivity.getString(R.string.ump_consent_info_update_failure), Toast.LENGTH_LONG).show()
        mainActivity.crashlytics.log(formError.message)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // After navigating, the back stack is popped to the selected item's destination, keeping
        // that destination and saving no state, so entries stacked above it are dropped. Returning
        // true keeps the item shown as selected.
        NavigationUI.onNavDestinationSelected(item, mainActivity.navController)
        with(mainActivity.navController) {
            popBackStack(item.itemId, false, false)
        }
        return true
    }

    override fun onConsentInfoUpdateSuccess() {
        val onConsentFormDismissedListener = ConsentFormListener(mainActivity)
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(mainActivity, onConsentFormDismissedListener)
    }
}
