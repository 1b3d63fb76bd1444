package app.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Single shared instance passed to MobileAds.initialize; its callback does nothing.
 */
public final class NoOpCallback implements OnInitializationCompleteListener {
    public static final NoOpCallback instance = new NoOpCallback();
    public final void onInitializationComplete() {
    }
}
