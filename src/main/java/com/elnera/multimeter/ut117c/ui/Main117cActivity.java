/*
 * Drives a live meter screen: readings arrive as EventBus messages with code 4, replace
 * curDeviceBean, update the display and feed the chart. A user can save a single record from the
 * current reading or start a timed run in which UTTimer samples curDeviceBean into curLianxuRecord
 * while tracking max, min and sum. Stopping a run snapshots that state and finishes it on a
 * background thread, which blocks on a BlockingQueue until the camera reports that video or photo
 * saving is done. Each record is saved to the database, then uploaded, and the upload callback
 * makes it curShotRecord, which onRecordShotAction opens.
 */
package com.elnera.multimeter.ut117c.ui;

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
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityMainUt117cBinding;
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
import com.elnera.multimeter.ut117c.UT117CTestDataModel;
import com.elnera.multimeter.ut117c.manager.UT117cManager;
import com.elnera.multimeter.ut117c.ui.view.UT117ChartView;
import com.elnera.multimeter.ut219p.manager.UTTimer;
import com.elnera.multimeter.ut219p.ui.controlview.PaizhaoModelView;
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

/**
 * 主窗口
 */
public class Main117cActivity extends BaseActivity {
    /**
     * Shared singleton; onResume reads the current MAC and connected model from it, and a run
     * reads the sampling interval and count from it.
     */
    private BleManager bleManager = BleManager.getInstance();
    private ActivityMainUt117cBinding mBinding;
    /**
     * Latest reading from an event with code 4; null until the first one arrives, and read by the
     * timer ticks and by both record builders.
     */
    private UT117CTestDataModel curDeviceBean;
    // 是否正在连续测量
    private boolean isLianxuTesting;
    private AnimationManager animationManager;
    /**
     * Starts at 0, which onSaveSingleRecordAction treats the same as 1 because it only tests for
     * 2.
     */
    private int testFlag; //1为单次  2为连续
    /**
     * Set true in onPause and false in onResume.
     */
    boolean isPause;
    /**
     * Capacity 2: put blocks once two values are waiting. onVideoSaved puts 1, a stop without the
     * camera puts 0, and the photo callbacks in onLianxuControlTakeAction put 1 or 0; the
     * background task in the stop method takes one value.
     */
    private final BlockingQueue<Integer> completedCommands = new ArrayBlockingQueue<>(2);
    /**
     * Holds the single-save photo result: 1 when the image was saved, 0 on a capture error.
     */
    private final BlockingQueue<Integer> completedTakePicCommands = new ArrayBlockingQueue<>(2);
    /**
     * Path returned by startTakeVideo, or null when the camera view was hidden at the start of the
     * run; passed to the record detail screen as "localVideo".
     */
    private String videoLocalPath;
    /**
     * Photo paths waiting to be attached to the next record; the single save clears it first, and
     * each upload callback removes what it attached.
     */
    private ArrayList<String> recordImgList = new ArrayList<>();

    /**
     * Last record whose upload callback has run; onRecordShotAction does nothing while this is
     * null.
     */
    private RecordBean2 curShotRecord = null;
    private RecordBean2 curLianxuRecord = null;
    /**
     * The run's statistics are reset in startLianxuTest to -Float.MAX_VALUE, Float.MAX_VALUE, 0
     * and 0, so the first counted sample replaces both limits; if no sample is counted, they stay
     * at those values, which the stop method writes as "OL".
     */
    private float recordMaxValue;
    private float recordMinValue;
    private float recordSumValue;
    private int valueCount;
    private String chartImgFilePath = "";
    /**
     * When true, the chart switch handler reverses the user's change and shows a toast.
     */
    private boolean unShowQushi;


