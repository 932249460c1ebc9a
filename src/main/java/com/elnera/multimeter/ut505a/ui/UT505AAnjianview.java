/*
 * Implements the UT505A soft-key panel as a LinearLayout: it holds six relabelled keys, a back
 * image and a test button, and rebuilds the keys for the function ID of the latest test data
 * model. Model updates arrive through setCurrentFuncID or a change to visible, and both lead into
 * refreshBtnView. That method calls confirgBtn to set labels, backgrounds and enabled state, and
 * fills methodNames with the method each key slot should run. Key taps look those names up by
 * reflection and invoke them on this view. Each go method either sends a command through the
 * UT505AManager singleton or opens an XPopup selector whose callback sends one. The fields
 * curDataModel, showFuncPage, isBackFlag and methodNames are the state these paths share.
 */
package com.elnera.multimeter.ut505a.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.View505aAnjianlayoutBinding;
import com.elnera.multimeter.ut505a.UT505ATestDataModel;
import com.elnera.multimeter.ut505a.manager.UT505AManager;
import com.elnera.multimeter.ut505a.ui.view.UT505CompSelectPopView;
import com.elnera.multimeter.ut505a.ui.view.UT505PITimeSelectPopView;
import com.elnera.multimeter.ut505a.ui.view.UT505TimeSelectPopView;
import com.elnera.multimeter.ut505a.ui.view.UT505VolteSelectPopView;
import com.elnera.multimeter.utils.FileUtils;
import com.elnera.multimeter.utils.ImageUtil;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

public class UT505AAnjianview extends LinearLayout {

    private Context mContext;
    /**
     * The six soft keys in layout order; index i here pairs with methodNames[i] and with items[i]
     * in confirgBtn.
     */
    private TextView[] btns;
    private View505aAnjianlayoutBinding anjianBinding;
    /**
     * Function ID last passed to refreshBtnView; the back image only acts when it is 1 to 4.
     */
    private int showFuncPage;
    /**
     * Set when back is pressed so refreshBtnView keeps the back image disabled while the device
     * leaves the mode; pages 0, 5, 6 and 7 clear it.
     */
    private boolean isBackFlag;

    /**
     * Latest model from setCurrentFuncID; many handlers check it for null before use.
     */
    UT505ATestDataModel curDataModel;

    /**
     * Starts at -1, which matches no function ID, so the first visible setCurrentFuncID call
     * always rebuilds the keys.
     */
    private int oldFunc = -1;
    private boolean oldTestStatus = false;
    /**
     * Set time in seconds, minutes times 60 plus seconds, from the last visible update; e.g. 10
     * min and 60 s give 660.
     */
    private int oldSetTime;

    /**
     * Target object for the reflective calls in the key listeners.
     */
    private UT505AAnjianview instance;

    /**
     * Name of the public no-argument method each of the six keys invokes; refreshBtnView writes
     * only the slots it shows, so other slots keep older names while their keys are invisible.
     */
    private String[] methodNames = new String[6];

    /**
     * Starts (true) or stops (false) a test: function IDs 0 to 4 use test type 1, ID 5 uses type
     * 0, and IDs 6 and up send nothing.
     */
    public void enableTest(boolean b) {
        if (curDataModel != null) {
            if(curDataModel.getFuncID() < 5){
                UT505AManager.getInstance().setDeviceTest(1,b);
            }else if(curDataModel.getFuncID() == 5){
                UT505AManager.getInstance().setDeviceTest(0,b);
            }
        }
    }

    /**
     * Every constructor ends in initView, so the binding and listeners exist however the view is
     * created.
     */
    public UT505AAnjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT505AAnjianview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT505AAnjianview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UT505AAnjianview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        instance = this;
        // Inflates with this view as the attached parent, so the binding's children are laid out
        // inside it.
        anjianBinding = View505aAnjianlayoutBinding.inflate(LayoutInflater.from(context), this, true);

