/*
 * Re-enables a view when run; click listeners post it with a delay after disabling their button.
 */
package app.listeners;

import android.view.View;

public final class EnableButtonRunnable implements Runnable {
    public final View button;

    public EnableButtonRunnable(View button) {
        this.button = button;
    }

    public final void run() {
        this.button.setEnabled(true);
    }
}
