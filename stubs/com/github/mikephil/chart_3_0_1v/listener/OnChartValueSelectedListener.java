// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.listener.OnChartValueSelectedListener (renamed package).
package com.github.mikephil.chart_3_0_1v.listener;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;

/** Told when a touch highlights a value or clears the highlight. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
