/*
 * Draws up to five measurement series from a UT219 device as lines on a PointLineChart inside
 * chart1Frame, with a legend row per series showing its title, unit and visibility. Data arrives
 * in two ways: setAllDataJson loads a whole recorded list at once and marks the view static, while
 * addDataBean appends one live sample per call at x = pointCount - 1. Series sit in five fixed
 * slots, and lineDataSets, isLineShowFlag and the three flag view arrays all use the same index
 * for the same slot. clearAllData replaces the chart and every data set, so labels, show flags and
 * limit lines have to be applied after it. setEnable, setLineArray and freshLineShow then decide
 * which slots are part of the chart's LineData.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.elnera.multimeter.databinding.ViewUt219LinechartBinding;
import com.elnera.multimeter.ut219p.model.UT219RecordDataBean;
import com.elnera.multimeter.ut219p.model.UT219ShowDataBean;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.v2.all.ui.LineMarkerView;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UT219LineChart extends ConstraintLayout implements OnChartGestureListener {
    private PointLineChart pointChart;

    private ViewUt219LinechartBinding viewBinding;

    /**
     * Counts the live samples added since the last clear. It gives each new entry its x value and
     * sets the x-axis granularity.
     */
    private long pointCount;
    private boolean isPLineShow;
    private boolean isPFLineShow;
    private boolean isACVLineShow;
    private boolean isACALineShow;
    private boolean isTIMELineShow;
    private Context mContext;

    /**
     * Both limits are returned by the getters as they stand until a setter runs, and no limit line
     * is drawn before that.
     */
    private float upperLimitValue = Float.MAX_VALUE;
    private float lowerLimitValue = Float.MIN_VALUE;

    private LimitLine upperLimitLine;

    private LimitLine lowerLimitLine;

    /**
     * These initial sets are replaced by initData during construction (initView, then initChart,
     * then initData), so the chart only ever holds the replacements.
     */
    private LineDataSet pLineData = new LineDataSet(null, "P");
    private LineDataSet pfLineData = new LineDataSet(null, "PF");
    private LineDataSet acvLineData = new LineDataSet(null, "ACV");
    private LineDataSet acaLineData = new LineDataSet(null, "ACA");
    private LineDataSet timeLineData = new LineDataSet(null, "TIME");
    private LineDataSet[] lineDataSets = {pLineData, pfLineData, acvLineData, acaLineData, timeLineData};

    /**
     * Index i of these arrays, lineDataSets and isLineShowFlag all describe slot i.
     */
    private TextView[] flagUnitText;
    private TextView[] flagTitleText;

    private View[] flagLayout;

    /**
     * clearAllData does not reset these flags, so they carry over a rebuild until setEnable,
     * setLineArray or setAllDataJson rewrites them.
     */
    private boolean[] isLineShowFlag = new boolean[]{false, false, false, false, false};

    private UTDeviceBean curDevice;

    /**
     * Set to true by setAllDataJson, and nothing here sets it back to false. While it is true,
     * setVisibility no longer wipes the chart.
     */
    private boolean isStatic;

    public UT219LineChart(Context context) {
        super(context);
        initView(context);
    }

    public UT219LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT219LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        // Registration is limited to the time the view is attached, paired with the unregister in
        // onDetachedFromWindow.
        super.onAttachedToWindow();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the chart view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage message) {
        // code 32: hide the highlight
        if (message.getCode() == 32) {
            pointChart.highlightValue(null);
        }
    }


    /**
     * Creates a brand-new chart each time it is called. removeAllViews keeps only one chart in the
     * frame, and every earlier data set, highlight, granularity and limit line goes away with the
     * old instance.
     */
    private void initChart() {
        pointChart = new PointLineChart(mContext);
        viewBinding.chart1Frame.removeAllViews();
        viewBinding.chart1Frame.addView(pointChart, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        pointChart.setDrawGridBackground(false);

        pointChart.getDescription().setEnabled(false);
        pointChart.setDrawBorders(false);
        pointChart.getAxisRight().setEnabled(false);
        pointChart.getAxisLeft().setDrawAxisLine(true);
        pointChart.getAxisLeft().setDrawGridLines(true);
        pointChart.getAxisLeft().setGridColor(0xFFFFE7E8);


        pointChart.getXAxis().setDrawAxisLine(false);
        pointChart.getXAxis().setDrawGridLines(false);

        pointChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        pointChart.getXAxis().setLabelCount(5, true);

        pointChart.setExtraRightOffset(20f);

        // 设置时间格式
        pointChart.getXAxis().setValueFormatter((float value, AxisBase axis) -> {
            int i = (int) value;
            LineData lineDatas = pointChart.getLineData();
            if (lineDatas.getDataSetCount() > 0) {
                // The most recently added data set serves as the time reference for every label.
                LineDataSet line = (LineDataSet) lineDatas.getDataSetByIndex(lineDatas.getDataSetCount() - 1);
                // The axis value is truncated, so a label at x = 1.7 reads the entry at index 1,
                // the second sample.
                if (i >= 0 && i < line.getEntryCount()) {
                    Entry entry = line.getEntryForIndex(i);
                    if (entry != null) {
                        if (entry.getData() != null) {
                            // A map comes from setAllDataJson, where each entry carries the whole
                            // record map for its row. The first key whose record has a non-null
                            // time supplies the label.
                            if (entry.getData() instanceof HashMap) {
                                HashMap<String, UT219RecordDataBean> dataMap = (HashMap<String, UT219RecordDataBean>) entry.getData();
                                Set<String> keys = dataMap.keySet();
                                for (String key : keys) {
                                    Date date = dataMap.get(key).getTime();
                                    if (date != null) {
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                                        return simpleDateFormat.format(date);
                                    }
                                }
                            } else if (entry.getData() instanceof ArrayList) {
                                ArrayList<UT219ShowDataBean> bean = (ArrayList<UT219ShowDataBean>) entry.getData();
                                if (bean.get(0) != null && bean.get(0).getTimeString() != null) {
                                    return bean.get(0).getTimeString();
                                }
                                Date date = new Date();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                                return simpleDateFormat.format(date);
                            }
                        }
                    }
                } else if (i >= line.getEntryCount()) {
                    Date date = new Date();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    return simpleDateFormat.format(date);
                }
            }
            // Reached for negative x, when no data sets are present, or when no time could be
            // found.
            return "";
        });

        // enable touch gestures
        pointChart.setTouchEnabled(true);

        // enable scaling and dragging
        pointChart.setDragEnabled(true);
        pointChart.setScaleEnabled(true);
        // force pinch zoom along both axis
        pointChart.setPinchZoom(true);
        pointChart.getLegend().setEnabled(false);

        // Installs an empty LineData, which freshLineShow and addDataBean need because they call
        // getLineData without a null check.
        initData();

        LineMarkerView mv = new LineMarkerView(mContext, R.layout.markerview_linechart);
        mv.setChartView(pointChart);
        pointChart.setMarker(mv);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflates the layout straight into this view. The flag arrays must be filled before
        // initChart, because later methods index them by slot.
        viewBinding = ViewUt219LinechartBinding.inflate(LayoutInflater.from(context), this, true);
        flagTitleText = new TextView[]{viewBinding.flag1NameTextview, viewBinding.flag2NameTextview, viewBinding.flag3NameTextview, viewBinding.flag4NameTextview, viewBinding.flag5NameTextview};
        flagUnitText = new TextView[]{viewBinding.flag1InfoTextview, viewBinding.flag2InfoTextview, viewBinding.flag3InfoTextview, viewBinding.flag4InfoTextview, viewBinding.flag5InfoTextview};
        flagLayout = new View[]{viewBinding.flag1Layout, viewBinding.flag2Layout, viewBinding.flag3Layout, viewBinding.flag4Layout, viewBinding.flag5Layout};
        initChart();
    }

    public void hideAllHightLight() {
        if (pointChart != null) {
            pointChart.highlightValue(null);
        }
    }

    /**
     * Resets the live x counter and rebuilds the whole chart. initData names the new sets after
     * curDevice, if a device has been stored.
     */
    public void clearAllData() {
        pointCount = 0;
        initChart();
    }

    /**
     * Copies up to five booleans into the slots and turns the rest off. For example, [true, false]
     * gives the flags T, F, F, F, F.
     */
    public void setEnable(ArrayList<Boolean> isEnableArray) {
        clearAllData();
        int len = Math.min(isEnableArray.size(), 5);
        for (int i = 0; i < len; i++) {
            isLineShowFlag[i] = isEnableArray.get(i);
        }
        if (len < 5) {
            for (int i = len; i < 5; i++) {
                isLineShowFlag[i] = false;
            }
        }
        freshLineShow();
    }

    /**
     * clearAllData must run before the sets are labelled, because the rebuild replaces every set
     * in lineDataSets.
     */
    public void setAllDataJson(ArrayList<HashMap<String, UT219RecordDataBean>> dataList) {
        isStatic = true;
        clearAllData();
        if (dataList != null) {
            if (dataList.size() > 0) {
                // The keys of the first map define the series, each key taking the next slot, so
                // that map must hold at most five keys. Every later map must contain the same
                // keys.
                Set<String> key = dataList.get(0).keySet();
                int len = Math.min(key.size(), 5);
                int index = 0;
                ArrayList<ArrayList<Entry>> entryList = new ArrayList<>();
                for (String tmpKey : key) {
                    lineDataSets[index].setLabel(tmpKey);
                    isLineShowFlag[index] = true;
                    flagTitleText[index].setText(tmpKey);
                    flagUnitText[index].setText(dataList.get(0).get(tmpKey).getUnit());
                    flagLayout[index].setVisibility(View.VISIBLE);
                    entryList.add(new ArrayList<>());
                    index++;
                }

                for (int i = index; i < 5; i++) {
                    isLineShowFlag[i] = false;
                    flagLayout[i].setVisibility(View.GONE);
                }
                // Iterating the same unchanged key set gives the same order every time, which
                // keeps counter k aligned with the slot index used above.
                for (int j = 0; j < dataList.size(); j++) {
                    int k = 0;
                    for (String tmpKey : key) {
                        // x is the row index, and the entry's data is the whole row map, which the
                        // axis formatter reads for its time label.
                        Entry entry = new Entry(j, dataList.get(j).get(tmpKey).getFloatValue(), dataList.get(j));
                        entryList.get(k).add(entry);
                        k++;
                    }
                }
                // Builds the LineData directly from the filled sets instead of going through
                // freshLineShow.
                ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
                index = 0;
                for (String tmpKey : key) {
                    lineDataSets[index].setValues(entryList.get(index));
                    iLineDataSets.add(lineDataSets[index]);
                    index++;
                }

                LineData lineData = new LineData(iLineDataSets);

                pointChart.setData(lineData);
                pointChart.invalidate();
            }
        }
    }

    /**
     * The chart is cleared first so the labels set below survive. Items whose title contains TIME
     * are always hidden, and only the first five items are used.
     */
    public void setLineArray(ArrayList<UT219ShowDataBean> lineArray) {
        clearAllData();
        if (lineArray != null) {
            int len = Math.min(lineArray.size(), 5);
            for (int i = 0; i < len; i++) {
                if (lineArray.get(i).getTitle().contains("TIME")) {
                    isLineShowFlag[i] = false;
                } else {
                    lineDataSets[i].setLabel(lineArray.get(i).getTitle());
                    isLineShowFlag[i] = lineArray.get(i).isSelect();
                    flagTitleText[i].setText(lineArray.get(i).getTitle());
                    flagUnitText[i].setText(lineArray.get(i).getUnit());
                }
            }

            // With a null list the earlier flags stay in place and freshLineShow reapplies them.
            if (lineArray.size() < 5) {
                for (int i = lineArray.size(); i < 5; i++) {
                    isLineShowFlag[i] = false;
                }
            }
        }
        freshLineShow();
    }

    /**
     * Adds each flagged set only if it is absent, so repeated calls never duplicate a set. Sets
     * join the LineData in slot order, which makes the last shown slot the formatter's time
     * reference.
     */
    public void freshLineShow() {
        for (int i = 0; i < 5; i++) {
            LineData lineData = pointChart.getLineData();

            if (isLineShowFlag[i]) {
                if (!lineData.contains(lineDataSets[i])) {
                    lineData.addDataSet(lineDataSets[i]);
                }
            } else {
                lineData.removeDataSet(lineDataSets[i]);
            }
            flagLayout[i].setVisibility(isLineShowFlag[i] ? View.VISIBLE : View.GONE);
        }
        pointChart.invalidate();
    }

    public void addDataBean(UTDeviceBean device) {
        // The device is kept so the next rebuild in initData can name the sets after its titles.
        curDevice = device;
        // Incremented before use; x is pointCount - 1, so after a clear the first point sits at
        // x = 0, the position the axis formatter reads.
        pointCount++;
        ArrayList<UT219ShowDataBean> dataList = device.getUt219ShowDataBeanArrayList();
        int len = pointChart.getLineData().getDataSetCount();
        len = Math.min(dataList.size(), len);
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).getTitle().contains("TIME")) {
                // A unit text can be updated even when that series is hidden.
                if (flagUnitText != null && i < flagUnitText.length) {
                    flagUnitText[i].setText(dataList.get(i).getUnit());
                }
                // The set is matched by title ignoring case. Only sets currently in the LineData
                // are found, so hidden series get no entries.
                ILineDataSet iLineDataSet = pointChart.getLineData().getDataSetByLabel(dataList.get(i).getTitle(), true);
                if (iLineDataSet != null) {

                    // This is a new list holding the same bean objects, so setTimeObject also
                    // changes the bean in the device's own list. The entry keeps the list for the
                    // axis formatter and the marker.
                    ArrayList<UT219ShowDataBean> tvline = new ArrayList<>(dataList);
                    tvline.get(i).setTimeObject(device.getRecordDate());
                    Entry entry = new Entry(pointCount - 1, (float) dataList.get(i).getValue(), tvline);
                    int index = pointChart.getLineData().getIndexOfDataSet(iLineDataSet);
                    pointChart.getLineData().addEntry(entry, index);
                }
            }
        }
        // Labels are spaced to about six across the data. For example, 30 points gives a
        // granularity of 5, while below 7 points the value is not above 1 and is left alone.
        float gran = (float) pointCount / 6f;
        if (gran > 1) {
            pointChart.getXAxis().setGranularity(gran);
        }
        Log.e("pointAdd", "clear AllPointList");
        pointChart.clearPointList();
        // Recomputes the axis ranges so the new entries are drawn.
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();
    }

    public float getUpperLimitValue() {
        return upperLimitValue;
    }

    /**
     * The previous line is removed first so repeated calls leave a single upper line on the
     * current chart's left axis.
     */
    public void setUpperLimitValue(float upperLimitValue) {
        this.upperLimitValue = upperLimitValue;
        if (this.upperLimitLine != null) {
            pointChart.getAxisLeft().removeLimitLine(this.upperLimitLine);
        }
        upperLimitLine = new LimitLine(upperLimitValue, "OL");
        upperLimitLine.setLineWidth(2f);
        // The dash pattern is 10 long and 5 apart, starting at phase 0.
        upperLimitLine.enableDashedLine(10f, 5f, 0f);
        upperLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upperLimitLine.setTextSize(12f);
        pointChart.getAxisLeft().addLimitLine(upperLimitLine);
    }

    public float getLowerLimitValue() {
        return lowerLimitValue;
    }

    /**
     * Works like the upper setter, but with the label below the line.
     */
    public void setLowerLimitValue(float lowerLimitValue) {
        this.lowerLimitValue = lowerLimitValue;
        if (this.lowerLimitLine != null) {
            pointChart.getAxisLeft().removeLimitLine(this.lowerLimitLine);
        }
        lowerLimitLine = new LimitLine(lowerLimitValue, "-OL");
        lowerLimitLine.setLineWidth(2f);
        lowerLimitLine.enableDashedLine(10f, 5f, 0f);
        lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowerLimitLine.setTextSize(12f);
        pointChart.getAxisLeft().addLimitLine(lowerLimitLine);
    }

    /**
     * Names the five new sets after the titles in curDevice's list by position, and leaves names
     * empty when there is no device or too few items. addDataBean later matches sets by these
     * labels.
     */
    private void initData() {
        String pLineName = "";
        String pfLineName = "";
        String acvLineName = "";
        String acaLineName = "";
        String timeLineName = "";
        if (curDevice != null) {
            ArrayList<UT219ShowDataBean> dataList = curDevice.getUt219ShowDataBeanArrayList();
            if (dataList != null) {
                if (dataList.size() >= 1) {
                    pLineName = dataList.get(0).getTitle();
                }
                if (dataList.size() >= 2) {
                    pfLineName = dataList.get(1).getTitle();
                }
                if (dataList.size() >= 3) {
                    acvLineName = dataList.get(2).getTitle();
                }
                if (dataList.size() >= 4) {
                    acaLineName = dataList.get(3).getTitle();
                }
                if (dataList.size() >= 5) {
                    timeLineName = dataList.get(4).getTitle();
                }
            }
        }
        pLineData = new LineDataSet(null, pLineName);
        pfLineData = new LineDataSet(null, pfLineName);
        acvLineData = new LineDataSet(null, acvLineName);
        acaLineData = new LineDataSet(null, acaLineName);
        timeLineData = new LineDataSet(null, timeLineName);
        lineDataSets = new LineDataSet[]{pLineData, pfLineData, acvLineData, acaLineData, timeLineData};
        pLineData.setLineWidth(2f);
        pLineData.setDrawCircles(false);
        pLineData.setColor(0xFF426FA6);
        pLineData.setDrawValues(false);
        pfLineData.setLineWidth(2f);
        pfLineData.setColor(0xFFA9433F);
        pfLineData.setDrawValues(false);
        pfLineData.setDrawCircles(false);

        acvLineData.setLineWidth(2f);
        acvLineData.setColor(0xFF85A348);
        acvLineData.setDrawValues(false);
        acvLineData.setDrawCircles(false);

        acaLineData.setLineWidth(2f);
        acaLineData.setColor(0xFF6D548D);
        acaLineData.setDrawValues(false);
        acaLineData.setDrawCircles(false);

        timeLineData.setLineWidth(2f);
        timeLineData.setColor(0xFF3F97AF);
        timeLineData.setDrawValues(false);
        timeLineData.setDrawCircles(false);

        // An empty LineData, so no series is shown until freshLineShow or setAllDataJson adds
        // sets.
        pointChart.setData(new LineData());
    }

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

    /**
     * In live mode, becoming visible discards every plotted point and rebuilds the chart, then
     * reapplies the kept show flags. A static chart keeps its loaded data.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (!isStatic) {
            if (visibility == View.VISIBLE) {
                clearAllData();
                freshLineShow();
            }
        }
    }
}
