// Stand-in for the Google Mobile Ads SDK's ad listener: each event does nothing unless overridden.
package ads;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
