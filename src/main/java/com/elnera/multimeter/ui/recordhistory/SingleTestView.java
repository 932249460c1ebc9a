/*
 * A plain View subclass whose four standard constructors pass straight to View, so it can be
 * created in code or inflated from layout XML with or without a default style. It adds no drawing
 * or behaviour of its own.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SingleTestView extends View {
    public SingleTestView(Context context) {
        super(context);
    }

    public SingleTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SingleTestView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
