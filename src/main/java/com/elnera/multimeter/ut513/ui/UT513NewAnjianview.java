/*
 * A key-pad view for a UT513 meter screen that turns button taps into device commands sent through
 * UT513Manager and redraws its buttons for each function page. setCurrentFuncID receives the
 * latest UT513CTestDataModel, saves its voltage, times and comparison values into a per-function
 * LastSetValue slot, and redraws the page when the function changes. refreshBtnView gives the six
 * generic buttons their labels and writes the matching public method names into methodNames, which
 * the click listeners call by reflection. The goto* methods and the popup callbacks combine the
 * saved slots with the result of findDanweiIndex over the raw resource ut513_dianya to build each
 * command. Every user action is ignored while the model's test-button flag is set.
 */
package com.elnera.multimeter.ut513.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.View513cNewanjianlayoutBinding;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ut513.UT513CTestDataModel;
import com.elnera.multimeter.ut513.manager.UT513Manager;
import com.elnera.multimeter.ut513.ui.view.UT513CompPopView;
import com.elnera.multimeter.ut513.ui.view.UT513VolteSelectPopView;
import com.elnera.multimeter.utils.FileUtils;
import com.elnera.multimeter.utils.ImageUtil;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All four constructors pass through initView, so the binding, the button array and every listener
 * exist whichever constructor the layout inflater picks.
 */
public class UT513NewAnjianview extends LinearLayout {
    /**
     * Holds this view so the reflective invoke in the button listeners has a receiver.
     */
    private UT513NewAnjianview instance;
    /**
     * Latest model passed to setCurrentFuncID; it stays null until the first call, and most
     * handlers check it before reading the function ID or the test flag.
     */
    UT513CTestDataModel curDataModel;
    private View513cNewanjianlayoutBinding anjianBinding;
    private Context mContext;
    /**
     * The six generic buttons, in the same order as the label arrays given to confirgBtn and the
     * slots of methodNames.
     */
    private TextView[] btns;
    /**
     * Names of public no-argument methods of this class, one per generic button. refreshBtnView
     * writes them, and the click listener calls them by reflection. An empty or null slot makes
     * the button do nothing.
     */
    private String[] methodNames = new String[6];
    /**
     * Group index chosen last in the voltage popup; findDanweiIndex prefers this group when the
     * same voltage occurs in more than one group. It starts at -1, which matches no group.
     */
    private int lastDianwei = -1;
    /**
     * Page currently drawn by refreshBtnView: -1 for the home page, 0 to 6 for the function pages.
     * The back and value1 listeners branch on it.
     */
    private int showFuncPage;
    /**
     * Function ID from the previous setCurrentFuncID call; Integer.MIN_VALUE makes sure the first
     * model counts as a change.
     */
    private int oldFunc = Integer.MIN_VALUE;
    /**
     * Last values the device reported for each function ID from 0 to 5, indexed by function; a
     * null slot means the function has not been reported yet, and the goto methods then fall back
     * to fixed defaults.
     */
    private LastSetValue[] irValue = new LastSetValue[6];
    /**
     * Voltage shared by the IR functions 0 to 4. setCurrentFuncID updates it from any model with a
     * function ID below 5, so switching between TIME, PI, DAR and COMP keeps the same voltage,
     * while CAP keeps its own in irValue[5].
     */
    private int irVoltage=250;

    public UT513NewAnjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT513NewAnjianview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT513NewAnjianview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UT513NewAnjianview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Sends the command for the model's current function again with the given isLock flag, reusing
     * the saved times or comparison settings. For functions 1 to 4 nothing is sent until a
     * LastSetValue exists for that function; function 6 and unknown IDs send nothing.
     */
    public void enableTest(boolean isLock){
        if(curDataModel != null){
            // index[0] is the group and index[1] the voltage value found by findDanweiIndex; both
            // go into every command.
            int[] index = findDanweiIndex(curDataModel.getFuncID(),curDataModel.getVoltageType());
            switch (curDataModel.getFuncID()){
                case 0:
                    UT513Manager.getInstance().sendOhmTestCMD(index[0],index[1],isLock);
                    break;
                case 1:
                    if(irValue[1] != null) {
                        UT513Manager.getInstance().sendOhmTimeTestCMD(irValue[1].setMin1,irValue[1].setSec1, index[0], index[1], isLock);
                    }
                    break;
                case 2:
                    if(irValue[2] != null) {
                        UT513Manager.getInstance().sendOhmPolarizationTestCMD(irValue[2].setMin1, irValue[2].setSec1, irValue[2].setMin2, irValue[2].setSec2, index[0], index[1], isLock);
                    }
                    break;
                case 3:
                    if(irValue[3] != null) {
                        UT513Manager.getInstance().sendOhmRatioTestCMD(irValue[3].setMin1, irValue[3].setSec1, irValue[3].setMin2, irValue[3].setSec2, index[0], index[1], isLock);
                    }
                    break;
                case 4:
                    if(irValue[4] != null) {
                        UT513Manager.getInstance().sendOhmComparisonTestCMD(irValue[4].compValue, irValue[4].compUnit, index[0], index[1], isLock);
                    }
                    break;
                case 5:
                    UT513Manager.getInstance().sendCAPTestCMD(index[0],index[1],isLock);
                    break;
            }
        }
    }

