/*
 * Keeps running statistics over successive 40-value harmonic arrays and draws them in a combined
 * chart. For each index, a red candle spans the lowest to the highest value seen, a blue line
 * shows the average and a black line shows the latest array. setWaveData folds each new array into
 * the sum, maximum and minimum arrays, rebuilds the three entry lists, and then either updates the
 * existing data sets by label or creates them. clearAllData empties the accumulators so that the
 * next array starts a new series. initView styles the chart and seeds it with one all-zero array
 * before installing the marker.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.data.CandleData;
import com.github.mikephil.chart_3_0_1v.data.CandleDataSet;
import com.github.mikephil.chart_3_0_1v.data.CandleEntry;
import com.github.mikephil.chart_3_0_1v.data.CombinedData;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.listener.ChartTouchListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartGestureListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartValueSelectedListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ViewHarmCountCharBinding;
import com.elnera.multimeter.ut219p.ui.MyMarkerView;

import java.util.ArrayList;

public class UT219HarmCountChart extends ConstraintLayout implements OnChartGestureListener, OnChartValueSelectedListener {

    private ViewHarmCountCharBinding viewBinding;
    private Context mContext;

    /**
     * Number of arrays folded into waveTotal; it divides the sums to give the average.
     */
    private int totalCount;
    /**
     * Per-index sum, maximum and minimum; all three are allocated together and are null before the
     * first array and after clearAllData.
     */
    private float[] waveTotal;
    private float[] maxWave;
    private float[] minWave;

    /**
     * Entry lists that are cleared and refilled for each accepted array.
     */
    private ArrayList<CandleEntry> barLineData = new ArrayList<CandleEntry>();
    private ArrayList<Entry> waveAVGLineData = new ArrayList<Entry>();
    private ArrayList<Entry> waveCURLineData = new ArrayList<Entry>();


    public UT219HarmCountChart(Context context) {
        super(context);
        initView(context);
    }

    public UT219HarmCountChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT219HarmCountChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.mContext = context;
        viewBinding = ViewHarmCountCharBinding.inflate(LayoutInflater.from(context), this, true);

        viewBinding.chart1.setOnChartValueSelectedListener(this);

        //表格的最下层的line设置
        viewBinding.chart1.setDrawGridBackground(false);
        //设置右下角描述
        viewBinding.chart1.getDescription().setEnabled(false);
        // 设置表格四周的边线关闭
        viewBinding.chart1.setDrawBorders(false);
        //设置右侧边隐藏
        viewBinding.chart1.getAxisRight().setEnabled(false);

        //设置左侧Y轴不打开轴线
        viewBinding.chart1.getAxisLeft().setDrawAxisLine(false);

        //设置左侧Y轴刻度线划线
        viewBinding.chart1.getAxisLeft().setDrawGridLines(true);
        viewBinding.chart1.getAxisLeft().setGridColor(0x7F555555);
        //设置图表左Y轴文字颜色
        viewBinding.chart1.getAxisLeft().setTextColor(0xFF555555);
        // The Y axis always starts at 0.
        viewBinding.chart1.getAxisLeft().setAxisMinimum(0f);

        //隐藏X轴
        viewBinding.chart1.getXAxis().setDrawAxisLine(false);
        viewBinding.chart1.getXAxis().setDrawGridLines(false);
        viewBinding.chart1.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置X轴的间隔
        viewBinding.chart1.getXAxis().setGranularity(64f);


        viewBinding.chart1.getXAxis().setTextColor(0xFF555555);


        //设置轴线颜色
        viewBinding.chart1.getXAxis().setAxisLineColor(0xFF555555);
        viewBinding.chart1.getXAxis().setLabelCount(10, true);
        // X starts at 0, and setSpaceMin adds 2 units of room before the first entry.
        viewBinding.chart1.getXAxis().setAxisMinimum(0);
        viewBinding.chart1.getXAxis().setSpaceMin(2f);

        //图标上方linedata的label显示
        viewBinding.chart1.getLegend().setEnabled(false);


        //触摸和缩放设置
        viewBinding.chart1.setTouchEnabled(true);
        viewBinding.chart1.setDragEnabled(true);
        // Scaling is on while pinch zoom is off, so X and Y can be zoomed separately.
        viewBinding.chart1.setScaleEnabled(true);
        viewBinding.chart1.setPinchZoom(false);

        // The seed counts as a real sample: minimums start at 0. After one later array with 5 at
        // some index, that index shows min 0, max 5 and average (0 + 5) / 2 = 2.5, until
        // clearAllData is called.
        setWaveData(0, new float[40]);

        MyMarkerView mv = new MyMarkerView(mContext, R.layout.markerview_custom);
        mv.setChartView(viewBinding.chart1);
        viewBinding.chart1.setMarker(mv);


    }


    public void setWaveData(int countCurrent, float[] waveData) {
        // Null and any array whose length is not exactly 40 are ignored, with no redraw.
        if (waveData == null) {
            return;
        }
        if (waveData.length == 40) {
            // The first array after a reset is copied into all three accumulators, and the count
            // becomes 1.
            if (waveTotal == null) {
                waveTotal = new float[40];
                maxWave = new float[40];
                minWave = new float[40];

                System.arraycopy(waveData, 0, waveTotal, 0, 40);
                System.arraycopy(waveData, 0, maxWave, 0, 40);
                System.arraycopy(waveData, 0, minWave, 0, 40);
                totalCount = 1;
            } else {
                totalCount++;
                // Each later array adds to the sums and widens the per-index range.
                for (int n = 0; n < 40; n++) {
                    waveTotal[n] += waveData[n];
                    maxWave[n] = Math.max(maxWave[n], waveData[n]);
                    minWave[n] = Math.min(minWave[n], waveData[n]);
                }
            }
            barLineData.clear();
            waveAVGLineData.clear();
            waveCURLineData.clear();
            for (int i = 0; i < waveData.length; i++) {
                // Open is the maximum and close the minimum, so every candle counts as decreasing
                // and is drawn filled red; a zero-height range uses the neutral colour, which is
                // also red.
                barLineData.add(new CandleEntry(i, maxWave[i], minWave[i], maxWave[i], minWave[i]));
                // Guards the division; after the branch above the count is already at least 1.
                if (totalCount > 0) {
                    waveAVGLineData.add(new Entry(i, waveTotal[i] / totalCount));
                } else {
                    waveAVGLineData.add(new Entry(i, 0));
                }
                waveCURLineData.add(new Entry(i, waveData[i]));
            }

            // Existing data holding more than two data sets is updated in place, finding the
            // candle set and both lines by label with case ignored; otherwise all three sets are
            // built anew.
            if (viewBinding.chart1.getData() != null &&
                    ((CombinedData) viewBinding.chart1.getData()).getDataSetCount() > 2) {
                CandleDataSet set1 = (CandleDataSet) ((CombinedData) viewBinding.chart1.getData()).getDataSetByLabel("THD", true);
                set1.setValues(barLineData);
                LineDataSet set2 = (LineDataSet) ((CombinedData) viewBinding.chart1.getData()).getDataSetByLabel("AVG", true);
                set2.setValues(waveAVGLineData);
                LineDataSet set3 = (LineDataSet) ((CombinedData) viewBinding.chart1.getData()).getDataSetByLabel("CUR", true);
                set3.setValues(waveCURLineData);
                ((CombinedData) viewBinding.chart1.getData()).notifyDataChanged();
                viewBinding.chart1.notifyDataSetChanged();

                viewBinding.chart1.invalidate();
            } else {
                CandleDataSet ly1;
                // The labels THD, AVG and CUR given here are the ones the update branch looks up.
                ly1 = new CandleDataSet(barLineData, "THD");
                ly1.setColor(0xFFFF0000);

                ly1.setDrawValues(false);

                // The shadows, the min-to-max wicks, are dark grey.
                ly1.setShadowColor(Color.DKGRAY);
                ly1.setDecreasingColor(Color.RED);
                //蜡烛图
                ly1.setDecreasingPaintStyle(Paint.Style.FILL);
                ly1.setNeutralColor(Color.RED);

                CombinedData combinedData = new CombinedData();

                CandleData cd = new CandleData(ly1);
                cd.setValueTextSize(10f);

                combinedData.setData(cd);

                // The average line is blue and the current line black, both 1 wide with no circles
                // or value text.
                LineDataSet set2 = new LineDataSet(waveAVGLineData, "AVG");
                set2.setLineWidth(1f);
                ////设置数据点圆圈可见性
                set2.setDrawCircles( false);
                //设置显示数值可见性及其颜色
                set2.setColor(0xFF1337F2);
                set2.setDrawValues(false);


                LineDataSet set3 = new LineDataSet(waveCURLineData, "CUR");
                set3.setLineWidth(1f);
                ////设置数据点圆圈可见性
                set3.setDrawCircles( false);
                //设置显示数值可见性及其颜色
                set3.setColor(0xFF000000);
                set3.setDrawValues(false);

                LineData lineData = new LineData();
                lineData.addDataSet(set2);
                lineData.addDataSet(set3);

                combinedData.setData(lineData);

                // set data
                viewBinding.chart1.setData(combinedData);
            }

        }
    }


    /**
     * Only drops the accumulators; the chart keeps its current drawing until the next setWaveData
     * call.
     */
    public void clearAllData() {
        totalCount = 0;
        waveTotal = null;
        maxWave = null;
        minWave = null;
    }


    /**
     * Only the value-selected listener is registered with the chart, and this and every callback
     * below have empty bodies.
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
}
