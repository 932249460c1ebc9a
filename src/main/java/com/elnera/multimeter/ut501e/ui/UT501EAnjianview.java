/*
 * Shows a panel of up to six soft buttons plus a test button whose labels and actions depend on
 * the current test mode of a UT501EDataModel, and turns presses into ohm-test, timed-test,
 * comparison-test and zero commands sent through UT501eManager. Each model passed to
 * setCurrentFuncID is stored in curDataModel, and its timing and comparison settings are cached
 * per mode in irValue so later commands can reuse them. refreshBtnView rebuilds the labels and
 * fills methodNames, and each soft-button click invokes the public method named there by
 * reflection. Most handlers do nothing until a model has arrived, and UI refreshes wait while the
 * view is not visible.
 */
package com.elnera.multimeter.ut501e.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.View501eAnjianlayoutBinding;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ut501e.manager.UT501eManager;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;
import com.elnera.multimeter.ut513.ui.view.UT513CompPopView;
import com.elnera.multimeter.ut513.ui.view.UT513VolteSelectPopView;
import com.elnera.multimeter.utils.ImageUtil;

import java.lang.reflect.InvocationTargetException;

public class UT501EAnjianview extends LinearLayout {


    private Context mContext;
    private View501eAnjianlayoutBinding anjianBinding;
    private int showFuncPage;
    /**
     * Slot i holds the name of the public no-argument method run by btns[i]. A page that sets
     * fewer slots leaves older names in the rest, but confirgBtn hides and disables those buttons.
     */
    private String[] methodNames = new String[6];
    private TextView[] btns;
    private UT501EAnjianview instance;
    /**
     * Test mode from the previous setCurrentFuncID call. It starts at 0, so a first model in mode
     * 0 skips the rebuild there, while setVisibility still rebuilds when the view is shown.
     */
    private int oldFunc;
    UT501EDataModel curDataModel;
    /**
     * Indexed by test mode. Index 1 supplies the timed-test minutes and seconds and index 2 the
     * comparison value.
     */
    private LastSetValue[] irValue = new LastSetValue[6];
    private int irVoltage = 250;

    public UT501EAnjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT501EAnjianview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT501EAnjianview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UT501EAnjianview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Sends the command for the model's current test mode. Only mode 0 passes isLongClick through,
     * modes 1 and 2 always send false, and any other mode sends nothing.
     */
    public void enableTest(boolean isLongClick) {
        if (curDataModel == null) return;
        switch (curDataModel.getTestMode()) {
            case 0:

                UT501eManager.getInstance().sendOhmTestCMD(curDataModel.getFuncID(), isLongClick);
                break;
            case 1:
                // Defaults apply until a mode-1 model has been cached: with no cache the command
                // asks for 5 min 0 s.
                int timeMin = 5;
                int timeSec = 0;
                if (irValue[1] != null) {
                    timeMin = irValue[1].setMin1;
                    timeSec = irValue[1].setSec1;
                }
                UT501eManager.getInstance().sendOhmTimeTestCMD(timeMin, timeSec, curDataModel.getFuncID(), false);
                break;
            case 2:
                int comValue = 10;
                if (irValue[2] != null) {
                    comValue = irValue[2].compValue;
                }
                UT501eManager.getInstance().sendOhmComparisonTestCMD(comValue, curDataModel.getFuncID(), false);
                break;
        }

    }

