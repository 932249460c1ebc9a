/*
 * A ListView that measures itself tall enough to show all its rows and takes no touch input, so it
 * can sit inside a scrolling parent, with helpers that report whether the list is at its top or
 * bottom.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListview extends ListView {
    float down = 0;
    float y = 0;
    public MyListview(Context context) {
        super(context);
    }

    public MyListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyListview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns false without dispatching, so neither the list nor its rows get the event and
        // the gesture stays with the parent.
        return false;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec, and AT_MOST with
        // that height lets ListView measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(measureHight(Integer.MAX_VALUE >> 2 , heightMeasureSpec),
                MeasureSpec.AT_MOST);//这里特意采用这种计算方式是防止Listview不够用
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


    /**
     * An exact parent size wins, AT_MOST caps the default, and UNSPECIFIED keeps the default.
     */
    private int measureHight(int defaultHeight, int measureSpec) {
        int result = defaultHeight;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }

        return result;
    }

    // ListView 是否已滚动到底部
    public boolean isBottom() {

        // True when the visible rows reach the last item, including when the list is empty.
        if (getFirstVisiblePosition() + getChildCount() >= getCount()) {
            return true;
        } else {
            return false;

        }
    }

    /**
     * @return 判断ListView是否已处于顶部
     */
    public boolean isTop() {
        return getFirstVisiblePosition() == 0;
    }


}
