/*
 * Stand-in for Google Mobile Ads' InterstitialAd (not served here): no ad ever loads, so no
 * instance is ever made.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
