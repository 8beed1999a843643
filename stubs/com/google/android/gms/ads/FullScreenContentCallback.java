// Stand-in for Google Mobile Ads' FullScreenContentCallback, not the real library: events of a
// shown full-screen ad, empty defaults.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}
}
