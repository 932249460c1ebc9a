/*
 * Displays each measurement sample received from the connected device and turns the samples into
 * chart points and saved records. onReceiveData handles each sample: it stores it, refreshes the
 * reading view and the number label, and then either appends the sample to the chart or, when the
 * function or main unit has changed, rebuilds the chart or stops continuous measurement. The views
 * it writes to are created in the base-class hooks getAnjianView, addTestView and reloadChartData,
 * so those must run before data arrives. setRecordInfo and getRecordName fill a saved record from
 * the latest sample. Bus messages 36 and 40 start continuous measurement or save a single record.
 */
package com.elnera.multimeter.ut275a.ui.activity;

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
import com.elnera.multimeter.ut251c.manager.UT251cManager;
import com.elnera.multimeter.ut275a.UT275ATestDataModel;
import com.elnera.multimeter.ut275a.manager.UT275aManager;
import com.elnera.multimeter.ut275a.ui.lineview.UT275ALineChart;
import com.elnera.multimeter.ut275a.ui.view.UT275AAnjianview;
import com.elnera.multimeter.ut275a.ui.view.UT275AUniShowView;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.v2.all.ui.MainBaseActivity;

import java.util.Date;
import java.util.Objects;

public class Main275AActivity extends MainBaseActivity {
    private UT275ATestDataModel deviceTestBean;
    private UT275AUniShowView mUniShow;
    private TextView saveNumberTextView;
    private ImageView lowBatteryImageView;
    private UT275AAnjianview anjianview;
    private UT275ALineChart ut275ALineChart;

