/*
 * Shows the UT171 button panel as a ConstraintLayout and keeps it in step with the meter's latest
 * reading. At construction it inflates the layout and loads the "anjian" object from the asset
 * anjian_ut171.json. That object is keyed by measure code as four uppercase hex digits. changeUI
 * reads the current record from BleManager and picks that code's config. From it, changeUI sets
 * the select image and the range label, posts menu data over EventBus, and shows, hides or
 * disables buttons. Click handlers send commands through BleManager and share one lock flag that
 * each press sets and a delayed task clears. The four output buttons share a touch listener that
 * steps frequency or duty on a background thread.
 */
package com.elnera.multimeter.ui.main.anjianview;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.databinding.ViewAnjianlayoutUt171Binding;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.FileUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Anjianview171 extends ConstraintLayout {
    /**
     * Measure code seen on the previous changeUI pass. The initial 0 makes the first pass take the
     * "function changed" branch.
     */
    int lastMeasureCode = 0;
    private ViewAnjianlayoutUt171Binding anjianBinding;
    private Context mContext;
    /**
     * Shared lock for every click and long-click handler: while true, each handler returns at
     * once. It blocks presses only and never changes the buttons' enabled state.
     */
    private boolean isBtnClick;
    /**
     * The "anjian" object from the asset. It stays null if reading fails, and then every changeUI
     * call throws inside its try and returns without updating.
     */
    private JSONObject selectConfigJson;
    /**
     * Config entry for the current measure code. It is null until changeUI has found one, and it
     * is replaced each time the code changes.
     */
    private JSONObject functConfigJson;


    private int curFuncID;

    public void setParentBtn(View v) {
        parentBtn = v;
    }

    private View parentBtn;

    private boolean isSelectMenuShow;
    private int menuItemFlag;

    /**
     * Each constructor ends in initView, so the binding, config and listeners exist whichever
     * inflation path built the view.
     */
    public Anjianview171(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public Anjianview171(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Anjianview171(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only sets the flag; the listeners check it. Each caller posts enableAllButton after 500 or
     * 600 ms to release the lock.
     */
    private void disableAllButton() {
        isBtnClick = true;
    }

    private void enableAllButton() {
        isBtnClick = false;
    }
    /**
     * A missing "selectItem0" gives 0 through optInt, so the first image is used. An index outside
     * 0..61 throws, and changeUI's catch then skips the rest of that update.
     */
    private void setSelectItemImg() {
        int selectID = functConfigJson.optInt("selectItem0");
        anjianBinding.selectBtn.setBackgroundResource(selectImgResources[selectID]);
        anjianBinding.selectBtn2.setBackgroundResource(selectImgResources[selectID]);
    }

    /**
     * Field initializers run before the constructor body, so this listener and its HandlerThread
     * already exist when initView attaches it.
     */
    private final BtnTouchListener btnTouchListener = new BtnTouchListener(  );

    /**
     * Does nothing while the view is not VISIBLE. Any exception, such as a measure code with no
     * config entry, ends the update silently and leaves the earlier steps applied.
     */
    public void changeUI() {
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        try {
            InnerRecordBean recordBean = BleManager.getInstance().getCurConnectModel().getUt181Data();
            int curMeasureCode = recordBean.getMeasureCode();
            // Example: measure code 26 formats as "001a", which is uppercased to the key "001A".
            functConfigJson = selectConfigJson.getJSONObject(String.format("%04x", curMeasureCode).toUpperCase());
            setSelectItemImg();
            setRangeValue();
            //配置菜单
            JSONObject itemSetjson = functConfigJson.optJSONObject(recordBean.getDeviceName());
            boolean hasMenuSet = false;
            if (itemSetjson !=null && itemSetjson.length()>0){
                hasMenuSet = true;
            }else {
                hasMenuSet = false;
            }

            // On the first reading or a new measure code, codes 23 and 24 are posted with 2L and
            // no menu data. On a repeat of the same code they are posted with 0 and the device's
            // menu object and its "select_" object. Those objects may be null when the keys are
            // absent.
            if (lastMeasureCode==0 ||  lastMeasureCode!=curMeasureCode) {
                EventBus.getDefault().post(new EventBusMessage(23,2L));
                //判断是否切换了功能 是否退出
                EventBus.getDefault().post(new EventBusMessage(24,2L));
            }else {
                EventBus.getDefault().post(new EventBusMessage(23,0,null,itemSetjson));
                EventBus.getDefault().post(new EventBusMessage(24,0,null,functConfigJson.optJSONObject("select_"+recordBean.getDeviceName())));
            }
            // Stored only after posting, so the comparison above always sees the previous pass's
            // code.
            lastMeasureCode = curMeasureCode;

            if (recordBean.isRel()) {
                anjianBinding.relTextview.setVisibility(VISIBLE);
            } else {
                anjianBinding.relTextview.setVisibility(INVISIBLE);
            }

            // MaxMin or Peak mode keeps btn5 and btn6 visible but disabled; see setBtnVisible.
            boolean topbuttonLocked = false; //上方的按钮被锁定
            if (recordBean.isMaxMin() || recordBean.isPeak()) {
                topbuttonLocked = true;
            }
            setBtnVisible(topbuttonLocked,functConfigJson.optJSONArray("button"));
        } catch (Exception e) {
            return;
        }
    }

    /**
     * In auto mode the label is fixed. Otherwise the range index, as a string, keys an array whose
     * first element becomes the label. For example, rangeIndex 2 reads key "2" and then element 0.
     * Only JSONException is caught here, which leaves the old label. Other exceptions reach
     * changeUI's catch.
     */
    private void setRangeValue() {
        InnerRecordBean record = BleManager.getInstance().getCurConnectModel().getUt181Data();
        JSONObject curMenuJsonObject = functConfigJson.optJSONObject(record.getDeviceName());

        int rangeIndex = record.getRangeIndex();
        boolean autoRange = record.isAuto();
        if (autoRange) {
            anjianBinding.btn5.setText("AUTO\nRANGE");
        } else {
            try {
                JSONArray menuJSON = curMenuJsonObject.getJSONArray(""+rangeIndex);
                String rangeValue = menuJSON.getString(0);
                anjianBinding.btn5.setText(rangeValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null array, or one shorter than 4, leaves every view as it was. With 7 or more entries,
     * indexes 0 to 6 drive btn1, btn2, btn3, both select buttons, btn4, btn5 and btn6 in that
     * order, and the two button rows are shown. With 4 to 6 entries, the rows are removed and only
     * the pulse-output layout is shown.
     */
    private void setBtnVisible(boolean topbuttonLocked,JSONArray btnVisibleArr) {
        if (btnVisibleArr==null){
            return;
        }

        if (btnVisibleArr.length()>=7){
            // optBoolean with default true: a missing or non-boolean entry leaves its button shown
            // and enabled.
            boolean btnMax = btnVisibleArr.optBoolean(0,true);
            anjianBinding.btn1.setEnabled( btnMax);
            anjianBinding.btn1.setVisibility(btnMax?VISIBLE:INVISIBLE);

            boolean btnMin = btnVisibleArr.optBoolean(1,true);
            anjianBinding.btn2.setEnabled( btnMin);
            anjianBinding.btn2.setVisibility(btnMin?VISIBLE:INVISIBLE);

            boolean btnAvg = btnVisibleArr.optBoolean(2,true);
            anjianBinding.btn3.setEnabled( btnAvg);
            anjianBinding.btn3.setVisibility(btnAvg?VISIBLE:INVISIBLE);

            boolean btnSetting = btnVisibleArr.optBoolean(3,true);
            anjianBinding.selectBtn.setEnabled( btnSetting);
            anjianBinding.selectBtn.setVisibility(btnSetting?VISIBLE:INVISIBLE);
            anjianBinding.selectBtn2.setEnabled( btnSetting);
            anjianBinding.selectBtn2.setVisibility(btnSetting?VISIBLE:INVISIBLE);

            boolean btnOffset = btnVisibleArr.optBoolean(4,true);
            anjianBinding.btn4.setEnabled( btnOffset);
            anjianBinding.btn4.setVisibility(btnOffset?VISIBLE:INVISIBLE);

            boolean btnRange = btnVisibleArr.optBoolean(5,true);
            // The lock affects only enabled state, so a locked range or rel button stays visible.
            anjianBinding.btn5.setEnabled(!topbuttonLocked && btnRange);
            anjianBinding.btn5.setVisibility(btnRange?VISIBLE:INVISIBLE);

            boolean btnRel = btnVisibleArr.optBoolean(6,true);
            anjianBinding.btn6.setEnabled(!topbuttonLocked && btnRel);
            anjianBinding.btn6.setVisibility(btnRel?VISIBLE:INVISIBLE);

            anjianBinding.btnLayout1.setVisibility(VISIBLE);
            anjianBinding.btnLayout2.setVisibility(VISIBLE);
            anjianBinding.pulseOLayout.setVisibility(GONE);
        }else if (btnVisibleArr.length()>=4){
            anjianBinding.btnLayout1.setVisibility(GONE);
            anjianBinding.btnLayout2.setVisibility(GONE);
            anjianBinding.pulseOLayout.setVisibility(VISIBLE);
        }

    }


    /**
     * The binding is inflated with attachToParent true, so the layout becomes this view's child. A
     * failed asset read is swallowed and leaves selectConfigJson null.
     */
    private void initView(Context context) {
        mContext = context;
        anjianBinding = ViewAnjianlayoutUt171Binding.inflate(LayoutInflater.from(context), this, true);

        try {
            selectConfigJson = FileUtils.INSTANCE.readJsonFromAsset("anjian_ut171.json").optJSONObject("anjian");
        } catch (Exception e) {
        }

        // Each handler follows the same pattern: check the lock, send one command, lock, then
        // re-enable after 600 ms. The Handler is built on the thread running onClick, which is the
        // UI thread.
        anjianBinding.btn1.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }
            BleManager.getInstance().changeHold171();
            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 600);
        });

        anjianBinding.btn2.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }
            BleManager.getInstance().changeHz171();
            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 600);
        });

        anjianBinding.btn3.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }
            BleManager.getInstance().enterPeak171();
            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 600);
        });

        // Returning true consumes the long press so the plain click does not also fire. Long
        // presses lock for 500 ms instead of 600.
        anjianBinding.btn3.setOnLongClickListener(v -> {
            if (isBtnClick) {
                return true;
            }
            BleManager.getInstance().exitPeak171();
            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 500);
            return true;
        });

        anjianBinding.btn4.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }
            BleManager.getInstance().enterMaxMin171();
            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 600);
        });

        anjianBinding.btn4.setOnLongClickListener(v -> {
            if (isBtnClick) {
                return true;
            }
            BleManager.getInstance().exitMaxMin171();
            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 500);
            return true;
        });

        // Also returns when no config has been loaded yet. The range menu is posted only when the
        // device's entry has more than one key. The lock is still taken when nothing is posted.
        anjianBinding.btn5.setOnClickListener(v -> {
            if (isBtnClick || functConfigJson == null) {
                return;
            }
            InnerRecordBean recordBean = BleManager.getInstance().getCurConnectModel().getUt181Data();
            JSONObject itemSetjson = functConfigJson.optJSONObject(recordBean.getDeviceName());

            if (itemSetjson != null && itemSetjson.length()>1){
                int[] locations = new int[2];
                anjianBinding.btn5.getLocationOnScreen(locations);
                // Shifts the button's screen top by its height, so the menu is anchored at the
                // button's bottom edge.
                locations[1] = locations[1] + anjianBinding.btn5.getHeight();

                EventBus.getDefault().post(new EventBusMessage(23,1,locations,itemSetjson));
            }

            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 600);
        });

        anjianBinding.btn6.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }

            // The dialog opens with the current rel text. The lock starts as soon as the dialog
            // shows, not when OK is pressed.
            DialogUtil.createSingleInputDialog(mContext, mContext.getString(R.string.input_rel), anjianBinding.relTextview.getText().toString(), true, mContext.getString(R.string.common_ok), mContext.getString(R.string.dialog_cancel), new DialogUtil.CommonInputListener() {
                @Override
                public void onOk(String input) {
                    try {
                        // The text is set before parsing. A non-integer such as "1.5" is therefore
                        // shown but not sent to the meter.
                        anjianBinding.relTextview.setText(input);
                        int inputValue = Integer.parseInt(input);
                        BleManager.getInstance().setRelValue171(inputValue);
                    } catch (NumberFormatException e) {
                        // input not int
                    }
                }

                @Override
                public void onCancel() {
                }
            }).show();
            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 600);

        });

        // Posts code 24 with the "select_" plus device-name object and a point just below this
        // button, only when that key exists.
        anjianBinding.selectBtn.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }

            InnerRecordBean recordBean = BleManager.getInstance().getCurConnectModel().getUt181Data();
            if (functConfigJson.has("select_"+recordBean.getDeviceName())){
                int[] locations = new int[2];
                anjianBinding.selectBtn.getLocationOnScreen(locations);
                locations[1] = locations[1] + anjianBinding.selectBtn.getHeight();
                EventBus.getDefault().post(new EventBusMessage(24,1,locations,functConfigJson.optJSONObject("select_"+recordBean.getDeviceName())));
            }


            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 600);
        });

        // Same as selectBtn, but the menu is anchored below selectBtn2.
        anjianBinding.selectBtn2.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }

            InnerRecordBean recordBean = BleManager.getInstance().getCurConnectModel().getUt181Data();
            if (functConfigJson.has("select_"+recordBean.getDeviceName())){
                int[] locations = new int[2];
                anjianBinding.selectBtn2.getLocationOnScreen(locations);
                locations[1] = locations[1] + anjianBinding.selectBtn2.getHeight();
                EventBus.getDefault().post(new EventBusMessage(24,1,locations,functConfigJson.optJSONObject("select_"+recordBean.getDeviceName())));
            }


            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 600);
        });

        // Long press on the rel button sends exitRelValue171 and locks for 500 ms.
        anjianBinding.btn6.setOnLongClickListener(v -> {
            if (isBtnClick) {
                return true;
            }
            BleManager.getInstance().exitRelValue171();
            disableAllButton();
            new Handler().postDelayed(() -> enableAllButton(), 500);
            return true;
        });

        anjianBinding.relTextview.setOnClickListener(v -> {
        });

        // The shared listener tells these buttons apart by their view tags, "out1" to "out4". A
        // button without a tag leaves viewTag null, and changeOutPut then returns.
        anjianBinding.outBtn1.setOnTouchListener(btnTouchListener);
        anjianBinding.outBtn2.setOnTouchListener(btnTouchListener);
        anjianBinding.outBtn3.setOnTouchListener(btnTouchListener);
        anjianBinding.outBtn4.setOnTouchListener(btnTouchListener);

        changeUI();
    }

    /**
     * Static, so it holds no reference to the enclosing view. Taps call changeOutPut on the UI
     * thread. Repeats while held arrive through runHandler on the TouchThread.
     */
    private static class BtnTouchListener implements View.OnTouchListener, Handler.Callback {
        private static final int whatTouch = 1;
        private boolean isTouch;

        private final Handler runHandler;
        private long lastClickTime;
        private HandlerThread runThread;
        private String viewTag;

        BtnTouchListener(){
            runThread = new HandlerThread("TouchThread");
            runThread.start();
            runHandler = new Handler(runThread.getLooper(),this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Timing example: releasing at 400 ms counts as a tap and takes a 0.1 step. Holding
            // for 2500 ms fires coarse steps at 1000 and 2000 ms and no tap on release. A release
            // between 900 and 1000 ms changes nothing. CANCEL is treated like UP, and returning
            // true keeps the rest of the gesture coming here.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    viewTag = (String) v.getTag();
                    isTouch = true;
                    lastClickTime = new Date().getTime();
                    // Clears any repeat still queued from an earlier touch before scheduling the
                    // first one for this touch.
                    runHandler.removeMessages(whatTouch);
                    runHandler.sendEmptyMessageDelayed(whatTouch,1000);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    long clickTime = new Date().getTime() - lastClickTime;
                    if(clickTime < 900){
                        changeOutPut(true);
                    }
                    isTouch = false;
                    runHandler.removeMessages(whatTouch);
                    break;
            }
            return true;
        }

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // While the finger stays down, each message takes one coarse step and schedules the
            // next in 1000 ms. Returning false lets the Handler's own handleMessage run as well.
            if(msg.what == whatTouch){
                if(isTouch){
                    changeOutPut(false);

                    runHandler.removeMessages(whatTouch);
                    runHandler.sendEmptyMessageDelayed(whatTouch,1000);
                }
            }
            return false;
        }

        /**
         * Each step starts from the last frequency and duty the device reported. Two steps before
         * a new reading arrives therefore send the same value. A tap steps by 0.1; a hold steps
         * frequency by 10 and duty by 1. Frequency is clamped to 0.5..4800 and duty to 0..100. For
         * example, frequency 3.0 held on out1 gives -7.0, which is clamped to 0.5. Both values are
         * always sent, unchanged for an unknown tag.
         */
        private void changeOutPut(boolean isClick){
            if(viewTag == null){
                return;
            }
            InnerRecordBean recordBean = BleManager.getInstance().getCurConnectModel().getUt181Data();
            float newFre = recordBean.getOutPutFreq();
            float newDuty = recordBean.getOutPutDuty();

            switch (viewTag){
                case "out1":
                    newFre = newFre - (isClick?0.1f:10);
                    if(newFre <= 0.5){
                        newFre = 0.5f;
                    }
                    break;
                case "out2":
                    newFre = newFre + (isClick?0.1f:10);
                    if(newFre >= 4800){
                        newFre = 4800;
                    }
                    break;
                case "out3":
                    newDuty = newDuty - (isClick?0.1f:1);
                    if(newDuty <= 0){
                        newDuty = 0;
                    }
                    break;
                case "out4":
                    newDuty = newDuty + (isClick?0.1f:1);
                    if(newDuty >= 100){
                        newDuty = 100;
                    }
                    break;
            }
            BleManager.getInstance().changePlusOut(newFre,newDuty);
        }
    }

    /**
     * 62 images, indexes 0 to 61, chosen by the config's "selectItem0" value in setSelectItemImg.
     */
    public static final int[] selectImgResources = {
            R.mipmap.ut171_itemselect_000001,
            R.mipmap.ut171_itemselect_000002,
            R.mipmap.ut171_itemselect_000003,
            R.mipmap.ut171_itemselect_000004,
            R.mipmap.ut171_itemselect_000005,
            R.mipmap.ut171_itemselect_000006,
            R.mipmap.ut171_itemselect_000007,
            R.mipmap.ut171_itemselect_000008,
            R.mipmap.ut171_itemselect_000009,
            R.mipmap.ut171_itemselect_000010,

            R.mipmap.ut171_itemselect_000011,
            R.mipmap.ut171_itemselect_000012,
            R.mipmap.ut171_itemselect_000013,
            R.mipmap.ut171_itemselect_000014,
            R.mipmap.ut171_itemselect_000015,
            R.mipmap.ut171_itemselect_000016,
            R.mipmap.ut171_itemselect_000017,
            R.mipmap.ut171_itemselect_000018,
            R.mipmap.ut171_itemselect_000019,
            R.mipmap.ut171_itemselect_000020,

            R.mipmap.ut171_itemselect_000021,
            R.mipmap.ut171_itemselect_000022,
            R.mipmap.ut171_itemselect_000023,
            R.mipmap.ut171_itemselect_00024,
            R.mipmap.ut171_itemselect_00025,
            R.mipmap.ut171_itemselect_00026,
            R.mipmap.ut171_itemselect_00027,
            R.mipmap.ut171_itemselect_00028,
            R.mipmap.ut171_itemselect_00029,
            R.mipmap.ut171_itemselect_00030,
            R.mipmap.ut171_itemselect_00031,

            R.mipmap.ut171_itemselect_u_00001,
            R.mipmap.ut171_itemselect_u_00002,
            R.mipmap.ut171_itemselect_u_00003,
            R.mipmap.ut171_itemselect_u_00004,
            R.mipmap.ut171_itemselect_u_00005,
            R.mipmap.ut171_itemselect_u_00006,
            R.mipmap.ut171_itemselect_u_00007,
            R.mipmap.ut171_itemselect_u_00008,
            R.mipmap.ut171_itemselect_u_00009,
            R.mipmap.ut171_itemselect_u_00010,

            R.mipmap.ut171_itemselect_u_00011,
            R.mipmap.ut171_itemselect_u_00012,
            R.mipmap.ut171_itemselect_u_00013,
            R.mipmap.ut171_itemselect_u_00014,
            R.mipmap.ut171_itemselect_u_00015,
            R.mipmap.ut171_itemselect_u_00016,
            R.mipmap.ut171_itemselect_u_00017,
            R.mipmap.ut171_itemselect_u_00018,
            R.mipmap.ut171_itemselect_u_00019,
            R.mipmap.ut171_itemselect_u_00020,

            R.mipmap.ut171_itemselect_u_00021,
            R.mipmap.ut171_itemselect_u_00022,
            R.mipmap.ut171_itemselect_u_00023,
            R.mipmap.ut171_itemselect_u_00024,
            R.mipmap.ut171_itemselect_u_00025,
            R.mipmap.ut171_itemselect_u_00026,
            R.mipmap.ut171_itemselect_u_00027,
            R.mipmap.ut171_itemselect_u_00028,
            R.mipmap.ut171_itemselect_u_00029,
            R.mipmap.ut171_itemselect_u_00030,
            R.mipmap.ut171_itemselect_u_00031
    };

}
