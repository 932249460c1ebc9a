/*
 * Drives a UT505A measurement screen: it takes decoded readings from the base activity, updates
 * header icons and the main display, and feeds a line chart. onReceiveData caches each reading in
 * deviceTestBean and curDeviceBean, refreshes the views that addTestView built, then either
 * rebuilds the chart or appends the new point, depending on checkReloadChart. The chart type
 * follows the function ID: 6 and above uses UT505aChartView, lower IDs use UT505aIrLineChart, and
 * reloadChartData leaves at most one of them non-null. setRecordInfo and isValueFlag read
 * deviceTestBean, so a reading must have arrived before the base activity calls them.
 */
package com.elnera.multimeter.ut505a.ui;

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
import com.elnera.multimeter.ut505a.UT505ATestDataModel;
import com.elnera.multimeter.ut505a.ui.lineview.UT505aChartView;
import com.elnera.multimeter.ut505a.ui.lineview.UT505aIrLineChart;
import com.elnera.multimeter.ut505a.ui.view.UT505AUniShowView;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.v2.all.ui.MainBaseActivity;

import java.util.Date;

public class Main505AActivity extends MainBaseActivity {


    /**
     * Last function ID and PI state seen by checkReloadChart; the -1 start means the first reading
     * with a non-negative function ID counts as a change and builds the chart.
     */
    private boolean isOldPI;
    private int oldFuncID = -1, oldUnit = -1;

    /**
     * Most recent reading, replaced on every onReceiveData call and also exposed to the base class
     * through curDeviceBean.
     */
    private UT505ATestDataModel deviceTestBean;

    private UT505AUniShowView mUniShow;


    // anjian
    private UT505AAnjianview anjianview;

    // 高压图标
    private ImageView hightVolImageView;

    // 电池图标
    private ImageView lowBatteryImageView;

