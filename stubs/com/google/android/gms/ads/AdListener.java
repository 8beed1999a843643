// Stand-in for Google Mobile Ads' AdListener, not the real library: banner events, empty defaults.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded() {}
}
