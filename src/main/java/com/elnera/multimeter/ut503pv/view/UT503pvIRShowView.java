/*
 * Draws the insulation-resistance and PV test panel of a meter, either from a live device reading
 * or from a saved record. Both setDeviceData paths use the same view binding and map a function
 * flag to a mode icon and to which rows are shown. The flag values are 0/1/2 and 256/257/258, in
 * plain, timed and compare forms. Live data also drives the hold mark, the running test time,
 * flashing while a setting is edited, and the test-active icon. Record data hides those live-only
 * marks and shows stored strings as they are.
 */
package com.elnera.multimeter.ut503pv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt503pvUnishowIrBinding;
import com.elnera.multimeter.ut503pv.UT503pvTestDataModel;

public class UT503pvIRShowView extends LinearLayout {

    private static final String TAG = "UT501IRShowView";

    /**
     * Wall-clock millis taken when the test button is first seen enabled. It stays fixed while the
     * button stays enabled and is reset to 0 as soon as an update reports it disabled.
     */
    private long lastTestTime;

    private Context mContext;
    private ViewUt503pvUnishowIrBinding mBinding;

    public UT503pvIRShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT503pvIRShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT503pvIRShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Each constructor calls this, so mBinding is ready before any setDeviceData call. The binding
     * inflates into this LinearLayout and attaches to it.
     */
    private void initView(Context context) {
        mContext = context;
        mBinding = ViewUt503pvUnishowIrBinding.inflate(LayoutInflater.from(getContext()), this, true);

    }

    public void setDeviceData(UT503pvTestDataModel deviceData) {
        setDeviceData(deviceData, false);
    }

    /**
     * Every call rewrites the visibility and text of each row it touches. With hideTestTime set,
     * the elapsed-time row is hidden after the mode switch, whatever the mode chose.
     */
    public void setDeviceData(UT503pvTestDataModel deviceData, boolean hideTestTime) {

        // The set voltage is passed straight to the format string, while the output voltage is
        // first turned into a string with "" + so any numeric type prints.
        mBinding.vsetTextview.setText(mContext.getString(R.string.ut513_info_vset, deviceData.getVoltageSet()));
        mBinding.voutTextview.setText(mContext.getString(R.string.ut501e_info_vout, "" + deviceData.getOutputVoltage()));

        if (deviceData.isHold()) {
            mBinding.flagHoldImageview.setVisibility(VISIBLE);
        } else {
            mBinding.flagHoldImageview.setVisibility(GONE);
        }

        // The high byte of the flag picks the family (0 insulation, 1 PV) and the low byte the
        // variant (0 plain, 1 timed, 2 compare). For example, 257 is 0x0101, PV timed. There is no
        // default case: any other value leaves the mode-specific views as the previous call left
        // them.
        int funcFlag = deviceData.getFuncFlag();

        switch (funcFlag) {
            case 0: // IR
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut501e_icon_ir);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);

                mBinding.otherflagLayout.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(deviceData.getOhmValueString());
                mBinding.unitTextview.setText(deviceData.getOhmUnitString());

