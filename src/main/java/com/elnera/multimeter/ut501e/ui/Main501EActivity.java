/*
 * Shows live readings from the insulation tester. onReceiveData takes each decoded reading, stamps
 * it, and pushes it to the value panel, title icons, key panel and the current chart. When the
 * function or the PI state changes, the chart is rebuilt, or continuous testing is stopped
 * instead. setRecordInfo copies the latest reading into a saved record, so it needs at least one
 * reading to have arrived first.
 */
package com.elnera.multimeter.ut501e.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.chart_3_0_1v.utils.Utils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;
import com.elnera.multimeter.ut501e.ui.lineview.UT501eChartView;
import com.elnera.multimeter.ut501e.ui.lineview.UT501eIrLineChart;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.v2.all.ui.MainBaseActivity;

import java.util.Date;

public class Main501EActivity extends MainBaseActivity {

    private UT501EAnjianview2 anjianview;
    private UT501EUniShowView mUniShow;
    private ImageView hightVolImageView;
    private ImageView lowBatteryImageView;
    private TextView saveNumberTextView;
    private UT501EDataModel deviceTestBean;
    /**
     * -1 never matches a real function, so the first reading always triggers a chart rebuild.
     */
    private int oldFuncID = -1;
    private int oldUnit = -1;
    /**
     * Only one of the two chart fields is non-null at a time; reloadChartData and
     * onHideChartLineView keep it that way, so each reading feeds just the visible chart.
     */
    private UT501eChartView ut505aChartView;
    private UT501eIrLineChart ut505aIrLineChart;

