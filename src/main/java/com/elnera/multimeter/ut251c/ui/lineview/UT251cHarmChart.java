/*
 * Wraps a BarChart that draws one bar per harmonic, each tagged with a label string that the
 * marker shows when the bar is highlighted. Y mode, show count and odd-only filtering come from
 * SpUtils preferences unless the six-argument setWaveData has set overrides. Those overrides stay
 * in fields and also apply to later three-argument calls. A change of Y mode rebuilds the whole
 * chart through initChart; otherwise the existing data set is refilled in place. In log mode each
 * value is drawn as log10(value) + 2, and the left-axis formatter undoes that offset for its
 * labels.
 */
package com.elnera.multimeter.ut251c.ui.lineview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.NumberUtils;
import com.github.mikephil.chart_3_0_1v.charts.BarChart;
import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.data.BarData;
import com.github.mikephil.chart_3_0_1v.data.BarDataSet;
import com.github.mikephil.chart_3_0_1v.data.BarEntry;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.IBarDataSet;
import com.github.mikephil.chart_3_0_1v.listener.ChartTouchListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartGestureListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartValueSelectedListener;
import com.github.mikephil.chart_3_0_1v.utils.MPPointF;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ViewUt251cHarmchartBinding;
import com.elnera.multimeter.utils.SpUtils;

import java.util.ArrayList;

/**
 * UT251c谐波条形图（BarChart）
 *
 * 1) BarEntry 的 x 轴是“谐波序号索引”（0,1,2...），显示个数裁剪、是否只显示奇次，
 *    都在写入数据时一次性处理。
 * 2) 对数显示时：
 *    - 对原始值取 log10 后整体加 2
 *    - 值为 0 时 log10 无意义，使用 -0.1 作为占位
 */
public class UT251cHarmChart extends ConstraintLayout implements OnChartValueSelectedListener, OnChartGestureListener {
    private ViewUt251cHarmchartBinding viewBinding;

    private BarChart viewChart;

    private ArrayList<BarEntry> barLineData = new ArrayList<>();
    private Context mContext;
    //是否是Log显示，默认：0，用户强制设置显示，0使用默认，1:对数，2：直线
    private int isLgShow = 0;
    private float[] sourceWaveData;
    //用户强制设置显示波形个数,-1默认设置小于0,由本地决定，大于0优先使用用户设置的
    private int userSetCount = -1;
    //用户强制设置奇数显示
    private int userSetOdd = -1;

    /** 上次的Y轴类型（true为直线） */
    private boolean lastType;

    public UT251cHarmChart(Context context) {
        super(context);
        initView(context);
    }

