/*
 * Robolectric tests of the image pager that plays one recording per page. Each test reaches the
 * pager as a user would: it clicks a rakaat button, and that click fills ActivityData.imageIds.
 * Tests then change pages and check which raw resource the player holds, its play state, the
 * visibility of the controls, and that replaced players are released.
 */
package islam.namazenabavi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityDataTest {
    @Before
    public void setUp() {
        // Every data source gets a fake 1000 ms duration and no preparation delay, so the shadow
        // player can prepare and play the recordings synchronously.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the image pager as the given rakaat button of the given prayer does. */
    private ActivityData open(String namaz, int button) {
        RakaatActivity rakaat = Robolectric.buildActivity(RakaatActivity.class, new Intent().putExtra("namaz", namaz)).setup().get();
        (button == 1 ? rakaat.firstRakaatButton : rakaat.thirdRakaatButton).performClick();
        // The click has already filled the static imageIds list. The recorded intent then starts a
        // pager that reads it.
        return Robolectric.buildActivity(ActivityData.class, shadowOf(rakaat).getNextStartedActivity()).setup().get();
    }

    private static int resource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aPageShowsItsImageAndPlaysItsRecording() {
        ActivityData data = open("fajar", 1);
        assertEquals(R.drawable.fajarrakaat, resource((ImageView) data.viewPager.getChildAt(0)));

        // Page 5 has a recording that starts playing as soon as the page is selected.
        data.viewPager.setCurrentItem(5);
        assertEquals(R.raw.alham, shadowOf(data.mediaPlayer).getSourceResId());
        assertTrue(data.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, data.playButton.getVisibility());

        MediaPlayer previous = data.mediaPlayer;
        // Page 14 has no recording, so selecting it must end the old player, clear the field and
        // hide all three controls.
        data.viewPager.setCurrentItem(14);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
        assertNull(data.mediaPlayer);
        assertEquals(View.GONE, data.playButton.getVisibility());
        assertEquals(View.GONE, data.stopButton.getVisibility());
        assertEquals(View.GONE, data.seekBar.getVisibility());
    }

    @Test
    public void theWitrListUsesItsOwnTable() {
        // Esha's third button loads the separate witr list of 42 pages. Its pages 6 and 30 play
        // different recordings, and page 7 has none.
        ActivityData data = open("esha", 3);
        assertEquals(42, ActivityData.imageIds.size());
        data.viewPager.setCurrentItem(6);
        assertEquals(R.raw.alalaaa, shadowOf(data.mediaPlayer).getSourceResId());
        data.viewPager.setCurrentItem(7);
        assertNull(data.mediaPlayer);
        assertEquals(View.GONE, data.playButton.getVisibility());
        data.viewPager.setCurrentItem(30);
        assertEquals(R.raw.duaqanoot, shadowOf(data.mediaPlayer).getSourceResId());
    }

    @Test
    public void playPauseTogglesAndStopReloadsTheRecording() {
        ActivityData data = open("fajar", 1);
        data.viewPager.setCurrentItem(4);
        // Page 4 starts playing on selection, so the first click pauses and the second click
        // resumes, with the icon swapping each time.
        data.playButton.performClick();
        assertFalse(data.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_baseline_play_circle_outline_24, resource(data.playButton));
        data.playButton.performClick();
        assertTrue(data.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_baseline_pause_circle_outline_24, resource(data.playButton));

        MediaPlayer playing = data.mediaPlayer;
        // Stop ends the player and loads the same recording again, paused and showing the play
        // icon.
        data.stopButton.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertEquals(R.raw.sanna2, shadowOf(data.mediaPlayer).getSourceResId());
        assertFalse(data.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_baseline_play_circle_outline_24, resource(data.playButton));
    }

    @Test
    public void completionMovesToTheNextPage() {
        ActivityData data = open("fajar", 1);
        data.viewPager.setCurrentItem(5);
        // The completion callback advances the pager by one page, which loads and starts that
        // page's recording.
        shadowOf(data.mediaPlayer).invokeCompletionListener();
        assertEquals(6, data.viewPager.getCurrentItem());
        assertEquals(R.raw.qulyaaiyahulkafiroon, shadowOf(data.mediaPlayer).getSourceResId());
        assertTrue(data.mediaPlayer.isPlaying());
    }

    @Test
    public void leavingReleasesThePlayer() {
        ActivityData data = open("fajar", 1);
        data.viewPager.setCurrentItem(5);
        MediaPlayer player = data.mediaPlayer;
        data.onBackPressed();
        assertNull(data.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(data.isFinishing());

        // This pager is built without an intent, so it relies on imageIds still holding the list
        // loaded earlier in this test.
        ActivityController<ActivityData> left = Robolectric.buildActivity(ActivityData.class).setup();
        left.get().viewPager.setCurrentItem(5);
        player = left.get().mediaPlayer;
        left.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
