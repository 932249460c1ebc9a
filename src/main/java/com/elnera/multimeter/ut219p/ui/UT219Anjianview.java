/*
 * Inflates a key layout into itself and makes its hold area a toggle. Each click flips an in-app
 * hold flag and shows the new value as the area's selected state. The getter and setter let
 * callers read or force the flag.
 */
package com.elnera.multimeter.ut219p.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elnera.multimeter.databinding.View219anjianlayoutBinding;

/**
 * 按键操作布局
 */
public class UT219Anjianview extends LinearLayout {

    private View219anjianlayoutBinding anjianBinding;

    private Context mContext;
    /**
     * Starts false. setAPPHold changes only this flag and not the hold area's selected state, so
     * the two can disagree until the next click.
     */
    private boolean isAPPHold;

    public boolean isAPPHold() {
        return isAPPHold;
    }

    public void setAPPHold(boolean APPHold) {
        isAPPHold = APPHold;
    }

    public UT219Anjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT219Anjianview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT219Anjianview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UT219Anjianview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Every constructor calls initView, so the binding exists whichever path built the view.
        // attachToRoot true adds the inflated layout as this view's children.
        anjianBinding = View219anjianlayoutBinding.inflate(LayoutInflater.from(context), this, true);
        anjianBinding.holdLayout.setOnClickListener(v->{
            isAPPHold = !isAPPHold;
            anjianBinding.holdLayout.setSelected(isAPPHold);
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
