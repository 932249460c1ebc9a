/*
 * Full-screen trend screen for a connected meter. It draws a LineChart2 of readings and shows the
 * latest reading in a UniShowView, with a pass/fail verdict against a filter chosen by the caller.
 * The filter mode and limits are read from intent extras in onCreate and kept in fields that
 * onMessageReceive reuses for every reading. Readings arrive as EventBus messages delivered on the
 * main thread; the activity registers at the end of onCreate and unregisters in onDestroy. A
 * double tap on the container leaves the screen.
 */
package com.elnera.multimeter.ui.celiangshuju;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityCeliangshujuQushituBinding;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.main.MainViewActivity;
import com.elnera.multimeter.view.DoubleClickListener;
import com.elnera.multimeter.view.chart.LineChart2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CeliangshujuQushituActivity extends BaseActivity {
    private ActivityCeliangshujuQushituBinding mBinding;

    private CeliangshujuViewData viewData;

    private LineChart2 lineChart;

    private boolean isShaixuanShow;  // 是否显示筛选结果
    /**
     * Filter mode from the "throuthMode" extra: 1 means at least min, 2 at most max, 3 between
     * both, 4 outside both; 0, the default, sets no limit texts and makes onMessageReceive skip
     * the pass check.
     */
    private int throuthMode;
    /**
     * Limits come from the "throuthMax" and "throuthMin" extras and are 0 when absent; a value of
     * Float.MAX_VALUE or its negative is displayed as "OL" or "-OL".
     */
    private float throuthMaxValue;
    private float throuthMinValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        mBinding = ActivityCeliangshujuQushituBinding.inflate(getLayoutInflater());

        isShaixuanShow = getIntent().getBooleanExtra("saixuanShow", false);  // 是否显示筛选结果
        throuthMode = getIntent().getIntExtra("throuthMode", 0);
        throuthMaxValue = getIntent().getFloatExtra("throuthMax",0);
        throuthMinValue = getIntent().getFloatExtra("throuthMin",0);

        setContentView(mBinding.getRoot());

        // Must run before setPointValue below, because it creates lineChart, which is null until
        // then.
        reloadChatView();

        viewData = new CeliangshujuViewData();

        viewData.setShowShaixuan(isShaixuanShow);
        // Builds the limit texts for the header: the side a mode does not use shows "---", and a
        // used side shows "OL", "-OL" or the float as text, e.g. mode 1 with min 2.5 gives lower
        // "2.5" and upper "---".
        switch (throuthMode)
        {
            case 1: //大于
            {
                viewData.setTongguoMode(getString(R.string.saixuan_dayu));
                viewData.setShangxianValue("---");

                if(throuthMinValue >= Float.MAX_VALUE) viewData.setXiaxianValue("OL");
                else if(throuthMinValue <= -Float.MAX_VALUE) viewData.setXiaxianValue("-OL");
                else viewData.setXiaxianValue(""+throuthMinValue);
            }
            break;
            case 2:  //小于
            {
                viewData.setTongguoMode(getString(R.string.saixuan_xiaoyu));
                viewData.setXiaxianValue("---");

                if(throuthMaxValue >= Float.MAX_VALUE) viewData.setShangxianValue("OL");
                else if(throuthMaxValue <= -Float.MAX_VALUE) viewData.setShangxianValue("-OL");
                else viewData.setShangxianValue(""+throuthMaxValue);
            }
            break;
            case 3:   //介于
            {
                viewData.setTongguoMode(getString(R.string.saixuan_jieyu));

                if(throuthMinValue >= Float.MAX_VALUE) viewData.setXiaxianValue("OL");
                else if(throuthMinValue <= -Float.MAX_VALUE) viewData.setXiaxianValue("-OL");
                else viewData.setXiaxianValue(""+throuthMinValue);

                if(throuthMaxValue >= Float.MAX_VALUE) viewData.setShangxianValue("OL");
                else if(throuthMaxValue <= -Float.MAX_VALUE) viewData.setShangxianValue("-OL");
                else viewData.setShangxianValue(""+throuthMaxValue);
            }
            break;
            case 4: //未介于
            {
                viewData.setTongguoMode(getString(R.string.saixuan_weijieyu));

                if(throuthMinValue >= Float.MAX_VALUE) viewData.setXiaxianValue("OL");
                else if(throuthMinValue <= -Float.MAX_VALUE) viewData.setXiaxianValue("-OL");
                else viewData.setXiaxianValue(""+throuthMinValue);

                if(throuthMaxValue >= Float.MAX_VALUE) viewData.setShangxianValue("OL");
                else if(throuthMaxValue <= -Float.MAX_VALUE) viewData.setShangxianValue("-OL");
                else viewData.setShangxianValue(""+throuthMaxValue);
            }
            break;
        }

        // CeliangshujuViewData has no change notification, so the layout reads its values only
        // when the object is handed to the binding.
        mBinding.setViewData(viewData);

        // Seeds the chart with the shared MainViewActivity.lianxuTestData and the value 20, then
        // turns off touch handling on the chart.
        lineChart.setPointValue(20, MainViewActivity.lianxuTestData);
        lineChart.setTouchEnabled(false);

        // A double tap calls onBackAction with a null view, which is not used, and goes back.
        mBinding.container.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                onBackAction(null);
            }
        });

        // Registered last, so no handler runs before viewData and lineChart exist.
        EventBus.getDefault().register(this);
    }

    /**
     * Replaces any chart in the layout with a fresh, empty LineChart2 that fills it. The new chart
     * gets neither setPointValue nor setTouchEnabled(false) here, so after a code-8 message it
     * holds only points added by later code-9 messages.
     */
    private void reloadChatView() {
        LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        mBinding.celiangshujuChatLayout.removeAllViews();
        lineChart = new LineChart2(CeliangshujuQushituActivity.this);
        mBinding.celiangshujuChatLayout.addView(lineChart,layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusMessage msg) {
        if(msg.getCode() == 4) {
            TestDataModel dataModel = (TestDataModel )msg.getObj();

            // UniShowView takes value, unit, function and auto flag from a RecordBean2, so the
            // reading is wrapped in a one-entry bean.
            RecordBean2 recordBean = new RecordBean2();
            RecordTestDataBean recordTestDataBean = new RecordTestDataBean();
            recordTestDataBean.setValue(dataModel.getValue());
            recordTestDataBean.setUnit(dataModel.getUnitValue());
            recordTestDataBean.setFunction(dataModel.getFunction());
            recordBean.addData(recordTestDataBean);
            recordBean.setAuto(dataModel.isAuto());

            mBinding.unishwoview.setRecordBean(recordBean, dataModel);

            EventBus.getDefault().post(new EventBusMessage(2));

            // 设置筛选结果
            switch (throuthMode)
            {
                // Overload flags are checked before the number. A reading below range
                // (isMinOlValue) fails mode 1 and passes mode 2, and a reading above range
                // (isMaxOlValue) does the reverse.
                case 1: //大于
                {
                    if(dataModel.isMinOlValue())
                    {
                        viewData.setPass(false);
                    }
                    else if(dataModel.isMaxOlValue())
                    {
                        viewData.setPass(true);
                    }
                    else
                    {
                        // Inclusive: with min 2.5, a reading of exactly 2.5 passes.
                        viewData.setPass(dataModel.getValueNumber() >= throuthMinValue);
                    }
                }
                break;
                case 2:  //小于
                {
                    if(dataModel.isMinOlValue())  //如果超过负的最小值 就合格
                    {
                        viewData.setPass(true);
                    }
                    else if(dataModel.isMaxOlValue())  //如果超过最大值就说明不合格
                    {
                        viewData.setPass(false);
                    }
                    else
                    {
                        viewData.setPass(dataModel.getValueNumber() <= throuthMaxValue);
                    }
                }
                break;
                case 3:   //介于
                {
                    // Either overload fails; otherwise the check is inclusive at both ends, e.g.
                    // min 1, max 5, reading 5 passes.
                    if(dataModel.isMinOlValue() || dataModel.isMaxOlValue()) viewData.setPass(false);
                    else viewData.setPass(  (dataModel.getValueNumber() >= throuthMinValue && dataModel.getValueNumber() <= throuthMaxValue) );
                }
                break;
                case 4: //未介于
                {
                    // The complement of mode 3: either overload passes, and the check is strict,
                    // e.g. min 1, max 5, reading 5 fails and 5.1 passes.
                    if(dataModel.isMinOlValue() || dataModel.isMaxOlValue()) viewData.setPass(true);
                    else viewData.setPass( (dataModel.getValueNumber() < throuthMinValue   || dataModel.getValueNumber() > throuthMaxValue) );
                }
                break;
            }

            // Rebinding pushes the new pass flag to the layout; in mode 0 isPass keeps its default
            // false.
            mBinding.setViewData(viewData);
        }
        else if(msg.getCode() == 8) {
            reloadChatView();
        }
        else if(msg.getCode() == 9) {
            msg.getMessage();
            TestDataModel testDataModel = (TestDataModel)msg.getObj();
            msg.getValue();
            if(lineChart != null) {
                // Adds the point to whichever chart reloadChatView created last.
                lineChart.addTestPoint(testDataModel);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep a reference to the
        // destroyed activity and keep calling it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts value reading for the current device, addressed by its MAC, on every resume; if
        // no model is connected, nothing is started.
        TestDataModel testModel = BleManager.getInstance().getCurConnectModel();
        if(testModel != null) BleManager.getInstance().startReadTestValue(testModel.getDevMac());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setStatusBarColor() {
        // Draws content edge to edge behind transparent system bars, with dark status bar icons.
        Window w = getWindow();

        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        w.setStatusBarColor(Color.TRANSPARENT);
        w.setNavigationBarColor(0x01FFFFFF);
        // Reads the visibility flags back and ORs in the light navigation bar flag, so the flags
        // set above are kept.
        int visble = getWindow().getDecorView().getSystemUiVisibility();

        visble |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        getWindow().getDecorView().setSystemUiVisibility(visble);

    }

    public void onBackAction(View view){
        // The view argument is not used; the double-tap listener passes null.
        onBackPressed();
    }
}
