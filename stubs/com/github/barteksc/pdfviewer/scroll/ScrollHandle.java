// Stand-in for AndroidPdfViewer 2.x's com.github.barteksc.pdfviewer.scroll.ScrollHandle (the served 3.x fork changed the library's API): the page-number handle type; none is drawn.
package com.github.barteksc.pdfviewer.scroll;

/**
 * Empty here; the library's handle declares methods for its layout, page number and showing or
 * hiding.
 */
public interface ScrollHandle {
}
