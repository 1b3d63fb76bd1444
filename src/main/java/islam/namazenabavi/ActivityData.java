/*
 * Shows a list of page images and plays the recording that matches the current page. onCreate
 * finds the views, loads a banner ad, gives the static imageIds list to the pager adapter and
 * registers a page-change listener. On each page change that listener releases the old player and
 * shows or hides the play, stop and seek controls. It then calls loadTrack, which creates a new
 * player from a raw resource chosen by page index and list size, and starts it. The back and
 * destroy handlers release the single mediaPlayer field, which is shared with the click listeners
 * that receive this activity.
 */
package islam.namazenabavi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.listeners.DrawablePagerAdapter;
import app.listeners.PagerAdvanceCompletionListener;
import app.listeners.PlayPauseClickListener;
import app.listeners.StopClickListener;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Shows one page per entry of the static list imageIds and plays a recording for the current
 * page. The list size (42, or 29, 40 or 50) selects which page-to-recording table applies.
 */
public class ActivityData extends AppCompatActivity {
    /**
     * imageIds is static, so it must be filled before the activity is constructed. The
     * constructor reads its size, and the adapter and both tables depend on it.
     */
    public static ArrayList<Integer> imageIds = new ArrayList<>();
    public ViewPager viewPager;
    public SeekBar seekBar;
    public ImageView playButton, stopButton;
    /**
     * The one player in use. onPageSelected, loadTrack, onBackPressed and onDestroy all read or
     * replace it. It starts as null, and is set back to null on pages cleared for having no
     * recording and after a release.
     */
    public MediaPlayer mediaPlayer;
    public int initialImageCount;

    /**
     * initialImageCount keeps the size at construction time. In this class it is only shown in
     * the error toasts, so it can differ from imageIds.size() if the list changes later.
     */
    public ActivityData() {
        initialImageCount = imageIds.size();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_data);

        // The VM policy logs closeable objects that were never closed. enableDefaults then turns
        // on StrictMode's recommended detectors, which only log their violations.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        StrictMode.enableDefaults();

