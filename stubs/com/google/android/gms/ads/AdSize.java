/*
 * Stand-in for Google Mobile Ads' AdSize (not served here): only the anchored adaptive banner size
 * the app asks for; no ad ever loads into it.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** Width and height in dp. */
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The width is taken as given (in dp). The height is the usual banner height of 50dp; no
     * ad ever fills it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The real SDK derives this height from the screen; here it is fixed.
        return new AdSize(width, 50);
    }
}
