// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.utils.MPPointD (renamed package).
package com.github.mikephil.chart_3_0_1v.utils;

/** A point of double coordinates, as returned by Transformer. */
public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Always a new point here; the library hands points out from a recycling pool.
     */
    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    @Override
    public String toString() {
        return "MPPointD, x: " + x + ", y: " + y;
    }
}
