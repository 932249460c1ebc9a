// Stand-in for AndroidPdfViewer 2.x's com.github.barteksc.pdfviewer.listener.OnErrorListener (the served 3.x fork changed its signatures).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
