// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.charts.CombinedChart (renamed package).
package com.github.mikephil.chart_3_0_1v.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.chart_3_0_1v.data.CombinedData;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.chart_3_0_1v.renderer.LineChartRenderer;

/** A chart of combined data: bars first, then lines, then candles. */
public class CombinedChart extends Chart<CombinedData> implements LineDataProvider {

    public CombinedChart(Context context) {
        super(context);
        // The library uses a CombinedChartRenderer here, not a LineChartRenderer.
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    protected void drawData(Canvas c) {
        // Fixed order; the library follows setDrawOrder and also draws bubble and scatter data.
        if (mData.getBarData() != null) {
            drawBars(c, mData.getBarData());
        }
        super.drawData(c);
        if (mData.getCandleData() != null) {
            drawCandles(c, mData.getCandleData());
        }
    }
}
