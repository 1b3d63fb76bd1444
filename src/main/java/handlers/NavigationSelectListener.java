/*
 * Handles taps on drawer items for MainActivity. Share builds a plain-text send intent holding the
 * store link for this package and opens it through a chooser. About opens a dialog whose OK button
 * uses the shared dismiss listener. Any other item does nothing, but the drawer still closes.
 */
package handlers;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import app.listeners.DismissDialogListener;

import com.google.android.material.navigation.NavigationView;

import islam.namazenabavi.MainActivity;
import islam.namazenabavi.R;

/**
 * Drawer items: share shares the app's store link, about shows a dialog; either closes the drawer.
 */
public final class NavigationSelectListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + MainActivity.packageName);
            // The chooser lets the user pick the target app each time, and its picker is titled
            // with the share string.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        } else if (item.getItemId() == R.id.nav_about) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.about)
                    .setMessage(R.string.about_text)
                    .setPositiveButton("OK", DismissDialogListener.instance)
                    .show();
        }
        // This runs after either branch and for unknown items too, so the drawer always closes.
        // Returning true lets the view show the item as selected.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
