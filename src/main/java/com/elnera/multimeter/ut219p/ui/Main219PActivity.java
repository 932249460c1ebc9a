/*
 * Shows live readings from a Bluetooth-connected meter and saves them as records, either as
 * one-shot snapshots or as timed continuous series. Readings arrive as event-bus messages and are
 * stored in curDeviceBean. The active measurement view (standard, wave or harmonic) draws them,
 * and both record paths serialize them into a RecordBean2 that is saved to the local database and
 * then uploaded. Background record tasks wait on a small blocking queue until the camera reports
 * that a photo or video is finished. A continuous test must be started by startLianxuTest before
 * onLianxuControlStopAction can finish it, and the isLianxuTesting flag enforces that order.
 */
package com.elnera.multimeter.ut219p.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityMain219pBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultFirmware;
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
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.ut219p.manager.UTTimer;
import com.elnera.multimeter.ut219p.model.UT219RecordDataBean;
import com.elnera.multimeter.ut219p.model.UT219RecordHarmDataBean;
import com.elnera.multimeter.ut219p.model.UT219RecordWaveData;
import com.elnera.multimeter.ut219p.model.UT219ShowDataBean;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.ut219p.ui.controlview.HarmTestView;
import com.elnera.multimeter.ut219p.ui.controlview.PaizhaoModelView;
import com.elnera.multimeter.ut219p.ui.controlview.ShaixuanModelView;
import com.elnera.multimeter.ut219p.ui.controlview.StandardTestView;
import com.elnera.multimeter.ut219p.ui.controlview.WaveTestView;
import com.elnera.multimeter.ut219p.ui.ota.OTAActivity;
import com.elnera.multimeter.ut219p.ui.record.UT219RecordInfoActivityV2;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.ImageUtil;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one connected meter that combines the live measurement display, the photo/video
 * panel, the filter panel and the record controls, and runs the battery-polling loop through the
 * inherited handler.
 */
public class Main219PActivity extends BaseActivity {


    /**
     * View binding inflated in onCreate; every UI access in this class goes through it, including
     * accesses from background record tasks.
     */
    private ActivityMain219pBinding mBinding;

    /**
     * Shared BLE manager, used for the connected device's MAC and model and for the sampling
     * interval and count of continuous tests.
     */
    private BleManager bleManager = BleManager.getInstance();
    /**
     * Layout params used each time a measurement view is added to testviewLayout: full width,
     * content height.
     */
    private LinearLayout.LayoutParams linearLayoutManager;

    private AnimationManager animationManager;//动画管理器，负责页面动画
    /**
     * Handshake between camera callbacks and background record tasks. A callback puts 1 on success
     * or 0 on failure, and the waiting task take()s one value. The stop action puts 0 itself when
     * no video is recording, so its task never waits forever. With capacity 2, a third put blocks
     * until a value is taken.
     */
    private final BlockingQueue<Integer> completedCommands = new ArrayBlockingQueue<>(2);
    /**
     * 1 means a save makes a single record and 2 means it starts a continuous test, as set by
     * onDanciAction, onLianxuAction and the wave-mode switch.
     */
    private int testFlag;//哪种测量模式

    /**
     * Sampling timer for the running continuous test; it is cancelled on stop and in onDestroy.
     */
    private UTTimer utTimer;
    /**
     * Path returned when video recording starts. The stop task attaches it to the record and
     * clears the field only if no newer recording has replaced it.
     */
    private String videoLocalPath;

    /**
     * Measurement view currently inside testviewLayout; changeShowType replaces it when the
     * display type changes.
     */
    private AbstractTestView testShowView;//测量显示View
    /**
     * Latest reading from an event with code 4, stamped with the time it arrived. If it is still
     * null, both record builders produce no data.
     */
    private UTDeviceBean curDeviceBean;//当前选择测量显示数据

    /**
     * True from startLianxuTest until the stop action. While set, changeShowType does nothing and
     * onDestroy unlocks device commands.
     */
    private boolean isLianxuTesting;
    boolean isPause;
    /**
     * Display type: 2 is the standard view (the default), 9 is the wave view and 10 is the
     * harmonic view. It also selects how records are serialized and named.
     */
    private int curShowType = 2;


    /**
     * While true, the trend-chart switch reverts the user's change and shows an error toast.
     */
    private boolean unShowQushi;//为true时不允许切换趋势图

    /**
     * Photo paths collected for the next record. A single save clears it first; photos taken
     * during a continuous test accumulate here and are attached when that test stops.
     */
    private ArrayList<String> recordImgList = new ArrayList<>();
    /**
     * Chart image path stored with the next record. The upload callbacks reset it so that an old
     * chart is not attached to a later record.
     */
    private String chartImgFilePath = "";//截取图表的数据存储



    /**
     * Most recently uploaded record, opened by onRecordShotAction; it is set only in upload
     * callbacks.
     */
    private RecordBean2 curShotRecord = null;

    /**
     * Record being filled by the running continuous test; each timer tick appends one sample to
     * it.
     */
    private RecordBean2 curLianxuRecord = null;

