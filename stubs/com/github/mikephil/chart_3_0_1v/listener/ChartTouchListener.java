// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.listener.ChartTouchListener (renamed package).
package com.github.mikephil.chart_3_0_1v.listener;

/** Holds the kinds of gesture a chart reports to its OnChartGestureListener. */
public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
