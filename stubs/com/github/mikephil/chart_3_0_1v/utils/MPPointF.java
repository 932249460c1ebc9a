// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.utils.MPPointF (renamed package).
package com.github.mikephil.chart_3_0_1v.utils;

/** A point of float coordinates, used for marker offsets. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
