// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.data.CombinedData (renamed package).
package com.github.mikephil.chart_3_0_1v.data;

import com.github.mikephil.chart_3_0_1v.interfaces.datasets.IDataSet;

/**
 * Line, bar and candle data shown together. Its data sets are those of the parts in the order
 * line, bar, candle; indexes and labels refer to that joined list.
 */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData mLineData;
    private BarData mBarData;
    private CandleData mCandleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    /** Rebuilds the joined list of data sets from the parts. */
    @Override
    public void notifyDataChanged() {
        // A highlight's data set index counts through this joined list here, because
        // ChartData.getEntryForHighlight is not overridden; MPAndroidChart's CombinedData picks
        // the part by the highlight's data index first.
        mDataSets.clear();
        for (ChartData<?> data : new ChartData<?>[]{mLineData, mBarData, mCandleData}) {
            if (data != null) {
                mDataSets.addAll(data.getDataSets());
            }
        }
    }
}
