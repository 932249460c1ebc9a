// Stand-in for AndroidPdfViewer 2.x's com.github.barteksc.pdfviewer.listener.OnDrawListener (the served 3.x fork changed its signatures).
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
