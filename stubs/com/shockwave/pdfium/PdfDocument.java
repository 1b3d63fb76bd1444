// Stand-in for pdfium's document outline entries, as the PDF viewer stand-in reads them.
package com.shockwave.pdfium;

import java.util.List;

/**
 * Outline entries: title, page index and child list, fixed at construction.
 */
public final class PdfDocument {
    public static final class Bookmark {
        private final String title;
        private final long pageIdx;
        private final List<Bookmark> children;

        public Bookmark(String title, long pageIdx, List<Bookmark> children) {
            this.title = title;
            this.pageIdx = pageIdx;
            this.children = children;
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }
}
