/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): no interstitial
 * ever loads, so none of these is ever called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
