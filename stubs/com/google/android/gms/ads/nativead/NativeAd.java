// Stand-in for the Google Mobile Ads SDK's native ad: a blank ad with no content.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
