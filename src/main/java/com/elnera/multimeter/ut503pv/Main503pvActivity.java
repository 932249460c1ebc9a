/*
 * Live-measurement screen for the UT503pv meter, built on MainBaseActivity. addTestView creates
 * the status icons, the save-number label and the value view. onReceiveData then refreshes those
 * widgets from each UT503pvTestDataModel it receives, and either appends the reading to the trend
 * chart or starts a new chart when the function flag changes. The latest reading is kept in
 * deviceTestBean. setRecordInfo and isValueFlag read it without a null check, so they rely on at
 * least one reading having arrived first.
 */
package com.elnera.multimeter.ut503pv;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.ut503pv.lineview.UT503pvLineChart;
import com.elnera.multimeter.ut503pv.view.UT503pvUniShowView;
import com.elnera.multimeter.ut513.ui.view.TestFlagImageView;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.v2.all.ui.MainBaseActivity;

import java.util.Date;

public class Main503pvActivity extends MainBaseActivity {
    private UT503pvTestDataModel deviceTestBean;
    private UT503pvLineChart ut503pvLineChart;
    /**
     * Starts at -1 so that the first reading differs from it and causes a chart reload, unless
     * that reading's function flag is itself -1.
     */
    private int oldFuncID = -1;//标记上一个功能ID
    private int oldUnit = -1;

