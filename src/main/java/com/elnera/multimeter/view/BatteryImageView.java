/*
 * Draws a battery icon over whatever the ImageView itself draws. The icon is an outlined body, a
 * solid cap on the right, and an inner bar whose length follows the stored level. All sizes come
 * from the padded view size, so the icon scales with the view.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Battery icon drawn as an outline with a cap and a bar filled to the level. The level is a
 * percentage (0 to 100); at LOW_LEVEL or below the bar turns red.
 */
public class BatteryImageView extends ImageView {
    private static final int LOW_LEVEL = 20;
    /**
     * Until setBatteryValue is called, the icon shows full.
     */
    private int batteryValue = 100;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BatteryImageView(Context context) {
        super(context);
        initView();
    }

    public BatteryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BatteryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFF555555);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setBatteryValue(int value) {
        // Out-of-range readings are shown as empty or full.
        batteryValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any image set on the view is drawn first, so the battery is painted over it.
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout, or when padding takes up the whole view.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The outline is a tenth of the height thick, and at least 1 px.
        float stroke = Math.max(1, height / 10);
        float capWidth = width / 10;
        // Strokes are centred on the rectangle's edge, so insetting by half a stroke keeps the
        // outline inside the padding.
        float left = getPaddingLeft() + stroke / 2;
        float top = getPaddingTop() + stroke / 2;
        float right = getPaddingLeft() + width - capWidth - stroke / 2;
        float bottom = getPaddingTop() + height - stroke / 2;
        linePaint.setStrokeWidth(stroke);
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, linePaint);

        fillPaint.setColor(0xFF555555);
        // The cap sits past the body's right edge and spans the middle half of the height.
        rect.set(right, top + height / 4, right + capWidth, bottom - height / 4);
        canvas.drawRect(rect, fillPaint);

        // Red when the level is at or below LOW_LEVEL, green otherwise.
        fillPaint.setColor(batteryValue <= LOW_LEVEL ? 0xFFF22C2C : 0xFF2DB84D);
        float inner = stroke;
        // The bar keeps one full stroke of gap from the outline on every side.
        float fullWidth = right - left - 2 * inner;
        // For a 100×50 view with no padding: stroke 5, cap 10, left 2.5, right 87.5. That gives
        // fullWidth = 87.5 − 2.5 − 10 = 75, so a 40% level ends the bar at 7.5 + 30 = 37.5.
        rect.set(left + inner, top + inner, left + inner + fullWidth * batteryValue / 100f, bottom - inner);
        canvas.drawRect(rect, fillPaint);
    }
}
