/*
 * Renders one insulation-resistance reading into an inflated layout, from either a live device
 * model or a stored record. Both setDeviceData overloads first fill the shared set-voltage,
 * output-voltage and leakage lines. They then switch on a mode number from 0 to 4, which picks the
 * mode icon and decides which secondary lines, result flags and timer appear. The same view is
 * refilled on each update, so every case sets the visibility of the parts it toggles and hides
 * what an earlier mode showed. A mode number outside 0 to 4 matches no case and leaves those parts
 * as the previous call set them.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt513cUnishowIrBinding;
import com.elnera.multimeter.ut513.UT513CTestDataModel;

/**
 * Inflates its content in every constructor, so the binding exists before any setDeviceData call.
 */
public class UT513IRShowView extends LinearLayout {

    private Context mContext;
    /**
     * Created once in initView; every setter dereferences it without a null check.
     */
    private ViewUt513cUnishowIrBinding mBinding;

    private static final String TAG = "UT513IRShowView";

    public UT513IRShowView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * This is the constructor Android uses when the view is declared in an XML layout; it passes
     * attrs to the superclass before inflating.
     */
    public UT513IRShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT513IRShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        mContext = context;
        // With attachToParent true, the inflated layout becomes a child of this LinearLayout. The
        // binding keeps direct references to its views, so later updates need no findViewById
        // lookups.
        mBinding = ViewUt513cUnishowIrBinding.inflate(LayoutInflater.from(getContext()),this,true);
    }

    /**
     * Holds the wall-clock time at which the test flag was first seen as enabled. It is reset to 0
     * whenever the flag turns off, so the next enable records a fresh time.
     */
    private long lastTestTime;
    /**
     * Live overload: reads numeric values and preformatted strings from the device model and
     * formats the timers itself.
     */
    public void setDeviceData(UT513CTestDataModel testModel){
        // The voltage type is passed as the argument of the resource format string, and the same
        // holds for the output voltage and leakage lines below.
        mBinding.vsetTextview.setText(mContext.getString(R.string.ut513_info_vset,testModel.getVoltageType()));
        mBinding.voutTextview.setText(mContext.getString(R.string.ut513_info_vout,testModel.getVoltageValue()));
        mBinding.lcTextview.setText(mContext.getString(R.string.ut513_info_lc,testModel.getLeakageElectricString(),testModel.getLeakageUnitString()));

        // The function ID chooses the layout: 0 shows DAR and PI lines, 1 shows one set-time line,
        // 2 and 3 show two set times and two resistance readings, and 4 shows a comparison
        // threshold with a pass or fail mark.
        switch (testModel.getFuncID()){
            case 0:
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_ir);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_dar,testModel.getDarValueString()));
                mBinding.v2Textview.setText(mContext.getString(R.string.ut513_info_pi,testModel.getPiValueString()));
                // Hiding the whole flag area also hides the res1 and res2 lines inside it, so this
                // case does not need to set their visibility.
                mBinding.otherflagLayout.setVisibility(GONE);
                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(testModel.getOhmValueString());
                mBinding.unitTextview.setText(testModel.getOhmUnitString());
                mBinding.testtimeTextview.setVisibility(VISIBLE);
                // Zero-pads minutes and seconds, so 3 minutes 7 seconds shows as "03:07".
                mBinding.testtimeTextview.setText(String.format("%02d:%02d",testModel.getTimeMin(),testModel.getTimeSecond()));
                break;
            case 1:
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_trac);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(GONE);
                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(testModel.getOhmValueString());
                mBinding.unitTextview.setText(testModel.getOhmUnitString());
                mBinding.testtimeTextview.setText(String.format("%02d:%02d",testModel.getTimeMin(),testModel.getTimeSecond()));
                mBinding.testtimeTextview.setVisibility(VISIBLE);
                // In this mode the v1 line shows the configured test time rather than a DAR value.
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_time1,testModel.getSetTimeMin(),testModel.getSetTimeSecond()));
                break;
            case 2:
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_pi);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.res1Textview.setVisibility(VISIBLE);
                mBinding.res2Textview.setVisibility(VISIBLE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);

                // The main value here comes from getOhmJihuaString and carries no separate unit,
                // so the unit view is hidden and cleared. This keeps a unit from an earlier mode
                // from lingering.
                mBinding.unitTextview.setVisibility(GONE);
                mBinding.testvalueTextview.setText(testModel.getOhmJihuaString());
                mBinding.unitTextview.setText("");
                // Each reading is value and unit concatenated without a space, so "12.5" with "MΩ"
                // shows as "12.5MΩ".
                mBinding.res1Textview.setText(testModel.getOhmValueString() + testModel.getOhmUnitString());
                mBinding.res2Textview.setText(testModel.getOhmValue2String() + testModel.getOhmUnit2String());
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_time1,testModel.getSetTimeMin(),testModel.getSetTimeSecond()));
                mBinding.v2Textview.setText(mContext.getString(R.string.ut513_info_time2,testModel.getSetTimeMin2(),testModel.getSetTimeSecond2()));
                mBinding.testtimeTextview.setText(String.format("%02d:%02d",testModel.getTimeMin(),testModel.getTimeSecond()));
                mBinding.testtimeTextview.setVisibility(VISIBLE);
                break;
            case 3:
                // Same arrangement as case 2, differing only in the icon shown.
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_dar);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.res1Textview.setVisibility(VISIBLE);
                mBinding.res2Textview.setVisibility(VISIBLE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);
                mBinding.testvalueTextview.setText(testModel.getOhmJihuaString());
                mBinding.unitTextview.setVisibility(GONE);;
                mBinding.unitTextview.setText("");
                mBinding.res1Textview.setText(testModel.getOhmValueString() + testModel.getOhmUnitString());
                mBinding.res2Textview.setText(testModel.getOhmValue2String() + testModel.getOhmUnit2String());
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_time1,testModel.getSetTimeMin(),testModel.getSetTimeSecond()));
                mBinding.v2Textview.setText(mContext.getString(R.string.ut513_info_time2,testModel.getSetTimeMin2(),testModel.getSetTimeSecond2()));
                mBinding.testtimeTextview.setText(String.format("%02d:%02d",testModel.getTimeMin(),testModel.getTimeSecond()));
                mBinding.testtimeTextview.setVisibility(VISIBLE);
                break;
            case 4:
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_comp);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.res1Textview.setVisibility(GONE);
                mBinding.res2Textview.setVisibility(GONE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);
                // The comparison mode shows no elapsed-time counter.
                mBinding.testtimeTextview.setVisibility(GONE);
                // Result 1 shows only the fail mark, 2 shows only the pass mark, and any other
                // value shows neither.
                if(testModel.getCompResult() == 1){
                    //不合格
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(VISIBLE);
                }else if(testModel.getCompResult() == 2){
                    mBinding.flagPassImageview.setVisibility(VISIBLE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                }else{
                    //未判断
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                }
                mBinding.testvalueTextview.setText(testModel.getOhmValueString());
                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.unitTextview.setText(testModel.getOhmUnitString());
                // The v1 line carries the comparison threshold value and its unit.
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_icon_rescomp,testModel.getCompValueString(),testModel.getCompUnitString()));
                break;
        }

        // The test icon follows the button state on every update.
        if(testModel.isTestBtnEnable()){
            // The timestamp is taken only on the first enabled update, so later updates while the
            // test runs keep the original start time.
            if(lastTestTime <= 0){
                lastTestTime = System.currentTimeMillis();
            }
            mBinding.testflagIconview.setVisibility(VISIBLE);
        }else{
            lastTestTime  = 0;
            mBinding.testflagIconview.setVisibility(GONE);
        }
    }


    /**
     * Record overload: every field arrives as a stored string, so values and times are shown as
     * saved, without the numeric formatting the live overload does.
     */
    public void setDeviceData(RecordTestDataBean testModel){
        mBinding.vsetTextview.setText(mContext.getString(R.string.ut513_info_vset_s,testModel.getVsetValue()));
        mBinding.voutTextview.setText(mContext.getString(R.string.ut513_info_vout_s,testModel.getVoutValue()));
        mBinding.lcTextview.setText(mContext.getString(R.string.ut513_info_lc,testModel.getLcValue(),testModel.getLcUnit()));
        String flagStr = testModel.getFlag();
        byte flagValue = -1;
        try {
            // The mode comes from the first byte that ByteUtils parses from the stored flag
            // string. If parsing throws, flagValue stays -1, no case matches, and the
            // mode-dependent views keep their previous state.
            flagValue = ByteUtils.stringToBytes(flagStr)[0];
        }catch (Exception e){

        }
        switch (flagValue){
            case 0:
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_ir);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_dar,testModel.getDarValue()));
                mBinding.v2Textview.setText(mContext.getString(R.string.ut513_info_pi,testModel.getPiValue()));
                mBinding.otherflagLayout.setVisibility(GONE);
                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(testModel.getRes1Value());
                mBinding.unitTextview.setText(testModel.getRes1Unit());
                mBinding.testtimeTextview.setVisibility(VISIBLE);
                // The elapsed time is shown exactly as it was stored.
                mBinding.testtimeTextview.setText(testModel.getTime_minsec());
                break;
            case 1:
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_trac);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(GONE);
                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.testvalueTextview.setText(testModel.getRes1Value());
                mBinding.unitTextview.setText(testModel.getRes1Unit());
                mBinding.testtimeTextview.setText(testModel.getTime_minsec());
                mBinding.testtimeTextview.setVisibility(VISIBLE);
                // The stored time string fills the format directly, unlike the live path, which
                // passes minutes and seconds separately.
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_time1_s,testModel.getTime1_set()));
                break;
            case 2:
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_pi);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.res1Textview.setVisibility(VISIBLE);
                mBinding.res2Textview.setVisibility(VISIBLE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);

                mBinding.unitTextview.setVisibility(GONE);
                // In the PI mode the main value is the stored PI value, while the two resistance
                // readings go to res1 and res2.
                mBinding.testvalueTextview.setText(testModel.getPiValue());
                mBinding.unitTextview.setText("");
                mBinding.res1Textview.setText(testModel.getRes1Value());
                mBinding.res2Textview.setText(testModel.getRes2Value());
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_time1_s,testModel.getTime1_set()));
                mBinding.v2Textview.setText(mContext.getString(R.string.ut513_info_time2_s,testModel.getTime2_set()));
                mBinding.testtimeTextview.setText(testModel.getTime_minsec());
                mBinding.testtimeTextview.setVisibility(VISIBLE);
                break;
            case 3:
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_dar);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(VISIBLE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.res1Textview.setVisibility(VISIBLE);
                mBinding.res2Textview.setVisibility(VISIBLE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);
                // In the DAR mode the main value is the stored DAR value.
                mBinding.testvalueTextview.setText(testModel.getDarValue());
                mBinding.unitTextview.setVisibility(GONE);;
                mBinding.unitTextview.setText("");
                mBinding.res1Textview.setText(testModel.getRes1Value());
                mBinding.res2Textview.setText(testModel.getRes2Value());
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_time1_s,testModel.getTime1_set()));
                mBinding.v2Textview.setText(mContext.getString(R.string.ut513_info_time2_s,testModel.getTime2_set()));
                mBinding.testtimeTextview.setText(testModel.getTime_minsec());
                mBinding.testtimeTextview.setVisibility(VISIBLE);
                break;
            case 4:
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_comp);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.res1Textview.setVisibility(GONE);
                mBinding.res2Textview.setVisibility(GONE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);
                mBinding.testtimeTextview.setVisibility(GONE);
                // The result is stored as text, so it is compared with "1" and "2" rather than
                // with numbers.
                if(testModel.getCompResult().equals("1")){
                    //不合格
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(VISIBLE);
                }else if(testModel.getCompResult().equals("2")){
                    mBinding.flagPassImageview.setVisibility(VISIBLE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                }else{
                    //未判断
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                }
                mBinding.testvalueTextview.setText(testModel.getRes1Value());
                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.unitTextview.setText(testModel.getRes1Unit());
                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_icon_rescomp,testModel.getRescomp_setvalue(),testModel.getRescomp_setunit()));
                break;
        }
        // A stored record never shows the test-in-progress icon, and lastTestTime is not touched
        // here.
        mBinding.testflagIconview.setVisibility(GONE);
    }

}
