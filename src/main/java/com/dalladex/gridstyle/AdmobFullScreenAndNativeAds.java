/*
 * Asks AdMob for one interstitial at a time and leaves the outcome in the static
 * MyApplicationClass.interstitialAd_admob, which other screens read and show. The constructor does
 * nothing, so every load depends only on the context passed to loadAdmobFullScreenAd.
 */
package com.dalladex.gridstyle;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the AdMob interstitial into MyApplicationClass.interstitialAd_admob, where the next
 * screen finds it. Callers ask for a load when none is cached yet and again after one was
 * dismissed or failed to show, so that one is ready for the screen after.
 */
public class AdmobFullScreenAndNativeAds {
    private static final String ADMOB_INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Callers pass the application context. Nothing is kept: loadAdmobFullScreenAd takes its own
     * context.
     */
    public AdmobFullScreenAndNativeAds(Context context) {
    }

    /**
     * The result arrives later. On success the ad replaces the cached one; on failure the cache is
     * cleared, so callers see null and ask for a new load on their next screen.
     */
    public void loadAdmobFullScreenAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback sets the shared field whenever it fires, so when two loads are started
        // close together the one that finishes last wins.
        InterstitialAd.load(context, ADMOB_INTERSTITIAL_AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MyApplicationClass.interstitialAd_admob = interstitialAd;
                Log.d("TAG", "Interstitial ad loaded.");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing here also drops an ad cached by an earlier load, since the field holds
                // only one ad at a time.
                MyApplicationClass.interstitialAd_admob = null;
                Log.d("TAG", "Interstitial ad failed to load: " + loadAdError.getMessage());
            }
        });
    }
}
