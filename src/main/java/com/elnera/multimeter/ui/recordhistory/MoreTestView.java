/*
 * A plain View subclass that adds no drawing, measuring or state of its own; each of its four
 * constructors only forwards to the matching View constructor, so it can be created from code or
 * inflated from XML.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MoreTestView extends View {
    public MoreTestView(Context context) {
        super(context);
    }

    public MoreTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MoreTestView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
