/*
 * Shows a two-line chart of voltage and resistance readings inside a custom layout, with V as data
 * set 0 and Ω as data set 1. Construction inflates the layout, builds the chart into its frame and
 * creates both sets, so the public methods can rely on the chart already existing. setAllValue
 * loads a saved record list and picks one resistance scale for the whole list. addDataBean appends
 * live readings one at a time and rescales earlier Ω points when a reading arrives at a larger
 * unit index. Each entry carries its record Date, which the x-axis formatter turns into an
 * HH:mm:ss label, and the view listens on the default EventBus only while attached to a window.
 */
package com.elnera.multimeter.ut503pv.lineview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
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
import com.elnera.multimeter.databinding.ViewUt503pvLinechartBinding;
import com.elnera.multimeter.ut503pv.UT503pvTestDataModel;
import com.elnera.multimeter.v2.all.ui.LineMarkerView;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UT503pvLineChart extends ConstraintLayout implements OnChartGestureListener {

    private Context mContext;

    private PointLineChart pointChart;
    private ViewUt503pvLinechartBinding viewBinding;


    /**
     * Placeholder set; initData replaces both this and ohmLineData with the sets actually handed
     * to the chart, labelled "V" and "Ω".
     */
    private LineDataSet vLineData = new LineDataSet(null, "v");//对应 V的曲线
    private LineDataSet ohmLineData = new LineDataSet(null, "ohm");//对应 OHM的曲线

    private TextView[] flagTitleText;

    /**
     * Starts at Float.MAX_VALUE so that no upper limit applies until setUpperLimitValue is called;
     * that call also draws the matching limit line.
     */
    private float upperLimitValue = Float.MAX_VALUE;

    private LimitLine upperLimitLine;
    private LimitLine lowerLimitLine;
    private float lowerLimitValue = Float.MIN_VALUE;

    /**
     * Set to the construction time here, then replaced by the first record's time in setAllValue.
     */
    private long startTime;

    private UT503pvTestDataModel curDevice;

    public UT503pvLineChart(Context context) {
        super(context);
        initView(context);
    }

    public UT503pvLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT503pvLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister in onDetachedFromWindow, so the view receives
        // events only while it is on screen and is not held by the bus after it leaves.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes chart highlighting. Only code 32 is handled;
     * every other message code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage message) {
        if (message.getCode() == 32) {//隐藏所有高亮
            pointChart.highlightValue(null);
        }
    }

    /// 初始化 图表
    private void initChart() {
        // The chart is built in code rather than in the layout, and removeAllViews first leaves
        // the frame holding only this one chart.
        pointChart = new PointLineChart(mContext);
        viewBinding.chart1Frame.removeAllViews();
        viewBinding.chart1Frame.addView(pointChart, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));


        // 图表设置
        pointChart.setDrawGridBackground(false);//图表内的背景色，是否绘画
        pointChart.getDescription().setEnabled(false);//描述文案设置
        pointChart.setDrawBorders(false);//是否绘制图表的4边框线,为true时mBorderColor . mBorderWidth设置才起作用

        //y轴设置
        YAxis yAxisRight = pointChart.getAxisRight();
        YAxis yaxisLeft = pointChart.getAxisLeft();
        yAxisRight.setEnabled(false);//设置右边y轴不可见
        yaxisLeft.setDrawAxisLine(true);
        yaxisLeft.setDrawGridLines(true);
        yaxisLeft.setGridColor(0xffffe7e8);
        //x轴设置
        XAxis xAxis = pointChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With the force flag set to true, exactly five labels are spread evenly across the
        // visible range, whether or not they fall on data points.
        xAxis.setLabelCount(5, true);
        // Extra room on the right side of the chart.
        pointChart.setExtraRightOffset(20f);


        //设置x轴标签格式
        xAxis.setValueFormatter((value, axis) -> {
            // The x value is treated as an entry index into the last data set (Ω), or into the
            // first (V) when Ω is empty. Labels are exact only where x equals position, as in
            // setAllValue.
            int index = (int) value;

            // 从LineChart的数据中获取时间信息
            LineData lineData = pointChart.getLineData();
            // A label comes from the Date stored in an entry's data. A negative index, an entry
            // with no Date, or a chart with no data sets gives an empty label.
            if (lineData.getDataSetCount() > 0) {
                LineDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(lineData.getDataSetCount() - 1);
                if (dataSet.getEntryCount() == 0) {
                    dataSet = (LineDataSet) lineData.getDataSetByIndex(0);
                }
                // 检查索引是否在有效范围内
                if (index >= 0 && index < dataSet.getEntryCount()) {
                    // 从LineDataSet中获取对应index的Entry
                    Entry entry = dataSet.getEntryForIndex(index);
                    if (entry != null && entry.getData() != null && entry.getData() instanceof Date) {
                        // 从Entry中获取Date对象
                        Date date = (Date) entry.getData();
                        if (date != null) {
                            // 格式化日期为时、分、秒
                            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                            String timeStr = format.format(date);
                            return timeStr;
                        }
                    }
                } else if (index >= dataSet.getEntryCount()) {// 当索引大于等于数据集的个数时，返回当前时间
                    Date currentTime = new Date();
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    String timeStr = format.format(currentTime);
                    return timeStr;
                }
            }
            return ""; // 如果无法获取时间信息或索引超出范围，则返回空字符串
        });

        pointChart.setTouchEnabled(true);
        pointChart.setDragEnabled(true);
        pointChart.setScaleEnabled(true);
        pointChart.setPinchZoom(true);

        Legend l = pointChart.getLegend();  //提示
        //是否绘制提示
        l.setEnabled(false);

        //设置初始化属性，双轴数据
        initData();

        LineMarkerView mv = new LineMarkerView(mContext, R.layout.markerview_linechart); // 设置MyMarkerView为chart的MarkerView
        mv.setChartView(pointChart);
        pointChart.setMarker(mv);

    }

    /**
     * Constructors call this first. Inflating with attachToRoot true makes the layout this view's
     * children, and the binding must exist before initChart, which places the chart into
     * chart1Frame.
     */
    private void initView(Context context) {
        mContext = context;
        viewBinding = ViewUt503pvLinechartBinding.inflate(LayoutInflater.from(context), this,true);

        flagTitleText = new TextView[]{viewBinding.flag1NameTextview, viewBinding.flag2NameTextview};

        startTime = System.currentTimeMillis();

        //设置 图表 样式
        initChart();

    }

    /**
     * Public counterpart of the code-32 event. The null check keeps it harmless if it is called
     * before the chart has been built.
     */
    public void hideAllHightLight(){
        if (pointChart != null){
            pointChart.highlightValue(null);
        }
    }


    /**
     * 设置/导入 所有数据
     *
     * @param dataBeanList
     */
    public void setAllValue(ArrayList<RecordTestDataBean> dataBeanList) {


        // A null or empty list changes nothing. Entries are appended to whatever both sets already
        // hold, so a fresh chart is expected.
        if (dataBeanList != null && dataBeanList.size() > 0) {


            String flagHex = dataBeanList.get(0).getFlag();
            // The first record's hex flag decides the scaling branch below. Any failure while
            // parsing it leaves -1, which takes the non-5 branch.
            byte flag = -1;
            try {
                flag = ByteUtils.stringToBytes(flagHex)[0];
            } catch (Exception ignored) {
            }

            if (flag == 2) {
                viewBinding.flag2NameTextview.setVisibility(View.GONE);
            } else {
                viewBinding.flag2NameTextview.setVisibility(View.VISIBLE);

            }


            ILineDataSet vLineDataSet = pointChart.getLineData().getDataSetByLabel("V", true);
            ILineDataSet ohmLineDataSet = pointChart.getLineData().getDataSetByLabel("Ω", true);

            // The sets are found by label, ignoring case. If either is missing the method returns
            // early, but the flag2 visibility above has already been changed.
            if (vLineDataSet == null || ohmLineDataSet == null) {
                return;
            }

            startTime = dataBeanList.get(0).getAddDateTime().getTime();

            //设置折线的初始化显示单位
            int unitIndex = 0;
            // Picks the largest scale found anywhere in the list. With flag 5 a "KΩ" record lifts
            // it to 1. Otherwise "MΩ" gives 1 and "GΩ" gives 2, and a later "MΩ" never lowers an
            // earlier 2. Each record's unit must be non-null, because contains is called on it
            // outside any try.
            if (flag == 5) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    String unit = dataBeanList.get(i).getUnit();     //换算单位
                    if (unit.contains("KΩ") && unitIndex < 1) {
                        unitIndex = 1;
                    }
                }
            } else {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    String unit = dataBeanList.get(i).getUnit();     //换算单位
                    if (unit.contains("MΩ") && unitIndex < 1) {
                        unitIndex = 1;
                    } else if (unit.contains("GΩ") && unitIndex < 2) {
                        unitIndex = 2;
                    }
                }
            }

            for (int i = 0; i < dataBeanList.size(); i++) {
                String showValueStr = dataBeanList.get(i).getValue();
                float showValueFloat = dataBeanList.get(i).getOlValue();
                // OL/LO readings take the bean's olValue. Other readings are parsed after removing
                // ">", "OL" and "LO", and any exception, including one from a null value string,
                // gives 0.
                try {
                    if (showValueStr.contains("OL") || showValueStr.contains("LO")) { //判断是否是OL
                        showValueFloat = dataBeanList.get(i).getOlValue();
                    } else {
                        showValueFloat = Float.parseFloat(showValueStr.replace(">", "").replace("OL", "").replace("LO", ""));
                    }
                } catch (Exception ignored) {
                    showValueFloat = 0f;
                }
                String unit = dataBeanList.get(i).getUnit();     //单位


                //换算单位
                if (flag == 5) {
                    if (unit.contains("Ω") && !unit.contains("KΩ") && unitIndex != 0) {
                        showValueFloat = (float) (showValueFloat * Math.pow(1000, -unitIndex));
                    } else if (unit.contains("KΩ") && unitIndex != 1) {
                        showValueFloat = (float) (showValueFloat * Math.pow(1000, 1 - unitIndex));
                    }
                } else {
                    if (unit.contains("KΩ") && unitIndex != 0) {
                        showValueFloat = (float) (showValueFloat * Math.pow(1000, -unitIndex));
                    } else if (unit.contains("MΩ") && unitIndex != 1) {
                        showValueFloat = (float) (showValueFloat * Math.pow(1000, 1 - unitIndex));
                    } else if (unit.contains("GΩ") && unitIndex != 2) {
                        showValueFloat = (float) (showValueFloat * Math.pow(1000, 2 - unitIndex));
                    }
                }

                dataBeanList.get(i).getAddDateTime().getTime();

                String voltageStr = dataBeanList.get(i).getVoutValue();

                // Without a voltage string, the resistance value itself goes onto the V line and
                // nothing goes onto Ω, which leaves the Ω set with fewer entries than V. Either
                // way x is the record's list position i.
                if (TextUtils.isEmpty(voltageStr)) { //若不存在电压值
                    if (!Float.isNaN(showValueFloat)) {
                        Entry data = new Entry(i, showValueFloat, dataBeanList.get(i).getAddDateTime());
                        int dataSetIndex = pointChart.getLineData().getIndexOfDataSet(vLineDataSet);
                        pointChart.getLineData().addEntry(data, dataSetIndex);
                    }
                } else {

                    float voltage;
                    try {
                        // An unparseable voltage plots as 0, so a V point is still added for every
                        // record in this branch. The Ω point is skipped when the resistance is
                        // NaN.
                        voltage = Float.parseFloat(voltageStr.replace(">", "").replace("OL", "").replace("LO", ""));
                    } catch (NumberFormatException ignored) {
                        voltage = 0f;
                    }

                    Entry data = new Entry(i, voltage, dataBeanList.get(i).getAddDateTime());
                    int dataSetIndex = pointChart.getLineData().getIndexOfDataSet(vLineDataSet);
                    pointChart.getLineData().addEntry(data, dataSetIndex);

                    if (!Float.isNaN(showValueFloat)) {

                        Entry ohmData = new Entry(i, showValueFloat, dataBeanList.get(i).getAddDateTime());
                        int ohmDataSetIndex = pointChart.getLineData().getIndexOfDataSet(ohmLineDataSet);
                        pointChart.getLineData().addEntry(ohmData, ohmDataSetIndex);
                    }
                }
            }

            // Both calls are needed after bulk adds: the first makes the chart take in the new
            // entries, and the second redraws it.
            pointChart.notifyDataSetChanged();
            pointChart.invalidate();
        }
    }

    /**
     * The scale all stored Ω points are kept in. It is reset from the incoming reading only while
     * the Ω set is empty, and otherwise it only grows.
     */
    private int lastUnitIndex;//不管何时都已该index为单位

    /**
     * Counts calls for the granularity below; setAllValue never changes it.
     */
    private long pointCount;

    /**
     * 添加一条新数据
     *
     * @param newData
     */
    public void addDataBean(UT503pvTestDataModel newData) {

        this.curDevice = newData;

        // This is counted before the early return below.
        pointCount++;

        // Both flag titles are rewritten on every reading.
        viewBinding.flag1NameTextview.setText("V");
        viewBinding.flag2NameTextview.setText("MΩ");

        //确认自己现在是那条曲线
        ILineDataSet vLineDataSet = pointChart.getLineData().getDataSetByLabel("V", true);
        ILineDataSet ohmLineDataSet = pointChart.getLineData().getDataSetByLabel("Ω", true);


        if (vLineDataSet == null){       //没有初始化,返回
            return;
        }

        if (ohmLineDataSet.getEntryCount() < 1){
            lastUnitIndex = newData.getShowUnitIndex();
        }

        //先处理新数据的填入问题，并确认该点的单位，与之前的单位进行比较
        int unitIndex = newData.getShowUnitIndex();
        int needCalculateCount = 0;

        //如果值为0 就不判断时候需要转换值了
        if (Float.isNaN(newData.getShowValueFloat()) || newData.getShowValueFloat() != 0.0f) {      //值不为0
            if (unitIndex > lastUnitIndex) {
                needCalculateCount = unitIndex - lastUnitIndex;
                lastUnitIndex = unitIndex;
            }
        }


        //动态绘制
        if (needCalculateCount != 0) {
            int chartDataCount = ohmLineDataSet.getEntryCount();
            ArrayList<Entry> ohmData = new ArrayList<>();
            for (int i = 0; i < chartDataCount; i++) {//折线为了兼容其他的,还是以原始索引为 x
                Entry e = ohmLineDataSet.getEntryForIndex(i);
                float y = (float) (e.getY() / (Math.pow(1000, needCalculateCount)));
                e.setY(y);
                ohmData.add(e);
            }

            // setY has already changed the entries in place. For funcID 2 they stay in the set as
            // they are, and otherwise the set is cleared and refilled through LineData with the
            // same entries.
            if (newData.getFuncID() != 2) {//funcID 为2时不重新填入
                ohmLineDataSet.clear();//曲线内所有点清空
                for (int i = 0; i < ohmData.size(); i++) {
                    Entry e = ohmData.get(i);
                    int dataSetIndex = pointChart.getLineData().getIndexOfDataSet(ohmLineDataSet);
                    pointChart.getLineData().addEntry(e, dataSetIndex);
                }
            }
        }

        float voltageValue;
        // funcID 2 plots getCurVoltage and adds no Ω point, which is why the second flag title is
        // hidden in that case.
        if (newData.getFuncID() == 2) {
            voltageValue = newData.getCurVoltage();
        } else {
            voltageValue = newData.getOutputVoltage();
        }
        // x is the entry's position in the V set, which the axis formatter uses as an index.
        Entry vData = new Entry(vLineDataSet.getEntryCount(), voltageValue, newData.getRecordDate());
        int vDataSetIndex = pointChart.getLineData().getIndexOfDataSet(vLineDataSet);
        pointChart.getLineData().addEntry(vData, vDataSetIndex);


        if (newData.getFuncID() != 2) {
            //开始绘制最新一个点在另一条线
            float newPointValue = (float) (newData.getShowValueFloat() * Math.pow(1000, (unitIndex - lastUnitIndex)));
            Entry e = new Entry(vData.getX(), newPointValue, newData.getRecordDate());
            int ohmDataSetIndex = pointChart.getLineData().getIndexOfDataSet(ohmLineDataSet);
            pointChart.getLineData().addEntry(e, ohmDataSetIndex);

            viewBinding.flag2NameTextview.setVisibility(View.VISIBLE);

        } else {
            viewBinding.flag2NameTextview.setVisibility(View.GONE);
        }

        // Sets the minimum x step between labels to about a sixth of all readings; 30 readings
        // give a step of 5. Below seven readings the value is at most 1 and the granularity is
        // left as it was.
        float granularityValue = pointCount / 6f;
        if (granularityValue > 1) {
            pointChart.getXAxis().setGranularity(granularityValue);
        }

        Log.e("pointAdd", "clear AllPointList");
        pointChart.clearPointList();
        // The chart is refreshed after every single reading, so each call pays for a redraw.
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();
    }


    public float getUpperLimitValue() {
        return upperLimitValue;
    }

    /**
     * Any previous upper line is removed first, so the left axis carries at most one line labelled
     * "OL" (10 on, 5 off, phase 0).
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
     * Mirrors setUpperLimitValue: it replaces any earlier lower line with a dashed one labelled
     * "-OL", whose label sits bottom-right.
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


    /// 曲线的显示开关
    private boolean[] isLineShowFlag = new boolean[]{false, false, false, false, false};

    private boolean isStatic;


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
     * Also reassigns the vLineData field, so after initData the field and chart set 0 are the same
     * object. Circles are off, so only the line is drawn.
     */
    private LineDataSet createVLineSet(String label, int color) {
        vLineData = new LineDataSet(null, label);
        // 设置线宽
        vLineData.setLineWidth(2f);
        vLineData.setDrawCircles(false);
        // 设置线颜色
        vLineData.setColor(color);
        // 不绘制数值
        vLineData.setDrawValues(false);

        return vLineData;
    }

    /**
     * Reassigns ohmLineData in the same way for chart set 1. Values and circles are off, so only
     * the line is drawn.
     */
    private LineDataSet createOhmLineSet(String label, int color) {
        ohmLineData = new LineDataSet(null, label);
        // 设置线宽
        ohmLineData.setLineWidth(2f);
        // 设置线颜色
        ohmLineData.setColor(color);
        ohmLineData.setDrawValues(false);
        ohmLineData.setDrawCircles(false);

        return ohmLineData;
    }

    /**
     * The order gives V index 0 and Ω index 1. The formatter reads the last set, Ω, or V when Ω
     * is empty.
     */
    private void initData() {
        LineDataSet lineDataSet1 = createVLineSet("V", 0xff426fa6);
        LineDataSet lineDataSet2 = createOhmLineSet("Ω", 0xffa9433f);

        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet1);
        lineData.addDataSet(lineDataSet2);

        // Both sets start empty; setAllValue and addDataBean later find them by their labels.
        pointChart.setData(lineData);
    }


}