    /**
     * Keeps the screen on during measuring, builds the views, subscribes to the event bus and asks
     * the device for its info. It also starts the battery poll, message 211 after 180000 ms (three
     * minutes), which handlerManager then re-arms.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = ActivityMain219pBinding.inflate(getLayoutInflater());
        final View view = mBinding.getRoot();
        setContentView(view);
        linearLayoutManager = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        animationManager = new AnimationManager(this);
        initView();

        registerEvents();

        EventBus.getDefault().register(this);


        UT219pManager.getInstance().requestDeviceInfo();

        mHandler.sendEmptyMessageDelayed(211, 180000L);
    }

    /**
     * Stops the battery-poll loop and the sampling timer. If a continuous test was still running,
     * it releases the device-command lock taken in startLianxuTest and leaves the event bus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(211);
        if (null != utTimer) utTimer.cancel();
        if (isLianxuTesting) {
            isLianxuTesting = false;
            UT219pManager.getInstance().unlockDeviceCMD();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts in the standard view (matching curShowType's default of 2), with its chart visibility
     * taken from the trend switch.
     */
    private void initView() {
        mBinding.paizhaoViewLayout.setActivity(this);
        testShowView = new StandardTestView(this);
        testShowView.setShowChart(mBinding.qushitu2.isChecked());
        mBinding.testviewLayout.addView(testShowView, linearLayoutManager);
    }

