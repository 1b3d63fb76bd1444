/*
 * Robolectric tests of the book screen. They cover PDF loading and its bookmark log, the Go
 * button's page jump, the page-error toast, and the back path with its review request and
 * interstitial. They also check the banner loads on this screen and on the image pager.
 */
package islam.namazenabavi;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import app.listeners.AdManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import navigation.PdfNextPageListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import pdfhandler.PdfErrorHandler;

import reviewflow.PdfReviewFlowListener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {
    @Test
    public void theBookLoadsAndGoJumpsToTheTypedPage() {
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class).setup().get();
        List<String> bookmarks = ShadowLog.getLogsForTag("PDFActivity").stream().map(l -> l.msg).collect(Collectors.toList());
        // Bookmarks are logged depth first, with a leading space for top-level entries and a dash
        // for children, each followed by its zero-based page.
        assertEquals(List.of(" Part 1, p 0", "- Part 1.1, p 1", "- Part 1.2, p 2", " Part 2, p 3"), bookmarks);
        assertTrue(shadowOf(pdf.goButton).getOnClickListener() instanceof PdfNextPageListener);

        // Typing 3 lands on index 2, one below the typed number.
        pdf.pageInput.setText("3");
        pdf.goButton.performClick();
        assertEquals(Integer.valueOf(2), pdf.pageNumber);

        // The empty entry leaves the page at 2 and only shows a toast.
        pdf.pageInput.setText("");
        pdf.goButton.performClick();
        assertEquals(Integer.valueOf(2), pdf.pageNumber);
        assertEquals("Enter a page number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageErrorIsReported() {
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class).setup().get();
        // Index 1 is reported as page 2.
        new PdfErrorHandler(pdf).onPageError(1, new IOException("bad page"));
        assertEquals("Cannot load page 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksForAReviewAndShowsTheInterstitial() {
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class).setup().get();
        // An interstitial is loaded first so the back press has one to show.
        AdManager.loadInterstitialAd(pdf);
        shadowOf(getMainLooper()).idle();
        InterstitialAd shown = AdManager.interstitialAd;
        assertNotNull(shown);

        pdf.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(pdf.isFinishing());
        // Without the Play Store the review request fails and ends in the listener.
        assertTrue(ShadowLog.getLogsForTag("ReviewFlow").stream().anyMatch(l -> l.msg.equals("Review flow request failed")));
        // The interstitial was shown and dismissed, and PdfAdReloader loaded a new one.
        assertNotNull(AdManager.interstitialAd);
        assertNotSame(shown, AdManager.interstitialAd);

        // The recording fake answers the request successfully, so the listener launches the flow
        // exactly once.
        PrayerTest.RecordingReviewManager manager = new PrayerTest.RecordingReviewManager(pdf);
        manager.requestReviewFlow().addOnCompleteListener(new PdfReviewFlowListener(pdf, manager));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, manager.launched);
    }

    @Test
    public void theBannersOfTheBookAndTheImagePagerLoad() {
        for (Class<? extends Activity> screen : List.of(PDFActivity.class, ActivityData.class)) {
            // Only create runs, which is enough to start the banner load. The listener is attached
            // before idling so that it sees the result.
            Activity activity = Robolectric.buildActivity(screen).create().get();
            // The one-element array lets the anonymous listener set a flag that the test can read.
            boolean[] loaded = {false};
            ((AdView) activity.findViewById(R.id.adView)).setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    loaded[0] = true;
                }
            });
            shadowOf(getMainLooper()).idle();
            assertTrue(screen.getSimpleName(), loaded[0]);
        }
    }
}
