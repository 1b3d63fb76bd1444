/*
 * Shows a PDF bundled in the app's assets in a vertically scrolling viewer, with a banner ad
 * beneath it. The viewer calls back into this activity twice. When loading finishes, it logs the
 * table of contents and wires the go button; on every page change, it keeps pageNumber current.
 * Leaving with back requests a Play in-app review and, when an interstitial is loaded in
 * AdManager, shows it with PdfAdReloader as its callback before the activity closes.
 */
package islam.namazenabavi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import app.listeners.AdManager;
import app.listeners.PdfAdReloader;

import pdfhandler.PdfErrorHandler;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

import reviewflow.PdfReviewFlowListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

import navigation.PdfNextPageListener;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public class PDFActivity extends Activity implements OnLoadCompleteListener, OnPageChangeListener {
    public static final int ZERO_VALUE = 0;
    public EditText pageInput;
    public Button goButton;
    public String fileName;
    public PDFView pdfView;
    /**
     * Starts at ZERO_VALUE and is passed to defaultPage in onCreate, so the document opens at page
     * index 0.
     */
    public Integer pageNumber = ZERO_VALUE;

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        pdfView = findViewById(R.id.pdfView);
        pageInput = findViewById(R.id.page);
        goButton = findViewById(R.id.button);
        // fromAsset reads this name from the app's assets folder, not from device storage.
        fileName = "Book.pdf";

        PDFView.Configurator configurator = pdfView.fromAsset(fileName);
        configurator.defaultPage(pageNumber);
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.onLoad(this);
        configurator.enableAnnotationRendering(true);
        configurator.onPageChange(this);
        configurator.onPageError(new PdfErrorHandler(this));
        // All configurator settings above are made before load() is called.
        configurator.load();

        BaseAdView adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        // PdfAdListener's callbacks are empty, so banner load and close events have no further
        // effect.
        adView.setAdListener(new PdfAdListener());



    }

    @Override
    public final void onBackPressed() {
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        ReviewManager reviewManager = ReviewManagerFactory.create(context);

        reviewManager.requestReviewFlow().addOnCompleteListener(new PdfReviewFlowListener(this, reviewManager));

        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.show(PDFActivity.this);

            AdManager.interstitialAd.setFullScreenContentCallback(new PdfAdReloader(this));
        }
        // The interstitial is shown first, then the default back handling finishes the activity.
        super.onBackPressed();
    }

    /**
     * Walks the bookmark tree depth-first, adding one "-" to sep per nesting level; a top-level
     * "Intro" on page 0 with a child "Part" on page 2 logs " Intro, p 0" then "- Part, p 2".
     */
    public final void logBookmarks(List<PdfDocument.Bookmark> tree, String sep) {
        for (final PdfDocument.Bookmark b : tree) {

            Log.e("PDFActivity", String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (!b.getChildren().isEmpty()) {
                logBookmarks(b.getChildren(), sep + "-");
            }
        }
        // Runs at the end of every call, recursive ones included, so the listener is replaced
        // after each call and the outermost call's listener is the one left in place.
        goButton.setOnClickListener(new PdfNextPageListener(this, 1));
    }

    @Override
    public final void loadComplete(int nbPages) {
        logBookmarks(pdfView.getTableOfContents(), "");
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
        // The viewer reports the current page here on every change, keeping pageNumber in step
        // with scrolling.
        pageNumber = page;
    }



}
