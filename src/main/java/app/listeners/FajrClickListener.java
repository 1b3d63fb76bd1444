/*
 * Click handler for the dawn prayer button that may ask for an in-app review, then opens
 * RakaatActivity with "fajar" under the "namaz" extra.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import islam.namazenabavi.NamazMainActivity;
import islam.namazenabavi.RakaatActivity;

public final class FajrClickListener implements View.OnClickListener {
    public final NamazMainActivity activity;
    public final ImageButton button;

    public final void onClick(View view) {
        button.setEnabled(false);
        (new Handler()).postDelayed(new EnableButtonRunnable(button), 900L);
        // reviewInfo is used only when present; without it the review step is skipped and
        // RakaatActivity still opens.
        if (this.activity.reviewInfo != null) {
            this.activity.reviewManager.launchReviewFlow(this.activity, this.activity.reviewInfo);
        }
        Intent intent = new Intent(this.activity, RakaatActivity.class);
        intent.putExtra("namaz", "fajar");
        this.activity.startActivity(intent);
    }

    public FajrClickListener(NamazMainActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }
}
