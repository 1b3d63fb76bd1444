/*
 * Stop handler for ActivityData's player that acts only while playing, then restores the play
 * icon, frees the player and reloads the current page's track.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import islam.namazenabavi.ActivityData;
import islam.namazenabavi.R;

public final class StopClickListener implements View.OnClickListener {
    public final ActivityData activity;

    public StopClickListener(ActivityData activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.mediaPlayer.stop();
            this.activity.playButton.setImageResource(R.drawable.ic_baseline_play_circle_outline_24);
            Toast.makeText(this.activity.getApplicationContext(), "Stopped", Toast.LENGTH_SHORT).show();
            // A released MediaPlayer cannot be started again, so loadTrack follows for the page
            // shown.
            this.activity.mediaPlayer.release();
            this.activity.loadTrack(this.activity.viewPager.getCurrentItem());
        }
    }
}