        viewPager = findViewById(R.id.view_Pager);
        seekBar = findViewById(R.id.seekBar);
        playButton = findViewById(R.id.btnPlay);
        stopButton = findViewById(R.id.btnStop);
        // The tag holds the pause icon's id, the same icon that onPageSelected shows when a
        // recording starts.
        playButton.setTag(R.drawable.ic_baseline_pause_circle_outline_24);
        // Every callback in SeekBarChangeListener is empty, so dragging the bar does not move
        // playback.
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());

        // Requests a banner ad for this screen. The AdEventListener attached afterwards ignores
        // both of its events.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdEventListener());

        // The adapter gets the same static list, so the page count and the size tested in the
        // switch statements come from one source.
        DrawablePagerAdapter adapter = new DrawablePagerAdapter(this, imageIds);
        viewPager.setAdapter(adapter);

        // On a page change, onPageSelected() releases the previous player, hides the controls on
        // pages without a recording, loads the new page's recording and starts it.
        PageAdvanceHelper onPageChangeListener = new PageAdvanceHelper() {
            @Override
            public final void onPageSelected(int position) {
                if (mediaPlayer != null) {
                    // Releasing first keeps at most one player alive. mediaPlayer is not
                    // cleared here because loadTrack normally overwrites it.
                    mediaPlayer.release();
                }

                // A size other than 42, 29, 40 or 50 matches no case, so the controls keep
                // whatever visibility they had.
                switch (imageIds.size()) {
                    case 42:
                        // The page is read from getCurrentItem() and not from position. Pages 0,
                        // 1, 2, 7 and 15 of the 42-page list have no recording. For 7 and 15,
                        // loadTrack also sets mediaPlayer to null.
                        if (viewPager.getCurrentItem() == 0 || viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2 || viewPager.getCurrentItem() == 7 || viewPager.getCurrentItem() == 15) {
                            playButton.setVisibility(View.GONE);
                            stopButton.setVisibility(View.GONE);
                            seekBar.setVisibility(View.GONE);
                            // loadTrack leaves mediaPlayer unchanged on pages 0 to 2. Clearing
                            // it here stops the check below from calling isPlaying() or start() on the player
                            // just released.
                            mediaPlayer = null;
                        } else {
                            // Controls hidden on an earlier page become visible again here.
                            playButton.setVisibility(View.VISIBLE);
                            stopButton.setVisibility(View.VISIBLE);
                            seekBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 29:
                    case 40:
                    case 50:
                        // These are the same pages that break without a track in loadTrack's table
                        // for sizes other than 42.
                        if (viewPager.getCurrentItem() == 0 || viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2 || viewPager.getCurrentItem() == 14) {
                            playButton.setVisibility(View.GONE);
                            stopButton.setVisibility(View.GONE);
                            seekBar.setVisibility(View.GONE);
                            mediaPlayer = null;
                        } else {
                            playButton.setVisibility(View.VISIBLE);
                            stopButton.setVisibility(View.VISIBLE);
                            seekBar.setVisibility(View.VISIBLE);
                        }
                        break;
                }

                // Replaces mediaPlayer with a fresh player for the current page. Pages with no
                // recording leave it null.
                loadTrack(viewPager.getCurrentItem());

                // The null test covers pages with no recording and MediaPlayer.create failing,
                // because create returns null on failure. A freshly created player is not playing
                // yet, so in practice it starts.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    // Playback is running, so the button shows the pause icon. This matches the
                    // tag set in onCreate.
                    playButton.setImageResource(R.drawable.ic_baseline_pause_circle_outline_24);
                    // Each new player gets its own completion listener. It receives this helper,
                    // not the activity.
                    mediaPlayer.setOnCompletionListener(new PagerAdvanceCompletionListener(this));
                }
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }
        };
        // The listener is added after setAdapter, so the first page shown triggers no call. Page 0
        // has no recording in either table.
        viewPager.addOnPageChangeListener(onPageChangeListener);

        // Both listeners receive the activity itself, which gives them access to its public
        // player, buttons and seek bar.
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        stopButton.setOnClickListener(new StopClickListener(this));
    }

    /**
     * The page-change listener; the completion listener it attaches reaches the activity through it.
     */
    public abstract class PageAdvanceHelper implements ViewPager.OnPageChangeListener {
        public final ActivityData activity = ActivityData.this;
    }

    // Picks the recording for a page; the page order depends on the size of the page list.
    public final void loadTrack(int id) {
        // Any size other than 42 uses this table. Its indexes reach 49 for the 50-page list. Cases
        // 26 to 28 and 36 to 39 check the size to tell 29, 40 and 50 apart. For example, page 27
        // plays rabbanaatiina14 with 29 pages, but alham with 40 or 50 pages.
        if (imageIds.size() != 42) {
            switch (id) {
                // No recording on these pages. mediaPlayer is left as it was, and the
                // page-change handler clears it beforehand.
                case 0:
                case 1:
                case 2:
                case 14:
                    break;
                case 3:
                case 7:
                case 10:
                case 15:
                case 18:
                case 21:
                case 29:
                case 32:
                case 42:
                    // MediaPlayer.create returns a player that is already prepared, or null on
                    // failure. onPageSelected has already released the player this one replaces.
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.allahakbar);
                    break;
                case 4:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sanna2);
                    break;
                case 5:
                case 16:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.alham);
                    break;
                case 6:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.qulyaaiyahulkafiroon);
                    break;
                case 8:
                case 19:
                case 30:
                case 40:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.subhanrabiyalazeem6);
                    break;
                case 9:
                case 20:
                case 31:
                case 41:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.samiulla7);
                    break;
                case 11:
                case 13:
                case 22:
                case 24:
                case 33:
                case 35:
                case 43:
                case 45:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.subhanrabiyalalaaa);
                    break;
                case 12:
                case 23:
                case 34:
                case 44:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.rabibigfirle10);
                    break;
                case 17:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ikhlas);
                    break;
                case 25:
                case 46:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.aithiyaat12);
                    break;
                case 26:
                    // Unlike cases 27 and 28, this test accepts any size up to 29. With 29 pages
                    // it plays daroodshareef13. With 40 or 50 pages it plays allahakbar.
                    if (imageIds.size() <= 29) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.daroodshareef13);
                    } else if (imageIds.size() == 40 || imageIds.size() == 50) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.allahakbar);
                    } else {
                        // An unmatched size shows a toast and leaves mediaPlayer unchanged.
                        Toast.makeText(getApplicationContext(), "Case 26 no size match" + initialImageCount, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 27:
                    if (imageIds.size() == 29) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.rabbanaatiina14);
                    } else if (imageIds.size() == 40 || imageIds.size() == 50) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.alham);
                    } else {
                        Toast.makeText(getApplicationContext(), "Case 27 no size match" + initialImageCount, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 28:
                    if (imageIds.size() == 29) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.salaam15);
                    } else if (imageIds.size() == 40 || imageIds.size() == 50) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ikhlas);
                    } else {
                        Toast.makeText(getApplicationContext(), "Case 28 no size match" + initialImageCount, Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Pages 36 to 39 exist only in the 40-page and 50-page lists. For 40 pages they
                // are the final four, aithiyaat12 through salaam15. For 50 pages they play
                // allahakbar, alham, ikhlas and allahakbar.
                case 36:
                    if (imageIds.size() == 40) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.aithiyaat12);
                    } else if (imageIds.size() == 50) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.allahakbar);
                    } else {
                        Toast.makeText(getApplicationContext(), "Case 36 no size match" + initialImageCount, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 37:
                    if (imageIds.size() == 40) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.daroodshareef13);
                    } else if (imageIds.size() == 50) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.alham);
                    } else {
                        Toast.makeText(getApplicationContext(), "Case 37 no size match" + initialImageCount, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 38:
                    if (imageIds.size() == 40) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.rabbanaatiina14);
                    } else if (imageIds.size() == 50) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ikhlas);
                    } else {
                        Toast.makeText(getApplicationContext(), "Case 38 no size match" + initialImageCount, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 39:
                    if (imageIds.size() == 40) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.salaam15);
                    } else if (imageIds.size() == 50) {
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.allahakbar);
                    } else {
                        Toast.makeText(getApplicationContext(), "Case 39 no size match" + initialImageCount, Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Pages 47 to 49 exist only in the 50-page list. They end it with the same three
                // recordings that end the 40-page list.
                case 47:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.daroodshareef13);
                    break;
                case 48:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.rabbanaatiina14);
                    break;
                case 49:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.salaam15);
                    break;
                default:
                    // Any page outside this table shows a toast and leaves mediaPlayer unchanged.
                    Toast.makeText(getApplicationContext(), "case play error", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            // The 42-page table. Page 30 maps to duaqanoot and page 6 to alalaaa, and neither
            // recording appears in the other table. For example, page 21 plays samiulla7.
            switch (id) {
                case 3:
                case 8:
                case 11:
                case 16:
                case 19:
                case 22:
                case 26:
                case 29:
                case 31:
                case 34:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.allahakbar);
                    break;
                case 4:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sanna2);
                    break;
                case 5:
                case 17:
                case 27:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.alham);
                    break;
                case 6:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.alalaaa);
                    break;
                case 7:
                case 15:
                    // no track
                    mediaPlayer = null;
                    break;
                case 9:
                case 20:
                case 32:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.subhanrabiyalazeem6);
                    break;
                case 10:
                case 21:
                case 33:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.samiulla7);
                    break;
                case 12:
                case 14:
                case 23:
                case 25:
                case 35:
                case 37:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.subhanrabiyalalaaa);
                    break;
                case 13:
                case 24:
                case 36:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.rabibigfirle10);
                    break;
                case 18:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.qulyaaiyahulkafiroon);
                    break;
                case 28:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ikhlas);
                    break;
                case 30:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.duaqanoot);
                    break;
                case 38:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.aithiyaat12);
                    break;
                case 39:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.daroodshareef13);
                    break;
                case 40:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.rabbanaatiina14);
                    break;
                case 41:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.salaam15);
                    break;
                // Pages 0 to 2 land here. Unlike the other table, no toast is shown, and
                // mediaPlayer keeps the null that onPageSelected set.
                default:
                    break;
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes the activity first, and the player is released afterwards.
        super.onBackPressed();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Setting the field to null makes the null check in onDestroy skip a second release
            // after a back press.
            mediaPlayer = null;
        }
    }

    // Leaving the screen any other way (up, rotation, or the task being closed) releases it here.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
