package app.listeners;

import android.os.Bundle;

/**
 * Base activity that starts both ad loads every time onCreate runs.
 */
public class AdLoadActivity extends g.j_2 {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AdManager.loadInterstitialAd(this);
        AdManager.loadNativeAd(this);
    }
}
