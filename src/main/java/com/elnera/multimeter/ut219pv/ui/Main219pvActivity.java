/*
 * Screen for this meter model, built on MainBaseActivity. Each reading arrives through
 * onReceiveData, which updates the value view, battery level, save number and key panel. A new
 * function number resets the channel selection and rebuilds the chart; otherwise the reading is
 * added to the chart. Event bus codes 37 and 36 start single or continuous tests with a save, and
 * are ignored while paused. setRecordInfo copies the current reading into a record, and the
 * channel popup writes the chosen channel back into the model.
 */
package com.elnera.multimeter.ut219pv.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.ut219pv.model.UT219pvTestDataModel;
import com.elnera.multimeter.ut219pv.ui.lineview.UT219pvLineChart;
import com.elnera.multimeter.ut219pv.ui.view.UT219pvUniShowView;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.v2.all.ui.MainBaseActivity;

import java.util.Date;

public class Main219pvActivity extends MainBaseActivity {

    private UT219pvUniShowView mUniShow;
    private TextView saveNumberTextView;
    private UT219pvTestDataModel deviceTestBean;
    private UT219pvAnjianview anjianview;


    /**
     * Set by onPause and cleared by onResume; while true, event bus commands are dropped.
     */
    private boolean isBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setQushituEnable(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isBackground =true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isBackground =false;
    }

    @Override
    protected View getAnjianView() {
        // onReceiveData dereferences anjianview without a null check, so this must run before the
        // first reading arrives.
        anjianview = new UT219pvAnjianview(this);
        return anjianview;
    }

    @Override
    public void onEventMessageReceive(EventBusMessage event) {
        super.onEventMessageReceive(event);
        // The base class has already handled the event; only this screen's test commands are
        // skipped.
        if(isBackground){
            return;
        }
        // Code 37 stops a running continuous test; otherwise it runs a single test and then saves
        // one record.
        if(event.getCode() == 37){

            if(isLianxuTesting){
                onLianxuControlStopAction(null);
            }else{
                onDanciAction(null);
                onSaveSingleRecordAction(null);
            }


        }else if(event.getCode() == 36 ){
            // Code 36 starts a continuous test and saves, but only when none is running, so a
            // repeated 36 does nothing.
            if(!isLianxuTesting){
                onLianxuAction(null);
                onSaveSingleRecordAction(null);
            }

        }
    }

    /**
     * Starts at -1 so that the first reading with any other function number triggers a chart
     * reload.
     */
    private int oldFuncID = -1;
    private int oldUnit = -1;

    @Override
    protected void onReceiveData(Object obj) {
        if (obj instanceof UT219pvTestDataModel){
            deviceTestBean = (UT219pvTestDataModel) obj;
            deviceTestBean.setRecordDate(new Date());
            curDeviceBean = deviceTestBean;
            if(mUniShow!=null) {
                mUniShow.setDeviceData(deviceTestBean);
            }
            if(batteryImageView!=null) {
                // The battery level is scaled by 25, so a battery level of 4 shows 100 and 2 shows
                // 50.
                batteryImageView.setBatteryValue(deviceTestBean.getBatteryInfo()*25);
            }
            if(saveNumberTextView!=null) {

                // A save count of zero or below hides the number.
                if (deviceTestBean.getSaveCount() > 0) {
                    saveNumberTextView.setVisibility(View.VISIBLE);
                    saveNumberTextView.setText("NO: " + deviceTestBean.getSaveCount());
                } else {
                    saveNumberTextView.setVisibility(View.GONE);
                }
            }
            // On a function change, the channel index goes back to 0 so filtering reads display 1.
            // During a continuous test, the test is stopped instead of reloading the chart here.
            if(checkReloadChart(deviceTestBean)){
                if(deviceTestBean.hasSecondDisplay() ){
                    shaixuanModelView.setChanelName(deviceTestBean.getLineDisplayName()[0]);
                }else{
                    shaixuanModelView.setChanelName(null);
                }
                deviceTestBean.setShaixuanChannelIndex(0);
                if(isLianxuTesting){
                    onLianxuControlStopAction(null);
                }else{
                    reloadChartData();
                }

            }else{
                // The chart is null after onHideChartLineView, so readings are then not recorded
                // in any chart.
                if(ut219pvLineChart!=null){
                    ut219pvLineChart.addDataBean(deviceTestBean);
                }
            }

            anjianview.setCurrentFuncID(deviceTestBean);
        }
    }

    private boolean checkReloadChart(UT219pvTestDataModel deviceTestBean) {

        // Only a change of function number causes a reload; a change of unit index alone does not,
        // although both are recorded here.
        if(oldFuncID != deviceTestBean.getFuncID()){
            oldFuncID = deviceTestBean.getFuncID();
            oldUnit = deviceTestBean.getShowUnitIndex();
            return true;
        }

        return false;
    }

