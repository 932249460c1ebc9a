/*
 * Drives a panel of six soft keys, a test key and two header labels that switch the meter between
 * IR, PV and V pages and send test commands through the UT503pvManager singleton. New model data
 * arrives through setCurrentFuncID. The model's function flag picks the page that refreshBtnView
 * draws. Each page sets the key labels and backgrounds and fills methodNames with the public
 * method each key calls by reflection. Those goto methods read settings from the model and apply
 * defaults or limits. Each then either sends a command directly or opens an XPopup dialog whose
 * confirm callback sends it. While the model reports a running test, navigation and setting keys
 * are disabled or return early, and a short press on the test key, which stops the test, is the
 * one gesture that acts.
 */
package com.elnera.multimeter.ut503pv;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.View503pvAnjianlayoutBinding;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ut503pv.manager.UT503pvManager;
import com.elnera.multimeter.ut503pv.view.UT503CompPopView;
import com.elnera.multimeter.ut513.ui.view.UT513VolteSelectPopView;
import com.elnera.multimeter.utils.FileUtils;
import com.elnera.multimeter.utils.ImageUtil;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Until setCurrentFuncID supplies a model, refreshBtnView draws nothing and methodNames stays
 * empty, so the six keys ignore clicks.
 */
public class UT503pvAnjianview extends LinearLayout {
    private View503pvAnjianlayoutBinding anjianBinding;
    /**
     * Keys in slot order 0 to 5; a click on slot i runs the method named in methodNames[i].
     */
    private TextView[] btns;
    private Context mContext;
    /**
     * Latest model passed to setCurrentFuncID, null until then; listeners and goto methods guard
     * against null before reading it.
     */
    UT503pvTestDataModel curDataModel;
    /**
     * Receiver for the reflective Method.invoke calls in the key listeners, set to this in
     * initView.
     */
    private UT503pvAnjianview instance;
    /**
     * Public no-argument method name per key slot, filled by refreshBtnView. A slot that a page
     * does not assign keeps the name from the page before, but on those pages confirgBtn gets an
     * empty label for that slot and hides and disables the key.
     */
    private String[] methodNames=new String[6];
    /**
     * Page index last passed to refreshBtnView. 0xffff marks the home page with IR, PV and V keys,
     * which gotoIR, gotoPV, gotoV and checkTestBtnVisible each test for.
     */
    private int showFuncPage;

    /**
     * Starts (true) or stops (false) a test on the page given by the model's function flag,
     * resending the stored voltage type, percent and voltage, plus the time or compensation value
     * for timed or compensated pages. Flags 0, 1 and 2 go to setIRTestCMD, setIRTimeTestCMD and
     * setIRCompTestCMD, and 256, 257 and 258 go to the PV versions. Any other flag, such as 512 or
     * 513 on the V page, sends nothing, and so does a missing model.
     */
    public void enableTest(boolean isTestBtnEnable) {
        if(curDataModel!=null){
            int voltage_type = curDataModel.getVoltageType();
            int voltage_percent = curDataModel.getVoltagePercent();
            int voltage_set = curDataModel.getVoltageSet();
            int time_min = curDataModel.getSetTimeMin();
            int time_sec = curDataModel.getSetTimeSecond();
            float comp_ohm_set = curDataModel.getCompValue();

            int curShowFunc = curDataModel.getFuncFlag();
            switch (curShowFunc) {
                case 256:
                        UT503pvManager.getInstance().setPVTestCMD(isTestBtnEnable, voltage_type, voltage_percent, voltage_set);
                    break;
                case 257:
                        UT503pvManager.getInstance().setPVTimeTestCMD(isTestBtnEnable, voltage_type, voltage_percent, voltage_set, time_min, time_sec);
                    break;
                case 258:
                        UT503pvManager.getInstance().setPVCompTestCMD(isTestBtnEnable, voltage_type, voltage_percent, voltage_set, comp_ohm_set);
                    break;
                case 0:
                        UT503pvManager.getInstance().setIRTestCMD(isTestBtnEnable, voltage_type, voltage_percent, voltage_set);
                    break;
                case 1:
                        UT503pvManager.getInstance().setIRTimeTestCMD(isTestBtnEnable, voltage_type, voltage_percent, voltage_set, time_min, time_sec);
                    break;
                case 2:
                        UT503pvManager.getInstance().setIRCompTestCMD(isTestBtnEnable, voltage_type, voltage_percent, voltage_set, comp_ohm_set);
                    break;
            }
        }
    }

    /**
     * Function flag from the last setCurrentFuncID call. It starts at -1, so the first visible
     * update with any non-negative flag redraws the keys.
     */
    private int oldFunc=-1;

