/*
 * Shows a short toast naming the page that failed to load, turning the viewer's zero-based index
 * into a one-based number. The Throwable is ignored.
 */
package pdfhandler;

import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import islam.namazenabavi.PDFActivity;

/**
 * Tells the reader which page of the book could not be loaded (pages counted from 1).
 */
public final class PdfErrorHandler implements OnPageErrorListener {
    public final PDFActivity activity;

    public PdfErrorHandler(PDFActivity activity) {
        this.activity = activity;
    }

    public final void onPageError(int page, Throwable t) {
        Toast.makeText(activity, "Cannot load page " + (page + 1), Toast.LENGTH_SHORT).show();
    }
}
