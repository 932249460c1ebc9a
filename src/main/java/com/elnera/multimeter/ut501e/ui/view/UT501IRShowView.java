/*
 * Renders one insulation-tester reading into an inflated layout, taking it either from a live
 * UT501EDataModel or from a stored RecordTestDataBean. Each of the three constructors runs
 * initView, so the binding exists before any setDeviceData call. Both setDeviceData overloads fill
 * the set and output voltage lines. They then branch on a test mode from 0 to 3 to choose the mode
 * icon, which secondary text lines and pass/fail flags are visible, and what those lines contain.
 * The live overload also drives the zero, hold and test-running flags and the elapsed time, while
 * the record overload hides them.
 */
package com.elnera.multimeter.ut501e.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt501eUnishowIrBinding;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;

public class UT501IRShowView extends LinearLayout {
    private static final String TAG = "UT501IRShowView";
    private Context mContext;
    private ViewUt501eUnishowIrBinding mBinding;
    /**
     * Start time of the current test run in epoch milliseconds. It is stamped on the first update
     * that reports the test button enabled and is reset to 0 on any update where it is not, so it
     * keeps the earliest timestamp of a continuous run.
     */
    private long lastTestTime;
    public UT501IRShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT501IRShowView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        initView(context);
    }

    public UT501IRShowView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Inflates the layout with this view as parent and attaches it immediately, so the layout's
     * children become this LinearLayout's children; the context is kept for string lookups.
     */
    private void initView(Context context) {
        this.mContext = context;
        mBinding = ViewUt501eUnishowIrBinding.inflate(LayoutInflater.from(getContext()), this,true);
    }

    /**
     * Zero and hold flags are set on both branches, so a flag from an earlier reading does not
     * linger. When the test mode is outside 0 to 3, no case runs and the mode-specific widgets
     * keep their previous contents.
     */
    public void setDeviceData(UT501EDataModel model)
    {
        mBinding.vsetTextview.setText(mContext.getString(R.string.ut513_info_vset,model.getVSetString()));
        mBinding.voutTextview.setText(mContext.getString(R.string.ut501e_info_vout,model.getVOutString()));

        if(model.isZero()){
            mBinding.flagZeroImage.setVisibility(VISIBLE);
        }else {
            mBinding.flagZeroImage.setVisibility(GONE);
        }

        if(model.isHold()){
            mBinding.flagHoldImageview.setVisibility(VISIBLE);
        }else {
            mBinding.flagHoldImageview.setVisibility(GONE);
        }

        switch (model.getTestMode()){
            case 0://IR
            {
                // PI takes precedence over DAR when the model reports both; with neither, the
                // plain IR icon is used.
                if(model.isPI()){
                    mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_pi);
                }else if(model.isDAR()){
                    mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_dar);
                }else {
                    mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut501e_icon_ir);
                }

                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);
                mBinding.otherflagLayout.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText( model.getOhmValueString());
                mBinding.unitTextview.setText(model.getOhmUnitString());

                // Elapsed time as two-digit minutes and seconds, for example 3 min 5 s becomes
                // 03:05.
                mBinding.testtimeTextview.setText(String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond()));
                mBinding.testtimeTextview.setVisibility(VISIBLE);

                // Stops any flashing left over from a TRIC or COMP update, since only those modes
                // start it.
                mBinding.v1Textview.endFlash();
                // Total elapsed seconds, for example 1 min 30 s gives 90, compared against the 60
                // and 600 second thresholds below.
                int second = (model.getTimeMin() * 60 + model.getTimeSecond());
                // && binds tighter than ||, so the placeholder shows when elapsed time is under 60
                // s, or when the test is not running, not held and not inner data all at once. At
                // 59 s DAR reads ----; at 60 s with the test running it shows the model's value.
                if (!model.isTestBtnEnable() && !model.isHold() && !model.isInnerData()
                        || second < 60){
                    mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_dar,"----"));
                }else{
                    mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_dar,model.getDARValueString()));
                }

                // Same rule with a 600 second threshold, so PI shows a value only from 10:00
                // onward.
                if (!model.isTestBtnEnable() && !model.isHold() && !model.isInnerData()
                        || second < 600){
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut513_info_pi,"----"));
                }else{
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut513_info_pi,model.getPiValueString()));
                }
            }
            break;
            case 1://TRIC
            {
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut501e_icon_tric);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);

                // Pass and fail flags stay hidden in this mode even though their container is
                // shown.
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText( model.getOhmValueString());
                mBinding.unitTextview.setText(model.getOhmUnitString());

                // Shows the configured set time rather than elapsed time, which is hidden in this
                // mode.
                mBinding.v1Textview.setText(mContext.getString(R.string.ut505_info_time,model.getSetTimeMin(),model.getSetTimeSecond()));
                mBinding.testtimeTextview.setVisibility(GONE);

                if(model.isSetBtnMode()){
                    mBinding.v1Textview.startFlash();
                }else {
                    mBinding.v1Textview.endFlash();
                }
            }
            break;
            case 2://COMP
            {
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut501e_icon_comp);

                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);

                // Pass and fail are set independently, so both, either or neither image can be
                // visible.
                if(model.isShowPass()){
                    mBinding.flagPassImageview.setVisibility(VISIBLE);
                }else{
                    mBinding.flagPassImageview.setVisibility(GONE);
                }
                if(model.isShowFail()){
                    mBinding.flagFailImageview.setVisibility(VISIBLE);
                }else{
                    mBinding.flagFailImageview.setVisibility(GONE);
                }

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText( model.getOhmValueString());
                mBinding.unitTextview.setText(model.getOhmUnitString());

                mBinding.testtimeTextview.setVisibility(GONE);

                // Shows the comparison threshold and its unit from the model; the line flashes
                // under the same set-button rule as TRIC.
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_icon_rescomp,model.getCompValueString(),model.getCompUnitString()));
                if(model.isSetBtnMode()){
                    mBinding.v1Textview.startFlash();
                }else {
                    mBinding.v1Textview.endFlash();
                }
            }
            break;
            case 3://OHM
            {
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut501e_icon_ohm);
                mBinding.v1Textview.setVisibility(GONE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText( model.getOhmValueString());
                mBinding.unitTextview.setText(model.getOhmUnitString());

                mBinding.testtimeTextview.setVisibility(GONE);
            }
            break;
        }

        // The <= 0 check stamps lastTestTime once per run; any update with the button disabled
        // resets it so the next run is stamped afresh.
        if(model.isTestBtnEnable()){
            if(lastTestTime <= 0)lastTestTime = System.currentTimeMillis();
            mBinding.testflagIconview.setVisibility(VISIBLE);
        }else {
            lastTestTime = 0;
            mBinding.testflagIconview.setVisibility(GONE);
        }
    }
    /**
     * Renders a stored record whose values arrive as ready-made strings, so no timing thresholds
     * apply, and the zero, hold, elapsed-time and test-running indicators are always hidden.
     */
    public void setDeviceData(RecordTestDataBean model)
    {
        mBinding.vsetTextview.setText(mContext.getString(R.string.ut513_info_vset_s,model.getVsetValue()));
        mBinding.voutTextview.setText(mContext.getString(R.string.ut513_info_vout_s,model.getVoutValue()));

        String flag = model.getFlag();
        // the second flag byte holds the test mode
        byte flag1 = 0;
        // If conversion throws or yields fewer than two bytes, the exception is swallowed and
        // flag1 stays 0, so the record is drawn as IR.
        try {
            byte[] data = ByteUtils.stringToBytes(flag);
            byte flag0 = data[0];
            flag1 = data[1];
        }catch (Exception e){}

        mBinding.flagZeroImage.setVisibility(GONE);
        mBinding.flagHoldImageview.setVisibility(GONE);
        mBinding.testtimeTextview.setVisibility(GONE);

        // A mode outside 0 to 3 matches no case and leaves the mode-specific widgets as a previous
        // call left them.
        switch (flag1){
            case 0://IR
            {
                String dar_pi_status = model.getDar_pi_status();
                // Status "2" selects the PI icon and "1" the DAR icon; null or any other value
                // falls back to IR.
                if("2".equals(dar_pi_status)){
                    mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_pi);
                }else if("1".equals(dar_pi_status)){
                    mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_dar);
                }else {
                    mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut501e_icon_ir);
                }

                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);
                mBinding.otherflagLayout.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText( model.getValue());
                mBinding.unitTextview.setText(model.getUnit());

                // DAR and PI are shown as stored, without the placeholder rule the live overload
                // applies.
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_dar,model.getDarValue()));
                mBinding.v2Textview.setText(mContext.getString(R.string.ut513_info_pi,model.getPiValue()));
            }
            break;
            case 1://TRIC
            {
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut501e_icon_tric);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);

                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText( model.getValue());
                mBinding.unitTextview.setText(model.getUnit());

                // The stored time string is shown as it is, without the format resource used for
                // live data.
                mBinding.v1Textview.setText(model.getTime_minsec());
            }
            break;
            case 2://COMP
            {
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut501e_icon_comp);

                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);

                String compResult = model.getCompResult();
                // "2" shows only pass, "1" only fail, and anything else, including null, shows
                // neither.
                if("2".equals(compResult)){
                    mBinding.flagPassImageview.setVisibility(VISIBLE);
                }else{
                    mBinding.flagPassImageview.setVisibility(GONE);
                }

                if("1".equals(compResult)){
                    mBinding.flagFailImageview.setVisibility(VISIBLE);
                }else{
                    mBinding.flagFailImageview.setVisibility(GONE);
                }

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText( model.getValue());
                mBinding.unitTextview.setText(model.getUnit());

                // The unit is fixed to megaohms (MΩ) here, whereas the live overload takes it from
                // the model.
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_icon_rescomp,model.getRescomp_setvalue(),"M\u03a9"));
            }
            break;
            case 3://OHM
            {
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut501e_icon_ohm);
                mBinding.v1Textview.setVisibility(GONE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText( model.getValue());
                mBinding.unitTextview.setText(model.getUnit());
            }
            break;
        }

        mBinding.testflagIconview.setVisibility(GONE);
    }
}
