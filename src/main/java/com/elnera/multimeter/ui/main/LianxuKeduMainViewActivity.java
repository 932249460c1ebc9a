/*
 * Full-screen display of the current reading in showView, driven by EventBus messages from
 * elsewhere in the app, with its button actions sent back the same way. Message 3 binds shared
 * view data, 10 passes a record and its model to unishwoview, and 4 gives showView a value with a
 * min and max. The controls post codes 5, 7, 11 and 6, and stop also closes the screen. Two Intent
 * extras decide whether the recording controls or the take button show first, and whether
 * passflagBtn is visible.
 */
package com.elnera.multimeter.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityCeliangshujuLianxuKeduBinding;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.view.DoubleClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LianxuKeduMainViewActivity extends BaseActivity {

    /**
     * Last view data received with code 3; it stays null until the first such message, which the
     * pause action checks for.
     */
    private MainViewViewData viewViewData;
    private ActivityCeliangshujuLianxuKeduBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCeliangshujuLianxuKeduBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor();

        registerEvents();
        mBinding.showView.setSmallBG(true);

        // The background and showView both respond only to a double tap, and both go back.
        mBinding.rootbgView.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                onBackAction(null);
            }
        });

        mBinding.showView.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                onBackAction(null);
            }
        });

        // startRecord true opens straight into recording mode with the control bar; otherwise the
        // take button shows until onTakeAction swaps them.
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

    @Override
    public void setStatusBarColor() {
        Window window = getWindow();
        // Translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because the
        // window applies setStatusBarColor and setNavigationBarColor only in that state.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // These layout flags let content extend under the status and navigation bars while the
        // status bar keeps dark icons.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(0x01FFFFFF);
        //设置导航栏图标颜色
        int vis = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        // The current flags are read back and OR-ed with the light-navigation-bar flag, so the
        // flags set above are kept instead of overwritten.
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
        // Paired with the unregister in onDestroy, so messages keep arriving while the activity is
        // paused or stopped; EventBus throws if the same object registers twice, so this runs once
        // per instance.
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
            // The cast relies on code 3 messages carrying a MainViewViewData, and any other type
            // throws ClassCastException.
            viewViewData = (MainViewViewData)message.getObj();
            mBinding.setViewData(viewViewData);
        }else if(message.getCode() == 10){
            // Code 10 carries a two-element array with the record at index 0 and the model at
            // index 1.
            Object[] obj = (Object[]) message.getObj();
            RecordBean2 data = (RecordBean2) obj[0];
            TestDataModel model = (TestDataModel) obj[1];
            mBinding.unishwoview.setRecordBean(data, model);
        }else if(message.getCode() == 4){
            TestDataModel testDataModel = (TestDataModel) message.getObj();
            float max = testDataModel.getMaxValue();
            float min = testDataModel.getMinValue();
            // Either peak flag swaps both bounds to the peak values; with max 10, min 2 and only
            // isPeakMax set, the range passed on is peakMin to peakMax, not 2 to 10.
            if(testDataModel.isPeakMax() || testDataModel.isPeakMin()){
                max = testDataModel.getPeakMaxValue();
                min = testDataModel.getPeakMinValue();
            }
            mBinding.showView.setShowData(testDataModel.getValueNumber(), min, max);
        }
    }

    public void onBackAction(View v){
        onBackPressed();
    }

    public void onLianxuControlPauseAction(View v){
        // The icon follows isCanClick(): true shows the pause image and false the play image.
        // Before any code 3 message the icon stays as it is, but 5 is still posted.
        if(viewViewData != null){
            if(viewViewData.isCanClick()){
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_pause);
            }else{
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_play);
            }
        }
        EventBus.getDefault().post(new EventBusMessage(5));
    }

    public void onLianxuControlStopAction(View v){
        mBinding.takeLayout.setVisibility(View.VISIBLE);
        mBinding.lianxuControlLayout.setVisibility(View.GONE);
        // Posts 6 with an empty string as its payload, where the chart screen sends a saved image
        // path, and then closes this screen.
        EventBus.getDefault().post(new EventBusMessage(6, ""));
        finish();
    }

    public void onLianxuControlTakeAction(View v){
        EventBus.getDefault().post(new EventBusMessage(7));
    }

    public void onTakeAction(View v){
        // Posts 11 and then switches from the take button to the recording control bar.
        EventBus.getDefault().post(new EventBusMessage(11));
        mBinding.takeLayout.setVisibility(View.GONE);
        mBinding.lianxuControlLayout.setVisibility(View.VISIBLE);
    }
}
