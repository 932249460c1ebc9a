/*
 * Rounds a ConstraintLayout by building a rounded-rectangle path whenever the size changes and
 * clipping the whole draw call to it. The corner radius is fixed in dp and converted to pixels
 * once, in the constructor.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout drawn with rounded corners (RADIUS_DP), background and children alike. It is
 * the root of the feedback list items.
 */
public class RoundConstrainLayout extends ConstraintLayout {
    private static final float RADIUS_DP = 8;
    /**
     * In pixels. 8 dp at density 3 is 24 px.
     */
    private final float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundConstrainLayout(Context context) {
        // The shorter constructors chain to the three-argument one, so the radius is always set.
        this(context, null);
    }

    public RoundConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        clipPath.reset();
        // The path matches the current size, so it is rebuilt here rather than on every draw.
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping in draw instead of dispatchDraw also trims the background and foreground, not
        // just the children.
        canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restore();
    }
}
