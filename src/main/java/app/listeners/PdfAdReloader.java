/*
 * Interstitial callback that, once the ad is closed, clears AdManager's shared ad and starts
 * loading a replacement with the PDF screen as context.
 */
package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import islam.namazenabavi.PDFActivity;

public final class PdfAdReloader extends FullScreenContentCallback {
    public final PDFActivity activity;

    public PdfAdReloader(PDFActivity activity) {
        this.activity = activity;
    }

    public final void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        AdManager.loadInterstitialAd(activity);
    }
}
