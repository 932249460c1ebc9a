/*
 * Fills a reusable panel of text fields and icons with one reading, taken either from a live
 * UT505ATestDataModel or from a stored RecordTestDataBean. A function number from 0 to 5 chooses
 * which fields are shown. Both setDeviceData overloads follow the same order: they fill the
 * voltage lines, pick a layout for the function number in a switch, and then set the test icon.
 * The same view can be refilled many times, so each branch sets the visibility of every child it
 * relies on instead of trusting earlier state. A function number that no case handles leaves those
 * children as the previous call left them. The live overload also keeps lastTestTime, and the
 * record overload reads its function number from the first byte of the record's flag string.
 */
package com.elnera.multimeter.ut505a.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt505aUnishowIrBinding;
import com.elnera.multimeter.ut505a.UT505ATestDataModel;

public class UT505IRShowView extends LinearLayout {
    private static final String TAG = "UT513IRShowView";

    /**
     * Kept from initView so the setDeviceData overloads can format string resources with
     * getString.
     */
    private Context mContext;
    /**
     * Holds 0 while the test button is disabled. It is stamped with the wall-clock time on the
     * first live update that reports the button enabled, and it keeps that value until a disabled
     * update resets it.
     */
    private long lastTestTime;
    /**
     * Created in initView and bound to this view as parent, so it is non-null once any constructor
     * returns.
     */
    private ViewUt505aUnishowIrBinding mBinding;