    /**
     * Inflates the layout, collects the six buttons and wires every listener. It runs once from
     * each constructor, before any model has arrived.
     */
    private void initView(Context context){
        mContext = context;
        instance = this;
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child.
        anjianBinding = View513cNewanjianlayoutBinding.inflate(LayoutInflater.from(context),this,true);
        btns = new TextView[]{anjianBinding.btn1,anjianBinding.btn2,anjianBinding.btn3,anjianBinding.btn4,anjianBinding.btn5,anjianBinding.btn6};
        anjianBinding.backImgview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the test flag is set, back does nothing, so the page cannot change during
                // a test.
                if(curDataModel != null && curDataModel.isTestBtnEnable())
                    return;
                // From the home-level pages IR (0), CAP (5) and V (6) back returns to the home
                // page; from the IR sub-pages 1 to 4 it sends the plain IR command through gotoIR.
                switch (showFuncPage){
                    case 0:
                    case 5:
                    case 6:
                        refreshBtnView(-1);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        gotoIR();
                        break;

                }
            }
        });
        anjianBinding.homeImgview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curDataModel != null && curDataModel.isTestBtnEnable())
                    return;
                refreshBtnView(-1);
            }
        });

        // value1 shows "IR" on the sub-pages; tapping it there redraws the IR page straight away
        // and sends the IR command. On the other pages the tap does nothing.
        anjianBinding.value1Textview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curDataModel != null && curDataModel.isTestBtnEnable())
                    return;
                switch (showFuncPage){
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        refreshBtnView(0);
                        gotoIR();
                        break;

                }
            }
        });
        // A fixed count of six matches the length of btns and methodNames.
        for (int i=0;i<6;i++){
            // Copies the loop counter into an effectively final local so the lambda can capture
            // it.
            final int index = i;
            btns[i].setOnClickListener(v -> {
                if(!TextUtils.isEmpty(methodNames[index])){
                    try {
                        // getMethod finds only public methods, so every name written into
                        // methodNames must be a public no-argument method of this class. Any
                        // failure to look it up or run it, including an exception thrown inside
                        // the called method, is rethrown as a RuntimeException.
                        UT513NewAnjianview.class.getMethod(methodNames[index]).invoke(instance);
                    } catch (NoSuchMethodException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }

        // A long press always sends enableTest(true) when a model exists, whatever the test flag
        // is.
        anjianBinding.testBtn.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(curDataModel != null)
                    enableTest(true);
                // Returning true consumes the long press, so the short-click listener does not
                // also fire for the same touch.
                return true;
            }
        });
        // A short tap acts only while the test flag is set, sending enableTest(false).
        anjianBinding.testBtn.setOnClickListener(v -> {
            if(curDataModel != null && curDataModel.isTestBtnEnable())
                enableTest(false);
        });
    }

    /**
     * Entry point for device updates. A null model is ignored. Redrawing happens only while the
     * view is visible, but oldFunc is updated either way; setVisibility redraws when the view is
     * shown again.
     */
    public void setCurrentFuncID(UT513CTestDataModel dataModel){
        if(dataModel != null){
            this.curDataModel = dataModel;
            if(dataModel.getFuncID()>=0 && dataModel.getFuncID()<6){
                // Each report overwrites its function's slot, so enableTest and the goto methods
                // always reuse the most recently reported times, voltage and comparison values.
                irValue[dataModel.getFuncID()] = new LastSetValue(dataModel.getVoltageType(),dataModel.getSetTimeMin(),dataModel.getSetTimeSecond(),dataModel.getSetTimeMin2(),dataModel.getSetTimeSecond2(),dataModel.getCompValue(),dataModel.getCompUnit());
                // Function 5 (CAP) does not change irVoltage, which keeps the IR voltage apart
                // from the CAP voltage.
                if(dataModel.getFuncID()<5)
                    irVoltage = dataModel.getVoltageType();
            }
            if(getVisibility() == VISIBLE){
                // The page is redrawn only on a function change, so a repeated report of the same
                // function does not pull the user back from the home page.
                if(curDataModel.getFuncID() != oldFunc)
                    refreshBtnView(curDataModel.getFuncID());
                checkTestBtnVisible();
                anjianBinding.testBtn.setSelected(curDataModel.isTestBtnEnable());
                // Runs after refreshBtnView so the enabled state of all six buttons follows the
                // current test flag, whatever confirgBtn set.
                checkBTNEnable();
            }
            oldFunc = curDataModel.getFuncID();
        }
    }


    /**
     * Disables every generic button while the test flag is set and enables them all otherwise;
     * this includes buttons that confirgBtn made invisible.
     */
    private void checkBTNEnable(){
        for (int i=0;i<btns.length;i++){
            btns[i].setEnabled(!curDataModel.isTestBtnEnable());
        }
    }




    /**
     * Looks up the voltage in the ut513_dianya JSON under the function ID. The result is {group
     * index, voltage, position in that group's values}. If no group holds the voltage, if there is
     * no entry for the function, or if no model exists, it returns {0, keyName of the first group,
     * 0}; with no entry at all that middle value is 0.
     */
    private int[] findDanweiIndex(int funcID,int volt){
        int voltageType = 0;
        if(curDataModel != null){
            // The resource is opened and parsed again on every call; no parsed copy is kept.
            InputStream inputStream=mContext.getResources().openRawResource(R.raw.ut513_dianya);   //获取资源文件中的输入流，openRawResource()里面的参数是资源文件的ID
            JSONObject jsonObject = FileUtils.INSTANCE.readJsonFromInputStream(inputStream);
            JSONArray array = jsonObject.optJSONArray(funcID+"");
            if(array != null){
                ArrayList<int[]> index = new ArrayList<>();
                for (int i=0;i<array.length();i++){
                    JSONObject object = array.optJSONObject(i);
                    // Only the first group's keyName is kept, and it is used only in the fallback
                    // result.
                    if(i==0)
                        voltageType = object.optInt("keyName");
                    JSONArray array1 = object.optJSONArray("values");
                    for (int j=0;j<array1.length();j++){
                        // Every match is collected, so one voltage listed in two groups gives two
                        // candidates.
                        if(volt == array1.optInt(j)){
                            index.add(new int[]{i,volt,j});
                        }
                    }
                }
                // Example: if voltage 500 appears in groups 0 and 2 and lastDianwei is 2, the
                // group 2 entry is returned; if lastDianwei matches neither, the group 0 entry is
                // returned.
                if(index.size()>1){
                    for (int i=0;i<index.size();i++){
                        int[] item = index.get(i);
                        if(item[0] == lastDianwei)
                            return item;
                    }
                    return index.get(0);
                }else if(index.size() == 1){
                    return index.get(0);
                }
            }
        }
        return new int[]{0,voltageType,0};
    }

    /**
     * Sends the plain IR command using the shared IR voltage, with isLock false. It is called by
     * the home page's first button, by back on the sub-pages and by value1.
     */
    public void gotoIR(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        // The page is redrawn here only if the model already reports function 0; otherwise
        // setCurrentFuncID switches it once a model with the new function arrives.
        if(curDataModel != null && curDataModel.getFuncID() == 0)
            refreshBtnView(0);
        // Looks up the voltage under function 0 even when called from a sub-page, because the
        // command is the IR one.
        int[] index = findDanweiIndex(0,irVoltage);
        UT513Manager.getInstance().sendOhmTestCMD(index[0],index[1],false);
    }

    /**
     * Sends the voltage command, which takes no parameters. As in gotoIR, the page is redrawn here
     * only if the model already reports function 6.
     */
    public void gotoV(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        if(curDataModel != null && curDataModel.getFuncID() == 6)
            refreshBtnView(6);
        UT513Manager.getInstance().sendVoltageTestCMD();
    }

    /**
     * Sends the CAP command with the voltage saved in irValue[5], or with the fixed pair below
     * when CAP has never been reported.
     */
    public void gotoCAP(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        if(curDataModel != null && curDataModel.getFuncID() == 5)
            refreshBtnView(5);
        // These defaults are sent as they are, without the findDanweiIndex lookup.
        int dianyaRange = 1;
        int dianyaIndex = 500;
        if(irValue[5] != null){
            int[] index = findDanweiIndex(5,irValue[5].voltage);
            dianyaRange = index[0];
            dianyaIndex = index[1];
        }
        UT513Manager.getInstance().sendCAPTestCMD(dianyaRange,dianyaIndex,false);
    }

    /**
     * Sends the TIME command with the saved first time, or 5 minutes 0 seconds by default, at the
     * shared IR voltage.
     */
    public void gotoTIME(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        if(curDataModel != null && curDataModel.getFuncID() == 1){
            refreshBtnView(1);
        }
        int h1= 5;
        int m1= 0;
        if(irValue[1] != null){
            h1 = irValue[1].setMin1;
            m1 = irValue[1].setSec1;
        }
        int[] index = findDanweiIndex(1,irVoltage);
        UT513Manager.getInstance().sendOhmTimeTestCMD(h1,m1,index[0],index[1],false);
    }

    /**
     * Sends the PI command with the saved pair of times, or 1:00 and 10:00 by default, at the
     * shared IR voltage.
     */
    public void gotoPI(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        if(curDataModel != null && curDataModel.getFuncID() == 2){
            refreshBtnView(2);
        }
        int h1= 1;
        int m1= 0;
        int h2= 10;
        int m2= 0;
        if(irValue[2] != null){
            h1 = irValue[2].setMin1;
            m1 = irValue[2].setSec1;
            h2 = irValue[2].setMin2;
            m2 = irValue[2].setSec2;
        }
        int[] index = findDanweiIndex(2,irVoltage);
        UT513Manager.getInstance().sendOhmPolarizationTestCMD(h1,m1,h2,m2,index[0],index[1],false);
    }

    /**
     * Sends the DAR command with the saved pair of times, or 0:15 and 1:00 by default.
     */
    public void gotoDAR(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        if(curDataModel != null && curDataModel.getFuncID() == 3){
            refreshBtnView(3);
        }
        int h1= 0;
        int m1= 15;
        int h2= 1;
        int m2= 0;
        if(irValue[3] != null){
            h1 = irValue[3].setMin1;
            m1 = irValue[3].setSec1;
            h2 = irValue[3].setMin2;
            m2 = irValue[3].setSec2;
        }
        int[] index = findDanweiIndex(3,irVoltage);
        UT513Manager.getInstance().sendOhmRatioTestCMD(h1,m1,h2,m2,index[0],index[1],false);
    }

    /**
     * Sends the COMP command with the saved comparison value and unit, or 10 and unit 0 by
     * default.
     */
    public void gotoCOMP(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        if(curDataModel != null && curDataModel.getFuncID() == 4){
            refreshBtnView(4);
        }
        int value = 10;
        int unit = 0;
        if(irValue[4] != null){
            value=irValue[4].compValue;
            unit=irValue[4].compUnit;
        }
        int[] index = findDanweiIndex(4,irVoltage);
        UT513Manager.getInstance().sendOhmComparisonTestCMD(value,unit,index[0],index[1],false);
    }

    /**
     * Opens the voltage popup for the current function. It preselects the group and position of
     * that function's saved voltage, or group 0 and position 0 when the function has no saved
     * slot. When the user confirms, it sends that function's command with the chosen voltage.
     */
    public void gotoVset(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        int clickIndex = 0;
        int defaultDianwei = 0;
        if(curDataModel != null){
            int funID = curDataModel.getFuncID();
            // The range check keeps functions with no slot, such as 6 (V), from indexing past
            // irValue.
            if(funID >= 0 && funID < irValue.length && irValue[funID] != null) {
                int[] index = findDanweiIndex(funID, irValue[funID].voltage);
                clickIndex = index[0];
                defaultDianwei = index[2];
            }
            InputStream inputStream=mContext.getResources().openRawResource(R.raw.ut513_dianya);   //获取资源文件中的输入流，openRawResource()里面的参数是资源文件的ID
            // The same JSON array fills the popup and resolves the choice, so the indices the
            // popup returns match the array used in the callback.
            JSONArray array = FileUtils.INSTANCE.readJsonFromInputStream(inputStream).optJSONArray(funID+"");
            XPopup.Builder builder = new  XPopup.Builder(mContext)
                    .borderRadius(ImageUtil.dp2px(mContext,20.0F));
            // funID is fixed when the popup opens; if the device switches function while the popup
            // is open, the command still goes out for the earlier function.
            builder.asCustom(new UT513VolteSelectPopView(mContext, array, clickIndex,defaultDianwei, (dianwei0, dianwei1) -> {
                // Remembers the chosen group so later calls to findDanweiIndex prefer it when the
                // voltage is ambiguous.
                lastDianwei = dianwei0;
                // dianwei0 selects the group and dianwei1 the position inside its values array;
                // the value found there is the voltage sent with the command.
                int dianwei = array.optJSONObject(dianwei0).optJSONArray("values").optInt(dianwei1);
                switch (funID){
                    case 0:
                        UT513Manager.getInstance().sendOhmTestCMD(lastDianwei,dianwei,false);
                        break;
                    case 1:
                        int mm= 5;
                        int s= 0;
                        if(irValue[1] != null){
                            mm = irValue[1].setMin1;
                            s = irValue[1].setSec1;
                        }
                        UT513Manager.getInstance().sendOhmTimeTestCMD(mm,s,lastDianwei,dianwei,false);
                        break;
                    case 2:
                        int h1= 1;
                        int m1= 0;
                        int h2= 10;
                        int m2= 0;
                        if(irValue[2] != null){
                            h1 = irValue[2].setMin1;
                            m1 = irValue[2].setSec1;
                            h2 = irValue[2].setMin2;
                            m2 = irValue[2].setSec2;
                        }
                        UT513Manager.getInstance().sendOhmPolarizationTestCMD(h1,m1,h2,m2,lastDianwei,dianwei,false);
                        break;
                    case 3:
                        int h3= 0;
                        int m3= 15;
                        int h4= 1;
                        int m4= 0;
                        if(irValue[3] != null){
                            h3 = irValue[3].setMin1;
                            m3 = irValue[3].setSec1;
                            h4 = irValue[3].setMin2;
                            m4 = irValue[3].setSec2;
                        }
                        UT513Manager.getInstance().sendOhmRatioTestCMD(h3,m3,h4,m4,lastDianwei,dianwei,false);
                        break;
                    case 4:
                        int value = 10;
                        int unit = 0;
                        if(irValue[4] != null){
                            value=irValue[4].compValue;
                            unit=irValue[4].compUnit;
                        }
                        UT513Manager.getInstance().sendOhmComparisonTestCMD(value,unit,lastDianwei,dianwei,false);
                        break;
                    case 5:
                        UT513Manager.getInstance().sendCAPTestCMD(lastDianwei,dianwei,false);
                        break;
                }
                return true;
            }));
            builder.show();
        }

    }

    /**
     * The TIME page's Time-set button shares the first-time popup with PI and DAR.
     */
    public void gotoTimeSet(){
        gotoTime1Set();
    }

    /**
     * Opens the time popup preset to the current function's first time, then checks the confirmed
     * value before sending. TIME needs at least 30 seconds. PI needs 60 to 5969 seconds and DAR 15
     * to 5969 seconds. An out-of-range value shows a toast and sends nothing.
     */
    public void gotoTime1Set(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        int funID = curDataModel.getFuncID();
        int min = 0;
        int sec = 0;
        // Out-of-range function IDs or a missing slot leave the popup at 0:00.
        if(funID >=0 && funID < 5 && irValue[funID] != null){
            min = irValue[funID].setMin1;
            sec = irValue[funID].setSec1;
        }
        XPopup.Builder builder = new  XPopup.Builder(mContext)
                .borderRadius(ImageUtil.dp2px(mContext,20.0F));
        builder.asCustom(new UT513VolteSelectPopView(mContext, min,sec, (min1, sec1) -> {
            // The lookup uses the shared IR voltage at the moment the user confirms, not when the
            // popup opened.
            int[] index = findDanweiIndex(funID,irVoltage);

            // Both limits are checked in seconds; for example 1 minute 45 seconds gives 105.
            int totalTime1 = min1*60+sec1;
            switch (funID){
                case 1:
                    if(totalTime1 >= 30) {
                        UT513Manager.getInstance().sendOhmTimeTestCMD(min1,sec1,index[0],index[1],false);
                    }else {
                        ToastManager.show(mContext,mContext.getString(R.string.ut513_top_lowertime));
                    }
                    break;
                case 2:
                    if(totalTime1 < 60){
                        ToastManager.show(mContext,mContext.getString(R.string.ut513_tip_lower_1min));
                    }else if(totalTime1 > 5969){
                        ToastManager.show(mContext,mContext.getString(R.string.ut513_tip_big_timer));
                    }else {
                        int H2=10;int M2=0;
                        if(irValue[funID] != null){
                            H2 = irValue[funID].setMin2;
                            M2 = irValue[funID].setSec2;
                        }
                        int time2 = H2*60+M2;
                        // The second time is pushed to at least the first time plus 30 seconds.
                        // Example: a new first time of 2:00 is 120 s; with a saved second time of
                        // 1:30 (90 s), which is below 150, the second becomes 150/60 = 2 minutes
                        // and 150%60 = 30 seconds.
                        if(time2<(totalTime1+30)){
                            H2 = (totalTime1+30)/60;
                            M2 = (totalTime1+30)%60;
                        }
                        UT513Manager.getInstance().sendOhmPolarizationTestCMD(min1,sec1,H2,M2,index[0],index[1],false);
                    }
                    break;
                case 3:
                    if(totalTime1 < 15){
                        ToastManager.show(mContext,mContext.getString(R.string.ut513_tip_lower_15s));
                    }else if(totalTime1 > 5969){
                        ToastManager.show(mContext,mContext.getString(R.string.ut513_tip_big_timer));
                    }else {
                        int H2=1;int M2=0;
                        if(irValue[funID] != null){
                            H2 = irValue[funID].setMin2;
                            M2 = irValue[funID].setSec2;
                        }
                        int time2 = H2*60+M2;
                        if(time2<(totalTime1+30)){
                            H2 = (totalTime1+30)/60;
                            M2 = (totalTime1+30)%60;
                        }
                        UT513Manager.getInstance().sendOhmRatioTestCMD(min1,sec1,H2,M2,index[0],index[1],false);
                    }
                    break;
            }
            return true;
        }));
        builder.show();
    }
    /**
     * Opens the popup preset to the saved second time and, for PI or DAR, sends it only if it is
     * at least 30 seconds after the saved first time; otherwise a toast is shown. Other functions
     * send nothing.
     */
    public void gotoTime2Set(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        int funID = curDataModel.getFuncID();
        int min = 0;
        int sec = 0;
        // The popup opens at 0:00 when there is no saved slot, even though the callbacks assume
        // defaults of 10:00 (PI) or 1:00 (DAR) for the second time.
        if(funID >=0 && funID < 5 && irValue[funID] != null){
            min = irValue[funID].setMin2;
            sec = irValue[funID].setSec2;
        }

        XPopup.Builder builder = new  XPopup.Builder(mContext)
                .borderRadius(ImageUtil.dp2px(mContext,20.0F));
        builder.asCustom(new UT513VolteSelectPopView(mContext, min,sec, (min1, sec1) -> {
            int[] index = findDanweiIndex(funID,irVoltage);

            int totalTime1 = min1*60+sec1;
            switch (funID){
                case 2:
                    int h1 = 1;
                    int m1 = 0;
                    if(irValue[funID] != null){
                        h1 = irValue[funID].setMin1;
                        m1 = irValue[funID].setSec1;
                    }
                    int time1 = h1*60+m1;
                    // Example: with a first time of 1:00 (60 s), a second time of 1:30 (90 s)
                    // passes and 1:29 (89 s) is rejected.
                    if(time1+30<=totalTime1){
                        UT513Manager.getInstance().sendOhmPolarizationTestCMD(h1,m1,min1,sec1,index[0],index[1],false);
                    }else {
                        ToastManager.show(mContext,mContext.getString(R.string.ut513_tip_time2totime1));
                    }
                    break;
                case 3:
                    // Reuses the h1, m1 and time1 declared in the case above, since switch cases
                    // share one scope.
                    h1 = 0;
                    m1 = 15;
                    if(irValue[funID] != null){
                        h1 = irValue[funID].setMin1;
                        m1 = irValue[funID].setSec1;
                    }
                    time1 = h1*60+m1;
                    if(time1+30<=totalTime1){
                        UT513Manager.getInstance().sendOhmRatioTestCMD(h1,m1,min1,sec1,index[0],index[1],false);
                    }else {
                        ToastManager.show(mContext,mContext.getString(R.string.ut513_tip_time2totime1));
                    }
                    break;
            }
            return true;
        }));
        builder.show();
    }

    /**
     * Opens the comparison popup preset to the model's comparison value and unit, then sends the
     * COMP command with the chosen pair at the shared IR voltage.
     */
    public void gotoResComp(){
        if(curDataModel != null && curDataModel.isTestBtnEnable())
            return;
        int func = curDataModel.getFuncID();
        int value = 10;
        int unit = 0;
        // The preset is held between 10 and 9999: a reported 5 shows as 10 and a reported 12000 as
        // 9999.
        if(curDataModel.getCompValue()>=10){
            value = curDataModel.getCompValue();
            if(value>9999)
                value = 9999;
        }
        unit = curDataModel.getCompUnit();
        XPopup.Builder builder = new  XPopup.Builder(mContext)
                .borderRadius(ImageUtil.dp2px(mContext,20.0F));
        // Here dianwei0 is the comparison value and dianwei1 its unit, in the order the COMP
        // command takes them.
        builder.asCustom(new UT513CompPopView(mContext, value,unit, (dianwei0, dianwei1) -> {
            int[] index = findDanweiIndex(4,irVoltage);
            UT513Manager.getInstance().sendOhmComparisonTestCMD(dianwei0,dianwei1,index[0],index[1],false);
        }));
        builder.show();
    }

    /**
     * Applies six labels to the six buttons. An empty label hides and disables its button. Any
     * other label shows the button, enables it unless the test flag is set, and picks a background
     * by exact text match.
     */
    private void confirgBtn(String[] str){
        for (int i=0;i<6;i++){
            // INVISIBLE rather than GONE keeps each visible button in its fixed slot.
            if(TextUtils.isEmpty(str[i])){
                btns[i].setVisibility(INVISIBLE);
                btns[i].setEnabled(false);
            }else {
                btns[i].setVisibility(VISIBLE);
                btns[i].setEnabled(!curDataModel.isTestBtnEnable());
                btns[i].setText(str[i]);
                // A label with no match below keeps the button's previous background.
                if(str[i].equals("IR"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_ir);
                else if(str[i].equals("V"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_v);
                else if(str[i].equals("CAP"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_cap);
                else if(str[i].equals("TIME"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_time);
                else if(str[i].equals("PI"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_pi);
                else if(str[i].equals("DAR"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_dar);
                else if(str[i].equals("COMP"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_comp);
                else if(str[i].equals("Vset"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_vset);
                else if(str[i].equals("Time-set"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_timeset);
                else if(str[i].equals("Time1-set"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_time1set);
                else if(str[i].equals("Time2-set"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_time2set);
                else if(str[i].equals("RES-COMP"))
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_ut513_rescomp);
            }
        }
    }

    /**
     * Showing the view redraws the page for the model's current function and refreshes the test
     * button; nothing happens before the first model.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(getVisibility() == VISIBLE) {
            if(curDataModel != null) {
                refreshBtnView(curDataModel.getFuncID());
                checkTestBtnVisible();
                anjianBinding.testBtn.setSelected(curDataModel.isTestBtnEnable());
            }
        }
    }

    /**
     * Draws one page: the two value headers, the home and back images, and the six buttons. It
     * also sets the methodNames entries for that page. If no model exists yet it does nothing, and
     * showFuncPage is left unchanged.
     */
    private void refreshBtnView(int funcType){
        if(curDataModel == null)
            return;
        // Set first so the back and value1 listeners see the page that is now drawn.
        showFuncPage = funcType;
        // Both headers are kept selected on every page; only their visibility, text and enabled
        // state differ.
        anjianBinding.value1Textview.setSelected(true);
        anjianBinding.value2Textview.setSelected(true);
        switch (funcType){
            case 0:
                //IR 功能A区“TIME”，“PI”，“DAR”，“COMP”，“Vset”按钮
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("IR");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_ir);
                anjianBinding.value2Textview.setVisibility(INVISIBLE);
                anjianBinding.value1Textview.setEnabled(false);
                anjianBinding.value2Textview.setEnabled(false);
                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                // The last label is empty, so button 6 is hidden on this page and its methodNames
                // slot is left unchanged.
                confirgBtn(new String[]{"TIME","PI","DAR","COMP","Vset",""});
                methodNames[0] = "gotoTIME";
                methodNames[1] = "gotoPI";
                methodNames[2] = "gotoDAR";
                methodNames[3] = "gotoCOMP";
                methodNames[4] = "gotoVset";
                break;
            case 1:
                //TIME的数据列表 功能A区“Vset”和“Time-set”按钮
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("IR");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_ir);
                anjianBinding.value2Textview.setVisibility(VISIBLE);
                anjianBinding.value2Textview.setText("TIME");
                anjianBinding.value2Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_time);
                anjianBinding.value1Textview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.value2Textview.setEnabled(false);
                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                // Only slots with a label are written; the other methodNames entries keep whatever
                // an earlier page wrote.
                confirgBtn(new String[]{"Vset","","","","Time-set",""});
                methodNames[0] = "gotoVset";
                methodNames[4] = "gotoTimeSet";
                break;
            case 2:
                //PI数据列表 功能A区“Vset”，“Time1-set”，“Time2-set”
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("IR");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_ir);
                anjianBinding.value2Textview.setVisibility(VISIBLE);
                anjianBinding.value2Textview.setText("PI");
                anjianBinding.value2Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_pi);
                anjianBinding.value1Textview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.value2Textview.setEnabled(false);
                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                confirgBtn(new String[]{"Vset","","","","Time1-set","Time2-set"});
                methodNames[0] = "gotoVset";
                methodNames[4] = "gotoTime1Set";
                methodNames[5]="gotoTime2Set";
                break;
            case 3:
                //DAR数据列表 功能A区“Vset”，“Time1-set”，“Time2-set”
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("IR");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_ir);
                anjianBinding.value2Textview.setVisibility(VISIBLE);
                anjianBinding.value2Textview.setText("DAR");
                anjianBinding.value2Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_dar);
                anjianBinding.value1Textview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.value2Textview.setEnabled(false);
                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                confirgBtn(new String[]{"Vset","","","","Time1-set","Time2-set"});
                methodNames[0] = "gotoVset";
                methodNames[4] = "gotoTime1Set";
                methodNames[5]="gotoTime2Set";
                break;
            case 4:
                //COM的数据列表 功能A区“Vset”，“RES-COMP”
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("IR");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_ir);
                anjianBinding.value2Textview.setVisibility(VISIBLE);
                anjianBinding.value2Textview.setText("COMP");
                anjianBinding.value2Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_comp);
                anjianBinding.value1Textview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.value2Textview.setEnabled(false);
                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                confirgBtn(new String[]{"Vset","","","","RES-COMP",""});
                methodNames[0] = "gotoVset";
                methodNames[4] = "gotoResComp";
                break;
            case 5:
                //CAP 列表 无对应按键,功能A区“Vset”
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("CAP");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_cap);
                anjianBinding.value2Textview.setVisibility(INVISIBLE);
                anjianBinding.value1Textview.setEnabled(false);
                anjianBinding.value2Textview.setEnabled(false);
                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                confirgBtn(new String[]{"Vset","","","","",""});
                methodNames[0] = "gotoVset";
                break;
            case 6:
                //V 无列表数据,功能A区无按键
                anjianBinding.value1Textview.setVisibility(VISIBLE);
                anjianBinding.value1Textview.setText("V");
                anjianBinding.value1Textview.setBackgroundResource(R.drawable.selector_anjian_ut513_v);
                anjianBinding.value2Textview.setVisibility(INVISIBLE);
                anjianBinding.value1Textview.setEnabled(false);
                anjianBinding.value2Textview.setEnabled(false);
                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_selected);
                anjianBinding.homeImgview.setEnabled(!curDataModel.isTestBtnEnable());
                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_selected);
                confirgBtn(new String[]{"","","","","",""});
                break;
            // The home page disables the home image and shows only the three top-level functions.
            case -1:
                //初始状态 功能区域显示IR.V,CAP按钮
                anjianBinding.value1Textview.setVisibility(INVISIBLE);
                anjianBinding.value2Textview.setVisibility(INVISIBLE);
                anjianBinding.homeImgview.setImageResource(R.mipmap.ut513_pic_anjian_home_unselected);
                anjianBinding.value1Textview.setEnabled(false);
                anjianBinding.value2Textview.setEnabled(false);
                anjianBinding.homeImgview.setEnabled(false);
                anjianBinding.backImgview.setImageResource(R.mipmap.ut513_pic_anjian_back_unselected);
                confirgBtn(new String[]{"IR","V","CAP","","",""});
                methodNames[0] = "gotoIR";
                methodNames[1] = "gotoV";
                methodNames[2] = "gotoCAP";
                break;
        }

    }

    /**
     * The test button and its tip are hidden for function 6 (V) and shown for every other function
     * ID.
     */
    private void checkTestBtnVisible(){
        if(curDataModel != null){
            if(curDataModel.getFuncID() == 6){
                anjianBinding.testBtn.setVisibility(GONE);
                anjianBinding.testtipTextview.setVisibility(GONE);
            }else {
                anjianBinding.testBtn.setVisibility(VISIBLE);
                anjianBinding.testtipTextview.setVisibility(VISIBLE);
            }
        }
    }
    /**
     * Snapshot of one function's last reported settings: the voltage, two minute/second pairs and
     * the comparison value and unit. The goto methods read its fields directly.
     */
    private class LastSetValue{

        private int voltage;
        private int setMin1;
        private int setSec1;
        private int setMin2;
        private int setSec2;
        private int compValue;
        private int compUnit;

        public LastSetValue(int voltage, int setMin1, int setSec1, int setMin2, int setSec2, int compValue, int compUnit) {
            this.voltage = voltage;
            this.setMin1 = setMin1;
            this.setSec1 = setSec1;
            this.setMin2 = setMin2;
            this.setSec2 = setSec2;
            this.compValue = compValue;
            this.compUnit = compUnit;
        }

    }
}
