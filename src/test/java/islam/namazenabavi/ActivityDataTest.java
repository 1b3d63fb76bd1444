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
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the image pager as the given rakaat button of the given prayer does. */
    private ActivityData open(String namaz, int button) {
        RakaatActivity rakaat = Robolectric.buildActivity(RakaatActivity.class, new Intent().putExtra("namaz", namaz)).setup().get();
        (button == 1 ? rakaat.firstRakaatButton : rakaat.thirdRakaatButton).performClick();
        return Robolectric.buildActivity(ActivityData.class, shadowOf(rakaat).getNextStartedActivity()).setup().get();
    }

    private static int resource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aPageShowsItsImageAndPlaysItsRecording() {
        ActivityData data = open("fajar", 1);
        assertEquals(R.drawable.fajarrakaat, resource((ImageView) data.L.getChildAt(0)));

        data.L.setCurrentItem(5);
        assertEquals(R.raw.alham, shadowOf(data.P).getSourceResId());
        assertTrue(data.P.isPlaying());
        assertEquals(View.VISIBLE, data.N.getVisibility());

        MediaPlayer previous = data.P;
        data.L.setCurrentItem(14);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
        assertNull(data.P);
        assertEquals(View.GONE, data.N.getVisibility());
        assertEquals(View.GONE, data.O.getVisibility());
        assertEquals(View.GONE, data.M.getVisibility());
    }

    @Test
    public void theWitrListUsesItsOwnTable() {
        ActivityData data = open("esha", 3);
        assertEquals(42, ActivityData.R.size());
        data.L.setCurrentItem(6);
        assertEquals(R.raw.alalaaa, shadowOf(data.P).getSourceResId());
        data.L.setCurrentItem(7);
        assertNull(data.P);
        assertEquals(View.GONE, data.N.getVisibility());
        data.L.setCurrentItem(30);
        assertEquals(R.raw.duaqanoot, shadowOf(data.P).getSourceResId());
    }

    @Test
    public void playPauseTogglesAndStopReloadsTheRecording() {
        ActivityData data = open("fajar", 1);
        data.L.setCurrentItem(4);
        data.N.performClick();
        assertFalse(data.P.isPlaying());
        assertEquals(R.drawable.ic_baseline_play_circle_outline_24, resource(data.N));
        data.N.performClick();
        assertTrue(data.P.isPlaying());
        assertEquals(R.drawable.ic_baseline_pause_circle_outline_24, resource(data.N));

        MediaPlayer playing = data.P;
        data.O.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertEquals(R.raw.sanna2, shadowOf(data.P).getSourceResId());
        assertFalse(data.P.isPlaying());
        assertEquals(R.drawable.ic_baseline_play_circle_outline_24, resource(data.N));
    }

    @Test
    public void completionMovesToTheNextPage() {
        ActivityData data = open("fajar", 1);
        data.L.setCurrentItem(5);
        shadowOf(data.P).invokeCompletionListener();
        assertEquals(6, data.L.getCurrentItem());
        assertEquals(R.raw.qulyaaiyahulkafiroon, shadowOf(data.P).getSourceResId());
        assertTrue(data.P.isPlaying());
    }

    @Test
    public void leavingReleasesThePlayer() {
        ActivityData data = open("fajar", 1);
        data.L.setCurrentItem(5);
        MediaPlayer player = data.P;
        data.onBackPressed();
        assertNull(data.P);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(data.isFinishing());

        ActivityController<ActivityData> left = Robolectric.buildActivity(ActivityData.class).setup();
        left.get().L.setCurrentItem(5);
        player = left.get().P;
        left.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
