// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.formatter.IValueFormatter (renamed package).
package com.github.mikephil.chart_3_0_1v.formatter;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;

/** Turns a data value into the text drawn beside its point. */
public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
