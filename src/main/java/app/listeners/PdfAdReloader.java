package app.listeners;

import islam.namazenabavi.PDFActivity;

public final class PdfAdReloader extends ab.m_2 {
    public final PDFActivity activity;

    public PdfAdReloader(PDFActivity activity) {
        this.activity = activity;
    }

    /**
     * Drops the current interstitial and starts a new load with the PDF activity as context.
     */
    public final void y() {
        AdManager.interstitialAd = null;
        AdManager.loadInterstitialAd(activity);
    }
}
