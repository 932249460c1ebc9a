// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.data.CandleData (renamed package).
package com.github.mikephil.chart_3_0_1v.data;

import java.util.List;

/** Candle data sets. */
public class CandleData extends ChartData<CandleDataSet> {

    public CandleData() {
        super();
    }

    public CandleData(CandleDataSet... dataSets) {
        super(dataSets);
    }

    public CandleData(List<CandleDataSet> dataSets) {
        super(dataSets);
    }
}
