/*
 * Receives ad loaded and closed events; both callbacks do nothing.
 */
package islam.namazenabavi;

import com.google.android.gms.ads.AdListener;

public final class AdEventListener extends AdListener {
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
    }
}
