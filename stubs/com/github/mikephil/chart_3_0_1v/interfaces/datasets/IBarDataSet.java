// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.interfaces.datasets.IBarDataSet (renamed package).
package com.github.mikephil.chart_3_0_1v.interfaces.datasets;

import com.github.mikephil.chart_3_0_1v.data.BarEntry;

/** A data set drawn as bars. */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
