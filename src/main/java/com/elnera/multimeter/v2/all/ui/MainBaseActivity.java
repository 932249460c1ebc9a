/*
 * Abstract base for the measurement screen. It inflates a shared layout, wires the toggles for the
 * filter panel, trend chart, camera panel and key panel, and leaves device-specific views, reading
 * handling, chart saving and record filling to subclasses through abstract and overridable hooks.
 * Readings arrive as EventBus messages on the main thread and go to onReceiveData, after which the
 * trend and mode controls are enabled or disabled. Saving takes one of two paths chosen by
 * testFlag: a single save builds a one-sample record after an optional chart image and photo are
 * captured in the background, while a continuous run starts a UTTimer that appends a sample per
 * tick and tracks max, min and sum until stopping finalises the record in the background. The
 * bounded queue completedCommands carries completion signals from camera callbacks or the stop
 * action to background tasks that block on take until a value arrives.
 */
package com.elnera.multimeter.v2.all.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityMainBaselayoutBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultUT;
import com.elnera.multimeter.manager.ActivityStack;
import com.elnera.multimeter.manager.AnimationManager;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiActivity;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.recordhistory.RecordHistoryActivity;
import com.elnera.multimeter.ut219p.manager.UTTimer;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.view.BatteryImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MainActivity的基类，用于配置通用信息
 * */
abstract public class MainBaseActivity extends BaseActivity {

    //主布局文件
    private ActivityMainBaselayoutBinding mBinding;

    //用于显示动画
    protected AnimationManager animationManager;
    //蓝牙操作管理类
    protected BleManager bleManager = BleManager.getInstance();
    //电量显示的图标
    protected BatteryImageView batteryImageView;
    //当前连接的设备
    protected TestDataModel curDeviceBean;

    //测量模式 1单次 2连续
    protected int testFlag;
    //用于保存下边的视图
    protected LinearLayout testDataViewLayout;
    //保存折线图视图
    protected LinearLayout lineChartLayout;
    //顶部带状态图标的布局
    protected ConstraintLayout titleInfoLayout;
    //下边视图的布局参数
    protected LinearLayout.LayoutParams linearLayoutManager;
    //测量数据上边显示单位状态的视图的外层视图
    protected LinearLayout testDataViewTitleInfoLayout;
    //测量数据上边显示单位状态的视图
    protected LinearLayout testDataViewTitleLeftLayout;
    //是否处在连续测试模式下
    protected boolean isLianxuTesting;
    //定时器
    protected UTTimer utTimer;
    //筛选数值图表组件
    protected BaseShaixuanModelView shaixuanModelView;
    /**
     * Hand-off between producers (camera callbacks, the video-saved listener, the stop action) and
     * background save tasks that block on take; 1 means success and 0 means failure or no video to
     * wait for. With capacity 2, a third put without a matching take blocks the putting thread.
     */
    protected final BlockingQueue<Integer> completedCommands = new ArrayBlockingQueue<>(2);
    /**
     * Photo paths collected since the save button was last pressed; cleared by
     * onSaveSingleRecordAction and by upload callbacks, and copied when a continuous run stops so
     * photos taken afterwards are not removed with that record.
     */
    protected ArrayList<String> recordImgList = new ArrayList<>();
    /**
     * Path returned by saveLineChart for the record being saved; a single save resets it to null
     * first, and upload callbacks reset it again.
     */
    protected String chartImgFilePath = "";
    /**
     * During a continuous run, the record that each tick appends to; afterwards, the last saved
     * record that onRecordShotAction opens. A single save replaces it only inside its upload
     * callback.
     */
    protected RecordBean2 curShotRecord = null;
    /**
     * Unit index in which recordMaxValue, recordMinValue and recordSumValue are held; -1 means no
     * valid sample yet, so the next valid sample's unit is adopted.
     */
    protected int targetUnit = -1;
    /**
     * Unit text matching targetUnit; appended to the average when a continuous record is
     * finalised.
     */
    protected String lastUnitString;
    /**
     * Display text for the maximum, as reading text plus unit; "--" means nothing recorded, and an
     * overload marker stops further updates.
     */
    protected String maxShowString = "--";
    protected String minShowString = "--";
    /**
     * Numeric extremes and sum, all in targetUnit; reset at the start of every continuous run,
     * with max at -Float.MAX_VALUE and min at Float.MAX_VALUE so the first sample replaces both.
     */
    protected float recordMaxValue;
    protected float recordMinValue;
    protected float recordSumValue;
    /**
     * Count of numeric samples added to recordSumValue; 0 makes the finalised average "--".
     */
    protected int valueCount;
    /**
     * Path returned by startTakeVideo for the current run, or null when the camera panel was
     * hidden; passed to the record-detail screen and cleared after finalising if no newer run
     * replaced it.
     */
    protected String videoLocalPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything after this depends on the base setup; the binding must be set as content
        // before initView reads its child views.
        super.onCreate(savedInstanceState);

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置布局文件
        mBinding = ActivityMainBaselayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // initView runs first and the layout params are created next, so the container fields and
        // linearLayoutManager are already set when the subclass hook addTestView runs.
        initView();

        linearLayoutManager = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addTestView();

        // Used by the stop, single-save and photo flows for the screenshot scan-in and fade-out.
        animationManager = new AnimationManager(this);

        registerEvents();

        // Registration comes last, so incoming messages find the views and animationManager
        // already in place; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep delivering messages to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }


