// Stand-in for AndroidPdfViewer 2.x's com.github.barteksc.pdfviewer.listener.OnPageErrorListener (the served 3.x fork changed its signatures).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
