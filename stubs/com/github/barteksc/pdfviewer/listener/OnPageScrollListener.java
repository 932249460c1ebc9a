// Stand-in for AndroidPdfViewer 2.x's com.github.barteksc.pdfviewer.listener.OnPageScrollListener (the served 3.x fork changed its signatures).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