    /*
    * 初始化顶部的自定义View
    * */
    private void initView(){
        //获取测量数据视图的容器
        testDataViewLayout = mBinding.testviewLayout;
        // Container that showChartLineView makes visible and that setQushituEnable empties when
        // the chart is turned off outside a run.
        lineChartLayout = mBinding.celiangChatLayout;
        //获取测量数据顶部的自定义View
        testDataViewTitleInfoLayout = mBinding.celiangshujuTitleviewInfolayout;
        testDataViewTitleLeftLayout = mBinding.celiangshujuTitleviewLeftlayout;
        //获取状态信息容器
        titleInfoLayout = mBinding.titleInfoLayout;
        batteryImageView = mBinding.batteryIconview;
        //筛选组件
        shaixuanModelView = mBinding.shaixuanViewLayout;
        //拍照组件
        mBinding.paizhaoViewLayout.setActivity(this);

        //主界面右上方打开设置
        mBinding.celiangshujuView1EditBtn.setOnClickListener((v)->{
            // Same destination as onCeliangshezhiAction, but reached through the edit button in
            // the data header.
            Intent intent = new Intent(mContext, CeliangshezhiActivity.class);
            mContext.startActivity(intent);
        });

        //按键视图，若有则添加并显示开关
        View anjianView = getAnjianView();
        // A subclass that returns a key view gets it placed in anjianLayout with the toggle shown;
        // returning null hides the toggle, so the empty container cannot be opened.
        if (anjianView != null){
            mBinding.anjianLayout.addView(anjianView);
            mBinding.anjian.setVisibility(View.VISIBLE);
        }else {
            mBinding.anjian.setVisibility(View.GONE);
        }
    }

    //添加自定义组件
    abstract protected void addTestView();

