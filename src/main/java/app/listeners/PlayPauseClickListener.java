/*
 * Toggle handler for ActivityData's player: it pauses when playing and otherwise starts playback,
 * updating the button icon and showing a short toast each way.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import islam.namazenabavi.ActivityData;
import islam.namazenabavi.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final ActivityData activity;

    public PlayPauseClickListener(ActivityData activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.mediaPlayer.pause();
            Toast.makeText(this.activity.getApplicationContext(), "Paused", Toast.LENGTH_SHORT).show();
            this.activity.playButton.setImageResource(R.drawable.ic_baseline_play_circle_outline_24);
        } else if (!this.activity.mediaPlayer.isPlaying()) {
            this.activity.mediaPlayer.start();
            this.activity.playButton.setImageResource(R.drawable.ic_baseline_pause_circle_outline_24);
            Toast.makeText(this.activity.getApplicationContext(), "Playing", Toast.LENGTH_SHORT).show();
            // The completion listener is set again on every start, so when the track ends the
            // player is freed and the current page's track is reloaded.
            this.activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this.activity));
        }
    }
}