    /**
     * All three constructors end in initView, so the inflated layout exists whichever constructor
     * code or the layout inflater uses.
     */
    public UT505IRShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT505IRShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT505IRShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        mContext = context;
        // With attachToParent set to true, the inflated layout becomes a child of this
        // LinearLayout, and the binding's fields point at those children.
        mBinding = ViewUt505aUnishowIrBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Shows a live reading. The function number drives two things: the status icons above the
     * switch, and the field layout inside it. Numbers above 5 skip both, and only the voltage
     * lines and the test icon change.
     */
    public void setDeviceData(UT505ATestDataModel entity) {
        // Function numbers below 5 use slot 1 only, for the hold icon. Slot 2 is always hidden for
        // them.
        if (entity.getFuncID() < 5) {//红外界面
            if (entity.isHold()) {
                mBinding.statusImgview1.setVisibility(VISIBLE);
                mBinding.statusImgview1.setImageResource(R.mipmap.ut505a_icon_hold);
            } else {
                mBinding.statusImgview1.setVisibility(INVISIBLE);
            }
            mBinding.statusImgview2.setVisibility(INVISIBLE);
        } else if (entity.getFuncID() == 5) {//电阻界面
            if (entity.isHold()) {
                mBinding.statusImgview2.setVisibility(VISIBLE);
                mBinding.statusImgview2.setImageResource(R.mipmap.ut505a_icon_hold);
            } else {
                mBinding.statusImgview2.setVisibility(INVISIBLE);
            }
            if (entity.isZero()) {
                mBinding.statusImgview1.setImageResource(R.mipmap.ut505a_icon_zero);
                mBinding.statusImgview1.setVisibility(VISIBLE);
            } else {
                mBinding.statusImgview1.setVisibility(INVISIBLE);
            }
        }

        // Both voltage lines are filled on every update. Only vset's visibility depends on the
        // value below.
        mBinding.vsetTextview.setText(mContext.getString(R.string.ut505_info_vset, entity.getVoltageSet()));
        mBinding.voutTextview.setText(mContext.getString(R.string.ut505_info_vout, entity.getVoutValueString()));
        // A set voltage of 0 hides the vset line. The case 5 branch further down hides it again
        // whatever the value, because it runs after this check.
        if (entity.getVoltageSet() == 0) {
            mBinding.vsetTextview.setVisibility(GONE);
        } else {
            mBinding.vsetTextview.setVisibility(VISIBLE);
        }

        // The same function numbers and layouts appear in the record overload, so a change to one
        // case usually needs the matching change there.
        switch (entity.getFuncID()) {
            // Function 0 shows only the resistance value and unit; every extra icon and line is
            // hidden.
            case 0: {
                mBinding.irtypeflagIconview.setVisibility(GONE);
                mBinding.irtypeflag2Iconview.setVisibility(GONE);
                mBinding.v1Textview.setVisibility(GONE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(GONE);
                mBinding.unitTextview.setVisibility(VISIBLE);

                mBinding.testvalueTextview.setText(entity.getOhmValueString());
                mBinding.unitTextview.setText(entity.getOhmUnitString());
            }
            break;
            // Function 1 adds the trac icon and one time line. The line is built from
            // getSetTimeMin and getSetTimeSecond, for example 2 and 30 passed to the
            // ut505_info_time format.
            case 1: {//trac
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflag2Iconview.setVisibility(GONE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_trac);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(GONE);
                mBinding.unitTextview.setVisibility(VISIBLE);

                mBinding.testvalueTextview.setText(entity.getOhmValueString());
                mBinding.unitTextview.setText(entity.getOhmUnitString());

                mBinding.v1Textview.setText(mContext.getString(R.string.ut505_info_time, entity.getSetTimeMin(), entity.getSetTimeSecond()));
            }
            break;
            case 2:
            case 4: {
                // Function 4 shows both the trac and comp icons, the comparison setting on v1 and
                // the time on v2. Its result flags come from getCompResult.
                if (entity.getFuncID() == 4) {
                    mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                    mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_trac);
                    mBinding.irtypeflag2Iconview.setVisibility(VISIBLE);
                    mBinding.irtypeflag2Iconview.setImageResource(R.mipmap.ut513_icon_comp);
                    mBinding.v1Textview.setVisibility(VISIBLE);
                    mBinding.v2Textview.setVisibility(VISIBLE);
                    mBinding.otherflagLayout.setVisibility(VISIBLE);
                    // Both result flags are cleared first. The branch that follows then turns on
                    // at most one of them.
                    mBinding.res1Textview.setVisibility(GONE);
                    mBinding.res2Textview.setVisibility(GONE);
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                    // A result of 0 shows fail and 1 shows pass. Any other value, such as 2, shows
                    // neither flag.
                    if (entity.getCompResult() == 0) {
                        mBinding.flagPassImageview.setVisibility(GONE);
                        mBinding.flagFailImageview.setVisibility(VISIBLE);
                    } else if (entity.getCompResult() == 1) {
                        mBinding.flagPassImageview.setVisibility(VISIBLE);
                        mBinding.flagFailImageview.setVisibility(GONE);
                    } else {
                        mBinding.flagPassImageview.setVisibility(GONE);
                        mBinding.flagFailImageview.setVisibility(GONE);
                    }

                    mBinding.testvalueTextview.setText(entity.getOhmValueString());
                    mBinding.unitTextview.setVisibility(VISIBLE);
                    mBinding.unitTextview.setText(entity.getOhmUnitString());

                    // Appending an empty string turns the comparison value into text for the
                    // format argument. Its unit comes separately from getCompUnitString.
                    mBinding.v1Textview.setText(mContext.getString(R.string.ut513_icon_rescomp, entity.getCompValue() + "", entity.getCompUnitString()));
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut505_info_time, entity.getSetTimeMin(), entity.getSetTimeSecond()));
                } else {
                    // Function 2 shows getOhmJihuaString as the main value, and the two resistance
                    // readings with their units appended in res1 and res2. The unit field is
                    // hidden and emptied because the units already sit in those lines.
                    mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                    mBinding.irtypeflag2Iconview.setVisibility(GONE);
                    mBinding.v1Textview.setVisibility(VISIBLE);
                    mBinding.v2Textview.setVisibility(VISIBLE);
                    mBinding.otherflagLayout.setVisibility(VISIBLE);
                    mBinding.res1Textview.setVisibility(VISIBLE);
                    mBinding.res2Textview.setVisibility(VISIBLE);
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                    mBinding.unitTextview.setVisibility(GONE);

                    mBinding.testvalueTextview.setText(entity.getOhmJihuaString());
                    mBinding.unitTextview.setText("");
                    mBinding.res1Textview.setText(entity.getOhmValueString() + entity.getOhmUnitString());
                    mBinding.res2Textview.setText(entity.getOhmValue2String() + entity.getOhmUnit2String());

                    // PI when set to 10 min with a 60 s first point, otherwise DAR
                    if (entity.getSetTimeSecond() == 60 && entity.getSetTimeMin() == 10) {
                        mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_pi);
                        // For the PI case both times are fixed text, so the 60 s and 10 min
                        // settings checked above are the only values that reach this branch.
                        mBinding.v1Textview.setText("Time1: 01:00");
                        mBinding.v2Textview.setText("Time2: 10:00");
                    } else {
                        mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_dar);
                        // For DAR, only the first time comes from the device. A setting of 30 s
                        // passes 0 and 30 to the ut513_info_time1 format, while the second time is
                        // fixed at one minute.
                        mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_time1, 0, entity.getSetTimeSecond()));
                        mBinding.v2Textview.setText("Time2: 01:00");
                    }
                }

            }
            break;
            // Function 3 shows only the comp icon, one line with the comparison setting, and the
            // pass or fail flag, which follows the same 0/1 rule as function 4.
            case 3: {
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_comp);
                mBinding.irtypeflag2Iconview.setVisibility(GONE);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.res1Textview.setVisibility(GONE);
                mBinding.res2Textview.setVisibility(GONE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);

                if (entity.getCompResult() == 0) {
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(VISIBLE);
                } else if (entity.getCompResult() == 1) {
                    mBinding.flagPassImageview.setVisibility(VISIBLE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                } else {
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                }

                mBinding.testvalueTextview.setText(entity.getOhmValueString());
                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.unitTextview.setText(entity.getOhmUnitString());

                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_icon_rescomp, entity.getCompValue() + "", entity.getCompUnitString()));
            }
            break;
            // This case also hides vset, which overrides the nonzero check made before the switch.
            case 5: {//电阻
                mBinding.irtypeflagIconview.setVisibility(GONE);
                mBinding.irtypeflag2Iconview.setVisibility(GONE);
                mBinding.vsetTextview.setVisibility(GONE);
                mBinding.v1Textview.setVisibility(GONE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(GONE);
                mBinding.unitTextview.setVisibility(VISIBLE);

                mBinding.testvalueTextview.setText(entity.getOhmValueString());
                mBinding.unitTextview.setText(entity.getOhmUnitString());
            }
            break;
            // Function numbers above 5 leave every child managed by the switch in its previous
            // state.
            default:
                break;
        }
        // The test icon follows the device's test-button state on every live update.
        if (entity.isTestBtnEnable()) {
            // Only the first enabled update records the time. Later enabled updates keep it, so
            // the value marks when the button became enabled.
            if (lastTestTime <= 0) {
                lastTestTime = System.currentTimeMillis();
            }

            mBinding.testflagIconview.setVisibility(VISIBLE);
        } else {
            // Clearing the stamp here lets the next enabled period record a new start time.
            lastTestTime = 0;
            mBinding.testflagIconview.setVisibility(GONE);
        }
    }

    /**
     * Shows a saved record with the same layouts as the live overload. Values arrive as stored
     * strings, so the _s string formats are used, and there is no hold, zero or test state to
     * show.
     */
    public void setDeviceData(RecordTestDataBean bean) {
        mBinding.vsetTextview.setText(mContext.getString(R.string.ut505_info_vset_s, bean.getVsetValue()));
        mBinding.voutTextview.setText(mContext.getString(R.string.ut513_info_vout_s, bean.getVoutValue()));
        // Unlike the live overload, vset is shown for every record. Only case 5 below hides it.
        mBinding.vsetTextview.setVisibility(VISIBLE);

        // Stays -1 if anything in parsing the flag string throws, including an empty result, since
        // bytes[0] then throws. With -1 no case matches, so only the voltage lines, status icons
        // and test icon change.
        byte funcId = -1;
        try {
            byte[] bytes = ByteUtils.stringToBytes(bean.getFlag());
            funcId = bytes[0];
        } catch (Exception e) {

        }
        // Records carry no hold or zero state, so both status slots are always hidden.
        mBinding.statusImgview1.setVisibility(INVISIBLE);
        mBinding.statusImgview2.setVisibility(INVISIBLE);
        switch (funcId) {
            case 0: {
                mBinding.irtypeflagIconview.setVisibility(GONE);
                mBinding.irtypeflag2Iconview.setVisibility(GONE);
                mBinding.v1Textview.setVisibility(GONE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(GONE);
                mBinding.unitTextview.setVisibility(VISIBLE);

                mBinding.testvalueTextview.setText(bean.getRes1Value());
                mBinding.unitTextview.setText(bean.getRes1Unit());
            }
            break;
            case 1: {//trac
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflag2Iconview.setVisibility(GONE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_trac);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(GONE);
                mBinding.unitTextview.setVisibility(VISIBLE);

                mBinding.testvalueTextview.setText(bean.getRes1Value());
                mBinding.unitTextview.setText(bean.getRes1Unit());

                // The stored time is already text, and it is passed as one argument to the
                // ut505_info_time_s format.
                mBinding.v1Textview.setText(mContext.getString(R.string.ut505_info_time_s, bean.getTime1_set()));
            }
            break;
            case 2:
            case 4: {
                if (funcId == 4) {
                    mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                    mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_trac);
                    mBinding.irtypeflag2Iconview.setVisibility(VISIBLE);
                    mBinding.irtypeflag2Iconview.setImageResource(R.mipmap.ut513_icon_comp);
                    mBinding.v1Textview.setVisibility(VISIBLE);
                    mBinding.v2Textview.setVisibility(VISIBLE);
                    mBinding.otherflagLayout.setVisibility(VISIBLE);
                    mBinding.res1Textview.setVisibility(GONE);
                    mBinding.res2Textview.setVisibility(GONE);
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(GONE);

                    // The stored result is compared as a string: "0" shows fail, "1" shows pass,
                    // and anything else shows neither flag.
                    if (bean.getCompResult().equals("0")) {
                        mBinding.flagPassImageview.setVisibility(GONE);
                        mBinding.flagFailImageview.setVisibility(VISIBLE);
                    } else if (bean.getCompResult().equals("1")) {
                        mBinding.flagPassImageview.setVisibility(VISIBLE);
                        mBinding.flagFailImageview.setVisibility(GONE);
                    } else {
                        mBinding.flagPassImageview.setVisibility(GONE);
                        mBinding.flagFailImageview.setVisibility(GONE);
                    }

                    mBinding.testvalueTextview.setText(bean.getRes1Value());
                    mBinding.unitTextview.setVisibility(VISIBLE);
                    mBinding.unitTextview.setText(bean.getRes1Unit());

                    // The comparison setting's value and unit are both read from stored strings,
                    // with no conversion.
                    mBinding.v1Textview.setText(mContext.getString(R.string.ut513_icon_rescomp, bean.getRescomp_setvalue(), bean.getRescomp_setunit()));
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut505_info_time_s, bean.getTime1_set()));
                } else {
                    mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                    mBinding.irtypeflag2Iconview.setVisibility(GONE);
                    mBinding.v1Textview.setVisibility(VISIBLE);
                    mBinding.v2Textview.setVisibility(VISIBLE);
                    mBinding.otherflagLayout.setVisibility(VISIBLE);
                    mBinding.res1Textview.setVisibility(VISIBLE);
                    mBinding.res2Textview.setVisibility(VISIBLE);
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                    mBinding.unitTextview.setVisibility(GONE);

                    // The main value is filled only in the PI or DAR branch below. res1 and res2
                    // take the stored values as they are, with no units appended.
                    mBinding.unitTextview.setText("");
                    mBinding.res1Textview.setText(bean.getRes1Value());
                    mBinding.res2Textview.setText(bean.getRes2Value());
                    mBinding.v1Textview.setText(mContext.getString(R.string.ut513_info_time1_s, bean.getTime1_set()));
                    mBinding.v2Textview.setText(mContext.getString(R.string.ut513_info_time2_s, bean.getTime2_set()));

                    // status "2" marks a PI record, anything else DAR
                    if (bean.getDar_pi_status().equals("2")) {
                        mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_pi);
                        // The main value is the stored PI or DAR result. It is never computed from
                        // res1 and res2.
                        mBinding.testvalueTextview.setText(bean.getPiValue());
                    } else {
                        mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_dar);
                        mBinding.testvalueTextview.setText(bean.getDarValue());
                    }
                }
            }
            break;
            case 3: {
                mBinding.irtypeflagIconview.setVisibility(VISIBLE);
                mBinding.irtypeflagIconview.setImageResource(R.mipmap.ut513_icon_comp);
                mBinding.irtypeflag2Iconview.setVisibility(GONE);
                mBinding.v1Textview.setVisibility(VISIBLE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(VISIBLE);
                mBinding.res1Textview.setVisibility(GONE);
                mBinding.res2Textview.setVisibility(GONE);
                mBinding.flagPassImageview.setVisibility(GONE);
                mBinding.flagFailImageview.setVisibility(GONE);

                if (bean.getCompResult().equals("0")) {
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(VISIBLE);
                } else if (bean.getCompResult().equals("1")) {
                    mBinding.flagPassImageview.setVisibility(VISIBLE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                } else {
                    mBinding.flagPassImageview.setVisibility(GONE);
                    mBinding.flagFailImageview.setVisibility(GONE);
                }

                mBinding.testvalueTextview.setText(bean.getRes1Value());
                mBinding.unitTextview.setVisibility(VISIBLE);
                mBinding.unitTextview.setText(bean.getRes1Unit());

                mBinding.v1Textview.setText(mContext.getString(R.string.ut513_icon_rescomp, bean.getRescomp_setvalue(), bean.getRescomp_setunit()));
            }
            break;
            case 5: {//电阻
                mBinding.irtypeflagIconview.setVisibility(GONE);
                mBinding.irtypeflag2Iconview.setVisibility(GONE);
                mBinding.vsetTextview.setVisibility(GONE);
                mBinding.v1Textview.setVisibility(GONE);
                mBinding.v2Textview.setVisibility(GONE);
                mBinding.otherflagLayout.setVisibility(GONE);
                mBinding.unitTextview.setVisibility(VISIBLE);

                mBinding.testvalueTextview.setText(bean.getRes1Value());
                mBinding.unitTextview.setText(bean.getRes1Unit());
            }
            break;
        }
        // Records are never live tests, so the test icon is always hidden.
        mBinding.testflagIconview.setVisibility(GONE);
    }
}
