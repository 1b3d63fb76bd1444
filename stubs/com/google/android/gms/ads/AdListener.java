// Stand-in for the Google Mobile Ads SDK's ad listener: each event does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * The SDK's listener also has click, open and impression events, which this stub lacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
