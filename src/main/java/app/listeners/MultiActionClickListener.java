/*
 * One click handler class whose action code picks the job. Action 0 treats the host as
 * MainActivity and opens the app's store page. Any other code treats the host as RakaatActivity
 * and builds the page list for its third-rakaat button. For that button, the static
 * ActivityData.imageIds list is rebuilt and then ActivityData is started to show it. The host's
 * class must match the action, or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import islam.namazenabavi.ActivityData;
import islam.namazenabavi.MainActivity;
import islam.namazenabavi.R;
import islam.namazenabavi.RakaatActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the store-page branch; every other value selects the rakaat branch.
     */
    public final int action;
    public final AppCompatActivity host;

    public final void onClick(View view) {
        switch (action) {
            case 0:
                MainActivity activity = (MainActivity) this.host;
                // Opens the app's store listing in the store app, or on the web where none is
                // installed.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=islam.namazenabavi")));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=islam.namazenabavi&hl=en")));
                }
                // Returning here stops the switch from falling into the default branch, which
                // would cast the host to RakaatActivity.
                return;
            default:
                RakaatActivity rakaatActivity = (RakaatActivity) this.host;
                // The third-rakaat button is locked for 1500 ms to block repeated launches while
                // ActivityData starts.
                rakaatActivity.thirdRakaatButton.setEnabled(false);
                (new Handler()).postDelayed(new EnableButtonRunnable(rakaatActivity.thirdRakaatButton), 1500L);
                // ActivityData.imageIds is shared static state, so it is emptied before each
                // rebuild.
                ActivityData.imageIds.clear();
                // For prayerIndex 2 the two-rakaat list is loaded and its first image is swapped
                // for the zahorrakaat page before ActivityData opens; set(0) needs that list to be
                // non-empty.
                if (rakaatActivity.prayerIndex == 2) {
                    rakaatActivity.loadTwoRakaatImages();
                    ActivityData.imageIds.set(0, R.drawable.zahorrakaat);
                    rakaatActivity.startActivity(new Intent(rakaatActivity, ActivityData.class));
                }

                // For prayerIndex 5 the full three-rakaat sequence is appended by hand to the
                // emptied list: 42 images, with shared postures such as the rukoo and sajda pages
                // repeated for each rakaat.
                if (rakaatActivity.prayerIndex == 5) {
                    try {
                        ActivityData.imageIds.add(R.drawable.witerrakaat);
                        ActivityData.imageIds.add(R.drawable.teenrakaatkatrika);
                        ActivityData.imageIds.add(R.drawable.neeatkrna);
                        ActivityData.imageIds.add(R.drawable.takbeertahreema);
                        ActivityData.imageIds.add(R.drawable.sanna);
                        ActivityData.imageIds.add(R.drawable.alhamdulilah1);
                        ActivityData.imageIds.add(R.drawable.alalaa);
                        ActivityData.imageIds.add(R.drawable.alalaatranslation);
                        ActivityData.imageIds.add(R.drawable.rukoomajana);
                        ActivityData.imageIds.add(R.drawable.rukoo);
                        ActivityData.imageIds.add(R.drawable.afterrukoo);
                        ActivityData.imageIds.add(R.drawable.gotosajda);
                        ActivityData.imageIds.add(R.drawable.firstsajda);
                        ActivityData.imageIds.add(R.drawable.sajdykdirmiyaan);
                        ActivityData.imageIds.add(R.drawable.dosrasajda);
                        ActivityData.imageIds.add(R.drawable.dosrirakaat);
                        ActivityData.imageIds.add(R.drawable.dosrirakaatstanding);
                        ActivityData.imageIds.add(R.drawable.alhamdulilah1);
                        ActivityData.imageIds.add(R.drawable.qulyaeahulqafiroon);
                        ActivityData.imageIds.add(R.drawable.rukoomajana);
                        ActivityData.imageIds.add(R.drawable.rukoo);
                        ActivityData.imageIds.add(R.drawable.afterrukoo);
                        ActivityData.imageIds.add(R.drawable.gotosajda);
                        ActivityData.imageIds.add(R.drawable.firstsajda);
                        ActivityData.imageIds.add(R.drawable.sajdykdirmiyaan);
                        ActivityData.imageIds.add(R.drawable.dosrasajda);
                        ActivityData.imageIds.add(R.drawable.thirdtakbeerstanding);
                        ActivityData.imageIds.add(R.drawable.alhamdulilah1);
                        ActivityData.imageIds.add(R.drawable.qul2);
                        ActivityData.imageIds.add(R.drawable.takbeer);
                        ActivityData.imageIds.add(R.drawable.duaqanoot);
                        ActivityData.imageIds.add(R.drawable.rukoomajana);
                        ActivityData.imageIds.add(R.drawable.rukoo);
                        ActivityData.imageIds.add(R.drawable.afterrukoo);
                        ActivityData.imageIds.add(R.drawable.gotosajda);
                        ActivityData.imageIds.add(R.drawable.firstsajda);
                        ActivityData.imageIds.add(R.drawable.sajdykdirmiyaan);
                        ActivityData.imageIds.add(R.drawable.dosrasajda);
                        ActivityData.imageIds.add(R.drawable.tashud);
                        ActivityData.imageIds.add(R.drawable.droodshareef);
                        ActivityData.imageIds.add(R.drawable.dua);
                        ActivityData.imageIds.add(R.drawable.salaam);
                    } catch (Exception e) {
                        // An exception while filling the list is reported through the host's
                        // showError, and the activity is still started with whatever entries were
                        // added.
                        rakaatActivity.showError("twoRakaatDataLoad()", e.getMessage());
                    }

                    // Reached only for prayerIndex 5; for any value other than 2 or 5 this branch
                    // starts no activity and leaves imageIds empty.
                    rakaatActivity.startActivity(new Intent(rakaatActivity, ActivityData.class));
                }

        }
    }

    /**
     * host must be a MainActivity when action is 0 and a RakaatActivity otherwise, since onClick
     * casts it that way.
     */
    public MultiActionClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }
}
