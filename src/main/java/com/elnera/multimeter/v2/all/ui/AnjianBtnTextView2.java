/*
 * Text view that fits the largest 5:3 box into the space its parent offers.
 */
package com.elnera.multimeter.v2.all.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class AnjianBtnTextView2 extends AppCompatTextView {
    public AnjianBtnTextView2(@NonNull Context context) {
        super(context);
    }

    public AnjianBtnTextView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnjianBtnTextView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width 400 and height 300 give v 500, which is wider than allowed, so the height becomes 240.
     * Width 600 and height 300 also give v 500, which fits, so the width becomes 500 and the
     * height spec passes through unchanged. Each replaced spec keeps its own original mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightmode = MeasureSpec.getMode(heightMeasureSpec);
        int widthmode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize= MeasureSpec.getSize(widthMeasureSpec);
        int heightSize=MeasureSpec.getSize(heightMeasureSpec);
        // keep a 5:3 width to height ratio within the available space
        double v=(heightSize/3d)*5;
        if(v>widthSize){
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(widthSize*3/5,heightmode));
        }else {
            super.onMeasure(MeasureSpec.makeMeasureSpec(heightSize*5/3,widthmode), heightMeasureSpec);
        }

    }
}
