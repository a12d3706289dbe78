/*
 * Stand-in for Google Mobile Ads' InterstitialAd (not served here): no ad ever loads, so no
 * instance is ever made; every load reports a LoadAdError, posted to the main looper.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /**
     * Ignores context, adUnitId and adRequest, which Google Mobile Ads uses to request an ad; only
     * the callback is used.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 3 is Google Mobile Ads' ERROR_CODE_NO_FILL: the request went through, no ad came.
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill: Google Mobile Ads is not served in this build.",
                        "com.google.android.gms.ads"));
            }
        });
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);
}
