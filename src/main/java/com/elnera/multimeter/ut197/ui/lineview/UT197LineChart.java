/*
 * Shows multimeter readings as a single line in a chart that fills this layout, with reading times
 * on the x axis. The constructors inflate the view binding and build the chart. The chart's one
 * data set, labelled "mA", takes entries either in bulk from setAllValue or one at a time from
 * addDataBean. Both methods scale capacitance and frequency readings by powers of 1000 so the new
 * points share the largest unit seen. addDataBean keeps that unit in curCapUnit and showUnitString
 * across calls and rescales earlier points when a larger unit arrives. OL readings place dashed
 * limit lines, and a bus message with code 32 clears the highlighted point while the view is
 * attached.
 */
package com.elnera.multimeter.ut197.ui.lineview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.elnera.multimeter.databinding.ViewUt197LinechartBinding;
import com.elnera.multimeter.ut197.UT197TestDataModel;
import com.elnera.multimeter.v2.all.ui.LineMarkerView;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup runs through initView in every constructor. The gesture callbacks at the end of the class
 * have empty bodies.
 */
public class UT197LineChart extends ConstraintLayout implements OnChartGestureListener {
    private ViewUt197LinechartBinding viewBinding;
    private PointLineChart pointChart;
    private Context mContext;
    private LineDataSet vLineData;
    private LimitLine upperLimitLine;//上限值
    private LimitLine lowerLimitLine;//下限值
    /**
     * Counts readings in addDataBean that parsed as numbers, NaN ones included. It sets the x-axis
     * granularity and is never reset in this class.
     */
    private long pointCount;
    private String showUnitString;//记录最开始显示的单位，绘制时，如果电容的单位变了，把显示单位都换掉
    private int curCapUnit;//0,"nF"    1,"μF"    2,"mF"   3，“F”
    /**
     * Holds the last value passed to setUpperLimitValue and is Float.MAX_VALUE until then. The
     * lower value is kept the same way by setLowerLimitValue.
     */
    private float upperLimitValue = Float.MAX_VALUE;
    private float lowerLimitValue = Float.MIN_VALUE;
    private boolean isStatic;

    {
        // Runs before each constructor body. The data set made here is replaced by initData during
        // initView.
        this.isStatic = false;
        showUnitString = null;
        curCapUnit = 0;
        vLineData = new LineDataSet(null, "mA");
    }


    /**
     * All three constructors end in initView, so the chart and its data set exist once
     * construction returns.
     */
    public UT197LineChart(Context context) {
        super(context);
        initView(context);
    }

