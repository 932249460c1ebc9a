/*
 * Shows live readings from a UT251c meter and switches between a normal readout and a harmonic
 * view, with a matching trend chart or harmonic chart. onReceiveData handles each incoming packet:
 * it updates the readout and status icons, uses checkReloadChart to decide whether the chart must
 * be rebuilt, and tracks hold changes to save single records. Fields carry the previous hold,
 * harmonic and function state from one packet to the next, and lastShowHarm limits harmonic
 * redraws to one every 3 s. setRecordInfo reads the latest packet, so a packet must have arrived
 * before a record is built.
 */
package com.elnera.multimeter.ut251c.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.ut251c.UT251cTestDataModel;
import com.elnera.multimeter.ut251c.bean.UT251cRecordHarmDataBean;
import com.elnera.multimeter.ut251c.manager.UT251cManager;
import com.elnera.multimeter.ut251c.ui.lineview.UT251cHarmChart;
import com.elnera.multimeter.ut251c.ui.lineview.UT251cLineChart;
import com.elnera.multimeter.ut251c.ui.view.UT251cAnjianview;
import com.elnera.multimeter.ut251c.ui.view.UT251cHarmChartView;
import com.elnera.multimeter.ut251c.ui.view.UT251cUniShowView;
import com.elnera.multimeter.ut513.ui.view.TestFlagImageView;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.v2.all.ui.MainBaseActivity;

import java.util.Date;

public class Main251CActivity extends MainBaseActivity {

    private UT251cTestDataModel deviceTestBean;

    /**
     * Hold tracking state: 0 before the first packet, 1 while watching for the device entering
     * hold, 2 after the key view reports a hold action and until a held packet arrives.
     */
    private int checkHoldStatus = 0;
    private boolean oldHoldStatus = false;
    /**
     * Timestamp in ms of the last harmonic redraw; the harmonic view and the harmonic chart share
     * it.
     */
    private long lastShowHarm = 0;

    /**
     * Starts at -1, so the first packet in normal mode always counts as a function change and
     * triggers a chart reload.
     */
    private int oldFuncID = -1;
    private int oldUnit = -1;
    private boolean oldHarmStatus = false;// 记录切换之前的谐波显示状态
    private UT251cHarmChartView mHarmView;

    private UT251cUniShowView mUniShow;

    private UT251cHarmChart ut251cHarmChart;
    private UT251cLineChart ut251cLineChart;