    /**
     * These hold the last function ID and main unit seen. Starting at -1 means the first sample
     * with any other function ID counts as a change and builds the chart.
     */
    private int oldFuncID = -1;
    private String oldUnit = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setQushituEnable(true);
        // Device info is requested once, at creation, through the UT251C manager rather than
        // UT275aManager.
        UT251cManager.getInstance().requestDeviceInfo();//启动请求

    }

    @Override
    protected View getAnjianView() {
        // The returned view is also kept in anjianview, so onReceiveData can pass each sample's
        // function to it.
        anjianview = new UT275AAnjianview(this);
        return anjianview;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onReceiveData(Object obj) {
        if (obj instanceof UT275ATestDataModel) {
            // curDeviceBean is the base class's copy of the latest sample. The record date is the
            // time of receipt on the phone and does not come from the sample.
            deviceTestBean = (UT275ATestDataModel) obj;
            this.curDeviceBean = deviceTestBean;
            deviceTestBean.setRecordDate(new Date());
            //更新数据
            if (mUniShow != null) {
                mUniShow.setDeviceData(deviceTestBean);
            }
            // saveNumberTextView is used without a null check, so addTestView must have run first.
            // The label shows the sample's secondary value string after "NO: ".
            saveNumberTextView.setText("NO: " + deviceTestBean.getOtherShowValueString());
            // When the function or unit changed, the new sample is not added to the chart. During
            // continuous measurement the measurement is stopped; otherwise the chart is rebuilt
            // empty.
            if (checkReloadChart(deviceTestBean)) {//是否需要重新构建图表
                if (isLianxuTesting)
                    onLianxuControlStopAction(null);//需要停止连续测量
                else
                    reloadChartData();
            } else {//图表没有发生切换。
                // The chart is null after onHideChartLineView, so samples that arrive while it is
                // hidden are dropped rather than buffered.
                if (ut275ALineChart != null)
                    ut275ALineChart.addDataBean(deviceTestBean);
            }
            //按键
            anjianview.setCurrentFuncID(deviceTestBean);

        }
    }

    //检测是否重启图形界面
    private boolean checkReloadChart(UT275ATestDataModel bean) {
        // Returns true and remembers the new pair whenever the function ID or main unit differs
        // from the last sample; Objects.equals also copes with a null unit. Example: (3, V)
        // followed by (3, V) gives false, then (3, mV) gives true and stores (3, mV).
        if (oldFuncID == bean.getFuncID() && Objects.equals(oldUnit, bean.getMainUnit())) {
            return false;
        }
        oldFuncID = bean.getFuncID();
        oldUnit = bean.getMainUnit();
        return true;
    }

    @Override
    protected void addTestView() {
        // Creates the two views that onReceiveData updates. The number label goes into the title
        // row, and the reading view goes into the data area using the base class's
        // linearLayoutManager params.
        saveNumberTextView = new TextView(mContext);
        saveNumberTextView.setTextColor(getColor(R.color.text));
        saveNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        saveNumberTextView.setVisibility(View.VISIBLE);
        saveNumberTextView.setText("NO: 000");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ImageUtil.dp2px(mContext, 5);
        testDataViewTitleInfoLayout.addView(saveNumberTextView, layoutParams);

        mUniShow = new UT275AUniShowView(this);
        testDataViewLayout.addView(mUniShow, linearLayoutManager);
    }

    @Override
    protected void reloadChartData() {
        // Clearing the layout first keeps a single chart in lineChartLayout. The new chart starts
        // with no points and fills the whole layout.
        lineChartLayout.removeAllViews();
        ut275ALineChart = new UT275ALineChart(this);
        lineChartLayout.addView(ut275ALineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onHideChartLineView() {
        // Clearing the reference stops onReceiveData and saveLineChart from using a chart that is
        // no longer shown.
        ut275ALineChart = null;
    }

    @Override
    protected Class<?> getRecordInfoActivity() {
        return UT275ARecordInfoActivity.class;
    }

    @Override
    protected String saveLineChart() {
        // The cache path is a fallback. It is returned unchanged when there is no chart or when
        // saving the image throws, because the exception is swallowed.
        String tmpSavePath = getCacheDir() + "/tmpchart" + System.currentTimeMillis() + ".png";
        try {
            if (this.ut275ALineChart != null) {
                tmpSavePath = ImageUtil.viewSaveToImage(this.ut275ALineChart);
            }
        } catch (Exception e) {

        }
        return tmpSavePath;
    }

    @Override
    protected int isValueFlag() {
        return 0;
    }

    @Override
    public String getRecordName(boolean isDANCI) {
        // Harmonic display, as reported by UT251cManager, takes precedence over the
        // single/continuous choice. The stored counter is incremented and written back on every
        // call, before formatting: a stored 4 formats the name with 5 and leaves 5 stored.
        String recordNamePre = getString(R.string.mainview_defaultname_lianxu);
        if (UT251cManager.getInstance().isHarmShow()) {
            recordNamePre = getString(R.string.mainview_harmname_danci);
        } else if (isDANCI) {
            recordNamePre = getString(R.string.mainview_defaultname_danci);
        }
        int oldSaveCount = SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT") + 1;
        SpUtils.getInstance().setIntValueToSP("SP_RECORDNAME_COUNT", oldSaveCount);
        return String.format(recordNamePre, oldSaveCount);
    }

    @Override
    protected void onSingleSave() {
        super.onSingleSave();
        // After the base-class save, the device is also sent the save-record command.
        UT275aManager.getInstance().saveRecordDataCMD();
    }

    @Override
    protected void setRecordInfo(RecordTestDataBean recordTestDataBean) {
        recordTestDataBean.setAddDateTime(new Date());
        // Packs status flags into two bytes, written as four hex digits. In flag1, bit 7 is hold,
        // 6 APO, 5 read, 3 open state, 2 fuhao, 1 dayu and 0 bee; bit 4 is always 0. flag2 uses
        // only bit 7, for noise. Example: hold, bee and noise set gives 0x81 and 0x80, stored as
        // "8180". deviceTestBean must already hold a sample.
        int flag1 = (deviceTestBean.isHold() ? 1 : 0) << 7 | (deviceTestBean.isAPO() ? 1 : 0) << 6 | (deviceTestBean.isRead() ? 1 : 0) << 5 | (deviceTestBean.isOpenState() ? 1 : 0) << 3 |//开短
                ((deviceTestBean.isFuhao() ? 1 : 0) << 2) | ((deviceTestBean.isDayu() ? 1 : 0) << 1) | (deviceTestBean.isBee() ? 1 : 0);
        int flag2 = (deviceTestBean.isNoise() ? 1 : 0) << 7;
        recordTestDataBean.setFlag(String.format("%02x%02x", flag1, flag2));

        recordTestDataBean.setFunction(deviceTestBean.getFuncID() + "");

        recordTestDataBean.setValue(deviceTestBean.getShowValueString());
        recordTestDataBean.setUnit(deviceTestBean.getShowUnitString());

        // Value and unit are the display strings; Ol_val stores the float form of the value as
        // text.
        recordTestDataBean.setOl_val(deviceTestBean.getShowValueFloat() + "");

        recordTestDataBean.setAux1_value(deviceTestBean.getOtherShowValueString());
        recordTestDataBean.setAux1_unit(deviceTestBean.getOtherShowUnitString());

        // The AC/DC flag is "1" for DC and "0" otherwise.
        recordTestDataBean.setAc_dc_flag(deviceTestBean.isDc() ? "1" : "0");
    }

    @Override
    public void onEventMessageReceive(EventBusMessage msg) {
        super.onEventMessageReceive(msg);
        if (msg.getCode() == 36) {//开始连续测量
            // The guard stops a repeated start message from restarting a run that is already
            // going. Starting also calls onSaveSingleRecordAction.
            if (!isLianxuTesting) {
                onLianxuAction(null);
                onSaveSingleRecordAction(null);
            }
        } else if (msg.getCode() == 40) {//保存测试数据
            singleRecordSave();
        }
    }

    @Override
    protected boolean isSaveLineChart() {
        return true;
    }
}
