/*
 * Click handler that opens RakaatActivity for the afternoon prayer, passing "asar" under the
 * "namaz" extra.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import islam.namazenabavi.NamazMainActivity;
import islam.namazenabavi.RakaatActivity;

public final class AsrClickListener implements View.OnClickListener {
    public final NamazMainActivity activity;
    public final ImageButton button;

    public AsrClickListener(NamazMainActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    public final void onClick(View view) {
        // Disabling the button and re-enabling it 900 ms later through EnableButtonRunnable stops
        // repeated taps from starting several activities.
        button.setEnabled(false);
        (new Handler()).postDelayed(new EnableButtonRunnable(button), 900L);
        Intent intent = new Intent(activity, RakaatActivity.class);
        intent.putExtra("namaz", "asar");
        activity.startActivity(intent);
    }
}
