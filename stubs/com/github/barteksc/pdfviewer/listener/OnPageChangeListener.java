// Stand-in for AndroidPdfViewer 2.x's com.github.barteksc.pdfviewer.listener.OnPageChangeListener (the served 3.x fork changed its signatures).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
