/*
 * Draws UT505A readings as one filled red line against time, where each point's x value is its
 * milliseconds since startTime and the x labels turn that offset back into a clock time. initView
 * creates one empty data set at index 0, and both setAllValue and addValue append to it.
 * setAllValue loads a stored batch and moves startTime to the first record's time. addValue
 * appends one live reading after skipping the first call, adds or removes overload limit lines
 * according to the function ID, and recomputes the y range so the line keeps a margin. Touch, drag
 * and zoom are all turned off.
 */
package com.elnera.multimeter.ut505a.ui.lineview;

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
import com.elnera.multimeter.ut505a.UT505ATestDataModel;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UT505aChartView extends PointLineChart {

    private Context mContext;
    /**
     * Zero point of the x axis in epoch milliseconds; it is set at construction and replaced by
     * setAllValue, and entries hold offsets from it cast to int.
     */
    private long startTime;

    private LimitLine positiveOverloadLine;

    private int lastUnitIndex;

    private int maxUnitIndex;
    private LimitLine negativeOverloadLine;

    /**
     * Y position of the +OL limit line; it is static, so it is shared by every instance.
     */
    private static float maxValue = 660;

    public UT505aChartView(Context context) {
        super(context);
        initView(context);

    }

    public UT505aChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public UT505aChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

    }


    private void initView(Context context) {
        mContext = context;
        startTime = System.currentTimeMillis();
        // Swaps in UTYAxisRenderer for the left axis, built on this chart's own view port handler
        // and left transformer.
        mAxisRendererLeft = new UTYAxisRenderer(mViewPortHandler, this.mAxisLeft, mLeftAxisTransformer);

        //是否绘制背景颜色。
        setDrawGridBackground(false);
        //是否显示边界
        getDescription().setEnabled(false);
        setDrawBorders(false);

        getAxisRight().setEnabled(false);

        getAxisLeft().setDrawAxisLine(true);
        getAxisLeft().setDrawGridLines(true);
        getAxisLeft().setGridColor(0xffffe7e8);

        getXAxis().setDrawAxisLine(true);
        getXAxis().setDrawGridLines(false);
        // x is in milliseconds, so a granularity of 1000 keeps the x labels at least one second
        // apart.
        getXAxis().setGranularity(1000);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setLabelCount(8, false);
        getXAxis().setLabelRotationAngle(-60);


        setExtraRightOffset(20);
        setExtraTopOffset(0);

        getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Shows one decimal place; for example, 12.345 is shown as 12.3.
                return NumberUtils.format(value, 1, false);
            }
        });

        getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Example: with startTime at 10:00:00.000, a value of 90500 gives 10:01:30.5,
                // which is shown as 10:01:30 because seconds are the finest unit in the pattern.
                long firstTime = startTime;

                long cut = firstTime + (int) value;
                Date date = new Date();
                date.setTime(cut);
                // Formats in the device's default time zone, building a new formatter for every
                // label.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                return sdf.format(date);


            }
        });

        //触摸是否有效。
        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);// 缩放
        // The label "v" never appears, because the legend is disabled below.
        LineDataSet set = new LineDataSet(null, "v");

        set.setLineWidth(2.0f);
        set.setDrawCircles(false);
        set.setColor(0xffd20016);
        set.setDrawValues(false);
        set.setDrawFilled(true);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        set.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.filldrawable_red_white));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set); // add the dataset

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        setData(data);
        getLegend().setEnabled(false);

        // 最小粒度
        getAxisLeft().setGranularity(0.01f);
        getAxisLeft().setGranularityEnabled(true);


    }

    /**
     * Number of addValue calls still to skip; it starts at 1 and is never reset, so only the first
     * live reading after construction is dropped.
     */
    private int firstValue = 1;

    /**
     * Loads stored records in order, and null or empty input changes nothing. Values containing OL
     * or LO take getOlValue, others are parsed after stripping '>', and values that cannot be
     * parsed plot as 0.
     */
    public void setAllValue(ArrayList<RecordTestDataBean> dateArrayList) {
        if (dateArrayList == null || dateArrayList.size() <= 0) {
            return;
        }


        ILineDataSet lineData = getLineData().getDataSetByIndex(0);

        // The first record becomes the new zero point; for example, records at +0 s, +2 s and +5 s
        // land at x 0, 2000 and 5000.
        startTime = dateArrayList.get(0).getAddDateTime().getTime();

        for (int i = 0; i < dateArrayList.size(); i++) {
            String str = dateArrayList.get(i).getValue();

            float strFloat = dateArrayList.get(i).getOlValue();

            try {
                if (str.contains("OL") || str.contains("LO")) {
                    strFloat = dateArrayList.get(i).getOlValue();
                } else {
                    str = str.replace(">", "");
                    str = str.replace("OL", "");
                    str = str.replace("LO", "");

                    strFloat = Float.parseFloat(str);

                }
            } catch (Exception e) {
                // A null value, or text that fails to parse such as "--", plots as 0.
                strFloat = 0;
            }

            int xDifference = (int) (dateArrayList.get(i).getAddDateTime().getTime() - startTime);


            // While the data set is still empty, the first point is forced to x 0.
            if (lineData.getEntryCount() < 1) {
                xDifference = 0;
            }

            // NaN readings are skipped rather than plotted.
            if (!Float.isNaN(strFloat)) {
                Entry entry = new Entry(xDifference, (float) strFloat, dateArrayList.get(i).getAddDateTime());
                getLineData().addEntry(entry, 0);
            }
        }

        // Recalculates the chart's bounds from the new entries before redrawing.
        notifyDataSetChanged();
        invalidate();


    }

    public void addValue(UT505ATestDataModel model) {
        // 第一个数据不绘制
        if (firstValue > 0) {
            firstValue -= 1;
            return;
        }

        ILineDataSet lineData = getLineData().getDataSetByIndex(0);
        // x is the offset from startTime, which setAllValue may already have moved to the first
        // stored record.
        int xDifference = (int) (model.getRecordDate().getTime() - startTime);
        int dataCount = lineData.getEntryCount();


        // For function IDs 6 and 7 with olFlag 1, the +OL line is rebuilt, and the previous one is
        // removed first so that repeated overloads do not stack lines. Any other function ID
        // removes both overload lines, while 6 or 7 without the flag leaves the lines as they are.
        if (model.getFuncID() == 6 || model.getFuncID() == 7) {
            if (model.getOlFlag() == 1) {
                if (positiveOverloadLine != null) {
                    getAxisLeft().removeLimitLine(positiveOverloadLine);
                }
                positiveOverloadLine = new LimitLine(maxValue, "+OL");
                positiveOverloadLine.setLineWidth(2);
                positiveOverloadLine.enableDashedLine(10f, 10f, 0f);
                // The label text is transparent, so only the dashed line shows.
                positiveOverloadLine.setTextColor(Color.TRANSPARENT);
                getAxisLeft().addLimitLine(positiveOverloadLine);
            }
        } else {
            if (positiveOverloadLine != null) {
                getAxisLeft().removeLimitLine(positiveOverloadLine);
            }
            if (negativeOverloadLine != null) {
                getAxisLeft().removeLimitLine(negativeOverloadLine);
            }
        }


        // Plots the model's display value and keeps its record date as the entry's data.
        Entry entry = new Entry(xDifference, model.getShowValueFloat(), model.getRecordDate());


        getLineData().addEntry(entry, 0);

        // A nearly flat series, with a span under 1, gets a fixed margin of 1 each way; for
        // example, values from 4.2 to 4.6 give an axis from 3.2 to 5.6.
        if (lineData.getYMax() - lineData.getYMin() < 1) {
            getAxisLeft().setAxisMaximum(lineData.getYMax() + 1);
            getAxisLeft().setAxisMinimum(lineData.getYMin() - 1);
        } else {
            // Otherwise the margin starts as the span divided by the label count, times 1.1; for
            // example, a span of 60 with 6 labels gives 11.
            float scale = (lineData.getYMax() - lineData.getYMin()) / getAxisLeft().getLabelCount() * 1.1f;
            float min;
            // With more than two labels, the margin becomes the gap between the first two
            // formatted labels instead; if those labels do not parse, the earlier value stays.
            if (getAxisLeft().getLabelCount() > 2) {
                try {
                    scale = Math.abs(Float.parseFloat(getAxisLeft().getFormattedLabel(1)) - Float.parseFloat(getAxisLeft().getFormattedLabel(0)));
                } catch (Exception e) {

                }
            }
            float max = lineData.getYMax() + scale;
            // An all-positive series is anchored at 0, and otherwise the minimum gets the same
            // margin below; for example, a scale of 11 with values from -20 to 65 gives an axis
            // from -31 to 76.
            if (lineData.getYMin() > 0) {
                min = 0;
            } else {
                min = lineData.getYMin() - scale;
            }
            getAxisLeft().setAxisMaximum(max);
            getAxisLeft().setAxisMinimum(min);
        }


        notifyDataSetChanged();
        invalidate();


    }


}
