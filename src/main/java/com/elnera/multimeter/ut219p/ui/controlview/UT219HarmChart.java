/*
 * Draws per-harmonic values as a red bar chart whose Y axis is either linear or logarithmic; on
 * the log scale a value v is plotted as log10(v) + 2, and the axis formatter maps a tick t back to
 * 10^(t - 2). initView inflates the layout, builds the chart through initChart and seeds it with
 * 40 zeros. setWaveData filters the array by a harmonic count and an odd-only switch, builds
 * labelled entries, and then either refreshes the existing data set or creates one. Scale, count
 * and odd settings come from SpUtils preferences unless the seven-argument setWaveData has stored
 * overrides, and a change of scale rebuilds the whole chart.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.elnera.multimeter.databinding.ViewUt219HarmchartBinding;
import com.elnera.multimeter.utils.SpUtils;

import java.util.ArrayList;

public class UT219HarmChart extends ConstraintLayout implements OnChartGestureListener, OnChartValueSelectedListener {

    private ViewUt219HarmchartBinding viewBinding;
    private Context mContext;

    /**
     * Created anew by each initChart call and placed in chart1Framelayout; a rebuilt chart has no
     * data, so the next setWaveData takes the branch that builds a fresh BarDataSet.
     */
    private BarChart viewChart;

    /**
     * Reused across setWaveData calls: cleared and refilled each time.
     */
    private ArrayList<BarEntry> barLineData = new ArrayList<BarEntry>();

    /**
     * Scale the current chart was built for, true meaning linear; setWaveData compares it with the
     * wanted scale to decide whether initChart must run again.
     */
    private boolean lastType;

    /**
     * Scale override: 0 defers to the SP_KEY_Y_TYPE preference, 1 forces the log scale and 2 the
     * linear one; only the seven-argument setWaveData sets it, and nothing resets it.
     */
    private int isLgShow = 0;
    /**
     * Harmonic count override, used when above zero; otherwise SP_KEY_SHOWCOUNT (default 40)
     * applies.
     */
    private int userSetCount = -1;
    /**
     * Odd-only override, used when above zero: 1 means odd harmonics only and any other positive
     * value means all; otherwise SP_KEY_ISODD applies.
     */
    private int userSetOdd = -1;

    public UT219HarmChart(Context context) {
        super(context);
        initView(context);
    }

    public UT219HarmChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT219HarmChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds a new BarChart, styles its axes, installs the Y formatter and the marker, and
     * replaces whatever chart1Framelayout held before.
     */
    private void initChart() {
        viewChart = new BarChart(mContext);
        viewChart.setOnChartValueSelectedListener(this);

        //表格的最下层的line设置
        viewChart.setDrawGridBackground(false);
        //设置右下角描述
        viewChart.getDescription().setEnabled(false);
        // 设置表格四周的边线关闭
        viewChart.setDrawBorders(false);
        //设置右侧边隐藏
        viewChart.getAxisRight().setEnabled(false);

        //设置左侧Y轴不打开轴线
        viewChart.getAxisLeft().setDrawAxisLine(false);

        //设置左侧Y轴刻度线划线
        viewChart.getAxisLeft().setDrawGridLines(true);
        viewChart.getAxisLeft().setGridColor(0x7F555555);

        //设置图表左Y轴文字颜色
        viewChart.getAxisLeft().setTextColor(0xFF555555);

        //隐藏X轴
        viewChart.getXAxis().setDrawAxisLine(false);
        viewChart.getXAxis().setDrawGridLines(false);
        viewChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置X轴的间隔
        viewChart.getXAxis().setGranularity(4f);


        viewChart.getXAxis().setTextColor(0xFF555555);


        //设置轴线颜色
        viewChart.getXAxis().setAxisLineColor(0xFF555555);
        viewChart.getXAxis().setLabelCount(10, true);


        viewChart.getXAxis().setDrawAxisLine(false);
        viewChart.getXAxis().setDrawGridLines(false);
        viewChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置X轴的间隔
        viewChart.getXAxis().setGranularity(4f);


        viewChart.getXAxis().setTextColor(0xFF555555);


        //设置轴线颜色
        viewChart.getXAxis().setAxisLineColor(0xFF555555);
        viewChart.getXAxis().setLabelCount(10, true);


        //图标上方linedata的label显示
        viewChart.getLegend().setEnabled(false);


        //触摸和缩放设置
        viewChart.setTouchEnabled(true);
        viewChart.setDragEnabled(true);
        viewChart.setScaleEnabled(false);
        viewChart.setPinchZoom(false);


        // Ticks sit one unit apart, so on the log scale each tick is one power of ten.
        viewChart.getAxisLeft().setGranularity(1f);

        // 线性坐标直接显示数值，对数坐标换算回 10^(value-2)
        viewChart.getAxisLeft().setValueFormatter((value, axis) -> {


            // Read again for every label drawn, so the formatter follows the same override rule as
            // setWaveData.
            boolean isLineY = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_Y_TYPE", true);
            if (isLgShow == 1 || isLgShow == 2) {
                isLineY = isLgShow == 2;
            }
            Log.d("TAGgjkk","value="+value);
            if (isLineY) {
                // Integer division of the truncated hundredths keeps only the whole part, e.g. 3.7
                // becomes 370 / 100 = 3.
                return (int)(value * 100)/ 100 + "";
            } else {
                float GY=2;
                // Inverse of the mapping in setWaveData: tick 3 gives 10^(3 - 2) = 10, and tick 0
                // gives 0.01.
                return Math.pow(10, value-GY) + "";
            }
        });


        HarmMarkerView mv = new HarmMarkerView(mContext, R.layout.markerview_custom);
        mv.setChartView(viewChart);
        viewChart.setMarker(mv);

        viewBinding.chart1Framelayout.removeAllViews();
        viewBinding.chart1Framelayout.addView(viewChart);
    }


    /**
     * The seeding call compares the preferred scale with lastType, which starts false, so with the
     * default linear preference initChart runs a second time here.
     */
    private void initView(Context context) {
        this.mContext = context;
        viewBinding = ViewUt219HarmchartBinding.inflate(LayoutInflater.from(context), this, true);

        initChart();
        setWaveData(false, 0,
                false, new float[40]);

    }

    /**
     * Does nothing while no chart exists; otherwise the chart's saveToPath writes the current
     * drawing to path.
     */
    public void saveChart(String path) {
        if (viewChart != null) {
            viewChart.saveToPath(path);
        }
    }

    /**
     * Stores overrides that persist into all later four-argument calls: isLg true forces log and
     * false forces linear, acutal replaces the preferred count when positive, and no selects
     * odd-only when it is 1.
     */
    public void setWaveData(boolean isCurrent, int type,
                            boolean isValue, float[] waveData,
                            boolean isLg, int acutal, int no) {
        isLgShow = isLg ? 1 : 2;
        userSetCount = acutal;
        userSetOdd = no;
        setWaveData(isCurrent, type, isValue, waveData);
    }


    private float[] sourceWaveData;


    /**
     * @param isCurrent 是否是电流
     * @param type      电流档位
     * @param isValue   是否是数值， true为数值，false为百分比
     * @param waveData  波形数据
     */
    public void setWaveData(boolean isCurrent, int type,
                            boolean isValue, float[] waveData) {
        this.sourceWaveData = waveData;

        boolean isLineY = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_Y_TYPE", true);
        if (isLgShow == 1 || isLgShow == 2) {
            isLineY = isLgShow == 2;
        }
        // Rebuilds when the wanted scale differs from the one the chart was built for; the fresh
        // chart has no data, so the else branch below creates the data set.
        if (viewChart == null || lastType != isLineY) {
            lastType = isLineY;
            initChart();
        }

        barLineData.clear();
        // Only indices below count are plotted, so a count of 0 adds nothing.
        int count = SpUtils.getInstance().getIntValueFromSP("SP_KEY_SHOWCOUNT", 40);

        if (userSetCount > 0) {
            count = userSetCount;
        }


        boolean isOdd = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISODD", false);
        if (userSetOdd > 0) {
            isOdd = userSetOdd == 1;
        }
        float maxGy = 0;
        // With isOdd, odd indices are skipped; the remaining indices 0, 2, 4 are labelled 1, 3, 5,
        // because the label number is i + 1.
        for (int i = 0; i < waveData.length; i++) {
            if (i < count) {
                if (isOdd) {
                    if (i % 2 == 1) {
                        continue;
                    }
                }
            } else {
                continue;
            }
            // Truncated toward zero to two decimals for the label and the log conversion, e.g.
            // 3.14159 becomes 314 / 100 = 3.14; the linear bar still uses the raw value.
            float Y = (int) (waveData[i] * 100) / 100.0f;

            // The label starts with the 1-based harmonic number and is stored as the entry's data,
            // which the marker displays.
            String YShowValue=(i+1)+":";

            if (isValue) {
                if (isCurrent) {

                    // Current readings take their decimal count from type: 2 gives none, 1 gives
                    // one and any other value gives two; voltage and percentage always use one.
                    if (type == 2) {
                        YShowValue += NumberUtils.format(Y, 0,false)+"A";
                    } else if (type == 1) {
                        YShowValue += NumberUtils.format(Y, 1,false)+"A";
                    } else {
                        YShowValue += NumberUtils.format(Y, 2,false)+"A";
                    }
                } else {
                    YShowValue += NumberUtils.format(Y, 1,false)+"V";
                }
            }else {
                YShowValue += NumberUtils.format(Y, 1,false)+"%";
            }
            if (!isLineY) {
                // The log of zero is undefined, so zero is drawn at -0.1, just below the axis
                // minimum of 0.
                if (Y == 0f) {
                    barLineData.add(new BarEntry(i, -0.1f,YShowValue));
                } else {
                    float GY=2;
                    // The shift by 2 makes 0.01, the smallest nonzero truncated value, map to 0;
                    // e.g. 5 becomes log10(5) + 2 ≈ 2.70.
                    Y = (float) Math.log10(Y)+GY;
                    if (maxGy < Y) {
                        maxGy = Y;
                    }
                    barLineData.add(new BarEntry(i, Y,YShowValue));
                }
            } else {
                barLineData.add(new BarEntry(i, waveData[i],YShowValue ));
            }

        }


        if (!isLineY) {
            // Rounds a fractional maximum up to the next whole tick, e.g. 2.70 becomes 3, while a
            // whole value such as 4 stays; with all zeros the axis spans 0 to 0.
            if ((int) maxGy != maxGy) {
                maxGy += 1;
                maxGy = (int) maxGy;
            }
            viewChart.getAxisLeft().setAxisMaximum(maxGy);
            viewChart.getAxisLeft().setAxisMinimum(0f);
        }


        // When the chart already has data, the first data set is reused: only its values are
        // swapped before a redraw.
        if (viewChart.getData() != null &&
                viewChart.getData().getDataSetCount() > 0) {
            BarDataSet set1123 = (BarDataSet) viewChart.getData().getDataSetByIndex(0);
            set1123.setValues(barLineData);
            viewChart.getData().notifyDataChanged();
            viewChart.notifyDataSetChanged();

            viewChart.invalidate();
        } else {
            BarDataSet ly1;
            // Reached after every initChart; bars are red and 0.9 units wide with no value text,
            // which leaves gaps because entries sit one X unit apart.
            ly1 = new BarDataSet(barLineData, "THD");
            ly1.setColor(0xFFFF0000);
            ly1.setDrawValues(false);

            ArrayList<IBarDataSet> sets = new ArrayList<IBarDataSet>();
            sets.add(ly1); // add the data sets

            // create a data object with the data sets
            BarData data = new BarData(sets);

            //设置字体大小
            data.setValueTextSize(10f);
            //设置柱宽
            data.setBarWidth(0.9f);
            // set data
            viewChart.setData(data);
        }
    }


    /**
     * The chart registers this view only as its value-selected listener, and this and every
     * callback below have empty bodies.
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

    public class HarmMarkerView extends MarkerView {
        private final TextView tvContent;

        public HarmMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);

            // this markerview only displays a textview
            tvContent = findViewById(R.id.tvContent);

        }

        // callback which provides the markerview with a highlighted Entry object
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // Only entries carrying a String change the text; other entries leave the previous
            // text shown.
            if (e.getData() instanceof String) {
                String value = (String) e.getData();
                tvContent.setText(value);
            }
            super.refreshContent(e, highlight);
        }

        /**
         * Moves the marker left by half its width and up by its full height, so it sits centred
         * above the point; e.g. a 120×40 marker is offset by (-60, -40).
         */
        @Override
        public MPPointF getOffset() {
            // 标记水平居中显示在数据点上方

            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }
}
