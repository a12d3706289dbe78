/*
 * Copies a native ad's headline, body, call to action and icon into the matching child views of an
 * ad view and registers those views with it, all inside the constructor.
 */
package com.dalladex.gridstyle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills a NativeAdView inflated from R.layout.ad_unified_layout with a loaded native ad. Callers
 * keep no reference: the work is done in the constructor.
 */
public class PopulateUnifiedNativeAdView {

    /**
     * The headline is always present in a native ad; body, call to action and icon may be
     * missing, and their views are then hidden. The asset views are registered before
     * setNativeAd, which has to come last.
     */
    public PopulateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        // Each id must exist in the inflated layout; a missing one yields null, and the setText or
        // setVisibility call below then throws.
        TextView headlineView = nativeAdView.findViewById(R.id.ad_headline);
        TextView bodyView = nativeAdView.findViewById(R.id.ad_body);
        Button callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
        ImageView iconView = nativeAdView.findViewById(R.id.ad_app_icon);

        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setIconView(iconView);

        headlineView.setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space so the layout does not shift; the icon further down
            // uses GONE and gives its space up.
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        // Binding ties the registered views to this ad, so taps on them count as ad clicks.
        nativeAdView.setNativeAd(nativeAd);
    }
}
