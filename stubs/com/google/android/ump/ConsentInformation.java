// Stand-in for Google's User Messaging Platform ConsentInformation, not the real library; the
// implementation is in UserMessagingPlatform.
package com.google.android.ump;

import android.app.Activity;

/**
 * Lacks the real getConsentStatus and reset; tests set statuses through
 * UserMessagingPlatform.setStatusesForTest instead.
 */
public interface ConsentInformation {
    /** Consent status values. */
    interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure);

    /** True when consent is not required or has been obtained. */
    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();
}
