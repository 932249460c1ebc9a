/*
 * Text view whose height is derived from the width its parent gives it.
 */
package com.elnera.multimeter.v2.all.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class AnjianBtnTextView extends AppCompatTextView {
    public AnjianBtnTextView(@NonNull Context context) {
        super(context);
    }

    public AnjianBtnTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnjianBtnTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The height spec keeps the parent's mode but its size is replaced, and the incoming height
     * size is ignored. Example: a width of 500 gives a height of 300 after integer division.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightmode = MeasureSpec.getMode(heightMeasureSpec);
        int  widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // height is 3/5 of the width
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(widthSize*3/5,heightmode));

    }
}
