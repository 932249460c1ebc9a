/*
 * Drives the UT501E key bar: up to six labelled slot buttons, two value tabs, home and back icons
 * and a test button, all laid out to match the meter's current function and used to send test
 * commands through UT501eManager. setCurrentFuncID and setVisibility take in the latest
 * UT501EDataModel and call refreshBtnView, which picks a page from the high byte and then the low
 * byte of the function flag. confirgBtn applies the slot labels, and methodNames records which
 * public method each slot click calls by reflection. The test button starts a test on a two-second
 * long press and stops it on a tap, with enableTest choosing the command. curDataModel,
 * showFuncPage and the remembered time (lastMinSet, lastSecSet) are shared by all of these paths.
 */
package com.elnera.multimeter.ut501e.ui;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lxj.xpopup.XPopup;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.View501eAnjianlayout2Binding;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ut501e.manager.UT501eManager;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;
import com.elnera.multimeter.ut503pv.view.UT503CompPopView;
import com.elnera.multimeter.ut513.ui.view.UT513VolteSelectPopView;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.LongClickUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

//ut501e 时间和对比
public class UT501EAnjianview2 extends LinearLayout {

    /**
     * Function flag from the previous setCurrentFuncID call; a refresh happens only when the new
     * flag differs, and -1 makes the first call count as a change unless the flag is itself -1.
     */
    private int oldFunc = -1;
    UT501EDataModel curDataModel;
    /**
     * Slot buttons; index i pairs with methodNames[i].
     */
    private TextView[] btns;
    private Context mContext;
    /**
     * Target object for the reflective slot calls.
     */
    private UT501EAnjianview2 instance;
    /**
     * Last value passed to refreshBtnView; 0xFFFF marks the home page, which hides the test button
     * and makes gotoIR return to page 0.
     */
    private int showFuncPage;
    /**
     * Names of public no-argument methods of this class, one per slot; an empty or null entry
     * makes that slot's click do nothing.
     */
    private String[] methodNames = new String[6];
    private View501eAnjianlayout2Binding anjianBinding;
    /**
     * Remembered time, used by enableTest when the model's own time is zero; set from the model in
     * time mode while isSetBtnMode is true, or from the time popup.
     */
    private int lastMinSet;
    private int lastSecSet;

    public UT501EAnjianview2(Context context) {
        super(context);
        initView(context);
    }

    public UT501EAnjianview2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT501EAnjianview2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UT501EAnjianview2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Resolves the time in three steps: the model's time, then the remembered time, then 10:00.
     * For example, model 0:00 with remembered 2:30 gives 2:30, and if both are 0:00 it gives
     * 10:00. A comparison value below 10 is raised to 10, and larger values are truncated by the
     * int cast, so 123.9 is sent as 123.
     */
    public void enableTest(boolean isEnable) {
        if (curDataModel == null) {
            return;
        }

        int functionID = curDataModel.getFuncID();
        int min = curDataModel.getSetTimeMin();
        int s = curDataModel.getSetTimeSecond();

        //获取判断上次参数时有用 上一次时间参数不合法，取出上次参数时为0
        if ((min * 60 + s) < 1) {
            min = lastMinSet;
            s = lastSecSet;
        }
        //如果还是不合法 取默认值10 00
        if ((min * 60 + s) < 1) {
            min = 10;
            s = 0;
        }

        float compValue = curDataModel.getCompValue();
        //比较电阻不合法
        if (compValue < 10) {
            compValue = 10;
        }
        // Function IDs 2 to 6 send by test mode 0, 1 or 2, and any other mode sends nothing. ID 7
        // sends a zero command with zero off. All other IDs send nothing.
        if (curDataModel.getFuncID() > 1 && curDataModel.getFuncID() < 7) {
            if (curDataModel.getTestMode() == 0) {
                UT501eManager.getInstance().sendOhmTestCMD(functionID, isEnable);
            } else if (curDataModel.getTestMode() == 1) {
                UT501eManager.getInstance().sendOhmTimeTestCMD(min, s, functionID, isEnable);
            } else if (curDataModel.getTestMode() == 2) {
                UT501eManager.getInstance().sendOhmComparisonTestCMD((int) compValue, functionID, isEnable);
            }
        } else if (curDataModel.getFuncID() == 7) {
            UT501eManager.getInstance().sendZeroAndTestCMD(false, isEnable);
        }
    }

