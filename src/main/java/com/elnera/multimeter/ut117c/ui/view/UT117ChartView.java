/*
 * Plots multimeter readings against time on a single filled line data set. setAllValue fills it in
 * bulk from stored records, and addValue adds one live reading at a time. X values are
 * milliseconds after startTime, shown as HH:mm:ss labels. Y values are readings; when the unit is
 * Hz, kHz or mHz, every point is rescaled by powers of 1000 to one shared depth so mixed units
 * stay comparable. Overload readings become dashed limit lines on the left axis, with their values
 * kept in maxValue and minValue so a later unit change can move them.
 */
package com.elnera.multimeter.ut117c.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NumberUtils;
import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.ut117c.UT117CTestDataModel;
import com.elnera.multimeter.utils.LogToFile;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UT117ChartView extends PointLineChart {

    private Context mContext;
    /**
     * Overload limit lines currently on the left axis, null until the first overload reading. The
     * reference is needed to remove the old line before adding a new one; without it each overload
     * would leave another line behind.
     */
    private LimitLine positiveOverloadLine, negativeOverloadLine;
    /**
     * 正最大值
     */
    private float maxValue;
    /**
     * 最小值
     */
    private float minValue;

    /**
     * Unit text of the current frequency depth in addValue; the first frequency reading fills it,
     * and it is replaced whenever the depth is raised.
     */
    private String showUnitString;

    /**
     * Origin of the X axis in epoch milliseconds. It is taken at construction, replaced by the
     * first record's time in setAllValue, and read by the X label formatter and by addValue.
     */
    private long startTime;

    /**
     * Frequency depth the plotted points are expressed in: 0 for Hz, 1 for kHz, 2 for mHz.
     * addValue raises it when a larger unit arrives and sets it back to 0 for any non-frequency
     * reading.
     */
    private int curCapUnit = 0;

    public UT117ChartView(Context context) {
        super(context);
        initView(context);
    }

    public UT117ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT117ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

    }

    /**
     * Countdown of live readings that addValue drops. It starts at 2 and is never reset, so only
     * the first two calls in this view's life are skipped.
     */
    private int firstValue = 2;

    /**
     * Returns the factor that converts an overload value from its own unit to depth capUnitDepth,
     * or 1 when the first record is not a frequency unit; unknown item units count as depth 0.
     * Example: a kHz item (1) at depth 2 gives 1000^(1-2) = 0.001, so 4 kHz becomes 0.004.
     */
    private static double olUnitScale(String firstUnit, String itemUnit, int capUnitDepth) {
        if (!("Hz".equalsIgnoreCase(firstUnit) || "kHz".equalsIgnoreCase(firstUnit) || "mHz".equalsIgnoreCase(firstUnit))) {
            return 1;
        }
        int itemCapUnit = "kHz".equalsIgnoreCase(itemUnit) ? 1 : ("mHz".equalsIgnoreCase(itemUnit) ? 2 : 0);
        return Math.pow(1000, itemCapUnit - capUnitDepth);
    }

    /**
     * Removes oldLine from the left axis and adds a dashed 2 px line at value with transparent
     * label text, so only the line shows. Callers must store the returned line in the matching
     * field, because that reference is what gets removed next time.
     */
    private LimitLine replaceOverloadLine(LimitLine oldLine, float value, String label) {
        getAxisLeft().removeLimitLine(oldLine);
        LimitLine line = new LimitLine(value, label);
        line.setLineWidth(2f);
        line.enableDashedLine(10f, 10f, 0f);
        line.setTextColor(Color.TRANSPARENT);
        getAxisLeft().addLimitLine(line);
        return line;
    }

    private void initView(Context context) {
        LogToFile.e("UT117ChartView", "初始化：" + maxValue + ", " + minValue);
        mContext = context;

        startTime = System.currentTimeMillis();

        // Replaces the default left-axis renderer with one built from the viewport handler, axis
        // and transformer the parent chart already holds.
        mAxisRendererLeft = new UTYAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);

        //------------设置图表属性------------
        setDrawGridBackground(false);

        getDescription().setEnabled(false);

        setDrawBorders(false);

        getAxisRight().setEnabled(false);
        getAxisLeft().setDrawAxisLine(true);
        getAxisLeft().setDrawGridLines(true);
        getAxisLeft().setGridColor(0xFFFFE7E8);

        getXAxis().setDrawAxisLine(true);
        getXAxis().setDrawGridLines(false);
        // X values are milliseconds, so a granularity of 1000 keeps axis labels at least one
        // second apart.
        getXAxis().setGranularity(1000);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setLabelCount(8, false);
        getXAxis().setLabelRotationAngle(-60);

        setExtraRightOffset(20f);
        setExtraTopOffset(0f);

        // 格式化Y轴
        getAxisLeft().setValueFormatter((value, axis) ->
                NumberUtils.format(value, 2, false));

        // 格式化X轴
        getXAxis().setValueFormatter((value, axis) -> {
            // value is a millisecond offset, and adding startTime gives wall-clock time. Because
            // startTime is read when labels are drawn, a later setAllValue shifts every label
            // already on screen.
            long time = startTime + (int) value;
            Date date = new Date();
            date.setTime(time);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            return sdf.format(date);
        });

        //------------设置图表手势------------
        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);

        //------------设置基础数据------------
        LineDataSet dataSet = new LineDataSet(null, "v");
        // Both methods write to and read from this one data set at index 0, which starts with no
        // entries.
        dataSet.setLineWidth(2);
        dataSet.setDrawCircles(false);
        dataSet.setColor(0xFFD20016);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.filldrawable_red_white));
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(dataSet);
        setData(new LineData(dataSets));

        getLegend().setEnabled(false);

        // A step of 0.01 matches the two decimals the Y formatter prints, so labels are not spaced
        // closer than the precision they are printed with.
        getAxisLeft().setGranularity(0.01f);
        getAxisLeft().setGranularityEnabled(true);
    }

    /**
     * 设置所有数据，显示曲线
     */
    public void setAllValue(ArrayList<RecordTestDataBean> dataList) {
        // Null or empty input changes nothing. Points are appended to data set 0, and existing
        // entries are not cleared.
        if (dataList != null && dataList.size() > 0) {
            ILineDataSet set = getLineData().getDataSetByIndex(0);
            startTime = dataList.get(0).getAddDateTime().getTime();
            String unitString = dataList.get(0).getUnit();
            // When the first record is a frequency unit, capUnitDepth becomes the largest depth
            // among records with numeric values, and every point is later scaled to it. Example:
            // records in Hz, kHz, Hz give depth 1, so 1500 Hz is plotted as 1.5.
            int capUnitDepth = 0;
            if ("Hz".equalsIgnoreCase(dataList.get(0).getUnit()) ||
                    "kHz".equalsIgnoreCase(dataList.get(0).getUnit()) ||
                    "mHz".equalsIgnoreCase(dataList.get(0).getUnit())) {
                for (int i = 0; i < dataList.size(); i++) {
                    if ("kHz".equalsIgnoreCase(dataList.get(i).getUnit()) && dataList.get(i).isValueNumber()) {
                        if (capUnitDepth < 1) {
                            capUnitDepth = 1;
                            unitString = dataList.get(i).getUnit();
                        }
                    } else if ("mHz".equalsIgnoreCase(dataList.get(i).getUnit()) && dataList.get(i).isValueNumber()) {
                        if (capUnitDepth < 2) {
                            capUnitDepth = 2;
                            unitString = dataList.get(i).getUnit();
                        }
                    }
                }
            } else {
                capUnitDepth = 0;
            }
            for (int i = 0; i < dataList.size(); i++) {
                String dataString = dataList.get(i).getValue();
                float floatValue = dataList.get(i).getOlValue();
                // "----" readings are plotted at 0 and skip unit scaling.
                if (dataString.contains("----")) {
                    // 虚线不处理
                    floatValue = 0;
                } else {
                    // A positive overload is "+OL" anywhere or a leading "OL"; its position comes
                    // from getOlValue, scaled to the shared depth. Each later overload record
                    // replaces the earlier line, so only the last one in the list keeps its line.
                    if (dataString.toUpperCase().contains("+OL") ||
                            dataString.toUpperCase().startsWith("OL")) {
                        // 正最大值
                        if (positiveOverloadLine != null) {
                            getAxisLeft().removeLimitLine(positiveOverloadLine);
                        }
                        maxValue = (float) (floatValue * olUnitScale(dataList.get(0).getUnit(), dataList.get(i).getUnit(), capUnitDepth));
                        positiveOverloadLine = new LimitLine(maxValue, "+OL");
                        positiveOverloadLine.setLineWidth(2f);
                        positiveOverloadLine.enableDashedLine(10f, 10f, 0f);
                        positiveOverloadLine.setTextColor(Color.TRANSPARENT);
                        getAxisLeft().addLimitLine(positiveOverloadLine);
                    } else if (dataString.toUpperCase().contains("-OL")) {
                        // 负最大值
                        if (negativeOverloadLine != null) {
                            getAxisLeft().removeLimitLine(negativeOverloadLine);
                        }
                        minValue = (float) (floatValue * olUnitScale(dataList.get(0).getUnit(), dataList.get(i).getUnit(), capUnitDepth));
                        negativeOverloadLine = new LimitLine(minValue, "-OL");
                        negativeOverloadLine.setLineWidth(2f);
                        negativeOverloadLine.enableDashedLine(10f, 10f, 0f);
                        negativeOverloadLine.setTextColor(Color.TRANSPARENT);
                        getAxisLeft().addLimitLine(negativeOverloadLine);
                    } else {
                        // Any other text must parse as a float. A non-numeric string throws
                        // NumberFormatException out of this method after the earlier points were
                        // already added.
                        floatValue = Float.parseFloat(dataString);
                    }
                    if (("Hz".equalsIgnoreCase(dataList.get(0).getUnit()) ||
                            "kHz".equalsIgnoreCase(dataList.get(0).getUnit()) ||
                            "mHz".equalsIgnoreCase(dataList.get(0).getUnit()))) {
                        int itemCapUnit = 0;
                        if ("Hz".equalsIgnoreCase(dataList.get(i).getUnit())) {
                            itemCapUnit = 0;
                        } else if ("kHz".equalsIgnoreCase(dataList.get(i).getUnit())) {
                            itemCapUnit = 1;
                        } else if ("mHz".equalsIgnoreCase(dataList.get(i).getUnit())) {
                            itemCapUnit = 2;
                        }
                        // Example: depth 2 and an item in kHz give 1000^(1-2), so 5 kHz is stored
                        // as 0.005. Overload points get the same factor as their limit line.
                        floatValue *= Math.pow(1000, itemCapUnit - capUnitDepth);
                    }
                }
                // The difference is cast to int, so spans longer than Integer.MAX_VALUE
                // milliseconds (about 24.8 days) wrap.
                int xValue = (int) (dataList.get(i).getAddDateTime().getTime() - startTime);
                // The first point of an empty set is pinned to x = 0 whatever its time.
                if (set.getEntryCount() < 1) {
                    xValue = 0;
                }
                Entry entry = new Entry(xValue, floatValue, dataList.get(i).getAddDateTime());
                getLineData().addEntry(entry, 0);
            }
            // notifyDataSetChanged makes the chart recompute its ranges from the new entries
            // before invalidate redraws.
            notifyDataSetChanged();
            invalidate();
        }
    }

    /**
     * 添加数据
     *
     * @param model 数据
     */
    public void addValue(UT117CTestDataModel model) {
        // 忽略最初的两条数据
        if (firstValue > 0) {
            firstValue--;
            return;
        }
        LogToFile.w("UT117ChartView", "" +
                "添加数据：" +
                model.getOlFlag() +
                ", " + model.getShowValue() +
                ", " + model.getFloatValue());
        // Flag '1' marks a positive overload and '2' a negative one. The line is placed at the raw
        // reading in its own unit; the frequency step below moves it if that unit differs from the
        // current depth.
        if (!model.getShowValue().contains("----")) {
            if (model.getOlFlag() == '1') {
                // 正最大值
                if (positiveOverloadLine != null) {
                    getAxisLeft().removeLimitLine(positiveOverloadLine);
                }
                maxValue = model.getFloatValue();
                positiveOverloadLine = new LimitLine(maxValue, "+OL");
                positiveOverloadLine.setLineWidth(2f);
                positiveOverloadLine.enableDashedLine(10f, 10f, 0f);
                positiveOverloadLine.setTextColor(Color.TRANSPARENT);
                getAxisLeft().addLimitLine(positiveOverloadLine);
            } else if (model.getOlFlag() == '2') {
                // 负最大值
                if (negativeOverloadLine != null) {
                    getAxisLeft().removeLimitLine(negativeOverloadLine);
                }
                minValue = model.getFloatValue();
                negativeOverloadLine = new LimitLine(minValue, "-OL");
                negativeOverloadLine.setLineWidth(2f);
                negativeOverloadLine.enableDashedLine(10f, 10f, 0f);
                negativeOverloadLine.setTextColor(Color.TRANSPARENT);
                getAxisLeft().addLimitLine(negativeOverloadLine);
            }
        }

        ILineDataSet set = getLineData().getDataSetByIndex(0);
        float floatValue = 0;
        // If getFloatValue throws NumberFormatException the reading is dropped, but any limit line
        // set just above stays.
        try {
            floatValue = model.getFloatValue();
        } catch (NumberFormatException e) {
            return;
        }
        String showUnitString = model.getShowUnitString();
        // For frequency readings, itemCapUnit is the reading's depth. Comparing it with curCapUnit
        // decides whether the existing points or only this reading must be rescaled.
        if ("Hz".equalsIgnoreCase(model.getShowUnit()) ||
                "kHz".equalsIgnoreCase(model.getShowUnit()) ||
                "mHz".equalsIgnoreCase(model.getShowUnit())) {
            int itemCapUnit = 0;
            if ("Hz".equalsIgnoreCase(model.getShowUnit())) {
                itemCapUnit = 0;
                showUnitString = "Hz";
            } else if ("kHz".equalsIgnoreCase(model.getShowUnit())) {
                itemCapUnit = 1;
                showUnitString = "kHz";
            } else if ("mHz".equalsIgnoreCase(model.getShowUnit())) {
                itemCapUnit = 2;
                showUnitString = model.getShowUnit();
            }
            if (TextUtils.isEmpty(this.showUnitString)) {
                this.showUnitString = showUnitString;
            }
            // When the unit is larger than the one the chart uses, every existing point is scaled
            // down to the new depth and the new reading is plotted as is. Example: curCapUnit 0
            // and a kHz reading give capDepth 1000^(0-1) = 0.001, so a stored 1500 Hz point
            // becomes 1.5.
            if (curCapUnit < itemCapUnit) {
                // 图表数据整体变小
                double capDepth = Math.pow(1000, curCapUnit - itemCapUnit);
                int count = set.getEntryCount();
                ArrayList<Entry> entries = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    Entry entryForIndex = set.getEntryForIndex(i);
                    entryForIndex.setY((float) (entryForIndex.getY() * capDepth));
                    entries.add(entryForIndex);
                }

                // The Entry objects were already rescaled in place; the set is cleared and
                // refilled with them through LineData.addEntry.
                set.clear();

                for (int i = 0; i < entries.size(); i++) {
                    Entry entry_Old = entries.get(i);
                    int index = getLineData().getIndexOfDataSet(set);
                    getLineData().addEntry(entry_Old, index);
                }
                // A limit line set by this same reading is already at the new depth, so only the
                // other line is rescaled. For example, a '1' reading leaves +OL alone but still
                // scales -OL.
                boolean olMoved = !model.getShowValue().contains("----");
                if (positiveOverloadLine != null && !(olMoved && model.getOlFlag() == '1')) {
                    maxValue = (float) (maxValue * capDepth);
                    positiveOverloadLine = replaceOverloadLine(positiveOverloadLine, maxValue, "+OL");
                }
                if (negativeOverloadLine != null && !(olMoved && model.getOlFlag() == '2')) {
                    minValue = (float) (minValue * capDepth);
                    negativeOverloadLine = replaceOverloadLine(negativeOverloadLine, minValue, "-OL");
                }
                curCapUnit = itemCapUnit;
                this.showUnitString = showUnitString;
            } else if (curCapUnit > itemCapUnit) {
                // When the unit is smaller than the one the chart uses, only this reading is
                // scaled to the current depth, and a limit line it set above moves to the scaled
                // value. Example: curCapUnit 1 and 250 Hz give 1000^(0-1), plotted as 0.25.
                floatValue *= Math.pow(1000, itemCapUnit - curCapUnit);
                if (!model.getShowValue().contains("----")) {
                    if (model.getOlFlag() == '1' && positiveOverloadLine != null) {
                        maxValue = floatValue;
                        positiveOverloadLine = replaceOverloadLine(positiveOverloadLine, maxValue, "+OL");
                    } else if (model.getOlFlag() == '2' && negativeOverloadLine != null) {
                        minValue = floatValue;
                        negativeOverloadLine = replaceOverloadLine(negativeOverloadLine, minValue, "-OL");
                    }
                }
            }
        } else {
            // Non-frequency readings reset the depth to 0 without rescaling points already
            // plotted.
            curCapUnit = 0;
        }
        // This check runs after the limit-line and scaling steps, so a NaN overload reading has
        // already moved its line.
        if (Float.isNaN(floatValue)) {
            // 空值过滤
            return;
        }

        // x is relative to startTime, which is the construction time unless setAllValue reset it.
        int xValue = (int) (model.getRecordDate().getTime() - startTime);
        if (set.getEntryCount() < 1) {
            xValue = 0;
        }
        Entry entry = new Entry(xValue, floatValue, model.getRecordDate());
        getLineData().addEntry(entry, 0);

        // 获取最小值和最大值，并动态设置Y.Max,Y.Min
        float maxV = -Float.MAX_VALUE;
        float minV = Float.MAX_VALUE;
        // Scans every point, including the new one, for the Y extremes that set the axis bounds.
        for (int i = 0; i < set.getEntryCount(); i++) {
            float v = set.getEntryForIndex(i).getY();
            if (minV > v) {
                minV = v;
            }
            if (maxV < v) {
                maxV = v;
            }
        }

        float scaleMax, scaleMin;

        // A span under 1 is padded by 1 each way: max 3.2 and min 3.0 give bounds 4.2 and 2.0.
        if ((maxV - minV) < 1) {
            scaleMax = maxV + 1;
            scaleMin = minV - 1;
            getAxisLeft().setAxisMaximum(scaleMax);
            getAxisLeft().setAxisMinimum(scaleMin);
        } else {
            // Otherwise the pad is one label step. It is first estimated as span / label count *
            // 1.1; with more than two labels, it is replaced by the gap between the first two
            // labels as currently formatted. If those strings do not parse, the estimate stays.
            // Example: span 10 with 6 labels gives about 1.83.
            float labelLength = (maxV - minV) / getAxisLeft().getLabelCount() * 1.1f;
            if (getAxisLeft().getLabelCount() > 2) {
                try {
                    labelLength = Math.abs(Float.parseFloat(getAxisLeft().getFormattedLabel(1)) -
                            Float.parseFloat(getAxisLeft().getFormattedLabel(0)));
                } catch (Exception e) {
                }

            }
            scaleMax = maxV + labelLength;
            // A positive minimum anchors the axis at 0. A minimum of 0 or below is padded by one
            // step, e.g. -3 with step 2 gives -5.
            scaleMin = minV > 0 ? 0 : (minV - labelLength);

            getAxisLeft().setAxisMaximum(scaleMax);
            getAxisLeft().setAxisMinimum(scaleMin);
        }

        notifyDataSetChanged();
        invalidate();
    }
}
