/*
 * Text view that can blink: startFlash starts a UTTimer whose ticks flip the view between VISIBLE
 * and INVISIBLE, and endFlash cancels it. The isFlash flag is shared by the timer callback,
 * setVisibility and the start and end methods, so while it is set the timer alone controls
 * visibility. Hiding the view or detaching it from the window stops the blinking.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.elnera.multimeter.ut219p.manager.UTTimer;

/**
 * 功能描述：UT513对应的闪烁文本控件
 */
public class FlashTextView extends AppCompatTextView {
    private Context mContext;
    private boolean isFlash = false;

    private UTTimer utTimer;

    public FlashTextView(Context context) {
        super(context);
        initView(context);
    }

    public FlashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlashTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mContext) {
        Log.e("dddkkkkkd", "initView    TEst");
        this.mContext = mContext;
        utTimer = new UTTimer(500, 0, new UTTimer.OnTimerListener() {
            @Override
            public void onTicker(String timerTag, int timeNumber, int totalTime) {
                if (isFlash) {
                    // Calls the superclass setVisibility directly so the toggle bypasses the
                    // override below, which would otherwise drop VISIBLE and stop flashing on
                    // INVISIBLE.
                    FlashTextView.super.setVisibility(getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
                }
            }

            @Override
            public void onFinish(String timerTag) {

            }

            @Override
            public void onCancel(String timerTag) {

            }

            @Override
            public void onOneSecondTicker(String timerTag, int second, int total) {

            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        endFlash();
    }

    public void startFlash() {
        if (!isFlash) {
            isFlash = true;
            utTimer.start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // A VISIBLE request while flashing is dropped so the blink keeps running; any other value
        // ends the flash first so a later tick cannot undo it.
        if (visibility == VISIBLE) {
            if (!isFlash) {
                super.setVisibility(visibility);
            }
        } else {
            endFlash();
            super.setVisibility(visibility);
        }
    }

    /**
     * Stopping leaves whichever state the last tick set, so a caller that wants the text shown
     * should call setVisibility(VISIBLE) afterwards.
     */
    public void endFlash() {
        if (isFlash) {
            isFlash = false;
            utTimer.cancel();
        }
    }


}
