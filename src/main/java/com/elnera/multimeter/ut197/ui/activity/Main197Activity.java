/*
 * Shows live readings from the connected meter. onReceiveData takes each UT197TestDataModel and
 * updates the value view, the battery and warning icons and the side text. It then either feeds
 * the reading to the current chart or, when checkReloadChart reports a function or unit change,
 * rebuilds the chart through reloadChartData, or stops an active lianxu run instead. addTestView
 * must run before the first reading, because onReceiveData uses the icons and text view it creates
 * without null checks. The last reading stays in deviceTestBean, and onLianxuStartTest and
 * setRecordInfo read it later.
 */
package com.elnera.multimeter.ut197.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.ut197.UT197TestDataModel;
import com.elnera.multimeter.ut197.manager.UT197Manager;
import com.elnera.multimeter.ut197.ui.lineview.UT197KWLineChart;
import com.elnera.multimeter.ut197.ui.lineview.UT197LineChart;
import com.elnera.multimeter.ut197.ui.view.UT197Anjianview;
import com.elnera.multimeter.ut197.ui.view.UT197PVAnjianview;
import com.elnera.multimeter.ut197.ui.view.UT197UniShowView;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.v2.all.ui.MainBaseActivity;

import java.util.Date;
import java.util.Objects;

/**
 * Description：197档
 */

public class Main197Activity extends MainBaseActivity {
    /**
     * Latest reading. It is null until the first UT197TestDataModel arrives, and onLianxuStartTest
     * and setRecordInfo read it without a null check.
     */
    private UT197TestDataModel deviceTestBean; //设备信息
    private UT197UniShowView mUniShow;
    private ImageView lowBatteryImageView;
    private ImageView hvImageView;
    private TextView otherShowTextView; //画图时显示一些东西
    private TextView saveNumberTextView; //保存了多少个记录

    /**
     * At most one of the two charts is non-null after a rebuild: reloadChartData creates one and
     * clears the other, and onHideChartLineView clears both.
     */
    private UT197LineChart ut197LineChart;
    private UT197KWLineChart ut197KWLineChart;


