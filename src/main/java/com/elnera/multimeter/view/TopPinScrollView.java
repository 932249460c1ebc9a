/*
 * Reports to a single static callback whether the scroll offset has passed 42 dp. Each scroll
 * change calls stopSlide with true above that threshold and false at or below it, and hideTabBar
 * forwards a flag directly. The callback is shared by every instance, so setCallback must run
 * before any scrolling or hideTabBar call.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/***
 * 可以滑动的scrollview, 滑动超过临界位置时通知回调
 */

public class TopPinScrollView extends ScrollView {
    private int upH; //临界滚动位置; 单位像素

    public TopPinScrollView(Context context) {
        super(context);
        initView(context);
    }

    public TopPinScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopPinScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TopPinScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    private void initView(Context context) {
        // Converted once at construction; at density 2.75 this is 42 × 2.75 + 0.5 = 116 px after
        // truncation.
        upH = dpTopx(42);
    }

    private static StopCall stopCall;

    public static void setCallback(StopCall callback) {
            stopCall = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(t > upH){
            stopCall.stopSlide(true);
        }else{
            stopCall.stopSlide(false);
        }
    }

    /* 直接通知回调 */
    public void hideTabBar(boolean flag) {
         stopCall.stopSlide(flag);
    }



    public int dpTopx(int dpValue){
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel.
        return (int)( dpValue * getResources().getDisplayMetrics().density + 0.5f) ;
    }

    /*** 停止滑动接口 */
    public interface StopCall {
          void stopSlide(boolean flag);
    }
}
