// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.components.YAxis (renamed package).
package com.github.mikephil.chart_3_0_1v.components;

import android.graphics.Paint;

import com.github.mikephil.chart_3_0_1v.utils.Utils;

/** A vertical axis, left or right. Data ranges get 10 % space above and below. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    private final boolean mDrawTopYLabelEntry = true;
    protected final float mSpacePercentTop = 10f;
    protected final float mSpacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return mDrawTopYLabelEntry;
    }

    /** Width the labels need beside the content area. */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        return Utils.calcTextWidth(p, getLongestLabel()) + getXOffset() * 2f;
    }

    /** True when labels are drawn outside the content area and so need room. */
    public boolean needsOffset() {
        // In this stub the labels always count as outside the content area; MPAndroidChart also
        // requires the label position to be outside the chart before it asks for an offset.
        return isEnabled() && isDrawLabelsEnabled();
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 0f;
        }
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = 2f;
        }
        float spaceTop = range / 100f * mSpacePercentTop;
        float spaceBottom = range / 100f * mSpacePercentBottom;
        mAxisMinimum = mCustomAxisMin ? min : min - spaceBottom;
        mAxisMaximum = mCustomAxisMax ? max : max + spaceTop;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
