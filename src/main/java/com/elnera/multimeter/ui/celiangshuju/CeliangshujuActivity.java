/*
 * Shows live meter readings full screen and, when a filter mode is passed in, marks each reading
 * as pass or fail. onCreate reads the mode and its limits from the intent and formats them for
 * display. onResume asks BleManager to start reading from the connected device. Each reading
 * arrives as an EventBus message with code 4. The handler feeds both display views, posts a code-2
 * message and then re-evaluates pass or fail. A double tap on either view closes the screen.
 */
package com.elnera.multimeter.ui.celiangshuju;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityCeliangshujuBinding;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.view.DoubleClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CeliangshujuActivity extends BaseActivity {
    private ActivityCeliangshujuBinding mBinding;
    private CeliangshujuViewData viewData;
    /**
     * Read once from the launching intent. If the extras are missing, the filter is hidden, the
     * mode is 0 and both limits are 0.
     */
    private boolean isShaixuanShow;
    /**
     * Modes 1 to 4 test value >= min, value <= max, min <= value <= max, and value outside [min,
     * max]. Any other mode skips the pass test.
     */
    private int throuthMode;//0 无
    private float throuthMaxValue;
    private float throuthMinValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        mBinding = ActivityCeliangshujuBinding.inflate(getLayoutInflater());
        isShaixuanShow = getIntent().getBooleanExtra("saixuanShow", false);
        throuthMode = getIntent().getIntExtra("throuthMode", 0);
        throuthMaxValue = getIntent().getFloatExtra("throuthMax", 0);
        throuthMinValue = getIntent().getFloatExtra("throuthMin", 0);
        setContentView(mBinding.getRoot());
        mBinding.showView.setSmallBG(true);
        viewData = new CeliangshujuViewData();
        viewData.setShowShaixuan(isShaixuanShow);

        switch (throuthMode) {
            case 1:
                viewData.setTongguoMode(getString(R.string.saixuan_dayu));
                viewData.setShangxianValue("---");
                // A limit at or beyond Float.MAX_VALUE shows as "OL", and one at or beyond its
                // negative shows as "-OL". A bound that the mode does not use shows as "---".
                if (throuthMinValue >= Float.MAX_VALUE) {
                    viewData.setXiaxianValue("OL");
                } else if (throuthMinValue <= -Float.MAX_VALUE) {
                    viewData.setXiaxianValue("-OL");
                } else {
                    viewData.setXiaxianValue(throuthMinValue + "");
                }
                break;
            case 2:
                viewData.setTongguoMode(getString(R.string.saixuan_xiaoyu));
                viewData.setXiaxianValue("---");
                if (throuthMaxValue >= Float.MAX_VALUE) {
                    viewData.setShangxianValue("OL");
                } else if (throuthMaxValue <= -Float.MAX_VALUE) {
                    viewData.setShangxianValue("-OL");
                } else {
                    viewData.setShangxianValue(throuthMaxValue + "");
                }
                break;
            // Modes 3 and 4 use both limits, so both are formatted with the same OL rules.
            case 3:
                viewData.setTongguoMode(getString(R.string.saixuan_jieyu));
                if (throuthMinValue >= Float.MAX_VALUE) {
                    viewData.setXiaxianValue("OL");
                } else if (throuthMinValue <= -Float.MAX_VALUE) {
                    viewData.setXiaxianValue("-OL");
                } else {
                    viewData.setXiaxianValue(throuthMinValue + "");
                }
                if (throuthMaxValue >= Float.MAX_VALUE) {
                    viewData.setShangxianValue("OL");
                } else if (throuthMaxValue <= -Float.MAX_VALUE) {
                    viewData.setShangxianValue("-OL");
                } else {
                    viewData.setShangxianValue(throuthMaxValue + "");
                }
                break;
            case 4:
                viewData.setTongguoMode(getString(R.string.saixuan_weijieyu));
                if (throuthMinValue >= Float.MAX_VALUE) {
                    viewData.setXiaxianValue("OL");
                } else if (throuthMinValue <= -Float.MAX_VALUE) {
                    viewData.setXiaxianValue("-OL");
                } else {
                    viewData.setXiaxianValue(throuthMinValue + "");
                }
                if (throuthMaxValue >= Float.MAX_VALUE) {
                    viewData.setShangxianValue("OL");
                } else if (throuthMaxValue <= -Float.MAX_VALUE) {
                    viewData.setShangxianValue("-OL");
                } else {
                    viewData.setShangxianValue(throuthMaxValue + "");
                }
                break;
        }

        mBinding.setViewData(viewData);

        // Both views close the screen on a double tap, through onBackAction and onBackPressed.
        mBinding.unishwoview.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View view) {
                onBackAction(null);
            }
        });

        mBinding.showView.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                onBackAction(null);
            }
        });
        // Registered here and unregistered in onDestroy, so messages keep arriving while the
        // activity is paused.
        EventBus.getDefault().register(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusMessage message) {
        int code = message.getCode();
        if (code == 4) {
            TestDataModel testDataModel = (TestDataModel) message.getObj();
            // The record view gets a fresh record holding just this one reading, along with the
            // raw model.
            RecordBean2 recordBean = new RecordBean2();
            RecordTestDataBean recordData = new RecordTestDataBean();
            recordData.setValue(testDataModel.getValue());
            recordData.setUnit(testDataModel.getUnitValue());
            recordData.setFunction(testDataModel.getFunction());
            recordBean.addData(recordData);
            recordBean.setAuto(testDataModel.isAuto());
            mBinding.unishwoview.setRecordBean(recordBean, testDataModel);
            float max = testDataModel.getMaxValue();
            float min = testDataModel.getMinValue();
            // If either peak flag is set, the peak pair replaces the regular max and min for the
            // range display.
            if (testDataModel.isPeakMax() || testDataModel.isPeakMin()) {
                max = testDataModel.getPeakMaxValue();
                min = testDataModel.getPeakMinValue();
            }
            Log.e("Celiangshuju", "max = " + max + ", min = " + min);
            mBinding.showView.setShowData(testDataModel.getValueNumber(), min, max);
            // A code-2 message goes out for every reading handled here.
            EventBus.getDefault().post(new EventBusMessage(2));
            switch (throuthMode) {
                case 1:
                    // Lower-limit mode. A -OL reading fails and an OL reading passes without
                    // comparing. Otherwise, with min 5.0, a reading of 4.9 fails and 5.0 passes.
                    if (testDataModel.isMinOlValue()) {
                        viewData.setPass(false);
                    } else if (testDataModel.isMaxOlValue()) {
                        viewData.setPass(true);
                    } else if (testDataModel.getValueNumber() >= throuthMinValue) {
                        viewData.setPass(true);
                    } else {
                        viewData.setPass(false);
                    }
                    break;
                case 2:
                    // Upper-limit mode mirrors mode 1. -OL passes, OL fails, and otherwise the
                    // test is value <= max.
                    if (testDataModel.isMinOlValue()) {
                        viewData.setPass(true);
                    } else if (testDataModel.isMaxOlValue()) {
                        viewData.setPass(false);
                    } else if (testDataModel.getValueNumber() <= throuthMaxValue) {
                        viewData.setPass(true);
                    } else {
                        viewData.setPass(false);
                    }
                    break;
                case 3:
                    // Inside-range mode. Either overload fails. With limits 1 and 2, the bounds
                    // themselves pass.
                    if (testDataModel.isMinOlValue() || testDataModel.isMaxOlValue()) {
                        viewData.setPass(false);
                    } else if (testDataModel.getValueNumber() >= throuthMinValue &&
                            testDataModel.getValueNumber() <= throuthMaxValue) {
                        viewData.setPass(true);
                    } else {
                        viewData.setPass(false);
                    }
                    break;
                case 4:
                    // Outside-range mode. Either overload passes. With limits 1 and 2, a reading
                    // of 2.5 passes and 2.0 fails.
                    if(testDataModel.isMaxOlValue() || testDataModel.isMinOlValue()){
                        viewData.setPass(true);
                    }else{
                        if (testDataModel.getValueNumber() < throuthMinValue ||
                                testDataModel.getValueNumber() > throuthMaxValue) {
                            viewData.setPass(true);
                        } else {
                            viewData.setPass(false);
                        }
                    }
                    break;
            }
            // The pass flag is set on the same object, so rebinding is what refreshes the display.
            mBinding.setViewData(viewData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reading restarts on every resume, using the MAC of the current model. When there is no
        // current model, nothing starts.
        TestDataModel testDataModel = BleManager.getInstance().getCurConnectModel();
        if (testDataModel != null) {
            BleManager.getInstance().startReadTestValue(testDataModel.getDevMac());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setStatusBarColor() {
        Window window = getWindow();
        // The translucent flags are cleared so the window can draw its own bar backgrounds. The
        // layout extends under the status and navigation bars, and status-bar icons are dark.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // The navigation bar gets white with alpha 0x01, which is almost fully transparent.
        window.setNavigationBarColor(0x01ffffff);
        // The flags are read back and ORed, so the dark navigation-bar icon flag is added without
        // clearing the flags set above.
        int i = getWindow().getDecorView().getSystemUiVisibility();
        i |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        getWindow().getDecorView().setSystemUiVisibility(i);
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

}
