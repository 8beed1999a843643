// Stand-in for Google Play Billing's BillingClient, not the real library. It answers unpaid: the
// connection reports BILLING_UNAVAILABLE, a purchase query finds no purchase, product details,
// the billing flow and acknowledgement fail; it never yields a purchase or ITEM_ALREADY_OWNED.
// Listener answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    private static final BillingResult UNAVAILABLE = BillingResult.newBuilder()
            .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build();

    private BillingClient() {}

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Only onBillingSetupFinished is ever called; onBillingServiceDisconnected never is.
     */
    public void startConnection(BillingClientStateListener listener) {
        post(() -> listener.onBillingSetupFinished(UNAVAILABLE));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params,
            PurchasesResponseListener listener) {
        BillingResult ok =
                BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        post(() -> listener.onQueryPurchasesResponse(ok, new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        post(() -> listener.onProductDetailsResponse(UNAVAILABLE, new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return UNAVAILABLE;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener) {
        post(() -> listener.onAcknowledgePurchaseResponse(UNAVAILABLE));
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static class Builder {
        private Builder() {}

        /**
         * The listener is dropped, so onPurchasesUpdated never fires; the real client reports
         * purchase results to it.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without a listener; the real builder throws IllegalArgumentException when none is
         * set.
         */
        public BillingClient build() {
            return new BillingClient();
        }
    }
}
