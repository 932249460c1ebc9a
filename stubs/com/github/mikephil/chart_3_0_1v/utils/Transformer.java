// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.utils.Transformer (renamed package).
package com.github.mikephil.chart_3_0_1v.utils;

/** Maps chart values to pixels of the content rectangle and back, linearly. */
public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXMin, mXRange = 1f, mYMin, mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Sets the value window shown in the content rectangle. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        // A zero, NaN or infinite span counts as 1 here; the library instead sets that scale to 0
        // when the span is 0.
        mXRange = deltaX == 0 || Float.isNaN(deltaX) || Float.isInfinite(deltaX) ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0 || Float.isNaN(deltaY) || Float.isInfinite(deltaY) ? 1f : deltaY;
    }

    /**
     * Linear only; the library also applies the viewport's zoom and drag matrix, which this stub
     * leaves out.
     */
    public float xToPixel(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) / mXRange * mViewPortHandler.contentWidth();
    }

    public float yToPixel(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / mYRange * mViewPortHandler.contentHeight();
    }

    /** Converts x,y value pairs in place to pixels. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(xToPixel(x), yToPixel(y));
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        double vx = mXMin + (x - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * mXRange;
        double vy = mYMin + (mViewPortHandler.contentBottom() - y) / mViewPortHandler.contentHeight() * mYRange;
        return MPPointD.getInstance(vx, vy);
    }
}