    /**
     * Wires the toggles to the panel helpers. The camera panel's close and video-saved callbacks
     * feed the same state and queue that the record flows use.
     */
    private void registerEvents() {
        mBinding.shaixuan2.setOnCheckedChangeListener((buttonView, isChecked) -> setShaixuanEnable(isChecked));

        // If trend switching is blocked, the helper is called with the opposite of the new state,
        // which puts the switch back where it was.
        mBinding.qushitu2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (unShowQushi) {
                setQushituEnable(!isChecked);
                ToastManager.show(mContext, getString(R.string.mainview_recorderror));
            } else {
                setQushituEnable(isChecked);
            }
        });

        mBinding.paizhao2.setOnCheckedChangeListener((buttonView, isChecked) -> setPaizhaoEnable(isChecked));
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

        mBinding.shaixuanViewLayout.setListener(new ShaixuanModelView.ShaixuanViewListener() {

            @Override
            public void onCloseView() {
                setShaixuanEnable(false);
            }
        });

        mBinding.anjian.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.anjianLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.anjianLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Dispatches by event code on the main thread. Code 4 carries a new reading, 27 means
     * Bluetooth disconnected, 1 means fetching user info failed, 29 is battery (value divided by
     * 10, so 850 shows as 85), 30 is the firmware version and 6 stops a continuous test.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage event) {
        // A reading is dropped while the key panel reports APP hold, so the display and any record
        // stay on the held values.
        if (event.getCode() == 4) {
            //接收显示数据，并更新显示View
            if (mBinding.anjianLayout.isAPPHold()) return;
            // The reading replaces curDeviceBean, which the next single save or timer tick
            // records. With the filter panel open, the first standard-view value is passed on for
            // comparison.
            curDeviceBean = (UTDeviceBean) event.getObj();
            curDeviceBean.setRecordDate(new Date());
            if (null != testShowView) testShowView.setDeviceData(curDeviceBean);

            if (mBinding.shaixuan2.isChecked()) {
                if (null != testShowView && testShowView instanceof StandardTestView) {
                    UT219ShowDataBean ut219ShowDataBean = ((StandardTestView) testShowView).getFirstValue();
                    if (ut219ShowDataBean != null)
                        mBinding.shaixuanViewLayout.setCurrentValue(ut219ShowDataBean.getTitle(),
                                (float) ut219ShowDataBean.getValue());
                }
            }


        } else if (event.getCode() == 27) {
            //蓝牙断开
            DialogUtil.createMessageDialog(this, getString(R.string.main_disconnectblue), "", getString(R.string.common_ok), "", new DialogUtil.CommonDialogListener() {
                // After the link is lost, OK goes back to the device list and closes every
                // activity on the stack.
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
            return;
        } else if (event.getCode() == 1) {
            //用户登录监听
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
        } else if (event.getCode() == 29) {
            //设备电量
            mBinding.batteryIconview.setBatteryValue((int) (event.getValue() / 10l));
        } else if (event.getCode() == 30) {
            //版本号
            String version = (String) event.getObj();
            // Spaces are removed from the version before it is stored and compared. Any mismatch
            // with the server's version, not only an older device version, brings up the update
            // dialog. An empty server version is ignored.
            final String finalVersion = version.replace(" ", "");
            SpUtils.getInstance().setStringValueToSP("SP_KEY_CURRENTVERSION", finalVersion);
            HttpManager.getInstance().getFirmware(new Observer<HttpResult<ResultFirmware>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResult<ResultFirmware> resultFirmwareHttpResult) {
                    if (resultFirmwareHttpResult.getContent() == null || TextUtils.isEmpty(resultFirmwareHttpResult.getContent().getVersion())) {
                        return;
                    }
                    if (!finalVersion.equals(resultFirmwareHttpResult.getContent().getVersion())) {
                        //这里显示旧版本号与最新版本号，提示用户更新，点击确认，进入OTA界面
                        DialogUtil.createMessageDialog(mContext, getString(R.string.ut219_dialog_otatip), getString(R.string.ut219_dialog_otamessage, finalVersion, resultFirmwareHttpResult.getContent().getVersion()), getString(R.string.common_ok), "", false, true, new DialogUtil.CommonDialogListener() {
                            @Override
                            public boolean onOk() {
                                // The current version, the server's latest version and the
                                // download URL are passed to the OTA screen.
                                Intent intent = new Intent(mContext, OTAActivity.class);
                                intent.putExtra("curVersion", finalVersion);
                                intent.putExtra("lastVersion", resultFirmwareHttpResult.getContent().getVersion());
                                intent.putExtra("url", resultFirmwareHttpResult.getContent().getUrl());
                                startActivity(intent);
                                return false;
                            }

                            @Override
                            public boolean onCancel() {
                                return false;
                            }
                        }).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        } else if (event.getCode() == 6) {
            //停止连续测量
            onLianxuControlStopAction(null);
        }
    }

    //测量设置点击
    public void onCeliangshezhiAction(View view) {
        Intent intent = new Intent(this, CeliangshezhiActivity.class);
        startActivity(intent);
    }

    /**
     * Another screen can reopen this activity with a showType extra to switch the view; without
     * the extra the current type is kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        changeShowType(intent.getIntExtra("showType", curShowType));
    }

    /**
     * Without a connected MAC, the activity returns to the device list and closes all activities.
     * Otherwise it titles the screen with the model and any display ID, then reapplies the current
     * view type.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        if (bleManager.getCurUseMac() == null || bleManager.getCurUseMac().isEmpty()) {
            setDeviceTitle(getString(R.string.main_unconnectdev), "");
            if (bleManager.getCurUseMac() == null || bleManager.getCurUseMac().isEmpty()) {
                startActivity(new Intent(this, MainListActivity.class));
                ActivityStack.finishAllActivity();
            }
        } else {
            //已连接状态
            TestDataModel testDataModel = bleManager.getCurConnectModel();
            if (testDataModel != null) {
                // When the device has no display ID yet, the title shows only the model name. The
                // ID is fetched by MAC and added to the title when the server answers with status
                // 200.
                if (testDataModel.getShowID() == null || testDataModel.getShowID().isEmpty()) {
                    HttpManager.getInstance().getUTID(testDataModel.getDevMac(), new Observer<HttpResult<ResultUT>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(HttpResult<ResultUT> res) {
                            if (res.getStatus() == 200) {
                                testDataModel.setShowID(res.getContent().getIdbarcode());
                                setDeviceTitle(testDataModel.getTypeName(), "/" + testDataModel.getShowID());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

                    setDeviceTitle(testDataModel.getTypeName(), "");
                } else {
                    setDeviceTitle(testDataModel.getTypeName(), "/" + testDataModel.getShowID());
                }

            }

        }

        // Because curShowType is passed to itself, no view is rebuilt here; the call only
        // republishes the index to GobleValManager.
        changeShowType(curShowType);

        // The harmonic view is told to refresh its value display after returning to this screen.
        if (curShowType == 10) {
            //显示谐波值
            ((HarmTestView) testShowView).changeTestValueShow();
        }

    }

    //更新头部显示Title信息
    private void setDeviceTitle(String model, String id) {
        // The model name "UT-219P" is shown as "UT219P"; other names are shown as they are.
        if (model.equals("UT-219P")) {
            model = "UT219P";
        }
        mBinding.titleTextview.setText(model);
        mBinding.titleidTextview.setText(id);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Records that the activity is not in the foreground; onResume clears it again.
        isPause = true;
    }

    //界面显示类型
    private void changeShowType(int showType) {
        // The view is never swapped during a continuous test, because each timer tick serializes
        // data according to curShowType.
        if (isLianxuTesting) return;
        // The view is rebuilt only when the type changes; the index is always published below.
        if (curShowType != showType) {
            mBinding.testviewLayout.removeAllViews();
            // Leaving the wave view (for type 2 or 10) tells the device manager to exit wave mode.
            // The filter panel is enabled only in the standard view.
            switch (showType) {
                case 2:
                    UT219pManager.getInstance().exitWaveMode();
                    testShowView = new StandardTestView(this);
                    mBinding.testviewLayout.addView(testShowView, linearLayoutManager);
                    mBinding.shaixuan2.setEnabled(true);
                    mBinding.qushitu2.setText(R.string.main_qushitu);
                    mBinding.celiangshujuView1Layout.setBackgroundResource(R.drawable.bg_round_rect);
                    break;
                // The wave view forces the trend chart on, the filter off and single-record mode,
                // so saves never start a continuous test there; onDanciAction also refuses to
                // switch while in type 9.
                case 9:
                    mBinding.qushitu2.setChecked(true);
                    mBinding.shaixuan2.setChecked(false);
                    mBinding.shaixuan2.setEnabled(false);
                    mBinding.danciLianxu.setVisibility(View.VISIBLE);
                    mBinding.lianxuLianxu.setVisibility(View.GONE);
                    testFlag = 1;//单次
                    testShowView = new WaveTestView(this);
                    mBinding.testviewLayout.addView(testShowView, linearLayoutManager);

                    mBinding.qushitu2.setText(R.string.string_boxingtu);
                    mBinding.celiangshujuView1Layout.setBackgroundResource(R.drawable.bg_round_rect);
                    break;
                // The harmonic view turns the filter off and removes the panel background that
                // types 2 and 9 set.
                case 10:
                    UT219pManager.getInstance().exitWaveMode();
                    testShowView = new HarmTestView(this);
                    mBinding.testviewLayout.addView(testShowView, linearLayoutManager);

                    mBinding.shaixuan2.setChecked(false);
                    mBinding.shaixuan2.setEnabled(false);
                    mBinding.qushitu2.setText(R.string.ut219_harmchart);
                    mBinding.celiangshujuView1Layout.setBackgroundResource(0);
                    break;
            }
            // The new view takes its chart state from the trend switch, which case 9 has just
            // checked.
            testShowView.setShowChart(mBinding.qushitu2.isChecked());
        }
        curShowType = showType;
        GobleValManager.getInstance().setCurActivityIndex(curShowType);
    }


    //启用趋势图
    private void setQushituEnable(boolean enable) {
        mBinding.qushitu2.setChecked(enable);
        if (testShowView != null) testShowView.setShowChart(enable);
    }

    //启用拍照模块，控制显示
    private void setPaizhaoEnable(boolean enable) {
        mBinding.paizhao2.setChecked(enable);
        mBinding.paizhaoViewLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        // Scrolling is posted 50 ms later, presumably so that the newly visible panel has a
        // measured Y position.
        if (enable) mHandler.postDelayed(() ->
                mBinding.rootScrollview.smoothScrollTo(0, (int) mBinding.paizhaoViewLayout.getY()), 50);
    }

    //启用筛选模块，控制显示
    private void setShaixuanEnable(boolean enable) {
        mBinding.shaixuan2.setChecked(enable);
        mBinding.shaixuanViewLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) mHandler.postDelayed(() ->
                mBinding.rootScrollview.smoothScrollTo(0, (int) mBinding.shaixuanViewLayout.getY()), 50);
    }

    //菜单点击
    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainListActivity.class));
        ActivityStack.finishAllActivity();
    }


    //查看历史记录
    public void onHistoryAction(View view) {
        startActivity(new Intent(this, RecordHistoryActivity.class));
    }

    @Override
    protected void handlerManager(Message msg) {
        super.handlerManager(msg);
        // Message 201 fades out the save screenshot; message 211 polls the battery and schedules
        // itself again.
        switch (msg.what) {
            case 201:
                //截图淡出隐藏
                animationManager.viewFaceOut(mBinding.screenshotImgview,
                        view -> mBinding.screenshotImgview.setVisibility(View.GONE));
                break;
            case 211:
                //定时请求电量
                UT219pManager.getInstance().requestDeviceBattery();
                // Re-arming on each run keeps a three-minute polling loop going until onDestroy
                // removes message 211.
                mHandler.sendEmptyMessageDelayed(211, 180000L);
                break;
        }
    }

    //保存一条记录
    public void onSaveSingleRecordAction(View view) {
        // In continuous mode, a save starts the timed test. Otherwise it shows a screenshot of the
        // content area and builds a single record on a background thread. The photo list is
        // cleared first, so only a photo taken by this save is attached.
        recordImgList.clear();
        if (testFlag == 2) {//连续记录
            startLianxuTest();
        } else {
            //自动上传，并显示截图
            chartImgFilePath = null;
            // The screenshot is disabled until the upload callback enables it again. After the
            // scan-in animation, 201 is rescheduled to fade it out 3 seconds later, and earlier
            // pending fades are removed first.
            mBinding.screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(mBinding.contentLayout));
            mBinding.screenshotImgview.setVisibility(View.VISIBLE);
            mBinding.screenshotImgview.setEnabled(false);
            animationManager.viewScanIn(mBinding.screenshotImgview, animView -> {
                mHandler.removeMessages(201);
                mHandler.sendEmptyMessageDelayed(201, 3000);
            });

            // The work runs on a single-thread executor because it blocks on the queue while the
            // camera saves.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    // Wave and harmonic views store a chart image with the single record; the
                    // standard view does not in this path.
                    if(curShowType == 10 || curShowType == 9){
                        //保存图片
                        chartImgFilePath = testShowView.saveChartImg();
                    }
                    if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {// 拍照
                        Log.e("takePhoto", "start Take " + new Date().getTime());
                        // takePhoto returns the target path at once. The file is only known to
                        // exist after onImageSaved, so the path is kept only when the queue
                        // delivers 1.
                        String path = mBinding.paizhaoViewLayout.takePhoto(new ImageCapture.OnImageSavedCallback() {
                                    @Override
                                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                                        Log.e("takePhoto", "end Take " + new Date().getTime());
                                        try {
                                            completedCommands.put(1);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                            @Override
                            public void onError(ImageCaptureException exception) {
                                Log.e("takePhoto", "end Take error " + exception.getMessage());
                                try {
                                    completedCommands.put(0);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                        });

                        // The task blocks here until one of the two callbacks puts a result.
                        int result = completedCommands.take();
                        LogUtils.d("拍照结果：", result);
                        if (result == 1) recordImgList.add(path);

                    }
                    // Building and uploading run after the photo result, so recordImgList and
                    // chartImgFilePath are already filled.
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
     * Shows the continuous controls, resets the chart, locks device commands, starts video if the
     * camera panel is open, creates the record and starts the sampling timer.
     */
    private void startLianxuTest() {
        mBinding.lianxuControlLayout.setVisibility(View.VISIBLE);
        // The camera toggle stays disabled until stop, so the panel cannot close while a video may
        // be recording.
        mBinding.paizhao2.setEnabled(false);
        testShowView.reloadLineChart();
        UT219pManager.getInstance().lockDeviceCMD();

        if(mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE){
            //开始录制视频
            videoLocalPath = mBinding.paizhaoViewLayout.startTakeVideo();
        }
        // For the harmonic view the chart is saved at the start of the test; for the standard view
        // it is saved at stop.
        if(curShowType == 10){
            //保存图表 ,保存入库的时候一起存入
            chartImgFilePath = testShowView.saveChartImg();
        }

        TestDataModel dataModel = BleManager.getInstance().getCurConnectModel();
        curLianxuRecord = new RecordBean2();
        curLianxuRecord.setLocal(true);
        curLianxuRecord.setName(getRecordName(false));
        // getRecordName runs on the line above, so the counter it has just incremented is the
        // number stored here.
        curLianxuRecord.setNo(SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT"));
        curLianxuRecord.setModel(dataModel.getTypeName());
        curLianxuRecord.setType(2);
        curLianxuRecord.setAdd_time(new Date().getTime());
        curLianxuRecord.setStart_time(new Date().getTime());
        int intval = BleManager.getInstance().getCaiyangInterval();
        int time = BleManager.getInstance().getCaiyangCount();

        // The timer uses the sampling interval and count from BleManager. Each onTicker appends
        // the current reading to curLianxuRecord, and onFinish stops the test once the timer runs
        // out.
        utTimer = new UTTimer(intval, time, new UTTimer.OnTimerListener() {
            @Override
            public void onTicker(String TAG, int totalTime, int seq) {
                addCurrentDataToTmp();

            }

            @Override
            public void onOneSecondTicker(String TAG, int totalTime, int totalCount) {
                // Elapsed ms are shown as mm:ss below one hour and as hh:mm:ss from one hour up.
                // For example 125000 ms gives "02:05" and 3725000 ms gives "01:02:05".
                int flowTime = totalTime / 1000;
                if (flowTime < 3600) {
                    mBinding.curtimeTextview.setText(String.format("%02d:%02d", flowTime / 60, flowTime % 60));
                } else {
                    mBinding.curtimeTextview.setText(String.format("%02d:%02d:%02d", flowTime / 3600, (flowTime % 3600) / 60, flowTime % 60));
                }
                if (totalCount > 0) {
                    // Shows the planned total in seconds next to the remaining seconds. For
                    // example, a totalCount of 600000 with 125 s elapsed shows "600/475". A count
                    // of zero or less shows "--/--".
                    mBinding.totaltimeTextview.setText(String.format("%d/%d", (totalCount / 1000), ((totalCount / 1000) - flowTime)));
                } else {
                    mBinding.totaltimeTextview.setText("--/--");
                }
                // When the camera is open, a test is stopped automatically once more than 1200 s
                // (20 minutes) have elapsed.
                if(mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE){
                    //拍照的时候，最多录制20分钟
                    if(flowTime > 60 * 20){
                        onLianxuControlStopAction(null);
                        ToastManager.show(mContext,getString(R.string.toast_nolongger));
                    }
                }
            }

            @Override
            public void onFinish(String TAG) {
                onLianxuControlStopAction(null);

            }

            @Override
            public void onCancel(String TAG) {

            }
        });
        utTimer.start();
        isLianxuTesting = true;
    }


    //添加当前数据到连续记录中
    private void addCurrentDataToTmp() {
        // Builds one sample from curDeviceBean in the layout that matches the current view type
        // and appends it to the continuous record. Nothing is appended before the first reading
        // arrives.
        RecordTestDataBean ut219RecordDataBean = new RecordTestDataBean();
        ut219RecordDataBean.setAddDateTime(new Date());
        if (curDeviceBean == null) return;
        String type;
        // The measure type is "2" for the harmonic view, "3" for the wave view and "1" for the
        // standard view; it tells readers of the record how to parse measure_json.
        if (curShowType == 10) {
            type = "2";
            //采数保存，谐波
            UT219RecordHarmDataBean harmDataBean = new UT219RecordHarmDataBean();
            int flag = 0;
            // The harmonic view's A/V flag is serialized with the sample; any other view would
            // give 0.
            if (null != testShowView && testShowView instanceof HarmTestView) {
                flag = ((HarmTestView) testShowView).getAVFlag();
            }
            harmDataBean.setValueWithDevice(curDeviceBean, flag);
            ut219RecordDataBean.setMeasure_json(new Gson().toJson(harmDataBean));
        } else if (curShowType == 9) {
            //采数保存，波形
            type = "3";
            UT219RecordWaveData waveDataBean = new UT219RecordWaveData();
            waveDataBean.setValueWithDevice(curDeviceBean);
            ut219RecordDataBean.setMeasure_json(new Gson().toJson(waveDataBean));
        } else {
            type = "1";
            // One color per show item, in order, with the five colors repeated twice. The loop
            // indexes this array directly, so it relies on at most ten show items.
            String[] colors = new String[]{"#426FA6", "#A9433F", "#85A348", "#6D548D", "#FF6D6F", "#426FA6", "#A9433F", "#85A348", "#6D548D", "#FF6D6F"};
            int colorIndex = 0;//取值，最多十个色
            ArrayList<UT219RecordDataBean> ut219RecordDataBeans = new ArrayList<>();
            JSONObject jsonObject = new JSONObject();
            JSONArray valueArray = new JSONArray();
            JSONArray nameArray = new JSONArray();
            String harmName = null;
            String harmValue = null;
            // Each item becomes a colored record bean and also goes into parallel name and value
            // arrays. The last item whose title starts with "H-" is kept as the harmonic entry.
            for (UT219ShowDataBean bean : curDeviceBean.getUt219ShowDataBeanArrayList()) {
                UT219RecordDataBean b = new UT219RecordDataBean();
                b.setValueWithShowBean(bean);
                b.setColor(colors[colorIndex++]);
                valueArray.put(bean.getShowValue());
                nameArray.put(bean.getTitle());
                ut219RecordDataBeans.add(b);
                if (bean.getTitle().startsWith("H-")) {
                    harmName = bean.getTitle();
                    harmValue = bean.getShowValue();
                }
            }

            //有全部显示项时，按显示项顺序记录所有数据，缺失的值记为"0"

            String[] allShowKeys = curDeviceBean.getCurDaoAllShowKey();
            // When the device lists all show keys for the current range, the arrays are rebuilt in
            // that key order, with "0" for any key missing from the reading. For example, keys
            // [A,B,C,D], a reading with A, C and "H-3", and value v3 for H-3 give names
            // [A,B,H-3,C,D] and values [a,"0",v3,c,"0"].
            if (allShowKeys != null && allShowKeys.length > 0) {
                valueArray = new JSONArray();
                nameArray = new JSONArray();
                int index = 0;//在第三项前插入H-数据
                for (String key : allShowKeys) {
                    // The harmonic pair is inserted before the third key. With fewer than three
                    // keys it is left out of the rebuilt arrays.
                    if (index == 2 && harmName != null) {
                        nameArray.put(harmName);
                        valueArray.put(harmValue);
                    }
                    index += 1;
                    nameArray.put(key);
                    boolean hasKey = false;
                    for (UT219ShowDataBean bn : curDeviceBean.getUt219ShowDataBeanArrayList()) {
                        if (bn.getTitle().equals(key)) {
                            hasKey = true;
                            valueArray.put(bn.getShowValue());
                            break;
                        }
                    }
                    if (!hasKey) valueArray.put("0");
                }
            }
            try {
                jsonObject.put("allValues", valueArray);
                jsonObject.put("allNames", nameArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // measure_json holds only the displayed items. measure_all_json holds the full ordered
            // name and value arrays under "allNames" and "allValues".
            ut219RecordDataBean.setMeasure_json(new Gson().toJson(ut219RecordDataBeans));
            ut219RecordDataBean.setMeasure_all_json(jsonObject.toString());
        }
        ut219RecordDataBean.setMeasure_type(type);
        curLianxuRecord.addData(ut219RecordDataBean);

    }

    //结束连续测量
    public void onLianxuControlStopAction(View view) {
        // Stop can come from the button, event 6, the timer's onFinish or the 20-minute camera
        // limit; the flag ensures that only the first one acts.
        if (!isLianxuTesting) return;
        isLianxuTesting = false;

        // Shows the same screenshot feedback as a single save, fading out 3 seconds after it has
        // scanned in.
        mBinding.screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(mBinding.contentLayout));
        mBinding.screenshotImgview.setVisibility(View.VISIBLE);
        mBinding.screenshotImgview.setEnabled(false);
        animationManager.viewScanIn(mBinding.screenshotImgview, animView -> {
            mHandler.removeMessages(201);
            mHandler.sendEmptyMessageDelayed(201, 3000);
        });

        if (null != utTimer) utTimer.cancel();

        mBinding.lianxuControlLayout.setVisibility(View.GONE);
        mBinding.paizhao2.setEnabled(true);

        // Device commands are unlocked before the record is saved, so other screens and actions
        // can use the device again at once.
        UT219pManager.getInstance().unlockDeviceCMD();
        // With the camera open, stopping the video leads to onVideoSaved putting 1. Without it, 0
        // is put here so that the task below does not wait forever.
        if(mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE){
            mBinding.paizhaoViewLayout.stopRecordVideo();
        }else {
            try {
                completedCommands.put(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The standard view's chart is saved at stop, while the harmonic chart was saved at start.
        if(curShowType == 2){
            //保存图表
            chartImgFilePath = testShowView.saveChartImg();
        }
        // The shared fields are copied into finals, so the background task works on this test's
        // record, video and chart even if a new test starts meanwhile.
        final RecordBean2 lianxuRecord = curLianxuRecord;
        final String videoPath = videoLocalPath;
        final String chartPath = chartImgFilePath;

        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                //等待视频

                int takeCode = completedCommands.take();

                // Sample count and interval give the reported times. For example, 50 samples at
                // 200 ms give use_time "10.0s" and time_interval "0.2s". This is calculated from
                // the samples, not from the wall clock.
                lianxuRecord.setEnd_time(new Date().getTime());
                lianxuRecord.setNum(lianxuRecord.getData().size());
                lianxuRecord.setUse_time(((lianxuRecord.getNum() * BleManager.getInstance().getCaiyangInterval()) / 1000f) + "s");
                lianxuRecord.setTime_interval(BleManager.getInstance().getCaiyangInterval() / 1000f + "s");

                //保存视频,以及图片

                if (videoPath != null && !videoPath.isEmpty()) {
                    RecordMediaBean recordMediaBean = RecordMediaBean.getVideoMedia(videoPath);
                    lianxuRecord.addMediaBean(recordMediaBean);
                }
                // A snapshot of the photo list is attached, so the callback can later remove
                // exactly those entries and keep photos added afterwards.
                final ArrayList<String> imgList = new ArrayList<>(recordImgList);
                if (!imgList.isEmpty()) {
                    for (String imgP : imgList) {
                        RecordMediaBean recordMediaBean = RecordMediaBean.getImageMedia(imgP);
                        lianxuRecord.addMediaBean(recordMediaBean);
                    }
                }
                lianxuRecord.setChart(chartPath);

                // The record is saved locally before upload, so it is kept even if the upload does
                // not call back.
                lianxuRecord.saveToDB();

                // This is a reference comparison: the field is cleared only if it still holds the
                // path captured at stop, which leaves a newer recording's path in place.
                if (videoLocalPath == videoPath) videoLocalPath = null;

                //上传本地数据
                lianxuRecord.uploadRecordBean(suc -> {
                    // On upload this becomes the record that onRecordShotAction opens, and the
                    // screenshot is enabled again. The chart path is cleared only if no newer
                    // chart has replaced it.
                    curShotRecord = lianxuRecord;
                    recordImgList.removeAll(imgList);
                    if (chartImgFilePath == chartPath) chartImgFilePath = null;
                    mBinding.screenshotImgview.setEnabled(true);
                });

                return null;
            }

            @Override
            public void onSuccess(String result) {

            }
        });

    }

    //暂停/继续连续测量
    public void onLianxuControlPauseAction(View view) {
        // When getStatus() returns 1 the timer is paused and the play icon shown; any other status
        // resumes it and shows the pause icon.
        if (utTimer != null) {
            if (utTimer.getStatus() == 1) {
                utTimer.pause();
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_play);
            } else {
                utTimer.resume();
                mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_pause);
            }
        }

    }

    //拍摄
    public void onLianxuControlTakeAction(View view) {
        // Taking a photo during a continuous test needs the camera panel to be open.
        if(mBinding.paizhaoViewLayout.getVisibility() != View.VISIBLE){
            ToastUtils.showShort(R.string.ut219_toast_opencamera);
            return;
        }

        // The photo is taken on the single-thread executor and the task blocks on the queue. It
        // returns the path on success, "" on error and null if the panel has closed; only a
        // non-empty result is added to recordImgList for the stop action to attach.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {//拍照
                    Log.e("takePhoto", "start Take " + new Date().getTime());
                    String path = mBinding.paizhaoViewLayout.takePhoto(new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                            Log.e("takePhoto", "end Take " + new Date().getTime());
                            try {
                                completedCommands.put(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ImageCaptureException exception) {
                            Log.e("takePhoto", "end Take error " + exception.getMessage());
                            try {
                                completedCommands.put(0);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    });

                    int result = completedCommands.take();
                    if (result == 1) return path;

                    return "";

                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.d("拍照结果：", result);
                if (!TextUtils.isEmpty(result)) recordImgList.add(result);

                ToastUtils.showShort(R.string.ut219_tip_savepic);
            }
        });

    }

    /**
     * Called from the single-save background task. It names the record, builds one sample as
     * addCurrentDataToTmp does, attaches the chart and first photo, then saves and uploads. It
     * returns without saving if no reading has arrived yet.
     */
    public void uploadSingleRecord() {
        TestDataModel dataModel = BleManager.getInstance().getCurConnectModel();
        RecordBean2 record = new RecordBean2();
        record.setLocal(true);
        // The name is built first because getRecordName increments the counter that setNo reads
        // next.
        record.setName(getRecordName(true));
        record.setNo(SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT"));
        record.setModel(dataModel.getTypeName());
        record.setType(1);
        record.setAdd_time(new Date().getTime());
        record.setStart_time(new Date().getTime());
        record.setEnd_time(new Date().getTime());
        //添加值
        RecordTestDataBean ut219RecordDataBean = new RecordTestDataBean();
        ut219RecordDataBean.setAddDateTime(new Date());
        if (curDeviceBean == null) return;

        // The chart path is set only by a wave or harmonic save; it is empty in the standard view.
        if (!TextUtils.isEmpty(chartImgFilePath)) {
            record.setChart(chartImgFilePath);
        }


        String type;
        if (curShowType == 10) {
            type = "2";
            //采数保存，谐波
            UT219RecordHarmDataBean harmDataBean = new UT219RecordHarmDataBean();
            int flag = 0;
            if (null != testShowView && testShowView instanceof HarmTestView) {
                flag = ((HarmTestView) testShowView).getAVFlag();
            }
            harmDataBean.setValueWithDevice(curDeviceBean, flag);
            ut219RecordDataBean.setMeasure_json(new Gson().toJson(harmDataBean));
        } else if (curShowType == 9) {
            //采数保存，波形
            type = "3";
            UT219RecordWaveData waveDataBean = new UT219RecordWaveData();
            waveDataBean.setValueWithDevice(curDeviceBean);
            ut219RecordDataBean.setMeasure_json(new Gson().toJson(waveDataBean));
        } else {
            type = "1";
            String[] colors = new String[]{"#426FA6", "#A9433F", "#85A348", "#6D548D", "#FF6D6F", "#426FA6", "#A9433F", "#85A348", "#6D548D", "#FF6D6F"};
            int colorIndex = 0;//取值，最多十个色
            ArrayList<UT219RecordDataBean> ut219RecordDataBeans = new ArrayList<>();
            JSONObject jsonObject = new JSONObject();
            JSONArray valueArray = new JSONArray();
            JSONArray nameArray = new JSONArray();
            String harmName = null;
            String harmValue = null;
            for (UT219ShowDataBean bean : curDeviceBean.getUt219ShowDataBeanArrayList()) {
                UT219RecordDataBean b = new UT219RecordDataBean();
                b.setValueWithShowBean(bean);
                b.setColor(colors[colorIndex++]);
                valueArray.put(bean.getShowValue());
                nameArray.put(bean.getTitle());
                ut219RecordDataBeans.add(b);
                if (bean.getTitle().startsWith("H-")) {
                    harmName = bean.getTitle();
                    harmValue = bean.getShowValue();
                }
            }

            //有全部显示项时，按显示项顺序记录所有数据，缺失的值记为"0"

            String[] allShowKeys = curDeviceBean.getCurDaoAllShowKey();
            if (allShowKeys != null && allShowKeys.length > 0) {
                valueArray = new JSONArray();
                nameArray = new JSONArray();
                int index = 0;//在第三项前插入H-数据
                for (String key : allShowKeys) {
                    if (index == 2 && harmName != null) {
                        nameArray.put(harmName);
                        valueArray.put(harmValue);
                    }
                    index += 1;
                    nameArray.put(key);
                    boolean hasKey = false;
                    for (UT219ShowDataBean bn : curDeviceBean.getUt219ShowDataBeanArrayList()) {
                        if (bn.getTitle().equals(key)) {
                            hasKey = true;
                            valueArray.put(bn.getShowValue());
                            break;
                        }
                    }
                    if (!hasKey) valueArray.put("0");
                }
            }

            try {
                jsonObject.put("allValues", valueArray);
                jsonObject.put("allNames", nameArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ut219RecordDataBean.setMeasure_json(new Gson().toJson(ut219RecordDataBeans));
            ut219RecordDataBean.setMeasure_all_json(jsonObject.toString());
        }
        ut219RecordDataBean.setMeasure_type(type);
        record.addData(ut219RecordDataBean);

        // Only the first collected photo is attached. The watermark is on by default, and so is
        // the timestamp added after a line break; an unset watermark text falls back to a string
        // resource.
        if (!recordImgList.isEmpty()) {
            String watermarkstr = null;
            //如果开启了显示水印
            if (SpUtils.getInstance().getBooleanValueFromSP("SP_WATERMARK_SHOW", true)) {
                boolean showTime = SpUtils.getInstance().getBooleanValueFromSP("SP_SYSTIME_SHOW", true);
                String watermark = SpUtils.getInstance().getStringValueFromSP("SP_WATERMARK_TEXT");
                if (watermark == null || watermark.isEmpty())
                    watermark = getString(R.string.watermark_tip);

                if (showTime) {
                    // The watermark text is followed by the current local time formatted as
                    // yyyy-MM-dd HH:mm:ss.
                    watermarkstr = watermark + "\r\n" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                } else {
                    watermarkstr = watermark;
                }

            }
            RecordMediaBean recordMediaBean = RecordMediaBean.getImageMedia(recordImgList.get(0));
            recordMediaBean.setWaterMask(watermarkstr);
            record.addMediaBean(recordMediaBean);
        }

        // Saved locally first; the upload callback then records it as the latest record, clears
        // the photo list and chart path, and enables the screenshot again.
        record.saveToDB();

        record.uploadRecordBean(suc ->
        {
            curShotRecord = record;
            recordImgList.clear();
            chartImgFilePath = null;
            mBinding.screenshotImgview.setEnabled(true);
        });
    }

    /**
     * Chooses the name pattern by view type: wave and harmonic always use their own pattern, and
     * the standard view uses the single or continuous pattern according to isSingle. The stored
     * counter is incremented and saved, then put into the pattern. For example, a stored 7 is
     * saved as 8 and the name uses 8.
     */
    public String getRecordName(boolean isSingle) {
        String def = getString(R.string.mainview_defaultname_lianxu);
        switch (curShowType) {
            case 9:
                def = getString(R.string.mainview_wavename_danci);
                break;
            case 10:
                def = getString(R.string.mainview_harmname_danci);
                break;
            case 2:
                if (isSingle) def = getString(R.string.mainview_defaultname_danci);
                break;
        }
        int id = SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT") + 1;
        SpUtils.getInstance().setIntValueToSP("SP_RECORDNAME_COUNT", id);
        return String.format(def, id);

    }

    //点击单次按钮，切换为连续测量模式
    public void onDanciAction(View view) {
        // Wave view stays in single mode. Otherwise saves start continuous tests from now on, and
        // the trend chart is turned on.
        if (curShowType == 9) return;
        mBinding.danciLianxu.setVisibility(View.GONE);
        mBinding.lianxuLianxu.setVisibility(View.VISIBLE);
        testFlag = 2;//连续
        mBinding.qushitu2.setChecked(true);
    }

    //点击连续按钮，切换为单次测量模式
    public void onLianxuAction(View view) {
        // Returns to single-record mode; the next save builds one snapshot record.
        mBinding.danciLianxu.setVisibility(View.VISIBLE);
        mBinding.lianxuLianxu.setVisibility(View.GONE);
        testFlag = 1;//单次
    }

    //查看上次测量记录
    public void onRecordShotAction(View view) {
        // Opens the most recent uploaded record by database ID and record ID and also registers it
        // with RecordListManager. Nothing happens before the first upload completes.
        if (curShotRecord != null) {
            mHandler.removeMessages(210);
            RecordListManager.getInstance().setCurTestRecord(curShotRecord);
            Intent intent = new Intent(mContext, UT219RecordInfoActivityV2.class);
            intent.putExtra("dbID", curShotRecord.getID());
            intent.putExtra("recordID", curShotRecord.getRecord_id());
            // The local video path is passed only while videoLocalPath is non-empty.
            if (videoLocalPath != null && !videoLocalPath.isEmpty())
                intent.putExtra("localVideo", videoLocalPath);
            startActivity(intent);
        }
    }
}
