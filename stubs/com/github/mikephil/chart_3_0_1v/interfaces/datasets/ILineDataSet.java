// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.interfaces.datasets.ILineDataSet (renamed package).
package com.github.mikephil.chart_3_0_1v.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;

/** A data set drawn as a line. */
public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor(int index);

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    int getFillAlpha();
}
