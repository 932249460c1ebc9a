/*
 * Tells a single tap from a double tap on a plain view. The first press starts a 500 ms timer, and
 * a second press within that window fires onDoubleClick and marks the pair as a double tap. When
 * the timer ends, it fires onClick only if the finger is up and no double tap was seen, then
 * clears the state. All events are consumed so the view receives the whole gesture.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 单击或者双击处理
 *
 * 点击事件：抬起后500毫秒内未再次按下
 * 双击事件：两次按下间隔小于500毫秒
 */

public class UnitTouchView extends View {
    public UnitTouchView(Context context) {
        super(context);
    }

    public UnitTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnitTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UnitTouchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private boolean isUp = false;
    private boolean isDoubleClick = false;

    public OnTouchListener getListener() {
        return listener;
    }

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }

    private OnTouchListener listener;

    /**
     * Zero means no tap is pending; both click times are reset to zero after every timer run or
     * double tap.
     */
    private long firstClickTime;
    private long secondClickTime;
    private long stillTime;

    public interface OnTouchListener{
        public void onClick();
        public void onDoubleClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_DOWN:
                isUp = false;
                if(firstClickTime == 0 & secondClickTime == 0){
                    firstClickTime = System.currentTimeMillis();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Still pressed at the deadline, as in a long press, so no tap is
                            // reported.
                            if(!isUp){
                                firstClickTime = 0;
                                secondClickTime = 0;
                                isDoubleClick = false ;
                            }else{
                                // Example: down at 0 and up at 100 ms gives onClick at 500 ms;
                                // down at 0, up at 100, down at 300 and up at 380 fires
                                // onDoubleClick at 300 and nothing at 500.
                                if(!isDoubleClick){
                                    if(listener != null){
                                        listener.onClick();
                                    }
                                }
                                isDoubleClick = false;
                                firstClickTime = 0;
                                secondClickTime = 0;
                            }
                        }
                    }, 500);
                }else{
                    secondClickTime = System.currentTimeMillis();
                    stillTime = secondClickTime - firstClickTime;
                    // A second press counts as a double tap only within 500 ms of the first;
                    // otherwise both times stay as they were.
                    if(stillTime < 500){
                        //双击事件
                        if(listener != null){
                            listener.onDoubleClick();
                        }
                        isDoubleClick = true;
                        firstClickTime = 0;
                        secondClickTime = 0;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                isUp = true;
                break;
        }
        return true;
    }

}
