// Stand-in for AndroidPdfViewer 2.x's com.github.barteksc.pdfviewer.listener.OnRenderListener (the served 3.x fork changed its signatures).
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
