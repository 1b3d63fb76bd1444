/*
 * On click, reads the trimmed page field, subtracts firstPage to get the viewer's index, and jumps
 * there. Empty input shows a toast instead.
 */
package navigation;

import android.view.View;
import android.widget.Toast;

import islam.namazenabavi.PDFActivity;

/**
 * Go button: jumps to the page typed in the page field, counted from firstPage; an empty entry does
 * not jump.
 */
public final class PdfNextPageListener implements View.OnClickListener {
    public final PDFActivity activity;
    public final int firstPage;

    public PdfNextPageListener(PDFActivity activity, int firstPage) {
        this.activity = activity;
        this.firstPage = firstPage;
    }

    public final void onClick(View view) {
        String typed = activity.pageInput.getText().toString().trim();
        if (typed.isEmpty()) {
            Toast.makeText(activity, "Enter a page number", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, with firstPage 1, typing 3 jumps to index 2.
        activity.pdfView.jumpTo(Integer.parseInt(typed) - firstPage);
    }
}