                mBinding.testtimeTextview.setVisibility(VISIBLE);
                // Minutes and seconds are zero-padded to two digits, so 3 min 7 s shows as
                // "03:07".
                mBinding.testtimeTextview.setText(String.format("%02d:%02d", deviceData.getTimeMin(), deviceData.getTimeSecond()));

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext, deviceData.getInputVoltageString()));
                break;
            case 1: // IR timed
                // The timed variants show v2 for the timer and the flag row, with pass and fail
                // both hidden, since only compare mode has a result.
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut503pv_icon_ir_tric);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);

                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(deviceData.getOhmValueString());
                mBinding.unitTextview.setText(deviceData.getOhmUnitString());

                mBinding.testtimeTextview.setVisibility(VISIBLE);
                mBinding.testtimeTextview.setText(String.format("%02d:%02d", deviceData.getTimeMin(), deviceData.getTimeSecond()));

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext, deviceData.getInputVoltageString()));

                // 测试时间
                if (deviceData.isSettingTime()) {
                    // While the time is being edited, v2 flashes and shows the value being set.
                    // Otherwise it shows the stored set time and stops flashing, so leaving edit
                    // mode always clears the flash.
                    mBinding.v2Textview.startFlash();
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut505_info_time,  deviceData.getSettingTimeMin(), deviceData.getSettingTimeSecond()));
                } else {
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut505_info_time,  deviceData.getSetTimeMin(), deviceData.getSetTimeSecond()));
                    mBinding.v2Textview.endFlash();
                }
                break;
            case 2: // IR compare
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut503pv_icon_ir_comp);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);

                mBinding.otherflagLayout.setVisibility(VISIBLE);
                // A result of 2 shows pass and 1 shows fail. Any other result, such as no
                // comparison yet, hides both marks.
                if (deviceData.getCompResult() == 2) {
                    mBinding.flagPassImageview.setVisibility(VISIBLE);
                } else {
                    mBinding.flagPassImageview.setVisibility(GONE);
                }
                if (deviceData.getCompResult() == 1) {
                    mBinding.flagFailImageview.setVisibility(VISIBLE);
                } else {
                    mBinding.flagFailImageview.setVisibility(GONE);
                }

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(deviceData.getOhmValueString());
                mBinding.unitTextview.setText(deviceData.getOhmUnitString());

                mBinding.testtimeTextview.setText(String.format("%02d:%02d", deviceData.getTimeMin(), deviceData.getTimeSecond()));
                mBinding.testtimeTextview.setVisibility(VISIBLE);

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext, deviceData.getInputVoltageString()));

                // 比较电阻
                if (deviceData.isSettingComp()) {
                    // As with the timer, v2 flashes while the comparison limit is being edited and
                    // shows the edited value. Otherwise it shows the stored limit, and both
                    // branches use the same unit string.
                    mBinding.v2Textview.startFlash();
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut513_icon_rescomp,  "" + deviceData.getSettingCompValueString(), deviceData.getCompUnitString()));
                } else {
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut513_icon_rescomp,  "" + deviceData.getCompValueString(), deviceData.getCompUnitString()));
                    mBinding.v2Textview.endFlash();
                }
                break;
            // PV mode fills the same rows as plain insulation mode and differs only in its icon.
            case 256: // PV
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut503pv_icon_pv);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);

                mBinding.otherflagLayout.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(deviceData.getOhmValueString());
                mBinding.unitTextview.setText(deviceData.getOhmUnitString());

                mBinding.testtimeTextview.setVisibility(VISIBLE);
                mBinding.testtimeTextview.setText(String.format("%02d:%02d", deviceData.getTimeMin(), deviceData.getTimeSecond()));

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext, deviceData.getInputVoltageString()));
                break;
            case 257: // PV timed
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut503pv_icon_pv_tric);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);

                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(deviceData.getOhmValueString());
                mBinding.unitTextview.setText(deviceData.getOhmUnitString());

                mBinding.testtimeTextview.setText(String.format("%02d:%02d", deviceData.getTimeMin(), deviceData.getTimeSecond()));
                mBinding.testtimeTextview.setVisibility(VISIBLE);

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext, deviceData.getInputVoltageString()));

                // 测试时间
                if (deviceData.isSettingTime()) {
                    mBinding.v2Textview.startFlash();
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut505_info_time,  deviceData.getSettingTimeMin(), deviceData.getSettingTimeSecond()));
                } else {
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut505_info_time,  deviceData.getSetTimeMin(), deviceData.getSetTimeSecond()));
                    mBinding.v2Textview.endFlash();
                }
                break;
            case 258: // PV compare
                // Same layout as the insulation compare case, including the pass and fail rule on
                // getCompResult and the flashing limit row.
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut503pv_icon_pv_comp);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);

                mBinding.otherflagLayout.setVisibility(VISIBLE);
                if (deviceData.getCompResult() == 2) {
                    mBinding.flagPassImageview.setVisibility(VISIBLE);
                } else {
                    mBinding.flagPassImageview.setVisibility(GONE);
                }
                if (deviceData.getCompResult() == 1) {
                    mBinding.flagFailImageview.setVisibility(VISIBLE);
                } else {
                    mBinding.flagFailImageview.setVisibility(GONE);
                }

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(deviceData.getOhmValueString());
                mBinding.unitTextview.setText(deviceData.getOhmUnitString());

                mBinding.testtimeTextview.setText(String.format("%02d:%02d", deviceData.getTimeMin(), deviceData.getTimeSecond()));
                mBinding.testtimeTextview.setVisibility(VISIBLE);

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext, deviceData.getInputVoltageString()));

                // 比较电阻
                if (deviceData.isSettingComp()) {
                    mBinding.v2Textview.startFlash();
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut513_icon_rescomp,  "" + deviceData.getSettingCompValueString(), deviceData.getCompUnitString()));
                } else {
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut513_icon_rescomp,  "" + deviceData.getCompValueString(), deviceData.getCompUnitString()));
                    mBinding.v2Textview.endFlash();
                }
                break;
        }

        // This runs after the switch so it overrides the VISIBLE set by each mode case.
        if (hideTestTime) {
            mBinding.testtimeTextview.setVisibility(GONE);
        }

        // The test-active icon follows the button state on every update. lastTestTime keeps the
        // first enable time across repeated enabled updates, because it is only set while still 0
        // or less.
        if (deviceData.isTestBtnEnable()) {
            if (lastTestTime <= 0) {
                lastTestTime = System.currentTimeMillis();
            }
            mBinding.testflagIconview.setVisibility(VISIBLE);
        } else {
            lastTestTime = 0;
            mBinding.testflagIconview.setVisibility(GONE);
        }
    }

    /**
     * Shows a stored record. Every text comes from the bean's strings with no formatting. The
     * time, hold and test-active marks are hidden because a record carries no live state.
     */
    public void setDeviceData(RecordTestDataBean recordTestDataBean) {
        mBinding.vsetTextview.setText(mContext.getString(R.string.ut513_info_vset_s,  recordTestDataBean.getVsetValue()));
        mBinding.voutTextview.setText(mContext.getString(R.string.ut513_info_vout_s, recordTestDataBean.getVoutValue()));

        // The defaults decide the result when the flag string does not yield two bytes. If parsing
        // throws before anything is read, flagHigh stays -1, so the flag becomes 0xFF00 and
        // matches no case. If only the first byte is read, flagLow stays 0.
        byte flagHigh = -1;
        byte flagLow = 0;
        String flagStr = recordTestDataBean.getFlag();
        try {
            byte[] flagarry = ByteUtils.stringToBytes(flagStr);
            flagHigh = flagarry[0];
            flagLow = flagarry[1];
        } catch (Exception e) {
            // keep whatever bytes were read so far
        }
        // Bytes are signed, so both are masked before combining. Without the mask, a low byte of
        // 0x80 would sign-extend to -128 and overwrite the high bits. For the bytes {0x01, 0x02},
        // the flag is (1 << 8) | 2 = 258, PV compare.
        int flag = ((flagHigh & 0xff) << 8) | (flagLow & 0xff);

        // These are cleared before the switch so that an unmatched flag, which has no default
        // case, still leaves no live-only marks showing.
        mBinding.flagHoldImageview.setVisibility(GONE);
        mBinding.testtimeTextview.setVisibility(GONE);

        // Same flag layout as the live path: high byte 0 for insulation or 1 for PV, low byte 0
        // plain, 1 timed, 2 compare.
        switch (flag) {
            case 0: // IR
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut501e_icon_ir);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);

                mBinding.otherflagLayout.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(recordTestDataBean.getValue());
                mBinding.unitTextview.setText(recordTestDataBean.getUnit());

                mBinding.testtimeTextview.setVisibility(GONE);

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext,  recordTestDataBean.getAux3_value()));
                break;
            case 1: // IR timed
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut503pv_icon_ir_tric);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);

                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(recordTestDataBean.getValue());
                mBinding.unitTextview.setText(recordTestDataBean.getUnit());

                mBinding.testtimeTextview.setVisibility(GONE);

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext, recordTestDataBean.getAux3_value()));

                // 测试时间
                mBinding.v2Textview.setText(recordTestDataBean.getTime_minsec());
                // The stored minute-second string goes into v2 as is, unlike the live path, which
                // builds it from separate minute and second numbers.
                break;
            case 2: // IR compare
                // In compare records the limit row always uses the literal unit "MΩ", not a unit
                // stored in the record.
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut503pv_icon_ir_comp);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);

                mBinding.otherflagLayout.setVisibility(VISIBLE);

                // The stored result is a string, so it is compared with "2" for pass and "1" for
                // fail. A null or any other text hides both marks.
                String compResultStr = recordTestDataBean.getCompResult();
                if ("2".equals(compResultStr)) {
                    mBinding.flagPassImageview.setVisibility(VISIBLE);
                } else {
                    mBinding.flagPassImageview.setVisibility(GONE);
                }
                if ("1".equals(compResultStr)) {
                    mBinding.flagFailImageview.setVisibility(VISIBLE);
                } else {
                    mBinding.flagFailImageview.setVisibility(GONE);
                }

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(recordTestDataBean.getValue());
                mBinding.unitTextview.setText(recordTestDataBean.getUnit());

                mBinding.testtimeTextview.setVisibility(GONE);

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext, recordTestDataBean.getAux3_value()));

                // 比较电阻
                mBinding.v2Textview.setText(mContext.getString(R.string.ut513_icon_rescomp,  "" + recordTestDataBean.getRescomp_setvalue(), "MΩ"));
                break;
            case 256: // PV
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut503pv_icon_pv);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);

                mBinding.otherflagLayout.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(recordTestDataBean.getValue());
                mBinding.unitTextview.setText(recordTestDataBean.getUnit());

                mBinding.testtimeTextview.setVisibility(GONE);

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext,  recordTestDataBean.getAux3_value()));
                break;
            case 257: // PV timed
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut503pv_icon_pv_tric);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);

                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(recordTestDataBean.getValue());
                mBinding.unitTextview.setText(recordTestDataBean.getUnit());

                mBinding.testtimeTextview.setVisibility(GONE);

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext, recordTestDataBean.getAux3_value()));

                // 测试时间
                mBinding.v2Textview.setText(recordTestDataBean.getTime_minsec());
                break;
            case 258: // PV compare
                // The same steps as the insulation compare record, differing only in the PV icon.
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut503pv_icon_pv_comp);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);

                mBinding.otherflagLayout.setVisibility(VISIBLE);

                String compResultStr2 = recordTestDataBean.getCompResult();
                if ("2".equals(compResultStr2)) {
                    mBinding.flagPassImageview.setVisibility(VISIBLE);
                } else {
                    mBinding.flagPassImageview.setVisibility(GONE);
                }
                if ("1".equals(compResultStr2)) {
                    mBinding.flagFailImageview.setVisibility(VISIBLE);
                } else {
                    mBinding.flagFailImageview.setVisibility(GONE);
                }

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(recordTestDataBean.getValue());
                mBinding.unitTextview.setText(recordTestDataBean.getUnit());

                mBinding.testtimeTextview.setVisibility(GONE);

                // 外接电压
                mBinding.v1Textview.setText(mContext.getString(R.string.ut503pv_info_vext, recordTestDataBean.getAux3_value()));

                // 比较电阻
                mBinding.v2Textview.setText(mContext.getString(R.string.ut513_icon_rescomp,  "" + recordTestDataBean.getRescomp_setvalue(), "MΩ"));
                break;
        }

        // Always hidden for records, since the test-active state only exists for a live reading.
        mBinding.testflagIconview.setVisibility(GONE);
    }
}
