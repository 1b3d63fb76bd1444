// Stand-in for the Google Mobile Ads SDK's full-screen content callback.
package adcallback;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
