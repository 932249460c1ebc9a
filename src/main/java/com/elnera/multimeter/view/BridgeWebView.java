/*
 * Extends WebView with two hooks for the hosting screen. One turns scroll position changes into
 * show and hide callbacks for a title bar. The other checks the previous history entry before
 * going back. The listener is optional, and without one scrolling only scrolls.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

/**
 * WebView that tells a listener when the page is scrolled away from the top (show the title bar,
 * as the page's own heading has scrolled out) and back to it (hide the title bar), and whether
 * going back would reach a real page.
 */
public class BridgeWebView extends WebView {

    public interface ScrollChangeListener {
        void onHideTitle();

        void onShowTitle();
    }

    /**
     * While this is null, scroll changes are not reported.
     */
    private ScrollChangeListener changeListener;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeListener(ScrollChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * False when the previous history entry is the blank page, so back closes the screen instead
     * of showing an empty page.
     */
    public boolean isCanBack() {
        // Works on a copy of the history, so the indices below stay consistent even if navigation
        // goes on meanwhile.
        WebBackForwardList list = copyBackForwardList();
        // Index 0 or less means there is no earlier entry to go back to.
        if (list == null || list.getCurrentIndex() < 1) {
            return false;
        }
        String prevUrl = list.getItemAtIndex(list.getCurrentIndex() - 1).getUrl();
        // Only the exact string "about:blank" counts as the blank page.
        return prevUrl != null && !prevUrl.equals("about:blank");
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (changeListener == null) {
            return;
        }
        // Only the crossings matter: leaving the top shows the title, reaching it hides it.
        if (t > 0 && oldt <= 0) {
            changeListener.onShowTitle();
        } else if (t <= 0 && oldt > 0) {
            changeListener.onHideTitle();
        }
    }
}
