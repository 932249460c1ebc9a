/*
 * Builds a long press of any chosen length from raw touch events and a Handler. Pressing down
 * posts a delayed Runnable. Lifting or cancelling removes it. A shared flag records whether the
 * Runnable already ran, so the touch listener can decide whether to swallow the release. Calling
 * this replaces any touch listener already set on the view.
 */
package com.elnera.multimeter.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Long presses of a chosen length (View's own long click has a fixed one).
 */
public class LongClickUtils {

    /**
     * Calls listener once the view has been held down for delayMillis. Releasing earlier cancels
     * it and leaves a normal click; a release after the long press is consumed, so no click
     * follows it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setLongClick(Handler handler, View view, long delayMillis, View.OnLongClickListener listener) {
        // A one-slot array, so both lambdas can change the flag; a captured local would have to
        // stay effectively final.
        final boolean[] fired = new boolean[1];
        Runnable longPress = () -> {
            fired[0] = true;
            listener.onLongClick(view);
        };
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Cleared on every press, so an earlier long press does not swallow a later
                    // short click.
                    fired[0] = false;
                    handler.postDelayed(longPress, delayMillis);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(longPress);
                    // Returning true after a fired long press consumes the release, so the view's
                    // own click does not run. Otherwise false lets the click go through.
                    return fired[0];
                default:
                    break;
            }
            // Returning false on down and move leaves the view's normal press handling in place.
            return false;
        });
    }
}
