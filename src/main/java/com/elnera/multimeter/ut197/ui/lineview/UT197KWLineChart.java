/*
 * A layout that hosts a line chart of up to four series built from readings of UT197TestDataModel,
 * with one title view per series and optional upper and lower limit lines. In live use,
 * addDataBean grows the chart one reading at a time. setAllValue instead replaces everything with
 * a fixed list of records and marks the view static. setEnable, setAllValue, setLineArray and
 * setVisibility first call clearAllData, which rebuilds the chart, its LineData and all four data
 * sets, so labels and flags must be applied after that rebuild. isLineShowFlag decides which sets
 * freshLineShow attaches, and x-axis labels are times read from the entries of the last attached
 * set.
 */
package com.elnera.multimeter.ut197.ui.lineview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt197kwLinechartBinding;
import com.elnera.multimeter.ut197.UT197KWShowDataBean;
import com.elnera.multimeter.ut197.UT197TestDataModel;
import com.elnera.multimeter.ut197.UT197kwRecordDataBean;
import com.elnera.multimeter.v2.all.ui.LineMarkerView;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every constructor ends in initView, so the binding, the title views and a chart holding an empty
 * LineData exist before any public method runs; the methods below read pointChart and its LineData
 * without null checks.
 */
public class UT197KWLineChart extends ConstraintLayout implements OnChartGestureListener {
    private ViewUt197kwLinechartBinding viewBinding;
    private Context mContext;
    private PointLineChart pointChart;

    /**
     * These defaults stand until a setter is called; only the setters draw a limit line, so the
     * chart starts with none.
     */
    private float upperLimitValue=Float.MAX_VALUE;// 上限制
    private float lowerLimitValue = Float.MIN_VALUE;// 下限制
    private LimitLine upperLimitLine,lowerLimitLine;

    /**
     * Kept in the same index order as lineDataSets and isLineShowFlag; freshLineShow sets each
     * view's visibility from its series flag.
     */
    private TextView[] flagTitleText;

    /**
     * These field-initialized sets and labels are replaced by initData during construction and on
     * every clearAllData, so a data set reference taken before a clear points to an object no
     * longer in the chart.
     */
    private LineDataSet pLineData=new LineDataSet(null,"P");
    private LineDataSet pfLineData=new LineDataSet(null,"PF");
    private LineDataSet acvLineData=new LineDataSet(null,"ACV");
    private LineDataSet acaLineData=new LineDataSet(null,"ACA");
    private LineDataSet[] lineDataSets=new LineDataSet[]{pLineData,pfLineData,acvLineData,acaLineData};

    /**
     * Survives clearAllData; index i governs lineDataSets[i] and flagTitleText[i], and is written
     * by setEnable, setLineArray and setAllValue.
     */
    private boolean[] isLineShowFlag=new boolean[]{true,true,true,true};
    /**
     * Set by setAllValue and not reset by any method here; while true, setVisibility no longer
     * wipes the chart.
     */
    private boolean isStatic;

    /**
     * Last reading passed to addDataBean; initData uses it to label rebuilt data sets, and
     * initLineView does not update it.
     */
    private UT197TestDataModel curDevice;

    /**
     * Number of addDataBean calls since the last clearAllData; it fixes the newest point's x
     * position and drives the x-axis granularity.
     */
    private long pointCount;

    public UT197KWLineChart(Context context) {
        super(context);
        initView(context);
    }