    /**
     * Function, range and Hz range of the last reading that checkReloadChart accepted; all start
     * at 0.
     */
    private int oldFuncID;
    private int oldRangeIndex;
    private int oldHzRangeIndex;
    private LinearLayout.LayoutParams linearLayoutManager;
    /**
     * Replaced by a new, empty UT117ChartView each time the chart is rebuilt, so earlier points
     * are dropped with the old instance.
     */
    private UT117ChartView lineChart;
    /**
     * Created for each run in startLianxuTest; it drives sampling, the clock text and the
     * automatic stop.
     */
    private UTTimer utTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is shown, so a long run is not interrupted by the
        // display sleeping.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = ActivityMainUt117cBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        linearLayoutManager = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        animationManager = new AnimationManager(this);
        initView();
        registerEvents();
        // Registered only after the binding is inflated and the listeners are set, because
        // onEventMessageReceive writes to mBinding; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Gives the camera view this activity.
        mBinding.paizhaoViewLayout.setActivity(this);
        mBinding.celiangshujuView1EditBtn.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CeliangshezhiActivity.class);
            mContext.startActivity(intent);
        });
    }

    /**
     * Hides testShowView, shows the chart container and puts a fresh, empty chart into it.
     */
    private void showChartLineView() {
        mBinding.testShowView.setVisibility(View.GONE);
        mBinding.celiangChatLayout.setVisibility(View.VISIBLE);
        mBinding.celiangChatLayout.removeAllViews();
        if (lineChart != null) {
            lineChart = null;
        }
        lineChart = new UT117ChartView(this);
        mBinding.celiangChatLayout.addView(lineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns true and stores the new values when the function, range or Hz range differs from the
     * stored ones. When the function is unchanged and the unit is Hz, kHz or mHz
     * (case-insensitive), it returns false at once and stores nothing, so Hz range changes do not
     * rebuild the chart. Example: stored function 3 and range 1, reading with function 3, range 2
     * and unit "V" gives true and range becomes 2; the next identical reading gives false.
     */
    private boolean checkReloadChart(UT117CTestDataModel dModel) {
        if (oldFuncID == dModel.getFuncID() && (
                "Hz".equalsIgnoreCase(dModel.getShowUnit()) || "kHz".equalsIgnoreCase(dModel.getShowUnit()) || "mHz".equalsIgnoreCase(dModel.getShowUnit()))) {
            return false;
        }
        if (dModel.getFuncID() != oldFuncID || dModel.getRangIndex() != oldRangeIndex || dModel.getHzRangIndex() != oldHzRangeIndex) {
            oldFuncID = dModel.getFuncID();
            oldRangeIndex = dModel.getRangIndex();
            oldHzRangeIndex = dModel.getHzRangIndex();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the chart like showChartLineView, but leaves the visibility of both views
     * unchanged.
     */
    private void reloadChartData() {
        mBinding.celiangChatLayout.removeAllViews();
        if (lineChart != null) {
            lineChart = null;
        }
        lineChart = new UT117ChartView(this);
        mBinding.celiangChatLayout.addView(lineChart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Hides the chart container and drops the chart instance, so addValueToChart ignores readings
     * until a chart is created again.
     */
    private void hideChartLineView() {
        mBinding.celiangChatLayout.setVisibility(View.GONE);
        mBinding.celiangChatLayout.removeAllViews();
        if (lineChart != null) {
            lineChart = null;
        }
    }

    /**
     * With no chart present the reading is not stored anywhere.
     */
    private void addValueToChart(UT117CTestDataModel dModel) {
        if (lineChart != null) {
            lineChart.addValue(dModel);
        }
    }

    private void registerEvents() {
        // The filter panel follows this switch; setShaixuanEnable sets the same checked state, so
        // it does not trigger the listener again.
        mBinding.shaixuan2.setOnCheckedChangeListener((buttonView, isChecked) ->
                setShaixuanEnable(isChecked));
        // Normally setQushituEnable sets the same checked state and applies it; with unShowQushi
        // set, the opposite state is applied instead and a toast is shown.
        mBinding.qushitu2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (unShowQushi) {
                setQushituEnable(!isChecked);
                ToastManager.show(mContext, getString(R.string.mainview_recorderror));
            } else {
                setQushituEnable(isChecked);
            }
        });
        mBinding.paizhao2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setPaizhaoEnable(isChecked);
        });
        // Closing the camera view unchecks its switch; onVideoSaved queues 1, which releases the
        // stop task waiting for the video.
        mBinding.paizhaoViewLayout.setListener(new PaizhaoModelView.PaizhaoViewListener() {
            @Override
            public void onCloseView() {
                setPaizhaoEnable(false);
            }

            @Override
            public void onVideoSaved() {
                try {
                    completedCommands.put(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        mBinding.shaixuanViewLayout.setListener(() -> setShaixuanEnable(false));
        // Shows or hides the key panel directly from the switch state.
        mBinding.anjian.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.anjianLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.anjianLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on the main thread. Code 4 carries a reading, code 27 opens a dialog that returns to
     * the device list, code 1 opens a dialog that opens the login screen, and code 6 stops a
     * running measurement; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage event) {
        if (event.getCode() == 4) {
            if (event.getObj() instanceof UT117CTestDataModel) {
                curDeviceBean = (UT117CTestDataModel) event.getObj();
                // Stamps the reading with the time it was received.
                curDeviceBean.setRecordDate(new Date());
                mBinding.uniShowView.setDeviceData(curDeviceBean);
                // For an NCV reading the chart switch is disabled; if a chart view is visible or
                // continuous mode is chosen, the screen is reset to single mode with the chart
                // hidden.
                if (curDeviceBean.isNCV()) {
                    mBinding.qushitu2.setEnabled(false);
                    if (mBinding.testShowView.getVisibility() == View.VISIBLE || mBinding.celiangChatLayout.getVisibility() == View.VISIBLE || testFlag == 2) {
                        // NCV下关闭曲线图并切回单次
                        mBinding.qushitu2.setChecked(false);
                        mBinding.celiangChatLayout.setVisibility(View.GONE);
                        mBinding.danciLianxu.setVisibility(View.VISIBLE);
                        mBinding.lianxuLianxu.setVisibility(View.GONE);
                        testFlag = 1;
                    }
                } else {
                    mBinding.qushitu2.setEnabled(true);
                    // Restores the chart container from the switch only when both views are hidden
                    // and continuous mode is not chosen.
                    if (mBinding.testShowView.getVisibility() == View.GONE && mBinding.celiangChatLayout.getVisibility() == View.GONE && testFlag != 2) {
                        if (mBinding.qushitu2.isChecked()) {
                            mBinding.celiangChatLayout.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.celiangChatLayout.setVisibility(View.GONE);
                        }
                    }
                    // checkReloadChart also stores the new values, so the reading that causes a
                    // rebuild is not added to any chart. During a run the chart is not rebuilt
                    // here; the run is stopped instead, and the stop's animation callback rebuilds
                    // it.
                    if (checkReloadChart(curDeviceBean)) {
                        // 测试模式下不能更换单位
                        if (isLianxuTesting) {
                            onLianxuControlStopAction(null);
                        } else {
                            // 重新创建图层
                            reloadChartData();
                        }
                    } else {
                        addValueToChart(curDeviceBean);
                    }
                }
                mBinding.anjianLayout.setCurrentFuncID(curDeviceBean.getFuncID());
                // The filter view receives the value only while its switch is checked.
                if (mBinding.shaixuan2.isChecked()) {
                    mBinding.shaixuanViewLayout.setCurrentValue(curDeviceBean.getFloatValue());
                }
            }
        } else if (event.getCode() == 27) {
            // OK opens the device list and finishes every activity on the stack; both buttons
            // return true.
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
        } else if (event.getCode() == 1) {
            // 失败
            DialogUtil.createMessageDialog(this, getString(R.string.dialog_userinfo_geterror), event.getMessage(), getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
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
        } else if (event.getCode() == 6) {
            // A stop without an active run does nothing, so this event is harmless when no
            // measurement is running.
            onLianxuControlStopAction(null);
        }
    }

    /**
     * 设置
     */
    public void onCeliangshezhiAction(View view) {
        startActivity(new Intent(this, CeliangshezhiActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as index 2 in the shared value manager before the title is worked
        // out.
        GobleValManager.getInstance().setCurActivityIndex(2);
        isPause = false;
        // With a device MAC, the title comes from the connected model; without one, the screen
        // shows the unconnected title and moves to the device list.
        if (bleManager.getCurUseMac() != null && !bleManager.getCurUseMac().isEmpty()) {
            TestDataModel clModel = bleManager.getCurConnectModel();
            if (clModel != null) {
                if (clModel.getShowID() != null && !clModel.getShowID().isEmpty()) {
                    setDeviceTitle(clModel.getTypeName(), "/" + clModel.getShowID());
                } else {
                    // When the model has no show ID, it is fetched by MAC; a 200 response stores
                    // the ID on the model, so later resumes skip the request, and updates the
                    // title. Errors are ignored, leaving the placeholder title.
                    HttpManager.getInstance().getUTID(clModel.getDevMac(), new Observer<HttpResult<ResultUT>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(HttpResult<ResultUT> resultUTHttpResult) {
                            if (resultUTHttpResult.getStatus() == 200) {
                                clModel.setShowID(resultUTHttpResult.getContent().getIdbarcode());
                                setDeviceTitle(clModel.getTypeName(), "/" + clModel.getShowID());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    // Placeholder ID shown until onNext replaces it.
                    setDeviceTitle(clModel.getTypeName(), "/XXXX");
                }
            }
        } else {
            setDeviceTitle(getString(R.string.main_unconnectdev), "");
            if (bleManager.getCurUseMac() == null || bleManager.getCurUseMac().isEmpty()) {
                Intent intent = new Intent(this, MainListActivity.class);
                startActivity(intent);
                ActivityStack.finishAllActivity();
            }
        }
    }

    private void setDeviceTitle(String typeName, String deviceID) {
        mBinding.titleTextview.setText(typeName);
        mBinding.titleidTextview.setText(deviceID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * 设置曲线图显示状态
     */
    private void setQushituEnable(boolean enable) {
        // Sets the switch first so it matches the applied state.
        mBinding.qushitu2.setChecked(enable);
        // During a run only the visibility changes, so the chart keeps its collected points;
        // outside a run a new, empty chart is created or the current one is dropped.
        if (isLianxuTesting) {
            if (enable) {
                mBinding.celiangChatLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.celiangChatLayout.setVisibility(View.GONE);
            }
        } else {
            if (enable) {
                showChartLineView();
            } else {
                hideChartLineView();
            }
        }
    }

    /**
     * Checks or unchecks the camera switch and shows or hides the camera view to match.
     */
    private void setPaizhaoEnable(boolean enable) {
        mBinding.paizhao2.setChecked(enable);
        mBinding.paizhaoViewLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            // The scroll waits 50 ms so the newly visible view has been laid out before its Y
            // position is read; the same applies in setShaixuanEnable.
            mHandler.postDelayed(() -> mBinding.rootScrollview.smoothScrollTo(0, (int) mBinding.paizhaoViewLayout.getY()), 50);
        }
    }

    private void setShaixuanEnable(boolean enable) {
        mBinding.shaixuan2.setChecked(enable);
        mBinding.shaixuanViewLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            mHandler.postDelayed(() -> mBinding.rootScrollview.smoothScrollTo(0, (int) mBinding.shaixuanViewLayout.getY()), 50);
        }
    }

    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        // Stores the request time and passes this class name as "requestActivity" to the menu
        // screen.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", this.getClass().getName());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back returns to the device list and finishes every activity rather than closing only
        // this screen.
        Intent intent = new Intent(this, MainListActivity.class);
        startActivity(intent);
        ActivityStack.finishAllActivity();
    }

    public void onHistoryAction(View view) {
        startActivity(new Intent(this, RecordHistoryActivity.class));
    }

    @Override
    protected void handlerManager(Message msg) {
        super.handlerManager(msg);
        int code = msg.what;
        // 隐藏快照
        if (code == 201) {
            // Message 201 fades the snapshot out and hides it once the animation ends.
            animationManager.viewFaceOut(mBinding.screenshotImgview, animation -> mBinding.screenshotImgview.setVisibility(View.GONE));
        }
    }

    // 单次和连续 需要保存记录
    public void onSaveSingleRecordAction(View view) {
        // Images left from an earlier record are discarded before either save path starts.
        recordImgList.clear();
        // In continuous mode this button starts a run; otherwise the current reading is saved as a
        // single record.
        if (testFlag == 2) {
            startLianxuTest();
        } else {
            // The single record is built without a chart image, because uploadSingleRecord
            // attaches a chart only when this path is non-empty.
            chartImgFilePath = null;
            // The snapshot shows the content layout as it was when the button was pressed.
            mBinding.screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(mBinding.contentLayout));
            mBinding.screenshotImgview.setVisibility(View.VISIBLE);
            // Stays disabled until the upload callback enables it again.
            mBinding.screenshotImgview.setEnabled(false);
            animationManager.viewScanIn(mBinding.screenshotImgview, animation -> {
                // 3秒后隐藏快照
                mHandler.removeMessages(201);
                mHandler.sendEmptyMessageDelayed(201, 3000);
            });
            // 后台上传记录
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
                        Log.e("takePhoto", "start Take " + new Date().getTime());
                        // takePhoto returns the planned path at once; the callback later reports
                        // whether the file was saved, and only a result of 1 keeps the path.
                        String newPicPath = mBinding.paizhaoViewLayout.takePhoto(new ImageCapture.OnImageSavedCallback() {
                            @Override
                            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                                Log.e("takePhoto", "end Take " + new Date().getTime());
                                try {
                                    completedTakePicCommands.put(1);
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(@NonNull ImageCaptureException exception) {
                                Log.e("takePhoto", "end Take error " + exception.getMessage());
                                try {
                                    completedTakePicCommands.put(0);
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                        // Blocks this background thread until one of the callbacks above queues
                        // its result.
                        Integer i = completedTakePicCommands.take();
                        LogUtils.d("拍照结果：", i);
                        if (i == 1) {
                            recordImgList.add(newPicPath);
                        }
                    }
                    // Called after the photo result is known, so recordImgList already holds the
                    // new photo path.
                    uploadSingleRecord();
                    return null;
                }

                @Override
                public void onSuccess(String result) {
                }
            });
        }
    }

    /**
     * Starts a run: shows the run controls, locks the camera switch, starts a fresh chart and, if
     * the camera view is shown, starts video. It then resets the statistics, builds
     * curLianxuRecord and starts the timer; isLianxuTesting is set only after all of this.
     */
    private void startLianxuTest() {
        LogToFile.e("Main117CActivity", "开始连续测量了");
        mBinding.lianxuControlLayout.setVisibility(View.VISIBLE);
        // The camera switch stays disabled until the run stops, so video recording cannot be
        // toggled mid-run.
        mBinding.paizhao2.setEnabled(false);
        showChartLineView();
        videoLocalPath = null;
        if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
            videoLocalPath = mBinding.paizhaoViewLayout.startTakeVideo();
        }
        TestDataModel mModel = BleManager.getInstance().getCurConnectModel();
        // The range command is sent only when the current reading is in auto mode.
        if (curDeviceBean != null && curDeviceBean.isAuto()) {
            UT117cManager.getInstance().sendRangCMD();
        }
        recordMaxValue = -Float.MAX_VALUE;
        recordMinValue = Float.MAX_VALUE;
        recordSumValue = 0;
        valueCount = 0;
        curLianxuRecord = new RecordBean2();
        curLianxuRecord.setLocal(true);
        // getRecordName increments the stored counter before setNo reads it, so the number matches
        // the name. Example: counter 5 gives a name formatted with 6, stores 6, and setNo reads 6.
        curLianxuRecord.setName(getRecordName(false));
        curLianxuRecord.setNo(SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT"));
        // Needs a connected model, because getTypeName is called on it without a null check.
        curLianxuRecord.setModel(mModel.getTypeName());
        curLianxuRecord.setType(2);
        curLianxuRecord.setAdd_time(new Date().getTime());
        curLianxuRecord.setStart_time(new Date().getTime());
        // The timer is built from the interval and sample count configured in BleManager; each
        // onTicker adds one sample, and onFinish stops the run.
        int dataInterval = BleManager.getInstance().getCaiyangInterval();
        int allCount = BleManager.getInstance().getCaiyangCount();
        utTimer = new UTTimer(dataInterval, allCount, new UTTimer.OnTimerListener() {
            @Override
            public void onTicker(String tag, int count, int allCount) {
                addCurrentDataToTmp();
            }

            @Override
            public void onOneSecondTicker(String tag, int tick, int timeout) {
                // tick is in milliseconds. Example: 125000 gives 125 seconds and "02:05"; 3725000
                // gives 3725 seconds, which is at least 3600, so the text is "01:02:05".
                int allCount = tick / 1000;
                if (allCount < 3600) {
                    mBinding.curtimeTextview.setText(String.format("%02d:%02d", allCount / 60, allCount % 60));
                } else {
                    mBinding.curtimeTextview.setText(String.format("%02d:%02d:%02d", allCount / 3600, (allCount % 3600) / 60, (allCount % 3600) % 60));
                }
                // Shows total seconds and seconds left. Example: timeout 600000 with 125 seconds
                // elapsed gives "600/475"; a timeout of 0 or less gives "--/--".
                if (timeout > 0) {
                    mBinding.totaltimeTextview.setText(String.format("%d/%d", timeout / 1000, (timeout / 1000) - allCount));
                } else {
                    mBinding.totaltimeTextview.setText("--/--");
                }
                // 大于20分钟
                if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE && allCount > 20 * 60) {
                    onLianxuControlStopAction(null);
                    ToastManager.show(mContext, getString(R.string.toast_nolongger));
                }
            }

            @Override
            public void onFinish(String tag) {
                onLianxuControlStopAction(null);
            }

            @Override
            public void onCancel(String tag) {

            }
        });
        utTimer.start();
        isLianxuTesting = true;
    }


    /**
     * Turns the latest reading into one data row of the run record; before any reading has arrived
     * it adds nothing.
     */
    private void addCurrentDataToTmp() {
        RecordTestDataBean recordTestDataBean = new RecordTestDataBean();
        recordTestDataBean.setAddDateTime(new Date());
        if (curDeviceBean == null) {
            return;
        }
        recordTestDataBean.setFunction(curDeviceBean.getFunction());
        recordTestDataBean.setValue(curDeviceBean.getShowValue());
        recordTestDataBean.setUnit(curDeviceBean.getShowUnit());
        // ol_val holds the float value only when getOlFlag() is not 0x30; otherwise it is empty.
        recordTestDataBean.setOl_val(curDeviceBean.getOlFlag() != 0x30 ? curDeviceBean.getFloatValue() + "" : "");
        recordTestDataBean.setRange_min(curDeviceBean.getMinValue() + "");
        recordTestDataBean.setRange_max(curDeviceBean.getMaxValue() + "");
        recordTestDataBean.setFlag(curDeviceBean.getFlagString());
        // Only readings whose flag equals 0x30 count toward max, min, sum and count, but every
        // reading is still added as a row. Example: counted values 2.0 and 5.0 give max 5, min 2,
        // sum 7 and count 2.
        if (curDeviceBean.getOlFlag() == 0x30) {
            // Statistics use getFloatOrHzValue, while the row and ol_val use getShowValue and
            // getFloatValue.
            if (recordMaxValue < curDeviceBean.getFloatOrHzValue()) {
                recordMaxValue = curDeviceBean.getFloatOrHzValue();
            }
            if (recordMinValue > curDeviceBean.getFloatOrHzValue()) {
                recordMinValue = curDeviceBean.getFloatOrHzValue();
            }
            recordSumValue += curDeviceBean.getFloatOrHzValue();
            valueCount += 1;
        }
        LogToFile.e("Main117cActivity", "添加记录到列表：" + recordTestDataBean.getRecordDateString() + "," + recordTestDataBean.getTime());
        curLianxuRecord.addData(recordTestDataBean);
    }

    /**
     * Called from the stop button, event code 6, the timer's onFinish, the 20-minute limit and a
     * unit change during a run.
     */
    public void onLianxuControlStopAction(View view) {
        // 结束测量
        if (isLianxuTesting) {
            // Cleared first so any later call for the same run returns at once.
            isLianxuTesting = false;
            // The snapshot is taken before the animation callback rebuilds the chart, so it still
            // shows the finished curve.
            mBinding.screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(mBinding.contentLayout));
            mBinding.screenshotImgview.setVisibility(View.VISIBLE);
            mBinding.screenshotImgview.setEnabled(false);
            animationManager.viewScanIn(mBinding.screenshotImgview, animation -> {
                // 3秒后隐藏快照
                mHandler.removeMessages(201);
                mHandler.sendEmptyMessageDelayed(201, 3000);
                reloadChartData();
            });
            // A chart image is saved only when the chart exists and is visible; otherwise
            // chartImgFilePath is left unchanged.
            if (lineChart != null && mBinding.celiangChatLayout.getVisibility() == View.VISIBLE) {
                // 保存曲线图截图
                chartImgFilePath = ImageUtil.viewSaveToImage(lineChart);
                // The file name includes the current time in milliseconds, so each run writes a
                // separate file in the cache directory.
                chartImgFilePath = getCacheDir() + "/tmpchart" + System.currentTimeMillis() + ".png";
                lineChart.saveToPath(chartImgFilePath);
            }
            if (utTimer != null) {
                utTimer.cancel();
            }
            mBinding.lianxuControlLayout.setVisibility(View.GONE);
            mBinding.paizhao2.setEnabled(true);
            // With the camera view shown, stopping the video makes onVideoSaved queue 1 later;
            // without it, 0 is queued here so the background wait returns at once.
            if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
                mBinding.paizhaoViewLayout.stopRecordVideo();
            } else {
                try {
                    completedCommands.put(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Fields are copied to final locals so a new run started before this task finishes
            // cannot change what is saved for this one.
            final RecordBean2 curLianxuRecord = this.curLianxuRecord;
            final float recordMaxValue = this.recordMaxValue;
            final float recordMinValue = this.recordMinValue;
            final float recordSumValue = this.recordSumValue;
            final int valueCount = this.valueCount;
            final String videoPath = videoLocalPath;
            final String chartPath = chartImgFilePath;
            final ArrayList<String> imgList = new ArrayList<>(recordImgList);
            // 后台上传记录
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    // 等待录像保存完成
                    completedCommands.take();
                    // End time is taken after the video wait, so it includes the time spent saving
                    // the video.
                    curLianxuRecord.setEnd_time(new Date().getTime());
                    curLianxuRecord.setNum(curLianxuRecord.getData().size());
                    // Example: 30 rows at a 500 ms interval give a use time of "15.0s" and an
                    // interval of "0.5s".
                    curLianxuRecord.setUse_time((curLianxuRecord.getNum() * BleManager.getInstance().getCaiyangInterval() / 1000.f) + "s");
                    curLianxuRecord.setTime_interval((BleManager.getInstance().getCaiyangInterval() / 1000.f) + "s");
                    // A maximum still at -Float.MAX_VALUE means no reading was counted, so the
                    // value is written as "OL" with the unit.
                    if (recordMaxValue <= -Float.MAX_VALUE) {
                        curLianxuRecord.setMax_value("OL" + curDeviceBean.getShowUnit());
                    } else {
                        String maxValue = recordMaxValue + curDeviceBean.getShowUnit();
                        //频率特殊处理；
                        if (curDeviceBean.getShowUnit().equalsIgnoreCase("kHz") || curDeviceBean.getShowUnit().equalsIgnoreCase("mHz") || curDeviceBean.getShowUnit().equalsIgnoreCase("Hz")) {
                            if (recordMaxValue >= 100000) {
                                maxValue = recordMaxValue / 1000000.f + "mHz";
                            } else if (recordMaxValue >= 1000) {
                                maxValue = recordMaxValue / 1000.f + "kHz";
                            } else {
                                maxValue = recordMaxValue + "Hz";
                            }
                        }
                        curLianxuRecord.setMax_value(maxValue);
                    }
                    // A minimum still at Float.MAX_VALUE means no reading was counted.
                    if (recordMinValue >= Float.MAX_VALUE) {
                        curLianxuRecord.setMin_value("OL" + curDeviceBean.getShowUnit());
                    } else {
                        String minValue = recordMinValue + curDeviceBean.getShowUnit();
                        //频率特殊处理；
                        if (curDeviceBean.getShowUnit().equalsIgnoreCase("kHz") || curDeviceBean.getShowUnit().equalsIgnoreCase("mHz") || curDeviceBean.getShowUnit().equalsIgnoreCase("Hz")) {
                            if (recordMinValue >= 100000) {
                                minValue = recordMinValue / 1000000.f + "mHz";
                            } else if (recordMinValue >= 1000) {
                                minValue = recordMinValue / 1000.f + "kHz";
                            } else {
                                minValue = recordMinValue + "Hz";
                            }
                        }
                        curLianxuRecord.setMin_value(minValue);
                    }
                    // The average uses only counted readings. Example: sum 7 and count 2 give 3.5,
                    // formatted to two decimals with the unit.
                    if (valueCount > 0) {
                        float avg = recordSumValue / valueCount;
                        String avgValue = NumberUtils.format(avg, 2, false) + curDeviceBean.getShowUnit();
                        //频率特殊处理；
                        if (curDeviceBean.getShowUnit().equalsIgnoreCase("kHz") || curDeviceBean.getShowUnit().equalsIgnoreCase("mHz") || curDeviceBean.getShowUnit().equalsIgnoreCase("Hz")) {
                            // The average is scaled with the same thresholds and formatted to two
                            // decimals. The suffix follows the scale: an average of 2500 is
                            // written with "kHz".
                            if (avg >= 100000) {
                                avgValue = NumberUtils.format(avg / 1000000.f, 2, false) + "mHz";
                            } else if (avg >= 1000) {
                                avgValue = NumberUtils.format(avg / 1000.f, 2, false) + "kHz";
                            } else {
                                avgValue = NumberUtils.format(avg, 2, false) + "Hz";
                            }
                        }
                        curLianxuRecord.setAvg_value(avgValue);
                    } else {
                        // With no counted reading the average is written as "---".
                        curLianxuRecord.setAvg_value("---");
                    }
                    if (videoPath != null && !videoPath.isEmpty()) {
                        RecordMediaBean recordMediaBean2 = RecordMediaBean.getVideoMedia(videoPath);
                        curLianxuRecord.addMediaBean(recordMediaBean2);
                    }
                    // Every photo taken during the run is attached as an image.
                    if (!imgList.isEmpty()) {
                        for (String val : imgList) {
                            RecordMediaBean recordMediaBean = RecordMediaBean.getImageMedia(val);
                            curLianxuRecord.addMediaBean(recordMediaBean);
                        }
                    }
                    curLianxuRecord.setChart(chartPath);
                    // Saved to the database before the upload starts; the callback runs whatever
                    // the success flag is.
                    curLianxuRecord.saveToDB();
                    curLianxuRecord.uploadRecordBean(isSucces -> {
                        // The finished run becomes the record that the snapshot opens.
                        curShotRecord = curLianxuRecord;
                        // Removes only the images this record used, so photos added after the stop
                        // began stay for the next record.
                        recordImgList.removeAll(imgList);
                        chartImgFilePath = null;
                        mBinding.screenshotImgview.setEnabled(true);
                    });
                    return null;
                }

                @Override
                public void onSuccess(String result) {
                    // Cleared after saving, so the next run does not reuse the video.
                    if (videoLocalPath == videoPath) {
                        videoLocalPath = null;
                    }
                }
            });
        }
    }

    /**
     * A timer status of 1 pauses and shows the play icon; any other status resumes and shows the
     * pause icon.
     */
    public void onLianxuControlPauseAction(View view) {
        if (utTimer != null) {
            if (utTimer.getStatus() == 1) {
                utTimer.pause();
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_play);
            } else {
                // 恢复
                utTimer.resume();
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_pause);
            }
        }
    }

    /**
     * Takes a photo during a run when the camera view is shown, otherwise only shows a toast. The
     * background task returns the path on success, "" on a capture error, or null if the view was
     * hidden meanwhile; onSuccess keeps only non-empty paths and shows the saved toast in every
     * case.
     */
    public void onLianxuControlTakeAction(View view) {
        if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
                        Log.e("takePhoto", "start Take " + new Date().getTime());
                        String newPicPath = mBinding.paizhaoViewLayout.takePhoto(new ImageCapture.OnImageSavedCallback() {
                            @Override
                            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                                Log.e("takePhoto", "end Take " + new Date().getTime());
                                try {
                                    completedCommands.put(1);
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(@NonNull ImageCaptureException exception) {
                                Log.e("takePhoto", "end Take error " + exception.getMessage());
                                try {
                                    completedCommands.put(0);
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                        // Blocks until one of the callbacks above queues its result.
                        if (completedCommands.take() == 1) {
                            return newPicPath;
                        } else {
                            return "";
                        }
                    } else {
                        return null;
                    }
                }

                @Override
                public void onSuccess(String result) {
                    LogUtils.d("拍照结果：", result);
                    if (!TextUtils.isEmpty(result)) {
                        recordImgList.add(result);
                    }
                    ToastUtils.showShort(R.string.ut219_tip_savepic);
                }
            });
        } else {
            ToastUtils.showShort(R.string.ut219_toast_opencamera);
        }
    }

    /**
     * Runs on the background thread of onSaveSingleRecordAction and builds a one-row record from
     * the current reading; with no reading yet it does nothing.
     */
    public void uploadSingleRecord() {
        if (curDeviceBean == null) {
            return;
        }
        RecordBean2 newRecord = new RecordBean2();
        newRecord.setLocal(true);
        // As in a run, the name is generated first, so setNo reads the counter value already used
        // in the name.
        newRecord.setName(getRecordName(true));
        newRecord.setNo(SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT"));
        newRecord.setModel(curDeviceBean.getTypeName());
        newRecord.setType(1);
        newRecord.setAdd_time(new Date().getTime());
        newRecord.setStart_time(new Date().getTime());
        newRecord.setEnd_time(new Date().getTime());
        // Unlike a run record, the interval here has no "s" suffix.
        newRecord.setTime_interval((BleManager.getInstance().getCaiyangInterval() / 1000.f) + "");
        newRecord.setNum(1);
        // One reading, so max, min and average are all the same float value with its unit.
        newRecord.setMax_value(curDeviceBean.getFloatValue() + curDeviceBean.getShowUnit());
        newRecord.setMin_value(curDeviceBean.getFloatValue() + curDeviceBean.getShowUnit());
        newRecord.setAvg_value(curDeviceBean.getFloatValue() + curDeviceBean.getShowUnit());
        RecordTestDataBean recordTestDataBean = new RecordTestDataBean();
        recordTestDataBean.setAddDateTime(new Date());
        recordTestDataBean.setFunction(curDeviceBean.getFunction());
        recordTestDataBean.setValue(curDeviceBean.getShowValue());
        recordTestDataBean.setUnit(curDeviceBean.getShowUnit());
        recordTestDataBean.setOl_val(curDeviceBean.getOlFlag() != 0x30 ? curDeviceBean.getFloatValue() + "" : "");
        recordTestDataBean.setRange_min(curDeviceBean.getMinValue() + "");
        recordTestDataBean.setRange_max(curDeviceBean.getMaxValue() + "");
        recordTestDataBean.setFlag(curDeviceBean.getFlagString());
        if (!TextUtils.isEmpty(chartImgFilePath)) {
            newRecord.setChart(chartImgFilePath);
        }
        newRecord.addData(recordTestDataBean);
        // Only the first photo is attached, with a watermark.
        if (!recordImgList.isEmpty()) {
            String watermark = null;
            // With watermarks on (the default), the text is the stored watermark or a default
            // string, followed by the current time on a new line unless time display is off; with
            // watermarks off, the watermark is null.
            if (SpUtils.getInstance().getBooleanValueFromSP("SP_WATERMARK_SHOW", true)) {
                boolean showTime = SpUtils.getInstance().getBooleanValueFromSP("SP_SYSTIME_SHOW", true);
                watermark = SpUtils.getInstance().getStringValueFromSP("SP_WATERMARK_TEXT");
                if (watermark == null || watermark.isEmpty()) {
                    watermark = getString(R.string.watermark_tip);
                }
                if (showTime) {
                    watermark += "\r\n" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                }
            }
            RecordMediaBean recordMediaBean2 = RecordMediaBean.getImageMedia(recordImgList.get(0));
            recordMediaBean2.setWaterMask(watermark);
            newRecord.addMediaBean(recordMediaBean2);
        }
        newRecord.saveToDB();
        // The callback runs whatever the success flag is; it makes this the record that the
        // snapshot opens, clears every pending image and the chart path, and enables the snapshot
        // again.
        newRecord.uploadRecordBean(isSucces -> {
            curShotRecord = newRecord;
            recordImgList.clear();
            chartImgFilePath = null;
            mBinding.screenshotImgview.setEnabled(true);
        });
    }

    /**
     * Each call raises the stored counter by 1 and formats the template with the new value.
     * Example: counter 5 gives a name formatted with 6 and stores 6. shot chooses the single
     * template; otherwise the continuous template is used.
     */
    public String getRecordName(boolean shot) {
        String lianxuName = getString(R.string.mainview_defaultname_lianxu);
        String danciName = shot ? getString(R.string.mainview_defaultname_danci) : lianxuName;
        int curIndex = SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT");
        int endIndex = curIndex + 1;
        SpUtils.getInstance().setIntValueToSP("SP_RECORDNAME_COUNT", curIndex + 1);
        return String.format(danciName, endIndex);
    }

    /**
     * Refused with a toast while the current reading is NCV; otherwise switches the buttons, sets
     * testFlag to 2 and checks the chart switch, whose listener shows the chart.
     */
    public void onDanciAction(View view) {
        if (curDeviceBean != null && curDeviceBean.isNCV()) {
            ToastManager.show(mContext, getString(R.string.mainview_recorderror));
        } else {
            mBinding.danciLianxu.setVisibility(View.GONE);
            mBinding.lianxuLianxu.setVisibility(View.VISIBLE);
            testFlag = 2;
            mBinding.qushitu2.setChecked(true);
        }
    }

    /**
     * Switches the buttons back and sets testFlag to 1, so the next save is a single record.
     */
    public void onLianxuAction(View view) {
        mBinding.danciLianxu.setVisibility(View.VISIBLE);
        mBinding.lianxuLianxu.setVisibility(View.GONE);
        testFlag = 1;
    }

    /**
     * Opens the last uploaded record; the database ID and record ID are passed, and the local
     * video path is added only when the last run recorded one.
     */
    public void onRecordShotAction(View view) {
        if (curShotRecord != null) {
            mHandler.removeMessages(210);
            RecordListManager.getInstance().setCurTestRecord(curShotRecord);
            Intent intent = new Intent(mContext, UT117RecordInfoActivity.class);
            intent.putExtra("dbID", curShotRecord.getID());
            intent.putExtra("recordID", curShotRecord.getRecord_id());
            if (videoLocalPath != null && !videoLocalPath.isEmpty()) {
                intent.putExtra("localVideo", videoLocalPath);
            }
            startActivity(intent);
        }
    }
}
