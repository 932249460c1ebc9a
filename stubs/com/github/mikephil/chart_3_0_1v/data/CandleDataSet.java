// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.data.CandleDataSet (renamed package).
package com.github.mikephil.chart_3_0_1v.data;

import android.graphics.Paint;

import com.github.mikephil.chart_3_0_1v.utils.Utils;

import java.util.List;

/**
 * A data set drawn as candles. A candle whose open is above its close uses the decreasing colour,
 * below uses the increasing colour, equal uses the neutral colour; unset colours fall back to the
 * set's colour.
 */
public class CandleDataSet extends DataSet<CandleEntry> {

    private static final int UNSET = 0x1;
    private float mShadowWidth = Utils.convertDpToPixel(3f);
    private int mShadowColor = UNSET;
    /**
     * Final with no setter here, so increasing candles always take the set's colour;
     * MPAndroidChart has setIncreasingColor. Its colour getters also return the stored value as
     * is, while these put in getColor() when the value equals UNSET.
     */
    private final int mIncreasingColor = UNSET;
    private int mDecreasingColor = UNSET;
    private int mNeutralColor = UNSET;
    private final Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private final float mBarSpace = 0.1f;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected float entryLow(CandleEntry e) {
        return e.getLow();
    }

    @Override
    protected float entryHigh(CandleEntry e) {
        return e.getHigh();
    }

    public float getShadowWidth() {
        return mShadowWidth;
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    public int getShadowColor() {
        return mShadowColor == UNSET ? getColor() : mShadowColor;
    }

    public int getIncreasingColor() {
        return mIncreasingColor == UNSET ? getColor() : mIncreasingColor;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public int getDecreasingColor() {
        return mDecreasingColor == UNSET ? getColor() : mDecreasingColor;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    public int getNeutralColor() {
        return mNeutralColor == UNSET ? getColor() : mNeutralColor;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return mIncreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return mDecreasingPaintStyle;
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