    /*
    * 注册事件，不同的Activity判断不一样
    * */
    private void registerEvents(){
        //如果打开筛选功能，以下界面需要平移
        mBinding.shaixuan2.setOnCheckedChangeListener((buttonView, isChecked)->{
            // setShaixuanEnable calls setChecked again, but a CompoundButton only notifies its
            // listener when the state actually changes, so the call does not loop.
            setShaixuanEnable(isChecked);
        });
        //趋势图
        mBinding.qushitu2.setOnClickListener((v)->{
            // A click listener reads the state after the toggle flips; the programmatic setChecked
            // calls in setQushituEnable and onLianxuStartTest do not go through here.
            setQushituEnable(mBinding.qushitu2.isChecked());
        });
        //拍照
        mBinding.paizhao2.setOnCheckedChangeListener((buttonView, isChecked)->{
            // Opening shows the camera panel and scrolls to it; closing hides it, following the
            // same pattern as the filter panel.
            setPaizhaoEnable(isChecked);
        });
        //视图关闭
        mBinding.paizhaoViewLayout.setListener(new BasePaizhaoModelView.PaizhaoViewListener() {
            @Override
            public void onCloseView() {
                // The panel's own close button unchecks paizhao2 so the toggle and panel stay in
                // step.
                setPaizhaoEnable(false);
            }

            @Override
            public void onVideoSaved() {
                try {
                    // Signals the end of a video recording, which releases the background task in
                    // onLianxuControlStopAction that waits for the file before attaching it.
                    completedCommands.put(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        //关闭筛选视图，同时取消按键勾选
        mBinding.shaixuanViewLayout.setListener(new BaseShaixuanModelView.ShaixuanViewListener() {
            @Override
            public void onCloseView() {
                // Unchecks shaixuan2 and hides the panel together.
                setShaixuanEnable(false);
            }

            @Override
            public void onTitleClick(View view) {
                // Forwarded to the overridable hook, which does nothing by default.
                MainBaseActivity.this.onShaixuanTitleClick(view);
            }
        });
        //用于控制按键视图
        mBinding.anjian.setOnCheckedChangeListener((buttonView, isChecked)->{
            // Only shows or hides the container; the key view added in initView stays attached.
            if (isChecked){
                mBinding.anjianLayout.setVisibility(View.VISIBLE);
            }else {
                mBinding.anjianLayout.setVisibility(View.GONE);
            }
        });

    }

    /*
    * 筛选按键点击后操作
    * */
    private void setShaixuanEnable(boolean isEnable){
        // Setting the toggle here keeps it in step when the call comes from the panel's close
        // button rather than from the toggle.
        mBinding.shaixuan2.setChecked(isEnable);
        mBinding.shaixuanViewLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);

        if (isEnable){
            //此时view虽然已经显示，但是大小尺寸与位置均未发生变更
            mHandler.postDelayed(()->{
                // Scrolls the outer scroll view so the panel's top sits at the top of the screen.
                mBinding.rootScrollview.smoothScrollTo(0, (int) mBinding.shaixuanViewLayout.getY());
            }, 50);

        }

    }

    /*
    * 趋势图点击后操作
    * */
    protected void setQushituEnable(boolean isEnable){
        // Keeps the toggle in step when this is called from code, such as onDanciAction.
        mBinding.qushitu2.setChecked(isEnable);
        //连续测量中直接显示，由停止按键进行隐藏 放置在下边控制动画流程
        if (isLianxuTesting){
            // During a continuous run only visibility changes; chart views and their data are kept
            // so the run's chart can be shown again.
            if (isEnable){
                mBinding.celiangChatLayout.setVisibility(View.VISIBLE);
            }else {
                mBinding.celiangChatLayout.setVisibility(View.GONE);
            }
        }else {
            // Outside a run, turning the chart on reloads its data, and turning it off removes the
            // chart views and lets the subclass react through onHideChartLineView.
            if (isEnable){
                showChartLineView();
            }else {
                mBinding.celiangChatLayout.setVisibility(View.GONE);
                Log.e("ttkiikkk", "HideChartLine");
                mBinding.celiangChatLayout.removeAllViews();
                onHideChartLineView();
            }
        }
    }

    /*
    * 拍照按钮点击后操作
    * */
    private void setPaizhaoEnable(boolean isEnable){
        mBinding.paizhao2.setChecked(isEnable);
        mBinding.paizhaoViewLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);

        if (isEnable){
            //此时view虽然已经显示，但是大小尺寸与位置均未发生变更
            mHandler.postDelayed(()->{
                mBinding.rootScrollview.smoothScrollTo(0, (int) mBinding.paizhaoViewLayout.getY());
            }, 50);

        }
    }

    /*
    * 接收EventBus消息，根据消息类型进行对应的UI变换
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage eventMessage){
        // Dispatches on the message code: 4 is a reading, 27 a disconnect, 1 invalid login, 6 stop
        // the run and 33 a not-yet-started hint; other codes are ignored.
        if (eventMessage.getCode() == 4){
            //设备数据接收
            onReceiveData(eventMessage.getObj());
            //NCV模式下不能进行趋势图操作，不能进入连续模式
            if (curDeviceBean.isNCV()){
                // In NCV mode the trend toggle is turned off and disabled, the single-mode button
                // is forced visible but disabled, and the continuous button is hidden, so
                // continuous mode cannot be entered.
                mBinding.qushitu2.setEnabled(false);
                mBinding.qushitu2.setChecked(false);
                mBinding.danciLianxu.setVisibility(View.VISIBLE);
                mBinding.danciLianxu.setEnabled(false);
                mBinding.lianxuLianxu.setVisibility(View.GONE);
            }else {
                // Leaving NCV only re-enables the controls; the visibility of the mode buttons is
                // left as it is.
                mBinding.qushitu2.setEnabled(true);
                mBinding.danciLianxu.setEnabled(true);
            }

            //筛选设置显示数值
            if (mBinding.shaixuan2.isChecked() && curDeviceBean != null){
                // While the filter panel is open, each reading pushes the device's filter value
                // into it.
                mBinding.shaixuanViewLayout.setCurrentValue(curDeviceBean.getShaixuanValueFloat());
            }
        }
        else if (eventMessage.getCode() == 27){
            //设备连接断开，提示退回到设备列表
            DialogUtil.createMessageDialog(MainBaseActivity.this, getString(R.string.main_disconnectblue)
                            , "", getString(R.string.common_ok), "", new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            // The device list is started and then every activity tracked by
                            // ActivityStack is finished.
                            Intent intent = new Intent(mContext, MainListActivity.class);
                            startActivity(intent);
                            ActivityStack.finishAllActivity();
                            return true;
                        }

                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    }).show();
        }else if (eventMessage.getCode() == 1){
            //exit user login invalid
            DialogUtil.createMessageDialog(MainBaseActivity.this, getString(R.string.dialog_userinfo_geterror),
                    eventMessage.getMessage(), getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            //back to login activity
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            // Opens the login screen without finishing this one.
                            startActivity(intent);
                            return true;
                        }

                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    }).show();
        }
        else if (eventMessage.getCode() == 6){
            //停止连续测量
            onLianxuControlStopAction(null);
        }
        else if (eventMessage.getCode() == 33){
            //提示尚未开始测试
            new XPopup.Builder(mContext)
                    .asConfirm("", getString(R.string.dialogtip_nostarttest),
                            "", getString(R.string.common_confirm),
                            new OnConfirmListener() {
                                // The confirm action is empty; the dialog only informs.
                                @Override
                                public void onConfirm() {

                                }
                            }, null, true)
                    .show();
        }
    }

    //设备数据接收
    abstract protected void onReceiveData(Object data);

    //隐藏了折线图，触发动作
    abstract protected void onHideChartLineView();

    //连续测试模式，判断消息为过载消息
    abstract protected int isValueFlag();

    //选定筛选按钮，点击标题后操作
    protected void onShaixuanTitleClick(View view){

    }

    //获取当前模式下的按键视图，若无，则返回null
    abstract protected View getAnjianView();

    /*
    * 测量设置的点击
    * */
    public void onCeliangshezhiAction(View view){
        // Same destination as the edit button wired in initView.
        Intent intent = new Intent(this, CeliangshezhiActivity.class);
        startActivity(intent);
    }

    /*
    * 停止当前的连续测量
    * */
    public void onLianxuControlStopAction(View view){
        // Stop is reached from the stop button, event code 6, the timer's finish and the 20-minute
        // camera limit; this flag makes every call after the first one return here.
        if (!isLianxuTesting){
            return;
        }
        // Cleared first so timer ticks that arrive while stopping no longer add samples, since
        // onTicker checks this flag.
        isLianxuTesting = false;

        // A snapshot of the content is shown over the screen and disabled until an upload callback
        // enables it again.
        mBinding.screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(mBinding.contentLayout));
        mBinding.screenshotImgview.setVisibility(View.VISIBLE);
        mBinding.screenshotImgview.setEnabled(false);
        // When the scan-in ends, any pending message 201 is dropped and a new one is queued for
        // 3000 ms, so only one fade-out runs; the chart data is then reloaded.
        animationManager.viewScanIn(mBinding.screenshotImgview,
                (anm)->{
                    //消失流程
                    mHandler.removeMessages(201);
                    mHandler.sendEmptyMessageDelayed(201, 3000);
                    //重新加载一次
                    reloadChartData();
                });

        //保存折线图
        chartImgFilePath = saveLineChart();

        // Null when no run has set up a timer; cancelling stops further ticks and finish
        // callbacks.
        if (utTimer != null){
            utTimer.cancel();
        }

        // Subclass hook; empty by default.
        onRecordStop();

        // Hides the run controls and re-enables the camera toggle that startLianxuTest disabled.
        mBinding.lianxuControlLayout.setVisibility(View.GONE);
        mBinding.paizhao2.setEnabled(true);

        //若拍摄视频仍然在录制状态，则结束录制
        if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE){
            // The panel reports completion through onVideoSaved, which puts 1 on the queue for the
            // background task below.
            mBinding.paizhaoViewLayout.stopRecordVideo();
        }
        else{
            try {
                // With no camera panel there is no video to wait for, so 0 is put at once and the
                // background take returns immediately.
                completedCommands.put(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        //后台保存记录
        final RecordBean2 curShotRecord = this.curShotRecord;
        // Field values are copied into locals before the hand-off because a new run may reset
        // these fields while the background task is still waiting; the photo list is copied for
        // the same reason.
        final String savedMaxShow = maxShowString;
        final String savedMinShow = minShowString;
        final float sumValue = recordSumValue;
        final int count = valueCount;
        final String unitString = lastUnitString;
        final String videoPath = videoLocalPath;
        final String chartPath = chartImgFilePath;
        final ArrayList<String> imgList = new ArrayList<>(recordImgList);
        // Queued on the library's single-thread pool; doInBackground runs off the main thread, and
        // onSuccess runs back on it.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                //等待视频保存完成
                completedCommands.take();
                // Local copies so that the fallbacks below do not change the shared fields.
                String maxShowString = savedMaxShow;
                String minShowString = savedMinShow;

                //全模式统计总时长
                curShotRecord.setEnd_time(new Date().getTime());
                // The sample count is the number of ticks appended to the record.
                curShotRecord.setNum(curShotRecord.getData().size());
                int timeInterval = BleManager.getInstance().getCaiyangInterval();
                // Uses the same hook as onLianxuStartTest, so the duration matches the interval
                // the timer used.
                timeInterval = checkInterval(timeInterval);
                // Duration is samples times interval, for example 120 samples at 500 ms give
                // 120*500/1000.0f = 60.0 and so "60.0s"; the interval becomes "0.5s".
                curShotRecord.setUse_time(curShotRecord.getNum() * timeInterval / 1000.0f + "s");
                curShotRecord.setTime_interval("" + (timeInterval / 1000.f) + "s");

                // If only one extreme has text, the other copies it, so min "3.2V" with max "--"
                // stores "3.2V" for both; if both are "--", both stay "--".
                if (!minShowString.equals("--")){
                    if (maxShowString.equals("--")){
                        maxShowString = minShowString;
                    }
                }
                curShotRecord.setMax_value(maxShowString);

                if (minShowString.equals("--")){
                    if (!maxShowString.equals("--")){
                        minShowString = maxShowString;
                    }
                }
                curShotRecord.setMin_value(minShowString);
                // Average of the numeric samples in lastUnitString, for example a sum of 12.5 over
                // 5 samples gives 2.5, formatted to two decimals, followed by the unit.
                if (count != 0){
                    curShotRecord.setAvg_value(NumberUtils.format(sumValue / count, 2, false) + unitString);
                }else {
                    curShotRecord.setAvg_value("--");
                }

                // A video is attached only when startTakeVideo returned a non-empty path for this
                // run.
                if (videoPath != null && !videoPath.isEmpty()){
                    RecordMediaBean videoMediaBean = RecordMediaBean.getVideoMedia(videoPath);
                    curShotRecord.addMediaBean(videoMediaBean);
                }
                //添加拍摄的图片
                if (!imgList.isEmpty()){
                    // Attaches each photo taken during the run, in the order taken.
                    for (String imgPath : imgList){
                        RecordMediaBean recordMediaBean = RecordMediaBean.getImageMedia(imgPath);
                        curShotRecord.addMediaBean(recordMediaBean);
                    }

                }
                // Set even when chartPath is null or empty.
                curShotRecord.setChart(chartPath);
                //保存到本地
                curShotRecord.saveToDB();

                // Removes only the photos attached to this record, so photos taken after the stop
                // stay queued; it also clears the chart path and re-enables the snapshot overlay.
                curShotRecord.uploadRecordBean(isSuccessful -> {
                    //上传回调后清空已有的截屏保存
                    recordImgList.removeAll(imgList);
                    chartImgFilePath = null;
                    mBinding.screenshotImgview.setEnabled(true);
                });

                return null;
            }

            @Override
            public void onSuccess(String result) {
                // Identity comparison: videoLocalPath is cleared only if it is still the exact
                // string this record captured, so a path set by a newer run is kept.
                if (videoLocalPath == videoPath){
                    videoLocalPath = null;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen with GobleValManager under index 2.
        GobleValManager.getInstance().setCurActivityIndex(2);

        // With no current device address, the title shows the not-connected text and the screen
        // returns to the device list, finishing every tracked activity.
        if (bleManager.getCurUseMac() == null || bleManager.getCurUseMac().isEmpty()){
            setDeviceTitle(getString(R.string.main_unconnectdev), "");
            //当前没有连接设备
            if (bleManager.getCurUseMac() == null || bleManager.getCurUseMac().isEmpty()){
                //返回设备列表
                Intent intent = new Intent(MainBaseActivity.this, MainListActivity.class);
                startActivity(intent);
                ActivityStack.finishAllActivity();
            }
        }else {
            //当前有连接设备
            TestDataModel curDeviceModel = bleManager.getCurConnectModel();
            // If there is an address but no model, the title is left unchanged.
            if (curDeviceModel != null){
                //有连接设备
                if (curDeviceModel.getShowID() == null || curDeviceModel.getShowID().isEmpty()){
                    //设备没有UTID,请求获得
                    HttpManager.getInstance().getUTID(curDeviceModel.getDevMac(), new Observer<HttpResult<ResultUT>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResult<ResultUT> result) {
                            // Only a 200 response stores the returned id on the model and rewrites
                            // the title; on any other status or an error, the "/XXXX" placeholder
                            // set below stays.
                            if (result.getStatus() == 200){
                                curDeviceModel.setShowID(result.getContent().getIdbarcode());
                                setDeviceTitle(curDeviceModel.getTypeName(), "/" + curDeviceModel.getShowID());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                    //当前没有UTID
                    setDeviceTitle(curDeviceModel.getTypeName(), "/XXXX");
                }else {
                    //显示当前ID
                    setDeviceTitle(curDeviceModel.getTypeName(), "/" + curDeviceModel.getShowID());
                }
            }
        }
    }

    private void setDeviceTitle(String titleName, String titleID){
        // Title text and id suffix are set together; the suffix includes its leading "/" when
        // present.
        mBinding.titleTextview.setText(titleName);
        mBinding.titleidTextview.setText(titleID);
    }

    /*
     * 菜单点击
     */
    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        // The menu is given requestTime and, under "requestActivity", the concrete subclass name,
        // not this base class.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", this.getClass().getName());
        startActivity(intent);
    }

    /*
    * 测量页面，点击返回，则返回到列表界面
    * */
    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it opens the device list and finishes all
        // tracked activities.
        Intent intent = new Intent(this, MainListActivity.class);
        startActivity(intent);

        ActivityStack.finishAllActivity();
    }

    /*
    * 记录按键点击事件
    * */
    public void onHistoryAction(View view){
        Intent intent = new Intent(this, RecordHistoryActivity.class);
        startActivity(intent);
    }

    @Override
    protected void handlerManager(Message msg) {
        super.handlerManager(msg);

        // Message 201 is queued 3000 ms after a save or stop animation; the snapshot fades out and
        // is then removed from the layout.
        if (msg.what == 201){
            //超时后隐藏拍照恢复图像
            animationManager.viewFaceOut(mBinding.screenshotImgview, (anm)->{
                mBinding.screenshotImgview.setVisibility(View.GONE);
            });
        }

    }

    //开始拍照动画
    protected void startTakeAnimation(){
        // Unlike the save flows, the snapshot is hidden as soon as scan-in ends, and its enabled
        // state is not changed.
        mBinding.screenshotImgview.setVisibility(View.VISIBLE);
        mBinding.screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(mBinding.contentLayout));
        animationManager.viewScanIn(mBinding.screenshotImgview,
                (anm)->{
                    mBinding.screenshotImgview.setVisibility(View.GONE);
                });
    }

    /*
    * 单次存储的处理
    * */
    public void singleRecordSave(){
        // Reset first so that, when isSaveLineChart is false, an earlier chart path is not
        // attached to this record.
        chartImgFilePath = null;
        //开始动画流程 此处先截图再动画
        mBinding.screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(mBinding.contentLayout));

        mBinding.screenshotImgview.setVisibility(View.VISIBLE);
        // Stays disabled until the upload callback in uploadSingleRecord enables it.
        mBinding.screenshotImgview.setEnabled(false);
        animationManager.viewScanIn(mBinding.screenshotImgview,
                (anm)->{
                    //消失流程
                    mHandler.removeMessages(201);
                    mHandler.sendEmptyMessageDelayed(201, 3000);

                });

        //后台保存折线图并拍照
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {

                //保存折线图
                if (isSaveLineChart()){
                    // The chart image is written on the background thread, and its path is read
                    // later by uploadSingleRecord on the main thread.
                    chartImgFilePath = saveLineChart();
                }

                //拍照
                if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE){
                    Log.e("takePhoto", "start Take " + new Date().getTime());

                    // takePhoto returns the target path straight away, and the callback reports
                    // later by putting 1 on success or 0 on error.
                    String photoPath = mBinding.paizhaoViewLayout.takePhoto(new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                            Log.e("takePhoto", "end Take " + new Date().getTime());

                            try {
                                completedCommands.put(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(@NonNull ImageCaptureException exception) {
                            Log.e("takePhoto", "end Take error " + exception.getMessage());
                            try {
                                completedCommands.put(0);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Blocks this background thread until the camera callback puts its result.
                    Integer result = completedCommands.take();
                    if (result == 1){
                        // The returned path is used only on success; an error gives "" and a
                        // hidden camera gives null, and onSuccess treats both as no photo.
                        return photoPath;
                    }else {
                        return "";
                    }
                }

                return null;
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.d("拍照结果：", result);
                //进行上传即可
                if (!TextUtils.isEmpty(result)){
                    // A successful photo is added before uploadSingleRecord, which attaches only
                    // the first entry of recordImgList.
                    recordImgList.add(result);
                }

                //result 为保存拍照的路径地址
                uploadSingleRecord();
            }
        });

    }

    /*
        保存按键点击
     */
    public void onSaveSingleRecordAction(View view){
        // Photos from an earlier save are dropped; in continuous mode (testFlag 2) the button
        // starts a run, and stopping is a separate action.
        recordImgList.clear();
        if (testFlag == 2){
            startLianxuTest();
        }else {
            //单次存储的过程
            singleRecordSave();
        }
    }

    abstract protected void setRecordInfo(RecordTestDataBean dataBean);
    abstract protected String saveLineChart();
    abstract protected void reloadChartData();

    /**
     * Default false, so single saves carry no chart image unless a subclass overrides this.
     */
    protected boolean isSaveLineChart(){
        return false;
    }

    /*
    * 处理保存单次数据组
    * */
    public void uploadSingleRecord(){
        //进行单次保存
        if (curDeviceBean == null){
            // Nothing is built until a first reading has set curDeviceBean.
            return;
        }

        RecordBean2 recordBean = new RecordBean2();
        recordBean.setLocal(true);
        // getRecordName increments and stores the counter, and the next line reads it back, so the
        // number stored matches the name; a counter of 7 gives 8 for both.
        recordBean.setName(getRecordName(true));
        recordBean.setNo(SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT"));

        RecordTestDataBean testDataBean = new RecordTestDataBean();
        recordBean.setModel(curDeviceBean.getTypeName());
        recordBean.setType(1);
        // Added, start and end times all use the current time, since a single save holds one
        // sample.
        recordBean.setAdd_time(new Date().getTime());
        recordBean.setStart_time(new Date().getTime());
        recordBean.setEnd_time(new Date().getTime());
        // Interval in seconds without a unit suffix, for example 500 ms gives "0.5"; continuous
        // records add "s".
        String curtime = "" + ((float)BleManager.getInstance().getCaiyangInterval() / 1000);
        recordBean.setTime_interval(curtime);

        recordBean.setNum(1);

        // The subclass fills the sample from the current reading.
        setRecordInfo(testDataBean);

        // A chart is attached only when saveLineChart ran and returned a non-empty path.
        if (!TextUtils.isEmpty(chartImgFilePath)){
            //存在截图信息
            recordBean.setChart(chartImgFilePath);
        }

        recordBean.addData(testDataBean);

        // Only the first collected photo is attached, carrying the watermark text.
        if (!recordImgList.isEmpty()){
            //存在拍照信息
            boolean isAddWaterMask = SpUtils.getInstance().getBooleanValueFromSP("SP_WATERMARK_SHOW", true);
            // Stays null when watermarking is turned off.
            String waterMask = null;
            if (isAddWaterMask){
                //打开添加水印 则进行水印计算
                boolean timeVisible = SpUtils.getInstance().getBooleanValueFromSP("SP_SYSTIME_SHOW", true);
                waterMask = SpUtils.getInstance().getStringValueFromSP("SP_WATERMARK_TEXT");
                if (waterMask == null || waterMask.isEmpty()){
                    // An empty or missing stored text falls back to the default resource string.
                    waterMask = getString(R.string.watermark_tip);
                }
                if (timeVisible){
                    // Adds a second line, after CRLF, with the current local time in yyyy-MM-dd
                    // HH:mm:ss.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waterMask = waterMask + "\r\n" + sdf.format(new Date());
                }
            }
            RecordMediaBean recordMediaBean = RecordMediaBean.getImageMedia(recordImgList.get(0));
            recordMediaBean.setWaterMask(waterMask);
            recordBean.addMediaBean(recordMediaBean);

        }

        //相当于保存
        recordBean.saveToDB();
        // The subclass hook runs after the local save and before the upload.
        onSingleSave();

        //上传信息
        recordBean.uploadRecordBean(isSuccessful -> {
            // curShotRecord changes only here, so the record-detail button opens the previous
            // record until this callback runs; all collected photos are then cleared.
            curShotRecord = recordBean;
            //上传回调后清空已有的截屏保存
            recordImgList.clear();
            chartImgFilePath = null;
            mBinding.screenshotImgview.setEnabled(true);
        });
    }

    /**
     * Subclass hook after a single record is saved locally; empty by default.
     */
    protected void onSingleSave(){

    }

    /**
     * Identity by default; subclasses may adjust the sampling interval, and both the timer and the
     * stop summary use the result.
     */
    protected int checkInterval(int timeInterval){
        return timeInterval;
    }

    /**
     * Called while stopping, after the timer is cancelled and before recording and saving are
     * wrapped up; empty by default.
     */
    protected void onRecordStop(){

    }

    abstract protected Class<?> getRecordInfoActivity();

    /*
    * 获得录制名称
    * */
    public String getRecordName(boolean isDanci){
        // The stored counter is incremented and saved on every call, then formatted into the
        // single or continuous name template.
        String defaultText = getString(R.string.mainview_defaultname_lianxu);
        if (isDanci){
            defaultText = getString(R.string.mainview_defaultname_danci);
        }
        int curNum = SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT");
        curNum++;
        SpUtils.getInstance().setIntValueToSP("SP_RECORDNAME_COUNT", curNum);

        String curTitle = String.format(defaultText, curNum);
        return curTitle;
    }


    /*
    * 切换为连续测量
    * */
    public void onDanciAction(View view){
        // Swaps the mode buttons, sets continuous mode (testFlag 2) and turns on the trend chart.
        mBinding.danciLianxu.setVisibility(View.GONE);
        mBinding.lianxuLianxu.setVisibility(View.VISIBLE);
        testFlag = 2;

        //切换后直接开启趋势图
        setQushituEnable(true);
    }

    /*
    * 切换为单次保存
    * */
    public void onLianxuAction(View view){
        // Returning to single mode leaves the trend chart as it is.
        mBinding.danciLianxu.setVisibility(View.VISIBLE);
        mBinding.lianxuLianxu.setVisibility(View.GONE);

        testFlag = 1;

    }

    /*
    * 打开当前记录的详情
    * */
    public void onRecordShotAction(View view){
        // Does nothing until a record has been saved; pending message 210 is dropped before
        // opening the subclass's detail screen with the record's database and record ids.
        if (curShotRecord != null){
            mHandler.removeMessages(210);
            RecordListManager.getInstance().setCurTestRecord(curShotRecord);
            Intent intent = new Intent(mContext, getRecordInfoActivity());
            intent.putExtra("dbID", curShotRecord.getID());
            intent.putExtra("recordID", curShotRecord.getRecord_id());
            if (videoLocalPath != null && !videoLocalPath.isEmpty()){
                intent.putExtra("localVideo", videoLocalPath);
            }
            startActivity(intent);
        }
    }

    /*
        连续测量开始
     */
    protected void onLianxuStartTest(){
        //开始连续测量
        int timeInterval = BleManager.getInstance().getCaiyangInterval();
        // The tick period is the device sampling interval after the checkInterval hook.
        timeInterval = checkInterval(timeInterval);
        int caiyangCoun = BleManager.getInstance().getCaiyangCount();
        // Ticks and per-second updates are delivered to this listener; onFinish stops the run.
        utTimer = new UTTimer(timeInterval, caiyangCoun, new UTTimer.OnTimerListener() {
            @Override
            public void onTicker(String timerTag, int timerTime, int timerTotalTime) {
                // After stop clears the flag, late ticks add nothing.
                if (isLianxuTesting){
                    addCurrentDataToTmp();
                }
            }

            @Override
            public void onOneSecondTicker(String timerTag, int timerTime, int timerTotalTime) {

                // Elapsed time display: 125000 ms gives "02:05", and from one hour up 3725000 ms
                // gives "01:02:05".
                int seconds = timerTime / 1000;

                if (seconds < 3600){
                    mBinding.curtimeTextview.setText(String.format("%02d:%02d",
                            timerTime / 1000 / 60, timerTime / 1000 % 60));
                }else {
                    mBinding.curtimeTextview.setText(String.format("%02d:%02d:%02d",
                            timerTime / 1000 / 3600, timerTime / 1000 % 3600 / 60, timerTime / 1000 % 60));
                }

                // Shows total and remaining seconds, for example a total of 60000 ms with 15000 ms
                // elapsed shows "60/45"; a total of zero or less shows "--/--".
                if (timerTotalTime > 0){
                    mBinding.totaltimeTextview.setText(String.format("%d/%d",
                            timerTotalTime / 1000, (timerTotalTime / 1000 - timerTime / 1000)));
                }else {
                    mBinding.totaltimeTextview.setText("--/--");
                }

                //超过时间限制，给予停止
                if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE &&
                        timerTime / 1000> 20 * 60){
                    // While the camera panel is visible, the run stops once the elapsed time
                    // passes 1200 seconds, with a toast.
                    onLianxuControlStopAction(null);
                    ToastManager.show(mContext, getString(R.string.toast_nolongger));
                }
            }

            @Override
            public void onFinish(String timerTag) {
                // The timer ending on its own stops the run the same way as the stop button.
                onLianxuControlStopAction(null);
            }

            @Override
            public void onCancel(String timerTag) {

            }
        });
        utTimer.start();

        // Set after the timer starts; onTicker and the stop guard both read this flag.
        isLianxuTesting = true;

        //一旦进行连续测量 开启曲线图
        if (mBinding.qushitu2.isEnabled()){
            // The toggle is ticked only when enabled (not in NCV mode), but the chart is shown
            // either way.
            mBinding.qushitu2.setChecked(true);
        }
        showChartLineView();

    }

    /*
    * 开始连续测量
    * */
    private void startLianxuTest(){
        // As with a single save, nothing starts before the first reading: the timer and the
        // subclasses need one.
        if (curDeviceBean == null){
            // Returns before the run controls or the camera are touched.
            return;
        }
        // Shows the run controls and locks the camera toggle until stop.
        mBinding.lianxuControlLayout.setVisibility(View.VISIBLE);
        mBinding.paizhao2.setEnabled(false);

        //拍摄视频
        videoLocalPath = null;
        // Reset first so that a run without the camera does not reuse an earlier video path.
        if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE){
            videoLocalPath = mBinding.paizhaoViewLayout.startTakeVideo();
        }

        if (curDeviceBean != null){
            onLianxuStartTest();
        }

        // Statistics and display strings are reset for the new run.
        recordMaxValue = -Float.MAX_VALUE;
        recordMinValue = Float.MAX_VALUE;
        recordSumValue = 0;
        valueCount = 0;
        targetUnit = -1;
        maxShowString = "--";
        minShowString = "--";
        lastUnitString = "";

        // Continuous records use type 2, single ones type 1; the name counter is consumed here
        // just as for a single save.
        curShotRecord = new RecordBean2();
        curShotRecord.setLocal(true);
        curShotRecord.setName(getRecordName(false));
        curShotRecord.setNo(SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT"));
        curShotRecord.setModel(curDeviceBean.getTypeName());
        curShotRecord.setType(2);
        curShotRecord.setAdd_time(new Date().getTime());
        curShotRecord.setStart_time(new Date().getTime());

    }


    /*
    *  连续控制中间按键点击事件
    * */
    public void onLianxuControlPauseAction(View view){
        if (utTimer != null) {
            // Timer status 1 pauses and any other status resumes, with the button icon swapped to
            // match.
            if (utTimer.getStatus() == 1) {
                utTimer.pause();
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_play);
            }else {
                utTimer.resume();
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_pause);
            }
        }
    }

    /*
    * 录制过程中拍照 拍照在后台线程进行，不影响数据继续录制
    * */
    public void onLianxuControlTakeAction(View view){
        //各种拍照动作
        if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE){
            // Capture runs on the background thread so ticks keep recording on the main thread.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {

                    // Checked again because the panel may have been closed before the task ran.
                    if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE){
                        Log.e("takePhoto", "start Take " + new Date().getTime());

                        String photoPath = mBinding.paizhaoViewLayout.takePhoto(new ImageCapture.OnImageSavedCallback() {
                            @Override
                            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                                Log.e("takePhoto", "end Take " + new Date().getTime());

                                try {
                                    completedCommands.put(1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(@NonNull ImageCaptureException exception) {
                                Log.e("takePhoto", "end Take error " + exception.getMessage());
                                try {
                                    completedCommands.put(0);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // Waits for the camera callback's 1 or 0.
                        Integer result = completedCommands.take();
                        if (result == 1){
                            return photoPath;
                        }else {
                            return "";
                        }
                    }

                    return null;
                }

                @Override
                public void onSuccess(String result) {
                    LogUtils.d("拍照结果：", result);
                    //保存拍照路径
                    if (!TextUtils.isEmpty(result)){
                        // Photos collected here are attached to the record when the run stops.
                        recordImgList.add(result);
                    }

                    //发送toast
                    ToastUtils.showShort(R.string.ut219_tip_savepic);
                }
            });
        }else {
            //未打开拍照
            ToastUtils.showShort(R.string.ut219_toast_opencamera);
        }
    }

    /*
     * 处理当前数据，add数据累加 max min更新
     * */
    private void addCurrentDataToTmp(){
        // No sample is added before the first reading.
        if (curDeviceBean == null){
            return;
        }
        RecordTestDataBean dataBean = new RecordTestDataBean();
        setRecordInfo(dataBean);
        // Every tick appends a sample, including overload ticks; only normal values feed the
        // statistics below.
        curShotRecord.addData(dataBean);

        // isValueFlag: 0 is a normal value, -1 sets the minimum text to "-OL" and 1 sets the
        // maximum text to "OL".
        if (isValueFlag() == 0){
            float curValue = curDeviceBean.getShowValueFloat();
            // NaN readings are appended but left out of max, min, sum and count.
            if (!Float.isNaN(curValue)){
                int curUnit = curDeviceBean.getShowUnitIndex();

                // The first valid sample fixes the unit the statistics are held in.
                if (targetUnit == -1){
                    //第一次赋值
                    targetUnit = curUnit;
                    lastUnitString = curDeviceBean.getShowUnitString();
                }
                //换算为同一单位 1000的n次方
                if (curUnit != targetUnit){
                    // Each index step is a factor of 1000, and the statistics move to the larger
                    // index: with target 1 and a reading at index 2, a max of 1500 becomes
                    // 1500*1000^-1 = 1.5.
                    if (curUnit > targetUnit){
                        //目标单位变更 需要换算之前比较得到的值
                        recordMaxValue = (float) (recordMaxValue * Math.pow(1000, targetUnit -curUnit));
                        recordMinValue = (float) (recordMinValue * Math.pow(1000, targetUnit -curUnit));
                        recordSumValue = (float) (recordSumValue * Math.pow(1000, targetUnit - curUnit));

                        targetUnit = curUnit;
                        lastUnitString = curDeviceBean.getShowUnitString();
                    }else {
                        //curvalue需要替换
                        curValue = (float) (curValue * Math.pow(1000, curUnit - targetUnit));
                    }
                }


                // The numeric max always follows the value; its text is updated only when the
                // reading is not "----" and no overload marker is already stored.
                if (recordMaxValue < curValue){
                    recordMaxValue = curValue;
                    if (curDeviceBean.getShowValueString().contains("----")){
                        //如果报超过上限，当前数值为不更新状态
                    }else if (maxShowString.equals("O.L") || maxShowString.equals("+OL")||
                            maxShowString.equals(".OL") || maxShowString.equals("OL.")){
                        //已经存在OL不再接收数值
                    }else {
                        maxShowString = curDeviceBean.getShowValueString() +
                                curDeviceBean.getShowUnitString();
                    }
                }

                // Same rule for the minimum, where only "-OL" freezes the text.
                if (recordMinValue > curValue){
                    recordMinValue = curValue;
                    if (curDeviceBean.getShowValueString().contains("----")){
                        //如果报超过下限，当前数值为不更新状态
                    }else if (minShowString.equals("-OL")){
                        //已经存在-OL不再接收数值
                    }else {
                        minShowString = curDeviceBean.getShowValueString() +
                                curDeviceBean.getShowUnitString();
                    }

                }
                // The sum is in targetUnit, so the average needs no further conversion.
                recordSumValue = recordSumValue + curValue;
                valueCount++;
            }
        }
        else if (isValueFlag() == -1){
            // The "-OL" marker then stops the minimum text from changing for the rest of the run.
            minShowString = "-OL";
        }
        else if (isValueFlag() == 1){
            // Marks the maximum as overloaded; the sample was still appended above.
            maxShowString = "OL";
        }
    }

    /*
    * 显示折线图
    * */
    protected void showChartLineView(){
        // Shown before the reload, so the subclass fills a visible chart.
        mBinding.celiangChatLayout.setVisibility(View.VISIBLE);
        reloadChartData();
    }

    /*
    * 趋势图设置
    * */
    protected void setQuShiBTNTitle(String title){
        mBinding.qushitu2.setText(title);
    }

    /*
    * 筛选按键处理
    * */
    protected void setShaixuanBTNEnable(boolean enable){
        // Only applies a change when the requested state differs from the current one.
        if (mBinding.shaixuan2.isEnabled() != enable){
            mBinding.shaixuan2.setEnabled(enable);
        }
    }
}
