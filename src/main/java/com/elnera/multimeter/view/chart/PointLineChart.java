/*
 * Draws a line chart that can mark chosen points with filled circles. Construction swaps in a
 * renderer that, after the normal value drawing, paints a circle at each index added through
 * addPointToShow, in every data set. clearPointList removes all marks at the next redraw.
 */
package com.elnera.multimeter.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.chart_3_0_1v.animation.ChartAnimator;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.chart_3_0_1v.renderer.LineChartRenderer;
import com.github.mikephil.chart_3_0_1v.utils.MPPointD;
import com.github.mikephil.chart_3_0_1v.utils.Transformer;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;

import java.util.ArrayList;

/**
 * 可以标记点（绘制实心圆圈）的曲线图
 */
public class PointLineChart extends LineChart {
    private Context mContext;
    /**
     * Entry indices to mark, without duplicates; null until the first index is added.
     */
    private ArrayList<Integer> pointEntry;

    public PointLineChart(Context context) {
        super(context);
        initView(context);
    }

    public PointLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PointLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // The custom renderer replaces the default one, so the marks are drawn again on every
        // redraw.
        MyRender renderer = new MyRender(this, this.getAnimator(), this.getViewPortHandler());
        this.setRenderer(renderer);
    }

    private class MyRender extends LineChartRenderer {

        public MyRender(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        @Override
        public void drawValues(Canvas c) {
            super.drawValues(c);
            if (pointEntry != null) {
                // Iterates over a copy, so the index list can change while a frame is drawn.
                ArrayList<Integer> eps = new ArrayList<>(pointEntry);
                for (int i = 0; i < getLineData().getDataSetCount(); i++) {
                    LineDataSet set = (LineDataSet) getLineData().getDataSetByIndex(i);
                    Transformer trans = mChart.getTransformer(set.getAxisDependency());
                    for (Integer index : eps) {
                        // The same index is looked up in every data set; an index with no entry
                        // there is skipped.
                        Entry entry = set.getEntryForIndex(index);
                        if (entry != null) {
                            MPPointD p = trans.getPixelForValues(entry.getX(), entry.getY());
                            // A circle is drawn only when its centre lies within the vertical
                            // bounds of the content area, using the data set's color and a 10
                            // pixel radius.
                            if (p != null && p.y >= mViewPortHandler.getContentRect().top && p.y <= mViewPortHandler.getContentRect().bottom) {
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(set.getColor());
                                c.drawCircle((float) p.x, (float) p.y, 10f, paint);
                            }
                        }
                    }
                }
            }
        }
    }

    /***
     * 要绘制实心点的点对应的下标
     */
    public void addPointToShow(int e) {
        if (pointEntry == null) {
            pointEntry = new ArrayList<>();
        }
        // Adding an index that is already in the list does nothing.
        if (!pointEntry.contains(e)) {
            pointEntry.add(e);
        }
    }

    /**
     * Empties the list but keeps it; no marks are drawn after the next redraw.
     */
    public void clearPointList() {
        if (pointEntry != null) {
            pointEntry.clear();
        }
    }
}