    private boolean isOldPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device's own battery graphic is hidden here; onReceiveData still sets its level in
        // case the view is shown.
        setQushituEnable(true);
        if (batteryImageView != null){
            batteryImageView.setVisibility(View.GONE);
        }

    }

    @Override
    protected View getAnjianView() {
        anjianview = new UT501EAnjianview2(this);
        return anjianview;
    }

    @Override
    protected void onReceiveData(Object dataBean) {
        if (dataBean instanceof UT501EDataModel){
            deviceTestBean = (UT501EDataModel) dataBean;
            // The superclass field is updated too, so the base activity works on the same latest
            // reading.
            curDeviceBean = deviceTestBean;

            deviceTestBean.setRecordDate(new Date());
            if (mUniShow != null){
                mUniShow.setDeviceData(deviceTestBean);
            }

            if (hightVolImageView != null){
                if (deviceTestBean.isHighV()){
                    hightVolImageView.setVisibility(View.VISIBLE);
                }else{
                    hightVolImageView.setVisibility(View.GONE);
                }
            }

            if (batteryImageView != null){
                // The device reports battery in steps, so a value of 3 becomes 75 on the 0 to 100
                // scale.
                batteryImageView.setBatteryValue(deviceTestBean.getBatteryInfo()*25);
            }

            if (lowBatteryImageView != null){
                lowBatteryImageView.setVisibility(View.GONE);
            }

            if (saveNumberTextView != null){
                if (deviceTestBean.getSavedCount() > 0){
                    saveNumberTextView.setVisibility(View.VISIBLE);
                    saveNumberTextView.setText("NO: "+deviceTestBean.getSavedCount());
                }else {
                    saveNumberTextView.setVisibility(View.GONE);
                }
            }
            // A changed function or PI state needs a different chart layout, so new points are
            // appended only when both match the previous reading.
            if (checkReloadChart(deviceTestBean)) {
                if (isLianxuTesting) {
                    // During a continuous run the run is stopped rather than the chart swapped
                    // under it.
                    onLianxuControlStopAction(null);
                }else{
                    reloadChartData();
                }
            } else {
                if (ut505aChartView != null) {
                    ut505aChartView.addValue(deviceTestBean);
                }
                if (ut505aIrLineChart != null){
                    ut505aIrLineChart.addDataBean(deviceTestBean);
                }
            }
            // Relies on getAnjianView having already created anjianview; there is no null check
            // here.
            anjianview.setCurrentFuncID(deviceTestBean);
        }
    }

    /**
     * Besides answering, this stores the new function, unit index and PI state, so the next
     * identical reading returns false.
     */
    private boolean checkReloadChart(UT501EDataModel dataBean){
        if (oldFuncID != dataBean.getFuncID() || isOldPI != dataBean.isPI()) {
            oldFuncID = dataBean.getFuncID();
            oldUnit = dataBean.getShowUnitIndex();
            isOldPI = dataBean.isPI();
            return true;
        }
        return false;
    }

    @Override
    protected void addTestView() {
        hightVolImageView = new ImageView(mContext);
        hightVolImageView.setImageResource(R.mipmap.ut501e_icon_hight_v);
        hightVolImageView.setVisibility(View.GONE);
        testDataViewTitleInfoLayout.addView(hightVolImageView);
        lowBatteryImageView = new ImageView(mContext);
        lowBatteryImageView.setImageResource(R.mipmap.ut505a_icon_lowbattery);
        lowBatteryImageView.setVisibility(View.GONE);
        testDataViewTitleInfoLayout.addView(lowBatteryImageView);
        saveNumberTextView = new TextView(mContext);
        saveNumberTextView.setTextColor(getColor(R.color.text));
        saveNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        saveNumberTextView.setVisibility(View.GONE);
        saveNumberTextView.setText("NO: 000");
        LinearLayout.LayoutParams linearLayoutParamsWW = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsWW.leftMargin = ImageUtil.dp2px(mContext,5.0f);
        testDataViewTitleInfoLayout.addView(saveNumberTextView,linearLayoutParamsWW);

        mUniShow = new UT501EUniShowView(Main501EActivity.this);
        // The layout parameters come from the base activity's linearLayoutManager field.
        testDataViewLayout.addView(mUniShow,linearLayoutManager);

    }

    @Override
    protected void reloadChartData() {
        lineChartLayout.removeAllViews();
        // Voltage readings get a fixed 180 dp chart; every other function, including the case
        // before any reading, gets the IR line chart filling the layout.
        if (deviceTestBean != null && deviceTestBean.getFuncID() == 1) {
            ut505aChartView = new UT501eChartView(Main501EActivity.this);
            ut505aIrLineChart = null;
            lineChartLayout.addView(ut505aChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (Utils.convertDpToPixel(180))));
        } else {
            ut505aIrLineChart = new UT501eIrLineChart(Main501EActivity.this);
            ut505aChartView = null;
            lineChartLayout.addView(ut505aIrLineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onHideChartLineView() {
        ut505aChartView = null;
        ut505aIrLineChart = null;
    }

    @Override
    protected Class<?> getRecordInfoActivity() {
        return UT501eRecordInfoActivity.class;
    }

    @Override
    protected String saveLineChart() {
        // The temporary PNG name uses the current time, so repeated saves do not overwrite each
        // other.
        String path = getCacheDir()+"/tmpchart" + System.currentTimeMillis()   +".png";
        try {
            if (ut505aChartView != null){
                ut505aChartView.saveToPath(path);
            }else if (ut505aIrLineChart != null){
                // For the IR chart the path comes from ImageUtil, not the name built above.
                path = ImageUtil.viewSaveToImage(ut505aIrLineChart);
            }
        }catch (Exception e){
        }

        return path;
    }

    @Override
    protected void setRecordInfo(RecordTestDataBean recordData) {
        recordData.setAddDateTime(new Date());
        // Two hex bytes per field, so funcID 5 with testMode 2 becomes "0502", matching
        // getFuncFlag.
        recordData.setFlag(String.format("%02x%02x",deviceTestBean.getFuncID(), deviceTestBean.getTestMode()));
        recordData.setFunction(deviceTestBean.getFuncID()+"");
        recordData.setValue(deviceTestBean.getShowValueString());
        recordData.setUnit(deviceTestBean.getShowUnitString());
        recordData.setOl_val(deviceTestBean.getShowValueFloat()+"");
        if (deviceTestBean.getFuncID() != 1){
            recordData.setTestFlag(deviceTestBean.isTestBtnEnable()?"1":"0");
        }else{
            recordData.setTestFlag("0");
        }
        if (deviceTestBean.getFuncID() != 1){
            recordData.setRes1Value(deviceTestBean.getOhmValueString());
            recordData.setRes1Unit(deviceTestBean.getOhmUnitString());
            recordData.setVsetValue(deviceTestBean.getVSetString()+"");
            recordData.setVoutValue(deviceTestBean.getVOutString());
            // DAR is checked before PI, so a reading with both set is stored as "1".
            if (deviceTestBean.isDAR()){
                recordData.setDar_pi_status("1");
            }else if (deviceTestBean.isPI()){
                recordData.setDar_pi_status("2");
            }else{
                recordData.setDar_pi_status("0");
            }
            recordData.setGreaterFlag(deviceTestBean.isShowSign()?"1":"0");
            recordData.setTime1_set(String.format("%02d:%02d",deviceTestBean.getSetTimeMin(),deviceTestBean.getSetTimeSecond()));
            recordData.setPiValue(deviceTestBean.getPiValueString());
            recordData.setDarValue(deviceTestBean.getDARValueString());
            recordData.setRescomp_setvalue(deviceTestBean.getCompValue()+"");
            recordData.setRescomp_setunit(deviceTestBean.getCompUnitString());
            // Stored as "2" for pass, "1" for fail and "0" when neither icon is shown; pass wins
            // if both are set.
            recordData.setCompResult(deviceTestBean.isShowPass()?"2":(deviceTestBean.isShowFail()?"1":"0"));

        }else{
            // Voltage readings only record AC or DC, using isDc from the superclass.
            if (deviceTestBean.isDc()){
                recordData.setAc_dc_flag("1");
            }else {
                recordData.setAc_dc_flag("0");
            }
        }

    }

    @Override
    protected int isValueFlag() {
        // Only functions 6 and 7 report their LO/OL flag; every other function reports 0.
        if (deviceTestBean.getFuncID() == 6 || deviceTestBean.getFuncID() == 7){
            return deviceTestBean.getOlFlag();
        }
        return 0;
    }
}