    /**
     * Shared by all four constructors, so every instance gets the same bindings and listeners.
     */
    private void initView(Context context) {
        this.mContext = context;
        instance = this;
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child and the
        // binding fields are its views.
        anjianBinding = View501eAnjianlayoutBinding.inflate(LayoutInflater.from(context), this, true);
        btns = new TextView[]{anjianBinding.btn1, anjianBinding.btn2, anjianBinding.btn3, anjianBinding.btn4, anjianBinding.btn5, anjianBinding.btn6};
        anjianBinding.backImgview.setOnClickListener(v -> {
            // Back and home are ignored while the model's test-button flag is set. Otherwise both
            // send the plain ohm test.
            if (curDataModel != null && curDataModel.isTestBtnEnable()) return;
            gotoIR();
        });
        anjianBinding.homeImgview.setOnClickListener(v -> {
            if (curDataModel != null && curDataModel.isTestBtnEnable()) return;
            gotoIR();
        });
        for (int i = 0; i < 6; i++) {
            // Copy of the loop index that the lambda can capture, since i itself changes.
            int finalI = i;
            // Each button calls the public method whose name is stored for its slot
            btns[i].setOnClickListener(v -> {
                if (TextUtils.isEmpty(methodNames[finalI])) return;
                try {
                    // getMethod finds only public methods, so every stored name must match a
                    // public no-argument method of this class. Any reflection failure is rethrown
                    // unchecked from inside the click handler.
                    UT501EAnjianview.class.getMethod(methodNames[finalI]).invoke(instance);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            });
        }
        // Returning true consumes the long press so the click listener does not also fire. Unlike
        // a short click, this path does not check the test-button flag.
        anjianBinding.testBtn.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (curDataModel == null) return true;
                enableTest(true);
                return true;
            }
        });
        anjianBinding.testBtn.setOnClickListener(v -> {
            // A short click only sends when the flag is set, the same flag that selects the test
            // button and disables the soft buttons.
            if (curDataModel == null || !curDataModel.isTestBtnEnable()) return;
            enableTest(false);
        });
    }

    /**
     * A null model is ignored and keeps the previous state. The cache and oldFunc are updated even
     * while the view is hidden, but the widgets are only touched when it is visible.
     */
    public void setCurrentFuncID(UT501EDataModel dataModel) {
        if (dataModel == null) return;
        curDataModel = dataModel;
        // Modes outside 0..5, such as 255, are not cached, which keeps the index within irValue.
        if (curDataModel.getTestMode() >= 0 && curDataModel.getTestMode() < irValue.length) {
            irValue[curDataModel.getTestMode()] = new LastSetValue(curDataModel.getFuncID(), curDataModel.getSetTimeMin(), curDataModel.getSetTimeSecond(), curDataModel.getCompValue());
        }
        irVoltage = curDataModel.getFuncID();
        if (getVisibility() == View.VISIBLE) {
            // The buttons are rebuilt only when the mode changes, because confirgBtn resets each
            // button's selected state and background.
            if (curDataModel.getTestMode() != oldFunc) {
                refreshBtnView(curDataModel.getTestMode());
            }
            checkTestBtnVisible();
            anjianBinding.testBtn.setSelected(curDataModel.isTestBtnEnable());
            checkBTNEnable();
        }
        oldFunc = curDataModel.getTestMode();
    }

    /**
     * Keeps the soft buttons locked while the test-button flag is set and unlocks them when it
     * clears.
     */
    private void checkBTNEnable() {
        for (int i = 0; i < btns.length; i++) {
            btns[i].setEnabled(!curDataModel.isTestBtnEnable());
        }
    }

    /**
     * Rebuilds the page only when the model is already in mode 0. The command is sent either way.
     */
    public void gotoIR() {
        if (curDataModel == null || curDataModel.isTestBtnEnable()) return;
        if (curDataModel != null && curDataModel.getTestMode() == 0) {
            refreshBtnView(0);
        }
        UT501eManager.getInstance().sendOhmTestCMD(curDataModel.getFuncID(), false);
    }

    public void gotoHold() {

    }

    /**
     * Changes page only when already in mode 1. Otherwise the page follows when setCurrentFuncID
     * later receives a model in mode 1.
     */
    public void gotoTIME() {
        if (curDataModel != null && curDataModel.isTestBtnEnable()) return;
        if (curDataModel != null && curDataModel.getTestMode() == 1) {
            refreshBtnView(1);
        }
        // Same 5 min 0 s default as enableTest, used until a mode-1 model has been cached.
        int timeMin = 5;
        int timeSec = 0;
        if (irValue[1] != null) {
            timeMin = irValue[1].setMin1;
            timeSec = irValue[1].setSec1;
        }
        UT501eManager.getInstance().sendOhmTimeTestCMD(timeMin, timeSec, curDataModel.getFuncID(), false);

    }

    public void gotoCOMP() {
        if (curDataModel != null && curDataModel.isTestBtnEnable()) return;
        if (curDataModel != null && curDataModel.getTestMode() == 2) {
            refreshBtnView(2);
        }
        // Comparison value 10 is used until a mode-2 model has been cached.
        int comValue = 10;
        if (irValue[2] != null) {
            comValue = irValue[2].compValue;
        }

        UT501eManager.getInstance().sendOhmComparisonTestCMD(comValue, curDataModel.getFuncID(), false);
    }

    /**
     * Opens a time picker pre-filled with the cached time for the current mode, or 0:00 when
     * nothing is cached. The callback sends a timed-test command only when the total time reaches
     * the minimum.
     */
    public void gotoTimeSet() {
        if (curDataModel != null && curDataModel.isTestBtnEnable()) return;
        int timeMin = 0;
        int timeSec = 0;
        int testMode = curDataModel.getTestMode();
        if (testMode >= 0 && testMode < 5) {
            if (irValue[testMode] != null) {
                timeMin = irValue[testMode].setMin1;
                timeSec = irValue[testMode].setSec1;
            }
        }
        new XPopup.Builder(mContext).borderRadius(ImageUtil.dp2px(mContext, 20.0F)).asCustom(new UT513VolteSelectPopView(
                mContext, timeMin, timeSec, (min, sec) -> {
            // Worked example: 0 min 25 s gives 25 s and shows the toast, returning false, while 1
            // min 0 s gives 60 s and the command is sent, returning true.
            int totalSeconds = min * 60 + sec;
            int minLimitSeconds = 30; // shortest allowed test time in seconds
            if (totalSeconds >= minLimitSeconds) {
                UT501eManager.getInstance().sendOhmTimeTestCMD(min, sec, curDataModel.getFuncID(), false);
                return true;
            } else {
                ToastManager.show(mContext,mContext.getString(R.string.ut513_top_lowertime));
                return false;
            }
        })).show();
    }

    public void gotoResComp() {
        if (curDataModel != null && curDataModel.isTestBtnEnable()) return;
        // Captured before the popup opens, so the callback uses this function ID even if
        // curDataModel is replaced meanwhile.
        int func = curDataModel.getFuncID();

        // The starting value is clamped to 10..9999, so a stored 5 shows as 10 and 12000 as 9999.
        int oldCompValue = curDataModel.getCompValue();
        if (oldCompValue < 10) {
            oldCompValue = 10;
        } else if (oldCompValue > 9999) {
            oldCompValue = 9999;
        }
        new XPopup.Builder(mContext).borderRadius(ImageUtil.dp2px(mContext, 20.0F)).asCustom(new UT513CompPopView(
                mContext, oldCompValue, 0, (value, type) ->
                UT501eManager.getInstance().sendOhmComparisonTestCMD(value, func, false))).show();
    }

    public void gotoZero() {
        if (curDataModel != null && curDataModel.isTestBtnEnable()) return;
        // Past the guard the flag is clear, so the value sent here is false.
        UT501eManager.getInstance().sendZEROCMD(curDataModel.isTestBtnEnable());
    }

    /**
     * Expects six labels, one per button. An empty label hides and disables its button. Any other
     * label shows the button, enables it unless the test-button flag is set, clears its selection
     * and picks a background by exact label match.
     */
    private void confirgBtn(String[] btnTxts) {
        for (int i = 0; i < 6; i++) {
            if (TextUtils.isEmpty(btnTxts[i])) {
                btns[i].setVisibility(INVISIBLE);
                btns[i].setEnabled(false);
                continue;
            }
            btns[i].setVisibility(VISIBLE);
            btns[i].setEnabled(!curDataModel.isTestBtnEnable());
            btns[i].setText(btnTxts[i]);
            btns[i].setSelected(false);
            if (btnTxts[i].equals("IR")) {
                btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_ir);
            } else if (btnTxts[i].equals("TIME")) {
                btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_time);
            } else if (btnTxts[i].equals("COMP")) {
                btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_comp);
            } else if (btnTxts[i].equals("Time-set")) {
                btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_timeset);
            } else if (btnTxts[i].equals("RES-COMP")) {
                btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_compset);
            } else if (btnTxts[i].equals("HOLD")) {
                btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_hold);
                // HOLD is the only label whose selected state reflects the model, here its hold
                // flag.
                if (curDataModel.isHold()) {
                    btns[i].setSelected(true);
                }
            } else if (btnTxts[i].equals("ZERO")) {
                btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_zero);
            }
        }
    }


    /**
     * Updates that arrive while hidden skip the widget work, so showing the view rebuilds the page
     * and the test button from the latest model.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getVisibility() == VISIBLE) {
            if (curDataModel != null) {
                refreshBtnView(curDataModel.getTestMode());
                checkTestBtnVisible();
                anjianBinding.testBtn.setSelected(curDataModel.isTestBtnEnable());

            }
        }
    }

    /**
     * page is a test mode. Cases 0 to 3 and 255 set the labels and methodNames, and any other
     * value only records the page and selects the two value views.
     */
    private void refreshBtnView(int page) {
        if (curDataModel == null) return;
        showFuncPage = page;
        anjianBinding.value1Textview.setSelected(true);
        anjianBinding.value2Textview.setSelected(true);
        switch (page) {
            // The byte casts still compare as 0 to 3 after widening to int. 255 is written plainly
            // because (byte) 255 would be -1.
            case (byte) 0://IR
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("IR");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_ir);
                anjianBinding.value2Textview.setVisibility(INVISIBLE);
                anjianBinding.value1Textview.setEnabled(false);
                anjianBinding.value2Textview.setEnabled(false);

                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());

                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);


                // Only three actions here, so slots 3 to 5 get empty labels and are hidden.
                confirgBtn(new String[]{"COMP", "TIME", "HOLD", "", "", ""});
                methodNames[0] = "gotoCOMP";
                methodNames[1] = "gotoTIME";
                methodNames[2] = "gotoHold";
                break;
            case (byte) 1://TIME
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("TIME");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_time);
                anjianBinding.value2Textview.setVisibility(GONE);

                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());

                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);


                confirgBtn(new String[]{"COMP", "Time-set", "HOLD", "", "", ""});
                methodNames[0] = "gotoCOMP";
                methodNames[1] = "gotoTimeSet";
                methodNames[2] = "gotoHold";
                break;
            case (byte) 2://COMP
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("COMP");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_comp);
                anjianBinding.value2Textview.setVisibility(GONE);

                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());

                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);


                confirgBtn(new String[]{"TIME", "RES-COMP", "HOLD", "", "", ""});
                methodNames[0] = "gotoTIME";
                methodNames[1] = "gotoResComp";
                methodNames[2] = "gotoHold";
                break;
            case (byte) 3:
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("COMP");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_comp);
                anjianBinding.value2Textview.setVisibility(GONE);

                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());

                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);


                // This page offers only HOLD and ZERO, in the first two slots.
                confirgBtn(new String[]{"HOLD", "ZERO", "", "", "", ""});
                methodNames[0] = "gotoHold";
                methodNames[1] = "gotoZero";
                break;
            // The 255 page hides the home image and all six soft buttons and leaves methodNames as
            // they were. The hidden buttons cannot be clicked.
            case 255://V
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("V");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_v);
                anjianBinding.value2Textview.setVisibility(INVISIBLE);

                anjianBinding.value1Textview.setEnabled(false);
                anjianBinding.value2Textview.setEnabled(false);

                anjianBinding.homeImgview.setVisibility(INVISIBLE);
                anjianBinding.homeImgview.setEnabled(false);

                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);


                confirgBtn(new String[]{"", "", "", "", "", ""});
                break;
        }
    }

    /**
     * Function ID 1 hides the test button and its tip, and any other ID shows both.
     */
    private void checkTestBtnVisible() {
        if (curDataModel == null) return;
        if (curDataModel.getFuncID() == 1) {
            anjianBinding.testBtn.setVisibility(GONE);
            anjianBinding.testtipTextview.setVisibility(GONE);
        } else {
            anjianBinding.testBtn.setVisibility(VISIBLE);
            anjianBinding.testtipTextview.setVisibility(VISIBLE);
        }
    }


    /**
     * Snapshot of one model's settings, cached per test mode. voltage receives the function ID,
     * and the code here reads only setMin1, setSec1 and compValue.
     */
    private class LastSetValue {
        private int voltage;
        private int setMin1;
        private int setSec1;
        private int compValue;

        public LastSetValue(int voltage, int setMin1, int setSec1, int compValue) {
            this.voltage = voltage;
            this.setMin1 = setMin1;
            this.setSec1 = setSec1;
            this.compValue = compValue;
        }
    }
}
