/*
 * Draws a time-based line chart of meter readings on a PointLineChart, using the single filled
 * bezier data set that initView creates. X values are milliseconds since startTime, and the X-axis
 * formatter adds them back to startTime to print HH:mm:ss labels. setAllValue loads a stored list
 * and resets startTime to the first record. addValue appends one live reading, skips its very
 * first call, manages the +OL limit line by function id and rescales the left axis. Touch, drag
 * and zoom are all turned off, so the chart only displays data.
 */
package com.elnera.multimeter.ut501e.ui.lineview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NumberUtils;
import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.ut117c.ui.view.UTYAxisRenderer;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UT501eChartView extends PointLineChart {
    private int maxUnitIndex;
    private int lastUnitIndex;
    private long startTime;
    /**
     * The Y level at which the +OL limit line is drawn.
     */
    private static float maxValue = 620;
    private Context mContext;
    /**
     * Counts the calls to addValue that are ignored. Starting at 1, it drops the first live
     * reading.
     */
    private int firstValue = 1;
    private LimitLine ol1;
    private LimitLine ol2;

    public UT501eChartView(Context context) {
        super(context);
        initView(context);
    }

    public UT501eChartView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT501eChartView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext=context;
        // Live readings get X offsets measured from construction time until setAllValue replaces
        // startTime with the first stored record's time.
        startTime = System.currentTimeMillis();
        // Replaces the left-axis renderer. This must come after the superclass constructor, which
        // creates the viewport handler, axis and transformer passed in here.
        mAxisRendererLeft = new UTYAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        setDrawGridBackground(false);
        getDescription().setEnabled(false);
        setDrawBorders(false);
        getAxisRight().setEnabled(false);
        getAxisLeft().setDrawAxisLine(true);
        getAxisLeft().setDrawGridLines(true);
        getAxisLeft().setGridColor(0xffffe7e8);

        getXAxis().setDrawAxisLine(true);
        getXAxis().setDrawGridLines(false);
        // The X axis is in milliseconds, so a granularity of 1000 keeps labels at least one second
        // apart.
        getXAxis().setGranularity(1000);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setLabelCount(8, false);
        getXAxis().setLabelRotationAngle(-60f);
        setExtraRightOffset(20);
        setExtraTopOffset(0);
        getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return NumberUtils.format(value, 1, false);
            }
        });

        getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is an offset in ms from startTime. For example, with startTime at
                // 10:00:00 and a value of 5000, the label reads 10:00:05.
                long time = startTime + (int) value;
                Date date = new Date();
                date.setTime(time);
                return new SimpleDateFormat("HH:mm:ss").format(date);
            }
        });
        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);

        // The data set starts with no entries. Both setAllValue and addValue append to data set
        // index 0.
        LineDataSet dataSet = new LineDataSet(null, "v");
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircles(false);
        dataSet.setColor(0xffd20016);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);

        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.filldrawable_red_white));
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(dataSet);
        setData(new LineData(dataSets));
        getLegend().setEnabled(false);
        // Keeps left-axis label steps at 0.01 or more, while the formatter above prints one
        // decimal.
        getAxisLeft().setGranularity(0.01f);
        getAxisLeft().setGranularityEnabled(true);
    }

    public void setAllValue(ArrayList<RecordTestDataBean> dataList) {
        if (dataList != null) {
            if (dataList.size() > 0) {
                ILineDataSet dataSet = getLineData().getDataSetByIndex(0);
                startTime = dataList.get(0).getAddDateTime().getTime();
                for (int i = 0; i < dataList.size(); i++) {

                    String strV = dataList.get(i).getValue();
                    // The record's OL value is the default and is kept when the text contains OL
                    // or LO.
                    float fv = dataList.get(i).getOlValue();
                    try {
                        // Other text has its '>' stripped before parsing. For example, ">12.5"
                        // gives 12.5, and text that cannot be parsed gives 0.
                        if (!strV.contains("OL") && !strV.contains("LO")) {
                            fv = Float.parseFloat(strV.replace(">", "").replace("OL", "").replace("LO", ""));
                        }
                    } catch (Exception e) {
                        fv = 0;
                    }

                    // Milliseconds since the first record, cast to int.
                    int xv = (int) (dataList.get(i).getAddDateTime().getTime() - startTime);
                    // While the set is still empty the entry goes at X 0, which also covers a
                    // leading record that was skipped as NaN.
                    if (dataSet.getEntryCount() < 1) {//初始值
                        xv = 0;
                    }
                    // A NaN value is not plotted at all.
                    if (!Float.isNaN((fv))) {
                        Entry yValue = new Entry(xv, fv, dataList.get(i).getAddDateTime());
                        getLineData().addEntry(yValue, 0);
                    }
                }
                notifyDataSetChanged();
                invalidate();
            }
        }
    }

    public void addValue(UT501EDataModel record) {
        if (firstValue > 0) {
            firstValue--;
            return;
        }

        ILineDataSet dataSet = getLineData().getDataSetByIndex(0);
        // The offset is taken from startTime, which is either construction time or the first
        // record of the last setAllValue call.
        int xValue = (int) (record.getRecordDate().getTime() - startTime);

        dataSet.getEntryCount();
        // For function id 1 with the OL flag set, the +OL line is rebuilt at maxValue, and any
        // previous one is removed first so only one is shown. Function id 1 without the flag
        // leaves the current line alone. Any other id removes both lines.
        switch (record.getFuncID()) {
            case 1:
                if (record.getOlFlag() == 1) {
                    if (ol1 != null) {
                        getAxisLeft().removeLimitLine(ol1);
                    }
                    ol1 = new LimitLine(maxValue, "+OL");
                    ol1.setLineWidth(2f);
                    ol1.enableDashedLine(10f, 10f, 0f);
                    // The label is transparent, so only the dashed line is visible.
                    ol1.setTextColor(Color.TRANSPARENT);
                    getAxisLeft().addLimitLine(ol1);
                }
                break;
            default:
                if (ol1 != null) {
                    getAxisLeft().removeLimitLine(ol1);
                }

                if (ol2 != null) {
                    getAxisLeft().removeLimitLine(ol2);
                }
                break;
        }

        // The reading is plotted even when it is flagged OL.
        Entry yValue = new Entry(xValue, record.getShowValueFloat(), record.getRecordDate());
        getLineData().addEntry(yValue, 0);

        // A Y range under 1 is padded by 1 on each side. For example, values from 5.0 to 5.4 give
        // an axis from 4.0 to 6.4.
        if (dataSet.getYMax() - dataSet.getYMin() < 1) {
            getAxisLeft().setAxisMaximum(dataSet.getYMax() + 1);
            getAxisLeft().setAxisMinimum(dataSet.getYMin() - 1);
        } else {
            // Otherwise the step is first estimated as range / label count × 1.1. For example, a
            // range of 0 to 60 with 6 labels gives 10 × 1.1 = 11.
            float step = (dataSet.getYMax() - dataSet.getYMin()) / getAxisLeft().getLabelCount();
            step = step * 1.1f;
            // With more than two labels, the step is replaced by the gap between the first two
            // formatted labels from the previous layout. If parsing fails, the estimate is kept.
            if (getAxisLeft().getLabelCount() > 2) {
                try {
                    float f1 = Float.parseFloat(getAxisLeft().getFormattedLabel(1));
                    float f2 = Float.parseFloat(getAxisLeft().getFormattedLabel(0));
                    step = Math.abs(f1 - f2);
                } catch (Exception e) {
                    // labels not numeric: keep the estimated step
                }

            }
            float max = dataSet.getYMax() + step;
            // When every value is above 0 the axis starts at 0; otherwise it starts one step below
            // the minimum. For example, data from 10 to 60 with a step of 11 gives an axis from 0
            // to 71.
            float min = dataSet.getYMin() > 0 ? 0 : dataSet.getYMin() - step;
            getAxisLeft().setAxisMaximum(max);
            getAxisLeft().setAxisMinimum(min);
        }

        // Recomputes the chart's data bounds and then requests a redraw.
        notifyDataSetChanged();
        invalidate();
    }

}
