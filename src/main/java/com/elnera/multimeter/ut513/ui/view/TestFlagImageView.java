/*
 * Image view that blinks while it is meant to be visible: setVisibility records the requested
 * state in visibleFlag and starts a UTTimer for VISIBLE or cancels it otherwise, and each tick
 * flips the real visibility between VISIBLE and INVISIBLE. Attaching to a window restarts the
 * timer if the flag is VISIBLE, and detaching cancels it.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.elnera.multimeter.ut219p.manager.UTTimer;

/**
 * 功能描述：UT513对应的闪烁测试标志图标控件
 */
public class TestFlagImageView extends AppCompatImageView {
    private Context mContext;

    private UTTimer utTimer;

    /**
     * Starts at -1, which matches no visibility constant, so the first setVisibility call always
     * applies; repeated calls with the same value are ignored and do not restart the timer.
     */
    private int visibleFlag = -1;

    public TestFlagImageView(Context context) {
        super(context);
        initView(context);
    }

    public TestFlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TestFlagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mContext) {
        Log.e("dddkkkkkd", "initView    TEst");
        this.mContext = mContext;
        utTimer = new UTTimer(800, 0, new UTTimer.OnTimerListener() {
            @Override
            public void onTicker(String timerTag, int timeNumber, int totalTime) {
                if (visibleFlag == VISIBLE) {
                    // Goes to the superclass so the toggle does not pass through the override and
                    // overwrite visibleFlag.
                    TestFlagImageView.super.setVisibility(getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
                }
            }

            @Override
            public void onCancel(String timerTag) {

            }

            @Override
            public void onFinish(String timerTag) {

            }

            @Override
            public void onOneSecondTicker(String timerTag, int second, int total) {

            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibleFlag != visibility) {
            visibleFlag = visibility;
            if (visibleFlag == VISIBLE) {
                utTimer.start();
            } else {
                utTimer.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (visibleFlag == VISIBLE) {
            utTimer.cancel();
            utTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        utTimer.cancel();
        super.onDetachedFromWindow();
    }

}
