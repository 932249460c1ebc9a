// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider (renamed package).
package com.github.mikephil.chart_3_0_1v.interfaces.dataprovider;

import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.utils.Transformer;

/** A chart that holds line data, as seen by its renderer. */
public interface LineDataProvider {
    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
