package me.brivoto.checklisthorizonzerodawn

import android.view.MenuItem
import android.widget.Toast
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzav
import com.google.android.gms.internal.consent_sdk.zzbl
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzbn
import com.google.android.gms.internal.consent_sdk.zzbp
import com.google.android.gms.internal.consent_sdk.zzcr
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * A single object that serves as the bottom-navigation listener and as both consent-info update
 * callbacks for MainActivity.
 */
class MainActivityCallbacks(private val mainActivity: MainActivity) : NavigationBarView.OnItemSelectedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Toast.makeText(mainActivity, mainActivity.getString(R.string.ump_consent_info_update_failure), Toast.LENGTH_LONG).show()
        // On failure no form is loaded and banner visibility is not updated from this path.
        mainActivity.crashlytics.log(formError.message)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        NavigationUI.onNavDestinationSelected(item, mainActivity.navController)
        with(mainActivity.navController) {
            // Pops back to the chosen destination without removing it, so reselecting a tab clears
            // the screens stacked above it.
            popBackStack(item.itemId, false, false)
        }
        return true
    }

    override fun onConsentInfoUpdateSuccess() {
        val onConsentFormDismissedListener = ConsentFormListener(mainActivity)
        // When this check is true no form is loaded. The dismissed handler runs directly with no
        // error, which still updates the banner.
        if (zza.a(mainActivity).b().a()) {
            onConsentFormDismissedListener.onConsentFormDismissed(null)
        } else {
            val formManager: zzbn = zza.a(mainActivity).c()
            zzcr.a()
            val onLoadSuccess = zzbl(mainActivity, onConsentFormDismissedListener)
            val onLoadFailure = zzbm(onConsentFormDismissedListener)
            zzcr.a()
            val formSource = formManager.c.get() as zzbp?
            if (formSource == null) {
                // With no form source the failure goes to onLoadFailure, built around the same
                // dismissed listener.
                onLoadFailure.a(zzg(3, "No available form can be built.").a())
            } else {
                (formManager.a.a() as zzav).a(formSource).b().a().b(onLoadSuccess, onLoadFailure)
            }
        }
    }
}
