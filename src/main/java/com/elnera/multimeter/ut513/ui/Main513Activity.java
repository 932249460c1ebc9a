/*
 * Drives the live screen for a Bluetooth insulation tester: EventBus messages with code 4 carry
 * each new reading, which updates the display, the trend chart, the key panel and the filter
 * panel. A one-shot save takes an optional camera photo on a background thread and then stores and
 * uploads a single-reading record. A continuous run starts a UTTimer that appends each tick's
 * reading to a shared RecordBean2 while tracking unit-normalised max, min and sum. Stopping saves
 * the chart image, waits for any video, then stores and uploads the record. The blocking queue
 * completedCommands hands completion signals from camera callbacks to the background tasks that
 * wait on them.
 */
package com.elnera.multimeter.ut513.ui;

import android.annotation.SuppressLint;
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
import com.elnera.multimeter.databinding.ActivityMainUt513cBinding;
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
import com.elnera.multimeter.ut219p.ui.controlview.PaizhaoModelView;
import com.elnera.multimeter.ut513.UT513CTestDataModel;
import com.elnera.multimeter.ut513.ui.view.UT513ChartView;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.LogToFile;
import com.elnera.multimeter.utils.SpUtils;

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

public class Main513Activity extends BaseActivity {

    private ActivityMainUt513cBinding mBinding;
    private LinearLayout.LayoutParams linearLayoutManager;
    private AnimationManager animationManager;
    private UT513CTestDataModel curDeviceBean;

    /**
     * 2 selects a continuous run in onSaveSingleRecordAction; onLianxuAction sets 1, and the
     * default 0 also takes the single-save path.
     */
    private int testFlag; //默认为单次测量

    /**
     * Created anew for each continuous run and cancelled on stop or destroy; each onTicker
     * callback adds one sample to curShotRecord.
     */
    private UTTimer utTimer;
    private UT513ChartView lineChart;

    private BleManager bleManager = BleManager.getInstance();
    //连续测试的数据暂存，用于生成列表
    private float recordMaxValue, recordMinValue, recordSumValue = 0; //最大最小值及累加值

    /**
     * Counts only samples whose value flag is set, so it can be smaller than the number of rows in
     * the record; it is the divisor for the average.
     */
    private int valueCount = 0;
    /**
     * Unit index that recordMaxValue, recordMinValue and recordSumValue are currently expressed
     * in; -1 means no flagged sample yet in this run.
     */
    private int targetUnit = -1;
    private String videoLocalPath;
    /**
     * Max and min keep the text exactly as the meter showed it, with its own unit, while
     * lastUnitString is the unit of the normalised sum used for the average.
     */
    private String maxShowString, minShowString, lastUnitString;

    /**
     * Capacity 2, so put blocks only when two signals are already waiting; take blocks until a
     * photo callback, the video-saved listener or checkRecordStop supplies a value (1 for success,
     * 0 otherwise).
     */
    private final BlockingQueue<Integer> completedCommands = new ArrayBlockingQueue<>(2); //用于拍照时的等待

    //保存多次拍照生成的图片
    private ArrayList<String> recordImgList = new ArrayList<>();
    /**
     * A null or empty value means uploadSingleRecord attaches no chart; the single-save path sets
     * it to null before taking its screenshot.
     */
    private String chartImgFilePath = "";

    //曲线图需要用到的前置状态保存
    private int oldFuncID = -1;
    private int oldUnit = -1;
    private boolean oldTestEnable = false;
    //数据保存用
    private RecordBean2 curShotRecord = null;

    private boolean isLianxuTesting; //是否处于连续测试状态
    boolean isPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on so a running timed test stays visible without the device sleeping.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mBinding = ActivityMainUt513cBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        linearLayoutManager = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        animationManager = new AnimationManager(this);
        initView();
        registerEvents();