    private ImageView alarmImageView;
    private TestFlagImageView hightVolImageView;
    private ImageView lowBatteryImageView;
    private TextView saveNumberTextView;
    private UT503pvAnjianview anjianview;
    private UT503pvUniShowView mUniShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setQushituEnable(true);
    }

    @Override
    protected View getAnjianView() {
        // onReceiveData calls setCurrentFuncID on this view without a null check, so it has to
        // exist before the first reading is delivered.
        anjianview = new UT503pvAnjianview(this);
        return anjianview;
    }

    @Override
    protected void onReceiveData(Object obj) {
        // Objects of any other type are ignored.
        if (obj instanceof UT503pvTestDataModel) {
            deviceTestBean = (UT503pvTestDataModel) obj;
            // The arrival time is used as the record date, overwriting any date already on the
            // model.
            deviceTestBean.setRecordDate(new Date());
            // Shares the reading with the base class through curDeviceBean.
            curDeviceBean = deviceTestBean;
            if (mUniShow != null) {
                mUniShow.setDeviceData(deviceTestBean);
            }
            if (alarmImageView != null) {
                if (deviceTestBean.isAlarm()) {
                    alarmImageView.setVisibility(View.VISIBLE);
                    alarmImageView.setImageResource(R.mipmap.ut501e_icon_alarm);
                } else {
                    alarmImageView.setVisibility(View.GONE);
                }
            }
            if (hightVolImageView != null) {
                if (deviceTestBean.isHvWarning()) {
                    hightVolImageView.setVisibility(View.VISIBLE);
                    hightVolImageView.setImageResource(R.mipmap.ut513_ic_volage);
                } else {
                    hightVolImageView.setVisibility(View.GONE);
                }
            }
            // Both battery icons are hidden on every reading, whatever the reading contains.
            if (batteryImageView != null) {
                batteryImageView.setVisibility(View.GONE);
            }
            if (lowBatteryImageView != null) {
                lowBatteryImageView.setVisibility(View.GONE);
            }
            if (saveNumberTextView != null) {
                // The label shows the device's saved count, for example a count of 12 shows "NO:
                // 12". A count of 0 or less hides the label.
                if (deviceTestBean.getSavedCount() > 0) {
                    saveNumberTextView.setVisibility(View.VISIBLE);
                    saveNumberTextView.setText("NO: " + deviceTestBean.getSavedCount());
                } else {
                    saveNumberTextView.setVisibility(View.GONE);
                }
            }

            // When the function changes, a running continuous test is stopped through
            // onLianxuControlStopAction; otherwise a fresh chart replaces the old one. Either way,
            // the reading that triggered the change is not added to any chart.
            if (checkReloadChart(deviceTestBean)) {
                if (isLianxuTesting) {
                    onLianxuControlStopAction(null);
                } else {
                    reloadChartData();
                }
            } else {
                if (ut503pvLineChart != null) {
                    ut503pvLineChart.addDataBean(deviceTestBean);
                }
            }
            anjianview.setCurrentFuncID(deviceTestBean);
        }

    }

    /**
     * Only the function flag decides the result. The method also stores the new flag as a side
     * effect, so flags 3, 3, 5 arriving in turn give true, false, true.
     */
    private boolean checkReloadChart(UT503pvTestDataModel bean) {
        if (oldFuncID != bean.getFuncFlag()) {
            oldFuncID = bean.getFuncFlag();
            oldUnit = bean.getShowUnitIndex();
            return true;
        }
        return false;
    }

    @Override
    protected void addTestView() {
        // The views are appended to the title layout in the order alarm, high voltage, low
        // battery, save number. All start hidden until onReceiveData shows them.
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
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts a 5 dp gap into pixels for the current screen density.
        layoutParams.leftMargin = ImageUtil.dp2px(mContext, 5);
        testDataViewTitleInfoLayout.addView(saveNumberTextView, layoutParams);

        mUniShow = new UT503pvUniShowView(this);
        // The base class's linearLayoutManager field is used here as the layout params.
        testDataViewLayout.addView(mUniShow, linearLayoutManager);
    }

    @Override
    protected void reloadChartData() {
        // Removes the previous chart so that only one is attached. The new instance starts with no
        // data.
        lineChartLayout.removeAllViews();
        ut503pvLineChart = new UT503pvLineChart(this);
        lineChartLayout.addView(ut503pvLineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onHideChartLineView() {
        // With the field null, onReceiveData stops appending readings and saveLineChart returns
        // its default path.
        ut503pvLineChart = null;
    }

    @Override
    protected Class<?> getRecordInfoActivity() {
        return UT503pvRecordInfoActivity.class;
    }

    @Override
    protected String saveLineChart() {
        // This default path is returned when there is no chart or when saving throws. Nothing is
        // written to it here.
        String imagePath = getCacheDir() + "/tmpchart" + System.currentTimeMillis() + ".png";
        try {
            if (ut503pvLineChart != null) {
                imagePath = ImageUtil.viewSaveToImage(ut503pvLineChart);
            }
        } catch (Exception ex) {

        }
        return imagePath;
    }

    @Override
    protected void setRecordInfo(RecordTestDataBean recordTestDataBean) {
        recordTestDataBean.setAddDateTime(new Date());
        // Two hex digits each for the function ID and the resistance test mode, for example
        // function 6 and mode 1 give "0601".
        recordTestDataBean.setFlag(String.format("%02x%02x", deviceTestBean.getFuncID(), deviceTestBean.getOhmTestMode()));
        recordTestDataBean.setFunction("" + deviceTestBean.getFuncID());
        recordTestDataBean.setValue(deviceTestBean.getShowValueString());
        recordTestDataBean.setUnit(deviceTestBean.getShowUnitString());
        recordTestDataBean.setOl_val("" + deviceTestBean.getShowValueFloat());
        // Function 2 always stores a test flag of "0" and only the AC/DC flag. Every other
        // function stores the resistance, voltage, timer and comparison fields instead.
        if (deviceTestBean.getFuncID() == 2) {
            recordTestDataBean.setTestFlag("0");
        } else {
            recordTestDataBean.setTestFlag(deviceTestBean.isTestBtnEnable() ? "1" : "0");
        }
        if (deviceTestBean.getFuncID() != 2) {
            recordTestDataBean.setRes1Value(deviceTestBean.getOhmValueString());
            recordTestDataBean.setRes1Unit(deviceTestBean.getOhmUnitString());
            recordTestDataBean.setVsetValue("" + deviceTestBean.getVoltageSet());
            recordTestDataBean.setVoutValue("" + deviceTestBean.getOutputVoltage());
            recordTestDataBean.setAux3_value(deviceTestBean.getInputVoltageString());
            recordTestDataBean.setGreaterFlag(deviceTestBean.isShowSign() ? "1" : "0");
            // Minutes and seconds are zero-padded, for example 3 min 7 s becomes "03:07".
            recordTestDataBean.setTime1_set(String.format("%02d:%02d", deviceTestBean.getSetTimeMin(), deviceTestBean.getSetTimeSecond()));
            recordTestDataBean.setTime_minsec(String.format("%02d:%02d", deviceTestBean.getTimeMin(), deviceTestBean.getTimeSecond()));
            recordTestDataBean.setRescomp_setvalue("" + deviceTestBean.getCompValue());
            recordTestDataBean.setCompResult("" + deviceTestBean.getCompResult());
        } else {
            recordTestDataBean.setAc_dc_flag(deviceTestBean.isDc() ? "1" : "0");
        }

    }

    @Override
    protected int isValueFlag() {
        // The over-range flag is reported only for functions 6 and 7. All other functions report
        // 0.
        switch (deviceTestBean.getFuncID()) {
            case 6:
            case 7:
                return deviceTestBean.getOlFlag();
            default:
                return 0;
        }
    }
}
