/*
 * Stand-in for Google Mobile Ads' NativeAdOptions (not served here): holds no options, since no
 * ad ever loads.
 */
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    /**
     * Has no setters, unlike the library's Builder.
     */
    public static final class Builder {
        public Builder() {
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
