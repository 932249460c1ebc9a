/*
 * Full-screen live chart of continuous readings that picks one of two chart views by whether the
 * connected device model's getUt181Data() is non-null, and exchanges messages with the rest of the
 * app over EventBus. reloadChatView creates the chart, onCreate seeds it from
 * MainViewActivity.lianxuTestData, code 9 messages add one point each, and code 8 or starting a
 * take rebuilds it. Stopping saves the attached chart to an image through ImageUtil when it is
 * visible and posts the path with code 6 before closing.
 */
package com.elnera.multimeter.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityCeliangshujuLianxuBinding;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.view.DoubleClickListener;
import com.elnera.multimeter.view.chart.LineChart181;
import com.elnera.multimeter.view.chart.LineChart2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LianxuMainViewActivity extends BaseActivity {

    /**
     * Only one of the two charts is attached at a time; the other is null or an instance left over
     * from an earlier reloadChatView, which is why later code checks for null or for the parent.
     */
    private LineChart2 lineChart;
    private LineChart181 lineChart181;
    private ActivityCeliangshujuLianxuBinding mBinding;
    private MainViewViewData viewViewData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCeliangshujuLianxuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor();

        registerEvents();
        // Must run before the seeding below, which uses the chart field that reloadChatView
        // creates under the same test.
        reloadChatView();

        // Same test as reloadChatView: the chart chosen here is seeded with setPointValue(20,
        // lianxuTestData), and touch is turned off on it.
        TestDataModel bleDeviceModel = BleManager.getInstance().getCurConnectModel();
        if(bleDeviceModel != null && bleDeviceModel.getUt181Data() != null){
            lineChart181.setPointValue(20, MainViewActivity.lianxuTestData);
            lineChart181.setTouchEnabled(false);
        }else{
            lineChart.setPointValue(20, MainViewActivity.lianxuTestData);
            lineChart.setTouchEnabled(false);
        }

        mBinding.rootbgView.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                onBackAction(null);
            }
        });

        if(getIntent().getBooleanExtra("startRecord", false)){
            mBinding.takeLayout.setVisibility(View.GONE);
            mBinding.lianxuControlLayout.setVisibility(View.VISIBLE);
        }else{
            mBinding.takeLayout.setVisibility(View.VISIBLE);
            mBinding.lianxuControlLayout.setVisibility(View.GONE);
        }

        if(getIntent().getBooleanExtra("saixuanShow", false)){
            mBinding.passflagBtn.setVisibility(View.VISIBLE);
        }else{
            mBinding.passflagBtn.setVisibility(View.GONE);
        }
    }

    private void reloadChatView(){
        // MATCH_PARENT in both directions makes the chart fill the chart layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // removeAllViews detaches the previous chart, so each call attaches a new instance, while
        // the field of the other chart type keeps its last value.
        mBinding.celiangshujuChatLayout.removeAllViews();
        TestDataModel bleDeviceModel = BleManager.getInstance().getCurConnectModel();
        if(bleDeviceModel != null && bleDeviceModel.getUt181Data() != null){
            lineChart181 = new LineChart181(this);
            mBinding.celiangshujuChatLayout.addView(lineChart181, layoutParams);
        }else{
            lineChart = new LineChart2(this);
            mBinding.celiangshujuChatLayout.addView(lineChart, layoutParams);
        }
    }

    @Override
    public void setStatusBarColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Same window setup as the scale screen: translucent flags off, content laid out under
        // both bars, transparent status bar, then the light-navigation flag OR-ed onto the current
        // flags.
        window.setNavigationBarColor(0x01FFFFFF);
        //设置导航栏图标颜色
        int vis = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        getWindow().getDecorView().setSystemUiVisibility(vis);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void registerEvents(){
        // Registered once in onCreate and unregistered in onDestroy, so chart points keep arriving
        // while the activity is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(EventBusMessage message){
        if(message.getCode() == 3){
            viewViewData = (MainViewViewData)message.getObj();
            mBinding.setViewData(viewViewData);
        }else if(message.getCode() == 9){
            TestDataModel testDataModel = (TestDataModel) message.getObj();
            // A point is routed by its own getUt181Data(), not by which chart is attached, and the
            // null checks skip a point whose chart type was never created.
            if(testDataModel.getUt181Data() == null){
                if(lineChart != null) {
                    lineChart.addTestPoint(testDataModel);
                }
            }else{
                if(lineChart181 != null){
                    lineChart181.addTestPoint(testDataModel);
                }
            }
        }else if(message.getCode() == 8){
            // Code 8 rebuilds the chart from the connection's current model, and the plotted
            // points go with the old instance.
            reloadChatView();
        }else if(message.getCode() == 10){
            Object[] obj = (Object[]) message.getObj();
            RecordBean2 data = (RecordBean2) obj[0];
            TestDataModel model = (TestDataModel) obj[1];
            // Code 10 is a two-element array with the record at index 0 and its model at index 1.
            mBinding.unishwoview.setRecordBean(data, model);
        }
    }

    public void onBackAction(View v){
        onBackPressed();
    }

    public void onLianxuControlPauseAction(View v){
        if(viewViewData != null){
            // The icon follows isCanClick(): true shows pause and false shows play; with no code 3
            // message yet the icon is unchanged, but 5 is still posted.
            if(viewViewData.isCanClick()){
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_pause);
            }else{
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_play);
            }
        }
        EventBus.getDefault().post(new EventBusMessage(5));
    }

    public void onLianxuControlStopAction(View v){
        TestDataModel bleDeviceModel = BleManager.getInstance().getCurConnectModel();
        // Stays empty when the attached chart is not visible, and the empty string is still posted
        // with code 6.
        String imagePath = "";
        // The chart read here is the one reloadChatView last attached to the layout.
        if(lineChart181 != null && lineChart181.getParent() == mBinding.celiangshujuChatLayout){
            if(lineChart181.getVisibility() == View.VISIBLE) {
                imagePath = ImageUtil.viewSaveToImage(lineChart181);
            }
        }else{
            if(lineChart.getVisibility() == View.VISIBLE) {
                imagePath = ImageUtil.viewSaveToImage(lineChart);
            }
        }

        mBinding.takeLayout.setVisibility(View.VISIBLE);
        mBinding.lianxuControlLayout.setVisibility(View.GONE);
        // The image path is posted before finish(), so receivers get it while this screen is
        // closing.
        EventBus.getDefault().post(new EventBusMessage(6, imagePath));
        finish();
    }

    public void onLianxuControlTakeAction(View v){
        // Posts 7 and changes no view here.
        EventBus.getDefault().post(new EventBusMessage(7));
    }

    public void onTakeAction(View v){
        // A new chart replaces the old one before 11 is posted, so recording starts on a fresh
        // instance; unlike onCreate, this chart gets no setPointValue seeding and touch is not
        // turned off.
        reloadChatView();
        EventBus.getDefault().post(new EventBusMessage(11));
        mBinding.takeLayout.setVisibility(View.GONE);
        mBinding.lianxuControlLayout.setVisibility(View.VISIBLE);
    }
}
