// Stand-in for Google Play Billing's ProductDetails, not the real library: the stand-in client
// never yields one; a test may build one from JSON with a "productId".
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetails {
    private final String productId;

    public ProductDetails(String json) throws JSONException {
        productId = new JSONObject(json).optString("productId");
    }

    public String getProductId() {
        return productId;
    }
}