    public UT197KWLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT197KWLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so bus events reach the view only while it is
        // attached and the bus drops it once detached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, where view and chart calls must happen; code 32 clears any
     * highlighted value and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getCode() == 32) {
            pointChart.highlightValue(null);
        }
    }

    private void initChart(){
        // A new chart instance on each call; removeAllViews drops the previous one with its data,
        // highlight, granularity and limit lines, so limit lines must be set again after a clear.
        pointChart = new PointLineChart(mContext);
        viewBinding.chart1Frame.removeAllViews();
        // Both -1 values are MATCH_PARENT, so the chart fills chart1Frame.
        viewBinding.chart1Frame.addView(pointChart, new FrameLayout.LayoutParams(-1, -1));
        pointChart.setDrawGridBackground(false);
        pointChart.getDescription().setEnabled(false);
        pointChart.setDrawBorders(false);
        pointChart.getAxisRight().setEnabled(false);
        pointChart.getAxisLeft().setDrawAxisLine(true);
        pointChart.getAxisLeft().setDrawGridLines(true);
        pointChart.getAxisLeft().setGridColor(0xffffe7e8);
        pointChart.getXAxis().setDrawAxisLine(false);
        pointChart.getXAxis().setDrawGridLines(false);
        pointChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forces exactly five evenly spaced x labels, whose positions are often not whole numbers;
        // the formatter truncates them to an entry index.
        pointChart.getXAxis().setLabelCount(5,true);
        pointChart.setExtraRightOffset(20.0f);
        // Maps an x value to an entry index in the chart's last data set; for example, 3.8 becomes
        // index 3. A HashMap payload gives the first non-null record time, formatted HH:mm:ss. An
        // ArrayList payload, as stored by addDataBean, gives its first bean's time string, or the
        // current time if that string is null. Any other payload, a negative position or an empty
        // LineData gives an empty label.
        pointChart.getXAxis().setValueFormatter((value, axis) -> {
            int pos = (int) value;
            LineData lineData=pointChart.getLineData();
            if(lineData.getDataSetCount()>0) {
                LineDataSet referenceDataSet = (LineDataSet) lineData.getDataSetByIndex(lineData.getDataSetCount() - 1);
                if (pos >= 0 && pos < referenceDataSet.getEntryCount()) {
                    Entry entry = referenceDataSet.getEntryForIndex(pos);
                    if (entry != null && entry.getData() != null) {
                        if (entry.getData() instanceof HashMap) {
                            for (String flag : ((HashMap<String, UT197kwRecordDataBean>) entry.getData()).keySet()) {
                                Date date = ((HashMap<String, UT197kwRecordDataBean>) entry.getData()).get(flag).getTime();
                                if (date != null) {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                                    return simpleDateFormat.format(date);
                                }
                            }
                        } else if (entry.getData() instanceof ArrayList) {
                            UT197KWShowDataBean date = ((ArrayList<UT197KWShowDataBean>) entry.getData()).get(0);
                            if (date != null && date.getTimeString() != null) {
                                return date.getTimeString();
                            }
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            return simpleDateFormat.format(new Date());
                        }
                    }
                } else if (pos >= referenceDataSet.getEntryCount()) {
                    Date date = new Date();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    return simpleDateFormat.format(date);
                }
            }
            return "";
        });
        pointChart.setTouchEnabled(true);
        pointChart.setDragEnabled(true);
        pointChart.setScaleEnabled(true);
        pointChart.setPinchZoom(true);
        // The legend is off; the title views, kept in step by freshLineShow, name the series
        // instead.
        pointChart.getLegend().setEnabled(false);

        // Must run after pointChart exists, because it gives the chart the empty LineData that
        // freshLineShow and addDataBean read.
        initData();

        // markerView
        LineMarkerView linemarkerView = new LineMarkerView(mContext, R.layout.markerview_linechart);
        linemarkerView.setChartView(pointChart); // For bounds control
        pointChart.setMarker(linemarkerView);
    }

    private void initView(Context context) {
        mContext = context;
        // With attachToRoot true the layout is inflated straight into this ConstraintLayout, so
        // the binding's views are children of this view.
        viewBinding=ViewUt197kwLinechartBinding.inflate(LayoutInflater.from(context),this,true);
        flagTitleText=new TextView[]{viewBinding.flag1NameTextview,viewBinding.flag2NameTextview,viewBinding.flag3NameTextview,viewBinding.flag4NameTextview};

        initChart();
    }

    public void hideAllHightLight(){
        if(pointChart!=null){
            pointChart.highlightValue(null);
        }
    }

    /**
     * Resets the point counter and rebuilds the chart and data sets but keeps isLineShowFlag; the
     * new LineData holds no sets until freshLineShow or setAllValue attaches them.
     */
    public void clearAllData(){
        pointCount=0;
        initChart();
    }

    /**
     * Example: a list of [true, false] yields flags [true, false, false, false], and values beyond
     * the fourth are ignored; the enabled indices then get empty sets attached.
     */
    public void setEnable(ArrayList<Boolean> pointIsEnableList){
        clearAllData();
        int count=Math.min(pointIsEnableList.size(),isLineShowFlag.length);
        for (int i = 0; i < count; i++) {
            isLineShowFlag[i]=pointIsEnableList.get(i);
        }
        if(count< isLineShowFlag.length){
            for (int i = count; i < isLineShowFlag.length; i++) {
                isLineShowFlag[i]=false;
            }
        }
        freshLineShow();
    }

    /**
     * Each record becomes one point at x = its index in all four series, with the record itself as
     * the entry data. Series labels and title views come from the first record's four units, and
     * all four flags are set true. A null or empty list leaves the chart cleared and empty.
     */
    public void setAllValue(ArrayList<RecordTestDataBean> recordTestDataBeans){
        isStatic=true;
        clearAllData();
        if(recordTestDataBeans!=null&&recordTestDataBeans.size()>0){
            RecordTestDataBean firstRecordValue=recordTestDataBeans.get(0);
            ArrayList<ArrayList<Entry>> arrayLists=new ArrayList<>();

            lineDataSets[0].setLabel(firstRecordValue.getUnit());
            isLineShowFlag[0]=true;
            flagTitleText[0].setText(firstRecordValue.getUnit());
            flagTitleText[0].setVisibility(View.VISIBLE);
            arrayLists.add(new ArrayList<>());

            lineDataSets[1].setLabel(firstRecordValue.getAux1_unit());
            isLineShowFlag[1]=true;
            flagTitleText[1].setText(firstRecordValue.getAux1_unit());
            flagTitleText[1].setVisibility(View.VISIBLE);
            arrayLists.add(new ArrayList<>());

            lineDataSets[2].setLabel(firstRecordValue.getAux2_unit());
            isLineShowFlag[2]=true;
            flagTitleText[2].setText(firstRecordValue.getAux2_unit());
            flagTitleText[2].setVisibility(View.VISIBLE);
            arrayLists.add(new ArrayList<>());

            lineDataSets[3].setLabel(firstRecordValue.getAux3_unit());
            isLineShowFlag[3]=true;
            flagTitleText[3].setText(firstRecordValue.getAux3_unit());
            flagTitleText[3].setVisibility(View.VISIBLE);
            arrayLists.add(new ArrayList<>());

            for (int i = 0; i < recordTestDataBeans.size(); i++) {
                float pValue=0;
                float pfValue=0;
                float acvValue=0;
                float acaValue=0;
                // values parsed before a failure are kept, the rest stay 0
                try {
                    pValue=Float.parseFloat(recordTestDataBeans.get(i).getValue());
                    pfValue=Float.parseFloat(recordTestDataBeans.get(i).getAux1_value());
                    acvValue=Float.parseFloat(recordTestDataBeans.get(i).getAux2_value());
                    acaValue=Float.parseFloat(recordTestDataBeans.get(i).getAux3_value());
                } catch (Exception exception) {
                }
                Entry pEntry=new Entry(i,pValue,recordTestDataBeans.get(i));
                arrayLists.get(0).add(pEntry);

                Entry pfEntry=new Entry(i,pfValue,recordTestDataBeans.get(i));
                arrayLists.get(1).add(pfEntry);

                Entry acvEntry=new Entry(i,acvValue,recordTestDataBeans.get(i));
                arrayLists.get(2).add(acvEntry);

                Entry acaEntry=new Entry(i,acaValue,recordTestDataBeans.get(i));
                arrayLists.get(3).add(acaEntry);
            }

            // Sets are attached directly in index order 0 to 3, bypassing freshLineShow, so
            // lineDataSets[3] is the set the axis formatter reads.
            ArrayList<ILineDataSet> lineDataSets1=new ArrayList<>();
            int j=0;
            for (int i = 0; i < 4; i++) {
                lineDataSets[j].setValues(arrayLists.get(j));
                lineDataSets1.add(lineDataSets[j]);
                j++;
            }
            LineData lineData=new LineData(lineDataSets1);
            pointChart.setData(lineData);
            pointChart.invalidate();
        }
    }

    /**
     * Labels and flags the series from one reading without plotting it; setLineArray uses only
     * each bean's title and isSelect.
     */
    public void initLineView(UT197TestDataModel curDevice){
        setLineArray(getShowDataBeanArrayList(curDevice));
    }

    /**
     * Labels are applied after clearAllData because the clear replaces the lineDataSets array, and
     * labels set earlier would land on discarded sets. Example: two beans label and flag series 0
     * and 1 and hide series 2 and 3. A null list keeps the previous flags.
     */
    public void setLineArray(ArrayList<UT197KWShowDataBean> showDataBeanList){
        clearAllData();
        if(showDataBeanList!=null) {
            int count=Math.min(showDataBeanList.size(),isLineShowFlag.length);
            for (int i = 0; i < count; i++) {
                lineDataSets[i].setLabel(showDataBeanList.get(i).getTitle());
                isLineShowFlag[i]=showDataBeanList.get(i).isSelect();
                flagTitleText[i].setText(showDataBeanList.get(i).getTitle());
            }

            if(count< isLineShowFlag.length){
                for (int i = showDataBeanList.size(); i < isLineShowFlag.length; i++) {
                    isLineShowFlag[i]=false;
                }
            }
        }

        freshLineShow();
    }

    /**
     * Adds each flagged set not yet present and removes each unflagged one. addDataSet appends, so
     * after a clear the sets sit in index order and the highest flagged index becomes the
     * formatter's reference set.
     */
    public void freshLineShow(){
        for (int i = 0; i < isLineShowFlag.length; i++) {
            LineData beforeLineData=pointChart.getLineData();
            if(isLineShowFlag[i]&&(!beforeLineData.contains(lineDataSets[i]))){
                beforeLineData.addDataSet(lineDataSets[i]);
            }else if(!isLineShowFlag[i]){
                beforeLineData.removeDataSet(lineDataSets[i]);
            }
            flagTitleText[i].setVisibility(isLineShowFlag[i]?View.VISIBLE:View.GONE);
        }
        pointChart.invalidate();
    }

    /**
     * Builds exactly four beans in fixed order, so bean i feeds lineDataSets[i]; title and unit
     * are both the unit string, which addDataBean uses to find the matching data set by label.
     */
    private  ArrayList<UT197KWShowDataBean> getShowDataBeanArrayList(UT197TestDataModel curDevice){
        ArrayList<UT197KWShowDataBean> showDataBeanList=new ArrayList<>();
        UT197KWShowDataBean p=new UT197KWShowDataBean();
        p.setTitle(curDevice.getKwUnitString());
        p.setUnit(curDevice.getKwUnitString());
        p.setValue(curDevice.getKWFloat());
        showDataBeanList.add(p);
        UT197KWShowDataBean kvar=new UT197KWShowDataBean();
        kvar.setTitle(curDevice.getKvarUnitString());
        kvar.setUnit(curDevice.getKvarUnitString());
        kvar.setValue(curDevice.getKvarFloat());
        showDataBeanList.add(kvar);
        UT197KWShowDataBean kva=new UT197KWShowDataBean();
        kva.setTitle(curDevice.getKvaUnitString());
        kva.setUnit(curDevice.getKvaUnitString());
        kva.setValue(curDevice.getKvaFloat());
        showDataBeanList.add(kva);
        UT197KWShowDataBean pf=new UT197KWShowDataBean();
        pf.setTitle(curDevice.getPfUnitString());
        pf.setUnit(curDevice.getPfUnitString());
        pf.setValue(curDevice.getPFFloat());
        showDataBeanList.add(pf);

        return showDataBeanList;
    }

    /**
     * Each call adds one reading at x = pointCount - 1, so the first after a clear sits at x = 0,
     * the position the axis formatter reads, as in setAllValue.
     */
    public void addDataBean(UT197TestDataModel curDevice) {
        this.curDevice=curDevice;
        pointCount++;
        ArrayList<UT197KWShowDataBean> showDataBeanList=getShowDataBeanArrayList(curDevice);
        int labelCount=pointChart.getLineData().getDataSetCount();
        int count=Math.min(showDataBeanList.size(),labelCount);
        for (int i = 0; i < showDataBeanList.size(); i++) {
            // The lookup is by label, ignoring case, so a value lands only in an attached set
            // whose label equals its unit string; hidden sets get no point from this reading.
            ILineDataSet lineDataSet = pointChart.getLineData().getDataSetByLabel(showDataBeanList.get(i).getTitle(),true);
            if(lineDataSet!=null){
                // A shallow copy per series that holds the same four bean objects, so every entry
                // of this reading carries all four beans, each stamped with the reading's record
                // date.
                ArrayList<UT197KWShowDataBean> thisPointShowDataBeanList=new ArrayList<>(showDataBeanList);
                for (UT197KWShowDataBean bean : thisPointShowDataBeanList) { bean.setTimeObject(curDevice.getRecordDate()); }
                Entry entry=new Entry(pointCount - 1, (float) showDataBeanList.get(i).getValue(),(Object) thisPointShowDataBeanList);
                int indexOfDataSet=pointChart.getLineData().getIndexOfDataSet(lineDataSet);
                pointChart.getLineData().addEntry(entry,indexOfDataSet);
            }
        }
        // Example: after 12 readings the step is 2.0, so x labels stay at least two points apart;
        // up to 6 readings the step is at most 1 and granularity is left unchanged. It only grows
        // until the next clear rebuilds the chart.
        float step=(float) (pointCount/6.0f);
        if(step>1){
            pointChart.getXAxis().setGranularity(step);
        }

        Log.e("pointAdd","clear AllPointList");
        pointChart.clearPointList();
        // notifyDataSetChanged makes the chart recompute its axis ranges for the new entries
        // before invalidate redraws it.
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();
    }

    public float getUpperLimitValue() {
        return upperLimitValue;
    }

    /**
     * Removing the previous line first keeps one upper line per chart. The line is added to the
     * current chart only, so a later clearAllData drops it while the stored value remains.
     */
    public void setUpperLimitValue(float upperLimitValue) {
        this.upperLimitValue = upperLimitValue;
        if(upperLimitLine!=null) {
            pointChart.getAxisLeft().removeLimitLine(upperLimitLine);
        }
        upperLimitLine=new LimitLine(upperLimitValue,"OL");
        upperLimitLine.setLineWidth(2f);
        upperLimitLine.enableDashedLine(10f,5f,0f);
        upperLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upperLimitLine.setTextSize(12f);
        pointChart.getAxisLeft().addLimitLine(upperLimitLine);
    }

    public float getLowerLimitValue() {
        return lowerLimitValue;
    }

    /**
     * Mirrors setUpperLimitValue, with the label below the line at the right edge.
     */
    public void setLowerLimitValue(float lowerLimitValue) {
        this.lowerLimitValue = lowerLimitValue;
        if(lowerLimitLine!=null) {
            pointChart.getAxisLeft().removeLimitLine(lowerLimitLine);
        }
        lowerLimitLine=new LimitLine(lowerLimitValue,"-OL");
        lowerLimitLine.setLineWidth(2f);
        lowerLimitLine.enableDashedLine(10f,5f,0f);
        lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowerLimitLine.setTextSize(12f);
        pointChart.getAxisLeft().addLimitLine(lowerLimitLine);
    }

    /**
     * Builds four new data sets labelled with curDevice's titles, or with empty labels if
     * addDataBean has never been called. Each gets a fixed colour, line width 2, no circles and no
     * value text.
     */
    private void initData(){
        String pValue="";
        String pfValue="";
        String acvValue="";
        String acaValue="";
        if(curDevice!=null){
            ArrayList<UT197KWShowDataBean> showDataBeanArrayList=getShowDataBeanArrayList(curDevice);
            if(showDataBeanArrayList!=null){
                pValue=showDataBeanArrayList.size()>=1?showDataBeanArrayList.get(0).getTitle():"";
                pfValue=showDataBeanArrayList.size()>=2?showDataBeanArrayList.get(1).getTitle():"";
                acvValue=showDataBeanArrayList.size()>=3?showDataBeanArrayList.get(2).getTitle():"";
                acaValue=showDataBeanArrayList.size()>=4?showDataBeanArrayList.get(3).getTitle():"";
                if(showDataBeanArrayList.size()>=5){
                    showDataBeanArrayList.get(4).getTitle();
                }
            }
        }

        // New instances on each call, so no entries from the previous chart carry over.
        pLineData=new LineDataSet(null,pValue);
        pfLineData=new LineDataSet(null,pfValue);
        acvLineData=new LineDataSet(null,acvValue);
        acaLineData=new LineDataSet(null,acaValue);

        lineDataSets=new LineDataSet[]{pLineData,pfLineData,acvLineData,acaLineData};
        pLineData.setLineWidth(2.0f);
        pLineData.setDrawCircles(false);
        pLineData.setColor(0xff426fa6);
        pLineData.setDrawValues(false);

        pfLineData.setLineWidth(2.0f);
        pfLineData.setColor(0xffa9433f);
        pfLineData.setDrawValues(false);
        pfLineData.setDrawCircles(false);

        acvLineData.setLineWidth(2.0f);
        acvLineData.setColor(0xff85a348);
        acvLineData.setDrawValues(false);
        acvLineData.setDrawCircles(false);

        acaLineData.setLineWidth(2.0f);
        acaLineData.setColor(0xff6d548d);
        acaLineData.setDrawValues(false);
        acaLineData.setDrawCircles(false);

        // set data
        pointChart.setData(new LineData());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(!isStatic&&visibility==VISIBLE){
            clearAllData();
            freshLineShow();
        }
    }


    /**
     * This and the following gesture callbacks have empty bodies, so chart gestures trigger no
     * extra behaviour in this view.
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
