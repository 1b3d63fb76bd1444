/*
 * Click handler on MainActivity that opens NamazMainActivity with no extras and, unlike the prayer
 * buttons, with no tap lockout.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import islam.namazenabavi.MainActivity;
import islam.namazenabavi.NamazMainActivity;

public final class OpenNamazClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenNamazClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, NamazMainActivity.class));
    }
}
