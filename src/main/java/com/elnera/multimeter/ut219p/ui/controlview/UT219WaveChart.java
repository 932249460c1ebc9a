/*
 * Draws one captured waveform as two line series on a chart inflated into this layout: voltage
 * samples against the left axis and current samples against the right, with the x-axis sample
 * index labelled as milliseconds. initView sets up the axes, series styles, legend and tap marker
 * once. Each setWaveData call replaces both series, rescales both y-axes from the new peaks and
 * stores the frequency that the x-axis label formatter reads on its next draw. While attached to a
 * window, the view listens on the default EventBus so another component can clear the chart's
 * highlight.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.NumberUtils;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.github.mikephil.chart_3_0_1v.listener.ChartTouchListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartGestureListener;
import com.github.mikephil.chart_3_0_1v.listener.OnChartValueSelectedListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.databinding.ViewUt219WavechartBinding;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.v2.all.ui.LineMarkerView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电压/电流波形图表
 */
public class UT219WaveChart extends ConstraintLayout implements OnChartGestureListener,
        OnChartValueSelectedListener {
    private Context mContext;
    private ViewUt219WavechartBinding viewBinding;
    /**
     * Both series start empty, with labels read through BaseActivity.getUserbaseContext(), so that
     * context must already exist when this view is constructed; setWaveData later fills and reuses
     * these same objects.
     */
    private LineDataSet vLineData = new LineDataSet(null, BaseActivity.getUserbaseContext().getString(R.string.ut219_acv));
    private LineDataSet aLineData = new LineDataSet(null, BaseActivity.getUserbaseContext().getString(R.string.ut219_ava));
    private CopyOnWriteArrayList<Entry> waveVLineData = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Entry> waveALineData = new CopyOnWriteArrayList<>();
    /**
     * Signal frequency in hertz that the x-axis formatter uses to turn sample indexes into time;
     * setWaveData replaces zero or negative input with 50, so the formatter never divides by zero.
     */
    private int curHz = 50;

    public UT219WaveChart(Context context) {
        super(context);
        initView(context);
    }

    public UT219WaveChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT219WaveChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment and undone on detach, so the bus keeps no
        // reference to a view that has left the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage event) {
        // Code 32 removes the current highlight, so no point stays selected.
        if (event.getCode() == 32) {
            viewBinding.chart1.highlightValue(null);
        }
    }

    private void initView(Context context) {
        mContext = context;
        viewBinding = ViewUt219WavechartBinding.inflate(LayoutInflater.from(context), this, true);

        viewBinding.chart1.setOnChartValueSelectedListener(this);
        // 是否在图表的背景上绘制网格
        viewBinding.chart1.setDrawGridBackground(false);
        viewBinding.chart1.getDescription().setEnabled(false);
        // 是否在折线图上添加边框
        viewBinding.chart1.setDrawBorders(false);

        // 右侧坐标轴
        YAxis rightAxis = viewBinding.chart1.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(0xFF90C875);
        // These right-axis limits and the left-axis ±100 below are only starting values;
        // setWaveData overwrites both ranges on every call.
        rightAxis.setAxisMaximum(120);
        rightAxis.setAxisMinimum(-120);

        YAxis leftAxis = viewBinding.chart1.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(0x7FF21313);
        leftAxis.setTextColor(0xFFF21313);
        leftAxis.setAxisMaximum(100);
        leftAxis.setAxisMinimum(-100);

        XAxis xAxis = viewBinding.chart1.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(0xFFF21313);
        xAxis.setAxisLineColor(0xFFF21313);

        xAxis.setLabelCount(5, true);
        xAxis.setValueFormatter((value, axis) -> {
            // Period length in ms, with integer division first: at 50 Hz 100000 / 50 = 2000, and
            // 2000 / 100.0 = 20.0 ms; at 60 Hz 100000 / 60 = 1666, giving 16.66 ms. Index 256 maps
            // to one full period.
            float drawHz = 100000 / curHz / 100.0f;
            // 将刻度值对齐到 0/64/128/192/256
            float showValue = value;
            // Ticks falling inside these windows are replaced by a multiple of 64, so at 50 Hz a
            // tick at 63.5 reads 20 * 64 / 256 = 5.00ms; values outside every window, such as 30,
            // keep their own index.
            if (value < 1) {
                showValue = 0;
            } else if (value > 60 && value < 66) {
                showValue = 64;
            } else if (value > 123 && value < 131) {
                showValue = 128;
            } else if (value > 185 && value < 195) {
                showValue = 192;
            } else if (value > 250) {
                showValue = 256;
            }
            Log.e("VALUESHOW", "value=" + value + ", show=" + (value * drawHz / 256));
            return NumberUtils.format((drawHz * showValue / 256), 2, false) + "ms";
        });

        Legend legend = viewBinding.chart1.getLegend();
        legend.setEnabled(false);

        // 是否可以触摸
        viewBinding.chart1.setTouchEnabled(true);
        // 是否可以拖动
        viewBinding.chart1.setDragEnabled(true);
        // 是否可以缩放
        viewBinding.chart1.setScaleEnabled(true);
        // 图表设置可以在X轴和Y轴两个方向进行缩放。如果设为 false ，则X轴和Y轴可以分别缩放。默认值：false
        viewBinding.chart1.setPinchZoom(true);

        vLineData.setLineWidth(2);
        vLineData.setDrawCircles(false);
        vLineData.setColor(0xFF426FA6);
        vLineData.setDrawValues(false);

        aLineData.setLineWidth(2);
        aLineData.setDrawCircles(false);
        aLineData.setColor(0xFF90C875);
        aLineData.setDrawValues(false);

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(vLineData);
        iLineDataSets.add(aLineData);
        LineData data = new LineData(iLineDataSets);
        viewBinding.chart1.setData(data);

        // The legend disabled a few lines above is turned back on here, so it ends up enabled,
        // centred horizontally below the chart.
        Legend l = viewBinding.chart1.getLegend();
        l.setEnabled(true);
        // 设置图例的大小
        l.setFormSize(15);

        // 底部水平居中对齐
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // mv 覆盖自定义导航线的 MarkView
        LineMarkerView mv = new LineMarkerView(mContext, R.layout.markerview_wavechart);
        mv.setChartView(viewBinding.chart1); // 为 markView 设置图表
        viewBinding.chart1.setMarker(mv); // 将图表的 marker 设置为指定的 markerview
    }

    /**
     * Rebuilds both series from parallel sample arrays and rescales the axes. rangId sets the
     * current text precision and the right-axis floor. curHz is stored before the null check, so
     * it changes even when the call then returns without touching the data.
     */
    public void setWaveData(int rangId, int curHz, int[] vdatas, int[] adatas) {
        if (curHz <= 0) {
            this.curHz = 50;
        } else {
            this.curHz = curHz;
        }
        if (vdatas == null || adatas == null) {
            return;
        }
        waveVLineData.clear();
        waveALineData.clear();
        // Only the first min(length) samples are plotted, so both series hold the same count: 256
        // voltage and 250 current samples give 250 points each.
        int acnt = Math.min(vdatas.length, adatas.length);
        for (int i = 0; i < acnt; i++) {
            // Both series attach the same text pair to a point, voltage first and then current.
            // Current precision follows rangId: 2 gives 0 decimals, 1 gives 1, anything else gives
            // 2.
            String valueAShow = NumberUtils.format(adatas[i], 2, false) + "A";
            if (rangId == 2) {
                valueAShow = NumberUtils.format(adatas[i], 0, false) + "A";
            } else if (rangId == 1) {
                valueAShow = NumberUtils.format(adatas[i], 1, false) + "A";
            }
            String valueVShow = NumberUtils.format(vdatas[i], 1, false) + "V";

            waveALineData.add(new Entry(i, adatas[i], new String[]{valueVShow, valueAShow}));
            waveVLineData.add(new Entry(i, vdatas[i], new String[]{valueVShow, valueAShow}));
        }
        vLineData.setValues(waveVLineData);
        aLineData.setValues(waveALineData);

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(vLineData);
        iLineDataSets.add(aLineData);
        LineData data = new LineData(iLineDataSets);
        // The cast applies to the larger magnitude before the integer division, so it is floored
        // to a multiple of 10: a peak of 235.7 gives 235, then 230, and the left axis spans ±330.
        int vr = (int) Math.max(Math.abs(vLineData.getYMax()), Math.abs(vLineData.getYMin())) / 10 * 10;
        // Here the float quotient is truncated and then 10 is added: a peak of 87.3 gives 8.73,
        // then 8, 80 and 90, which leaves a range-0 right axis at ±120; a peak of 1500 under
        // rangId 2 gives ±1510.
        int ar = (int) (Math.max(Math.abs(aLineData.getYMax()), Math.abs(aLineData.getYMin())) / 10) * 10;
        ar = ar + 10;
        viewBinding.chart1.getAxisLeft().setAxisMaximum(vr + 100);
        viewBinding.chart1.getAxisLeft().setAxisMinimum(-vr - 100);
        // Each range has a minimum span: ±1200 for 2, ±2000 for 3 and ±120 otherwise. A larger
        // rounded peak widens the axis to ±ar.
        if (rangId == 2) {
            if (ar < 1200) {
                viewBinding.chart1.getAxisRight().setAxisMaximum(1200);
                viewBinding.chart1.getAxisRight().setAxisMinimum(-1200);
            } else {
                viewBinding.chart1.getAxisRight().setAxisMaximum(ar);
                viewBinding.chart1.getAxisRight().setAxisMinimum(-ar);
            }
        } else if (rangId == 3) {
            if (ar < 2000) {
                viewBinding.chart1.getAxisRight().setAxisMaximum(2000);
                viewBinding.chart1.getAxisRight().setAxisMinimum(-2000);
            } else {
                viewBinding.chart1.getAxisRight().setAxisMaximum(ar);
                viewBinding.chart1.getAxisRight().setAxisMinimum(-ar);
            }

        } else {
            if (ar < 120) {
                viewBinding.chart1.getAxisRight().setAxisMaximum(120);
                viewBinding.chart1.getAxisRight().setAxisMinimum(-120);
            } else {
                viewBinding.chart1.getAxisRight().setAxisMaximum(ar);
                viewBinding.chart1.getAxisRight().setAxisMinimum(-ar);
            }
        }
        // Voltage follows the left axis and current the right, matching the ranges set above.
        vLineData.setAxisDependency(YAxis.AxisDependency.LEFT);
        aLineData.setAxisDependency(YAxis.AxisDependency.RIGHT);
        viewBinding.chart1.clearPointList();
        viewBinding.chart1.setData(data);
        viewBinding.chart1.invalidate();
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
     * The chart calls this on a tap because initView registers this view as its value-selected
     * listener; apart from the chart's own highlighting, nothing further happens here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
