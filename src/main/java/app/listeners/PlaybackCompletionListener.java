/*
 * Completion handler that stops and releases the finished player, restores the play icon and
 * reloads the track for the current page without moving the pager.
 */
package app.listeners;

import android.media.MediaPlayer;

import islam.namazenabavi.ActivityData;
import islam.namazenabavi.R;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ActivityData activity;

    public PlaybackCompletionListener(ActivityData activity) {
        this.activity = activity;
    }

    public final void onCompletion(MediaPlayer player) {
        this.activity.mediaPlayer.stop();
        this.activity.playButton.setImageResource(R.drawable.ic_baseline_play_circle_outline_24);
        this.activity.mediaPlayer.release();
        this.activity.loadTrack(this.activity.viewPager.getCurrentItem());
    }
}
