/*
 * Draws a circular progress gauge: a grey 240-degree track with a red arc over it whose length
 * follows the progress value, plus a centred percentage label. setProgress stores the value and
 * invalidates the view, and draw then rebuilds the arc bounds from the current size on every
 * frame.
 */
package com.elnera.multimeter.ut219p.ui.ota.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NumberUtils;

public class OTAProgressView extends View {

    private Paint bgPaint;
    private Paint fontPaint;
    private Paint textPaint;
    /**
     * Expected on a 0–100 scale, since draw turns it into a sweep of 240 * progress / 100 degrees;
     * 50 gives a 120-degree arc.
     */
    private float progress;
    private Context mContext;

    public OTAProgressView(Context context) {
        super(context);
        initView(context);
    }

    public OTAProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OTAProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OTAProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public float getProgress(){
        return progress;
    }

    public void setProgress(float progress){
        this.progress = progress;
        // Schedules a redraw so the new value shows without waiting for another layout or draw
        // pass.
        invalidate();
    }

    private void initView(Context context){
        mContext = context;

        bgPaint = new Paint();
        bgPaint.setColor(0xff4a4747);
        bgPaint.setAntiAlias(true);
        // The stroke is centred on the arc path, so half of this 36 px width (18 px) stays inside
        // the 20 px inset draw applies, and the round caps are not clipped at the view edge.
        bgPaint.setStrokeWidth(36);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        fontPaint = new Paint();
        fontPaint.setStrokeCap(Paint.Cap.ROUND);
        fontPaint.setColor(0xffd5001c);
        fontPaint.setAntiAlias(true);
        fontPaint.setStrokeWidth(36);
        fontPaint.setTextSize(28);
        fontPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setColor(0xffd5001c);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(65);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int vWidth = getWidth();
        int vHeight = getHeight();

        int min = Math.min(vWidth, vHeight);

        // Largest centred square in the view, shrunk by 20 px on each side; a 300x200 view gives
        // min 200 and the rect (70, 20, 230, 180).
        RectF rectF = new RectF(
                (vWidth - min) / 2 + 20,
                (vHeight - min) / 2 + 20,
                vWidth - (vWidth - min) / 2 - 20,
                vHeight - (vHeight - min) / 2 - 20
        );
        // Android measures angles clockwise from 3 o'clock, so starting at 150 and sweeping 240
        // ends at 30 degrees, leaving a 120-degree gap at the bottom.
        canvas.drawArc(rectF, 150, 240, false, bgPaint);
        canvas.drawArc(rectF, 150, 240 * getProgress() / 100, false, fontPaint);

        // At zero the label is hidden, leaving only the empty track.
        if (progress > 0f){
            // x is the view centre because textPaint aligns text to the centre; y is the text
            // baseline, so the label sits slightly above true centre.
            canvas.drawText(NumberUtils.format(progress, 1, false) + "%", vWidth / 2, vHeight / 2, textPaint);
        }
    }

}