    private String pairName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setQushituEnable(true);
        pairName = getIntent().getStringExtra("pairName");
    }

    private UT197Anjianview anjianview;
    private UT197PVAnjianview anjianPVview;
    @Override
    protected View getAnjianView() {
        // The button view depends on the pair name of the model currently connected in
        // UT197Manager, compared ignoring case. Only "UT197PV" gets the PV variant, so each call
        // assigns just one of the two fields.
        if("UT197PV".equalsIgnoreCase(UT197Manager.getInstance().getCurConnectModel().getPairName())){
            anjianPVview = new UT197PVAnjianview(this);
            return anjianPVview;
        }
        anjianview = new UT197Anjianview(this);
        return anjianview;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onLianxuStartTest() {
        super.onLianxuStartTest();
        // The range request is sent only when the reading is in auto mode and its function ID is
        // not 7; for example, a function-7 auto reading sends nothing.
        if(deviceTestBean.isAuto()){
            //手动档没有这个功能
            if(deviceTestBean.getFuncID()!=7){
                //频率档不请求量程
                UT197Manager.getInstance().requestRange(1);
            }
        }
    }

    @Override
    protected void onReceiveData(Object flag) {
        if (flag instanceof UT197TestDataModel) {
            deviceTestBean = (UT197TestDataModel) flag;
            // Stored in both fields so the base class works on the same reading, then stamped with
            // the time it was received.
            curDeviceBean=deviceTestBean;
            deviceTestBean.setRecordDate(new Date());
            if (mUniShow != null) {
                mUniShow.setDeviceData(deviceTestBean);
            }
            //低电压显示 true 是低电压 false 是正常
            if (deviceTestBean.isBattery()) {
                lowBatteryImageView.setVisibility(View.VISIBLE);
            } else {
                lowBatteryImageView.setVisibility(View.GONE);
            }
            //高压告警
            if (deviceTestBean.isHvWarning()) {
                hvImageView.setVisibility(View.VISIBLE);
            } else {
                hvImageView.setVisibility(View.GONE);
            }

            // The side text shows the range without its unit only for function 22 and is hidden
            // for every other function.
            if (deviceTestBean.getFuncID() == 22) {
                otherShowTextView.setVisibility(View.VISIBLE);
                otherShowTextView.setText(deviceTestBean.getLiangchengNoUnit());
            } else {
                otherShowTextView.setVisibility(View.GONE);
            }

            // During a lianxu run only the stop action is called here; reloadChartData is called
            // directly only when no run is active. Either way this reading is not appended.
            // checkReloadChart has already stored the new function and unit, so the next reading
            // with the same values goes to whatever chart exists.
            if (checkReloadChart(deviceTestBean)) {
                if (isLianxuTesting) {
                    //如果，连续中，那就停止一下
                    onLianxuControlStopAction(null);
                } else {
                    reloadChartData();
                }
            } else {
                // Both charts may be null, for example after onHideChartLineView, and then the
                // reading is not plotted.
                if (ut197LineChart != null) {
                    ut197LineChart.addDataBean(deviceTestBean);
                }
                if (ut197KWLineChart != null) {
                    ut197KWLineChart.addDataBean(deviceTestBean);
                }
            }
            // Both button views get every reading; only the one built by getAnjianView is
            // non-null.
            if (anjianview != null) {
                anjianview.setCurrentFuncID(deviceTestBean);
            }
            if (anjianPVview != null) {
                anjianPVview.setCurrentFuncID(deviceTestBean);
            }

        }
    }

    /**
     * Function ID, unit and range of the reading that last triggered a rebuild. The start value -1
     * makes the first reading with any other function ID trigger one.
     */
    private int oldFuncID = -1;
    private String oldUnit = "";
    private String oldRange = "";

    /**
     * @param newData
     * @return true->需要重新加载图表
     */
    private boolean checkReloadChart(UT197TestDataModel newData) {
        //如果两个单位不一样了  就重新画图表线
        //如果档位不一样了，也要重新画
        if (oldFuncID == newData.getFuncID()) {//新旧档位一样
            // With the function unchanged, a unit of Hz, kHz or mHz (any case) or function 7 keeps
            // the current chart, so a scale change such as Hz to kHz does not restart it.
            if ("Hz".equalsIgnoreCase(newData.getUnitValue())
                    || "kHz".equalsIgnoreCase(newData.getUnitValue())
                    || "mHz".equalsIgnoreCase(newData.getUnitValue())
                    || newData.getFuncID() == 7) {//频率
                return false;
            }
        }
        if (oldFuncID == newData.getFuncID()) { //新旧档位一样
            // Functions 7 and 22 never rebuild while unchanged. Any other function rebuilds only
            // when its unit string changes; for example, staying on function 3 while going from mV
            // to V returns true.
            if (newData.getFuncID() == 7 || newData.getFuncID() == 22) {
                return false;
            }
            if (Objects.equals(oldUnit, newData.getUnitValue())) {
                return false;
            }
        }
        // Reached on a function change or a unit change. Recording the new values here stops the
        // same reading from triggering a second rebuild.
        oldFuncID = newData.getFuncID();
        oldUnit = newData.getUnitValue();
        oldRange = newData.getLiangcheng();
        return true;
    }

    @Override
    protected void addTestView() {
        // The battery and warning icons start hidden in the title info row; onReceiveData shows or
        // hides them per reading.
        lowBatteryImageView = new ImageView(mContext);
        lowBatteryImageView.setImageResource(R.mipmap.ut505a_icon_lowbattery);
        lowBatteryImageView.setVisibility(View.GONE);
        testDataViewTitleInfoLayout.addView(lowBatteryImageView);

        hvImageView = new ImageView(mContext);
        hvImageView.setImageResource(R.mipmap.ut197_icon_light);
        hvImageView.setVisibility(View.GONE);
        testDataViewTitleInfoLayout.addView(hvImageView);


        otherShowTextView = new TextView(mContext);
        otherShowTextView.setTextColor(getColor(R.color.text));
        otherShowTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13); //设置字号设置成13DIP
        // Starts visible, but the first reading hides it unless that reading is function 22.
        otherShowTextView.setVisibility(View.VISIBLE);
        testDataViewTitleLeftLayout.addView(otherShowTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mUniShow = new UT197UniShowView(this);
        testDataViewLayout.addView(mUniShow, linearLayoutManager);
    }

    @Override
    protected void reloadChartData() {
        // Old chart views are always removed, so when there is no reading yet or the reading is
        // NCV, the chart area is left empty.
        lineChartLayout.removeAllViews();
        if (deviceTestBean != null && !deviceTestBean.isNCV()) {
            // Function 22 gets the KW chart, initialised from the current reading. Every other
            // function gets the plain line chart, which is not initialised here.
            if (deviceTestBean.getFuncID() == 22) {
                //涌浪模式
                ut197KWLineChart = new UT197KWLineChart(this);
                ut197LineChart = null;
                ut197KWLineChart.initLineView(deviceTestBean);
                lineChartLayout.addView(ut197KWLineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                ut197LineChart = new UT197LineChart(this);
                ut197KWLineChart = null;
                lineChartLayout.addView(ut197LineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }


    @Override
    protected void onHideChartLineView() {
        // Dropping both references stops onReceiveData from adding readings to a chart that is no
        // longer shown.
        ut197LineChart = null;
        ut197KWLineChart = null;
    }


    @Override
    protected Class<?> getRecordInfoActivity() {
        return UT197RecordInfoActivity.class;
    }


    @Override
    protected String saveLineChart() {
        // The default is a timestamped PNG name in the cache directory. It is returned unchanged
        // when no chart exists or the image save throws; otherwise the path comes from
        // ImageUtil.viewSaveToImage.
        String path = getCacheDir() + "/tmpchart" + System.currentTimeMillis() + ".png";
        try {
            if (ut197LineChart != null) {
                path = ImageUtil.viewSaveToImage(ut197LineChart);
            }
            if (ut197KWLineChart != null) {
                path = ImageUtil.viewSaveToImage(ut197KWLineChart);
            }
        } catch (Exception e) {

        }
        return path;
    }


    @Override
    public String getRecordName(boolean isDanci) {
        // Picks the lianxu or danci format string and fills it with a counter stored under
        // "SP_RECORDNAME_COUNT" through SpUtils. The counter is incremented and written back
        // before formatting, so a stored 4 yields a name with 5, and the next call uses 6.
        String defautString = getString(R.string.mainview_defaultname_lianxu);
        if (isDanci) {
            defautString = getString(R.string.mainview_defaultname_danci);
        }
        int index = SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT");
        index++;
        SpUtils.getInstance().setIntValueToSP("SP_RECORDNAME_COUNT", index);
        defautString = String.format(defautString, index);
        return defautString;
    }


    @Override
    protected void onSingleSave() {
        super.onSingleSave();
    }

    @Override
    protected void setRecordInfo(RecordTestDataBean recordTestDataBean) {
        // Copies the last received reading into the record, so at least one reading must have
        // arrived first.
        recordTestDataBean.setAddDateTime(new Date());
        recordTestDataBean.setFlag(deviceTestBean.getFlagHexString());
        recordTestDataBean.setFunction(deviceTestBean.getFunction());
        recordTestDataBean.setRange_max(deviceTestBean.getLiangcheng());
        // Function 22 records four value and unit pairs: kW as the main value, then kvar, kVA and
        // PF as aux 1 to 3. Other functions record only the displayed value and unit.
        if (deviceTestBean.getFuncID() == 22) {
            //涌浪
            recordTestDataBean.setValue(deviceTestBean.getKwString());
            recordTestDataBean.setUnit(deviceTestBean.getKwUnitString());

            recordTestDataBean.setAux1_value(deviceTestBean.getKvarString());
            recordTestDataBean.setAux1_unit(deviceTestBean.getKvarUnitString());

            recordTestDataBean.setAux2_value(deviceTestBean.getKvaString());
            recordTestDataBean.setAux2_unit(deviceTestBean.getKvaUnitString());

            recordTestDataBean.setAux3_value(deviceTestBean.getPfString());
            recordTestDataBean.setAux3_unit(deviceTestBean.getPfUnitString());

        } else {
            recordTestDataBean.setValue(deviceTestBean.getShowValueStringWith0());
            recordTestDataBean.setUnit(deviceTestBean.getShowUnitString());
        }


        // These two fields are set for every function, turned into strings by concatenation with
        // an empty string.
        recordTestDataBean.setOl_val("" + deviceTestBean.getShowValueFloat());
        recordTestDataBean.setAc_dc_flag("" + deviceTestBean.getDCACFlag());


    }

    @Override
    public void onEventMessageReceive(EventBusMessage message) {
        super.onEventMessageReceive(message);
        // Every code goes to the base class first. Code 36 starts a lianxu run and a single save
        // only when no run is active, and code 40 saves a single record.
        if (message.getCode() == 36) {
            //有一个请求
            if (!isLianxuTesting) {
                //否则启动连续调整
                onLianxuAction(null);
                onSaveSingleRecordAction(null);
            }
        } else if (message.getCode() == 40) {
            //得到一个保存单次的内容
            singleRecordSave();
        }
    }

    @Override
    protected boolean isSaveLineChart() {
        return true;
    }


    //197不用设置
    @Override
    protected int isValueFlag() {
        return 0;
    }
}
