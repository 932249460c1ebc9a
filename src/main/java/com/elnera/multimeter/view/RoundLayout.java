/*
 * Rounds a FrameLayout using two styled attributes read once at construction. The rounded path is
 * rebuilt on each size change. dispatchDraw always clips the children to it, and draw also clips
 * the background when rlClipBackground is on.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elnera.multimeter.R;

/**
 * FrameLayout with rounded corners. rlRadius is the corner radius; with rlClipBackground the
 * background is clipped to the rounded shape too, otherwise only the children are.
 */
public class RoundLayout extends FrameLayout {
    private float radius;
    private boolean clipBackground;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read and the TypedArray recycled before any drawing happens.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        // Without rlRadius the radius is 0, so the corners stay square.
        radius = a.getDimension(R.styleable.RoundLayout_rlRadius, 0);
        // Background clipping is on unless the layout turns it off.
        clipBackground = a.getBoolean(R.styleable.RoundLayout_rlClipBackground, true);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // When the background is clipped here, the children are drawn inside this clip and are
        // clipped again to the same path in dispatchDraw, which leaves the same shape.
        if (clipBackground) {
            canvas.save();
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Runs whichever way clipBackground is set, so children never draw past the rounded
        // corners.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
