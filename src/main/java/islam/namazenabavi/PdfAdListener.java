package islam.namazenabavi;

import com.google.android.gms.ads.AdListener;

/**
 * Both callbacks are empty, so ad closing and loading trigger nothing here.
 */
public final class PdfAdListener extends AdListener {
    @Override
    public final void onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
    }

    @Override
    public final void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
    }
}
