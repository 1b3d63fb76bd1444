// Stand-in for the PDF viewer library's page-change listener (page counts from 0).
package pdflistener;

public interface PdfPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
