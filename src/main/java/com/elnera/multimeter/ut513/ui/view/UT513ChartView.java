/*
 * Line chart for resistance readings plotted against time, with one red filled data set whose x
 * values are milliseconds after startTime, labeled as HH:mm:ss. setAllValue loads stored records
 * in one pass, converting each value to the largest unit present, while addValue appends live
 * readings one by one, rescales existing points when the unit index rises and recomputes the left
 * axis range. Touch, drag and zoom are off, so the chart changes only through these two methods.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NumberUtils;
import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.ut117c.ui.view.UTYAxisRenderer;
import com.elnera.multimeter.ut513.UT513CTestDataModel;
import com.elnera.multimeter.utils.LogToFile;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能描述：UT513专用折线图
 */
public class UT513ChartView extends PointLineChart {

    private Context mContext;
    private float maxValue, minValue;
    private LimitLine ol1, ol2;
    /**
     * Epoch milliseconds that x value 0 stands for; set to creation time here and replaced by the
     * first record's time in setAllValue.
     */
    private long startTime;

    /**
     * Count of live readings addValue still has to drop; starting at 1 discards the first one.
     */
    private int firstValue = 1;

    /**
     * Unit index the current live points are expressed in; it is set from the first plotted
     * reading and after that only rises.
     */
    private int lastUnitIndex;

    private int maxUnitIndex;

    public UT513ChartView(Context context) {
        super(context);
        initView(context);
    }