    public UT251cHarmChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT251cHarmChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /** 初始化BarChart：坐标轴、网格、Marker与交互开关 */
    private void initChart() {
        // Every call creates a fresh chart that replaces the old one in the frame below, so
        // earlier data and axis limits are dropped.
        viewChart = new BarChart(mContext);
        viewChart.setOnChartValueSelectedListener(this);
        viewChart.setDrawGridBackground(false);

        viewChart.getDescription().setEnabled(false);
        viewChart.setDrawBorders(false);
        viewChart.getAxisRight().setEnabled(false);

        viewChart.getAxisLeft().setDrawAxisLine(false);
        viewChart.getAxisLeft().setDrawGridLines(true);
        viewChart.getAxisLeft().setGridColor(0x7F555555);
        viewChart.getAxisLeft().setTextColor(0xFF555555);

        viewChart.getXAxis().setDrawAxisLine(false);
        viewChart.getXAxis().setDrawGridLines(false);
        viewChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        viewChart.getXAxis().setTextColor(0xFF555555);
        viewChart.getXAxis().setAxisLineColor(0xFF555555);

        viewChart.getLegend().setEnabled(false);

        viewChart.setTouchEnabled(true);
        viewChart.setDragEnabled(true);
        viewChart.setScaleEnabled(false);
        viewChart.setPinchZoom(false);

        viewChart.getAxisLeft().setGranularity(1);
        // The mode is resolved again on each label, in the same way as in setWaveData. In log mode
        // the label is 10^(value - 2); for example, axis value 3 shows 10.0 and 2 shows 1.0. In
        // linear mode integer division truncates, so 2.75 gives 275 / 100 = 2.
        viewChart.getAxisLeft().setValueFormatter((value, axis) -> {
            boolean isLgShowtemp = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_Y_TYPE",true);
            if(isLgShow ==1||isLgShow==2)
                isLgShowtemp = isLgShow==2;

            Log.d("TAGgjkk", "value=" + value);
            if(!isLgShowtemp)
                return String.valueOf(Math.pow(10,value-2));
            return "" + ((int) (value * 100f) / 100);
        });

        // Bars sit at the array index, so the label is index + 1. Both branches give that result:
        // x = 0 shows "1" and x = 4 shows "5".
        viewChart.getXAxis().setValueFormatter((value, axis) -> {

            Log.e("X轴刻度：", value + "");
            if (Math.round(value) == 0)
                return "1";
            else
                return (Math.round(value) + 1) + "";
        });


        // The marker displays the String label stored in each BarEntry.
        HarmMarkerView harmMarkerView = new HarmMarkerView(mContext, R.layout.markerview_custom);
        harmMarkerView.setChartView(viewChart); // For bounds control
        viewChart.setMarker(harmMarkerView);

        // Clearing first keeps exactly one chart in the frame after a rebuild.
        viewBinding.chart1Framelayout.removeAllViews();
        viewBinding.chart1Framelayout.addView(viewChart);
    }

    /**
     * View初始化
     *
     * @param context
     */
    private void initView(Context context) {
        mContext = context;

        viewBinding = ViewUt251cHarmchartBinding.inflate(LayoutInflater.from(context), this, true);
        initChart();

        // Twenty zeros draw an empty chart until real data arrives. In log mode each zero becomes
        // a -0.1 placeholder on a 0..0 axis.
        float[] floats = new float[20];
        setWaveData(0,false, floats);
    }

    public void saveChart(String path) {
        if(viewChart!=null){
            viewChart.saveToPath(path);
        }
    }

    /**
     * The overrides are stored before drawing, and they persist. A true isLgShow maps to field
     * value 1, which selects log bars.
     */
    public void setWaveData(int harmBaseType,boolean isCurrent, float[] data, boolean isLgShow, int userSetCount, int userSetOdd) {

        this.isLgShow = isLgShow ? 1 : 2;
        this.userSetCount = userSetCount;
        this.userSetOdd = userSetOdd;
        setWaveData(harmBaseType,isCurrent, data);
    }

