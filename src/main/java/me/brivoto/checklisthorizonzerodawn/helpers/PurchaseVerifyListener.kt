/*
 * Connection listener used only to check existing purchases. Once billing setup succeeds, it
 * queries in-app purchases on the helper's client and passes the result to the helper's
 * onQueryPurchasesResponse.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams

class PurchaseVerifyListener(private val helper: BillingHelper) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A failed setup ends silently, and so does a disconnect.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            val queryParams: QueryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            helper.billingClient.queryPurchasesAsync(queryParams, helper)
        }
    }

    override fun onBillingServiceDisconnected() {}

}