    @Override
    protected void addTestView() {
        batteryImageView.setVisibility(View.VISIBLE);
        batteryImageView.setBatteryValue(0);

        saveNumberTextView = new TextView(mContext);
        saveNumberTextView.setTextColor(getColor(R.color.text));
        saveNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // Stays hidden with a placeholder until a reading reports a positive save count.
        saveNumberTextView.setVisibility(View.GONE);
        saveNumberTextView.setText("NO: 000");
        testDataViewTitleInfoLayout.addView(saveNumberTextView);

        mUniShow = new UT219pvUniShowView(this);
        testDataViewLayout.addView(mUniShow, linearLayoutManager);

    }

    private UT219pvLineChart ut219pvLineChart;
    @Override
    protected void reloadChartData() {
        lineChartLayout.removeAllViews();
        // A new chart is created on every reload. For function 0 or 19 it is not attached to the
        // layout, yet onReceiveData still adds readings to it. Before any reading has arrived, it
        // is attached.
        ut219pvLineChart = new UT219pvLineChart(this);

        // No chart for function 0 and 19
        if(deviceTestBean!=null && (deviceTestBean.getFuncID() == 0 || deviceTestBean.getFuncID() == 19)){
        }else{
            lineChartLayout.addView(ut219pvLineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onHideChartLineView() {
        // Clearing the reference makes onReceiveData and saveLineChart skip the chart.
        ut219pvLineChart = null;
    }

    @Override
    protected Class<?> getRecordInfoActivity() {
        return UT29PVRecordInfoActivity.class;
    }

    @Override
    protected String saveLineChart() {
        // This timestamped cache path is returned unchanged when there is no chart or when saving
        // throws.
        String saveImgFilePath = getCacheDir()+"/tmpchart"+System.currentTimeMillis()+".png";
        try {
            if(ut219pvLineChart!=null) {
                saveImgFilePath = ImageUtil.viewSaveToImage(ut219pvLineChart);
            }
        }catch (Exception e){

        }
        return saveImgFilePath;
    }

    @Override
    protected void setRecordInfo(RecordTestDataBean recordInfo) {
        recordInfo.setAddDateTime(new Date());

        // deviceTestBean must already hold a reading. Besides the display text, the raw values are
        // stored: displayValue1 in Ol_val, displayValue2 in aux2 value, and both range marks as
        // "rangeMark1,rangeMark2" (for example "1,0") in aux2 unit.
        recordInfo.setFlag(deviceTestBean.getStatusHexString());
        recordInfo.setFunction(deviceTestBean.getFuncID()+"");
        recordInfo.setValue(deviceTestBean.getShowValueString()+"");
        recordInfo.setUnit(deviceTestBean.getShowUnitString());
        recordInfo.setAux1_value(deviceTestBean.getShowValueString2()+"");
        recordInfo.setAux1_unit(deviceTestBean.getShowUnitString2());
        recordInfo.setOl_val(deviceTestBean.getDisplayValue1()+"");
        recordInfo.setAux2_value(deviceTestBean.getDisplayValue2()+"");
        recordInfo.setAux2_unit(deviceTestBean.getRangeMark1()+","+deviceTestBean.getRangeMark2());

    }

    @Override
    protected int isValueFlag() {
        // olFlag1 48 gives 0, 49 gives 1 and 50 gives -1; any other value also gives 0.
        if(deviceTestBean.getOlFlag1() == 48){
            return 0;
        }else if(deviceTestBean.getOlFlag1() == 49){
            return 1;
        }else if(deviceTestBean.getOlFlag1() == 50){
            return -1;
        }
        return 0;
    }

    @Override
    protected void onShaixuanTitleClick(View v) {

        // The popup appears only for two-display functions. The check icon marks the current
        // channel, and the chosen position (0 primary, 1 secondary) becomes the index that
        // getShaixuanValueFloat reads.
        if(deviceTestBean.hasSecondDisplay()){
            int[] ico = new int[2];
            if(deviceTestBean.getShaixuanChannelIndex() == 1){
                ico[1] = R.mipmap.ic_checked;
                ico[0] = R.mipmap.ic_unchecked;
            }else{
                ico[0] = R.mipmap.ic_checked;
                ico[1] = R.mipmap.ic_unchecked;
            }

            new XPopup.Builder(this)
                    .asCenterList(getString(R.string.shaixuan_select_channel_title), deviceTestBean.getLineDisplayName(), ico,new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            deviceTestBean.setShaixuanChannelIndex(position);
                            shaixuanModelView.setChanelName(text);
                        }
                    })
                    .show();
        }
    }
}
