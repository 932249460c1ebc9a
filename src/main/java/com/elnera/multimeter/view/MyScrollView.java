/*
 * A ScrollView that can be kept from taking over drag gestures, so a child can handle vertical
 * moves itself. The allow flag is set through setCanMove or, if a CanScrollInterface is present,
 * polled from it on each move.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public void setScrollInterface(CanScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    private CanScrollInterface scrollInterface;


    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    long lastDate = 0;

    boolean isCanMove = true;

    public void setCanMove(boolean isCanMove) {
        this.isCanMove = isCanMove;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Only ACTION_MOVE is checked, so down and up still reach ScrollView and keep its gesture
        // tracking intact.
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (scrollInterface != null) {
                    // When a callback is set, it overrides any value passed to setCanMove on every
                    // move.
                    isCanMove = scrollInterface.isCanScroll();
                }

                if (!isCanMove) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Callback asked on each move event whether the scroll view may intercept.
     */
    public interface CanScrollInterface {

        public boolean isCanScroll();

    }

}
