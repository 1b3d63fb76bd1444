/*
 * Shared stateless dialog button handler that cancels the dialog, so any cancel listener set on it
 * also runs.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
