/*
 * Shows milliamp and hertz readings as two line series on a PointLineChart placed inside the
 * inflated layout's chart frame. Construction inflates the binding, builds the chart and adds its
 * empty "mA" and "Hz" data sets. After that, setAllValue loads a list of recorded rows and
 * addDataBean appends one live sample per call, and both only add to the sets. Each entry carries
 * its record time and a marker text, which the x-axis formatter and the pop-up marker read back.
 * While the view is attached to a window it listens on the default EventBus for a message that
 * clears the highlight.
 */
package com.elnera.multimeter.ut251c.ui.lineview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.github.mikephil.chart_3_0_1v.listener.ChartTouchListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartGestureListener;
import com.github.mikephil.chart_3_0_1v.utils.MPPointF;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt503pvLinechartBinding;
import com.elnera.multimeter.ut251c.UT251cTestDataModel;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every constructor calls initView, so the binding, the chart and both data sets exist before any
 * public method can run; the gesture callbacks at the end all have empty bodies.
 */
public class UT251cLineChart extends ConstraintLayout implements OnChartGestureListener {
    private boolean isStatic;
    private Context mContext;
    private ViewUt503pvLinechartBinding viewBinding;
    /**
     * Holds the two series name labels, the mA one first and the Hz one second.
     */
    private TextView[] flagTitleText; //通道下标标题列表
    /**
     * These initial sets are replaced by the ones initData creates during construction, and those
     * are the ones the chart holds.
     */
    private LineDataSet vLineData = new LineDataSet(null, "mA"), ohmLineData = new LineDataSet(null, "Hz");
    private boolean[] isLineShowFlag = {false, false, false, false, false};


    /**
     * Counts addDataBean calls, including calls that return early, and drives the x-axis
     * granularity.
     */
    private long pointCount;
    private PointLineChart pointChart;
    /**
     * Each limit keeps the last value passed to its setter; these defaults apply until a setter
     * runs.
     */
    private float upperLimitValue = Float.MAX_VALUE;
    private float lowerLimitValue = Float.MIN_VALUE;
    /**
     * Kept so that a setter can remove the previous line before adding a new one.
     */
    private LimitLine upperLimitLine;
    private LimitLine lowerLimitLine;
    private UT251cTestDataModel curDevice;
    /**
     * Set to the current time at construction and to the first row's time by setAllValue.
     */
    private long startTime;
    /**
     * Both are reset to 0 in addDataBean, so the scaling exponent there equals the multiple index
     * alone.
     */
    private int mainUnitIndex;
    private int otherUnitIndex;

    public UT251cLineChart(Context context) {
        super(context);
        initView(context);
    }

