// Stand-in for Google's User Messaging Platform (consent), not the real library: it shows no form.
// Consent and privacy options are NOT_REQUIRED unless a test sets them; every callback comes on the
// main looper, and the form calls answer a dismissal with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static int consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    private static ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus =
            ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess,
                OnConsentInfoUpdateFailureListener onFailure) {
            // Never calls onFailure or changes the statuses, unlike the real update.
            post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            return consentStatus == ConsentStatus.NOT_REQUIRED
                    || consentStatus == ConsentStatus.OBTAINED;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return privacyOptionsStatus;
        }
    };

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        // Leaves consentStatus unchanged, so a REQUIRED status keeps canRequestAds false; the real
        // form sets OBTAINED once the user consents.
        post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    /** For tests only: the statuses that the consent information reports from now on. */
    public static void setStatusesForTest(int consentStatus,
            ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus) {
        UserMessagingPlatform.consentStatus = consentStatus;
        UserMessagingPlatform.privacyOptionsStatus = privacyOptionsStatus;
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
