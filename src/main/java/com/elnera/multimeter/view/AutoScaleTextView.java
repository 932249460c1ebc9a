/*
 * Fits single-line text to the view width by measuring it with a scratch Paint. It starts at the
 * size captured at construction and steps down until the text fits. The fit runs again when the
 * text changes and when the width changes, because either one can make the text overflow.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Single-line TextView that shrinks its text size until the text fits the width. The size set in
 * the layout is the largest it uses.
 */
public class AutoScaleTextView extends TextView {
    /**
     * The floor in pixels. Text still wider at this size stays at it.
     */
    private static final float MIN_TEXT_SIZE = 6;
    private float maxTextSize;
    /**
     * A scratch paint, so that measuring never changes the paint the view draws with.
     */
    private final Paint testPaint = new Paint();

    public AutoScaleTextView(Context context) {
        super(context);
        initView();
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        maxTextSize = getTextSize();
        setSingleLine();
    }

    private void refitText(String text, int viewWidth) {
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so nothing is fitted. onSizeChanged fits the text once a
        // real width arrives.
        if (availableWidth <= 0) {
            return;
        }
        // Copies the typeface, style and scaling, so the measurements match what will be drawn.
        testPaint.set(getPaint());
        // Always starts from the largest size, so shorter text can grow back up.
        float size = maxTextSize;
        testPaint.setTextSize(size);
        // Steps down one pixel at a time; the labels are short, so few steps are needed.
        while (size > MIN_TEXT_SIZE && testPaint.measureText(text) > availableWidth) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // getWidth() can still be 0 here. In that case refitText returns and the later size change
        // does the work.
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height changes do not affect the fit, so only a width change triggers a refit.
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
