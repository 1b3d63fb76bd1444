/*
 * Click handler for RakaatActivity's second-rakaat button that rebuilds the shared page list by
 * prayerIndex and then opens ActivityData to show it.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import islam.namazenabavi.ActivityData;
import islam.namazenabavi.R;
import islam.namazenabavi.RakaatActivity;

public final class RakaatStartClickListener implements View.OnClickListener {
    public final RakaatActivity activity;

    public RakaatStartClickListener(RakaatActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The button is locked for 1500 ms so quick taps cannot open ActivityData twice.
        activity.secondRakaatButton.setEnabled(false);
        (new Handler()).postDelayed(new EnableButtonRunnable(activity.secondRakaatButton), 1500L);
        // ActivityData.imageIds is shared static state, so it is emptied before each rebuild.
        ActivityData.imageIds.clear();
        // Indexes 2 and 3 add the four-rakaat pages after the two-rakaat base, while 1, 4 and 5
        // use the base alone. Each then swaps in its own title page at position 0. For any other
        // index the list stays empty but ActivityData still opens.
        if (activity.prayerIndex == 1) {
            activity.loadTwoRakaatImages();
            ActivityData.imageIds.set(0, R.drawable.fajarrakaat);
        } else if (activity.prayerIndex == 2) {
            activity.loadTwoRakaatImages();
            activity.loadFourRakaatImages();
            ActivityData.imageIds.set(0, R.drawable.zahorrakaat);
        } else if (activity.prayerIndex == 3) {
            activity.loadTwoRakaatImages();
            activity.loadFourRakaatImages();
            ActivityData.imageIds.set(0, R.drawable.asarrakaat);
        } else if (activity.prayerIndex == 4) {
            activity.loadTwoRakaatImages();
            ActivityData.imageIds.set(0, R.drawable.magribrakaat);
        } else if (activity.prayerIndex == 5) {
            activity.loadTwoRakaatImages();
            ActivityData.imageIds.set(0, R.drawable.esharakaat);
        }

        activity.startActivity(new Intent(activity, ActivityData.class));
    }
}
