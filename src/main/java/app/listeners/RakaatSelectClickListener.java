/*
 * Click handler whose action code picks the job. Action 0 shows a coming-soon toast on
 * NamazMainActivity. Any other code treats the host as RakaatActivity, rebuilds
 * ActivityData.imageIds for the first-rakaat button by prayerIndex, and opens ActivityData.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import android.widget.Toast;

import islam.namazenabavi.ActivityData;
import islam.namazenabavi.NamazMainActivity;
import islam.namazenabavi.R;
import islam.namazenabavi.RakaatActivity;

public final class RakaatSelectClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity host;

    public final void onClick(View view) {
        switch (action) {
            case 0:
                NamazMainActivity namazActivity = (NamazMainActivity) this.host;
                Toast.makeText(namazActivity.getApplicationContext(), "Juma Namaz\nComing Soon", Toast.LENGTH_SHORT).show();
                break;
            default:
                RakaatActivity rakaatActivity = (RakaatActivity) this.host;
                // The first-rakaat button is locked for 1500 ms against repeated launches.
                rakaatActivity.firstRakaatButton.setEnabled(false);
                (new Handler()).postDelayed(new EnableButtonRunnable(rakaatActivity.firstRakaatButton), 1500L);
                // The list is static and shared with the other rakaat listeners, so it is emptied
                // before this rebuild.
                ActivityData.imageIds.clear();
                // Indexes 1 to 5 each load the two-rakaat base, and 2 and 5 add the four-rakaat
                // pages after it. Each then uses set(0) to replace the opening image with that
                // prayer's title page. Any other index leaves the list empty.
                if (rakaatActivity.prayerIndex == 1) {
                    rakaatActivity.loadTwoRakaatImages();
                    ActivityData.imageIds.set(0, R.drawable.fajarrakaat);
                } else if (rakaatActivity.prayerIndex == 2) {
                    rakaatActivity.loadTwoRakaatImages();
                    rakaatActivity.loadFourRakaatImages();
                    ActivityData.imageIds.set(0, R.drawable.zahorrakaat);
                } else if (rakaatActivity.prayerIndex == 3) {
                    rakaatActivity.loadTwoRakaatImages();
                    ActivityData.imageIds.set(0, R.drawable.asarrakaat);
                } else if (rakaatActivity.prayerIndex == 4) {
                    rakaatActivity.loadTwoRakaatImages();
                    try {
                        // These inserts put the third-rakaat pages at fixed positions 26 to 36, so
                        // the two-rakaat list must hold at least 26 entries, and any entries from
                        // 26 on are shifted to follow them. With fewer entries, add throws
                        // IndexOutOfBoundsException, which is caught and reported through
                        // showError.
                        ActivityData.imageIds.add(26, R.drawable.thirdtakbeerstanding);
                        ActivityData.imageIds.add(27, R.drawable.alhamdulilah1);
                        ActivityData.imageIds.add(28, R.drawable.qul2);
                        ActivityData.imageIds.add(29, R.drawable.rukoomajana);
                        ActivityData.imageIds.add(30, R.drawable.rukoo);
                        ActivityData.imageIds.add(31, R.drawable.afterrukoo);
                        ActivityData.imageIds.add(32, R.drawable.gotosajda);
                        ActivityData.imageIds.add(33, R.drawable.firstsajda);
                        ActivityData.imageIds.add(34, R.drawable.sajdykdirmiyaan);
                        ActivityData.imageIds.add(35, R.drawable.dosrasajda);
                        ActivityData.imageIds.add(36, R.drawable.tashud1);
                    } catch (Exception e) {
                        rakaatActivity.showError("thirdRakaatDataLoad()", e.getMessage());
                    }
                    // Runs after the try, so the title page is set even when some inserts failed.
                    ActivityData.imageIds.set(0, R.drawable.magribrakaat);
                } else if (rakaatActivity.prayerIndex == 5) {
                    rakaatActivity.loadTwoRakaatImages();
                    rakaatActivity.loadFourRakaatImages();
                    ActivityData.imageIds.set(0, R.drawable.esharakaat);
                }
                // ActivityData is started for every prayerIndex, including values that match no
                // branch.
                rakaatActivity.startActivity(new Intent(rakaatActivity, ActivityData.class));
        }
    }

    public RakaatSelectClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }
}
