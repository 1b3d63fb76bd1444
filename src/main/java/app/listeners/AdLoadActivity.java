/*
 * Activity whose creation starts both ad loads, filling AdManager's shared interstitial and native
 * ad fields asynchronously.
 */
package app.listeners;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AdLoadActivity extends AppCompatActivity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AdManager.loadInterstitialAd(this);
        AdManager.loadNativeAd(this);
    }
}