    /**
     * Every constructor ends in initView, so the binding and listeners exist however the view is
     * created, from code or from XML.
     */
    public UT503pvAnjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT503pvAnjianview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT503pvAnjianview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    public UT503pvAnjianview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }



    /**
     * Inflates the layout, collects the six keys and attaches all listeners once. The listeners
     * read curDataModel and methodNames when they fire, so later page changes take effect without
     * reattaching anything.
     */
    private void initView(Context context) {
        mContext = context;
        instance=this;

        // Passing this with attach set to true adds the inflated layout as children of this
        // LinearLayout.
        anjianBinding = View503pvAnjianlayoutBinding.inflate(LayoutInflater.from(context), this, true);
        btns=new TextView[]{anjianBinding.btn1 ,anjianBinding.btn2,anjianBinding.btn3,anjianBinding.btn4,anjianBinding.btn5,anjianBinding.btn6};

        // Back leaves a timed or compensated page for the plain page chosen by the model's
        // function ID: 0 calls gotoIR, 1 calls gotoPV, and any other ID does nothing. It is
        // ignored during a test, and refreshBtnView enables it only on the timed and compensated
        // pages.
        anjianBinding.backImgview.setOnClickListener(v -> {
            if(curDataModel!=null&& curDataModel.isTestBtnEnable()){
                return;
            }
            if(curDataModel!=null){
                if(curDataModel.getFuncID() == 0){
                    gotoIR();
                }else if(curDataModel.getFuncID() == 1){
                    gotoPV();
                }

            }
        });
        // Home draws the home page locally without sending anything to the meter. oldFunc is left
        // as it was, so later setCurrentFuncID calls carrying the same flag keep the home page on
        // screen. It is ignored during a test.
        anjianBinding.homeImgview.setOnClickListener(v -> {
            if(curDataModel!=null&& curDataModel.isTestBtnEnable()){
                return;
            }
            refreshBtnView(0xffff);
        });
        // The header label is enabled only on the timed and compensated pages. Its text prefix
        // picks the target, so IR-TIME or IR-COMP leads to gotoIR and PV-TIME or PV-COMP leads to
        // gotoPV; both return early during a test.
        anjianBinding.value1Textview.setOnClickListener(v -> {
if(anjianBinding.value1Textview.getText().toString().startsWith("IR")){
    gotoIR();
}else if(anjianBinding.value1Textview.getText().toString().startsWith("PV")) {
    gotoPV();
}
        });

        for(int i = 0; i < 6; i++) {
            // finalI copies the loop index so that each lambda captures its own slot number.
            int finalI = i;
            // 按钮通过方法名反射调用对应的功能；"gotoPV" 只响应长按
            btns[i].setOnClickListener(view -> {
                if(TextUtils.isEmpty(methodNames[finalI])){
                    return;
                }else{
                    if(methodNames[finalI].equals("gotoPV")){
                        return;
                    }
                    try {
                        // getMethod finds only public methods, so every name stored in methodNames
                        // must be a public no-argument method of this class. A wrong name throws
                        // NoSuchMethodException, which is rethrown below as an unchecked
                        // RuntimeException.
                        Method method = UT503pvAnjianview.class.getMethod(methodNames[finalI]);
                        method.invoke(instance);
                    } catch (NoSuchMethodException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the called goto method arrives wrapped in
                        // InvocationTargetException and is rethrown the same way.
                        throw new RuntimeException(e);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            // Every branch returns true and so consumes the long press, which keeps a long press
            // on any key from also firing its click listener; only a slot holding gotoPV does
            // anything here.
            btns[i].setOnLongClickListener(view -> {
                if(TextUtils.isEmpty(methodNames[finalI])){
                    return true;
                }else{
                    if(methodNames[finalI].equals("gotoPV")){
                        try {
                            Method method = UT503pvAnjianview.class.getMethod(methodNames[finalI]);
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

        // Starting needs a long press while stopping needs a single press, and each gesture checks
        // the model's test flag first, so the same gesture can neither start a running test again
        // nor stop one that is not running.
        anjianBinding.testBtn.setOnLongClickListener(v -> {
            // 测试按钮禁用状态下，才响应；
            if(curDataModel!=null&& !curDataModel.isTestBtnEnable()){
                enableTest(true);
            }
            return true;
        });
        anjianBinding.testBtn.setOnClickListener(v -> {
            // 测试按钮使能状态下才响应
            if(curDataModel!=null&& curDataModel.isTestBtnEnable()){
                enableTest(false);
            }
        });

    }

    /**
     * Stores each non-null model, while a null argument keeps the previous one. While the view is
     * visible it redraws the keys only when the function flag differs from oldFunc, so a home page
     * chosen by the user survives updates with the same flag. It then refreshes the test key and
     * the enabled state of the keys. For example, flags 0, 0, 256 redraw on the first call
     * (oldFunc -1) and the third, not the second.
     */
    public void setCurrentFuncID(UT503pvTestDataModel dataModel){
        if(dataModel!=null){
            curDataModel=dataModel;
            if (getVisibility() == View.VISIBLE) {
                if(curDataModel.getFuncFlag()!=oldFunc){
                    refreshBtnView(curDataModel.getFuncFlag());
                }
                // Runs after any redraw so that showFuncPage is current when the test key's
                // visibility is decided.
                checkTestBtnVisible();

                // The test key's selected state mirrors whether a test is running.
                anjianBinding.testBtn.setSelected(curDataModel.isTestBtnEnable());
                // 设置按钮是否可以点击
                checkBTNEnable();

            }
            // Updated even while hidden; setVisibility redraws from the model when the view is
            // shown again, so a flag change made meanwhile still reaches the screen.
            oldFunc=curDataModel.getFuncFlag();
        }
    }

    /**
     * Disables all six keys during a test and re-enables them afterwards. It reads curDataModel
     * without a check, which is safe here because its caller has just stored a non-null model.
     */
    private void checkBTNEnable(){
        for(int i = 0; i < btns.length; i++) {
            btns[i].setEnabled(!curDataModel.isTestBtnEnable());
        }
    }

    /**
     * Switches the meter to the plain IR function with fixed arguments instead of the model's
     * settings: not running, voltage type 0, percent 100, voltage 125.
     */
    public void gotoIR() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        // Leaving home does not change oldFunc, so setCurrentFuncID may never redraw; page 0 is
        // drawn here at once. From other pages the keys change only when setCurrentFuncID receives
        // a model with a new flag.
        if (showFuncPage == 0xffff) {
            refreshBtnView(0);
        }
        UT503pvManager.getInstance().setIRTestCMD(false, 0, 100, 125);
    }

    /**
     * Same pattern as gotoIR for the PV function: from home, page 256 is drawn at once, and the
     * command carries voltage 500 instead of 125.
     */
    public void gotoPV() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        if (showFuncPage == 0xffff) {
            refreshBtnView(256);
        }
        UT503pvManager.getInstance().setPVTestCMD(false, 0, 100, 500);
    }

    /**
     * Same pattern for the V page 512; setVTestCMD takes no settings.
     */
    public void gotoV() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        if (showFuncPage == 0xffff) {
            refreshBtnView(512);
        }
        UT503pvManager.getInstance().setVTestCMD();
    }
    /**
     * Switches to the timed IR test, reusing the model's voltage settings and time. Without a
     * model it sends voltage type 0, percent 100, voltage 125 and 0 min 10 s unchanged, because
     * the five-minute floor is applied only to model values.
     */
    public void gotoIRTime() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        int voltage_type = 0;
        int voltage_percent = 100;
        int voltage_set = 125;
        int time_min = 0;
        int time_sec = 10;
        if (curDataModel != null) {
            voltage_type = curDataModel.getVoltageType();
            voltage_percent = curDataModel.getVoltagePercent();
            voltage_set = curDataModel.getVoltageSet();
            time_min = curDataModel.getSetTimeMin();
            time_sec = curDataModel.getSetTimeSecond();
            // 少于5分钟时按5分钟处理
            int time_second = time_min * 60 + time_sec;
            // For example, a stored 2 min 30 s gives 150 s, which is below 300, so 5 min 0 s is
            // sent; 6 min 0 s gives 360 s and is sent as stored.
            if (time_second < 300) {
                time_min = 5;
                time_sec = 0;
            }
        }

        UT503pvManager.getInstance().setIRTimeTestCMD(false, voltage_type, voltage_percent, voltage_set, time_min, time_sec);
    }
    /**
     * PV counterpart of gotoIRTime with the same five-minute floor on model values; without a
     * model the fallback voltage is 500.
     */
    public void gotoPVTime() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        int voltage_type = 0;
        int voltage_percent = 100;
        int voltage_set = 500;
        int time_min = 0;
        int time_sec = 10;
        if (curDataModel != null) {
            voltage_type = curDataModel.getVoltageType();
            voltage_percent = curDataModel.getVoltagePercent();
            voltage_set = curDataModel.getVoltageSet();
            time_min = curDataModel.getSetTimeMin();
            time_sec = curDataModel.getSetTimeSecond();
            // 少于5分钟时按5分钟处理
            int time_second = time_min * 60 + time_sec;
            if (time_second < 300) {
                time_min = 5;
                time_sec = 0;
            }
        }

        UT503pvManager.getInstance().setPVTimeTestCMD(false, voltage_type, voltage_percent, voltage_set, time_min, time_sec);
    }
    /**
     * Switches to the compensated IR test with the model's voltage settings and a compensation
     * value of at least 10. Without a model it sends 10 together with the fixed defaults.
     */
    public void gotoIRComp() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        int voltage_type = 0;
        int voltage_percent = 100;
        int voltage_set = 125;
        float comp_set = 10.f;
        if (curDataModel != null) {
            voltage_type = curDataModel.getVoltageType();
            voltage_percent = curDataModel.getVoltagePercent();
            voltage_set = curDataModel.getVoltageSet();
            // A stored 4.5 becomes 10, exactly 10 takes the else branch and is sent as 10, and 25
            // is sent as 25.
            if(curDataModel.getCompValue()>10.f){
                comp_set = curDataModel.getCompValue();
            }else{
                comp_set = 10.f;
            }
        }

        UT503pvManager.getInstance().setIRCompTestCMD(false, voltage_type, voltage_percent, voltage_set, comp_set);
    }
    /**
     * PV counterpart of gotoIRComp with the same floor of 10 on the compensation value; without a
     * model the fallback voltage is 500.
     */
    public void gotoPVComp() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        int voltage_type = 0;
        int voltage_percent = 100;
        int voltage_set = 500;
        float comp_set = 10.f;
        if (curDataModel != null) {
            voltage_type = curDataModel.getVoltageType();
            voltage_percent = curDataModel.getVoltagePercent();
            voltage_set = curDataModel.getVoltageSet();
            if(curDataModel.getCompValue()>10.f){
                comp_set = curDataModel.getCompValue();
            }else{
                comp_set = 10.f;
            }
        }

        UT503pvManager.getInstance().setPVCompTestCMD(false, voltage_type, voltage_percent, voltage_set, comp_set);
    }
    /**
     * Finds the preselection for the voltage picker. It reads the raw ut503_dianya JSON, takes the
     * array keyed by the function number, picks the entry at danweipos and searches that entry's
     * values list for currentVoltage. A match returns {danweipos, currentVoltage, index}; no match
     * returns {0, the entry's keyName, 0}. A missing model, a missing array or an out-of-range
     * danweipos gives {0, 0, 0}. The callers here read only elements 0 and 2. For example, values
     * [250, 500] with voltage 500 give {danweipos, 500, 1}.
     */
    private int[] findDanweiIndex(int curShowFunc,int danweipos,int currentVoltage) {
        int currentDianwei = 0;
        if (curDataModel != null) {
            InputStream inputStream = mContext.getResources().openRawResource(R.raw.ut503_dianya);
            JSONObject jsonObject = FileUtils.INSTANCE.readJsonFromInputStream(inputStream);
            // The key is built by string concatenation, so function 1 looks up the array named
            // "1".
            JSONArray functionArray = jsonObject.optJSONArray("" + curShowFunc);
            if(functionArray != null && danweipos >= 0 && danweipos < functionArray.length()) {
                JSONObject unitObject = functionArray.optJSONObject(danweipos);
                // keyName is read as an int and appears in the result only when no value matches.
                currentDianwei = unitObject.optInt("keyName"); // 获取具体的单位名称
                JSONArray valuesArray = unitObject.optJSONArray("values");
                for (int i = 0; i < valuesArray.length(); i++) {
                    if (currentVoltage == valuesArray.optInt(i)) {
                        return new int[]{danweipos, currentVoltage, i};
                    }
                }
            }
        }
        return new int[]{0, currentDianwei, 0};

    }

    /**
     * Opens the voltage picker for IR pages; without a model nothing opens. The choices come from
     * the JSON array keyed by the model's function ID. The picker starts at the unit position and
     * value index that findDanweiIndex found for the stored voltage type and voltage, or at
     * position 0, index 0 when none matched.
     */
    public void gotoIRVSet() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        if(curDataModel!=null){
            int voltage_type = curDataModel.getVoltageType();
            int voltage_percent = curDataModel.getVoltagePercent();
            int voltage_set = curDataModel.getVoltageSet();
            float comp_set = curDataModel.getCompValue();
            int time_min = curDataModel.getSetTimeMin();
            int time_sec = curDataModel.getSetTimeSecond();
            InputStream inputStream = mContext.getResources().openRawResource(R.raw.ut503_dianya);
            JSONObject jsonObject = FileUtils.INSTANCE.readJsonFromInputStream(inputStream);
            // functionArray is kept here, apart from the lookup inside findDanweiIndex, because
            // the confirm callback reads the chosen entry from it.
            JSONArray functionArray = jsonObject.optJSONArray("" + curDataModel.getFuncID());
            int[] selectInfo = findDanweiIndex(curDataModel.getFuncID(), voltage_type, voltage_set);
            new XPopup.Builder(mContext)
                    .borderRadius(ImageUtil.dp2px(mContext, 20.0F))
                    .asCustom(new UT513VolteSelectPopView(mContext, functionArray,selectInfo[0], selectInfo[2], new UT513VolteSelectPopView.OnComfirmListener() {
                        @Override
                        public boolean onSelected(int dianweipos, int index) {
                            JSONObject unitObject = functionArray.optJSONObject(dianweipos);
                            JSONArray valuesArray = unitObject.optJSONArray("values");
                            int currentVoltage = valuesArray.optInt(index);
                            JSONArray percentsArray = unitObject.optJSONArray("percents");
                            int percent = percentsArray.optInt(index);
                            switch (curDataModel.getOhmTestMode()) {
                                case 0:
                                    UT503pvManager.getInstance().setIRTestCMD(false, dianweipos, percent, currentVoltage);
                                    break;
                                case 1:
                                    UT503pvManager.getInstance().setIRTimeTestCMD(false, dianweipos, percent, currentVoltage, time_min, time_sec);
                                    break;
                                case 2:
                                    UT503pvManager.getInstance().setIRCompTestCMD(false, dianweipos, percent, currentVoltage, comp_set);
                                    break;
                            }
                            return true;
                        }

                    }))
                    .show();
        }
    }


    /**
     * PV counterpart of gotoIRVSet: it reads the same resource, preselects the same way and
     * dispatches on the same ohm test mode, but sends the PV commands.
     */
    public void gotoPVVSet() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        if(curDataModel!=null){
            int voltage_type = curDataModel.getVoltageType();
            int voltage_percent = curDataModel.getVoltagePercent();
            int voltage_set = curDataModel.getVoltageSet();
            float comp_set = curDataModel.getCompValue();
            int time_min = curDataModel.getSetTimeMin();
            int time_sec = curDataModel.getSetTimeSecond();
            InputStream inputStream = mContext.getResources().openRawResource(R.raw.ut503_dianya);
            JSONObject jsonObject = FileUtils.INSTANCE.readJsonFromInputStream(inputStream);
            JSONArray functionArray = jsonObject.optJSONArray("" + curDataModel.getFuncID());
            int[] selectInfo = findDanweiIndex(curDataModel.getFuncID(), voltage_type, voltage_set);
            new XPopup.Builder(mContext)
                    .borderRadius(ImageUtil.dp2px(mContext, 20.0F))
                    .asCustom(new UT513VolteSelectPopView(mContext, functionArray,selectInfo[0], selectInfo[2], new UT513VolteSelectPopView.OnComfirmListener() {
                        @Override
                        public boolean onSelected(int dianweipos, int index) {
                            JSONObject unitObject = functionArray.optJSONObject(dianweipos);
                            JSONArray valuesArray = unitObject.optJSONArray("values");
                            int currentVoltage = valuesArray.optInt(index);
                            JSONArray percentsArray = unitObject.optJSONArray("percents");
                            int percent = percentsArray.optInt(index);
                            switch (curDataModel.getOhmTestMode()) {
                                case 0:
                                    UT503pvManager.getInstance().setPVTestCMD(false, dianweipos, percent, currentVoltage);
                                    break;
                                case 1:
                                    UT503pvManager.getInstance().setPVTimeTestCMD(false, dianweipos, percent, currentVoltage, time_min, time_sec);
                                    break;
                                case 2:
                                    UT503pvManager.getInstance().setPVCompTestCMD(false, dianweipos, percent, currentVoltage, comp_set);
                                    break;
                            }
                            return true;
                        }

                    }))
                    .show();
        }
    }

    /**
     * Opens a minutes-and-seconds picker preset to the model's time, or to 0 min 10 s without a
     * model. On confirm it resends the timed IR command with the voltage settings captured when
     * the picker opened.
     */
    public void gotoIRTimeSet() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        int voltage_type = 0;
        int voltage_percent = 100;
        int voltage_set = 500;
        int time_min = 0;
        int time_sec = 10;
        if (curDataModel != null) {
            voltage_type = curDataModel.getVoltageType();
            voltage_percent = curDataModel.getVoltagePercent();
            voltage_set = curDataModel.getVoltageSet();
            curDataModel.getCompValue();
            time_min = curDataModel.getSetTimeMin();
            time_sec = curDataModel.getSetTimeSecond();
        }
        // The anonymous listener can capture only effectively final locals, hence these copies of
        // the reassigned values.
        int finalVoltage_type = voltage_type;
        int finalVoltage_percent = voltage_percent;
        int finalVoltage_set = voltage_set;
        new XPopup.Builder(mContext)
                .borderRadius(ImageUtil.dp2px(mContext, 20.0F))
                .asCustom(new UT513VolteSelectPopView(mContext, time_min,time_sec, new UT513VolteSelectPopView.OnComfirmListener() {
                    @Override
                    public boolean onSelected(int i, int i1) {
                        // Zero minutes with fewer than 10 seconds is refused with a tip and false:
                        // 0 min 5 s is rejected, while 0 min 10 s and 1 min 0 s are sent. Unlike
                        // gotoIRTime, no five-minute floor applies to a time chosen here.
                        if(i==0&&i1<10){
                            ToastManager.show(mContext,R.string.ut503_timeset_tip);
                            return false;
                        }
                        UT503pvManager.getInstance().setIRTimeTestCMD(false, finalVoltage_type, finalVoltage_percent, finalVoltage_set, i, i1);

                        return true;
                    }
                }))
                .show();
    }
    /**
     * PV counterpart of gotoIRTimeSet with the same 10 s minimum for a zero-minute choice.
     */
    public void gotoPVTimeSet() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        int voltage_type = 0;
        int voltage_percent = 100;
        int voltage_set = 500;
        int time_min = 0;
        int time_sec = 10;
        if (curDataModel != null) {
            voltage_type = curDataModel.getVoltageType();
            voltage_percent = curDataModel.getVoltagePercent();
            voltage_set = curDataModel.getVoltageSet();
            curDataModel.getCompValue();
            time_min = curDataModel.getSetTimeMin();
            time_sec = curDataModel.getSetTimeSecond();
        }
        int finalVoltage_type = voltage_type;
        int finalVoltage_percent = voltage_percent;
        int finalVoltage_set = voltage_set;
        new XPopup.Builder(mContext)
                .borderRadius(ImageUtil.dp2px(mContext, 20.0F))
                .asCustom(new UT513VolteSelectPopView(mContext, time_min,time_sec, new UT513VolteSelectPopView.OnComfirmListener() {
                    @Override
                    public boolean onSelected(int i, int i1) {
                        if(i==0&&i1<10){
                            ToastManager.show(mContext,R.string.ut503_timeset_tip);
                            return false;
                        }
                        UT503pvManager.getInstance().setPVTimeTestCMD(false, finalVoltage_type, finalVoltage_percent, finalVoltage_set, i, i1);

                        return true;
                    }
                }))
                .show();
    }
    /**
     * Opens a numeric entry preset to the stored compensation value and, after range checks,
     * resends the compensated IR command with the voltage settings captured when it opened.
     * Without a model the entry starts at 0 with function ID 0 and voltage type 0.
     */
    public void gotoIRCompSet() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        int voltage_type = 0;
        int voltage_percent = 100;
        int voltage_set = 500;
        float comp_set = 0.f;
        int showFuncID=0;
        if (curDataModel != null) {
            showFuncID=curDataModel.getFuncID();
            voltage_type = curDataModel.getVoltageType();
            voltage_percent = curDataModel.getVoltagePercent();
            voltage_set = curDataModel.getVoltageSet();
            comp_set = curDataModel.getCompValue();
        }

        int finalVoltage_type = voltage_type;
        int finalVoltage_percent = voltage_percent;
        int finalVoltage_set = voltage_set;
        int finalShowFuncID = showFuncID;

        new XPopup.Builder(mContext)
                .borderRadius(ImageUtil.dp2px(mContext, 20.0F))
                .asCustom(new UT503CompPopView(mContext, comp_set, new UT503CompPopView.OnComfirmListener() {
                    @Override
                    public boolean onSelected(float num) {

                        // Checks run in order, each refusing with its own tip and false: below 1;
                        // above 1100 for function ID 0 and voltage type 0; above 2200 for function
                        // ID 0 and voltage type 1; above 4200 in every case. For example, 3000
                        // with function ID 0 and type 1 fails the 2200 check, 3000 with function
                        // ID 1 is sent, and exactly 1 passes.
                        if(num<1){
                            ToastManager.show(mContext,R.string.ut513_tip_inputerror);
                            return false;
                        }
                        if(finalShowFuncID==0&&finalVoltage_type == 0&&num>1100){
                            ToastManager.show(mContext,R.string.ut503_tip_inputerror1);
                            return false;
                        }
                        if(finalShowFuncID==0&&finalVoltage_type == 1&&num>2200){
                            ToastManager.show(mContext,R.string.ut503_tip_inputerror2);
                            return false;
                        }
                        if(num>4200){
                            ToastManager.show(mContext,R.string.ut503_tip_inputerror3);
                            return false;
                        }

                        UT503pvManager.getInstance().setIRCompTestCMD(false, finalVoltage_type, finalVoltage_percent, finalVoltage_set, num);
                        return true;
                    }
                }))
                .show();
    }
    /**
     * PV counterpart of gotoIRCompSet; its entry is checked only against the lower bound of 1 and
     * the upper bound of 4200, whatever the voltage type.
     */
    public void gotoPVCompSet() {
        // 测试按钮使能状态下，按钮，不能点击，不响应
        if (curDataModel != null && curDataModel.isTestBtnEnable()) {
            return;
        }

        int voltage_type = 0;
        int voltage_percent = 100;
        int voltage_set = 500;
        float comp_set = 0.f;
        if (curDataModel != null) {
            curDataModel.getFuncID();
            voltage_type = curDataModel.getVoltageType();
            voltage_percent = curDataModel.getVoltagePercent();
            voltage_set = curDataModel.getVoltageSet();
            comp_set = curDataModel.getCompValue();
        }

        int finalVoltage_type = voltage_type;
        int finalVoltage_percent = voltage_percent;
        int finalVoltage_set = voltage_set;
        new XPopup.Builder(mContext)
                .borderRadius(ImageUtil.dp2px(mContext, 20.0F))
                .asCustom(new UT503CompPopView(mContext, comp_set, new UT503CompPopView.OnComfirmListener() {
                    @Override
                    public boolean onSelected(float num) {

                        if(num<1){
                            ToastManager.show(mContext,R.string.ut513_tip_inputerror);
                            return false;
                        }
                        if(num>4200){
                            ToastManager.show(mContext,R.string.ut503_tip_inputerror3);
                            return false;
                        }

                        UT503pvManager.getInstance().setPVCompTestCMD(false, finalVoltage_type, finalVoltage_percent, finalVoltage_set, num);
                        return true;
                    }
                }))
                .show();
    }

    /**
     * Applies a page's six labels to the keys, so the array needs at least six entries. An empty
     * label hides and disables its key. Any other label shows the key, sets its text, enables it
     * only when no test runs, and picks the background by exact label match; a label outside the
     * listed ones keeps the key's earlier background. curDataModel is read unchecked because
     * refreshBtnView has already checked it.
     */
    private void confirgBtn(String[] btnTextArray){
        for(int i = 0; i < 6; i++) {
            if(TextUtils.isEmpty(btnTextArray[i])){
                btns[i].setVisibility(INVISIBLE);
                btns[i].setEnabled(false);
            }else{
                btns[i].setVisibility(VISIBLE);
                btns[i].setEnabled(!curDataModel.isTestBtnEnable());
                btns[i].setText(btnTextArray[i]);
                if(btnTextArray[i].equals("IR")){
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut503pv_ir);
                }else if(btnTextArray[i].equals("TIME")){
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut503pv_time);
                }else if(btnTextArray[i].equals("COMP")){
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut503pv_comp);
                }else if(btnTextArray[i].equals("Time-set")){
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut503pv_timeset);
                }else if(btnTextArray[i].equals("RES-COMP")){
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut503pv_compset);
                }else if(btnTextArray[i].equals("PV")){
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut503pv_pv);
                }else if(btnTextArray[i].equals("V")){
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut503pv_v);
                }else if(btnTextArray[i].equals("VSet")){
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut503pv_vset);
                }
            }
        }
    }

    /**
     * super runs first so that getVisibility below reports the new state. Whenever the view is set
     * visible with a model present, the keys are redrawn from the model's function flag, replacing
     * a home page the user chose, and the test key is refreshed.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (getVisibility() == View.VISIBLE) {
            if(curDataModel!=null){
                refreshBtnView(curDataModel.getFuncFlag());

                checkTestBtnVisible();

                anjianBinding.testBtn.setSelected(curDataModel.isTestBtnEnable());
            }
        }
    }

    /**
     * Draws one page: header labels, home and back availability, the six keys through confirgBtn,
     * and the matching methodNames. The index goes into showFuncPage before the switch, so an
     * index with no case is still recorded while the views stay as they were. Without a model
     * nothing happens and the index is not stored.
     */
    private void refreshBtnView(int showIndex) {
        if(curDataModel!=null){
            showFuncPage = showIndex;
            anjianBinding.value1Textview.setSelected(true);
            anjianBinding.value2Textview.setSelected(true);
            switch (showIndex) {
                // Plain IR page: one header label, back disabled, and home enabled only when no
                // test runs.
                case 0:
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setText("IR");
                    anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_ir);

                    anjianBinding.value2Textview.setVisibility(INVISIBLE);
                    anjianBinding.value1Textview.setEnabled(false);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                    anjianBinding.backImgview.setEnabled(false);
                    confirgBtn(new String[]{"COMP", "TIME", "PV", "V", "VSet", ""});
                    methodNames[0]="gotoIRComp";
                    methodNames[1]="gotoIRTime";
                    methodNames[2]="gotoPV";
                    methodNames[3]="gotoV";
                    methodNames[4]="gotoIRVSet";
                    break;
                // PV page, the same as the IR page except that slot 2 offers IR in place of PV and
                // the setting keys call the PV methods.
                case 256:
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setText("PV");
                    anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_pv);

                    anjianBinding.value2Textview.setVisibility(INVISIBLE);
                    anjianBinding.value1Textview.setEnabled(false);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                    anjianBinding.backImgview.setEnabled(false);
                    confirgBtn(new String[]{"COMP","TIME","IR","V", "VSet",""});

                    methodNames[0]="gotoPVComp";
                    methodNames[1]="gotoPVTime";
                    methodNames[2]="gotoIR";
                    methodNames[3]="gotoV";
                    methodNames[4]="gotoPVVSet";
                    break;
                // 512 and 513 both draw the V page, which offers only PV and IR keys. Home is
                // enabled regardless of the test flag here, though its click handler still returns
                // early during a test.
                case 512:
                case 513:
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setText("V");
                    anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_v);

                    anjianBinding.value2Textview.setVisibility(INVISIBLE);
                    anjianBinding.value1Textview.setEnabled(false);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.homeImgview.setEnabled(true);
                    anjianBinding.backImgview.setEnabled(false);
                    confirgBtn(new String[]{"PV","IR", "","", "", ""});

                    methodNames[0]="gotoPV";
                    methodNames[1]="gotoIR";
                    break;
                // Timed IR page: the header is enabled so a click returns to plain IR, back is
                // enabled, and slot 5 opens the time picker.
                case 1:
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setText("IR-TIME");
                    anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_ir);

                    anjianBinding.value2Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setEnabled(true);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.value2Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_time);

                    anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                    anjianBinding.backImgview.setEnabled(true);
                    confirgBtn(new String[]{"COMP","TIME","PV","V","VSet","Time-set"});
                    methodNames[0]="gotoIRComp";
                    methodNames[1]="gotoIRTime";
                    methodNames[2]="gotoPV";
                    methodNames[3]="gotoV";
                    methodNames[4]="gotoIRVSet";
                    methodNames[5]="gotoIRTimeSet";
                    break;
                // Compensated IR page, laid out like the timed page except that slot 5 opens the
                // compensation entry.
                case 2:
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setText("IR-COMP");
                    anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_ir);

                    anjianBinding.value2Textview.setVisibility(VISIBLE);
                    anjianBinding.value2Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_comp);
                    anjianBinding.value1Textview.setEnabled(true);
                    anjianBinding.value2Textview.setEnabled(false);

                    anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                    anjianBinding.backImgview.setEnabled(true);
                    confirgBtn(new String[]{"COMP","TIME","PV","V","VSet", "RES-COMP"});
                    methodNames[0]="gotoIRComp";
                    methodNames[1]="gotoIRTime";
                    methodNames[2]="gotoPV";
                    methodNames[3]="gotoV";
                    methodNames[4]="gotoIRVSet";
                    methodNames[5]="gotoIRCompSet";
                    break;
                // PV version of the timed page; slot 2 switches to IR and slot 5 opens the PV time
                // picker.
                case 257:
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setText("PV-TIME");
                    anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_pv);

                    anjianBinding.value2Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setEnabled(true);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.value2Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_time);

                    anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                    anjianBinding.backImgview.setEnabled(true);
                    confirgBtn(new String[]{"COMP","TIME","IR","V","VSet", "Time-set"});
                    methodNames[0]="gotoPVComp";
                    methodNames[1]="gotoPVTime";
                    methodNames[2]="gotoIR";
                    methodNames[3]="gotoV";
                    methodNames[4]="gotoPVVSet";
                    methodNames[5]="gotoPVTimeSet";
                    break;
                // PV version of the compensated page; slot 5 opens the PV compensation entry with
                // its narrower checks.
                case 258:
                    anjianBinding.value1Textview.setVisibility(VISIBLE);
                    anjianBinding.value1Textview.setText("PV-COMP");
                    anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_pv);

                    anjianBinding.value2Textview.setVisibility(VISIBLE);
                    anjianBinding.value2Textview.setBackgroundResource(R.drawable.selector_anjian_ut503pv_comp);

                    anjianBinding.value1Textview.setEnabled(true);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                    anjianBinding.backImgview.setEnabled(true);
                    confirgBtn(new String[]{"COMP","TIME","IR","V","VSet", "RES-COMP"});
                    methodNames[0]="gotoPVComp";
                    methodNames[1]="gotoPVTime";
                    methodNames[2]="gotoIR";
                    methodNames[3]="gotoV";
                    methodNames[4]="gotoPVVSet";
                    methodNames[5]="gotoPVCompSet";
                    break;
                // Home page: no header labels, home and back disabled, and only the IR, PV and V
                // keys; checkTestBtnVisible hides the test key while this page is shown.
                case 0xffff:
                    anjianBinding.value1Textview.setVisibility(INVISIBLE);
                    anjianBinding.value2Textview.setVisibility(INVISIBLE);

                    anjianBinding.value1Textview.setEnabled(false);
                    anjianBinding.value2Textview.setEnabled(false);
                    anjianBinding.homeImgview.setEnabled(false);
                    anjianBinding.backImgview.setEnabled(false);
                    confirgBtn(new String[]{"IR","PV","V", "", "", ""});
                    methodNames[0]="gotoIR";
                    methodNames[1]="gotoPV";
                    methodNames[2]="gotoV";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hides the test key and its tip when the model's function ID is 2 or the home page is shown,
     * and shows both otherwise. It reads showFuncPage, so callers run it after any refreshBtnView
     * call.
     */
    private void checkTestBtnVisible() {
        if (curDataModel != null) {
            if(curDataModel.getFuncID()== 2||showFuncPage==0xffff){
                anjianBinding.testBtn.setVisibility(GONE);
                anjianBinding.testtipTextview.setVisibility(GONE);
            }else{
                anjianBinding.testBtn.setVisibility(VISIBLE);
                anjianBinding.testtipTextview.setVisibility(VISIBLE);
            }
        }
    }

}
