/*
 * Click handler for the noon prayer button that first asks the host to show its interstitial ad,
 * then opens RakaatActivity with "zahor" under "namaz".
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import islam.namazenabavi.NamazMainActivity;
import islam.namazenabavi.RakaatActivity;

public final class ZuhrClickListener implements View.OnClickListener {
    public final NamazMainActivity activity;
    public final ImageButton button;

    public ZuhrClickListener(NamazMainActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    public final void onClick(View view) {
        activity.showInterstitialAd();
        // The 900 ms lockout, undone by EnableButtonRunnable, blocks a second launch from quick
        // repeated taps.
        button.setEnabled(false);
        (new Handler()).postDelayed(new EnableButtonRunnable(button), 900L);
        Intent intent = new Intent(this.activity, RakaatActivity.class);
        intent.putExtra("namaz", "zahor");
        this.activity.startActivity(intent);
    }
}
