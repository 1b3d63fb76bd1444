// Stand-in for the PDF viewer library's page-change listener (page counts from 0).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
