/*
 * Recomputes the font size on every setText from the size captured in the constructor. Because
 * each size is derived from that fixed base, repeated changes never compound the shrinking.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView for a reading: the longer the text, the smaller the font, so long values stay on one
 * line. Up to BASE_LENGTH characters keep the size set in the layout; each character beyond
 * takes the size down in proportion.
 */
public class AutoChangeSizeTextView extends TextView {
    private static final int BASE_LENGTH = 6;
    /**
     * The layout text size in pixels, since getTextSize returns pixels.
     */
    private float baseTextSize;

    public AutoChangeSizeTextView(Context context) {
        super(context);
        baseTextSize = getTextSize();
    }

    public AutoChangeSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseTextSize = getTextSize();
    }

    public AutoChangeSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseTextSize = getTextSize();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text counts as length 0, which keeps the base size.
        int length = text == null ? 0 : text.length();
        // baseTextSize is 0 only while the super constructor sets the first text.
        if (baseTextSize > 0) {
            // With a base of 60 px, "12.3456789" (10 characters) gets 60 × 6 / 10 = 36 px.
            float size = length > BASE_LENGTH ? baseTextSize * BASE_LENGTH / length : baseTextSize;
            // The unit is pixels, to match baseTextSize.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        super.setText(text, type);
    }
}
