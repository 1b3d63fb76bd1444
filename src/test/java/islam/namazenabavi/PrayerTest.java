/*
 * Robolectric tests of the prayer picker and the rakaat screen, driven by two tables. PRAYERS ties
 * each picker button to its extra, whether an interstitial is shown first, and its three rakaat
 * labels. LISTS gives, for each rakaat button, the page count and first image that
 * ActivityData.imageIds must hold after the click. Other tests cover the coming-soon button, the
 * load-error dialog and the review flow started by the Fajr button.
 */
package islam.namazenabavi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.listeners.AdManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import reviewflow.ReviewFlowListener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrayerTest {
    private NamazMainActivity picker;

    @Before
    public void setUp() {
        // Draining the looper lets the picker's ad load and review request finish before each
        // test.
        picker = Robolectric.buildActivity(NamazMainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private RakaatActivity rakaat(String namaz) {
        return Robolectric.buildActivity(RakaatActivity.class, new Intent().putExtra("namaz", namaz)).setup().get();
    }

    /** Each prayer's button, its extra, whether an interstitial comes first, and its rakaat labels ("" = hidden). */
    private static final Object[][] PRAYERS = {
            {R.id.btn_fajar, "fajar", false, "2 رکعت سنت", "2 رکعت فرض", ""},
            {R.id.btn_zohr, "zahor", true, "4 رکعت سنت", "4 رکعت فرض", "2 رکعت سنت"},
            {R.id.btn_asar, "asar", false, "", "4 رکعت فرض", ""},
            {R.id.btn_magrib, "magrib", true, "3 رکعت فرض", "2 رکعت سنت", ""},
            {R.id.btn_esha, "esha", true, "4 رکعت فرض", "2 رکعت سنت", "نماز وتر"},
    };

    @Test
    public void eachPrayerButtonOpensItsRakaatScreenWithItsLabels() {
        for (Object[] prayer : PRAYERS) {
            // The third column is checked as an identity change: true means the slot holds a
            // different instance after the click.
            InterstitialAd ad = AdManager.interstitialAd;
            assertNotNull(ad);
            picker.findViewById((Integer) prayer[0]).performClick();
            shadowOf(getMainLooper()).idle();
            // A shown interstitial is dismissed at once, cleared and replaced by a new load.
            assertEquals((String) prayer[1], prayer[2], ad != AdManager.interstitialAd);
            assertNotNull(AdManager.interstitialAd);
            Intent intent = shadowOf(picker).getNextStartedActivity();
            assertEquals(RakaatActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(prayer[1], intent.getStringExtra("namaz"));

            // The screen is built directly with the extra just checked on the recorded intent.
            RakaatActivity rakaat = rakaat((String) prayer[1]);
            Button[] buttons = {rakaat.firstRakaatButton, rakaat.secondRakaatButton, rakaat.thirdRakaatButton};
            for (int i = 0; i < 3; i++) {
                String label = (String) prayer[3 + i];
                // An empty label means the button is INVISIBLE, so it keeps its space rather than
                // being GONE.
                assertEquals(prayer[1] + " " + i, label.isEmpty() ? View.INVISIBLE : View.VISIBLE, buttons[i].getVisibility());
                if (!label.isEmpty()) {
                    assertEquals(label, buttons[i].getText().toString());
                }
            }
        }
    }

    @Test
    public void jumaIsComingSoon() {
        picker.findViewById(R.id.btn_juma).performClick();
        assertEquals("Juma Namaz\nComing Soon", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    /** Each rakaat button's page list: size and first picture, or null where nothing starts. */
    private static final Object[][] LISTS = {
            {"fajar", 29, R.drawable.fajarrakaat, 29, R.drawable.fajarrakaat, null, null},
            {"zahor", 50, R.drawable.zahorrakaat, 50, R.drawable.zahorrakaat, 29, R.drawable.zahorrakaat},
            {"asar", 29, R.drawable.asarrakaat, 50, R.drawable.asarrakaat, null, null},
            {"magrib", 40, R.drawable.magribrakaat, 29, R.drawable.magribrakaat, null, null},
            {"esha", 50, R.drawable.esharakaat, 29, R.drawable.esharakaat, 42, R.drawable.witerrakaat},
    };

    /**
     * For button i, the expected size and first image sit at columns 1+2i and 2+2i. For example,
     * Esha's third button (i 2) reads columns 5 and 6: 42 pages starting with the witr picture.
     */
    @Test
    public void eachRakaatButtonOpensTheImagePagerWithItsList() {
        for (Object[] list : LISTS) {
            RakaatActivity rakaat = rakaat((String) list[0]);
            Button[] buttons = {rakaat.firstRakaatButton, rakaat.secondRakaatButton, rakaat.thirdRakaatButton};
            for (int i = 0; i < 3; i++) {
                // imageIds is static, so it is cleared before every click and the size then
                // reflects only that button.
                ActivityData.imageIds.clear();
                buttons[i].performClick();
                // Each clicked button is disabled at once. After 1.5 s of looper time all three
                // are enabled again.
                assertFalse(buttons[i].isEnabled());
                Intent started = shadowOf(rakaat).getNextStartedActivity();
                String where = list[0] + " button " + (i + 1);
                // A null size marks a button that starts nothing, such as Fajr's third, and then
                // no intent may be recorded.
                if (list[1 + 2 * i] == null) {
                    assertNull(where, started);
                    continue;
                }
                assertEquals(where, ActivityData.class.getName(), started.getComponent().getClassName());
                assertEquals(where, list[1 + 2 * i], ActivityData.imageIds.size());
                assertEquals(where, list[2 + 2 * i], ActivityData.imageIds.get(0));
            }
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
            assertTrue(rakaat.firstRakaatButton.isEnabled() && rakaat.secondRakaatButton.isEnabled() && rakaat.thirdRakaatButton.isEnabled());
        }
    }

    @Test
    public void aFailedListLoadShowsTheErrorDialog() {
        RakaatActivity rakaat = rakaat("zahor");
        ActivityData.imageIds.clear();
        // Called directly on a cleared list, the loader shows a non-cancelable error dialog titled
        // with the loader's name, and its message includes 26.
        rakaat.loadFourRakaatImages();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("fourRakaatDataLoad()", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("26"));
    }

    /** Answers review requests and records the flows it launches. */
    static final class RecordingReviewManager extends FakeReviewManager {
        int launched;

        RecordingReviewManager(Context context) {
            super(context);
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
            // Counting before delegating keeps the fake's normal task result.
            launched++;
            return super.launchReviewFlow(activity, info);
        }
    }

    @Test
    public void fajrLaunchesTheReviewFlowOnceReviewInfoIsSet() {
        // Without the Play Store the request made in onCreate fails and ends in the listener.
        assertNull(picker.reviewInfo);
        assertTrue(ShadowLog.getLogsForTag("ReviewFlow").stream().anyMatch(l -> l.msg.equals("Review flow request failed")));
        RecordingReviewManager manager = new RecordingReviewManager(picker);
        // The manager is swapped in after the failed onCreate request, so reviewInfo is still null
        // and the first Fajr click must not launch.
        picker.reviewManager = manager;
        picker.findViewById(R.id.btn_fajar).performClick();
        assertEquals(0, manager.launched);

        // A successful request through ReviewFlowListener stores the info, and the next Fajr click
        // launches exactly once.
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(picker));
        shadowOf(getMainLooper()).idle();
        assertNotNull(picker.reviewInfo);
        picker.findViewById(R.id.btn_fajar).performClick();
        assertEquals(1, manager.launched);
    }
}
