/*
 * Stand-in for Google Mobile Ads' AdView (not served here): no ad ever loads, so the view stays
 * empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // The real AdView throws if this is set twice; here it's overwritten.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Loads nothing. The app sets no AdListener on a banner, so there is nobody to tell of the
     * failure; the view simply stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
