/*
 * Draws up to two measurement traces on a PointLineChart that initView creates inside the inflated
 * binding's chart frame. initChart sets up the axes and a time-of-day x label, and initData
 * installs two line data sets whose order matters: index 0 holds the primary reading and index 1
 * the auxiliary one. setAllValue fills both sets from a stored record list, using list position as
 * x. addDataBean appends one live reading per call at x = pointCount and, for function 13,
 * rescales earlier points when the unit index rises. Header text views show each trace's name and
 * unit, and an EventBus message clears the highlight.
 */
package com.elnera.multimeter.ut219pv.ui.lineview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.github.mikephil.chart_3_0_1v.listener.ChartTouchListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartGestureListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt219pvLinechartBinding;
import com.elnera.multimeter.ut219pv.model.UT219pvMarkBean;
import com.elnera.multimeter.ut219pv.model.UT219pvTestDataModel;
import com.elnera.multimeter.v2.all.ui.LineMarkerView;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UT219pvLineChart extends ConstraintLayout implements OnChartGestureListener {

    private ViewUt219pvLinechartBinding viewBinding;
    private Context mContext;
    private PointLineChart pointChart;
    /**
     * Read back only through the getters; the setters also place matching OL limit lines on the
     * left axis.
     */
    private float upperLimitValue = Float.MAX_VALUE;
    private float lowerLimitValue = Float.MIN_VALUE;
    private LimitLine upperLimitLine;
    private LimitLine lowerLimitLine;
    /**
     * Both sets are replaced in initData; after that, vLineData is the very object at data set
     * index 0, and addDataBean reads entries from it directly when rescaling.
     */
    private LineDataSet vLineData = new LineDataSet(null, "v");
    private LineDataSet ohmLineData = new LineDataSet(null, "Hz");

    private UT219pvTestDataModel curDevice;

    public UT219pvLineChart(Context context) {
        super(context);
        initView(context);
    }

    public UT219pvLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT219pvLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private long startTime;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 消息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(com.elnera.multimeter.bean.EventBusMessage message) {
        // Only code 32 is handled; it drops the highlighted value, which also hides the marker
        // view.
        if (message.getCode() == 32) {
            pointChart.highlightValue(null);
        }
    }

    /**
     * Builds a new chart and replaces whatever the frame held. initData runs inside this method so
     * getLineData() is set before any label formatting or addEntry call.
     */
    private void initChart() {
        //初始化空图表
        pointChart = new PointLineChart(mContext);
        viewBinding.chart1Frame.removeAllViews();
        viewBinding.chart1Frame.addView(pointChart, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pointChart.setDrawGridBackground(false);
        // no description text
        pointChart.getDescription().setEnabled(false);

        pointChart.setDrawBorders(false);

        //右侧y轴为空
        pointChart.getAxisRight().setEnabled(false);
        //左侧y轴实线
        pointChart.getAxisLeft().setDrawAxisLine(true);
        //y轴虚线颜色
        pointChart.getAxisLeft().setDrawGridLines(true);
        pointChart.getAxisLeft().setGridColor(0xFFFFE7E8);
        //x轴实线不显示
        pointChart.getXAxis().setDrawAxisLine(false);
        //x轴虚线不显示
        pointChart.getXAxis().setDrawGridLines(false);
        //x轴名字显示位置
        pointChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴线两端固定为数据值的最大、最小；前后强制显示5条线
        pointChart.getXAxis().setLabelCount(5, true);
        pointChart.setExtraRightOffset(20);
        pointChart.getXAxis().setValueFormatter((float value, AxisBase axis) -> {
            // The axis value is truncated to an index into data set 0 (2.7 reads entry 2), and
            // that entry's UT219pvMarkBean date is shown as HH:mm:ss.
            int index = (int) value;
            // 获取 LineData 和对应的 DataSet
            LineData lineData = pointChart.getLineData();
            if (lineData.getDataSetCount() > 0) {
                LineDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(0);
                if (index >= 0 && index < dataSet.getEntryCount()) {
                    // 获取当前 index 对应的 Entry
                    Entry entry = dataSet.getEntryForIndex(index);
                    if (entry != null && entry.getData() != null && entry.getData() instanceof UT219pvMarkBean) {
                        UT219pvMarkBean markBean = (UT219pvMarkBean) entry.getData();
                        Date date = markBean.getRecordDate();
                        if (date != null) {
                            SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm:ss");
                            return dateformat.format(date);
                        }
                    }
                } else if (index >= dataSet.getEntryCount()) {
                    //补全当前时间
                    Date date = new Date();
                    SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm:ss");
                    return dateformat.format(date);
                }
            }
            // Negative indexes, entries without a dated UT219pvMarkBean and a LineData with no
            // sets all give a blank label.
            return "";
        });
        // Touch stays off until setAllValue has loaded a record list and turns it back on.
        pointChart.setTouchEnabled(false);
        // 禁止拖拽
        pointChart.setDragEnabled(false);
        //设置了setTouchEnable(false)时，缩放和拖拽默认禁止，无需另外设置
        //禁止缩放
        pointChart.setScaleEnabled(false);
        pointChart.setPinchZoom(false);
        pointChart.getLegend().setEnabled(false);
        initData();
        //markview
        LineMarkerView mv1 = new LineMarkerView(mContext, R.layout.markerview_linechart);
        mv1.setChartView(pointChart); // For bounds control
        pointChart.setMarker(mv1); // Set the marker to the chart
    }

    private void initView(Context context) {
        mContext = context;
        viewBinding = ViewUt219pvLinechartBinding
                .inflate(LayoutInflater.from(context), this, true);
        startTime = System.currentTimeMillis();
        initChart();
    }

    /**
     * Clearing the highlight also removes the marker shown for a tapped point.
     */
    public void hideAllHightLight() {
        if (pointChart != null) {
            pointChart.highlightValue(null);
        }
    }


    /**
     * Loads a whole stored record list; a null or empty list is ignored. The first record's
     * function string picks the trace names, and a non-numeric string falls back to function 0.
     * Entries are appended without clearing the sets, so two calls stack both lists on the chart.
     */
    public void setAllValue(ArrayList<RecordTestDataBean> dataList) {
        if (dataList == null || dataList.size() <= 0) return;
        String function = dataList.get(0).getFunction();
        int func = 0;
        try {
            func = Integer.parseInt(function);
        } catch (Exception e) {
            //
        }

        String[] names = UT219pvTestDataModel.getLineDisplayName(func);
        viewBinding.flag1NameTextview.setText(names[0]);
        ILineDataSet dataSet = pointChart.getLineData().getDataSetByIndex(0);
        startTime = dataList.get(0).getAddDateTime().getTime();
        // lastUnitIndex is shared with addDataBean; in this method 0 means Ω and 1 means kΩ, and
        // it is reset before each load.
        lastUnitIndex = 0;
        String unit = dataList.get(0).getUnit();

        if (dataSet != null) {
            // For function 13, any record whose unit contains kΩ switches the whole trace to kΩ:
            // lastUnitIndex becomes 1 and that record's unit string becomes the header unit.
            // Otherwise the first record's unit is kept.
            if (func == 13) {//电阻单位可变
                for (int i = 0; i < dataList.size(); i++) {
                    String unitString = dataList.get(i).getUnit();
                    if (unitString.contains("kΩ")) {
                        if (lastUnitIndex < 1) {
                            unit = unitString;
                            lastUnitIndex = 1;
                        }
                    }
                }
            }
            for (int i = 0; i < dataList.size(); i++) {
                String value = dataList.get(i).getValue();
                float f;
                try {
                    // Overload markers are stripped before parsing. A record that carried one is
                    // then plotted at its getOlValue(), and any other text that fails to parse
                    // plots as 0.
                    f = Float.parseFloat(value.replace("O.L", "").replace(".OL", "").replace("OL.", "").replace("-OL", ""));
                } catch (Exception e) {
                    f = 0;
                }
                if (value.contains("O.L") || value.contains(".OL") || value.contains("OL.") || value.contains("-OL")) {
                    f = dataList.get(i).getOlValue();
                }
                String unitString = dataList.get(i).getUnit();
                // Converts each reading to the chosen unit. With lastUnitIndex 1, an Ω reading of
                // 500 becomes 500 × 1000^-1 = 0.5 and kΩ readings stay as they are; with
                // lastUnitIndex 0 there is no kΩ record, so nothing is scaled.
                if (func == 13) {
                    if (unitString.equals("kΩ") && lastUnitIndex != 1) {
                        f = (float) (f * Math.pow(1000, 1 - lastUnitIndex));
                    } else if (unitString.equals("Ω")) {
                        if (lastUnitIndex != 0)
                            f = (float) (f * Math.pow(1000, -lastUnitIndex));
                    }
                }
                // The marker data keeps the original value text and unit rather than the scaled or
                // substituted number.
                UT219pvMarkBean detailDataModel = new UT219pvMarkBean(dataList.get(i).getAddDateTime(), value + unitString, null, null, null);
                // x is the list position, which the x-axis formatter uses to find this entry's
                // date.
                Entry entry = new Entry(i, f, detailDataModel);
                int lineIndex = pointChart.getLineData().getIndexOfDataSet(dataSet);
                pointChart.getLineData().addEntry(entry, lineIndex);
            }
            viewBinding.flag1InfoTextview.setText(unit);
        }


        // An empty second name hides the auxiliary header and leaves data set 1 empty.
        if (TextUtils.isEmpty(names[1])) {
            viewBinding.flag2Layout.setVisibility(GONE);
        } else {
            viewBinding.flag2NameTextview.setText(names[1]);
            viewBinding.flag2Layout.setVisibility(VISIBLE);
            // The auxiliary header unit is taken from the first record only.
            String unitString = dataList.get(0).getAux1_unit();
            viewBinding.flag2InfoTextview.setText(unitString);

            dataSet = pointChart.getLineData().getDataSetByIndex(1);
            if (dataSet != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    String value = dataList.get(i).getAux1_value();
                    String aux1_unit = dataList.get(i).getAux1_unit();
                    float f;
                    try {
                        f = Float.parseFloat(value.replace("O.L", "").replace(".OL", "").replace("OL.", "").replace("-OL", ""));
                    } catch (Exception e) {
                        f = 0;
                    }
                    // Overloaded auxiliary values are replaced by aux2_value parsed as a float;
                    // this parse is outside the try, so a non-numeric aux2_value throws
                    // NumberFormatException out of setAllValue.
                    if (value.contains("O.L") || value.contains(".OL") || value.contains("OL.") || value.contains("-OL")) {
                        f = Float.parseFloat(dataList.get(i).getAux2_value());
                    }
                    UT219pvMarkBean detailDataModel2 = new UT219pvMarkBean(dataList.get(i).getAddDateTime(), value + aux1_unit, null, null, null);
                    Entry entry = new Entry(i, f, detailDataModel2);
                    int lineIndex = pointChart.getLineData().getIndexOfDataSet(dataSet);
                    pointChart.getLineData().addEntry(entry, lineIndex);
                }
            }

        }
        // notifyDataSetChanged recomputes the axis ranges from the new entries before invalidate
        // redraws.
        pointChart.setTouchEnabled(true);
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();
    }

    /**
     * Counts addDataBean calls; it is incremented before use, so live points start at x = 1.
     */
    long pointCount;

    /**
     * Unit index in which the primary trace is currently plotted; it is written by both
     * setAllValue and addDataBean.
     */
    private int lastUnitIndex = 0;
    /**
     * Running extremes of the plotted y values, read only to set the function 13 axis range and
     * reset when earlier points are rescaled.
     */
    float maxValue = Float.MIN_VALUE;
    float minValue = Float.MAX_VALUE;

    /**
     * Appends one live reading. For function 13 every point on the trace is held in one unit index
     * (lastUnitIndex): the first point fixes it, a later larger index rescales all earlier points,
     * and a smaller one scales the new value down.
     */
    public void addDataBean(UT219pvTestDataModel curDevice) {
        this.curDevice = curDevice;
        pointCount++;
        String[] names = curDevice.getLineDisplayName();
        viewBinding.flag1NameTextview.setText(names[0]);
        ILineDataSet dataSet = pointChart.getLineData().getDataSetByIndex(0);
        int pow = 0;
        if (curDevice.getFuncID() == 13) {
            int entriesCount = dataSet.getEntryCount();
            int unitIndex = curDevice.getShowUnitIndex();
            // An empty trace adopts the incoming unit index, so the first point is plotted
            // unscaled.
            if (entriesCount < 1) {
                lastUnitIndex = unitIndex;
            }
            int deviation = 0;
            // A reading of exactly 0 never raises the unit index.
            if (!Float.isNaN(curDevice.getDisplayValue1()) && curDevice.getDisplayValue1() == 0f) {
                deviation = 0;
            } else {
                // Only upward changes are applied here: lastUnitIndex 0 and unitIndex 1 give a
                // deviation of 1, and lastUnitIndex becomes 1.
                if (unitIndex > lastUnitIndex) {
                    pow = unitIndex - lastUnitIndex;
                    lastUnitIndex = unitIndex;
                    deviation = pow;
                }
            }
            // Divides each earlier y by 1000^deviation, so an 800 Ω point becomes 0.8 when the
            // trace moves to kΩ. maxValue and minValue are rebuilt from the scaled points.
            if (deviation != 0) {//切换量程绘图偏移
                maxValue = Float.MIN_VALUE;
                minValue = Float.MAX_VALUE;
                ArrayList<Entry> entryArrayList = new ArrayList<>();
                for (int i = 0; i < entriesCount; i++) {
                    // vLineData is data set 0 (see initData), so it is the same set as dataSet
                    // here.
                    Entry oldEntry = vLineData.getEntryForIndex(i);
                    float dataValue = (float) (oldEntry.getY() / Math.pow(1000, deviation));
                    oldEntry.setY(dataValue);
                    entryArrayList.add(oldEntry);
                    if (dataValue > maxValue) {
                        maxValue = dataValue;
                    }
                    if (dataValue < minValue) {
                        minValue = dataValue;
                    }
                }
                // The entries are collected first because clear empties the set; they are then
                // re-added in their original order.
                dataSet.clear();
                for (int i = 0; i < entryArrayList.size(); i++) {
                    Entry entry = entryArrayList.get(i);
                    int lineIndex = pointChart.getLineData().getIndexOfDataSet(dataSet);
                    pointChart.getLineData().addEntry(entry, lineIndex);
                }
            }
            // After an upward change this is 0. If the reading's unit is lower it is negative:
            // unitIndex 0 against lastUnitIndex 1 gives -1, so a reading of 500 is plotted as 0.5.
            pow = unitIndex - lastUnitIndex;
            // The header shows kΩ only when lastUnitIndex is 1; any other index shows Ω.
            if (lastUnitIndex == 1) {
                viewBinding.flag1InfoTextview.setText("kΩ");
            } else {
                viewBinding.flag1InfoTextview.setText("Ω");
            }
        } else {
            viewBinding.flag1InfoTextview.setText(curDevice.getShowUnitString());
        }
        // The marker text uses the meter's own value and unit strings, not the scaled y.
        UT219pvMarkBean detailDataModel = new UT219pvMarkBean(curDevice.getRecordDate(), curDevice.getShowValueString() + curDevice.getShowUnitString(), null, null, null);
        Log.e("曲线图检查", "s1: " + curDevice.getShowValueString() + "v1: " + curDevice.getDisplayValue1() + "; powNum: " + pow + "; unit: " + curDevice.getShowUnitIndex() + "; lastUnit:" + lastUnitIndex);
        // For functions other than 13, pow stays 0 and the value is plotted unscaled.
        float value = (float) (curDevice.getDisplayValue1() * Math.pow(1000, pow));
        Entry entry = new Entry(pointCount, value, detailDataModel);
        if (value > maxValue) {
            maxValue = value;
        }
        if (value < minValue) {
            minValue = value;
        }
        int lineIndex = pointChart.getLineData().getIndexOfDataSet(dataSet);
        pointChart.getLineData().addEntry(entry, lineIndex);


        // When a second name is present, display value 2 goes unscaled into data set 1 at the same
        // x and widens the shared min/max.
        if (TextUtils.isEmpty(names[1])) {
            viewBinding.flag2Layout.setVisibility(GONE);
        } else {
            viewBinding.flag2Layout.setVisibility(VISIBLE);
            viewBinding.flag2NameTextview.setVisibility(VISIBLE);
            viewBinding.flag2NameTextview.setText(names[1]);
            viewBinding.flag2InfoTextview.setText(curDevice.getShowUnitString2());
            dataSet = pointChart.getLineData().getDataSetByIndex(1);
            UT219pvMarkBean detailDataModel2 = new UT219pvMarkBean(curDevice.getRecordDate(), curDevice.getShowValueString() + curDevice.getShowUnitString(), null, null, null);
            Entry entry2 = new Entry(pointCount, curDevice.getDisplayValue2(), detailDataModel2);
            lineIndex = pointChart.getLineData().getIndexOfDataSet(dataSet);

            if (curDevice.getDisplayValue2() > maxValue) {
                maxValue = curDevice.getDisplayValue2();
            }
            if (curDevice.getDisplayValue2() < minValue) {
                minValue = curDevice.getDisplayValue2();
            }
            pointChart.getLineData().addEntry(entry2, lineIndex);

        }

        // Granularity grows with the point count: 9 points give 1.5 and 12 give 2. Six or fewer
        // points leave it unchanged.
        float granularity = pointCount / 6.0f;
        if (granularity > 1) {
            pointChart.getXAxis().setGranularity(granularity);
        }

        // Only function 13 fixes the left axis range. The padding is 5% of the maximum, capped at
        // 2: a max of 10 gives 0.5 and a range of min-0.5 to 10.5, while a max of 100 gives 2.
        if (curDevice.getFuncID() == 13) {
            Log.e("曲线图检查", "X最大: " + maxValue);
            Log.e("pointAdd", "clear AllPointList");
            float top = maxValue * 0.05f;
            if (top > 2) top = 2;
            pointChart.getAxisLeft().setAxisMaximum(maxValue + top);
            pointChart.getAxisLeft().setAxisMinimum(minValue - top);
        }
        pointChart.clearPointList();//清除点位集合
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();

    }

    public float getUpperLimitValue() {
        return upperLimitValue;
    }

    /**
     * Removes any previous upper line first, so the axis holds only one OL line; nothing here
     * calls invalidate.
     */
    public void setUpperLimitValue(float value) {
        upperLimitValue = value;
        if (upperLimitLine != null)
            pointChart.getAxisLeft().removeLimitLine(upperLimitLine);
        upperLimitLine = new LimitLine(value, "OL");
        upperLimitLine.setLineWidth(2f);
        upperLimitLine.enableDashedLine(10f, 5f, 0f);
        upperLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upperLimitLine.setTextSize(12f);
        pointChart.getAxisLeft().addLimitLine(upperLimitLine);
    }

    public float getLowerLimitValue() {
        return lowerLimitValue;
    }

    /**
     * Uses the same replacement pattern as the upper line, labelled -OL and placed at the bottom
     * right.
     */
    public void setLowerLimitValue(float lowerLimitValue) {
        this.lowerLimitValue = lowerLimitValue;
        if (lowerLimitLine != null)
            pointChart.getAxisLeft().removeLimitLine(lowerLimitLine);
        lowerLimitLine = new LimitLine(lowerLimitValue, "-OL");
        lowerLimitLine.setLineWidth(2f);
        lowerLimitLine.enableDashedLine(10f, 5f, 0f);
        lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowerLimitLine.setTextSize(12f);
        pointChart.getAxisLeft().addLimitLine(lowerLimitLine);
    }


    /**
     * Creates the two sets in a fixed order, blue primary at index 0 and red auxiliary at index 1;
     * every getDataSetByIndex call in this class depends on that order. Circles and value labels
     * are off, so only lines are drawn.
     */
    private void initData() {
        vLineData = new LineDataSet(null, "V");
        ohmLineData = new LineDataSet(null, "Ω");
        vLineData.setLineWidth(2f);
        vLineData.setDrawCircles(false);
        vLineData.setColor(0xFF426FA6);
        vLineData.setDrawValues(false);

        ohmLineData.setLineWidth(2f);
        ohmLineData.setColor(0xFFA9433F);
        ohmLineData.setDrawValues(false);
        ohmLineData.setDrawCircles(false);
        LineData lineData = new LineData();
        lineData.addDataSet(vLineData);
        lineData.addDataSet(ohmLineData);
        pointChart.setData(lineData);

    }


    /**
     * All gesture callbacks are empty, so gestures trigger no extra behavior from this view.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        // 双击时图表不做响应
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }
}