    /**
     * 设置谐波数据并刷新柱状图
     * @param harmBaseType  电流值显示的小数位类型
     * @param data
     */
    public void setWaveData(int harmBaseType,boolean isCurrent, float[] data) {
        this.sourceWaveData = data;

        // isLg true means linear bars; the field override beats the preference.
        boolean isLg = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_Y_TYPE",true);
        if(isLgShow ==1||isLgShow==2)
            isLg = isLgShow==2;

        // A mode change rebuilds the chart, so the else branch below creates a new data set.
        if(viewChart==null||lastType!=isLg){
            lastType = isLg;
            initChart();
        }
        barLineData.clear();
        // 显示次数设置：如果用户强制设置>0，优先用用户的；否则用本地SP。
        int count = SpUtils.getInstance().getIntValueFromSP("SP_KEY_SHOWCOUNT_251C", 40);
        if (userSetCount > 0)
            count = userSetCount;

        boolean isOdd = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISODD", false);

        // 奇次谐波：用户强制设置>0时优先使用用户设置
        if (userSetOdd > 0)
            isOdd = userSetOdd == 1;

        float max = 0.0f;
        // Only indices below count are drawn. With odd-only on, odd indices are skipped because
        // they hold even orders. For example, count 5 keeps indices 0, 2 and 4 (orders 1, 3 and
        // 5), and the skipped positions stay as gaps.
        for (int i = 0; i < data.length; i++) {

            if (i < count) {
                if(isOdd&&i%2==1)
                    continue;

                float value = data[i];
                // The label starts with the harmonic order, index + 1.
                String dataMark = (i+1) + ":";
                if (isCurrent) {
                    // harmBaseType sets the mA decimals: 0 gives 3, 1 gives 2, 2 gives 1 and any
                    // other value gives 0.
                    switch (harmBaseType){
                        case 0:
                            dataMark += NumberUtils.format(value, 3, false) + "mA";
                            break;
                        case 1:
                            dataMark += NumberUtils.format(value, 2, false) + "mA";
                            break;
                        case 2:
                            dataMark += NumberUtils.format(value, 1, false) + "mA";
                            break;
                        default:
                            dataMark += NumberUtils.format(value, 0, false) + "mA";
                            break;
                    }

                } else {
                    dataMark += NumberUtils.format(value, 1, false) + "%";
                }

                // Log mode. For example, 50 becomes log10(50) + 2 ≈ 3.70, and 1 becomes 2. Values
                // under 0.01 come out negative. A zero is drawn at -0.1, below the axis minimum of
                // 0.
                if(!isLg){
                    //log10并且偏移2，值为0时使用-0.1代替
                    if (value==0) {
                        barLineData.add(new BarEntry(i, -0.1f,dataMark));
                    } else {
                        float value_lg=(float) Math.log10(value);
                        value_lg =value_lg+2f;
                        // max tracks only the log heights, so the -0.1 placeholders never raise
                        // the axis.
                        if (max < value_lg)
                            max = value_lg;
                        barLineData.add(new BarEntry(i, value_lg,dataMark));
                    }
                }else {
                    barLineData.add(new BarEntry(i, data[i],dataMark));
                }
            }
        }

        if(!isLg){
            float limitON;
            // Rounds max up to a whole number. For example, 3.70 gives an axis maximum of 4, while
            // exactly 3 keeps 3. When every value is zero the axis runs 0..0.
            if ((int) max == max) {
                limitON = max;
            } else {
                limitON = (float) ((int) max + 1);
            }

            viewChart.getAxisLeft().setAxisMaximum(limitON);
            viewChart.getAxisLeft().setAxisMinimum(0f);
        }

        // The existing set is reused only when no rebuild happened on this call. After initChart,
        // getData is null and the else branch runs.
        if (viewChart.getData() != null &&
                viewChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) viewChart.getData().getDataSetByIndex(0);
            set1.setValues(barLineData);


            viewChart.getData().notifyDataChanged();
            viewChart.notifyDataSetChanged();
            viewChart.invalidate();
        } else {
            BarDataSet set1;
            // Bars are red with no value text, and each bar is 0.8 of the one-unit x spacing.
            set1 = new BarDataSet(barLineData, "THD");

            set1.setColor(0xFFFF0000);
            set1.setDrawValues(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);

            barData.setBarWidth(0.8f);

            viewChart.setData(barData);
        }
    }

    /**
     * Chart callbacks take no action; bar details appear only through the marker.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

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
     * 自定义View的内容
     */
    public class HarmMarkerView extends MarkerView {
        /**
         * Entries from setWaveData always carry a String label, so only String data is displayed;
         * anything else leaves the previous text.
         */
        private final TextView tvContent;

        public HarmMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);

            tvContent = findViewById(R.id.tvContent);
        }

        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            if (e.getData() instanceof String) {
                tvContent.setText((String) e.getData());
            }
            // this will perform necessary layouting
            super.refreshContent(e, highlight);
        }

        /**
         * The negative half width and full height centre the marker horizontally above the point.
         */
        @Override
        public MPPointF getOffset() {

            // 水平居中，显示在选中点上方
            return new MPPointF(-(getWidth() / 2), -(getHeight()));
        }
    }
}
