/*
 * Click handler on MainActivity that opens PDFActivity with a plain intent carrying no extras or
 * flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import islam.namazenabavi.MainActivity;
import islam.namazenabavi.PDFActivity;

public final class OpenPdfClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenPdfClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PDFActivity.class));
    }
}
