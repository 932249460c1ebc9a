// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.data.BarEntry (renamed package).
package com.github.mikephil.chart_3_0_1v.data;

/** One bar: x position and height. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