    public UT513ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT513ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

    }

    private void initView(Context context) {

        LogToFile.e("UT117ChartView", "初始化：" + maxValue + ", " + minValue);

        this.mContext = context;
        startTime = System.currentTimeMillis();

        mAxisRendererLeft = new UTYAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);

        setDrawGridBackground(false);
        getDescription().setEnabled(false);
        setDrawBorders(false);
        getAxisRight().setEnabled(false);
        getAxisLeft().setDrawAxisLine(true);
        getAxisLeft().setDrawGridLines(true);
        getAxisLeft().setGridColor(0xFFFFE7E8);

        getXAxis().setDrawAxisLine(true);
        getXAxis().setDrawGridLines(false);
        getXAxis().setGranularity(1000);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setLabelCount(8, false);
        getXAxis().setLabelRotationAngle(-60f);
        setExtraRightOffset(20f);

        setExtraTopOffset(0f);

        getAxisLeft().setValueFormatter((value, axis) -> {
            return NumberUtils.format(value, 2, false);
        });


        getXAxis().setValueFormatter((value, axis) -> {
            // Adds the x offset to startTime, so x 65000 is labeled 65 seconds after startTime.
            long addTime = (long) startTime + (int) value;
            Date date = new Date();
            date.setTime(addTime);
            SimpleDateFormat myFmt2 = new SimpleDateFormat("HH:mm:ss");
            return myFmt2.format(date);
        });

        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);

        LineDataSet set1 = new LineDataSet(null, "v");
        set1.setLineWidth(2f);
        set1.setDrawCircles(false);
        set1.setColor(0xFFD20016);
        set1.setDrawValues(false);
        set1.setDrawFilled(true);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.filldrawable_red_white));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        setData(data);
        getLegend().setEnabled(false);

        getAxisLeft().setGranularity(0.01f);
        getAxisLeft().setGranularityEnabled(true);

    }

    //全量绑定记录数据，统一换算到最大的电阻单位
    public void setAllValue(ArrayList<RecordTestDataBean> deviceTestDatas) {

        if (deviceTestDatas == null || deviceTestDatas.size() <= 0) {
            return;
        }

        ILineDataSet set = getLineData().getDataSetByIndex(0);
        startTime = deviceTestDatas.get(0).getAddDateTime().getTime();

        // Largest unit found: 0 when no GΩ or TΩ appears, 1 when a GΩ appears, 2 when a TΩ
        // appears; the < checks stop a later GΩ from lowering a TΩ result.
        int maxUnitIndex = 0;
        for (int i = 0; i < deviceTestDatas.size(); i++) {
            String unit = deviceTestDatas.get(i).getUnit();
            if (unit.contains("GΩ") && maxUnitIndex < 1) {
                maxUnitIndex = 1;
            } else if (unit.contains("TΩ") && maxUnitIndex < 2) {
                maxUnitIndex = 2;
            }
        }

        for (int i = 0; i < deviceTestDatas.size(); i++) {
            String displayValue = deviceTestDatas.get(i).getValue();
            // Readings containing OL or LO keep the record's OL value; other text is parsed after
            // stripping >, OL and LO, and text that still fails to parse plots as 0.
            float value = deviceTestDatas.get(i).getOlValue(); //默认值取OVLD的最大值
            try {
                if (!(displayValue.contains("OL") || displayValue.contains("LO"))) {
                    value = Float.parseFloat(displayValue.replace(">", "").replace("OL", "").replace("LO", ""));
                }
            } catch (Exception ex) {
                value = 0f;
            }

            String unit = deviceTestDatas.get(i).getUnit();

            // Divides by 1000 per step between the record's unit and the largest one, e.g. with a
            // TΩ present 5000 MΩ becomes 0.005 and 3 GΩ becomes 0.003.
            if (unit.contains("MΩ") && maxUnitIndex != 0) {
                value = (float) (value * Math.pow(1000d, -maxUnitIndex));
            } else if (unit.contains("GΩ") && maxUnitIndex != 1) {
                value = (float) (value * Math.pow(1000d, 1 - maxUnitIndex));
            } else if (unit.contains("TΩ") && maxUnitIndex != 2) {
                value = (float) (value * Math.pow(1000d, 2 - maxUnitIndex));
            }

            // Offset in milliseconds from the first record; the first point on an empty set is
            // pinned to 0.
            int time = (int) (deviceTestDatas.get(i).getAddDateTime().getTime() - startTime);
            if (set.getEntryCount() < 1) {
                time = 0;
            }

            if (!Float.isNaN(value)) {
                Entry entry = new Entry(time, value, deviceTestDatas.get(i).getAddDateTime());
                getLineData().addEntry(entry, 0);
            }
        }
        notifyDataSetChanged();
        invalidate();
    }

    //UT513的单位会动态变更，单位增大时已有数据按1000的幂次缩小
    public void addValue(UT513CTestDataModel testDataModel) {

        //第一条数据忽略
        if (this.firstValue > 0) {
            this.firstValue--;
            return;
        }

        ILineDataSet set = getLineData().getDataSetByIndex(0);
        int time = (int) (testDataModel.getRecordDate().getTime() - startTime);
        int count = set.getEntryCount();
        int unitIndex = testDataModel.getShowUnitIndex();
        if (count < 1) {
            lastUnitIndex = unitIndex;
            time = 0;
        }

        int shiftCount = 0;      //单位增加，每次需要shif一位有效数据
        // Zero readings never raise the baseline, so a 0 reported in a larger unit does not
        // rescale earlier points; NaN readings still can, though they add no point.
        if (Float.isNaN(testDataModel.getShowValueFloat()) || testDataModel.getShowValueFloat() != 0f) {
            if (unitIndex > lastUnitIndex) {
                shiftCount = unitIndex - lastUnitIndex;   //增加单位时的Y值位移
                lastUnitIndex = unitIndex;
            }
        }


        if (shiftCount != 0) {
            //先移动数据
            List<Entry> entryList = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                Entry entryItem = set.getEntryForIndex(index);
                // Existing y values are divided by 1000 per unit step, e.g. 850 with a rise of one
                // step becomes 0.85.
                entryItem.setY((float) (entryItem.getY() / Math.pow(1000f, shiftCount)));
                entryList.add(entryItem);
            }

            //重新加载值
            set.clear();
            for (int index = 0; index < entryList.size(); index++) {
                Entry entryItem = entryList.get(index);
                getLineData().addEntry(entryItem, 0);
            }
        }
        if (!Float.isNaN(testDataModel.getShowValueFloat())) {
            // After any rise lastUnitIndex equals unitIndex and the factor is 1; a reading in a
            // smaller unit is divided down, e.g. 500 at one index below the baseline plots as 0.5.
            Entry entry = new Entry(time, (float) (testDataModel.getShowValueFloat() * Math.pow(1000f, unitIndex - lastUnitIndex)), testDataModel.getRecordDate());
            getLineData().addEntry(entry, 0);
        }

        //更新控件
        if (set.getYMax() - set.getYMin() < 1f) {
            getAxisLeft().setAxisMaximum(set.getYMax() + 1f);
            getAxisLeft().setAxisMinimum(set.getYMin() - 1f);
        } else {

            // Otherwise the margin is the span divided by the label count times 1.1, replaced by
            // the gap between the first two current labels when there are more than two labels and
            // both parse.
            float avg = (set.getYMax() - set.getYMin()) / getAxisLeft().getLabelCount() * 1.1f;
            if (getAxisLeft().getLabelCount() > 2) {
                try {
                    avg = Math.abs(Float.parseFloat(getAxisLeft().getFormattedLabel(1)) -
                            Float.parseFloat(getAxisLeft().getFormattedLabel(0)));
                } catch (Exception exp) {
                    //Ignore
                }
            }

            float maxValue = set.getYMax() + avg;
            // If every point is above 0 the axis starts at 0; otherwise it extends one margin
            // below the minimum.
            float minValue = !(set.getYMin() > 0) ? (set.getYMin() - avg) : 0f;

            getAxisLeft().setAxisMaximum(maxValue);
            getAxisLeft().setAxisMinimum(minValue);
        }
        notifyDataSetChanged();
        invalidate();
    }
}