    public UT197LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT197LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment, so messages arrive only while the view is
        // attached, and onDetachedFromWindow drops the subscription.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage event) {
        switch (event.getCode()) {
            // Code 32 removes any highlighted point, which is the same thing hideAllHightLight
            // does.
            case 32:
                pointChart.highlightValue(null);
                break;
        }
    }

    private void initChart() {
        pointChart = new PointLineChart(mContext);
        // Clearing the frame first leaves only one chart child even if initChart runs again.
        viewBinding.chart1Frame.removeAllViews();
        viewBinding.chart1Frame.addView(pointChart, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        pointChart.setDrawGridBackground(false);
        pointChart.getDescription().setEnabled(false);
        pointChart.setDrawBorders(false);
        pointChart.getAxisRight().setEnabled(false);
        pointChart.getAxisLeft().setDrawAxisLine(true);
        pointChart.getAxisLeft().setDrawGridLines(true);
        pointChart.getAxisLeft().setGridColor(Color.rgb(255, 231, 232));//表格的线颜色，，

        pointChart.getXAxis().setDrawAxisLine(false);
        pointChart.getXAxis().setDrawGridLines(false);
        pointChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forces five evenly spaced labels, so label positions are often not whole entry indices;
        // the formatter truncates them.
        pointChart.getXAxis().setLabelCount(5, true);
        pointChart.setExtraRightOffset(20.0f);
        // Maps an x value to the time of the entry at that index in the last data set, as
        // HH:mm:ss; for example x 3.7 reads entry 3's Date. Indices past the last entry show the
        // current time, and negative indices or entries without a Date show an empty label.
        pointChart.getXAxis().setValueFormatter(((value, axis) -> {
            int index = (int) value;

            LineData lineData = pointChart.getLineData();
            if (lineData.getDataSetCount() > 0) {
                LineDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(lineData.getDataSetCount() - 1);

                if (index >= 0 && index < dataSet.getEntryCount()) {
                    Entry entry = dataSet.getEntryForIndex(index);
                    if (entry != null && entry.getData() != null && entry.getData() instanceof Date) {
                        Date date = (Date) entry.getData();
                        if (date != null) {
                            return new SimpleDateFormat("HH:mm:ss").format(date);
                        }
                    }
                } else if (index >= dataSet.getEntryCount()) {
                    Date date = new Date();
                    return new SimpleDateFormat("HH:mm:ss").format(date);
                }
            }
            return "";
        }));

        pointChart.setTouchEnabled(true);

        pointChart.setDragEnabled(true);
        pointChart.setScaleEnabled(true);
        pointChart.setPinchZoom(true);

        pointChart.getLegend().setEnabled(false);

        // initData sets the chart's LineData, which the formatter, setAllValue and addDataBean all
        // read.
        initData();

        // The marker is drawn for the highlighted entry; bus code 32 and hideAllHightLight clear
        // that highlight.
        LineMarkerView lineMarkerView = new LineMarkerView(mContext, R.layout.markerview_linechart);
        lineMarkerView.setChartView(pointChart);
        pointChart.setMarker(lineMarkerView);


    }

    private void initView(Context context) {
        mContext = context;

        // Inflates the binding and attaches it to this layout, which has to happen before
        // initChart uses chart1Frame.
        viewBinding = ViewUt197LinechartBinding.inflate(LayoutInflater.from(context), this, true);

        initChart();
    }

    public void hideAllHightLight() {
        if (pointChart != null)
            pointChart.highlightValue(null);
    }


    //载入列表内所有数据
    public void setAllValue(ArrayList<RecordTestDataBean> bean) {
        // A null or empty list changes nothing. Entries are appended to the data set without
        // clearing it, and each takes its list position as x.
        if (bean != null && bean.size() > 0) {

            {
                // The first record's unit is the label unless a larger capacitance or frequency
                // unit is found below.
                String unitStr = bean.get(0).getUnit();

                // The lookup ignores case. If the set is missing, nothing is drawn, but the label
                // is still set.
                ILineDataSet dataSet = pointChart.getLineData().getDataSetByLabel("mA", true);
                if (null != dataSet) {
                    //找到单位
                    int curCapUnit = 0;
                    // This local curCapUnit shadows the field, so the field and showUnitString
                    // stay unchanged. The scan keeps the largest index among numeric records; for
                    // example, units nF, mF and μF give 2 and the label "mF".
                    if ("CAP".equals(bean.get(0).getFunction())) {
                        //电容
                        for (int i = 0; i < bean.size(); i++) {
                            if ("μF".equals(bean.get(i).getUnit()) && bean.get(i).isValueNumber()) {
                                if (curCapUnit < 1) {
                                    curCapUnit = 1;
                                    unitStr = "μF";
                                }
                            } else if ("mF".equals(bean.get(i).getUnit()) && bean.get(i).isValueNumber()) {
                                if (curCapUnit < 2) {
                                    curCapUnit = 2;
                                    unitStr = "mF";
                                }
                            } else if ("F".equals(bean.get(i).getUnit()) && bean.get(i).isValueNumber()) {
                                if (curCapUnit < 3) {
                                    curCapUnit = 3;
                                    unitStr = "F";
                                }
                            }
                        }
                    } else if ("Hz".equalsIgnoreCase(bean.get(0).getUnit()) || "kHz".equalsIgnoreCase(bean.get(0).getUnit()) || "mHz".equalsIgnoreCase(bean.get(0).getUnit())) {
                        //频率
                        for (int i = 0; i < bean.size(); i++) {
                            // The test ignores case, so "MHz" also matches "mHz" and takes index 2
                            // with its own spelling as the label.
                            if ("kHz".equalsIgnoreCase(bean.get(i).getUnit()) && bean.get(i).isValueNumber()) {
                                if (curCapUnit < 1) {
                                    curCapUnit = 1;
                                    unitStr = "kHz";
                                }
                            } else if ("mHz".equalsIgnoreCase(bean.get(i).getUnit()) && bean.get(i).isValueNumber()) {
                                if (curCapUnit < 2) {
                                    curCapUnit = 2;
                                    unitStr = bean.get(i).getUnit();
                                }
                            }
                        }
                    } else {
                        //其他功能
                        curCapUnit = 0;
                    }

                    //绘制曲线开始
                    for (int i = 0; i < bean.size(); i++) {
                        // getOlValue supplies the plotted value for OL and -OL. Any other string
                        // is parsed after ">", "OL" and "LO" are stripped.
                        String str = bean.get(i).getValue();
                        float testValue = bean.get(i).getOlValue();
                        //0 普通数值，1 OL，2 -OL，-1 解析失败
                        int olType = 0;
                        try {
                            if (str.toUpperCase().equals("OL")) {
                                olType = 1;
                            } else if (str.toUpperCase().equals("-OL")) {
                                olType = 2;
                            } else
                                testValue = Float.parseFloat(str.replace(">", "").replace("OL", "").replace("LO", ""));
                        } catch (Exception numE) {
                            // A value that does not parse is plotted as 0, with no limit line and
                            // no unit conversion.
                            testValue = 0;
                            olType = -1;
                        }
                        if (olType >= 0) {
                            try {
                                if (olType == 1) {
                                    // The limit line uses the unconverted OL value, because unit
                                    // conversion happens after this step.
                                    setUpperLimitValue(testValue);
                                } else if (olType == 2) {
                                    setLowerLimitValue(testValue);
                                }

                                //找单位并换算
                                if ("CAP".equals(bean.get(0).getFunction()) && curCapUnit > 0) {
                                    int srcUnitIndex = 0;
                                    if ("μF".equals(bean.get(i).getUnit())) {
                                        srcUnitIndex = 1;
                                    } else if ("mF".equals(bean.get(i).getUnit())) {
                                        srcUnitIndex = 2;
                                    } else if ("F".equals(bean.get(i).getUnit())) {
                                        srcUnitIndex = 3;
                                    }
                                    testValue = (float) (testValue * Math.pow(1000, srcUnitIndex - curCapUnit));
                                } else if ("Hz".equalsIgnoreCase(bean.get(0).getUnit()) || "kHz".equalsIgnoreCase(bean.get(0).getUnit()) || "mHz".equalsIgnoreCase(bean.get(0).getUnit())) {
                                    int srcUnitIndex = 0;
                                    if ("kHz".equalsIgnoreCase(bean.get(i).getUnit())) {
                                        srcUnitIndex = 1;
                                    } else if ("mHz".equalsIgnoreCase(bean.get(i).getUnit())) {
                                        srcUnitIndex = 2;
                                    }
                                    testValue = (float) (testValue * Math.pow(1000, srcUnitIndex - curCapUnit));
                                }

                                //换算代码结束
                            } catch (Exception ignored) {
                            }
                        }


                        // The record's add time is stored as entry data, which the x-axis
                        // formatter reads back.
                        Entry entry = new Entry(i, testValue, bean.get(i).getAddDateTime());
                        int index = pointChart.getLineData().getIndexOfDataSet(dataSet);//得到dataSet的索引，即第几条折线
                        pointChart.getLineData().addEntry(entry, index);
                    }
                    // The chart is refreshed once after all entries are added, not once per entry.
                    pointChart.notifyDataSetChanged();
                    pointChart.invalidate();
                }
                viewBinding.flag1NameTextview.setText(unitStr);
            }

        }
    }

    //添加一仓坐标数据
    public void addDataBean(UT197TestDataModel bean) {
        // A reading is dropped early if the data set is missing or the value does not parse, which
        // leaves pointCount, the label and the limit lines untouched.
        ILineDataSet dataSet = pointChart.getLineData().getDataSetByLabel("mA", true);
        if (null == dataSet) {
            return;
        }

        float testValue = 0;
        try {
            testValue = Float.parseFloat(bean.getValue());
        } catch (NumberFormatException ignore) {
            return;
        }
        // The label defaults to the reading's own display unit; the capacitance and frequency
        // branches replace it.
        String unitStr = bean.getShowUnitString();

        //找单位
        int curCapUnit = 0;
        // Function 7 uses capacitance units, and any unit it does not know counts as nF with index
        // 0.
        if (bean.getFuncID() == 7) {
            if ("nF".equals(bean.getUnitValue())) {
                curCapUnit = 0;
                unitStr = "nF";
            } else if ("μF".equals(bean.getUnitValue())) {
                curCapUnit = 1;
                unitStr = "μF";
            } else if ("mF".equals(bean.getUnitValue())) {
                curCapUnit = 2;
                unitStr = "mF";
            } else if ("F".equals(bean.getUnitValue())) {
                curCapUnit = 3;
                unitStr = "F";
            } else {
                curCapUnit = 0;
                unitStr = "nF";
            }
            // After a frequency unit, the state is reset so the first capacitance reading sets the
            // display unit.
            if (showUnitString != null && showUnitString.toLowerCase().endsWith("hz")) {
                this.curCapUnit = 0;
                showUnitString = null;
            }
            if (TextUtils.isEmpty(showUnitString)) {
                showUnitString = unitStr;
            }
            //判断参数是否有变动，变了则重新绘制当前曲线
            if (this.curCapUnit < curCapUnit) {
                double mutiple = Math.pow(1000, this.curCapUnit - curCapUnit);
                int entryCount = dataSet.getEntryCount();
                ArrayList<Entry> temp = new ArrayList<>();
                for (int i = 0; i < entryCount; i++) {
                    Entry entry = dataSet.getEntryForIndex(i);
                    entry.setY((float) (entry.getY() * mutiple));
                    temp.add(entry);
                }
                dataSet.clear();
                for (int i = 0; i < temp.size(); i++) {
                    Entry entry = temp.get(i);
                    int index = pointChart.getLineData().getIndexOfDataSet(dataSet);//得到dataSet的索引，即第几条折线
                    pointChart.getLineData().addEntry(entry, index);
                }
                this.curCapUnit = curCapUnit;
                this.showUnitString = unitStr;
            } else {
                // When the reading's unit is smaller than the display unit, only the new value is
                // scaled down; for example, 500 nF while showing μF gives 0.5. The display unit
                // never moves back to a smaller one in this method.
                if (this.curCapUnit > curCapUnit) {
                    testValue = (float) (testValue * Math.pow(1000, curCapUnit - this.curCapUnit));
                }
                unitStr = showUnitString;
            }
        } else {
            // Frequency follows the same scheme with Hz 0, kHz 1 and mHz 2. The test ignores case,
            // so "MHz" takes index 2.
            if ("Hz".equalsIgnoreCase(bean.getUnitValue()) || "kHz".equalsIgnoreCase(bean.getUnitValue()) || "mHz".equalsIgnoreCase(bean.getUnitValue())) {
                if ("Hz".equalsIgnoreCase(bean.getUnitValue())) {
                    curCapUnit = 0;
                    unitStr = "Hz";
                } else if ("kHz".equalsIgnoreCase(bean.getUnitValue())) {
                    curCapUnit = 1;
                    unitStr = "kHz";
                } else if ("mHz".equalsIgnoreCase(bean.getUnitValue())) {
                    curCapUnit = 2;
                    unitStr = bean.getUnitValue();
                }
                // After a capacitance unit, whose name ends in "F", the state resets before the
                // frequency unit is taken.
                if (showUnitString != null && showUnitString.endsWith("F")) {
                    this.curCapUnit = 0;
                    showUnitString = null;
                }
                if (TextUtils.isEmpty(showUnitString)) {
                    showUnitString = unitStr;
                }
                //判断参数是否有变动，变了则重新绘制当前曲线
                if (this.curCapUnit < curCapUnit) {
                    double mutiple = Math.pow(1000, this.curCapUnit - curCapUnit);
                    int entryCount = dataSet.getEntryCount();
                    ArrayList<Entry> temp = new ArrayList<>();
                    for (int i = 0; i < entryCount; i++) {
                        Entry entry = dataSet.getEntryForIndex(i);
                        entry.setY((float) (entry.getY() * mutiple));
                        temp.add(entry);
                    }
                    dataSet.clear();
                    for (int i = 0; i < temp.size(); i++) {
                        Entry entry = temp.get(i);
                        int index = pointChart.getLineData().getIndexOfDataSet(dataSet);//得到dataSet的索引，即第几条折线
                        pointChart.getLineData().addEntry(entry, index);
                    }
                    this.curCapUnit = curCapUnit;
                    this.showUnitString = unitStr;
                } else {
                    if (this.curCapUnit > curCapUnit) {
                        testValue = (float) (testValue * Math.pow(1000, curCapUnit - this.curCapUnit));
                    }
                    unitStr = showUnitString;
                }
            } else {
                // Other functions reset the index and showUnitString, and the label takes the
                // reading's own unit.
                this.curCapUnit = 0;
                showUnitString = null;
            }
        }

        // Limit lines here use the value after unit conversion.
        if (bean.getOlStatus() == 1) {
            setUpperLimitValue(testValue);
        } else if (bean.getOlStatus() == 2) {
            setLowerLimitValue(testValue);
        }
        // pointCount advances before the NaN check, so it also counts NaN readings.
        pointCount++;
        viewBinding.flag1NameTextview.setText(unitStr);


        if (Float.isNaN(testValue))
            return;
        // x here is the entry's position in the data set, which the axis formatter uses as an index.
        Entry entry = new Entry(dataSet.getEntryCount(), testValue, bean.getRecordDate());
        int index = pointChart.getLineData().getIndexOfDataSet(dataSet);//得到dataSet的索引，即第几条折线
        pointChart.getLineData().addEntry(entry, index);

        //自动设置当前x轴刻度
        float showTiangge = pointCount / 6.0f;
        if (showTiangge > 1) {
            pointChart.getXAxis().setGranularity(showTiangge);
        }

        //调整数据后，自动设置Y轴范围
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        // The loop bound is the entry count of the whole LineData, which matches this set's count
        // while it is the only set.
        for (int i = 0; i < pointChart.getLineData().getEntryCount(); i++) {
            float v = dataSet.getEntryForIndex(i).getY();
            if (minY > v) {
                minY = v;
            }
            if (maxY < v) {
                maxY = v;
            }
        }
        // A range under 1 gets ±1 padding; for example, readings from 2.3 to 2.8 show an axis from
        // 1.3 to 3.8.
        if ((maxY - minY) < 1) {
            pointChart.getAxisLeft().setAxisMaximum(maxY + 1);
            pointChart.getAxisLeft().setAxisMinimum(minY - 1);
        } else {
            // Otherwise the padding is the range divided by the label count, plus 10%. For
            // example, 0 to 10 with 6 labels gives 10 / 6 × 1.1 ≈ 1.83.
            float spaceFloat = ((maxY - minY) / (pointChart.getAxisLeft().getLabelCount()));

            spaceFloat *= 1.1f;
            //尝试通过label数组计算设置最小数 //每行间隔数字，labelcount计算后跟随调整,按照label的差值来，这个要追加到maxY上的，绘制辅助展示流程图标格
            if (pointChart.getAxisLeft().getLabelCount() > 2) {
                try {
                    spaceFloat = Math.abs(Float.parseFloat(pointChart.getAxisLeft().getFormattedLabel(1)) - Float.parseFloat(pointChart.getAxisLeft().getFormattedLabel(0)));
                } catch (Exception ignore) {
                }
            }
            maxY = maxY + spaceFloat;
            // When every value is positive the axis starts at 0. Otherwise the minimum is padded
            // too; for example, −1 to 10 with padding 2 gives an axis from −3 to 12.
            if (!(minY > 0)) {
                minY = minY - spaceFloat;
            } else {
                minY = 0;
            }

            pointChart.getAxisLeft().setAxisMaximum(maxY);
            pointChart.getAxisLeft().setAxisMinimum(minY);
        }
        pointChart.clearPointList();
        pointChart.notifyDataSetChanged();

        pointChart.invalidate();
    }

    public float getUpperLimitValue() {
        return upperLimitValue;
    }

    /**
     * Removes any earlier upper line, so at most one "OL" line sits on the left axis at a time.
     */
    public void setUpperLimitValue(float upperLimitValue) {
        this.upperLimitValue = upperLimitValue;
        if (null != upperLimitLine) {
            pointChart.getAxisLeft().removeLimitLine(upperLimitLine);
        }
        upperLimitLine = new LimitLine(upperLimitValue, "OL");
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
     * Removes any earlier lower line, so at most one "-OL" line sits on the left axis at a time.
     */
    public void setLowerLimitValue(float lowerLimitValue) {
        this.lowerLimitValue = lowerLimitValue;
        if (null != lowerLimitLine) {
            pointChart.getAxisLeft().removeLimitLine(lowerLimitLine);
        }
        lowerLimitLine = new LimitLine(lowerLimitValue, "-OL");
        lowerLimitLine.setLineWidth(2f);
        lowerLimitLine.enableDashedLine(10f, 5f, 0f);
        lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowerLimitLine.setTextSize(12f);
        pointChart.getAxisLeft().addLimitLine(lowerLimitLine);
    }

    /**
     * Builds a blue line without circles or value labels under the label "mA", which both loading
     * methods look up, and makes it the chart's only data set.
     */
    private void initData() {
        vLineData = new LineDataSet(null, "mA");
        vLineData.setLineWidth(2.0f);
        vLineData.setDrawCircles(false);
        vLineData.setColor(Color.rgb(66, 111, 166));

        vLineData.setDrawValues(false);

        LineData lineData = new LineData();
        lineData.addDataSet(vLineData);

        pointChart.setData(lineData);
    }

    /**
     * These gesture callbacks have empty bodies. Drag, scale and pinch come only from the settings
     * in initChart.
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
