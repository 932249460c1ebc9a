/*
 * Draws a half dial in four layers: a background bitmap stretched to the view, three tick marks
 * with number labels at positions given as fractions of the view size, and a needle. setShowData
 * stores the reading and both limits and then requests a redraw. onDraw turns the reading into a
 * needle angle and draws the needle by trigonometry from a pivot near the bottom centre.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.elnera.multimeter.R;

import java.text.DecimalFormat;

/**
 * 数据显示表盘: a half dial whose needle shows the current reading between the lower and upper
 * limits, with the limits and their middle written on the scale.
 */
public class CurTestShowView extends View {
    /**
     * Chooses which of the two background bitmaps is drawn.
     */
    private boolean isSmallBG;

    private float minValue = 0;
    /**
     * Starts above minValue, so the range is valid before any data arrives.
     */
    private float maxValue = 1;
    private float curValue = 0;
    /**
     * The needle sweeps from minAngle (left) to maxAngle (right), leaving the same 0.15 rad margin
     * at both ends.
     */
    private final float minAngle = 0.15f;
    private final float maxAngle = (float) (Math.PI - 0.15);

    private Paint keduPaint;
    private Paint zhizhenPaint;
    private final Rect bgRect = new Rect();
    /**
     * Up to three decimals with trailing zeros dropped: 2.50 shows as "2.5" and 1.23456 as
     * "1.235".
     */
    private final DecimalFormat format = new DecimalFormat("#.###");

    public CurTestShowView(Context context) {
        super(context);
        initView(context);
    }

    public CurTestShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CurTestShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        keduPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        keduPaint.setColor(context.getColor(R.color.hit_text));
        // Paint sizes are in raw pixels, so they do not scale with screen density.
        keduPaint.setStrokeWidth(6);
        keduPaint.setTextSize(40);

        zhizhenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        zhizhenPaint.setColor(0xFFF22C2C);
        zhizhenPaint.setStrokeWidth(10);
    }

    public void setSmallBG(boolean smallBG) {
        isSmallBG = smallBG;
        invalidate();
    }

    public void setShowData(float curValue, float minValue, float maxValue) {
        this.curValue = curValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        // postInvalidate may be called off the UI thread, so readings can be pushed from a
        // background thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The background is decoded on each draw and stretched to the whole view, whatever its
        // aspect ratio.
        Bitmap bg = BitmapFactory.decodeResource(getResources(),
                isSmallBG ? R.mipmap.bg_dataviewshow2 : R.mipmap.bg_dataviewshow);
        if (bg != null) {
            bgRect.set(0, 0, width, height);
            canvas.drawBitmap(bg, null, bgRect, null);
        }

        // The ticks sit at 14% and 86% of the width on a line at 86% of the height. The top tick
        // is at 24% of the height.
        int startX = (int) (width * 0.14);
        int endX = (int) (width * 0.86);
        int middleX = width / 2;
        int startY = (int) (height * 0.86);
        int endY = (int) (height * 0.24);
        canvas.drawLine(startX, startY, startX + 40, startY, keduPaint);
        canvas.drawLine(endX, startY, endX - 40, startY, keduPaint);
        canvas.drawLine(middleX, endY, middleX, endY + 40, keduPaint);
        keduPaint.setTextAlign(Paint.Align.LEFT);
        // The limit labels start 65 px inside their ticks and sit 10 px below the tick line. The
        // middle label goes 90 px below the top tick.
        canvas.drawText(format.format(minValue), startX + 65, startY + 10, keduPaint);
        keduPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(format.format(maxValue), endX - 65, startY + 10, keduPaint);
        keduPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(format.format((minValue + maxValue) / 2), middleX, endY + 90, keduPaint);

        float curAngle;
        // A reading above the range pins the needle fully right at π, past the scale's 0.15
        // margin.
        if (curValue > maxValue) {
            curAngle = (float) Math.PI;
        } else if (curValue < minValue || maxValue <= minValue) {
            curAngle = 0;
        } else {
            // With a range of 0 to 10 and a reading of 5, the angle is 0.15 + 5 × (π − 0.3) / 10 ≈
            // 1.571, which is π/2, pointing straight up at the middle label.
            curAngle = minAngle + (curValue - minValue) * (maxAngle - minAngle) / (maxValue - minValue);
        }
        // Angle 0 points left and π/2 straight up; the pivot sits near the bottom centre.
        float pivotY = height * 0.945f;
        // The needle stops 120 px short of half the width. A 600 px wide view gets a 180 px
        // needle.
        float lineLen = middleX - 120;
        canvas.drawLine(middleX, pivotY,
                middleX - (float) (lineLen * Math.cos(curAngle)),
                pivotY - (float) (lineLen * Math.sin(curAngle)), zhizhenPaint);
    }
}