    private ImageView alarmImageView;
    private TestFlagImageView hightVolImageView;// 高压图标
    private ImageView lowBatteryImageView;// 低电压图标
    private TextView saveNumberTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setQushituEnable(true);
        UT251cManager.getInstance().requestDeviceInfo();
    }

    /**
     * Rebuilds a view only when the wanted one is missing, so calling this on every packet costs
     * nothing once the right view is showing. The title info row is hidden while the harmonic view
     * is shown.
     */
    private void changeHarmShow(boolean isHarmShow) {
        if (isHarmShow && mHarmView == null) {// 如果要显示HarmView 并且HarmView 为空
            testDataViewLayout.removeAllViews();
            mUniShow = null;
            mHarmView = new UT251cHarmChartView(mContext);
            testDataViewLayout.addView(mHarmView, linearLayoutManager);
            titleInfoLayout.setVisibility(View.GONE);
        } else if (!isHarmShow && mUniShow == null) {
            testDataViewLayout.removeAllViews();
            mHarmView = null;
            mUniShow = new UT251cUniShowView(mContext);
            testDataViewLayout.addView(mUniShow, linearLayoutManager);
            titleInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    private UT251cAnjianview anjianview;
    @Override
    protected View getAnjianView() {
        anjianview = new UT251cAnjianview(this);
        // The hold callback only arms checkHoldStatus; the hold itself is read from the next
        // packets in onReceiveData.
        anjianview.setListener(new UT251cAnjianview.OnViewChangeListener() {
            @Override
            public void onHarmShowChange(boolean b) {
                changeHarmShow(b);
            }

            @Override
            public boolean isLianXuRecord() {
                return isLianxuTesting;
            }

            @Override
            public void onHoldAction() {
                checkHoldStatus = 2;
            }
        });
        return anjianview;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // 谐波页面在恢复时重新创建谐波视图
        if (mHarmView != null) {
            testDataViewLayout.removeAllViews();
            mUniShow = null;
            mHarmView = new UT251cHarmChartView(mContext);
            testDataViewLayout.addView(mHarmView, linearLayoutManager);
        }

    }


    @Override
    protected void onReceiveData(Object data) {
        // Packets from other meter models are ignored, so deviceTestBean always holds the last
        // UT251c packet.
        if (!(data instanceof UT251cTestDataModel)) {
            return;
        }
        deviceTestBean = (UT251cTestDataModel) data;
        curDeviceBean = deviceTestBean;
        deviceTestBean.setRecordDate(new Date());
        if (mUniShow != null) {
            mUniShow.setDeviceData(deviceTestBean);
        }

        boolean isNeedRefreshHarm = false;
        if(mHarmView != null) {
            // Throttles the harmonic view to one redraw per 3000 ms; packets that arrive sooner
            // only update the other views.
            if (System.currentTimeMillis() - lastShowHarm > 3000) {
                mHarmView.setDeviceData(deviceTestBean);
                lastShowHarm = System.currentTimeMillis();
                // Needed because lastShowHarm was just reset, so the 3000 ms test for the harmonic
                // chart below would fail in this same call; the flag lets the chart redraw
                // together with the view.
                isNeedRefreshHarm = true;
            }
        }
        // Feeds the packet's wave status to the manager before isHarmShow is read below, so the
        // button state, the view swap and the reload check all use this packet's mode.
        UT251cManager.getInstance().setHarmShowReceive(deviceTestBean.isWaveStatus());
        setShaixuanBTNEnable(!UT251cManager.getInstance().isHarmShow());
        if (UT251cManager.getInstance().isHarmShow()) {
            setQuShiBTNTitle(getString(R.string.ut219_harmchart));
        } else {
            setQuShiBTNTitle(getString(R.string.main_qushitu));
        }
        // This meter shows no alarm, high voltage, low battery or save number icon, so these are
        // hidden on every packet and only the battery level is shown.
        if (alarmImageView != null) {
            alarmImageView.setVisibility(View.GONE);
        }
        if (hightVolImageView != null) {
            hightVolImageView.setVisibility(View.GONE);
        }
        if (batteryImageView != null) {
            batteryImageView.setVisibility(View.VISIBLE);
            batteryImageView.setBatteryValue(deviceTestBean.getBatteryLeval());
        }
        if (lowBatteryImageView != null) {
            lowBatteryImageView.setVisibility(View.GONE);
        }
        if (saveNumberTextView != null) {
            saveNumberTextView.setVisibility(View.GONE);
        }
        if(checkReloadChart(deviceTestBean)) {
            // A mode or function change during continuous recording stops the recording instead of
            // reloading the chart, so one recording never mixes data from two layouts.
            if(isLianxuTesting) {
                onLianxuControlStopAction(null);
                changeHarmShow(UT251cManager.getInstance().isHarmShow());
            }else {
                changeHarmShow(UT251cManager.getInstance().isHarmShow());
                reloadChartData();
            }
        } else {
            changeHarmShow(UT251cManager.getInstance().isHarmShow());
            if (ut251cLineChart != null) {
                ut251cLineChart.addDataBean(deviceTestBean);
            }
            if (ut251cHarmChart != null) {
                if(isNeedRefreshHarm || System.currentTimeMillis() - lastShowHarm > 3000) {
                    // The stored preference picks between the THD value data and the THD reference
                    // data; when it was never set, it defaults to true, the value data.
                    if (SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_HARMSHOWTYPE", true)) {
                        ut251cHarmChart.setWaveData(deviceTestBean.getHarmRangeMark(), true, deviceTestBean.getThdValueData());
                    } else {
                        ut251cHarmChart.setWaveData(deviceTestBean.getHarmRangeMark(), false, deviceTestBean.getThdRefData());
                    }
                    lastShowHarm = System.currentTimeMillis();
                }
            }
        }
        anjianview.setCurrentFuncID(deviceTestBean);

        LogUtils.wTag("Main251cActivity", "checkHold：" + checkHoldStatus + ", oldHoldStatus:" + oldHoldStatus + " " + deviceTestBean.isHold() );
        // Saves a single record only on the packet where hold goes from off to on while state is
        // 1. When the hold came from the key view, state 2 skips that rising edge and moves to 1
        // once hold is seen, so only a hold started on the meter itself is saved. A meter already
        // held at the first packet is not saved either, because state is still 0 then.
        if (checkHoldStatus == 1 && !oldHoldStatus && deviceTestBean.isHold() && !isLianxuTesting) {
                singleRecordSave();
        }
        if (checkHoldStatus == 2) {
            if (deviceTestBean.isHold()) {
                checkHoldStatus = 1;
            }
        }
        oldHoldStatus = deviceTestBean.isHold();
        if (checkHoldStatus == 0) {
            checkHoldStatus = 1;
        }
    }

    /**
     * 判断是否需要重载图谱
     * 在常规数据页面切换到谐波页面 需要重载
     * 在常规数据页面 切换功能后需要重载
     * 从谐波页面切换到常规数据页面 需要重载
     */
    private boolean checkReloadChart(UT251cTestDataModel data) {
        if (UT251cManager.getInstance().isHarmShow()) {// 必须要在谐波页面
            if (!oldHarmStatus) {// 之前处于关闭状态
                // Stores the packet's wave status rather than true, so if that status is false,
                // the next packet in harmonic mode reloads again.
                oldHarmStatus = data.isWaveStatus();
                return true;
            }
        } else {// 必须要在常规数据页面
            if (oldHarmStatus) {// 之前处于开启状态
                oldHarmStatus = false;
                return true;
            }
            // Only the function ID decides a reload; the unit index is stored but a unit change
            // alone does not reload the chart.
            if (oldFuncID != data.getFuncID()) {// 功能发生变化
                oldFuncID = data.getFuncID();
                oldUnit = data.getShowUnitIndex();
                oldHarmStatus = data.isWaveStatus();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void addTestView() {
        // Every status icon and the save number label start hidden; onReceiveData keeps them
        // hidden for this meter.
        alarmImageView = new ImageView(mContext);
        alarmImageView.setImageResource(R.mipmap.ut501e_icon_alarm);
        alarmImageView.setVisibility(View.GONE);
        testDataViewTitleInfoLayout.addView(alarmImageView);
        hightVolImageView = new TestFlagImageView(mContext);
        hightVolImageView.setImageResource(R.mipmap.ut513_ic_volage);
        hightVolImageView.setVisibility(View.GONE);
        testDataViewTitleInfoLayout.addView(hightVolImageView);
        lowBatteryImageView = new ImageView(mContext);
        lowBatteryImageView.setImageResource(R.mipmap.ut505a_icon_lowbattery);
        lowBatteryImageView.setVisibility(View.GONE);
        testDataViewTitleInfoLayout.addView(lowBatteryImageView);
        saveNumberTextView = new TextView(mContext);
        saveNumberTextView.setTextColor(getColor(R.color.text));
        saveNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        saveNumberTextView.setVisibility(View.GONE);
        saveNumberTextView.setText("NO: 000");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = ImageUtil.dp2px(mContext, 5);
        testDataViewTitleInfoLayout.addView(saveNumberTextView,textParams);

        // Normal mode is the starting layout; changeHarmShow replaces it when harmonic data
        // arrives.
        mUniShow = new UT251cUniShowView(this);
        testDataViewLayout.addView(mUniShow, linearLayoutManager);
    }

    @Override
    protected int checkInterval(int val) {
        // In harmonic mode any interval below 5000 is raised to 5000; for example 1000 becomes
        // 5000, while 8000 is kept.
        if(UT251cManager.getInstance().isHarmShow()) {
            if(val < 5000) {
                val = 5000;
            }
        }
        return val;
    }

    @Override
    protected void reloadChartData() {
        // Only one chart exists at a time; the other reference is set to null so onReceiveData
        // feeds only the chart that is shown.
        lineChartLayout.removeAllViews();
        if(UT251cManager.getInstance().isHarmShow()) {
            ut251cLineChart = null;
            ut251cHarmChart = new UT251cHarmChart(this);
            lineChartLayout.addView(ut251cHarmChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ut251cHarmChart = null;
            ut251cLineChart = new UT251cLineChart(this);
            lineChartLayout.addView(ut251cLineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onHideChartLineView() {
        // Clearing both references stops onReceiveData from adding data to charts that are no
        // longer shown.
        ut251cLineChart = null;
        ut251cHarmChart = null;
    }

    @Override
    protected Class<?> getRecordInfoActivity() {
        return UT251cRecordInfoActivity.class;
    }

    @Override
    protected String saveLineChart() {
        // Fallback path in the cache directory with a timestamp; it is returned when no chart
        // exists or when saving the image throws, since the exception is dropped.
        String s = getCacheDir() + "/tmpchart" + System.currentTimeMillis() + ".png";
        try {
            if (ut251cLineChart != null) {
                s = ImageUtil.viewSaveToImage(ut251cLineChart);
            } else if (ut251cHarmChart != null) {
                s = ImageUtil.viewSaveToImage(ut251cHarmChart);
            }
        } catch (Exception exception) {
        }
        return s;
    }

    @Override
    protected boolean isSaveLineChart() {
        // True only while the harmonic chart is the active chart.
        return this.ut251cHarmChart != null;
    }

    @Override
    public String getRecordName(boolean isDanci) {
        String defaultName = getString(R.string.mainview_defaultname_lianxu);
        if (isDanci) {
            defaultName = getString(R.string.mainview_defaultname_danci);
        }
        // Persistent counter shared by single and continuous record names; a stored 7 is saved as
        // 8 and the name is formatted with 8.
        int count = SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT");
        count++;
        SpUtils.getInstance().setIntValueToSP("SP_RECORDNAME_COUNT", count);
        return String.format(defaultName, count);
    }

    /**
     * Lets the first record of a continuous harmonic recording skip the capture animation; it is
     * reset when recording stops.
     */
    private boolean isFirst = true;

    @Override
    protected void onRecordStop() {
        super.onRecordStop();
        isFirst = true;
    }

    @Override
    protected void setRecordInfo(RecordTestDataBean recordInfo) {
        recordInfo.setAddDateTime(new Date());
        // The high byte puts the max/min mode in bit 4 and OR's in the max/min flag; the low byte
        // puts hold, auto, LPF and wave status in bits 7 to 4. For example, max/min on with flag
        // 2, hold and auto gives 0x12 and 0xC0, stored as the lowercase text "12c0".
        int flagHigh = (deviceTestBean.isMaxMin() ? 1 : 0) << 4 | deviceTestBean.getMaxMinFlag();
        int flagLow = (deviceTestBean.isHold() ? 128 : 0) | (deviceTestBean.isAuto() ? 64 : 0)
                | (deviceTestBean.isLPF() ? 32 : 0) | (deviceTestBean.isWaveStatus() ? 16 : 0);
        recordInfo.setFlag(String.format("%02x%02x", flagHigh, flagLow));
        recordInfo.setFunction("" + deviceTestBean.getFuncID());
        recordInfo.setValue(deviceTestBean.getShowValueString());
        recordInfo.setUnit(deviceTestBean.getShowUnitString());
        recordInfo.setRange_max("" + deviceTestBean.getRangeMark());
        recordInfo.setOl_val("" + deviceTestBean.getShowValueFloat());
        recordInfo.setAux1_value(deviceTestBean.getOtherShowValueString());
        recordInfo.setAux1_unit(deviceTestBean.getOtherShowUnitString());
        recordInfo.setAc_dc_flag(deviceTestBean.isDc() ? "1" : "0");
        // Harmonic records also store the harmonic data as Gson JSON with measure type "2"; normal
        // records get type "1" and no JSON.
        if (UT251cManager.getInstance().isHarmShow()) {
            UT251cRecordHarmDataBean recordHarmData = new UT251cRecordHarmDataBean();
            recordHarmData.setValueWithDevice(deviceTestBean);
            recordInfo.setMeasure_json(new Gson().toJson(recordHarmData));
            recordInfo.setMeasure_type("2");
            if (isLianxuTesting) {
                if (!isFirst) {
                    startTakeAnimation();
                }
                isFirst = false;
            }
        } else {
            recordInfo.setMeasure_type("1");
        }
    }

    @Override
    protected int isValueFlag() {
        return 0;
    }
}
