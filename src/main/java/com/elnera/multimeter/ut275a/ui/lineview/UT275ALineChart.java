/*
 * Plots readings as one line, the data set labelled "mA", against sample index, using a
 * PointLineChart placed inside an inflated layout. Readings arrive live, one at a time, through
 * addDataBean, or in bulk from stored records through setAllValue; both look the set up by label
 * and do nothing if it is absent. Each entry carries its timestamp as its data object, which the
 * X-axis formatter reads back to print HH:mm:ss labels. The setters draw upper and lower limit
 * lines on the left axis. The view is registered with EventBus only while attached, so a broadcast
 * message can clear the highlight.
 */
package com.elnera.multimeter.ut275a.ui.lineview;

import android.content.Context;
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
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt275aLinechartBinding;
import com.elnera.multimeter.ut275a.UT275ATestDataModel;
import com.elnera.multimeter.v2.all.ui.LineMarkerView;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UT275ALineChart extends ConstraintLayout implements OnChartGestureListener {
    private PointLineChart pointChart;
    private Context mContext;
    /**
     * Incremented once per addDataBean call; setAllValue leaves it unchanged.
     */
    private long pointCount;   //图表xy轴有关数据
    /**
     * Set to the creation time in initView, then replaced by the first record's time in
     * setAllValue.
     */
    private long startTime;

    /**
     * The constructors assign this before initView, but initData assigns a new set afterwards, and
     * that set is the one placed in the chart.
     */
    private LineDataSet vLineData;  //mA对应的折线数据
    /**
     * These hold their defaults until a setter runs, and each setter stores the value and also
     * draws the matching limit line.
     */
    private float upperLimitValue = Float.MAX_VALUE;
    private float lowerLimitValue = Float.MIN_VALUE;
    private LimitLine upperLimitLine;
    private LimitLine lowerLimitLine;

    private ViewUt275aLinechartBinding viewBinding;


    private boolean[] isLineShowFlag;


    /**
     * Last model passed to addDataBean, stored even when its value is NaN and gets no entry.
     */
    private UT275ATestDataModel curDevice;
    private boolean isStatic;

    public UT275ALineChart(Context context) {
        super(context);
        isLineShowFlag = new boolean[]{false, false, false, false, false};
        vLineData = new LineDataSet(null, "mA");
        initView(context);
    }

    public UT275ALineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        isLineShowFlag = new boolean[]{false, false, false, false, false};
        vLineData = new LineDataSet(null, "mA");
        initView(context);
    }

    public UT275ALineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isLineShowFlag = new boolean[]{false, false, false, false, false};
        vLineData = new LineDataSet(null, "mA");
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attach and detach so EventBus does not keep a reference to a
        // view that has left the window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage event) {
        // code 32: hide the chart highlight
        if (event.getCode() == 32) {
            pointChart.highlightValue(null);
        }
    }

    /**
     * Creates a fresh chart on each call; removeAllViews first keeps the frame from holding two
     * charts. It needs viewBinding to exist already.
     */
    private void initChart() {
        pointChart = new PointLineChart(mContext);
        viewBinding.chart1Frame.removeAllViews();
        // -1 is MATCH_PARENT, so the chart fills the frame in both directions.
        viewBinding.chart1Frame.addView(pointChart, new FrameLayout.LayoutParams(-1, -1));

        pointChart.setDrawGridBackground(false);
        pointChart.getDescription().setEnabled(false);
        pointChart.setDrawBorders(false);    //整体图标的边框
        pointChart.getAxisRight().setEnabled(false);                  //禁止右侧坐标轴
        pointChart.getAxisLeft().setDrawAxisLine(true);               //设置左侧坐标是否可见
        pointChart.getAxisLeft().setDrawGridLines(true);
        pointChart.getAxisLeft().setGridColor(0xFFFFE7E8);
        pointChart.getXAxis().setDrawAxisLine(false);                 //设置X轴是否可见（底下那条线）
        pointChart.getXAxis().setDrawGridLines(false);
        pointChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);  //X轴在下面
        // Forces exactly five labels evenly spread over the axis range.
        pointChart.getXAxis().setLabelCount(5, true);
        pointChart.setExtraRightOffset(20);

        // The axis value is truncated to an index into the last data set. With 10 entries, 3.9
        // gives index 3 and shows entry 3's date, while 12.7 gives index 12, which is past the end
        // and shows the current clock time. A negative index, no data set, or an entry without a
        // Date gives an empty label.
        pointChart.getXAxis().setValueFormatter((v, axisBase) -> {

            int index = (int) v;
            LineData data = pointChart.getLineData();

            if (data.getDataSetCount() > 0) {
                LineDataSet vDataSet = (LineDataSet) data.getDataSetByIndex(data.getDataSetCount() - 1);
                if (index >= 0 && index < vDataSet.getEntryCount()) {
                    Entry entry = vDataSet.getEntryForIndex(index);
                    if (entry != null && entry.getData() != null && entry.getData() instanceof Date) {
                        Date date = (Date) entry.getData();
                        if (date != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                            return sdf.format(date);
                        }
                    }
                } else if (index >= vDataSet.getEntryCount()) {
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    return sdf.format(date);
                }

            }

            return "";
        });

        pointChart.setTouchEnabled(true);
        // enable scaling and dragging
        pointChart.setDragEnabled(true);
        pointChart.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        pointChart.setPinchZoom(true);
        pointChart.getLegend().setEnabled(false);

        // initData must run before the marker is set and before any entries are added, because
        // setData replaces the chart's data.
        initData();

        LineMarkerView markerView = new LineMarkerView(mContext, R.layout.markerview_linechart);
        markerView.setChartView(pointChart);
        pointChart.setMarker(markerView);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflates into this layout and attaches the children to it.
        viewBinding = ViewUt275aLinechartBinding.inflate(LayoutInflater.from(mContext), this, true);
        startTime = System.currentTimeMillis();
        initChart();
    }

    public void hideAllHightLight() {
        if (pointChart != null) {
            pointChart.highlightValue(null);
        }
    }

    public void setAllValue(ArrayList<RecordTestDataBean> recordTestDataBeans) {
        if (recordTestDataBeans == null || recordTestDataBeans.size() <= 0) {
            return;
        }
        // Default used if the flag string cannot be parsed or has fewer than two bytes, since any
        // exception is caught and ignored.
        byte statusByte = 0x20;
        String FLAG1String = recordTestDataBeans.get(0).getFlag();

        try {
            byte[] bytes = ByteUtils.stringToBytes(FLAG1String);
            statusByte = bytes[1];
        } catch (Exception e) {

        }

        viewBinding.flag1NameTextview.setText(recordTestDataBeans.get(0).getUnit());
        // The second argument makes the label match ignore case.
        ILineDataSet vDataSet = pointChart.getLineData().getDataSetByLabel("mA", true);


        if (vDataSet == null) {
            return;
        }

        startTime = recordTestDataBeans.get(0).getAddDateTime().getTime();

        for (int i = 0; i < recordTestDataBeans.size(); i++) {
            String valueString = recordTestDataBeans.get(i).getValue();
            // Starts at the record's olValue, which is kept for readings containing "OL" or "LO".
            float entryValue = recordTestDataBeans.get(i).getOlValue();
            try {
                if (valueString.contains("OL") || valueString.contains("LO")
                ) {
                    entryValue = recordTestDataBeans.get(i).getOlValue();
                } else {
                    // Other readings have ">", "OL" and "LO" stripped before parsing, e.g. ">12.5"
                    // becomes 12.5. A parse failure or a null value string falls to the catch and
                    // plots 0.
                    entryValue = Float.parseFloat(valueString.replace(">", "").replace("OL", "").replace("LO", ""));
                }
            } catch (Exception e) {
                entryValue = 0f;
            }

            long recordTime = recordTestDataBeans.get(i).getAddDateTime().getTime();

            // x is the record's position in the list, counted from 0, so it matches the
            // formatter's index only when the set starts empty.
            Entry entry = new Entry(i, entryValue, recordTestDataBeans.get(i).getAddDateTime());
            int pointChartIndex = pointChart.getLineData().getIndexOfDataSet(vDataSet);
            pointChart.getLineData().addEntry(entry, pointChartIndex);
        }

        // notifyDataSetChanged makes the chart recompute its axis ranges from the new entries, and
        // invalidate redraws it.
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();
    }

    public void addDataBean(UT275ATestDataModel model) {
        curDevice = model;
        // The counter rises before the NaN check, so it also counts skipped readings.
        pointCount += 1;

        // The unit label is updated even when the value is NaN and no point is added.
        viewBinding.flag1NameTextview.setText(model.getShowUnitString());

        ILineDataSet vDataSet = pointChart.getLineData().getDataSetByLabel("mA", true);

        if (vDataSet == null) {
            return;
        }

        float value = model.getShowValueFloat();
        if (Float.isNaN(value)) {
            return;
        }
        // x is the entry's position in the data set, which the axis formatter uses as an index.
        Entry entry = new Entry(vDataSet.getEntryCount(), value, model.getRecordDate());

        int pointChartIndex = pointChart.getLineData().getIndexOfDataSet(vDataSet);
        pointChart.getLineData().addEntry(entry, pointChartIndex);
        // Once more than six readings have arrived, e.g. 7 gives about 1.17 and 30 gives 5, labels
        // are kept at least that many indices apart, so they stay sparse as the line grows.
        float labelCount = (float) pointCount / 6;
        if (labelCount > 1) {
            pointChart.getXAxis().setGranularity(labelCount);
        }
        pointChart.clearPointList();
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();
    }

    public float getUpperLimitValue() {
        return upperLimitValue;
    }

    /**
     * Any previous upper line is removed first, so repeated calls leave one line. It is dashed at
     * 10 on and 5 off, with its label at the top right.
     */
    public void setUpperLimitValue(float upperLimitValue) {
        this.upperLimitValue = upperLimitValue;
        if (upperLimitLine != null) {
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
     * Works like the upper setter, but labels the line "-OL" at the bottom right.
     */
    public void setLowerLimitValue(float lowerLimitValue) {
        this.lowerLimitValue = lowerLimitValue;
        if (lowerLimitLine != null) {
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
     * Builds the only data set as a line without point circles or value text. Because setData
     * replaces the chart's data, entries added earlier are lost.
     */
    private void initData() {
        //设置mA对应的数据
        vLineData = new LineDataSet(null, "mA");
        vLineData.setLineWidth(2f);
        vLineData.setDrawCircles(false);
        vLineData.setColor(0xFF426FA6);
        vLineData.setDrawValues(false);


        LineData lineData = new LineData();
        lineData.addDataSet(vLineData);

        pointChart.setData(lineData);
    }

    /**
     * None of the gesture callbacks below does anything.
     */
    @Override
    public void onChartGestureStart(MotionEvent motionEvent, ChartTouchListener.ChartGesture chartGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent motionEvent, ChartTouchListener.ChartGesture chartGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent motionEvent) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent motionEvent) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent motionEvent) {

    }

    @Override
    public void onChartFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

    }

    @Override
    public void onChartScale(MotionEvent motionEvent, float v, float v1) {

    }

    @Override
    public void onChartTranslate(MotionEvent motionEvent, float v, float v1) {


    }
}