        btns = new TextView[]{
                anjianBinding.btn1, anjianBinding.btn2, anjianBinding.btn3, anjianBinding.btn4, anjianBinding.btn5, anjianBinding.btn6
        };
        // Back is ignored while a test runs and outside pages 1 to 4; otherwise it disables
        // itself, shows the unselected image and asks the device to leave the mode through gotoIR.
        anjianBinding.backImgview.setOnClickListener(v -> {
            if(curDataModel != null){
                if(curDataModel.isTestBtnEnable()){
                    return;
                }
            }
            if (showFuncPage == 1 || showFuncPage == 2 || showFuncPage == 3 || showFuncPage == 4) {
                isBackFlag = true;
                anjianBinding.backImgview.setEnabled(false);
                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_unselected);
                gotoIR();
            }
        });

        for (int i = 0; i < btns.length; i++) {
            int finalI = i;
            // A tap runs the method named for this slot, except gotoZero, which only the
            // long-press listener below invokes.
            btns[i].setOnClickListener(v -> {
                if (!TextUtils.isEmpty(methodNames[finalI])) {
                    if(methodNames[finalI].equals("gotoZero")){
                        return;
                    }
                    // The lookup uses getMethod, so every name in methodNames must be a public
                    // no-argument method of this class; any reflection failure is rethrown
                    // unchecked.
                    try {
                        Method method = UT505AAnjianview.class.getMethod(methodNames[finalI]);
                        method.invoke(instance);
                    } catch (NoSuchMethodException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            // A long press only acts for the ZERO slot and always returns true, consuming the
            // event so no click follows it.
            btns[i].setOnLongClickListener(v -> {
                if (!TextUtils.isEmpty(methodNames[finalI])) {
                    if(methodNames[finalI].equals("gotoZero")){
                        try {
                            Method method = UT505AAnjianview.class.getMethod(methodNames[finalI]);
                            method.invoke(instance);
                        } catch (NoSuchMethodException e) {
                            throw new RuntimeException(e);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException(e);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                return true;
            });
        }

        // A long press starts the test; returning true keeps the click listener below from also
        // firing.
        anjianBinding.testBtn.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(curDataModel != null){
                   enableTest(true);
                }
                return true;
            }
        });

        // A plain tap only stops a test that is already running; it never starts one.
        anjianBinding.testBtn.setOnClickListener((v)->{
            if(curDataModel != null) {
                if (curDataModel.isTestBtnEnable()) {
                    enableTest(false);
                }
            }
        });
    }


    /**
     * 工作模式改变
     *
     * @param dataModel
     */
    public void setCurrentFuncID(UT505ATestDataModel dataModel) {
        // Stores the model, but touches the views only while visible; a hidden panel is rebuilt by
        // setVisibility when shown.
        if (dataModel != null) {
            curDataModel = dataModel;
            if (this.getVisibility() == View.VISIBLE) {
                // Rebuilds the keys when the test state flipped, when the function changed, or
                // when in function 2 the set time changed, since that time picks PI or DAR;
                // otherwise the current layout is kept.
                if (oldTestStatus == curDataModel.isTestBtnEnable()) {
                    if (curDataModel.getFuncID() != oldFunc || (oldFunc == 2 && oldSetTime != (curDataModel.getSetTimeMin() * 60 + curDataModel.getSetTimeSecond()))) {
                        refreshBtnView(curDataModel.getFuncID());
                    }
                } else {
                    refreshBtnView(curDataModel.getFuncID());
                }

                //检查测试按钮可见性
                checkTestBtnVisible();
                //刷新测试状态
                anjianBinding.testBtn.setSelected(curDataModel.isTestBtnEnable());

                // Snapshot taken after refreshing so the next call can tell what changed.
                oldTestStatus = dataModel.isTestBtnEnable();
                oldFunc = dataModel.getFuncID();
                oldSetTime = curDataModel.getSetTimeMin() * 60 + curDataModel.getSetTimeSecond();
            }
        }
    }

    /**
     * 进入IR模式
     */
    public void gotoIR() {
        // Changing mode is blocked while a test runs.
        if(curDataModel != null){
            if(curDataModel.isTestBtnEnable()){
                return;
            }
        }
        if(curDataModel != null){
            // If already in function 0, only the key page is rebuilt; no command is sent for it.
            if (curDataModel.getFuncID() == 0) {
                refreshBtnView(0);
            }
        }

        // Each mode is left with its own command: time set 0 for function 1, comp set 0 for
        // functions 3 and 4 plus time set 0 for function 4, and the DAR/PI exit command for
        // function 2.
        if (curDataModel.getFuncID() == 1) {
            UT505AManager.getInstance().sendTimeSetCmd(0);
        } else if (curDataModel.getFuncID() == 3 || curDataModel.getFuncID() == 4 ) {
            UT505AManager.getInstance().sendCompSetCmd(0);
            if(curDataModel.getFuncID() == 4){
                UT505AManager.getInstance().sendTimeSetCmd(0);
            }
        } else if (curDataModel.getFuncID() == 2) {
            UT505AManager.getInstance().sendExitDARPISetCmd();
        }
    }

    /**
     * 进入time模式
     */
    public void gotoTIME() {
        if(curDataModel!= null){
            if(curDataModel.isTestBtnEnable()){
                return;
            }

        }

        // When function 1 is already active the page is rebuilt first; the time command with 1 is
        // sent either way.
        if(curDataModel != null){
            if (curDataModel.getFuncID() == 1) {
                refreshBtnView(1);
            }
        }

        UT505AManager.getInstance().sendTimeSetCmd(1);
    }

    /**
     * PI
     */
    public void gotoPI() {
        if(curDataModel!= null){
            if(curDataModel.isTestBtnEnable()){
                return;
            }
        }

        if(curDataModel != null){
            if (curDataModel.getFuncID() == 2) {
                refreshBtnView(2);
            }
        }

        // PI and DAR share one command: 3 is sent here, while gotoDAR sends 1 and gotoTime1Set
        // sends 1 or 2.
        UT505AManager.getInstance().sendDARPISetCmd(3);
    }

    /**
     * DAR
     */
    public void gotoDAR() {
        if(curDataModel!= null){
            if(curDataModel.isTestBtnEnable()){
                return;
            }
        }

        if(curDataModel != null){
            if (curDataModel.getFuncID() == 3) {
                refreshBtnView(2);
            }
        }


        UT505AManager.getInstance().sendDARPISetCmd(1);
    }

    /**
     * COMP
     */
    public void gotoCOMP() {
        if(curDataModel!= null){
            if(curDataModel.isTestBtnEnable()){
                return;
            }
        }

        if(curDataModel != null){
            if (curDataModel.getFuncID() == 4) {
                refreshBtnView(3);
            }
        }
        // The comp command takes 1 here; gotoIR sends 0 on it and gotoResComp sends the chosen
        // list index plus 1.
        UT505AManager.getInstance().sendCompSetCmd(1);
    }

    /**
     * vset
     */
    public void gotoVset() {
        // Unlike the other selectors, this one is not blocked while a test runs.
        if(curDataModel != null) {
            int type = curDataModel.getVoltageType();
            int verIndex = curDataModel.getVoltageSet();
            int funcID = curDataModel.getFuncID();

            //电压列表
            InputStream ins = mContext.getResources().openRawResource(R.raw.ut505_dianya);
            // The voltage list is read from a raw JSON resource each time the popup opens, and its
            // vlist array is handed to the popup with the current type and setting index.
            JSONObject json = FileUtils.INSTANCE.readJsonFromInputStream(ins);
            JSONArray vlist = json.optJSONArray("vlist");
            new XPopup.Builder(mContext).borderRadius(ImageUtil.dp2px(mContext, 20.0F)).asCustom(
                    new UT505VolteSelectPopView(mContext, vlist, type, verIndex, (newtype, index) -> {
                        // Only the chosen index is sent; the type also passed to the callback is
                        // not used.
                        UT505AManager.getInstance().sendVSetCmd(index);
                    })
            ).show();
        }
    }

    /**
     * TIME-SET
     */
    public void gotoTimeSet() {
        if(curDataModel!= null){
            if(curDataModel.isTestBtnEnable()){
                return;
            }
        }

        // The model's minute and second values are mapped to popup rows: minute 1 gives row 1, 10
        // gives row 2, others row 0; second 15 gives row 1, 30 gives row 2, others row 0.
        int min = curDataModel.getSetTimeMin();
        int second = curDataModel.getSetTimeSecond();
        if (min == 1) {
            min = 1;
        } else if (min == 10) {
            min = 2;
        } else {
            min = 0;
        }

        if (second == 15) {
            second = 1;
        } else if (second == 30) {
            second = 2;
        } else {
            second = 0;
        }

        new XPopup.Builder(mContext).borderRadius(ImageUtil.dp2px(mContext, 20.0F)).asCustom(
                new UT505TimeSelectPopView(mContext, min, second, (min1, second1) -> {
                    // The callback's rows are combined into one time index, three second rows per
                    // minute row; e.g. minute row 2 and second row 2 give 3*2+2 = 8.
                    int index = 3 * min1 + second1;
                    UT505AManager.getInstance().sendTimeSetCmd(index);
                })
        ).show();
    }

    /**
     * TIME1-SET
     */
    public void gotoTime1Set() {
        if(curDataModel!= null){
            if(curDataModel.isTestBtnEnable()){
                return;
            }
        }

        // Row 1 is preselected only when the set second value is 30; the chosen row plus 1, so 1
        // for 15S or 2 for 30S, goes to the DAR/PI command.
        String[] items = new String[]{"15S", "30S"};
        int curIndex = 0;
        if(curDataModel.getSetTimeSecond() == 30){
            curIndex = 1;
        }

        new XPopup.Builder(mContext).borderRadius(ImageUtil.dp2px(mContext, 20.0F)).asCustom(
                new UT505PITimeSelectPopView(mContext, items, curIndex, (index) -> {
                    UT505AManager.getInstance().sendDARPISetCmd(index + 1);
                })
        ).show();
    }

    /**
     * RES-COMP
     */
    public void gotoResComp() {
        if(curDataModel!= null){
            if(curDataModel.isTestBtnEnable()){
                return;
            }
        }

        String[] items = null;
        // The offered thresholds depend on voltage type: 15 values for type 0, 16, 17 and 20 for
        // types 1 to 3, 26 for type 4, and an empty list for any other type.
        switch (curDataModel.getVoltageType()) {
            case 0:
                items = new String[]{"100KΩ", "200KΩ", "300KΩ", "400KΩ", "500KΩ", "1MΩ", "2MΩ", "3MΩ","4MΩ", "5MΩ", "10MΩ", "20MΩ", "30MΩ", "40MΩ", "50MΩ"};
                break;
            case 1:
                items = new String[]{"100KΩ", "200KΩ", "300KΩ", "400KΩ", "500KΩ", "1MΩ", "2MΩ", "3MΩ","4MΩ", "5MΩ", "10MΩ", "20MΩ", "30MΩ", "40MΩ", "50MΩ", "100MΩ"};
                break;
            case 2:
                items = new String[]{"100KΩ", "200KΩ", "300KΩ", "400KΩ", "500KΩ", "1MΩ", "2MΩ", "3MΩ","4MΩ", "5MΩ", "10MΩ", "20MΩ", "30MΩ", "40MΩ", "50MΩ", "100MΩ", "200MΩ"};
                break;
            case 3:
                items = new String[]{"100KΩ", "200KΩ", "300KΩ", "400KΩ", "500KΩ", "1MΩ", "2MΩ", "3MΩ", "4MΩ", "5MΩ", "10MΩ", "20MΩ", "30MΩ", "40MΩ", "50MΩ", "100MΩ", "200MΩ", "300MΩ", "400MΩ", "500MΩ"};
                break;
            case 4:
                items = new String[]{"100KΩ", "200KΩ", "300KΩ", "400KΩ", "500KΩ", "1MΩ", "2MΩ", "3MΩ", "4MΩ", "5MΩ", "10MΩ", "20MΩ", "30MΩ", "40MΩ", "50MΩ", "100MΩ", "200MΩ", "300MΩ", "400MΩ", "500MΩ", "1GΩ", "2GΩ", "3GΩ", "4GΩ", "5GΩ", "10GΩ"};
                break;
            default:
                items = new String[]{};
        }
        int curIndex = 0;
        // The current threshold is found by joining value and unit text and matching the labels,
        // e.g. 1 with MΩ gives 1MΩ at row 5; with no match row 0 is preselected.
        for (int i = 0; i < items.length; i++) {
            if ((curDataModel.getCompValue() + curDataModel.getCompUnitString()).equals(items[i])) {
                curIndex = i;
                break;
            }
        }

        new XPopup.Builder(mContext).borderRadius(ImageUtil.dp2px(mContext, 20.0F)).asCustom(
                new UT505CompSelectPopView(mContext, items, curIndex, (index) -> {
                    // Rows are sent as index plus 1, so the first label, 100KΩ, is sent as 1, and
                    // 0 remains the value gotoIR sends.
                    UT505AManager.getInstance().sendCompSetCmd(index + 1);
                })
        ).show();
    }

    /**
     * ZERO
     */
    public void gotoZero() {
        // Reached only from a long press on the ZERO slot.
        UT505AManager.getInstance().sendZEROCMD();
    }

    //HOLD
    public void gotoHold() {
        UT505AManager.getInstance().sendHOLDCMD();
    }

    /**
     * 刷新按钮配置
     *
     * @param items
     */
    private void confirgBtn(String[] items) {
        // Expects items to hold at least one entry per key and curDataModel to be set; each key
        // starts unselected and is hidden when its label is empty.
        for (int i = 0; i < btns.length; i++) {
            btns[i].setSelected(false);
            if (TextUtils.isEmpty(items[i])) {
                btns[i].setVisibility(INVISIBLE);
            } else {
                btns[i].setVisibility(VISIBLE);
                btns[i].setText(items[i]);

                //任意测试按钮使能，按键按钮全禁用
                if("TIME,PI,DAR,COMP,Time-set,RES-COMP,Time1-set".contains(items[i])){
                    // The check is a substring test against the listed labels: matching mode and
                    // setting keys are disabled while a test runs, and every other visible key is
                    // enabled.
                    btns[i].setEnabled(!curDataModel.isTestBtnEnable());
                }else{
                    btns[i].setEnabled(true);
                }

                // IR, V and CAP keep whatever background they already had; each other label gets
                // its own selector drawable.
                if (items[i].equals("IR")) {
                } else if (items[i].equals("V")) {
                } else if (items[i].equals("CAP")) {
                } else if (items[i].equals("TIME")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_time);
                } else if (items[i].equals("PI")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_pi);
                } else if (items[i].equals("DAR")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_dar);
                } else if (items[i].equals("COMP")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_comp);
                } else if (items[i].equals("Vset")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_vset);
                } else if (items[i].equals("Time-set")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_timeset);
                } else if (items[i].equals("Time1-set")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_time1set);
                } else if (items[i].equals("Time2-set")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_time2set);
                } else if (items[i].equals("RES-COMP")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_compset);
                } else if (items[i].equals("HOLD")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_hold);
                    // HOLD is shown selected when the model reports hold is on.
                    if (curDataModel.isHold()) {
                        btns[i].setSelected(true);
                    }
                } else if (items[i].equals("ZERO")) {
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut505_zero);
                }
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Becoming visible forces a full rebuild from the stored model, because setCurrentFuncID
        // skips view work while hidden.
        super.setVisibility(visibility);
        if (this.getVisibility() == View.VISIBLE) {
            if(curDataModel != null) {
                refreshBtnView(curDataModel.getFuncID());
                //检查测试按钮可见性
                checkTestBtnVisible();
                anjianBinding.testBtn.setSelected(curDataModel.isTestBtnEnable());
            }
        }
    }

    /**
     * 刷新工作模式显示
     *
     * @param funcID
     */
    private void refreshBtnView(int funcID) {
        if(curDataModel != null) {
            // Remembered for the back handler; back is disabled here and re-enabled only on pages
            // 1 to 4 when no back request is pending.
            showFuncPage = funcID;
            anjianBinding.backImgview.setEnabled(false);
            switch (funcID) {
                // Page 0 offers the four mode keys plus Vset and HOLD and shows no mode label.
                case 0:
                    isBackFlag = false;
                    anjianBinding.value1Textview.setVisibility(INVISIBLE); //屏幕显示的当前模式，默认不设置
                    anjianBinding.value1Textview.setEnabled(false);
                    anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_unselected);
                    confirgBtn(new String[]{"TIME", "PI", "DAR", "COMP", "Vset", "HOLD"});
                    methodNames[0] = "gotoTIME";
                    methodNames[1] = "gotoPI";
                    methodNames[2] = "gotoDAR";
                    methodNames[3] = "gotoCOMP";
                    methodNames[4] = "gotoVset";
                    methodNames[5] = "gotoHold";
                    break;
                case 1:
                    if (!isBackFlag) {
                        anjianBinding.backImgview.setEnabled(true);
                    }
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setText("TIME");
                    anjianBinding.value1Textview.setBackgroundResource(R.mipmap.ut505_pic_anjian_time_selected);
                    anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                    confirgBtn(new String[]{"Vset", "Time-set", "COMP", "", "HOLD", ""});
                    methodNames[0] = "gotoVset";
                    methodNames[1] = "gotoTimeSet";
                    methodNames[2] = "gotoCOMP";
                    methodNames[4] = "gotoHold";
                    break;
                case 2:
                    if (!isBackFlag) {
                        anjianBinding.backImgview.setEnabled(true);
                    }
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    // Function 2 covers both PI and DAR: a set time of 10 min and 60 s shows PI
                    // with no time key, and any other time shows DAR with Time1-set.
                    if (curDataModel.getSetTimeMin() == 10 && curDataModel.getSetTimeSecond() == 60) {
                        anjianBinding.value1Textview.setText("PI");
                        anjianBinding.value1Textview.setBackgroundResource(R.mipmap.ut505_pic_anjian_pi_selected);
                        confirgBtn(new String[]{"Vset", "", "", "", "HOLD", ""});
                        methodNames[0] = "gotoVset";
                        methodNames[4] = "gotoHold";
                    } else {
                        anjianBinding.value1Textview.setText("DAR");
                        anjianBinding.value1Textview.setBackgroundResource(R.mipmap.ut505_pic_anjian_dar_selected);
                        confirgBtn(new String[]{"Vset", "Time1-set", "", "", "HOLD", ""});
                        methodNames[0] = "gotoVset";
                        methodNames[1] = "gotoTime1Set";
                        methodNames[4] = "gotoHold";
                    }
                    anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                    break;
                // Pages 3 and 4 both show COMP; page 3 offers RES-COMP and TIME, while page 4
                // offers Time-set and RES-COMP.
                case 3:
                    if (!isBackFlag) {
                        anjianBinding.backImgview.setEnabled(true);
                    }
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setText("COMP");
                    anjianBinding.value1Textview.setBackgroundResource(R.mipmap.ut505_pic_anjian_comp_selected);
                    anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                    confirgBtn(new String[]{"Vset", "RES-COMP", "TIME", "", "HOLD", ""});
                    methodNames[0] = "gotoVset";
                    methodNames[1] = "gotoResComp";
                    methodNames[2] = "gotoTIME";
                    methodNames[4] = "gotoHold";
                    break;
                case 4:
                    if (!isBackFlag) {
                        anjianBinding.backImgview.setEnabled(true);
                    }
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setText("COMP");
                    anjianBinding.value1Textview.setBackgroundResource(R.mipmap.ut505_pic_anjian_comp_selected);
                    anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                    confirgBtn(new String[]{"Vset", "Time-set", "RES-COMP", "", "HOLD", ""});
                    methodNames[0] = "gotoVset";
                    methodNames[1] = "gotoTimeSet";
                    methodNames[2] = "gotoResComp";
                    methodNames[4] = "gotoHold";
                    break;
                // Page 5 offers only ZERO and HOLD, and ZERO in slot 0 fires on a long press only.
                case 5:
                    isBackFlag = false;
                    anjianBinding.value1Textview.setVisibility(INVISIBLE); //屏幕显示的当前模式，默认不设置
                    anjianBinding.value1Textview.setText("Ω");
                    anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_unselected);
                    confirgBtn(new String[]{"ZERO", "", "", "", "HOLD", ""});
                    methodNames[0] = "gotoZero";
                    methodNames[4] = "gotoHold";
                    break;
                // Pages 6 and 7 offer only HOLD, and checkTestBtnVisible hides the test button for
                // them.
                case 6:
                case 7:
                    isBackFlag = false;
                    anjianBinding.value1Textview.setVisibility(INVISIBLE); //屏幕显示的当前模式，默认不设置
                    anjianBinding.value1Textview.setText("V");
                    anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_unselected);
                    confirgBtn(new String[]{"HOLD", "", "", "", "", ""});
                    methodNames[0] = "gotoHold";
                    break;
            }
        }
    }

    /**
     * 检查测试按钮显示状态
     */
    private void checkTestBtnVisible(){
        // Function IDs 6 and up hide the test button and its tip, lower IDs show them, and nothing
        // changes while no model is set.
        if(curDataModel != null){
            if(curDataModel.getFuncID() >= 6){
                //电压测量模式，测试按钮隐藏
                anjianBinding.testBtn.setVisibility(GONE);
                anjianBinding.testtipTextview.setVisibility(GONE);
            }else{
                anjianBinding.testBtn.setVisibility(VISIBLE);
                anjianBinding.testtipTextview.setVisibility(VISIBLE);
            }
        }
    }

}
