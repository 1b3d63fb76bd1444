// Stand-in for the PDF viewer library's view (its native pdfium renderer can't load here): it draws nothing.
// Apache PDFBox reads the asset's page count and outline; the load and page-change listeners are told as the
// library tells them, and a page whose content can't be read goes to the page-error listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {
    private int pageCount;
    private List<PdfDocument.Bookmark> tableOfContents = new ArrayList<>();
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    public void jumpTo(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(page, pageCount);
        }
    }

    private static List<PdfDocument.Bookmark> bookmarks(PDDocument document, PDOutlineNode node) throws IOException {
        List<PdfDocument.Bookmark> list = new ArrayList<>();
        if (node != null) {
            for (PDOutlineItem item : node.children()) {
                PDPage page = item.findDestinationPage(document);
                list.add(new PdfDocument.Bookmark(item.getTitle(), page == null ? -1 : document.getPages().indexOf(page), bookmarks(document, item)));
            }
        }
        return list;
    }

    public final class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnLoadCompleteListener loadListener;
        private OnPageErrorListener pageErrorListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * The swipe, orientation and annotation settings ignore their arguments here, while in the
         * library they change how pages scroll and draw.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener pageChangeListener) {
            PDFView.this.pageChangeListener = pageChangeListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener pageErrorListener) {
            this.pageErrorListener = pageErrorListener;
            return this;
        }

        /**
         * The library decodes the document in a background task and reports completion later, but
         * this stub reads the asset and calls the load listener on the calling thread before load
         * returns.
         */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName); PDDocument document = PDDocument.load(in)) {
                pageCount = document.getNumberOfPages();
                tableOfContents = bookmarks(document, document.getDocumentCatalog().getDocumentOutline());
                for (int page = 0; page < pageCount; page++) {
                    try {
                        document.getPage(page).getContents().close();
                    } catch (IOException e) {
                        if (pageErrorListener != null) {
                            pageErrorListener.onPageError(page, e);
                        }
                    }
                }
            } catch (IOException e) {
                Log.e("PDFView", "load pdf error", e);
                return;
            }
            if (loadListener != null) {
                loadListener.loadComplete(pageCount);
            }
            jumpTo(defaultPage);
        }
    }
}
