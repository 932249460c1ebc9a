// Stand-in for AndroidPdfViewer 2.x's com.github.barteksc.pdfviewer.listener.OnTapListener (the served 3.x fork changed its signatures).
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
