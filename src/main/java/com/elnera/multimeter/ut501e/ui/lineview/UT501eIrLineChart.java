/*
 * Shows a live or recorded insulation-test session as two line series, voltage and resistance,
 * plotted against sample index, with HH:mm:ss labels on the x axis. Construction inflates the
 * layout, puts a new PointLineChart into chart1Frame and creates a "V" set and an "Ω" set. Data
 * arrives either all at once through setAllValue, which picks one common resistance unit for the
 * whole list, or one reading at a time through addDataBean, which tracks the largest unit seen and
 * rescales earlier points when it grows. Optional dashed upper and lower limit lines sit on the
 * left axis. While attached to a window the view listens on the default EventBus and clears the
 * chart highlight when message code 32 arrives.
 */
package com.elnera.multimeter.ut501e.ui.lineview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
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
import com.elnera.multimeter.databinding.ViewUt505IrLinechartBinding;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;
import com.elnera.multimeter.v2.all.ui.LineMarkerView;
import com.elnera.multimeter.view.chart.PointLineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UT501eIrLineChart extends ConstraintLayout implements OnChartGestureListener {
    private ViewUt505IrLinechartBinding viewBinding;
    private PointLineChart pointChart;
    /**
     * Replaced in initData by a set labelled "V" (and "Ω" for ohmLineData); setAllValue and
     * addDataBean find the sets by label through local variables of the same names.
     */
    private  LineDataSet vLineData = new LineDataSet(null,  "v");
    private  LineDataSet ohmLineData = new LineDataSet(null,  "ohm");
    /**
     * Kept only for the getter; setting it moves the limit line but never clips plotted data.
     */
    private float upperLimitValue=Float.MAX_VALUE;
    private float lowerLimitValue = Float.MIN_VALUE;
    private Context mContext;

    private  LimitLine upperLimitLine;
    private  LimitLine lowerLimitLine;
    private boolean[] isLineShowFlag =new boolean[]{false,false,false,false,false};
    private TextView[] flagTitleText;
    private UT501EDataModel curDevice;
    private boolean isStatic;
    /**
     * Counts addDataBean calls and is never reset here; it drives the x-axis granularity.
     */
    private long pointCount;
    private long startTime;
    /**
     * Unit index that the live Ω series is currently expressed in; it only grows, except that it
     * is re-based on the current reading whenever the Ω set is empty.
     */
    private int lastUnitIndex;

    /**
     * Every constructor calls initView, so the binding and chart exist before any public method
     * can run.
     */
    public UT501eIrLineChart(Context context) {
        super(context);
        initView(context);
    }

    public UT501eIrLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public UT501eIrLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Registration follows window attachment, so bus events reach this view only while it is on
     * screen, and each attach is matched by the unregister in onDetachedFromWindow.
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

    /**
     * Delivered on the main thread because it touches the chart; passing null to highlightValue
     * removes the current highlight and its marker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage message){
        if (message.getCode()== 32){
            pointChart.highlightValue(null);
        }
    }

    /**
     * removeAllViews guarantees the frame holds exactly one chart, the new one, which fills it.
     */
    private void initChart() {
        pointChart=new PointLineChart(mContext);
        viewBinding.chart1Frame.removeAllViews();
        viewBinding. chart1Frame.addView(pointChart,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        pointChart.setDrawGridBackground(false);
        pointChart.getDescription().setEnabled(false);
        pointChart.setDrawBorders(false);


        YAxis axisRight=pointChart.getAxisRight();
        axisRight.setEnabled(false);
        YAxis axisLeft=pointChart.getAxisLeft();
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(0xFFFFE7E8);

        XAxis xAxis=pointChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The true flag forces exactly five labels spread evenly over the visible range instead of
        // rounded steps.
        xAxis.setLabelCount(5,true);
        pointChart.setExtraRightOffset(20);
        // The axis value is truncated to an index into the last data set, which is the Ω set, and
        // that entry's Date payload is printed. For example, 3.7 becomes index 3, the fourth Ω
        // entry. Negative indexes or entries without a Date give an empty label.
        pointChart.getXAxis().setValueFormatter((value, axis) -> {
            int index = (int) value;
            LineData lineData = pointChart.getLineData();
            if (lineData.getDataSetCount() > 0) {
                LineDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(lineData.getDataSetCount()-1);
                if (index >= 0 && index < dataSet.getEntryCount()) {
                    Entry entry = dataSet.getEntryForIndex(index);
                    if (entry != null) {
                        if (entry.getData() != null && entry.getData() instanceof Date) {
                            Date date = (Date) entry.getData();

                            if(date !=null){
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                return sdf.format(date);
                            }
                        }
                    }
                }else if(index >= dataSet.getEntryCount()){
                    Date date =new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    return sdf.format(date);
                }
            }
            return "";
        });

        pointChart.setTouchEnabled(true);
        pointChart.setDragEnabled(true);
        pointChart.setScaleEnabled(true);
        pointChart.setPinchZoom(true);
        Legend legend =pointChart.getLegend();
        legend.setEnabled(false);
        // Must run after the chart exists, because it calls setData on it.
        initData();

        LineMarkerView markerView= new LineMarkerView(mContext,R.layout.markerview_linechart);
        markerView.setChartView(pointChart);
        pointChart.setMarker(markerView);
    }

    /**
     * Inflation attaches the layout to this view and has to come before initChart, which needs
     * chart1Frame.
     */
    private void initView(Context context){
        mContext=context;
        viewBinding= ViewUt505IrLinechartBinding.inflate(LayoutInflater.from(context),this,true);
        flagTitleText=new TextView[]{viewBinding.flag1NameTextview,viewBinding.flag2NameTextview};
        startTime= System.currentTimeMillis();
        initChart();
    }

    public void hideAllHightLight() {
        if(pointChart!=null){
            pointChart.highlightValue(null);
        }
    }

    /**
     * Appends a whole recorded list to the existing sets without clearing them. The first record's
     * flag string is converted to bytes and its first byte decides the second title: 2 shows PI or
     * DAR from dar_pi_status, anything else, including a failed conversion (-1), shows Ω.
     */
    public void setAllValue(ArrayList<RecordTestDataBean> mUt505DmmDataList) {
        if(mUt505DmmDataList!=null&&mUt505DmmDataList.size()>0){
            byte flag = -1;
            try {
                flag = ByteUtils.stringToBytes(mUt505DmmDataList.get(0).getFlag())[0];
            }catch (Exception e){
                flag = -1;
            }
            if(flag == (byte)2){
                if(mUt505DmmDataList.get(0).getDar_pi_status().equals("2")){
                    viewBinding.flag2NameTextview.setText("PI");
                }else{
                    viewBinding.flag2NameTextview.setText("DAR");
                }
            }else{
                viewBinding.flag2NameTextview.setText("Ω");
            }
            // Lookup ignores case; if either set is missing nothing is plotted, though the title
            // has already been changed.
            ILineDataSet vLineData = pointChart.getLineData().getDataSetByLabel("V", true);
            ILineDataSet ohmLineData = pointChart.getLineData().getDataSetByLabel("Ω", true);
            if(vLineData==null||ohmLineData==null){
                return;
            }
            startTime = mUt505DmmDataList.get(0).getAddDateTime().getTime();
            // Chooses the largest unit in the list as the common unit: 0 is the base, and for flag
            // 5 any KΩ raises it to 1; otherwise MΩ gives 1 and GΩ gives 2. For units MΩ, GΩ, MΩ
            // the value goes 1, 2 and stays 2, since the checks never lower it.
            int unit = 0;
            if(flag == (byte)5 ){
                for (int i = 0; i < mUt505DmmDataList.size(); i++) {
                    String unit_show = mUt505DmmDataList.get(i).getUnit();
                    if(unit_show.contains("KΩ") && unit < 1){
                        unit = 1;
                    }
                }
            }else{
                for (int i = 0; i < mUt505DmmDataList.size(); i++) {
                    String unit_show = mUt505DmmDataList.get(i).getUnit();
                    if(unit_show.contains("MΩ") && unit < 1){
                        unit = 1;
                    }else{
                        if(unit_show.contains("GΩ") && unit < 2){
                            unit = 2;
                        }
                    }
                }
            }

            // Each record is plotted at x equal to its list position.
            for (int i = 0; i < mUt505DmmDataList.size(); i++) {

                // Range markers are stripped before parsing. A voltage text that still fails to
                // parse is plotted as 0.
                float vFloat;
                try {
                    vFloat = Float.parseFloat(mUt505DmmDataList.get(i).getVoutValue().replace(">","").replace("OL","").replace("LO",""));
                }catch (NumberFormatException e){
                    vFloat = 0;
                }
                float ohmFloat;
                String strValue = mUt505DmmDataList.get(i).getValue();
                try {
                    // Over-range texts are not parsed; the record's separately stored OL value is
                    // plotted instead.
                    if(strValue.contains("OL") || strValue.contains("LO")){
                        ohmFloat = mUt505DmmDataList.get(i).getOlValue();
                    }else{
                        ohmFloat = Float.parseFloat(strValue.replace(">","").replace("OL","").replace("LO",""));
                    }
                }catch (Exception e){
                    ohmFloat = 0;
                }
                String ut = mUt505DmmDataList.get(i).getUnit();

                // With flag 5 the base is plain Ω, so "KΩ" is excluded explicitly because it also
                // contains "Ω". With unit 1, 2500 Ω becomes 2500 × 1000⁻¹ = 2.5, in KΩ.
                if(flag == (byte)5 ){
                    if (ut.contains("Ω") && !ut.contains("KΩ") && unit != 0) {
                        ohmFloat = (float) (ohmFloat * Math.pow(1000, -unit));
                    } else {
                        if(ut.contains("KΩ") && unit != 1){
                            ohmFloat = (float) (ohmFloat * Math.pow(1000, 1 - unit));
                        }
                    }
                } else{
                    if(ut.contains("KΩ")){
                        if(unit != 0) {
                            ohmFloat = (float) (ohmFloat * Math.pow(1000, -unit));
                        }
                    }else{
                        if(ut.contains("MΩ") && unit != 1){
                            ohmFloat = (float) (ohmFloat * Math.pow(1000, 1 - unit));
                        }else{
                            if(ut.contains("GΩ") && unit != 2){
                                ohmFloat = (float) (ohmFloat * Math.pow(1000, 2 - unit));
                            }
                        }
                    }
                }
                mUt505DmmDataList.get(i).getAddDateTime().getTime();
                // The record's Date is stored as the entry payload so the axis formatter can label
                // this index.
                Entry vEntry = new Entry(i, vFloat,mUt505DmmDataList.get(i).getAddDateTime());
                int mVIndexOfVDataSet = pointChart.getLineData().getIndexOfDataSet(vLineData);
                pointChart.getLineData().addEntry(vEntry, mVIndexOfVDataSet);

                // NaN resistances are left out of the Ω set, while the voltage point for the same
                // record is still added.
                if(!Float.isNaN(ohmFloat)){
                    Entry ohmEntry = new Entry(i, ohmFloat,mUt505DmmDataList.get(i).getAddDateTime());
                    int mOhmIndexOfVDataSet = pointChart.getLineData().getIndexOfDataSet(ohmLineData);
                    pointChart.getLineData().addEntry(ohmEntry, mOhmIndexOfVDataSet);
                }
            }
            // The data changed in place, so the chart recomputes its ranges before being redrawn.
            pointChart.notifyDataSetChanged();
            pointChart.invalidate();
        }
    }

    /**
     * Adds one live reading to both series. pointCount is incremented before the set lookup, so it
     * counts readings even when the method returns early; function ID 7 titles the second series
     * Ω, and every other ID titles it MΩ.
     */
    public void  addDataBean( UT501EDataModel data){
        curDevice=data;
        pointCount++;
        viewBinding.flag1NameTextview.setText("V");
        if(curDevice.getFuncID() != 7){
            viewBinding.flag2NameTextview.setText("MΩ");
        }else{
            viewBinding.flag2NameTextview.setText("Ω");
        }
        ILineDataSet vLineData = pointChart.getLineData().getDataSetByLabel("V", true);
        ILineDataSet ohmLineData = pointChart.getLineData().getDataSetByLabel("Ω", true);
        if(vLineData==null||ohmLineData==null){
            return;
        }
        // The current Ω count is both the x of the new point and the number of existing points to
        // rescale.
        int ohmDataCount = ohmLineData.getEntryCount();
        int unit =  curDevice.getShowUnitIndex();
        // The first point fixes the starting unit, so no rescale happens on it.
        if(ohmDataCount < 1){
            lastUnitIndex = unit;
        }
        int unit_of_set = 0;
        // A reading of exactly zero never moves the unit. A NaN or non-zero reading in a larger
        // unit raises lastUnitIndex by the difference, and a smaller unit leaves it alone.
        if(!Float.isNaN(curDevice.getShowValueFloat()) && (curDevice.getShowValueFloat() == 0)){
            // a zero reading never switches the displayed unit
        }else if(unit > lastUnitIndex){
            unit_of_set = unit - lastUnitIndex;
            lastUnitIndex = unit;
        }

        // Each earlier y is divided by 1000 per unit step. With lastUnitIndex 0 and a reading in
        // unit 1, 4500 becomes 4.5. The entries are then cleared and re-added through LineData so
        // its bounds reflect the new values.
        if(unit_of_set != 0){
            // rescale the existing resistance points to the larger unit
            List<Entry> list = new ArrayList<Entry>();
            for(int i  = 0; i< ohmDataCount ;  i++){
                Entry entry = ohmLineData.getEntryForIndex(i);
                entry.setY((float) (entry.getY() / Math.pow(1000, unit_of_set)));
                list.add(entry);
            }
            ohmLineData.clear();
            for(int i  = 0; i< list.size() ;  i++){
                Entry ohmEntry = list.get(i);
                int mVIndexOfVDataSet = pointChart.getLineData().getIndexOfDataSet(ohmLineData);
                pointChart.getLineData().addEntry(ohmEntry, mVIndexOfVDataSet);
            }
        }
        // x is the Ω entry's position, which the axis formatter uses as an index.
        Entry vEntry = new Entry(ohmDataCount,  curDevice.getVoltageValue(),curDevice.getRecordDate());
        int mVIndexOfVDataSet = pointChart.getLineData().getIndexOfDataSet(vLineData);
        pointChart.getLineData().addEntry(vEntry, mVIndexOfVDataSet);

        // A reading in a smaller unit is scaled down to the current one. With unit 0 and
        // lastUnitIndex 1, 800 becomes 0.8; after a zero reading the exponent can be positive, but
        // zero stays zero.
        Entry ohmEntry = new Entry(ohmDataCount, (float) (curDevice.getShowValueFloat() * Math.pow(1000, unit - lastUnitIndex)),curDevice.getRecordDate());
        int mOhmIndexOfVDataSet = pointChart.getLineData().getIndexOfDataSet(ohmLineData);
        pointChart.getLineData().addEntry(ohmEntry, mOhmIndexOfVDataSet);
        // Past six readings the x step becomes pointCount/6, so 30 readings give labels at least 5
        // apart.
        float count =(float) pointCount/6;
        if (count>1){
            pointChart.getXAxis().setGranularity(count);
        }
        Log.e("pointAdd","clear AllPointList");
        pointChart.clearPointList();
        pointChart.notifyDataSetChanged();
        pointChart.invalidate();

    }

    /**
     * Any previous upper line is removed first, so the axis carries at most one. It is drawn
     * dashed, 10 on and 5 off, labelled "OL" at the top right, and appears on the chart's next
     * redraw.
     */
    public void setUpperLimitValue(float upperLimitValue) {
        this.upperLimitValue = upperLimitValue;
        if(upperLimitLine !=null){
            pointChart.getAxisLeft().removeLimitLine(upperLimitLine);
        }
        upperLimitLine =new LimitLine(upperLimitValue,"OL");
        upperLimitLine.setLineWidth(2);
        upperLimitLine.enableDashedLine(10,5,0);
        upperLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upperLimitLine.setTextSize(12);
        pointChart.getAxisLeft().addLimitLine(upperLimitLine);
    }
    public float getUpperLimitValue(){
        return this.upperLimitValue;
    }

    /**
     * Same as the upper line, except it is labelled "-OL" below the line at the right.
     */
    public void setLowerLimitValue(float lowerLimitValue) {
        this.lowerLimitValue=lowerLimitValue;
        if(lowerLimitLine !=null){
            pointChart.getAxisLeft().removeLimitLine(lowerLimitLine);
        }
        lowerLimitLine =new LimitLine(lowerLimitValue,"-OL");
        lowerLimitLine.setLineWidth(2);
        lowerLimitLine.enableDashedLine(10,5,0);
        lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowerLimitLine.setTextSize(12);
        pointChart.getAxisLeft().addLimitLine(lowerLimitLine);
    }
    public float getLowerLimitValue(){
        return this.lowerLimitValue;
    }
    /**
     * The set order matters: V goes in first and Ω last, and the x-axis formatter reads the last
     * set. Calling this again replaces both fields and all chart data.
     */
    private void initData(){
        vLineData =new LineDataSet(null,  "V");
        ohmLineData = new LineDataSet(null,  "Ω");

        vLineData.setLineWidth(2);
        vLineData.setDrawCircles(false);
        int vColor = 0xFF426FA6;
        vLineData.setColor(vColor);
        vLineData.setDrawValues(false);

        ohmLineData.setLineWidth(2);
        int ohmColor = 0xFFA9433F;
        ohmLineData.setColor(ohmColor);
        ohmLineData.setDrawValues(false);
        ohmLineData.setDrawCircles(false);


        LineData lineData = new LineData();

        lineData.addDataSet(vLineData);
        lineData.addDataSet(ohmLineData);
        pointChart.setData(lineData);
    }

    /**
     * Each gesture callback is empty, so no gesture changes this view's state.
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
