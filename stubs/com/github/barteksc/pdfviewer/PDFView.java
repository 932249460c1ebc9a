// Stand-in for AndroidPdfViewer 2.x's com.github.barteksc.pdfviewer.PDFView (the served 3.x fork
// changed the listener signatures the app overrides, and it renders through native PDFium only):
// a plain view that reads the document with iText (page count, first page size) and shows its file
// name and page count; load() reports to the listeners given (load complete, initially rendered,
// page change, or error), and a tap reaches the tap listener. Pages are not drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;

public class PDFView extends RelativeLayout {
    private final TextView info;
    private OnTapListener onTapListener;
    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setBackgroundColor(Color.LTGRAY);
        info = new TextView(context);
        info.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(info, lp);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every release reaches the tap listener, including one that ends a drag or long press;
        // the library calls it only for a confirmed single tap, which waits out a possible double
        // tap.
        if (event.getAction() == MotionEvent.ACTION_UP && onTapListener != null) {
            return onTapListener.onTap(event);
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private String password;
        private OnLoadCompleteListener onLoad;
        private OnRenderListener onRender;
        private OnPageChangeListener onPageChange;
        private OnErrorListener onError;
        private OnTapListener onTap;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * Swipe, double tap, draw, scroll, page error, annotation, scroll handle, antialiasing and
         * spacing settings are accepted and ignored here; the library applies them while
         * rendering.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onDraw(OnDrawListener onDrawListener) {
            return this;
        }

        public Configurator onDrawAll(OnDrawListener onDrawAllListener) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            onLoad = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            onPageChange = onPageChangeListener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScrollListener) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            onError = onErrorListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            onRender = onRenderListener;
            return this;
        }

        public Configurator onTap(OnTapListener onTapListener) {
            onTap = onTapListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        /**
         * The file is read on the calling thread, and the listeners are called before load
         * returns; the library decodes in the background and reports later.
         */
        public void load() {
            onTapListener = onTap;
            float width;
            float height;
            try {
                PdfReader reader = password == null ? new PdfReader(file.getPath())
                        : new PdfReader(file.getPath(), password.getBytes());
                try {
                    pageCount = reader.getNumberOfPages();
                    Rectangle size = reader.getPageSize(1);
                    width = size.getWidth();
                    height = size.getHeight();
                } finally {
                    reader.close();
                }
            } catch (Exception e) {
                pageCount = 0;
                info.setText(file.getName());
                if (onError != null) {
                    onError.onError(e);
                }
                return;
            }
            info.setText(file.getName() + "\n" + pageCount + (pageCount == 1 ? " page" : " pages"));
            if (onLoad != null) {
                onLoad.loadComplete(pageCount);
            }
            if (onRender != null) {
                onRender.onInitiallyRendered(pageCount, width, height);
            }
            if (onPageChange != null) {
                onPageChange.onPageChanged(Math.min(defaultPage, pageCount - 1), pageCount);
            }
        }
    }
}
