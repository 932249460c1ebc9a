/*
 * Keeps a ListView from intercepting move events while scrolling is disallowed, so the gesture
 * stays with the list's children instead of being taken over by the list. On every ACTION_MOVE the
 * intercept check first refreshes isCanMove from the scroll interface, when one is set, and only
 * then decides. All other actions go straight to the ListView default.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 用于ScrollView嵌套ListView，防止在滑动ScrollView的的时候拦截 ListView 的事件
 */
public class NoScrollListView extends ListView {
    long lastDate = 0;

    private MyScrollView.CanScrollInterface scrollInterface;

    public void setScrollInterface(MyScrollView.CanScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    public interface CanScrollInterface{
        boolean isCanScroll();
    }


    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set through setCanMove, but overwritten on each move event whenever a scroll interface is
     * registered.
     */
    boolean isCanMove  = true;

    public void setCanMove(boolean canMove) {
        this.isCanMove = canMove;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            if(scrollInterface != null){
                this.isCanMove = scrollInterface.isCanScroll();
            }
            if(!isCanMove){
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