        // Registered only after the views exist, because the MAIN-thread handler writes straight
        // into mBinding.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        // Cancels the timer first so no tick touches the views after the activity has been torn
        // down.
        if (utTimer != null) {
            utTimer.cancel();
        }
        // A run that is still going loses its record here; only the video recording is stopped,
        // and no record is saved.
        if (isLianxuTesting) {
            isLianxuTesting = false;
            if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
                mBinding.paizhaoViewLayout.stopRecordVideo();
            }
        }
        super.onDestroy();
        // Unregistered after super.onDestroy, so events arriving up to this point can still reach
        // the handler.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The camera panel needs the activity reference before it can be shown or asked to take a
        // photo.
        mBinding.paizhaoViewLayout.setActivity(this);
        //设置测量数据点击编辑
        mBinding.celiangshujuView1EditBtn.setOnClickListener(view -> {
            //页面跳转
            Intent intent = new Intent(mContext, CeliangshezhiActivity.class);
            mContext.startActivity(intent);
        });
    }

    /**
     * Discards any existing chart and builds an empty one, so all earlier points are lost; also
     * makes the chart container visible.
     */
    private void showChartLineView() {
        mBinding.celiangChatLayout.setVisibility(View.VISIBLE);
        Log.e("ttkiikkk", "showChartLine");
        mBinding.celiangChatLayout.removeAllViews();
        if (lineChart != null) {
            lineChart = null;
        }
        lineChart = new UT513ChartView(Main513Activity.this);
        mBinding.celiangChatLayout.addView(lineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Reports a change only when the function ID differs from the stored one; the stored unit and
     * test-enable flag are updated only then. Since oldFuncID starts at -1, the first reading
     * always returns true, e.g. funcID 3 arrives, the fields become 3 and the method returns true.
     */
    private boolean checkReloadChart(UT513CTestDataModel data) {
        if (oldFuncID != data.getFuncID()) {
            oldFuncID = data.getFuncID();
            oldUnit = data.getShowUnitIndex();
            oldTestEnable = data.isTestBtnEnable();
            return true;
        }
        return false;
    }

    /**
     * Same rebuild as showChartLineView, but leaves the container's visibility as it is, so a
     * hidden chart stays hidden.
     */
    private void reloadChartData() {
        mBinding.celiangChatLayout.removeAllViews();
        if (lineChart != null) {
            lineChart = null;
        }
        lineChart = new UT513ChartView(Main513Activity.this);
        mBinding.celiangChatLayout.addView(lineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Drops the chart reference so addValueToChart becomes a no-op until the chart is shown again.
     */
    private void hideChartLineView() {

        mBinding.celiangChatLayout.setVisibility(View.GONE);

        Log.e("ttkiikkk", "HideChartLine");
        mBinding.celiangChatLayout.removeAllViews();
        if (lineChart != null) {
            lineChart = null;
        }
    }

    /**
     * Silently ignores readings while no chart exists.
     */
    private void addValueToChart(UT513CTestDataModel model) {
        if (lineChart != null) {
            lineChart.addValue(model);
        }
    }

    private void registerEvents() {

        //过滤开关的功能
        mBinding.shaixuan2.setOnCheckedChangeListener((buttonView, isChecked) -> setShaixuanEnable(isChecked));
        //趋势图开关的功能
        mBinding.qushitu2.setOnClickListener(buttonView -> setQushituEnable(mBinding.qushitu2.isChecked()));
        //拍照开关的功能
        mBinding.paizhao2.setOnCheckedChangeListener((buttonView, isChecked) -> setPaizhaoEnable(isChecked));
        mBinding.paizhaoViewLayout.setListener(new PaizhaoModelView.PaizhaoViewListener() {
            @Override
            public void onCloseView() {
                // Closing from inside the panel also unchecks the switch so the two stay in sync.
                setPaizhaoEnable(false);
            }

            @Override
            public void onVideoSaved() {
                try {
                    // This is the signal the stop task in checkRecordStop waits for before it
                    // reads the finished video.
                    completedCommands.put(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        //关闭过滤面板
        mBinding.shaixuanViewLayout.setListener(() -> setShaixuanEnable(false));
        //显示按键精灵
        mBinding.anjian.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Visibility follows the switch directly; the key panel keeps receiving readings
            // either way through setCurrentFuncID.
            if (isChecked) {
                mBinding.anjianLayout.setVisibility(View.VISIBLE);

            } else {
                mBinding.anjianLayout.setVisibility(View.GONE);
            }
        });
    }


    private void checkDanciBtn() {
        if (curDeviceBean == null) {
            return;
        }
        switch (curDeviceBean.getFuncID()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                //根据每个值中的按钮状态判断
                if (curDeviceBean.isTestBtnEnable()) {
                    mBinding.qushitu2.setEnabled(true);
                } else {
                    mBinding.qushitu2.setEnabled(false);
                    mBinding.qushitu2.setChecked(false);
                }
                //时间不允许使用
                mBinding.danciLianxu.setVisibility(View.GONE);
                mBinding.lianxuLianxu.setVisibility(View.VISIBLE);
                testFlag = 2;
                mBinding.danciLianxu.setEnabled(false);
                mBinding.lianxuLianxu.setEnabled(false);
                break;
            case 6:
                //单次连续模式都可以
                mBinding.danciLianxu.setEnabled(true);
                mBinding.lianxuLianxu.setEnabled(true);
                mBinding.qushitu2.setEnabled(true);
                break;

            default:
                break;
        }
        if (mBinding.qushitu2.isChecked() && mBinding.qushitu2.isEnabled()) {
            mBinding.celiangChatLayout.setVisibility(View.VISIBLE);
            Log.e("ttkiikkk", "mBinding.qushitu2.isChecked()");
        } else {
            mBinding.celiangChatLayout.setVisibility(View.GONE);
            Log.e("ttkiikkk", "mBinding.qushitu2.isChecked(false)");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage event) {
        // Code 4 carries a reading; other codes handled here show dialogs or stop a continuous
        // run, and unknown codes are ignored.
        if (event.getCode() == 4) {

            if(event.getObj() instanceof UT513CTestDataModel){
                // The reading object becomes the shared current state that the save, record and
                // timer methods all read.
                curDeviceBean = (UT513CTestDataModel) event.getObj();
                //保存测试的日期，用于记录点数据使用
                curDeviceBean.setRecordDate(new Date());
                //显示当前值
                mBinding.uniShowView.setDeviceData(curDeviceBean);
                mBinding.savenumTextview.setText(getString(R.string.ut513_info_savenum, curDeviceBean.getSavedCount()));

                // On a function change a running continuous run is ended, and checkRecordStop
                // rebuilds the chart in its animation callback; otherwise the chart is rebuilt
                // here. The reading that caused the change is not plotted.
                if(checkReloadChart(curDeviceBean)){
                    if(isLianxuTesting) {
                        onLianxuControlStopAction(null);
                    }else {
                        reloadChartData();
                    }

                }else {
                    //如果需要，添加当前值到曲线中,更新曲线界面，但是不添加到采录数据列表中
                    addValueToChart(curDeviceBean);
                }

                //按键界面更新显示
                mBinding.anjianLayout.setCurrentFuncID(curDeviceBean);
                //过滤显示
                if (mBinding.shaixuan2.isChecked()) {
                    // The filter panel is fed only while its switch is on, so it sees no readings
                    // taken while hidden.
                    mBinding.shaixuanViewLayout.setCurrentValue(curDeviceBean.getShowValueFloat());
                }

            }

        }else if(event.getCode() == 27){//蓝牙断连

            // Both buttons close the dialog; only OK leaves for the device list and clears the
            // activity stack.
            DialogUtil.createMessageDialog(this, getString(R.string.main_disconnectblue), "", getString(R.string.common_ok), "", new DialogUtil.CommonDialogListener() {
                @Override
                public boolean onOk() {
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

        }else if(event.getCode() == 1){
            // OK opens the login screen without finishing this activity, and Cancel only closes
            // the dialog.
            DialogUtil.createMessageDialog(this, getString(R.string.dialog_userinfo_geterror), event.getMessage(), getString(R.string.common_ok),  getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
                @Override
                public boolean onOk() {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return true;
                }

                @Override
                public boolean onCancel() {
                    return true;
                }
            }).show();
        }else if(event.getCode() == 6){
            // Passing null is enough because the stop path never reads the view.
            onLianxuControlStopAction(null);


        }else if(event.getCode() == 33){
            // Information only: the confirm listener is empty and the dialog has no cancel text.
            new XPopup.Builder(mContext).asConfirm("", getString(R.string.dialogtip_nostarttest), "", getString(R.string.common_confirm), new OnConfirmListener() {
                @Override
                public void onConfirm() {

                }
            }, null, true).show();
        }
    }

    public void onCeliangshezhiAction(View view) {
        Intent intent = new Intent(this, CeliangshezhiActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the shared state that this screen is now in front; isPause is cleared for the same
        // reason.
        GobleValManager.getInstance().setCurActivityIndex(2);
        isPause = false;
        // Without a device MAC this screen is not kept: the title is cleared and the app returns
        // to the device list with all other activities finished.
        if (bleManager.getCurUseMac() == null || bleManager.getCurUseMac().isEmpty()) {
            setDeviceTitle(getString(R.string.main_unconnectdev), "");
            //如果未连接设备，跳转到设备列表页面
            if(bleManager.getCurUseMac() == null || bleManager.getCurUseMac().isEmpty()) {
                Intent intent = new Intent(Main513Activity.this, MainListActivity.class);
                startActivity(intent);
                ActivityStack.finishAllActivity();
            }
        } else {
            TestDataModel curDeviceModel = bleManager.getCurConnectModel();
            if (curDeviceModel != null) {
                if (curDeviceModel.getShowID() == null || curDeviceModel.getShowID().isEmpty()) {
                    //获取设备ID
                    HttpManager.getInstance().getUTID(curDeviceModel.getDevMac(), new Observer<HttpResult<ResultUT>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResult<ResultUT> resultUTHttpResult) {
                            if (resultUTHttpResult.getStatus() == 200) {
                                // The model keeps the barcode, so the title can be rebuilt from it
                                // on the next resume.
                                curDeviceModel.setShowID(resultUTHttpResult.getContent().getIdbarcode());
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
                    // Placeholder title shown at once, because the request above completes later;
                    // errors leave the placeholder in place.
                    setDeviceTitle(curDeviceModel.getTypeName(), "/XXXX");
                } else {
                    setDeviceTitle(curDeviceModel.getTypeName(), "/" + curDeviceModel.getShowID());
                }
            }
        }
    }

    private void setDeviceTitle(String type, String id) {
        mBinding.titleTextview.setText(type);
        mBinding.titleidTextview.setText(id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }



    private void setQushituEnable(boolean isChecked) {
        mBinding.qushitu2.setChecked(isChecked);
        // During a run only visibility changes, so the chart keeps every point collected so far;
        // outside a run the chart is rebuilt or dropped.
        if(isLianxuTesting){
            if(isChecked) {
                mBinding.celiangChatLayout.setVisibility(View.VISIBLE);
            }else{
                mBinding.celiangChatLayout.setVisibility(View.GONE);
            }
        }else {
            if (isChecked) {
                showChartLineView();
            } else {
                hideChartLineView();
            }
        }
    }

    /**
     * 拍照开关的底部布局出现和消失动画
     *
     * @param isChecked 需要设置的开关值
     */
    private void setPaizhaoEnable(boolean isChecked) {
        mBinding.paizhao2.setChecked(isChecked);
        // Visibility follows the checked state, and startLianxuTest disables this switch so the
        // camera cannot be closed mid-recording.
        mBinding.paizhaoViewLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            // The 50 ms delay lets the panel that just became visible be laid out before its Y
            // position is read for the scroll.
            mHandler.postDelayed(() -> mBinding.rootScrollview.smoothScrollTo(0, (int) (mBinding.paizhaoViewLayout.getY())), 50);
        }
    }

    /**
     * 过滤开关的底部布局出现和消失
     *
     * @param isChecked 需要设置的开关值
     */
    private void setShaixuanEnable(boolean isChecked) {
        mBinding.shaixuan2.setChecked(isChecked);
        mBinding.shaixuanViewLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            // Same delayed scroll as the camera panel, so the newly shown filter panel is brought
            // into view.
            mHandler.postDelayed(() -> mBinding.rootScrollview.smoothScrollTo(0, (int) (mBinding.shaixuanViewLayout.getY())), 50);
        }
    }


    /**
     * 菜单点击
     *
     * @param view 当前点击控件
     */
    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        // requestTime is inherited from BaseActivity; the class name tells the menu which screen
        // opened it.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        //返回到设备列表页面
        Intent intent = new Intent(this, MainListActivity.class);
        // Back always goes to the device list and finishes every activity instead of just closing
        // this one.
        startActivity(intent);
        ActivityStack.finishAllActivity();
    }

    public void onHistoryAction(View view) {
        startActivity(new Intent(this, RecordHistoryActivity.class));
    }


    @Override
    protected void handlerManager(Message msg) {
        super.handlerManager(msg);
        // Message 201 fades out the screenshot overlay; the save and stop paths schedule it 3000
        // ms after their scan-in animation ends.
        if (msg.what == 201) {
            animationManager.viewFaceOut(mBinding.screenshotImgview, view -> {
                mBinding.screenshotImgview.setVisibility(View.GONE);
            });
        }
    }

    /**
     * 拍照或者截屏功能：用于数据记录
     */
    public void onSaveSingleRecordAction(View view) {
        // Clears photos from any earlier save so they are not attached to this record.
        recordImgList.clear();
        if (testFlag == 2) {
            //连续测试
            startLianxuTest();
        } else { //单次测试
            //截图过渡效果
            chartImgFilePath = null;
            // A snapshot of the content is shown as an overlay and disabled until the upload
            // callback enables it again.
            mBinding.screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(mBinding.contentLayout));
            mBinding.screenshotImgview.setVisibility(View.VISIBLE);
            mBinding.screenshotImgview.setEnabled(false);
            animationManager.viewScanIn(mBinding.screenshotImgview, animation -> {
                // Removing any pending 201 first means only the latest save's 3000 ms timer hides
                // the overlay.
                mHandler.removeMessages(201);
                mHandler.sendEmptyMessageDelayed(201, 3000);
            });
            //使用子线程处理
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {

                @Override
                public String doInBackground() throws Throwable {
                    String path = null;
                    // Returns null when the camera is hidden, "" when the photo fails, or the
                    // photo path on success; onSuccess treats both null and "" as no photo.
                    if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
                        Log.e("takePhoto", "start Take " + new Date().getTime());
                        path = mBinding.paizhaoViewLayout.takePhoto(new ImageCapture.OnImageSavedCallback() {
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
                        // Blocks this worker thread, not the UI thread, until the capture callback
                        // puts 1 or 0.
                        int code = completedCommands.take();
                        if (code == 1) {
                            return path;
                        }
                        return "";
                    }
                    return null;
                }

                @Override
                public void onSuccess(String result) {
                    LogUtils.d("拍照结果：", result);
                    if (!TextUtils.isEmpty(result)) {
                        //应该保存到列表里面去
                        recordImgList.add(result);
                    }
                    // Called even without a photo, so a single record is always saved once the
                    // task reports success.
                    uploadSingleRecord();
                }
            });
        }


    }


    private void onLianxuStartTest() {
        //获取采样间隔和采样次数
        int interval = BleManager.getInstance().getCaiyangInterval();
        int count = BleManager.getInstance().getCaiyangCount();
        utTimer = new UTTimer(interval, count, new UTTimer.OnTimerListener() {
            @Override
            public void onTicker(String tag, int ms, int sum) {
                // Ticks arriving after the run has been marked stopped add nothing to the record.
                if (isLianxuTesting) {
                    //记录数据到列表里面
                    addCurrentDataToTmp();
                }
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onOneSecondTicker(String tag, int mills, int sum) {
                // Example: mills 3725000 gives second 3725, which is at least 3600, so the text is
                // "01:02:05"; mills 125000 gives "02:05".
                int second = mills / 1000;
                if (second < 3600) {
                    mBinding.curtimeTextview.setText(String.format("%02d:%02d", second / 60, second % 60));
                } else {
                    mBinding.curtimeTextview.setText(String.format("%02d:%02d:%02d", second / 3600, (second % 3600) / 60, second % 60));
                }
                if (sum > 0) {
                    // Shows total seconds and seconds remaining, e.g. sum 60000 and second 20 give
                    // "60/40"; a sum of 0 or less shows "--/--".
                    mBinding.totaltimeTextview.setText(String.format("%d/%d", sum / 1000, sum / 1000 - second));
                } else {
                    mBinding.totaltimeTextview.setText("--/--");
                }
                // With the camera on, a run is stopped after 1200 seconds of elapsed time and a
                // toast explains why.
                if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE && second > 1200) {
                    onLianxuControlStopAction(null);
                    ToastManager.show(mContext, getString(R.string.toast_nolongger));
                }
            }

            @Override
            public void onFinish(String tag) {
                // The natural end of the timer goes through the same stop path as the stop button.
                onLianxuControlStopAction(null);
            }

            @Override
            public void onCancel(String tag) {

            }
        });
        utTimer.start();

        // Set only after the timer is started; checkRecordStop acts only while this is true.
        isLianxuTesting = true; //标识当前处于连续测试状态

        // A disabled trend switch stays unchecked, but the chart is still rebuilt and shown below.
        if (mBinding.qushitu2.isEnabled()) {
            mBinding.qushitu2.setChecked(true);
        }
        // Starts each run with an empty chart, so the chart image saved on stop covers only this
        // run.
        showChartLineView();
    }

    private void startLianxuTest() {

        mBinding.lianxuControlLayout.setVisibility(View.VISIBLE);
        // Locking the camera switch keeps the panel open while a recording may be running.
        mBinding.paizhao2.setEnabled(false);
        //如果已经打开了拍照窗口
        if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
            //开启录屏
            videoLocalPath = mBinding.paizhaoViewLayout.startTakeVideo();
        }

        // Without a reading no timer starts and isLianxuTesting stays false, so a later stop does
        // nothing.
        if (curDeviceBean != null) {
            //开始定时器
            onLianxuStartTest();
        }

        // Extreme starting values make the first flagged sample become both the max and the min.
        recordMaxValue = -Float.MAX_VALUE;
        recordMinValue = Float.MAX_VALUE;
        recordSumValue = 0;
        valueCount = 0;

        // -1 lets the first flagged sample fix the reference unit for this run.
        targetUnit = -1;


        maxShowString = "";
        minShowString = "";
        lastUnitString = "";

        // The record that every tick appends to; type 2 marks a continuous run, against 1 for a
        // single save.
        curShotRecord = new RecordBean2();
        curShotRecord.setLocal(true);
        curShotRecord.setName(getRecordName(false));
        // getRecordName on the line above already stored the incremented counter, so the number
        // read here matches the one in the name.
        curShotRecord.setNo(SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT"));
        curShotRecord.setModel(curDeviceBean != null ? curDeviceBean.getTypeName() : null);
        curShotRecord.setType(2);
        curShotRecord.setAdd_time(new Date().getTime());
        curShotRecord.setStart_time(new Date().getTime());
    }

    private void checkRecordStop() {
        // Safe to call from several places (button, timer finish, 20-minute limit, event 6,
        // function change) because only the first call while a run is active does anything.
        if (isLianxuTesting) { //只有处于连续测测状态才需要执行这里
            // Storing the current function means the next reading of the same function is not seen
            // as a change; curDeviceBean is non-null here because a run only starts when it was
            // set.
            oldTestEnable = curDeviceBean.isTestBtnEnable();
            oldFuncID = curDeviceBean.getFuncID();
            oldUnit = curDeviceBean.getShowUnitIndex();
            isLianxuTesting = false;

            //截图过渡效果
            mBinding.screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(mBinding.contentLayout));
            mBinding.screenshotImgview.setVisibility(View.VISIBLE);
            mBinding.screenshotImgview.setEnabled(false);
            animationManager.viewScanIn(mBinding.screenshotImgview, animation -> {
                mHandler.removeMessages(201);
                mHandler.sendEmptyMessageDelayed(201, 3000);
                // The chart is rebuilt only after the animation, by which time the image of the
                // old chart has been saved below.
                reloadChartData();
            });

            try {
                if (lineChart != null) {
                    chartImgFilePath = ImageUtil.viewSaveToImage(lineChart);
                    // The chart is written to a timestamped file in the cache directory, e.g.
                    // tmpchart followed by the current milliseconds and ".png"; exceptions from
                    // saving are swallowed.
                    chartImgFilePath = getCacheDir() + "/tmpchart" + System.currentTimeMillis() + ".png";
                    lineChart.saveToPath(chartImgFilePath);
                }
            }catch (Exception e){}
            //停止定时器
            if (utTimer != null) {
                utTimer.cancel();
            }

            mBinding.lianxuControlLayout.setVisibility(View.GONE);
            mBinding.paizhao2.setEnabled(true);
            // Exactly one signal is produced for the stop task: 1 from onVideoSaved after the
            // recording is stopped, or 0 put here when no recording was running.
            if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
                //停止录屏
                mBinding.paizhaoViewLayout.stopRecordVideo();
            } else {
                try {
                    completedCommands.put(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Values are copied into finals because the background task runs later, after these
            // fields may have been reset by a new run or cleared by an upload callback.
            final RecordBean2 record = curShotRecord;
            final int count = valueCount;
            final float sum = recordSumValue;
            final String maxStr = maxShowString;
            final String minStr = minShowString;
            final String unitStr = lastUnitString;
            final String video = videoLocalPath;
            final ArrayList<String> images = new ArrayList<>(recordImgList);
            final String chart = chartImgFilePath;
            //使用子线程处理
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {

                @Override
                public String doInBackground() throws Throwable {
                    //等待录屏保存完成
                    completedCommands.take();
                    //设置结束时间
                    record.setEnd_time(new Date().getTime());
                    //设置采样次数
                    record.setNum(record.getData().size());
                    //设置采样使用时间
                    record.setUse_time((record.getNum() * BleManager.getInstance().getCaiyangInterval()) / 1000.0f + "s");
                    record.setTime_interval(BleManager.getInstance().getCaiyangInterval() / 1000.0f + "s");
                    // Without any flagged sample the max, min and average stay unset instead of
                    // dividing 0 by 0.
                    if (count != 0) {
                        record.setMax_value(maxStr);
                        record.setMin_value(minStr);
                        // Average of the normalised values, formatted to 2 decimals and suffixed
                        // with the unit they were normalised to.
                        record.setAvg_value(NumberUtils.format(sum / count, 2, false) + unitStr);
                    }
                    //添加视频地址
                    if (video != null && !video.isEmpty()) {
                        RecordMediaBean mediaBean = RecordMediaBean.getVideoMedia(video);
                        record.addMediaBean(mediaBean);
                    }
                    if (!images.isEmpty()) {
                        for (String path : images) {
                            RecordMediaBean mediaBean = RecordMediaBean.getImageMedia(path);
                            record.addMediaBean(mediaBean);
                        }
                    }

                    //设置曲线图片
                    record.setChart(chart);

                    record.saveToDB();
                    // Compares references: the field is cleared only if no new recording has
                    // replaced it since this stop began.
                    if (videoLocalPath == video) {
                        videoLocalPath = null;
                    }
                    // When the upload finishes, the shared image list and chart path are cleared
                    // and the screenshot overlay is made clickable again.
                    record.uploadRecordBean(isSuccess -> {
                        recordImgList.clear();
                        chartImgFilePath = null;
                        mBinding.screenshotImgview.setEnabled(true);
                    });
                    return null;
                }

                @Override
                public void onSuccess(String result) {

                }
            });

        }
    }


    /**
     * 设置当前的记录属性
     *
     * @param recordTestDataBean 参数bean
     */
    private void setRecordInfo(RecordTestDataBean recordTestDataBean) {
        // The same bean is filled for single saves and for each continuous tick; it needs a
        // non-null curDeviceBean.
        recordTestDataBean.setAddDateTime(new Date());
        //保存数据
        recordTestDataBean.setFlag(String.format("%02x", curDeviceBean.getFuncID()));
        recordTestDataBean.setFunction("" + curDeviceBean.getFuncID());
        recordTestDataBean.setValue(curDeviceBean.getShowValueString());
        recordTestDataBean.setUnit(curDeviceBean.getShowUnitString());
        recordTestDataBean.setOl_val("" + curDeviceBean.getShowValueFloat());
        // For function 6 the test flag is always "0", whatever the button state.
        if (curDeviceBean.getFuncID() == 6) { //FuncID为6时，Flag特殊处理
            recordTestDataBean.setTestFlag("0");
        } else {
            recordTestDataBean.setTestFlag(curDeviceBean.isTestBtnEnable() ? "1" : "0");
        }
        // Functions 0 to 3 share resistance, leakage, voltage and time fields; 2 and 3 add a
        // second resistance and set times. Function 2 stores the ratio string as PI with status
        // "2", while 3 stores it as DAR with status "1". Any other ID gets only the common fields
        // set above.
        switch (curDeviceBean.getFuncID()) {
            case 0:
                recordTestDataBean.setRes1Value(curDeviceBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(curDeviceBean.getOhmUnitString());
                recordTestDataBean.setLcValue(curDeviceBean.getLeakageElectricString());
                recordTestDataBean.setLcUnit(curDeviceBean.getLeakageUnitString());
                recordTestDataBean.setVsetValue(curDeviceBean.getVoltageType() + "");
                recordTestDataBean.setVoutValue(curDeviceBean.getVoltageValue() + "");
                recordTestDataBean.setDar_pi_status("0");
                recordTestDataBean.setTime_minsec(String.format("%02d:%02d", curDeviceBean.getTimeMin(), curDeviceBean.getTimeSecond()));
                recordTestDataBean.setDarValue(curDeviceBean.getDarValueString());
                recordTestDataBean.setPiValue(curDeviceBean.getPiValueString());
                recordTestDataBean.setGreaterFlag(curDeviceBean.isShowSign() ? "1" : "0");
                break;
            case 1:
                recordTestDataBean.setRes1Value(curDeviceBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(curDeviceBean.getOhmUnitString());
                recordTestDataBean.setLcValue(curDeviceBean.getLeakageElectricString());
                recordTestDataBean.setLcUnit(curDeviceBean.getLeakageUnitString());
                recordTestDataBean.setVsetValue(curDeviceBean.getVoltageType() + "");
                recordTestDataBean.setVoutValue(curDeviceBean.getVoltageValue() + "");
                recordTestDataBean.setDar_pi_status("0");
                recordTestDataBean.setTime_minsec(String.format("%02d:%02d", curDeviceBean.getTimeMin(), curDeviceBean.getTimeSecond()));
                recordTestDataBean.setTime1_set(String.format("%02d:%02d", curDeviceBean.getSetTimeMin(), curDeviceBean.getSetTimeSecond()));
                recordTestDataBean.setGreaterFlag(curDeviceBean.isShowSign() ? "1" : "0");
                break;
            case 2:
                recordTestDataBean.setRes1Value(curDeviceBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(curDeviceBean.getOhmUnitString());
                recordTestDataBean.setRes2Value(curDeviceBean.getOhmValue2String());
                recordTestDataBean.setRes2Unit(curDeviceBean.getOhmUnit2String());
                recordTestDataBean.setPiValue(curDeviceBean.getOhmJihuaString());
                recordTestDataBean.setLcValue(curDeviceBean.getLeakageElectricString());
                recordTestDataBean.setLcUnit(curDeviceBean.getLeakageUnitString());
                recordTestDataBean.setVsetValue(curDeviceBean.getVoltageType() + "");
                recordTestDataBean.setVoutValue(curDeviceBean.getVoltageValue() + "");
                recordTestDataBean.setDar_pi_status("2");
                recordTestDataBean.setTime_minsec(String.format("%02d:%02d", curDeviceBean.getTimeMin(), curDeviceBean.getTimeSecond()));
                recordTestDataBean.setTime1_set(String.format("%02d:%02d", curDeviceBean.getSetTimeMin(), curDeviceBean.getSetTimeSecond()));
                recordTestDataBean.setTime2_set(String.format("%02d:%02d", curDeviceBean.getSetTimeMin2(), curDeviceBean.getSetTimeSecond2()));
                recordTestDataBean.setGreaterFlag(curDeviceBean.isShowSign() ? "1" : "0");
                recordTestDataBean.setGreaterFlag2(curDeviceBean.isShowSign2() ? "1" : "0");
                break;
            case 3:
                recordTestDataBean.setRes1Value(curDeviceBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(curDeviceBean.getOhmUnitString());
                recordTestDataBean.setRes2Value(curDeviceBean.getOhmValue2String());
                recordTestDataBean.setRes2Unit(curDeviceBean.getOhmUnit2String());
                recordTestDataBean.setDarValue(curDeviceBean.getOhmJihuaString());
                recordTestDataBean.setLcValue(curDeviceBean.getLeakageElectricString());
                recordTestDataBean.setLcUnit(curDeviceBean.getLeakageUnitString());
                recordTestDataBean.setVsetValue(curDeviceBean.getVoltageType() + "");
                recordTestDataBean.setVoutValue(curDeviceBean.getVoltageValue() + "");
                recordTestDataBean.setDar_pi_status("1");
                recordTestDataBean.setTime_minsec(String.format("%02d:%02d", curDeviceBean.getTimeMin(), curDeviceBean.getTimeSecond()));
                recordTestDataBean.setTime1_set(String.format("%02d:%02d", curDeviceBean.getSetTimeMin(), curDeviceBean.getSetTimeSecond()));
                recordTestDataBean.setTime2_set(String.format("%02d:%02d", curDeviceBean.getSetTimeMin2(), curDeviceBean.getSetTimeSecond2()));
                recordTestDataBean.setGreaterFlag(curDeviceBean.isShowSign() ? "1" : "0");
                recordTestDataBean.setGreaterFlag2(curDeviceBean.isShowSign2() ? "1" : "0");
                break;
            case 4:
                // The comparison mode records the set value and unit plus the comparison result.
                recordTestDataBean.setRescomp_setvalue(curDeviceBean.getCompValueString());
                recordTestDataBean.setRescomp_setunit(curDeviceBean.getCompUnitString());
                recordTestDataBean.setRes1Value(curDeviceBean.getOhmValueString());
                recordTestDataBean.setRes1Unit(curDeviceBean.getOhmUnitString());
                recordTestDataBean.setCompResult(curDeviceBean.getCompResult() + "");
                recordTestDataBean.setLcValue(curDeviceBean.getLeakageElectricString());
                recordTestDataBean.setLcUnit(curDeviceBean.getLeakageUnitString());
                recordTestDataBean.setVsetValue(curDeviceBean.getVoltageType() + "");
                recordTestDataBean.setVoutValue(curDeviceBean.getVoltageValue() + "");
                recordTestDataBean.setDar_pi_status("0");
                break;
            case 5:
                // Function 5 adds only the voltage type.
                recordTestDataBean.setVsetValue(curDeviceBean.getVoltageType() + "");
                break;
            case 6:
                // Function 6 adds only the AC/DC flag, "1" for DC.
                recordTestDataBean.setAc_dc_flag(curDeviceBean.isDc() ? "1" : "0");
                break;
        }
    }

    private void addCurrentDataToTmp() {
        if (curDeviceBean == null) {
            return;
        }

        // 创建并设置测试数据的属性
        RecordTestDataBean item = new RecordTestDataBean();

        // A row is added for every tick, but only rows whose value flag is set count toward max,
        // min and average.
        setRecordInfo(item);
        if (curDeviceBean.isValueFlag()) {

            float saveValue = curDeviceBean.getShowValueFloat();
            //比较单位
            int curShowUnitIndex = curDeviceBean.getShowUnitIndex();
            if (targetUnit == -1) {
                targetUnit = curShowUnitIndex;
                //获取当前单位
                lastUnitString = curDeviceBean.getShowUnitString();
            }
            // Adjacent unit indexes differ by a factor of 1000. Example: stats held at index 1
            // with max 950; a sample of 1.2 at index 2 scales the stats by 1000^(1-2), so max
            // becomes 0.95 and 1.2 becomes the new max. A later 800 at index 1 becomes 800 ×
            // 1000^(1-2) = 0.8.
            if (curShowUnitIndex != targetUnit) {
                if (curShowUnitIndex > targetUnit) { //如果当前单位大于记录的单位，则记录值需要换算到当前单位
                    // Scaling the stored statistics keeps every past sample comparable after the
                    // unit moves up, so the sum and average stay correct.
                    recordMaxValue = (float) (recordMaxValue * Math.pow(1000f, targetUnit - curShowUnitIndex));
                    recordMinValue = (float) (recordMinValue * Math.pow(1000f, targetUnit - curShowUnitIndex));
                    recordSumValue = (float) (recordSumValue * Math.pow(1000f, targetUnit - curShowUnitIndex));
                    //更新当前的显示单位
                    targetUnit = curShowUnitIndex;
                    //获取当前单位
                    lastUnitString = curDeviceBean.getShowUnitString();
                } else {
                    //如果当前单位小于记录单位，则当前值需要换算到记录单位
                    saveValue = (float) (saveValue * Math.pow(1000f, curShowUnitIndex - targetUnit));
                }
            }
            //检测当前值是否是最大值和最小值
            if (recordMaxValue < saveValue) {
                recordMaxValue = saveValue;
                maxShowString = curDeviceBean.getShowValueString() + curDeviceBean.getShowUnitString();
            }
            if (recordMinValue > saveValue) {
                recordMinValue = saveValue;
                minShowString = curDeviceBean.getShowValueString() + curDeviceBean.getShowUnitString();
            }
            LogToFile.e("Main513Activity", "添加记录到列表：" + recordSumValue + "," + saveValue + ", " + valueCount);
            recordSumValue = recordSumValue + saveValue;
            valueCount++;


        }
        // curShotRecord was created by startLianxuTest before the run; every tick adds one row,
        // and the stop task takes the record's size as the sample count.
        curShotRecord.addData(item);
    }

    public void onLianxuControlStopAction(View view) {
        checkRecordStop();
    }

    public void onLianxuControlPauseAction(View view) {
        if (utTimer != null) {
            // Status 1 is treated as running: it pauses and shows the play icon, while any other
            // status resumes and shows the pause icon.
            if (utTimer.getStatus() == 1) {
                utTimer.pause();
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_play);
            } else {
                utTimer.resume();
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_pause);
            }
        }
    }

    /**
     * Extra photos taken during a run go into recordImgList, which checkRecordStop copies into the
     * record's media.
     */
    public void onLianxuControlTakeAction(View view) {
        if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {

                @Override
                public String doInBackground() throws Throwable {
                    String path = null;
                    // Checked again on the worker thread, because the panel may be hidden between
                    // the click and the task starting.
                    if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
                        Log.e("takePhoto", "start Take " + new Date().getTime());
                        path = mBinding.paizhaoViewLayout.takePhoto(new ImageCapture.OnImageSavedCallback() {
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
                        // Shares the queue with the stop task, so the value taken here is
                        // whichever signal arrives first.
                        int code = completedCommands.take();
                        if (code == 1) {
                            return path;
                        }
                        return "";
                    }
                    return null;
                }

                @Override
                public void onSuccess(String result) {
                    LogUtils.d("拍照结果：", result);
                    if (!TextUtils.isEmpty(result)) {
                        //应该保存到列表里面去
                        recordImgList.add(result);
                    }
                    // The toast is shown even when no path came back.
                    ToastUtils.showShort(R.string.ut219_tip_savepic);
                }
            });
        } else {
            ToastUtils.showShort(R.string.ut219_toast_opencamera);
        }

    }

    public void uploadSingleRecord() {
        // Without a reading nothing is saved, and the screenshot overlay stays disabled.
        if (curDeviceBean == null) {
            return;
        }

        // This local shadows the field; the field is set to it only in the upload callback below,
        // which is what onRecordShotAction then opens.
        RecordBean2 curShotRecord = new RecordBean2();
        curShotRecord.setLocal(true);
        curShotRecord.setName(getRecordName(true));
        curShotRecord.setNo(SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT"));
        curShotRecord.setModel(curDeviceBean.getTypeName());
        curShotRecord.setType(1);
        curShotRecord.setAdd_time(new Date().getTime());
        curShotRecord.setStart_time(new Date().getTime());
        curShotRecord.setEnd_time(new Date().getTime());
        // Unlike the continuous record, the interval here has no "s" suffix.
        curShotRecord.setTime_interval(BleManager.getInstance().getCaiyangInterval() / 1000.0f + "");
        curShotRecord.setNum(1);
        // 创建并设置测试数据的属性
        RecordTestDataBean item = new RecordTestDataBean();

        setRecordInfo(item);

        //添加缩略图
        if(!TextUtils.isEmpty(chartImgFilePath)) {
            curShotRecord.setChart(chartImgFilePath);
        }

        curShotRecord.addData(item);
        //添加图片，加水印
        if (!recordImgList.isEmpty()) {

            String waterMaskText = null;
            //添加水印
            if (SpUtils.getInstance().getBooleanValueFromSP("SP_WATERMARK_SHOW", true)) {
                //获取时间显示
                boolean isShowTime = SpUtils.getInstance().getBooleanValueFromSP("SP_SYSTIME_SHOW", true);
                //获取文字内容
                waterMaskText = SpUtils.getInstance().getStringValueFromSP("SP_WATERMARK_TEXT");
                if (waterMaskText == null || waterMaskText.isEmpty()) {
                    waterMaskText = getString(R.string.watermark_tip);
                }
                if (isShowTime) {
                    waterMaskText += "\r\n" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                }
            }
            RecordMediaBean mediaBean = RecordMediaBean.getImageMedia(recordImgList.get(0));
            mediaBean.setWaterMask(waterMaskText);
            curShotRecord.addMediaBean(mediaBean);
        }
        // Saved to the local database before the upload starts, so the record exists locally even
        // if the upload fails.
        curShotRecord.saveToDB();

        curShotRecord.uploadRecordBean(isSuccess -> {
            Main513Activity.this.curShotRecord = curShotRecord;
            recordImgList.clear();
            chartImgFilePath = null;
            mBinding.screenshotImgview.setEnabled(true);
        });
    }


    /**
     * Each call increments and stores the shared counter before formatting, e.g. a stored 7
     * becomes 8, which is written back and formatted into the single or continuous template.
     */
    public String getRecordName(boolean isDanci) {
        //连接后设置名字前缀
        String msg = getString(R.string.mainview_defaultname_lianxu);
        if (isDanci) {
            msg = getString(R.string.mainview_defaultname_danci);
        }

        int autoCount = SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT");

        autoCount++;
        SpUtils.getInstance().setIntValueToSP("SP_RECORDNAME_COUNT", autoCount);
        msg = String.format(msg, autoCount);
        return msg;
    }

    public void onDanciAction(View view) {
        mBinding.danciLianxu.setVisibility(View.GONE);
        mBinding.lianxuLianxu.setVisibility(View.VISIBLE);
        // Switches to continuous mode, so the next save press starts a timed run, and shows the
        // trend chart.
        testFlag = 2;
        setQushituEnable(true);
    }

    public void onLianxuAction(View view) {
        mBinding.danciLianxu.setVisibility(View.VISIBLE);
        mBinding.lianxuLianxu.setVisibility(View.GONE);
        // Mode 1 makes the next save press a single capture.
        testFlag = 1;

    }

    public void onRecordShotAction(View view) {
        // Does nothing until a record exists, i.e. after a continuous run has started or a single
        // upload has completed.
        if (curShotRecord != null) {
            mHandler.removeMessages(210);
            //跳转测量分析界面
            RecordListManager.getInstance().setCurTestRecord(curShotRecord);
            Intent intent = new Intent(mContext, UT513RecordInfoActivity.class);
            intent.putExtra("dbID", curShotRecord.getID());
            intent.putExtra("recordID", curShotRecord.getRecord_id());
            // The local video path is passed only while it is still set; the stop task clears it
            // once that recording has been saved.
            if(videoLocalPath != null && !videoLocalPath.isEmpty()) {
                intent.putExtra("localVideo", videoLocalPath);
            }
            startActivity(intent);
        }
    }
}