    // 存储编号
    private TextView saveNumberTextView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setQushituEnable(true);

    }

    @Override
    protected View getAnjianView() {
        // The instance is kept because onReceiveData passes every reading to it through
        // setCurrentFuncID.
        anjianview = new UT505AAnjianview(this);
        return anjianview;

    }

    @Override
    protected void onReceiveData(Object data) {
        if (data instanceof UT505ATestDataModel) {
            deviceTestBean = (UT505ATestDataModel) data;
            curDeviceBean = deviceTestBean;

            // Stamps the time of arrival on the phone side, overwriting any earlier date on this
            // model.
            deviceTestBean.setRecordDate(new Date());

            // The views are created in addTestView, so each block checks for null and skips that
            // view if a reading arrives before they exist.
            if (mUniShow != null) {
                mUniShow.setDeviceData(deviceTestBean);
            }



            if (hightVolImageView != null) {
                if (deviceTestBean.isHighV()) {
                    // 高压标识
                    hightVolImageView.setVisibility(View.VISIBLE);
                } else {
                    hightVolImageView.setVisibility(View.GONE);
                }
            }

            if (lowBatteryImageView != null) {
                // 低电量
                if (deviceTestBean.isLowBattery()) {
                    lowBatteryImageView.setVisibility(View.VISIBLE);
                } else {
                    lowBatteryImageView.setVisibility(View.GONE);
                }
            }

            if (saveNumberTextView != null) {
                // 存储编号
                if (deviceTestBean.getSavedCount() > 0) {
                    saveNumberTextView.setVisibility(View.VISIBLE);
                    // The count is not padded, so a saved count of 12 shows "NO: 12" rather than
                    // the "NO: 000" pattern set at creation.
                    saveNumberTextView.setText("NO: "+deviceTestBean.getSavedCount());
                } else {
                    saveNumberTextView.setVisibility(View.GONE);
                }
            }

            // 折线图刷新
            if (checkReloadChart(deviceTestBean)) {
                // When the mode changes during a continuous test, the base class's stop handler
                // runs instead of rebuilding the chart directly here.
                if (isLianxuTesting) {
                    onLianxuControlStopAction(null);
                } else {
                    reloadChartData();
                }
            } else {
                // With the same mode, the point goes to whichever chart exists; after
                // onHideChartLineView both are null and the point is not plotted.
                if (ut505aChartView != null) {
                    ut505aChartView.addValue(deviceTestBean);
                }
                if (ut505aIrLineChart != null) {
                    ut505aIrLineChart.addDataBean(deviceTestBean);
                }
            }

            // 按键
            anjianview.setCurrentFuncID(deviceTestBean);

        }
    }

    /**
     * Returns true only when the function ID or PI flag differs from the last call, and stores the
     * new values as it does so. For example, function 2 with PI false and then PI true returns
     * true once, then false for later identical readings.
     */
    private boolean checkReloadChart(UT505ATestDataModel deviceTestBean) {
        if (oldFuncID == deviceTestBean.getFuncID() && isOldPI == deviceTestBean.isPI()) {
            return false;
        }

        oldFuncID = deviceTestBean.getFuncID();
        oldUnit = deviceTestBean.getShowUnitIndex();
        isOldPI = deviceTestBean.isPI();
        return true;
    }

    @Override
    protected void addTestView() {
        // 高压图标
        hightVolImageView = new ImageView(mContext);
        hightVolImageView.setImageResource(R.mipmap.ut117_ic_vol);
        hightVolImageView.setVisibility(View.GONE);
        // Header items are added in order: high-voltage icon, low-battery icon, then the
        // saved-record number, and each stays hidden until a reading turns it on.
        testDataViewTitleInfoLayout.addView(hightVolImageView);

        // 电池图标
        lowBatteryImageView = new ImageView(mContext);
        lowBatteryImageView.setImageResource(R.mipmap.ut505a_icon_lowbattery);
        lowBatteryImageView.setVisibility(View.GONE);
        testDataViewTitleInfoLayout.addView(lowBatteryImageView);

        // 存储编号
        saveNumberTextView = new TextView(mContext);
        saveNumberTextView.setTextColor(getColor(R.color.text));
        saveNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        saveNumberTextView.setVisibility(View.GONE);
        saveNumberTextView.setText("NO: 000");
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 5 dp gap separates the number from the battery icon before it.
        lllp.leftMargin = ImageUtil.dp2px(mContext, 5);
        testDataViewTitleInfoLayout.addView(saveNumberTextView, lllp);


        // 屏幕主数据
        mUniShow = new UT505AUniShowView(this);
        // The main readout goes into the data area using the layout params held by the base
        // activity.
        testDataViewLayout.addView(mUniShow, linearLayoutManager);

    }

    private UT505aChartView ut505aChartView;
    private UT505aIrLineChart ut505aIrLineChart;

    @Override
    protected void reloadChartData() {
        // Clears the previous chart view so only the newly chosen one is shown.
        lineChartLayout.removeAllViews();

        // Before any reading, deviceTestBean is null and the IR chart is chosen. The 6-and-above
        // chart gets a fixed 180 dp height, while the IR chart fills its parent.
        if (deviceTestBean != null && deviceTestBean.getFuncID() >= 6) {
            ut505aChartView = new UT505aChartView(this);
            ut505aIrLineChart = null;
            lineChartLayout.addView(ut505aChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utils.convertDpToPixel(180)));
        } else {
            ut505aIrLineChart = new UT505aIrLineChart(this);
            ut505aChartView = null;
            lineChartLayout.addView(ut505aIrLineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onHideChartLineView() {
        // Dropping both references stops onReceiveData from adding points and makes saveLineChart
        // write nothing.
        ut505aChartView = null;
        ut505aIrLineChart = null;
    }



    @Override
    protected Class<?> getRecordInfoActivity() {
        // Tells the base activity which screen opens a saved UT505A record.
        return UT505ARecordInfoActivity.class;
    }




    @Override
    protected String saveLineChart() {
        // Builds a unique PNG name in the app cache from the current millisecond time. The IR
        // chart path is replaced by the one ImageUtil returns. With no chart, the unused path is
        // still returned, and a caught exception also leaves the path returned whether or not an
        // image was written.
        String imgPath = getCacheDir() + "/tmpchart" + System.currentTimeMillis() + ".png";
        try {
            if (ut505aChartView != null) {
                ut505aChartView.saveToPath(imgPath);
            } else if (ut505aIrLineChart != null) {
                imgPath = ImageUtil.viewSaveToImage(ut505aIrLineChart);
            }
        } catch (Exception e) {
        }
        return imgPath;
    }

    @Override
    protected void setRecordInfo(RecordTestDataBean recordTestDataBean) {
        recordTestDataBean.setAddDateTime(new Date());

        // Packs the function ID and zero state as two lowercase hex bytes; function 3 with zero
        // set gives "0301".
        recordTestDataBean.setFlag(String.format("%02x%02x", deviceTestBean.getFuncID(), deviceTestBean.isZero() ? 1 : 0));

        recordTestDataBean.setFunction(deviceTestBean.getFuncID() + "");
        recordTestDataBean.setValue(deviceTestBean.getShowValueString());
        recordTestDataBean.setUnit(deviceTestBean.getShowUnitString());
        recordTestDataBean.setOl_val(deviceTestBean.getShowValueFloat() + "");
        // Functions 6 and above always store test flag "0"; lower functions store the device's
        // test-button state.
        if (deviceTestBean.getFuncID() >= 6) {
            recordTestDataBean.setTestFlag("0");
        } else {
            recordTestDataBean.setTestFlag(deviceTestBean.isTestBtnEnable() ? "1" : "0");
        }

        // Fills only the fields that apply to the current function. dar_pi_status is "2" for PI,
        // "1" for the non-PI mode of function 2, and "0" for functions 0, 1, 3, 4 and 5.
        switch (deviceTestBean.getFuncID()) {
            case 0:
                recordTestDataBean.setRes1Value(deviceTestBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(deviceTestBean.getOhmUnitString());
                recordTestDataBean.setVsetValue(deviceTestBean.getVoltageSet() + "");
                recordTestDataBean.setVoutValue(deviceTestBean.getVoutValueString());
                recordTestDataBean.setDar_pi_status("0");
                recordTestDataBean.setGreaterFlag(deviceTestBean.isShowSign() ? "1" : "0");
                break;
            case 1:
                recordTestDataBean.setRes1Value(deviceTestBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(deviceTestBean.getOhmUnitString());
                recordTestDataBean.setVsetValue(deviceTestBean.getVoltageSet() + "");
                recordTestDataBean.setVoutValue(deviceTestBean.getVoutValueString());
                recordTestDataBean.setDar_pi_status("0");
                // Set time is formatted as zero-padded minutes and seconds, so 2 min 5 s becomes
                // "02:05".
                recordTestDataBean.setTime1_set(String.format("%02d:%02d", deviceTestBean.getSetTimeMin(), deviceTestBean.getSetTimeSecond()));
                recordTestDataBean.setGreaterFlag(deviceTestBean.isShowSign() ? "1" : "0");
                break;
            case 2:
                recordTestDataBean.setRes1Value(deviceTestBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(deviceTestBean.getOhmUnitString());
                recordTestDataBean.setRes2Value(deviceTestBean.getOhmValue2String());
                recordTestDataBean.setRes2Unit(deviceTestBean.getOhmUnit2String());
                recordTestDataBean.setVsetValue(deviceTestBean.getVoltageSet() + "");
                recordTestDataBean.setVoutValue(deviceTestBean.getVoutValueString() + "");
                recordTestDataBean.setPiValue(deviceTestBean.getOhmJihuaString());
                // In PI mode the two times are the fixed "01:00" and "10:00". Otherwise the first
                // time uses only the device's seconds with zero minutes, so 30 s gives "00:30",
                // and the second time is "01:00".
                if (deviceTestBean.isPI()) {
                    recordTestDataBean.setDar_pi_status("2");
                    recordTestDataBean.setTime1_set("01:00");
                    recordTestDataBean.setTime2_set("10:00");
                } else {
                    recordTestDataBean.setDar_pi_status("1");
                    recordTestDataBean.setTime1_set(String.format("%02d:%02d", 0, deviceTestBean.getSetTimeSecond()));
                    recordTestDataBean.setTime2_set("01:00");
                }
                recordTestDataBean.setGreaterFlag(deviceTestBean.isShowSign() ? "1" : "0");
                recordTestDataBean.setGreaterFlag2(deviceTestBean.isShowSign2() ? "1" : "0");
                break;
            case 3:
                // Functions 3 and 4 also store the comparison setting and its result alongside the
                // resistance reading.
                recordTestDataBean.setRescomp_setvalue(deviceTestBean.getCompValue() + "");
                recordTestDataBean.setRescomp_setunit(deviceTestBean.getCompUnitString());
                recordTestDataBean.setRes1Value(deviceTestBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(deviceTestBean.getOhmUnitString());
                recordTestDataBean.setCompResult(deviceTestBean.getCompResult() + "");
                recordTestDataBean.setVsetValue(deviceTestBean.getVoltageSet() + "");
                recordTestDataBean.setVoutValue(deviceTestBean.getVoutValueString());
                recordTestDataBean.setDar_pi_status("0");
                break;
            case 4:
                recordTestDataBean.setRescomp_setvalue(deviceTestBean.getCompValue() + "");
                recordTestDataBean.setRescomp_setunit(deviceTestBean.getCompUnitString());
                recordTestDataBean.setRes1Value(deviceTestBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(deviceTestBean.getOhmUnitString());
                recordTestDataBean.setCompResult(deviceTestBean.getCompResult() + "");
                recordTestDataBean.setVsetValue(deviceTestBean.getVoltageSet() + "");
                recordTestDataBean.setVoutValue(deviceTestBean.getVoutValueString());
                recordTestDataBean.setDar_pi_status("0");
                recordTestDataBean.setTime1_set(String.format("%02d:%02d", deviceTestBean.getSetTimeMin(), deviceTestBean.getSetTimeSecond()));
                break;
            case 5:
                recordTestDataBean.setRes1Value(deviceTestBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(deviceTestBean.getOhmUnitString());
                // For function 5 the Vset field holds the battery voltage instead of the set
                // voltage used by the other functions.
                recordTestDataBean.setVsetValue(deviceTestBean.getBatteryVoltage() + "");
                recordTestDataBean.setVoutValue(deviceTestBean.getVoutValueString());
                recordTestDataBean.setDar_pi_status("0");
                recordTestDataBean.setGreaterFlag(deviceTestBean.isShowSign() ? "1" : "0");
                break;
            case 6:
            case 7:
                // Functions 6 and 7 record only the AC/DC state, "1" for DC, on top of the shared
                // fields above.
                recordTestDataBean.setAc_dc_flag(deviceTestBean.isDc() ? "1" : "0");
                break;
            default:
                break;
        }
    }

    @Override
    protected int isValueFlag() {
        // Only functions 6 and 7 report the device's OL flag; all other functions return 0.
        if (deviceTestBean.getFuncID() == 6 || deviceTestBean.getFuncID() == 7) {
            return deviceTestBean.getOlFlag();
        }
        return 0;
    }


}
