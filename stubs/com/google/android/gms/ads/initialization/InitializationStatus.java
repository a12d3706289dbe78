/*
 * Stand-in for Google Mobile Ads' InitializationStatus (not served here): carries nothing, as
 * there are no ad adapters.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
