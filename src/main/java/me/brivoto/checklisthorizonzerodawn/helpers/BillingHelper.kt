/*
 * Drives the purchase of a single remove-ads product and records whether it is owned in the
 * shared-preferences boolean "zero_dawn_ads_shown", where false marks the product as owned. One
 * instance receives every billing callback. When setup finishes, it queries the product details. A
 * successful reply launches the purchase screen. Purchase updates are parsed, and unacknowledged
 * purchases are acknowledged. A successful acknowledgement writes false and recreates the
 * activity. verifyPurchase connects through PurchaseVerifyListener instead, which queries existing
 * purchases and routes them back to onQueryPurchasesResponse.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import me.brivoto.checklisthorizonzerodawn.R
import org.json.JSONArray
import org.json.JSONObject

class BillingHelper(private val activity: Activity, private val preferences: SharedPreferences) : PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener, AcknowledgePurchaseResponseListener, PurchasesResponseListener {

    /**
     * The application context, not the activity, builds the client and shows toasts. The activity
     * is used only to launch the billing flow and to recreate.
     */
    private val context: Context = activity.applicationContext
    /**
     * This is public so that PurchaseVerifyListener can query purchases with it. setListener makes
     * this instance receive every purchase update.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    /**
     * Acts only when the result is OK and the list is non-empty. Each purchase's raw JSON is read
     * for its product ids, accepting either a productIds array or a single productId:
     * {"productIds":["x","y"]} gives [x, y]. Purchases whose ids do not include the remove-ads id
     * are ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases.isNotEmpty()) {
            for (purchase in purchases) {
                val ids: ArrayList<String> = ArrayList()
                val obj = JSONObject(purchase.originalJson)
                if (obj.has("productIds")) {
                    val idsArr: JSONArray? = obj.optJSONArray("productIds")
                    idsArr?.let {
                        for (i in 0 until idsArr.length()) {
                            ids.add(idsArr.optString(i))
                        }
                    }
                } else if (obj.has("productId")) {
                    ids.add(obj.optString("productId"))
                }
                if (ids.contains("remove_ads_horizon_zero_dawn")) {
                    val purchaseState: Int = purchase.purchaseState
                    // States 0 and 2 mark the product as not owned. State 1 is either acknowledged
                    // now or, if it is already acknowledged, recorded as owned. Any other state
                    // changes nothing.
                    when (purchaseState) {
                        0 -> {
                            preferences.edit().putBoolean("zero_dawn_ads_shown", true).apply()
                        }
                        2 -> {
                            preferences.edit().putBoolean("zero_dawn_ads_shown", true).apply()
                        }
                        1 -> {
                            // A missing "acknowledged" field defaults to true, so such a purchase
                            // is recorded as owned without an acknowledge call. Otherwise the
                            // token is read from "token", falling back to "purchaseToken". The
                            // flag is then written only in onAcknowledgePurchaseResponse.
                            if (!obj.optBoolean("acknowledged", true)) {
                                val token: String = obj.optString("token", obj.optString("purchaseToken"))
                                val acknowledge: AcknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
                                billingClient.acknowledgePurchase(acknowledge, this)
                            } else {
                                preferences.edit().putBoolean("zero_dawn_ads_shown", false).apply()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Answers the details query from onBillingSetupFinished. On OK it picks the detail whose
     * productId matches the remove-ads id and launches the purchase screen for that product alone.
     * If there is no match, or the list is empty, it returns without doing anything. Other codes
     * only show a toast, with two exceptions that also recreate the activity: an already-owned
     * reply records ownership, and a not-owned reply clears it.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                if (productDetailsList.isNotEmpty()) {
                    val productDetails: ProductDetails = productDetailsList.firstOrNull {it.productId == "remove_ads_horizon_zero_dawn"}?: return
                    val detailsParams: BillingFlowParams.ProductDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
                    val orderParams: BillingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(detailsParams)).build()
                    billingClient.launchBillingFlow(activity, orderParams)
                }
            }
            BillingResponseCode.USER_CANCELED -> Toast.makeText(context, context.resources.getString(2131951982), Toast.LENGTH_LONG).show()
            BillingResponseCode.SERVICE_DISCONNECTED -> Toast.makeText(context, context.resources.getString(R.string.service_disconnected_by_version), Toast.LENGTH_LONG).show()
            BillingResponseCode.SERVICE_UNAVAILABLE -> Toast.makeText(context, context.resources.getString(R.string.service_unavailable), Toast.LENGTH_LONG).show()
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                preferences.edit().putBoolean("zero_dawn_ads_shown", false).apply()
                Toast.makeText(context, context.resources.getString(R.string.already_own_item), Toast.LENGTH_LONG).show()
                activity.recreate()
            }
            BillingResponseCode.ITEM_NOT_OWNED -> {
                preferences.edit().putBoolean("zero_dawn_ads_shown", true).apply()
                Toast.makeText(context, context.resources.getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                activity.recreate()
            }
            else -> Toast.makeText(context, context.resources.getString(R.string.generic_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Answers the purchase query started by PurchaseVerifyListener. Unlike onPurchasesUpdated,
     * every returned purchase is handled without checking its product ids, and a null list does
     * nothing. Pending purchases are left alone. Purchased ones are acknowledged or, if already
     * acknowledged, recorded as owned. Error codes are handled the same way as in
     * onProductDetailsResponse.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        val obj: JSONObject = JSONObject(purchase.originalJson)
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PENDING -> {}
                            Purchase.PurchaseState.PURCHASED -> if (!obj.optBoolean("acknowledged", true)) {
                                val token: String = obj.optString("token", obj.optString("purchaseToken"))
                                val acknowledge: AcknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
                                billingClient.acknowledgePurchase(acknowledge, this)
                            } else {
                                preferences.edit().putBoolean("zero_dawn_ads_shown", false).apply()
                            }
                        }
                    }
                }
            }
            BillingResponseCode.USER_CANCELED -> Toast.makeText(context, context.resources.getString(2131951982), Toast.LENGTH_LONG).show()
            BillingResponseCode.SERVICE_DISCONNECTED -> Toast.makeText(context, context.resources.getString(R.string.service_disconnected_by_version), Toast.LENGTH_LONG).show()
            BillingResponseCode.SERVICE_UNAVAILABLE -> Toast.makeText(context, context.resources.getString(R.string.service_unavailable), Toast.LENGTH_LONG).show()
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                preferences.edit().putBoolean("zero_dawn_ads_shown", false).apply()
                Toast.makeText(context, context.resources.getString(R.string.already_own_item), Toast.LENGTH_LONG).show()
                activity.recreate()
            }
            BillingResponseCode.ITEM_NOT_OWNED -> {
                preferences.edit().putBoolean("zero_dawn_ads_shown", true).apply()
                Toast.makeText(context, context.resources.getString(R.string.generic_error), Toast.LENGTH_LONG).show()
                activity.recreate()
            }
            else -> Toast.makeText(context, context.resources.getString(R.string.generic_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Ends the acknowledgement started by either purchase handler. Only an OK result records
     * ownership, shows the bought-item toast and recreates the activity. A failure leaves the flag
     * unchanged.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            preferences.edit().putBoolean("zero_dawn_ads_shown", false).apply()
            Toast.makeText(context, context.resources.getString(R.string.bought_item), Toast.LENGTH_LONG).show()
            activity.recreate()
        } else {
            Toast.makeText(context, context.resources.getString(R.string.generic_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Starts the purchase path: on OK it asks for the details of the single in-app product, and
     * the answer arrives in onProductDetailsResponse. This runs only for connections whose
     * listener is this instance, because verifyPurchase connects with PurchaseVerifyListener
     * instead.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                val formattedProduct: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder().setProductId("remove_ads_horizon_zero_dawn").setProductType(BillingClient.ProductType.INAPP).build()
                val query: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(listOf(formattedProduct)).build()
                billingClient.queryProductDetailsAsync(query, this)
            }
            BillingResponseCode.USER_CANCELED -> Toast.makeText(context, context.resources.getString(2131951982), Toast.LENGTH_LONG).show()
            BillingResponseCode.SERVICE_DISCONNECTED -> Toast.makeText(context, context.resources.getString(R.string.service_disconnected_by_version), Toast.LENGTH_LONG).show()
            BillingResponseCode.SERVICE_UNAVAILABLE -> Toast.makeText(context, context.resources.getString(R.string.service_unavailable), Toast.LENGTH_LONG).show()
            else -> Toast.makeText(context, context.resources.getString(R.string.generic_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A lost connection is only reported; no reconnect is attempted here.
     */
    override fun onBillingServiceDisconnected() {
        Toast.makeText(context, context.resources.getString(R.string.generic_error), Toast.LENGTH_LONG).show()
    }

    /**
     * Checks existing ownership without launching a purchase. Once setup succeeds, the result
     * arrives in onQueryPurchasesResponse.
     */
    fun verifyPurchase() {
        billingClient.startConnection(PurchaseVerifyListener(this))
    }

    companion object

}
