/*
 * Turns ordinary clicks into double-click detection. One instance keeps the time of the last
 * unpaired click, so an instance should be attached to a single view.
 */
package com.elnera.multimeter.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that reports only a second click on the same view within DOUBLE_TIME ms. A
 * single click does nothing.
 */
public abstract class DoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_TIME = 400;
    /**
     * 0 means no click is waiting for its partner.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // uptimeMillis does not jump when the wall clock is changed, so the gap between clicks
        // stays correct.
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < DOUBLE_TIME) {
            // The pair is used up, so a third quick click starts a new pair.
            lastClickTime = 0;
            onDoubleClick(v);
        } else {
            // Clicks at 1000 and 1300 ms differ by 300, which makes a double click. A click at
            // 1800 then only starts a new pair.
            lastClickTime = now;
        }
    }

    public abstract void onDoubleClick(View v);
}
