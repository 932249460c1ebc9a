/*
 * Draws a gauge with a needle over a background image, with three fixed scale labels. Callers set
 * the current value and the range through the setters or setShowData. Each setter calls
 * postInvalidate, so it can be used off the UI thread. onDraw maps the value linearly onto an
 * angle between minAngle and maxAngle and draws the needle from a pivot near the bottom centre.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.elnera.multimeter.R;

import java.text.FieldPosition;
import java.text.NumberFormat;

/**
 * 数据显示伪装表盘自定义控件
 */
public class UT513TestShowView extends View {
    private Context mContext;
    private boolean isSmallBG;

    /**
     * Default scale: a value of 4 puts the needle at minAngle and 13 puts it at maxAngle.
     */
    private float minValue = 4;
    private float maxValue = 13;
    private float curValue = 4;
    private float minAngle  = (float) (0.15);
    /**
     * Angles are in radians. maxAngle is π minus 0.15, so the sweep stops 0.15 rad short of each
     * horizontal end.
     */
    private float maxAngle  = (float) (2.9915926);


    /**
     * 画笔 刻度画笔
     */
    private Paint keduPaint;
    /**
     * 画笔 指针
     */
    private Paint zhizhenPaint;

    public void setSmallBG(boolean smallBG) {
        isSmallBG = smallBG;
    }



    public UT513TestShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT513TestShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT513TestShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UT513TestShowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context){
        this.mContext = context;
        keduPaint = new Paint();
        keduPaint.setColor(mContext.getColor(R.color.hit_text));
        keduPaint.setStrokeWidth(6);
        keduPaint.setTextSize(40);
        keduPaint.setAntiAlias(true);

        zhizhenPaint = new Paint();
        zhizhenPaint.setColor(0xFFF22C2C);
        zhizhenPaint.setStrokeWidth(10);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高宽比
        int curHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Width follows height at a 10:7 ratio, e.g. height 700 gives width 1000. The parent's
        // width mode is kept.
        int width = curHeight*10/7;
        Log.e("CurTestShow", "height=" + curHeight);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width,
                MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
    }

    private float relMax;
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int width = getWidth();
        int height = getHeight();
        options.outWidth = width;
        options.outHeight = height;
        // The background is stretched to the whole view by the destination Rect below, whatever
        // its own size.
        Bitmap mbBitmap = BitmapFactory.decodeResource(getResources(), isSmallBG?R.mipmap.bg_dataviewshow2:R.mipmap.bg_dataviewshow,options);

        canvas.drawBitmap(mbBitmap, null, new Rect(0, 0, width, height), keduPaint);

        // Tick marks are placed by fractions of the view size: left and right ticks at 14% and 86%
        // of the width, and the top tick at the centre.
        int startX = (int) (width*0.14);
        int endX = (int) (width*0.86);
        int middleX = (int) (width*0.5);
        int startY = (int) (height*0.86);
        int endY = (int) (height*0.24);
        int middleY = (int) (height*0.25);
        canvas.drawLine(startX,startY,startX+40,startY,keduPaint);
        canvas.drawLine(endX,startY,endX-40,startY,keduPaint);
        canvas.drawLine(middleX,middleY,middleX,endY+40,keduPaint);
        keduPaint.setTextAlign(Paint.Align.LEFT);
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        FieldPosition pos = new FieldPosition(NumberFormat.FRACTION_FIELD);
        canvas.drawText("10K",startX+65,startY+10,keduPaint);
        keduPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("10T",endX-65,startY+10,keduPaint);
        keduPaint.setTextAlign(Paint.Align.CENTER);
        double value = Math.pow(10, pos.getEndIndex() - pos.getBeginIndex());
        canvas.drawText("1G",middleX,endY+90,keduPaint);

        // A positive relMax replaces maxValue as the top of the scale; zero or negative keeps
        // maxValue.
        float maxValue = this.maxValue;
        if(relMax>0)
            maxValue = relMax;
        float startYF = height*0.945f;
        // Linear mapping. With the defaults, curValue 8.5 is halfway from 4 to 13, giving 0.15 +
        // 0.5 × 2.8415926 ≈ 1.5708 rad, so the needle points straight up.
        float curAngle = (float) (minAngle + 1.0f*(curValue-minValue)*(maxAngle-minAngle)/(maxValue-minValue));
        // Values past either end are clamped: above the maximum draws at π, pointing right; below
        // the minimum draws at 0, pointing left.
        if (curValue > maxValue) {
            curAngle = (float) Math.PI;
        } else if (curValue < minValue) {
            curAngle = 0;
        }
        // The needle is 30px longer when vertical than when horizontal, because sin adds nothing
        // at 0 or π.
        int lineLen = (int) (middleX - 120 + Math.sin(curAngle)*30);

        float line2Len = (float)(lineLen*Math.sin(curAngle));
        float line1Len = (float) (lineLen*Math.cos(curAngle));


        // The x offset is subtracted, so angle 0 points left toward the "10K" label and π points
        // right toward "10T".
        canvas.drawLine(middleX,(int)startYF,middleX-(int)line1Len,startYF-(int)line2Len,zhizhenPaint);

    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        postInvalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        postInvalidate();
    }

    public float getCurValue() {
        return curValue;
    }

    public void setCurValue(float curValue) {
        // Stores the magnitude, so -5 is shown as 5; setShowData stores values as given.
        this.curValue = Math.abs(curValue);
        postInvalidate();
    }


    public void setShowData(float curValue,float minValue,float maxValue) {
        this.curValue = curValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        postInvalidate();
    }

    /**
     * relMax stays in effect for later draws until this overload is called again; the
     * three-argument setShowData does not reset it.
     */
    public void setShowData(float relMax,float curValue,float minValue,float maxValue) {
        this.curValue = curValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.relMax = relMax;
        postInvalidate();
    }

    public void setNGMode() {
    }
}
