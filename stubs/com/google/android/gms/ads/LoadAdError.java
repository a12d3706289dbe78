/*
 * Stand-in for Google Mobile Ads' LoadAdError (not served here): what every load reports, since
 * no ad ever loads.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