    private void initView(Context context) {
        mContext = context;
        instance = this;
        // The inflated layout is attached to this view, so the binding's buttons are its children.
        anjianBinding = View501eAnjianlayout2Binding.inflate(LayoutInflater.from(context), this, true);
        btns = new TextView[]{anjianBinding.btn1, anjianBinding.btn2, anjianBinding.btn3, anjianBinding.btn4, anjianBinding.btn5, anjianBinding.btn6};

        // Ignored while a test is running, and does nothing before a model arrives.
        anjianBinding.backImgview.setOnClickListener(v -> {
            if (curDataModel != null && curDataModel.isTestBtnEnable()) {
                return;
            }
            if (curDataModel != null) {
                gotoIR();
            }
        });

        // 0xFFFF matches no case in refreshBtnView, so only showFuncPage and the tabs' selected
        // state change. The test button is hidden on the next checkTestBtnVisible call.
        anjianBinding.homeImgview.setOnClickListener(v -> {
            if (curDataModel != null && curDataModel.isTestBtnEnable()) {
                return;
            }
            refreshBtnView(0xFFFF);
        });

        // Has no guard here; gotoIR itself returns when there is no model or a test is running.
        anjianBinding.value1Textview.setOnClickListener(v -> {
            gotoIR();
        });


        // index is copied per iteration so each lambda keeps its own slot number.
        for (int i = 0; i < 6; i++) {
            int index = i;
            btns[index].setOnClickListener(v -> {
                if (!TextUtils.isEmpty(methodNames[index])) {
                    try {
                        // getMethod finds only public methods, and the call passes no arguments,
                        // so every name stored in methodNames must match a public no-argument
                        // method here. Any lookup or invocation failure, including an exception
                        // thrown inside the target, is rethrown unchecked.
                        Method method = UT501EAnjianview2.class.getMethod(methodNames[index]);
                        method.invoke(instance);
                    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }

        // Starts a test only when none is running and the button has been held for 2000 ms.
        LongClickUtils.setLongClick(new Handler(), anjianBinding.testBtn, 2000, v -> {
            if (curDataModel != null && !curDataModel.isTestBtnEnable()) {
                enableTest(true);
            }
            return false;
        });
        // A tap only stops a running test; starting one needs the long press.
        anjianBinding.testBtn.setOnClickListener(v -> {
            if (curDataModel != null && curDataModel.isTestBtnEnable()) {
                enableTest(false);
            }
        });
    }

    public void setCurrentFuncID(UT501EDataModel dataModel) {
        if (dataModel != null) {
            curDataModel = dataModel;

            Log.e("上一次时间设置", "设置的时间：" + lastMinSet + ":" + lastSecSet + "; " + curDataModel.getTestMode() + ", " + curDataModel.isInnerData() + ", " + dataModel.getSetTimeMin() + ":" + dataModel.getSetTimeSecond());
            //用户修改了时间 在按键点击时去保存本次的时间参数
            if (dataModel.isSetBtnMode() && curDataModel.getTestMode() == 1) {
                //保存上一次输入的时间备份
                lastSecSet = dataModel.getSetTimeSecond();
                lastMinSet = dataModel.getSetTimeMin();
            }

            if (getVisibility() == View.VISIBLE) {
                // Skips the slot rebuild when the flag is unchanged, but the test button state is
                // still updated on every call.
                if (curDataModel.getFuncFlag() != oldFunc) {
                    refreshBtnView(curDataModel.getFuncFlag());
                }
                checkTestBtnVisible();
                anjianBinding.testBtn.setSelected(curDataModel.isTestBtnEnable());
            }
            // Updated even while hidden; setVisibility redraws fully on becoming visible, so a
            // change missed while hidden is still shown.
            oldFunc = curDataModel.getFuncFlag();
        }
    }

    /**
     * All six slots are disabled while a test runs and enabled otherwise.
     */
    private void checkBTNEnable() {
        for (int i = 0; i < btns.length; i++) {
            btns[i].setEnabled(!curDataModel.isTestBtnEnable());
        }
    }

    /**
     * Leaving the home page first redraws page 0, then switches the meter to plain resistance mode
     * with the test flag false.
     */
    public void gotoIR() {
        if (curDataModel == null || curDataModel.isTestBtnEnable()) {
            return;
        }
        if (showFuncPage == 0xFFFF) {
            refreshBtnView(0);
        }
        int functionID = curDataModel.getFuncID();
        UT501eManager.getInstance().sendOhmTestCMD(functionID, false);
    }

    /**
     * With no model, sends function 0 at the default 10:00.
     */
    public void gotoIRTime() {
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }
        int functionID = 0;
        if (curDataModel != null) {
            functionID = curDataModel.getFuncID();
        }
        UT501eManager.getInstance().sendOhmTimeTestCMD(10, 0, functionID, false);
    }

    /**
     * Only a real model value is raised to 10; with no model it sends value 0 for function 0.
     */
    public void gotoIRComp() {
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }
        int functionID = 0;
        float compValue = 0;
        if (curDataModel != null) {
            functionID = curDataModel.getFuncID();
            compValue = curDataModel.getCompValue();
            if (compValue < 10) {
                compValue = 10;
            }
        }
        UT501eManager.getInstance().sendOhmComparisonTestCMD((int) compValue, functionID, false);
    }

    /**
     * Seeds the popup with the model's time, forcing the seconds to 10 when the total is under 10
     * s. For example, 0:05 and 0:00 both become 0:10, while 1:05 stays as it is.
     */
    public void gotoIRTimeSet() {
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }
        int functionID = 0;
        int min = 10;
        int s = 0;
        if (curDataModel != null) {
            functionID = curDataModel.getFuncID();
            min = curDataModel.getSetTimeMin();
            s = curDataModel.getSetTimeSecond();
            if ((min * 60 + s) < 10) {
                s = 10;
            }
        }
        // A copy is needed because the popup lambda can only capture an effectively final local.
        int finalFunctionID = functionID;
        new XPopup.Builder(mContext)
                .borderRadius(ImageUtil.dp2px(mContext, 20))
                .asCustom(new UT513VolteSelectPopView(mContext, min, s, (m, s1) -> {
                    // Rejects only a zero-minute entry under 10 s, so 0:09 fails and 1:05 passes.
                    // An accepted time becomes the remembered fallback and is sent with the test
                    // flag false.
                    if (m == 0 && s1 < 10) {
                        ToastManager.show(mContext, R.string.ut503_timeset_tip);
                        return false;
                    }
                    this.lastMinSet = m;
                    this.lastSecSet = s1;
                    UT501eManager.getInstance().sendOhmTimeTestCMD(m, s1, finalFunctionID, false);
                    return true;
                }))
                .show();
    }

    /**
     * Seeds the popup with the model value raised to at least 10.
     */
    public void gotoIRCompSet() {
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }
        int functionID = 0;
        float compValue = 0;
        if (curDataModel != null) {
            functionID = curDataModel.getFuncID();
            compValue = curDataModel.getCompValue();
            if (compValue < 10) {
                compValue = 10;
            }
        }
        int finalFunctionID = functionID;
        new XPopup.Builder(mContext)
                .borderRadius(ImageUtil.dp2px(mContext, 20))
                .asCustom(new UT503CompPopView(mContext, compValue, s -> {
                    // Accepts 1 to 4000 inclusive and truncates the value when sending, so 250.7
                    // is sent as 250. enableTest and gotoIRComp later raise anything below 10 to
                    // 10.
                    if (s < 1) {
                        ToastManager.show(mContext, R.string.ut513_tip_inputerror);
                        return false;
                    }
                    if (s > 4000) {
                        ToastManager.show(mContext, R.string.ut501e_tip_inputerror1);
                        return false;
                    }
                    UT501eManager.getInstance().sendOhmComparisonTestCMD((int) s, finalFunctionID, false);
                    return true;
                })).show();
    }

