/*
 * Plots voltage and a resistance-type reading (labelled Ω, PI or DAR) as two lines against time in
 * a chart built inside this layout. Construction inflates the binding, then initChart creates the
 * chart and initData attaches the "V" and "Ω" data sets. setAllValue plots a saved list of records
 * and addDataBean appends one live reading; both find the two sets by label and skip plotting if
 * either is missing. Each entry carries its record Date, which the x-axis formatter turns into
 * HH:mm:ss labels. The view listens on the default EventBus only while attached to a window.
 */
package com.elnera.multimeter.ut505a.ui.lineview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.elnera.multimeter.databinding.ViewUt505IrLinechartBinding;
import com.elnera.multimeter.ut505a.UT505ATestDataModel;
import com.elnera.multimeter.v2.all.ui.LineMarkerView;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UT505aIrLineChart extends ConstraintLayout implements OnChartGestureListener {
    private ViewUt505IrLinechartBinding viewBinding;
    /**
     * Held only for the getters; the setters also draw a matching dashed limit line, and until a
     * setter runs the getters return these defaults.
     */
    private float upperLimitValue = Float.MAX_VALUE;
    private float lowerLimitValue = Float.MIN_VALUE;
    private LimitLine upperLimitLine;
    private LimitLine lowerLimitLine;

    /**
     * Both sets are replaced in initData by sets labelled "V" and "Ω", and those labels are what
     * setAllValue and addDataBean look up.
     */
    private LineDataSet vLineData = new LineDataSet(null, "v");
    private LineDataSet ohmLineData = new LineDataSet(null, "ohm");
    private TextView[] flagTitleText;
    private boolean isLineShowFlag[] = new boolean[]{false, false, false, false, false};
    private Context mContext;
    /**
     * Counts addDataBean calls and drives the x-axis granularity; setAllValue does not change it.
     */
    private long pointCount;
    /**
     * 用作图标查看时候的起算时间，开始记录时候的系统时间
     */
    private long startTime;
    private UT505ATestDataModel curDevice;
    /**
     * Unit index that the Ω entries already in the chart are expressed in; addDataBean sets it on
     * the first point and raises it when a larger unit arrives.
     */
    private int lastUnitIndex;
    private PointLineChart pointChart;


    public UT505aIrLineChart(Context context) {
        super(context);
        initView(context);
    }

    public UT505aIrLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT505aIrLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so messages reach this view only
        // while it is attached.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
    /**
     * eventbus 触发的隐藏高亮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage eventBusMessage) {
        // Only message code 32 is handled: it clears the chart's highlighted point, the same as
        // hideAllHightLight.
        if (eventBusMessage.getCode() == 32) {
            pointChart.highlightValue(null);
        }
    }

    private void initChart() {
        pointChart = new PointLineChart(mContext);
        // Clearing the frame first leaves exactly one chart in it if initChart runs again.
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
        pointChart.setExtraRightOffset(20);
        // Labels come from the Date stored as entry data in the last data set, which initData
        // makes the Ω set. An in-range index whose entry has no Date data, or a negative index,
        // gives an empty label.
        pointChart.getXAxis().setValueFormatter((value, axis) -> {
            int index = (int) value;
            LineData lineData = pointChart.getLineData();
            if (lineData.getDataSetCount() > 0) {
                LineDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(lineData.getDataSetCount() - 1);
                if (index >= 0 && index < dataSet.getEntryCount()) {
                    Entry entry = dataSet.getEntryForIndex(index);
                    if (entry != null && entry.getData() != null) {
                        if (entry.getData() instanceof Date) {
                            Date date = (Date) entry.getData();
                            if (date != null) {
                                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                                return formatter.format(date);
                            }
                        }
                    }
                } else if (index >= dataSet.getEntryCount()) {
                    Date date = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    return formatter.format(date);
                }
            }
            return "";
        });

        pointChart.setTouchEnabled(true);
        pointChart.setDragEnabled(true);
        pointChart.setScaleEnabled(true);
        pointChart.setPinchZoom(true);
        pointChart.getLegend().setEnabled(false);

        // initData must run here so the chart has the LineData that the formatter and both
        // plotting methods read.
        initData();
        LineMarkerView lineMarkerView = new LineMarkerView(mContext, R.layout.markerview_linechart);
        lineMarkerView.setChartView(pointChart);
        pointChart.setMarker(lineMarkerView);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater from = LayoutInflater.from(context);
        // Inflated with attachToParent true, so the layout's views become children of this view.
        viewBinding = ViewUt505IrLinechartBinding.inflate(from, this, true);
        flagTitleText = new TextView[]{
                viewBinding.flag1NameTextview,
                viewBinding.flag2NameTextview
        };
        // Start time defaults to construction time; setAllValue replaces it with the first
        // record's time.
        startTime = System.currentTimeMillis();
        initChart();
    }

    /**
     * 隐藏所有的标记高亮点
     */
    public void hideAllHightLight() {
        if (pointChart != null) {
            pointChart.highlightValue(null);
        }
    }

    /**
     * 显示列表数据
     */
    public void setAllValue(ArrayList<RecordTestDataBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        String flag = list.get(0).getFlag();
        byte[] bytes;
        // Stays -1 if the flag string cannot be converted, which falls through to the plain Ω
        // label and the MΩ/GΩ unit handling below.
        byte byteFlag = -1;
        try {
            bytes = ByteUtils.stringToBytes(flag);
            byteFlag = bytes[0];
        } catch (Exception e) {
        }

        // Flag 2 shows PI when the first record's status is "2" and DAR otherwise; every other
        // flag shows Ω.
        if (byteFlag == 2) {
            if (list.get(0).getDar_pi_status().equals("2")) {
                viewBinding.flag2NameTextview.setText("PI");
            } else {
                viewBinding.flag2NameTextview.setText("DAR");
            }
        } else {
            viewBinding.flag2NameTextview.setText("Ω");
        }

        // Lookups ignore case; if either set is missing the method returns after updating the
        // label but before plotting anything.
        ILineDataSet vDataSet = pointChart.getLineData().getDataSetByLabel("V", true);
        ILineDataSet ohmDataSet = pointChart.getLineData().getDataSetByLabel("Ω", true);
        if (vDataSet == null || ohmDataSet == null) {
            return;
        }
        startTime = list.get(0).getAddDateTime().getTime();
        // 找出列表中最大的单位，所有数值统一换算到该单位
        int unit = 0;
        // For flag 5 the units are Ω (index 0) and KΩ (index 1); unit becomes 1 if any record is
        // in KΩ.
        if (byteFlag == (byte) 0x05) {
            for (int i = 0; i < list.size(); i++) {
                String strUnit = list.get(i).getUnit();
                if (strUnit.contains("KΩ")) {
                    if (unit < 1) {
                        unit = 1;
                    }
                }
            }
        } else {
            // For other flags the indexes are KΩ 0, MΩ 1 and GΩ 2, and unit ends at the largest
            // one present in the list.
            for (int i = 0; i < list.size(); i++) {
                String strUnit = list.get(i).getUnit();
                if (strUnit.contains("MΩ")) {
                    if (unit < 1) {
                        unit = 1;
                    }
                } else if (strUnit.contains("GΩ")) {
                    if (unit < 2) {
                        unit = 2;
                    }
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            // A voltage string that still does not parse after stripping is plotted as 0.
            float vValue;
            try {
                vValue = Float.parseFloat(list.get(i).getVoutValue().replace(">", "").replace("OL", "").replace("LO", ""));
            } catch (NumberFormatException e) {
                vValue = 0;
            }
            String showValue = list.get(i).getValue();
            float ohmValue = list.get(i).getOlValue();
            float showValueFloat = 0;
            try {
                // An over-range or under-range display text ("OL"/"LO") is plotted with the
                // record's separate OL value instead of parsing the text.
                if (showValue.contains("OL") || showValue.contains("LO")) {
                    showValueFloat = ohmValue;
                } else {
                    showValueFloat = Float.parseFloat(showValue.replace(">", "").replace("OL", "").replace("LO", ""));
                }
            } catch (Exception ee) {
                showValueFloat = 0;
            }
            String unitStr = list.get(i).getUnit();
            if (byteFlag == (byte) 0x05) {
                if (unitStr.contains("Ω") && !unitStr.contains("KΩ") && unit != 0) {
                    // For example, with unit 1 (a KΩ value is present), 500 Ω becomes 500 ×
                    // 1000^-1 = 0.5.
                    showValueFloat = (float) (showValueFloat * Math.pow(1000, -unit));
                } else if (unitStr.contains("KΩ") && unit != 1) {
                    showValueFloat = (float) (showValueFloat * Math.pow(1000, 1 - unit));
                }
            } else {
                // Values are brought down to the list's largest unit; for example with unit 2 (a
                // GΩ value is present), 3 MΩ becomes 3 × 1000^(1-2) = 0.003. Plain Ω values are
                // not rescaled in this branch.
                if (unitStr.contains("KΩ") && unit != 0) {
                    showValueFloat = (float) (showValueFloat * Math.pow(1000, -unit));
                } else if (unitStr.contains("MΩ") && unit != 1) {
                    showValueFloat = (float) (showValueFloat * Math.pow(1000, 1 - unit));
                } else if (unitStr.contains("GΩ") && unit != 2) {
                    showValueFloat = (float) (showValueFloat * Math.pow(1000, 2 - unit));
                }
            }

            long curTime = list.get(i).getAddDateTime().getTime();
            // x is the record's position in the list, so the V and Ω points of one record share an
            // x value; these entries are added to whatever the sets already hold.
            Entry v_entry = new Entry(i, vValue, list.get(i).getAddDateTime());
            int v_index = pointChart.getLineData().getIndexOfDataSet(vDataSet);
            pointChart.getLineData().addEntry(v_entry, v_index);

            // A NaN reading gets no Ω point, although its V point was still added at the same x.
            if (!Float.isNaN(showValueFloat)) {
                Entry ohm_entry = new Entry(i, showValueFloat, list.get(i).getAddDateTime());
                int ohm_index = pointChart.getLineData().getIndexOfDataSet(ohmDataSet);
                pointChart.getLineData().addEntry(ohm_entry, ohm_index);
            }
        }
        // The chart must be told its data changed before invalidate, or the new entries are not
        // laid out.
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();
    }


    /**
     * 显示最新数据
     */
    public void addDataBean(UT505ATestDataModel curDevice) {
        this.curDevice = curDevice;
        // Points are placed at their position in the Ω set, as setAllValue places them from x = 0.
        pointCount = pointCount + 1;
        viewBinding.flag1NameTextview.setText("V");
        // Function IDs outside 0–5 leave the second label as it was.
        switch (curDevice.getFuncID()) {
            case 0:
            case 1:
                viewBinding.flag2NameTextview.setText("Ω");
                break;
            case 2:
                if (curDevice.isPI()) {
                    viewBinding.flag2NameTextview.setText("PI");
                } else {
                    viewBinding.flag2NameTextview.setText("DAR");
                }
                break;
            case 3:
            case 4:
            case 5:
                viewBinding.flag2NameTextview.setText("Ω");
                break;
        }
        ILineDataSet vDataSet = pointChart.getLineData().getDataSetByLabel("V", true);
        ILineDataSet ohmDataSet = pointChart.getLineData().getDataSetByLabel("Ω", true);
        if (vDataSet == null || ohmDataSet == null) {
            return;
        }
        // 判断单位，如果当前的单位比上一单位大，则换算已有数据
        int size = ohmDataSet.getEntryCount();
        int currentUnit = curDevice.getShowUnitIndex();
        // The first point sets the reference unit, so no rescaling happens for it.
        if (size < 1) {
            lastUnitIndex = currentUnit;
        }
        int needUnit = 0;
        // A zero reading never raises the unit, so a 0 shown in a larger unit does not shrink
        // earlier points; a NaN reading can.
        if (Float.isNaN(curDevice.getShowValueFloat()) || curDevice.getShowValueFloat() != 0) {
            if (currentUnit > lastUnitIndex) {
                needUnit = currentUnit - lastUnitIndex;
                lastUnitIndex = currentUnit;
            }
        }
        if (needUnit != 0) {
            // Entries are collected before clear() empties the set, then re-added with their new
            // values. The set read from (ohmLineData) is the same object found by the "Ω" label.
            ArrayList<Entry> oldDataList = new ArrayList<>();
            // For example needUnit 1 turns a stored 2500 into 2500 / 1000 = 2.5.
            for (int i = 0; i < size; i++) {
                Entry entryForIndex = ohmLineData.getEntryForIndex(i);
                // 单位升高后，已有的值按1000的倍数缩小
                double v1 = (entryForIndex.getY() / Math.pow(1000, needUnit));
                entryForIndex.setY((float) v1);
                oldDataList.add(entryForIndex);
            }
            ohmDataSet.clear();
            for (int i = 0; i < oldDataList.size(); i++) {
                Entry item = oldDataList.get(i);
                int ohm_2 = pointChart.getLineData().getIndexOfDataSet(ohmDataSet);
                pointChart.getLineData().addEntry(item, ohm_2);
            }
        }
        Entry v_entry = new Entry(size, curDevice.getVoltageValue(), curDevice.getRecordDate());
        int v_index = pointChart.getLineData().getIndexOfDataSet(vDataSet);
        pointChart.getLineData().addEntry(v_entry, v_index);

        // The exponent is 0 after a unit raise; when the reading's unit is below the reference it
        // is negative, for example 500 with current unit 1 and reference 2 gives 500 × 1000^-1 =
        // 0.5.
        Entry ohm_entry = new Entry(size, (float) (curDevice.getShowValueFloat() * Math.pow(1000, currentUnit - lastUnitIndex)), curDevice.getRecordDate());
        int ohm_index = pointChart.getLineData().getIndexOfDataSet(ohmDataSet);
        pointChart.getLineData().addEntry(ohm_entry, ohm_index);

        // 动态调整X轴间隔
        float granularity = pointCount / (6f);
        if (granularity > 1f) {
            pointChart.getXAxis().setGranularity(granularity);
        }
        Log.e("pointAdd", "clear AllPointList");
        pointChart.clearPointList();
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();
    }

    public float getUpperLimitValue() {
        return upperLimitValue;
    }

    public void setUpperLimitValue(float upperLimitValue) {
        this.upperLimitValue = upperLimitValue;
        if (upperLimitLine != null) {
            // The previous upper line is removed first, so only one upper line is drawn after each
            // call; the lower line follows the same rule.
            pointChart.getAxisLeft().removeLimitLine(upperLimitLine);
        }
        upperLimitLine = new LimitLine(upperLimitValue, "OL");
        //线宽设置
        upperLimitLine.setLineWidth(2f);
        //限制线设置
        upperLimitLine.enableDashedLine(10f, 5f, 0f);
        upperLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upperLimitLine.setTextSize(12f);
        pointChart.getAxisLeft().addLimitLine(upperLimitLine);
    }

    public float getLowerLimitValue() {
        return lowerLimitValue;
    }

    public void setLowerLimitValue(float lowerLimitValue) {
        this.lowerLimitValue = lowerLimitValue;
        if (lowerLimitLine != null) {
            pointChart.getAxisLeft().removeLimitLine(lowerLimitLine);
        }
        lowerLimitLine = new LimitLine(lowerLimitValue, "-OL");
        //线宽设置
        lowerLimitLine.setLineWidth(2f);
        //限制线设置
        lowerLimitLine.enableDashedLine(10f, 5f, 0f);
        lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowerLimitLine.setTextSize(12f);
        pointChart.getAxisLeft().addLimitLine(lowerLimitLine);
    }


    /**
     * Builds both styled sets with no points and installs them as the chart's data, replacing any
     * earlier data.
     */
    private void initData() {
        //设置折线的样式
        vLineData = new LineDataSet(null, "V");
        ohmLineData = new LineDataSet(null, "Ω");
        vLineData.setLineWidth(2f);
        vLineData.setDrawCircles(false);
        vLineData.setColor(0xFF426FA6);
        vLineData.setDrawValues(false);

        //线宽设置
        ohmLineData.setLineWidth(2f);
        ohmLineData.setColor(0xFFA9433F);
        ohmLineData.setDrawValues(false);
        ohmLineData.setDrawCircles(false);

        //将两种折线加入LineData对象
        LineData lineData = new LineData();
        // The Ω set is added second, which makes it the last data set that the x-axis formatter
        // reads its dates from.
        lineData.addDataSet(vLineData);
        lineData.addDataSet(ohmLineData);
        pointChart.setData(lineData);
    }


    /**
     * Each gesture callback below has an empty body.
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
