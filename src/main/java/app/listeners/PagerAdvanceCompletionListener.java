/*
 * Media completion handler that resets the play button, frees the finished player, reloads the
 * track for the page still shown, then moves the pager forward by one page.
 */
package app.listeners;

import android.media.MediaPlayer;

import islam.namazenabavi.ActivityData.PageAdvanceHelper;
import islam.namazenabavi.R;

public final class PagerAdvanceCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PageAdvanceHelper holder;

    public final void onCompletion(MediaPlayer player) {
        // Stop and release run before loadTrack, and loadTrack gets the index read before the page
        // advances.
        this.holder.activity.mediaPlayer.stop();
        this.holder.activity.playButton.setImageResource(R.drawable.ic_baseline_play_circle_outline_24);
        this.holder.activity.mediaPlayer.release();
        this.holder.activity.loadTrack(this.holder.activity.viewPager.getCurrentItem());
        // Move on to the next page once the current track has finished
        this.holder.activity.viewPager.setCurrentItem(this.holder.activity.viewPager.getCurrentItem() + 1);
    }

    public PagerAdvanceCompletionListener(PageAdvanceHelper holder) {
        this.holder = holder;
    }
}
