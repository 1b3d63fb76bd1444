// Stand-in for the Google Mobile Ads SDK's ad request (the ad service is not rebuilt here): it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
