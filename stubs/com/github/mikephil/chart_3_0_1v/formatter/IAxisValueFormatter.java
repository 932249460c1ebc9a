// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.formatter.IAxisValueFormatter (renamed package).
package com.github.mikephil.chart_3_0_1v.formatter;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;

/** Turns an axis value into its label text. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
