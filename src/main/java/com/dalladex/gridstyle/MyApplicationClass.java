/*
 * Application subclass holding two static fields shared process-wide: an AdMob InterstitialAd
 * reference and a boolean flag.
 */
package com.dalladex.gridstyle;

import android.app.Application;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MyApplicationClass extends Application {
    public static InterstitialAd interstitialAd_admob;
    public static boolean mIntersterialAd_showing;
}
