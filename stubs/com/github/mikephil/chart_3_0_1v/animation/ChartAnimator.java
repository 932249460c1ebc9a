// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.animation.ChartAnimator (renamed package).
package com.github.mikephil.chart_3_0_1v.animation;

/** Animation phases; charts here are drawn without animation, so both phases stay at 1. */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseY() {
        return mPhaseY;
    }
}
