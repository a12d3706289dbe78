/*
 * Stand-in for Google Mobile Ads' AdRequest (not served here): a request carries nothing, since
 * no ad ever loads.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