    public UT251cLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT251cLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Registering on attach and unregistering on detach ties the subscription to the window, so a
     * detached view gets no messages.
     */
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage message) {
        switch (message.getCode()) {
            // Message code 32 clears any highlighted point; subscription on ThreadMode.MAIN runs
            // this on the UI thread, where the chart must be touched.
            case 32:
                pointChart.highlightValue(null);
                break;
            default:
                break;
        }
    }

    /**
     * Payload attached to every entry: recordData is the time the formatter and marker print, and
     * markString is the marker's value text.
     */
    private class EntryData {
        Date recordData;
        String markString;
    }


    /**
     * The chart is built in code and placed in chart1Frame; this must run after the binding is
     * inflated, because it reads chart1Frame.
     */
    private void initChart() {
        pointChart = new PointLineChart(mContext);
        // Clearing the frame first leaves it holding only this chart.
        viewBinding.chart1Frame.removeAllViews();
        viewBinding.chart1Frame.addView(pointChart, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        pointChart.setDrawGridBackground(false);
        // no description text
        pointChart.getDescription().setEnabled(false);
        pointChart.setDrawBorders(false);

        // Only the left axis is drawn, so both series, mA and Hz, are plotted against one scale.
        pointChart.getAxisRight().setEnabled(false);
        pointChart.getAxisLeft().setDrawAxisLine(true);
        pointChart.getAxisLeft().setDrawGridLines(true);
        pointChart.getAxisLeft().setGridColor(0xffffe7e8);

        pointChart.getXAxis().setDrawAxisLine(false);
        pointChart.getXAxis().setDrawGridLines(false);
        pointChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forcing five evenly spaced labels puts labels at fractional x values, which the
        // formatter truncates to entry positions.
        pointChart.getXAxis().setLabelCount(5, true);
        pointChart.setExtraRightOffset(20);

        // x labels show the record time of the fullest data set's entry, or the current time past its end
        pointChart.getXAxis().setValueFormatter((value, axis) -> {
            // Labels are found by entry position in the data set with the most entries (the last
            // set, "Hz", on a tie), not by matching x values.
            int index = (int) value;
            // The cast truncates, so a label at 2.9 reads entry 2; a negative position or a chart
            // with no data sets yields an empty label.
            LineData data = pointChart.getLineData();
            if (data.getDataSetCount() > 0) {
                LineDataSet dataSet = (LineDataSet) data.getDataSetByIndex(data.getDataSetCount() - 1);
                for (int i = 0; i < data.getDataSetCount(); i++) {
                    if (data.getDataSetByIndex(i).getEntryCount() > dataSet.getEntryCount()) {
                        dataSet = (LineDataSet) data.getDataSetByIndex(i);
                    }
                }
                if (index >= 0 && index < dataSet.getEntryCount()) {
                    Entry entry = dataSet.getEntryForIndex(index);
                    if (entry != null && entry.getData() != null && entry.getData() instanceof EntryData) {
                        Date recordData = ((EntryData) entry.getData()).recordData;
                        if (recordData != null) {
                            return new SimpleDateFormat("HH:mm:ss").format(recordData);
                        }
                    }
                } else if (index >= dataSet.getEntryCount()) {
                    Date date = new Date();
                    return new SimpleDateFormat("HH:mm:ss").format(date);
                }
            }
            return "";
        });

        // enable touch gestures
        pointChart.setTouchEnabled(true);

        // enable scaling and dragging
        pointChart.setDragEnabled(true);
        pointChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        pointChart.setPinchZoom(true);

        //变量名和颜色的注释
        pointChart.getLegend().setEnabled(false);

        // The data sets must be on the chart before the formatter or either add method reads
        // getLineData.
        initData();

        // The marker shows the touched entry's time and readings.
        HarmMarkerView mv = new HarmMarkerView(mContext, R.layout.markerview_custom);
        mv.setChartView(pointChart); // For bounds control
        pointChart.setMarker(mv); // Set the pageMarker to the chart

    }

    /**
     * Pop-up shown over a highlighted point; it reads only EntryData payloads.
     */
    public class HarmMarkerView extends MarkerView {

        private final TextView tvContent;

        public HarmMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // An entry without an EntryData payload leaves the previous text in place.
            if (e.getData() instanceof EntryData) {
                Date recordData = ((EntryData) e.getData()).recordData;
                String value = new SimpleDateFormat("HH:mm:ss").format(recordData) + "\n" + ((EntryData) e.getData()).markString;
                tvContent.setText(value);
            }
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Shifting by half the width and the full height centres the pop-up horizontally and
            // places it above the point.
            return new MPPointF(-(getWidth() / 2), -(getHeight()));
        }
    }

    private void initView(Context context) {
        mContext = context;
        viewBinding = ViewUt503pvLinechartBinding.inflate(LayoutInflater.from(context), this, true);
        flagTitleText = new TextView[]{viewBinding.flag1NameTextview, viewBinding.flag2NameTextview};

        // Set before initChart so the field holds the creation time.
        startTime = System.currentTimeMillis();
        initChart();
    }

    public void hideAllHightLight() {
        if (pointChart != null) {
            pointChart.highlightValue(null);
        }
    }

    /**
     * Loads recorded rows, using each row's list position as its x value; entries are appended to
     * whatever the sets hold, since nothing is cleared here. An empty or null list changes
     * nothing.
     */
    public void setAllValue(ArrayList<RecordTestDataBean> recordTestDataBeans) {
        if (recordTestDataBeans == null || recordTestDataBeans.size() <= 0) return;
        String flagString = recordTestDataBeans.get(0).getFlag();
        // If the flag string fails to convert, flag stays -1, which is 0xFF as a byte; 0xFF & 0x10
        // is nonzero, so the rows are then treated as mA-only.
        byte flag = -1;
        try {
            flag = ByteUtils.stringToBytes(flagString)[1];
        } catch (Exception ignored) {
        }

        viewBinding.flag1NameTextview.setText("mA");
        viewBinding.flag2NameTextview.setText("Hz");
        // For example, a flag byte of 0x10 selects mA-only mode and hides the Hz label, while 0x00
        // keeps both series.
        boolean isAAFlag = (flag & 0x10) > 0;
        if (isAAFlag) {
            viewBinding.flag2NameTextview.setVisibility(GONE);
        } else {
            viewBinding.flag2NameTextview.setVisibility(VISIBLE);
        }
        LineData data = pointChart.getLineData();

        ILineDataSet vDataSet = data.getDataSetByLabel("mA", true);
        ILineDataSet ohmDataSet = pointChart.getLineData().getDataSetByLabel("Hz", true);
        // Returns without adding anything if either labelled set is missing.
        if (vDataSet == null || ohmDataSet == null) return;

        startTime = recordTestDataBeans.get(0).getAddDateTime().getTime();
        float currentValue = 0;
        float frequencyValue = 0;
        for (int i = 0; i < recordTestDataBeans.size(); i++) {
            String testValue = recordTestDataBeans.get(i).getValue();
            try {
                // Markers ">", "OL" and "LO" are stripped before parsing, and a value in unit "A"
                // is multiplied by 1000, so "1.5" in A plots as 1500. A value that cannot be
                // parsed leaves currentValue at the previous row's value, or 0 on the first row.
                currentValue = (float) (Float.parseFloat(testValue.replace(">", "").replace("OL", "").replace("LO", "")) * Math.pow(1000, recordTestDataBeans.get(i).getUnit().equalsIgnoreCase("A") ? 1 : 0));
            } catch (NumberFormatException ignore) {
            }
            Log.e("aabjjjj", "showValue = " + testValue);
            // In mA-only mode only the mA series gets entries; otherwise each row adds to both
            // series at the same x.
            if (isAAFlag) {
                //add value to line
                if (!Float.isNaN(currentValue)) {
                    EntryData entryData = new EntryData();
                    entryData.recordData = recordTestDataBeans.get(i).getAddDateTime();
                    entryData.markString = "mA: " + currentValue;
                    Entry en_v = new Entry(i, currentValue, entryData);
                    int indexOfDataSet = pointChart.getLineData().getIndexOfDataSet(vDataSet);
                    pointChart.getLineData().addEntry(en_v, indexOfDataSet);
                }

            } else {
                String otherTestValue = recordTestDataBeans.get(i).getAux1_value();
                otherTestValue = otherTestValue.replace("H", "");
                // "H" is removed first, so the "kH" replace finds nothing; the later "k" replace
                // removes the kilo prefix letter.
                otherTestValue = otherTestValue.replace("kH", "").replace("k", "");
                try {
                    // Scaled by 1000 when the auxiliary unit is "kHz", so "1.25" in kHz plots as
                    // 1250; a parse failure keeps the previous frequency, or 0 on the first row.
                    frequencyValue = (float) (Float.parseFloat(otherTestValue.replace(">", "").replace("OL", "").replace("LO", "").replace("----", "")) * Math.pow(1000, recordTestDataBeans.get(i).getAux1_unit().equalsIgnoreCase("kHz") ? 1 : 0));
                } catch (NumberFormatException ignore) {
                }
                // One payload is shared by the mA and Hz entries of a row, so the marker on either
                // line shows both readings.
                EntryData entryData = new EntryData();
                entryData.recordData = recordTestDataBeans.get(i).getAddDateTime();
                entryData.markString = "\n" + "Hz: " + frequencyValue;
                //add value to line
                if (!Float.isNaN(currentValue)) {
                    // The mA reading is put before the Hz line, and this happens only when the
                    // current value is a number.
                    entryData.markString = "mA: " + currentValue + entryData.markString;
                    Entry en_v = new Entry(i, currentValue, entryData);
                    int indexOfDataSet = pointChart.getLineData().getIndexOfDataSet(vDataSet);
                    pointChart.getLineData().addEntry(en_v, indexOfDataSet);
                }
                // The Hz entry is added even when the mA reading was NaN and skipped.
                Entry en_f = new Entry(i, frequencyValue, entryData);
                int indexOfDataSet = pointChart.getLineData().getIndexOfDataSet(ohmDataSet);
                pointChart.getLineData().addEntry(en_f, indexOfDataSet);
            }
        }

        // The chart must be told its data changed and then redrawn, or the new entries are not
        // shown.
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();
    }

    /**
     * Appends one live sample; both new entries take the mA set's size as their x, so it must be
     * read before the mA entry is added.
     */
    public void addDataBean(UT251cTestDataModel device) {
        this.curDevice = device;
        // Incremented before use; it also counts a sample dropped below.
        pointCount++;

        viewBinding.flag1NameTextview.setText("mA");
        viewBinding.flag2NameTextview.setText("Hz");
        LineData data = pointChart.getLineData();
        ILineDataSet set1 = data.getDataSetByLabel("mA", true);
        ILineDataSet set2 = pointChart.getLineData().getDataSetByLabel("Hz", true);
        // Returns before plotting when the mA set is missing or either reading is NaN; such a call
        // still counts in pointCount.
        if (set1 == null) return;
        float currentValue = device.getShowValueFloat();
        if (Float.isNaN(currentValue)) return;
        float frequencyValue = device.getFloatOtherValueFloat();
        if (Float.isNaN(frequencyValue)) return;
        mainUnitIndex = 0;
        // A unit index above 2 multiplies the reading by 1000, so 0.5 at index 3 plots as 500;
        // indexes 0 to 2 plot the reading as is.
        int currentMultipleIndex = device.getShowUnitIndex() > 2 ? 1 : 0;
        otherUnitIndex = 0;
        // The frequency is scaled by 1000 to this power, so 2.5 at index 1 plots as 2500.
        int frequencyMultipleIndex = device.getOtherUnitIndex();
        String showValue = "mA: " + device.getShowValueString();


        // In wave status only the mA series gets a point and the Hz label is hidden; otherwise the
        // Hz entry is added first, which keeps the mA set's size unchanged for both x values.
        if (!device.isWaveStatus()) {
            showValue += "\n" + "Hz: " + device.getOtherShowValueString();
            EntryData entryData = new EntryData();
            entryData.recordData = device.getRecordDate();
            entryData.markString = showValue;
            //add value to line
            // x is the mA entry's position, which the axis formatter uses as an index.
            Entry entry = new Entry(set1.getEntryCount(), (float) (frequencyValue * Math.pow(1000, frequencyMultipleIndex - otherUnitIndex)), entryData);
            int indexOfDataSet = pointChart.getLineData().getIndexOfDataSet(set2);
            pointChart.getLineData().addEntry(entry, indexOfDataSet);
            viewBinding.flag2NameTextview.setVisibility(VISIBLE);
        } else {
            viewBinding.flag2NameTextview.setVisibility(GONE);
        }

        EntryData entryData = new EntryData();
        entryData.recordData = device.getRecordDate();
        entryData.markString = showValue;
        // The mA entry's payload includes the Hz text when it was added above, so either point
        // shows both readings.
        Entry entry = new Entry(set1.getEntryCount(), (float) (currentValue * Math.pow(1000, currentMultipleIndex - mainUnitIndex)), entryData);
        int indexOfDataSet = pointChart.getLineData().getIndexOfDataSet(set1);
        pointChart.getLineData().addEntry(entry, indexOfDataSet);

        // After more than six samples the label step grows with the count, so 12 samples give a
        // granularity of 2.
        if (pointCount / 6f > 1) {
            pointChart.getXAxis().setGranularity(pointCount / 6f);
        }
        Log.e("pointAdd", "clear AllPointList");
        // Called before notifying the chart of the change and redrawing it.
        pointChart.clearPointList();
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();
    }

    public float getUpperLimitValue() {
        return upperLimitValue;
    }

    /**
     * Replaces the "OL" line on the left axis; removing the old line first keeps at most one upper
     * line.
     */
    public void setUpperLimitValue(float upperLimitValue) {
        this.upperLimitValue = upperLimitValue;
        if (upperLimitLine != null) {
            pointChart.getAxisLeft().removeLimitLine(upperLimitLine);
        }
        upperLimitLine = new LimitLine(upperLimitValue, "OL");
        upperLimitLine.setLineWidth(2f);
        // Dashes are 10 units on and 5 off, with no phase shift.
        upperLimitLine.enableDashedLine(10f, 5f, 0f);
        upperLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upperLimitLine.setTextSize(12f);
        pointChart.getAxisLeft().addLimitLine(upperLimitLine);

    }

    public float getLowerLimitValue() {
        return lowerLimitValue;
    }

    /**
     * Same as the upper setter, labelled "-OL" and anchored at the bottom right, so the two labels
     * sit on opposite sides of their lines.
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
     * Order matters: "mA" is set 0 and "Hz" is set 1, the last set, which the x-axis formatter
     * prefers on a tie.
     */
    private void initData() {
        //初始化线数据
        vLineData = new LineDataSet(null, "mA");
        // Neither series draws circles or value text, only a two-unit-wide line in its own colour.
        ohmLineData = new LineDataSet(null, "Hz");

        vLineData.setLineWidth(2);
        vLineData.setDrawCircles(false);
        vLineData.setColor(0xff426fa6);
        vLineData.setDrawValues(false);
        ohmLineData.setLineWidth(2);
        ohmLineData.setColor(0xffa9433f);
        ohmLineData.setDrawValues(false);
        ohmLineData.setDrawCircles(false);

        LineData lineData = new LineData();
        lineData.addDataSet(vLineData);
        lineData.addDataSet(ohmLineData);

        // Setting the data replaces anything the chart held before, so a later call would drop all
        // plotted entries.
        pointChart.setData(lineData);
    }


    //OnChartGestureListener   手势的方法
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }


    /**
     * These gesture callbacks have empty bodies, so touch gestures only change what the chart
     * itself handles: dragging, scaling and highlighting.
     */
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