    public void gotoHold() {

    }

    /**
     * Toggles zeroing by sending the opposite of the current zero state, keeping the test flag as
     * it is. It is reached through the ZERO slot, which refreshBtnView only sets up once a model
     * exists.
     */
    public void gotoZero() {
        UT501eManager.getInstance().sendZeroAndTestCMD(!curDataModel.isZero(), curDataModel.isTestBtnEnable());
    }

    /**
     * Expects six labels and a set model. An empty label hides the slot but keeps its space, and
     * disables it. The mode labels are disabled during a test, while HOLD and ZERO stay enabled.
     * An unrecognised label gets its text but keeps its old background and enabled state.
     */
    private void confirgBtn(String[] btnNames) {
        for (int i = 0; i < 6; i++) {
            if (TextUtils.isEmpty(btnNames[i])) {
                btns[i].setVisibility(View.INVISIBLE);
                btns[i].setEnabled(false);
            } else {
                btns[i].setVisibility(View.VISIBLE);
                btns[i].setText(btnNames[i]);
                if (btnNames[i].equals("IR")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_ir);
                    btns[i].setEnabled(!curDataModel.isTestBtnEnable());
                } else if (btnNames[i].equals("TIME")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_time);
                    btns[i].setEnabled(!curDataModel.isTestBtnEnable());
                } else if (btnNames[i].equals("COMP")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_comp);
                    btns[i].setEnabled(!curDataModel.isTestBtnEnable());
                } else if (btnNames[i].equals("Time-set")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_timeset);
                    btns[i].setEnabled(!curDataModel.isTestBtnEnable());
                } else if (btnNames[i].equals("RES-COMP")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_compset);
                    btns[i].setEnabled(!curDataModel.isTestBtnEnable());
                } else if (btnNames[i].equals("HOLD")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_hold);
                    btns[i].setEnabled(true);
                } else if (btnNames[i].equals("ZERO")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_zero);
                    btns[i].setEnabled(true);
                }
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Always redraws in full on becoming visible, whatever oldFunc holds.
        if (getVisibility() == VISIBLE) {
            if (curDataModel != null) {
                refreshBtnView(curDataModel.getFuncFlag());
                checkTestBtnVisible();
                anjianBinding.testBtn.setSelected(curDataModel.isTestBtnEnable());
            }
        }
    }

    /**
     * The high byte is checked first: 0x01 hides everything, and 0x07 shows only ZERO. Otherwise
     * the low byte selects page 0, 1 or 2. For example, 0x0102 gives the empty page, and 0x0301
     * gives the time page because its high byte matches no case. An unmatched value changes
     * nothing but showFuncPage and the tabs' selected state.
     */
    private void refreshBtnView(int functionIndex) {
        if (curDataModel != null) {
            showFuncPage = functionIndex;
            anjianBinding.value1Textview.setSelected(true);
            anjianBinding.value2Textview.setSelected(true);
            switch (functionIndex & 0xFF00) {
                case 0x0100: {//仅显示home
                    anjianBinding.value1Textview.setVisibility(View.INVISIBLE);
                    anjianBinding.value2Textview.setVisibility(View.INVISIBLE);
                    anjianBinding.value1Textview.setEnabled(false);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.homeImgview.setEnabled(false);
                    anjianBinding.backImgview.setEnabled(false);
                    confirgBtn(new String[]{"", "", "", "", "", ""});
                }
                return;
                case 0x0700: {//Zero
                    anjianBinding.value1Textview.setVisibility(View.INVISIBLE);
                    anjianBinding.value2Textview.setVisibility(View.INVISIBLE);
                    anjianBinding.value1Textview.setEnabled(false);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.homeImgview.setEnabled(false);
                    anjianBinding.backImgview.setEnabled(false);
                    confirgBtn(new String[]{"ZERO", "", "", "", "", ""});
                    // Only slot 0 is rewritten. Other slots may keep older names, but their empty
                    // labels leave them disabled.
                    methodNames[0] = "gotoZero";
                }
                return;
            }

            switch (functionIndex & 0x00FF) {
                case 0: {//电阻  时间  对比
                    anjianBinding.value1Textview.setVisibility(View.VISIBLE);
                    anjianBinding.value2Textview.setVisibility(View.INVISIBLE);
                    anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_ir);
                    anjianBinding.value1Textview.setEnabled(false);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.homeImgview.setEnabled(false);
                    anjianBinding.backImgview.setEnabled(false);
                    confirgBtn(new String[]{"TIME", "COMP", "", "", "", ""});
                    methodNames[0] = "gotoIRTime";
                    methodNames[1] = "gotoIRComp";
                }
                return;
                case 1: {//时间IR TIME
                    anjianBinding.value1Textview.setVisibility(View.VISIBLE);
                    anjianBinding.value1Textview.setText("IR");
                    anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_ir);
                    anjianBinding.value2Textview.setVisibility(View.VISIBLE);
                    anjianBinding.value2Textview.setText("IR-TIME");
                    anjianBinding.value2Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_time);
                    anjianBinding.value1Textview.setEnabled(false);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.homeImgview.setEnabled(false);
                    // Back is enabled only on the time and comparison pages, leading to gotoIR.
                    anjianBinding.backImgview.setEnabled(true);
                    confirgBtn(new String[]{"Time-set", "", "", "", "", ""});
                    methodNames[0] = "gotoIRTimeSet";
                }
                return;
                case 2: {//对比
                    anjianBinding.value1Textview.setVisibility(View.VISIBLE);
                    anjianBinding.value1Textview.setText("IR");
                    anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_ir);
                    anjianBinding.value2Textview.setVisibility(View.VISIBLE);
                    anjianBinding.value2Textview.setText("IR-COMP");
                    anjianBinding.value2Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_comp);
                    anjianBinding.value1Textview.setEnabled(false);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.homeImgview.setEnabled(false);
                    anjianBinding.backImgview.setEnabled(true);
                    confirgBtn(new String[]{"RES-COMP", "", "", "", "", ""});
                    methodNames[0] = "gotoIRCompSet";
                }
                return;
            }
        }
    }

    /**
     * Hidden for function 1 and on the home page; GONE also frees the space.
     */
    private void checkTestBtnVisible() {
        if (curDataModel != null) {
            if (curDataModel.getFuncID() == 1 || showFuncPage == 0xFFFF) {
                anjianBinding.testBtn.setVisibility(GONE);
                anjianBinding.testtipTextview.setVisibility(GONE);
            } else {
                anjianBinding.testBtn.setVisibility(VISIBLE);
                anjianBinding.testtipTextview.setVisibility(VISIBLE);
            }
        }
    }
}
