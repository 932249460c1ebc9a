package com.elnera.multimeter.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityMainViewBinding;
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
import com.elnera.multimeter.ui.dialog.PermissionExplain;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.ui.main.anjianview.Anjianview171;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.recordhistory.RecordHistoryActivity;
import com.elnera.multimeter.ui.recordhistory.RecordInfoActivity;
import com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiActivity;
import com.elnera.multimeter.ut117c.UT117CTestDataModel;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.v2.all.bean.MustDeleteFileBean;
import com.elnera.multimeter.view.TopPinScrollView;
import com.elnera.multimeter.view.UnitTouchView;
import com.elnera.multimeter.view.chart.LineChart181;
import com.elnera.multimeter.view.chart.LineChart2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the main measurement view; it relies on BaseActivity for mContext, mHandler,
 * SCREEN_DENSITY, requestTime and the handlerManager dispatch of delayed messages.
 */
public class MainViewActivity extends BaseActivity {

    private ActivityMainViewBinding mBinding;
    private BleManager bleManager;
    /**
     * Model of the connected device, read from BleManager in onResume; most handlers below
     * dereference it, so they expect onResume to have found a connected device first.
     */
    private TestDataModel curDeviceModel;
    private AnimationManager animationManager;
    private MainViewActivityViewModel mViewModel;

    /**
     * Request code for ShaixuanshezhiActivity; onActivityResult applies the returned extras only
     * when both this code and result code 200 match.
     */
    private static final int requestCode_shaixuan = 1;

    /**
     * Alarm player created in initMediaPlayer, started by code-2 events when the filter condition
     * holds, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    private LineChart2 lineChart;
    private LineChart181 lineChart181;

    /**
     * Path of the video file being recorded, as returned by startTakeVideo; uploadMoreRecord
     * attaches it to the continuous record and then sets it to null, and paizhaoCloseAction
     * empties it so a later record carries no stale video.
     */
    private String videoLocalPath;
    /**
     * Filled by initCamearProviderFuter; it stays null until the camera permission has been
     * granted once, which is why the paizhao-off branch checks it before unbinding.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private ImageCapture imageCapture;
    private VideoCapture videoCapture;

    /**
     * Record most recently saved by uploadMoreRecord or uploadSingleRecord; onRecordShotAction
     * opens it in RecordInfoActivity.
     */
    private RecordBean2 curShotRecord = null;
    private boolean isTitleShow = true;
    private boolean isViewMove;
    /**
     * Set by saveSingleRecordAction and cleared in the upload callbacks, so a second tap on start
     * while a single record is still uploading is ignored.
     */
    private boolean isOldUploading;
    /**
     * True between onPause and onResume; the disconnect handler skips its dialog while the screen
     * is paused.
     */
    boolean isPause;

    /**
     * Chart screenshot attached to a continuous record; a code-6 event can supply it before the
     * stop, otherwise uploadMoreRecord captures the visible chart itself, and both upload methods
     * reset it afterwards.
     */
    private String chartImgFilePath = "";
    /**
     * Image entries attached to the next record. Entries can be local file paths from takePhoto,
     * strings returned by the server after onLianxuControlTakeAction uploads a photo, or strings
     * returned to onActivityResult by request code 21793.
     */
    private ArrayList<String> recordImgList = new ArrayList<>();
    /**
     * The five old* fields hold the state of the previous code-4 reading; the next reading is
     * compared against them to decide whether the chart must be rebuilt.
     */
    private String oldFunction;
    private boolean oldPeak;
    private String oldLiangcheng;
    private String oldUnit;
    private String oldACDC;

    /**
     * Wall-clock start of the running continuous record, set in onStartAction; it provides the
     * record's start time and the base for the 20-minute camera limit.
     */
    private Date lianxuStartTime;
    /**
     * Samples of the current continuous record. onStartAction replaces it with an empty list,
     * addDataToLianxuArray appends accepted samples, and uploadMoreRecord turns them into a
     * record; being public and static, other classes can reach the same list.
     */
    public static ArrayList<RecordTestDataBean> lianxuTestData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ViewModel has to exist before subscribeUI runs, because setObservers is given this
        // activity and the updateView callback.
        mViewModel =
                ViewModelProviders.of(this).get(MainViewActivityViewModel.class);
        //保持屏幕长亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The binding is inflated before subscribeUI, since updateView writes into mBinding as
        // soon as the ViewModel publishes data.
        mBinding = ActivityMainViewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        bleManager = BleManager.getInstance();
        subscribeUI();
        initMediaPlayer();
        registerEvents();
        animationManager = new AnimationManager(this);

        //double click to lianxu view
        mBinding.testviewTouch.setListener(
                new UnitTouchView.OnTouchListener() {
                    @Override
                    public void onDoubleClick() {
                        // A double tap opens the full-screen continuous view only outside single
                        // (danci) mode, passing whether the shaixuan panel is checked and whether
                        // the recording controls are visible, that is, whether a continuous record
                        // is running.
                        if (!mViewModel.isSingleTest()) {
                            Intent intent =
                                    new Intent(
                                            mContext,
                                            LianxuMainViewActivity.class
                                    );
                            intent.putExtra("saixuanShow",
                                    mBinding.shaixuan.isChecked());
                            intent.putExtra("startRecord",
                                    mBinding.lianxuControlLayout.getVisibility() == View.VISIBLE);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onClick() {
                    }
                }
        );

        // The callback is registered through a static setter; funBar is shown when the scroll
        // stops with isDown true and hidden otherwise.
        TopPinScrollView.setCallback(
                new TopPinScrollView.StopCall() {
                    @Override
                    public void stopSlide(boolean isDown) {
                        if (isDown) {
                            mBinding.funBar.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.funBar.setVisibility(View.GONE);
                        }
                    }
                });

        // Links the anjian181 panel to the anjian toggle so the panel can act on that button.
        mBinding.anjian181Layout.setParentBtn(mBinding.anjian);
        RecordListManager.getInstance().checkTokenExpire();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close this screen: it opens the device list and finishes every
        // activity on the stack, so this view is dropped from the back history.
        startActivity(new Intent(this, MainListActivity.class));
        ActivityStack.finishAllActivity();
    }

    private void initMediaPlayer() {
        // Hardware volume keys adjust the media stream, the same stream the alarm sound plays on.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC); //设置播放声音为媒体音量
        mediaPlayer = MediaPlayer.create(this, R.raw.alerm_di);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The completion listener is empty, so the alarm plays once per start and code-2 events
        // start it again only after it has finished.
        mediaPlayer.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                    }
                });
    }

    private void bindPreview(ProcessCameraProvider cameraProvider) {
        // Builds the CameraX use cases for the back camera: a preview rendered into
        // paizhaoShowView, a 16:9 still capture, and a video capture at 24 fps aiming for 480x800.
        Preview preview = new Preview.Builder()
                .build();

        Size maxSize = new Size(1080, 1920);
        // 录像分辨率
        Size vidoeMaxSize = new Size(480, 800);

        imageCapture = new ImageCapture.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build();

        videoCapture = new VideoCapture.Builder()
                .setVideoFrameRate(24)
                .setTargetResolution(vidoeMaxSize)
                .build();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        preview.setSurfaceProvider(mBinding.paizhaoShowView.getSurfaceProvider());
        // Single mode binds only preview and still capture; continuous mode also binds
        // videoCapture so a record can carry video, which is why onDanciAction rebinds after
        // switching mode.
        if (mViewModel.isSingleTest()) {
            cameraProvider.bindToLifecycle(this, cameraSelector,
                    preview, imageCapture);
        } else {
            cameraProvider.bindToLifecycle(this, cameraSelector,
                    preview, videoCapture, imageCapture);
            // If the camera is opened while a continuous record is already running, video
            // recording starts at once so the rest of the record is filmed.
            if (mViewModel.isStartLianxuTest()) {
                videoLocalPath = startTakeVideo();
            }
        }
    }

    private void unbindPreview(ProcessCameraProvider cameraProvider) {
        // Releases every use case bound to this lifecycle, the preview included.
        cameraProvider.unbindAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // Registers this screen with GobleValManager as the current activity index.
        GobleValManager.getInstance().setCurActivityIndex(2);

        // With no device MAC in use, the title shows the unconnected text and the user is sent
        // back to the device list, with all activities on the stack finished.
        if (bleManager.getCurUseMac() == null ||
                bleManager.getCurUseMac().isEmpty()) {
            mViewModel.setDeviceTitle(getString(R.string.main_unconnectdev), "");
            if (bleManager.getCurUseMac() == null ||
                    bleManager.getCurUseMac().isEmpty()) {
                startActivity(new Intent(this, MainListActivity.class));
                ActivityStack.finishAllActivity();
            }
        } else {
            // The title is shown at once without an ID; when the model has no display ID, it is
            // requested from the server by MAC and, on status 200, stored on the model and the
            // title is redrawn with "/" plus that ID, so an ID of A12 gives the suffix "/A12".
            curDeviceModel = bleManager.getCurConnectModel();
            if (curDeviceModel != null) {
                if (curDeviceModel.getShowID() == null ||
                        curDeviceModel.getShowID().isEmpty()) {
                    HttpManager.getInstance().getUTID(curDeviceModel.getDevMac(),
                            new Observer<HttpResult<ResultUT>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onNext(HttpResult<ResultUT> resultUTHttpResult) {
                                    if (resultUTHttpResult.getStatus() == 200) {
                                        curDeviceModel.setShowID(resultUTHttpResult.getContent().getIdbarcode());
                                        mViewModel.setDeviceTitle(curDeviceModel, "/" + curDeviceModel.getShowID());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                    // Runs before the server answers, so the title is never blank while the
                    // request is pending; the onNext handler above overwrites it later.
                    mViewModel.setDeviceTitle(curDeviceModel, "");
                } else {
                    mViewModel.setDeviceTitle(curDeviceModel, "/" + curDeviceModel.getShowID());
                }
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read by the disconnect handler to avoid opening a dialog on a screen that is not in
        // front.
        isPause = true;
    }

    private void registerEvents() {
        // Registration here is undone in onDestroy; onEventReceive and onEventReceiveBackground
        // only receive events while registered.
        EventBus.getDefault().register(this);
        // All seven toggles share one listener, which passes the view id to the ViewModel; only
        // paizhao, qushitu and anjian have extra handling, so the "2" variants only reach
        // funChange.
        mBinding.shaixuan.setOnCheckedChangeListener(functionCheckChange);
        mBinding.paizhao.setOnCheckedChangeListener(functionCheckChange);
        mBinding.anjian.setOnCheckedChangeListener(functionCheckChange);
        mBinding.qushitu.setOnCheckedChangeListener(functionCheckChange);

        mBinding.shaixuan2.setOnCheckedChangeListener(functionCheckChange);
        mBinding.paizhao2.setOnCheckedChangeListener(functionCheckChange);
        mBinding.qushitu2.setOnCheckedChangeListener(functionCheckChange);


    }

    private void subscribeUI() {
        // updateView is called each time the ViewModel publishes a new MainViewViewData.
        mViewModel.setObservers(this, this::updateView);
    }

    private void initCamearProviderFuter() {
        //相机获取
        cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        // The provider future completes asynchronously; the listener runs on the main thread and
        // binds the preview, while any ExecutionException or InterruptedException leaves the
        // camera unbound.
        cameraProviderFuture.addListener(() -> {
            try {
                bindPreview(cameraProviderFuture.get());
            } catch (ExecutionException | InterruptedException e) {
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    private void updateView(MainViewViewData data) {
        // Bottom padding is 50 dp, or 180 dp while the anjian panel is shown, converted to pixels
        // with SCREEN_DENSITY; at a density of 3 the anjian case gives 540 px.
        float bottomOffset = 50;
        if (data.isAnjian()) {
            bottomOffset = 180;
        }
        data.setBottomPadding((int) (bottomOffset * SCREEN_DENSITY));
        mBinding.setViewData(data);
    }

    /**
     * Shared toggle listener: the ViewModel is told about every change first, then the per-button
     * side effects run.
     */
    private final CompoundButton.OnCheckedChangeListener functionCheckChange =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(
                        CompoundButton compoundButton, boolean b) {
                    // funChange receives the raw view id, so the paizhao2, shaixuan2 and qushitu2
                    // toggles are told apart by the ViewModel rather than here.
                    mViewModel.funChange(compoundButton.getId(), b);
                    // The title bar is brought back only when the scroll view sits at the top,
                    // scroll Y 0 or less.
                    if (mBinding.rootScrollview.getScrollY() <= 0) {
                        mBinding.titleBar.setVisibility(View.VISIBLE);
                    }
                    // Turning the camera on asks for CAMERA and RECORD_AUDIO with an explanation
                    // built from the permission tip string; the provider is obtained and bound
                    // only after both are granted, and a denial leaves the camera off.
                    if (compoundButton.getId() == R.id.paizhao) {
                        if (b) {
                            PermissionExplain explain = new PermissionExplain(
                                    ActivityUtils.getTopActivity().getString(R.string.permission_tip_camera)
                            );
                            PermissionUtils.permission("android.permission.CAMERA",
                                    "android.permission.RECORD_AUDIO")
                                    .explain(explain)
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            //相机获取
                                            initCamearProviderFuter();
                                        }

                                        @Override
                                        public void onDenied() {

                                        }
                                    })
                                    .request();
                        } else {
                            // Turning the camera off unbinds all use cases; get() waits for the
                            // provider future, and the null check covers the case where the camera
                            // was never started because permission was never granted.
                            try {
                                if (cameraProviderFuture != null) {
                                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                                    unbindPreview(cameraProvider);
                                }
                            } catch (ExecutionException | InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (compoundButton.getId() == R.id.qushitu) {
                        // During a continuous test the chart is not rebuilt from here, so toggling
                        // the chart does not drop points already recorded.
                        if (!mViewModel.isLianxuTest()) {
                            reloadChatView();
                        }
                    } else if (compoundButton.getId() == R.id.anjian) {
                        if (b) {
                            // After opening the anjian panel the scroll view moves to 42 dp from
                            // the top after a 100 ms delay.
                            mBinding.rootScrollview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.rootScrollview.smoothScrollTo(
                                            0, mBinding.rootScrollview.dpTopx(42));
                                }
                            }, 100);
                        }
                    }
                }
            };

    public void onDanciAction(View view) {
        // Switching between single and continuous mode is refused while the last seen function is
        // NCV, AC/DC, AC+DC or AC+DC2; those are the same functions the reading handler forces out
        // of continuous mode.
        if (!"NCV".equals(oldFunction) &&
                !"AC/DC".equals(oldFunction) &&
                !"AC+DC".equals(oldFunction) &&
                !"AC+DC2".equals(oldFunction)) {
            // changeDanci flips the mode in the ViewModel; isSingleTest then reports the new mode,
            // which bindPreview reads when the camera is rebound.
            mViewModel.changeDanci();
            //单次录制
            if (mBinding.paizhao.isChecked()) {
                // The camera is unbound and rebound so bindPreview chooses use cases for the new
                // mode, adding or removing video capture.
                try {
                    unbindPreview(cameraProviderFuture.get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                initCamearProviderFuter();
            }
        } else {
            // Shown for any of the functions excluded above; the mode is left as it was.
            ToastManager.show(mContext, getString(R.string.mainview_recorderror));
        }
    }

    public void paizhaoCloseAction(View view) {
        // Closing the camera panel also drops the pending video path and all collected images, so
        // the next record has no media.
        mViewModel.funChange(R.id.paizhao, false);
        videoLocalPath = "";
        recordImgList.clear();
    }

    public void shaixuanCloseAction(View view) {
        // Only tells the ViewModel to turn the shaixuan panel off; the alarm in the code-2 branch
        // checks isShaixuanShow and stays silent afterwards.
        mViewModel.funChange(R.id.shaixuan, false);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before the player is released stops code-2 events from reaching a released
        // player.
        EventBus.getDefault().unregister(this);
        mediaPlayer.release();

    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventReceiveBackground(EventBusMessage event) {

    }

    /**
     * Display history of every accepted plain or inner-data reading, handed to
     * celiangshujuShow1View and posted with code 10; reloadChatView swaps in an empty bean when it
     * rebuilds the chart, so the history restarts with the chart.
     */
    RecordBean2 allTestRecordBean = new RecordBean2();

    /**
     * Main-thread dispatcher for every EventBusMessage; the branch is chosen by event code, and
     * only code 4, a new device reading, runs the long display and recording pipeline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(EventBusMessage event) {

        // Disconnect events are acted on only when the model in the event has the MAC of the
        // current device; a running continuous record is stopped first, which saves and uploads
        // what was recorded.
        if (event.getCode() == 27) {
            if (curDeviceModel.getDevMac().equals(((TestDataModel) event.getObj()).getDevMac())) {
                //设备断开连接
                if (mViewModel.isStartLianxuTest()) {
                    onLianxuControlStopAction(null);
                }
                // While paused no dialog is shown, and the user stays on this screen until it
                // comes back to the front.
                if (!isPause) {
                    DialogUtil.createMessageDialog(this, getString(R.string.main_disconnectblue),
                            "", getString(R.string.common_ok), "",
                            new DialogUtil.CommonDialogListener() {
                                @Override
                                public boolean onOk() {
                                    // OK replaces the whole activity stack with the device list;
                                    // cancel just closes the dialog.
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


                }
            }
        } else if (event.getCode() == 1) {
            //接口错误
            DialogUtil.createMessageDialog(this, getString(R.string.dialog_userinfo_geterror), event.getMessage(),
                    getString(R.string.common_ok), getString(R.string.dialog_cancel),
                    new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            // Code 1 shows the event's message; OK opens the login screen without
                            // finishing this one.
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            return true;
                        }

                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    }).show();
        } else if (event.getCode() == 2) {
            //筛选报警
            int curBeepMode = mViewModel.getBeeMode();
            // The alarm sounds only while the shaixuan panel is shown: beep mode 2 plays when
            // isThroud is true and mode 3 when it is false; any other mode stays silent, and a
            // sound already playing is not restarted.
            if (mViewModel.isShaixuanShow()) {
                if (curBeepMode == 2 && mViewModel.isThroud()) {
                    if (!mediaPlayer.isPlaying()) {
                        //正好小于上限
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                        }
                    }
                } else if (curBeepMode == 3 && !mViewModel.isThroud()) {
                    //正好大于下限
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }
            }
        } else if (event.getCode() == 5) {
            //暂停连续录制
            onLianxuControlPauseAction(null);
        } else if (event.getCode() == 6) {
            //图表已保存 停止录制
            chartImgFilePath = event.getMessage();
            // The chart path carried in the message is stored before stopping, so uploadMoreRecord
            // attaches it and skips taking its own chart screenshot.
            onLianxuControlStopAction(null);
        } else if (event.getCode() == 11) {
            // Code 11 behaves like the start button, so it either saves a single record or starts
            // a continuous one depending on the mode.
            onStartAction(null);
        } else if (event.getCode() == 7) {
            //录制中拍照
            onLianxuControlTakeAction(null);
        } else if (event.getCode() == 4) {
            //设备测试数据
            TestDataModel obj = (TestDataModel) event.getObj();
            // Readings modelled by UT117CTestDataModel or UTDeviceBean leave this handler at once,
            // so they are neither displayed nor recorded here.
            if (obj instanceof UT117CTestDataModel) {
                return;
            } else if (obj instanceof UTDeviceBean) {
                return;
            } else {
                // One bean is built per reading and is both added to the display history and, if
                // accepted below, to the continuous record.
                RecordTestDataBean recordTestDataBean = new RecordTestDataBean();
                // Plain readings carry no inner data: the value is copied, and when the bean
                // reports an overload at the low or high end, the model's min or max value is
                // stored as its OL value.
                if (obj.getUt181Data() == null) {
                    recordTestDataBean.setValue(obj.getValue());
                    if (recordTestDataBean.isMinOlValue()) {
                        recordTestDataBean.setOl_val(obj.getMinValue() + "");
                    } else if (recordTestDataBean.isMaxOlValue()) {
                        recordTestDataBean.setOl_val(obj.getMaxValue() + "");
                    }

                    recordTestDataBean.setUnit(obj.getUnitValue());
                    recordTestDataBean.setFunction(obj.getFunction());
                    recordTestDataBean.setAddDateTime(new Date());
                    mBinding.celiangshujuShow1View.setVisibility(View.VISIBLE);
                    mBinding.datashowComm.setVisibility(View.GONE);
                    mBinding.datashowComm171.setVisibility(View.GONE);
                    mBinding.datashowComp.setVisibility(View.GONE);
                    mBinding.datashowMaxmin.setVisibility(View.GONE);
                    mBinding.datashowPeak.setVisibility(View.GONE);
                    mBinding.datashowRecord.setVisibility(View.GONE);
                    // The keypad mode is 1 when max or min is shown, 2 when peak max or peak min
                    // is shown, otherwise 0; max/min is checked first, so it wins if both are set.
                    int curAnjian = 0;
                    if (obj.isMax() || obj.isMin()) {
                        curAnjian = 1;
                    } else if (obj.isPeakMax() || obj.isPeakMin()) {
                        curAnjian = 2;
                    }
                    // Only the plain panels are updated here: celiangshujuShow1View is shown and
                    // every inner-data panel is hidden.
                    mBinding.anjianLayout.setCurMaxMode(curAnjian);
                    mBinding.anjianLayout.setHoldStatus(obj.isHold());
                    allTestRecordBean.addData(recordTestDataBean);
                    allTestRecordBean.setAuto(obj.isAuto());
                    mBinding.celiangshujuShow1View.setRecordBean(allTestRecordBean, obj);
                } else {
                    // Inner-data readings fill the bean from that data, refresh both keypad
                    // panels, hide the plain panel, and show and fill the one panel chosen by
                    // getShowViewType.
                    recordTestDataBean.setDataWithInnerData(obj.getUt181Data());
                    mBinding.anjian181Layout.changeUI();
                    mBinding.anjian171Layout.changeUI();
                    mBinding.celiangshujuShow1View.setVisibility(View.GONE);
                    int viewIndex = obj.getUt181Data().getShowViewType();
                    showUT181DataView(viewIndex);
                    setUT181Data(viewIndex, obj.getUt181Data());
                    obj.getUt181Data().getLiangchengMaxMinValue();

                    allTestRecordBean.addData(recordTestDataBean);
                    allTestRecordBean.setAuto(obj.isAuto());
                }
                // Code 10 carries the display history together with the raw reading, for any other
                // subscriber.
                EventBus.getDefault().post(new EventBusMessage(
                        10,
                        new Object[]{allTestRecordBean, obj}
                ));


                // The reading must reach the ViewModel before code 2 is posted: code 2 lands in
                // this same method, and when posted from the main thread it is handled at once,
                // checking the alarm against this new reading.
                mViewModel.setTestDataModel(obj);
                EventBus.getDefault().post(new EventBusMessage(
                        2
                ));
                // Peak state counts as a function change, so switching into or out of peak
                // rebuilds the chart just as a new function does.
                boolean peak = obj.isPeakMax() || obj.isPeakMin();

                String curFunction = obj.getFunction();
                String curLiangcheng = obj.getLiangcheng();
                String curUnit = obj.getUnitValue();
                String curACDC = obj.isDc() + "";

                // Change detection, each hit posting code 8 and setting isChange: a non-null
                // function different from the last one, or a peak flip; otherwise a change of the
                // DC flag; otherwise a range or unit change. A first reading with function DCV
                // after null counts as a change; a null function never does.
                boolean isChange = false;
                //功能或最大最小值变化 重新加载图表
                if (curFunction != null && !curFunction.equals(oldFunction) ||
                        peak != oldPeak) {
                    // Only the plain keypad is switched to the new function here; inner-data
                    // keypads were refreshed above with changeUI.
                    if (obj.getUt181Data() == null) {
                        mBinding.anjianLayout.changeFunction(curFunction, peak);
                    }
                    EventBus.getDefault().post(new EventBusMessage(
                            8
                    ));
                    isChange = true;
                } else if (!curACDC.equals(oldACDC)) {
                    EventBus.getDefault().post(new EventBusMessage(
                            8
                    ));
                    isChange = true;
                } else if (peak == oldPeak) {

                    // Reached only when peak equals the previous value. With CAP or Hz as the
                    // previous function, range and unit changes are ignored; otherwise 6V to 60V,
                    // for instance, counts as a change, and the range is checked before the unit.
                    if ("CAP".equals(oldFunction) ||
                            "Hz".equals(oldFunction)
                    ) {
                        //电容和频率不因量程或单位变化重新加载
                    } else if (curLiangcheng != null && !curLiangcheng.equals(oldLiangcheng)) {
                        EventBus.getDefault().post(new EventBusMessage(
                                8
                        ));
                        isChange = true;
                    } else if (curUnit != null && !curUnit.equals(oldUnit)) {
                        EventBus.getDefault().post(new EventBusMessage(
                                8
                        ));
                        isChange = true;
                    }
                }
                // The old values are updated before any of the early returns below, so the next
                // reading is always compared with this one even if this one is not recorded.
                oldPeak = peak;
                oldFunction = curFunction;
                oldLiangcheng = curLiangcheng;
                oldUnit = curUnit;
                oldACDC = curACDC;
                // isChangeQushitu stays true while qushitu remains checked, so the NCV warning is
                // shown once per time the chart is turned on rather than on every reading.
                if (!mBinding.qushitu.isChecked()) {
                    isChangeQushitu = false;
                }
                // NCV cannot be charted: a warning is shown, the chart toggle is switched off
                // through the ViewModel, and the reading goes no further.
                if (mBinding.qushitu.isChecked() && !isChangeQushitu && "NCV".equals(oldFunction)) {
                    isChangeQushitu = true;
                    ToastManager.show(mContext,
                            getString(R.string.mainview_recorderror));
                    mViewModel.funChange(mBinding.qushitu.getId(), false);
                    return;
                }
                // A lead error reported by inner data during a continuous record stops and saves
                // the record and rebuilds the chart.
                if (obj.getUt181Data() != null) {
                    if (obj.getUt181Data().isLEADX() && mViewModel.isStartLianxuTest()) {
                        onLianxuControlStopAction(null);
                        reloadChatView();
                    }
                }
                //记录 且功能为不支持
                if (!mViewModel.isSingleTest() && (
                        "NCV".equals(oldFunction) ||
                                "AC/DC".equals(oldFunction) ||
                                "AC+DC".equals(oldFunction) ||
                                "AC+DC2".equals(oldFunction)
                )
                ) {
                    // In continuous mode the excluded functions switch the screen back to single
                    // mode, stop and save any running record, rebuild the chart, and discard this
                    // reading.
                    ToastManager.show(mContext,
                            getString(R.string.mainview_recorderror));
                    mViewModel.changeDanci();
                    if (mViewModel.isStartLianxuTest()) {
                        onLianxuControlStopAction(null);
                        reloadChatView();
                    }
                    return;
                }
                //记录中 重新加载图表
                if (mViewModel.isStartLianxuTest() && !mViewModel.isSingleTest()) {
                    // During a recording a detected change ends the current record, which saves
                    // the points gathered so far, and rebuilds the chart; returning here keeps the
                    // first reading of the new setting out of the empty chart.
                    if (isChange) {
                        onLianxuControlStopAction(null);
                        reloadChatView();
                        return;
                    }
                } else {
                    if (isChange) {
                        reloadChatView();
                    }
                }
                // While recording, samples are kept on a grid of the sampling interval. With
                // interval 1000 and lastAddTime 10000: a reading at 10400 is dropped (gap 400),
                // one at 11050 is kept and restamped 11000, and one at 14500 (gap over 2000) is
                // kept as is and becomes the new grid start.
                if (mViewModel.isStartLianxuTest()) {
                    long reduceTime = recordTestDataBean.getAddDateTime().getTime()
                            - lastAddTime;
                    // Readings that arrive sooner than one interval after the last kept sample are
                    // skipped for the chart, for code 9 and for the record.
                    if (recordTestDataBean.getAddDateTime().getTime() - lastAddTime >=
                            BleManager.getInstance().
                                    getCaiyangInterval()) {

                        // A gap over two intervals resets the grid to this reading; a smaller gap
                        // advances the grid by one interval and moves the reading's timestamp onto
                        // it, so stored samples are evenly spaced.
                        if (reduceTime > (BleManager.getInstance().
                                getCaiyangInterval() * 2)) {
                            lastAddTime = recordTestDataBean.getAddDateTime().getTime();
                        } else {
                            lastAddTime += BleManager.getInstance().
                                    getCaiyangInterval();
                            recordTestDataBean.setAddDateTime(
                                    new Date(lastAddTime)
                            );
                        }
                        // Plain readings go to LineChart2 and inner-data readings to LineChart181;
                        // whichever chart reloadChatView has not created stays null and is
                        // skipped.
                        if (obj.getUt181Data() == null) {
                            if (lineChart != null) {
                                lineChart.addTestPoint(obj);
                            }
                        } else {
                            if (lineChart181 != null) {
                                lineChart181.addTestPoint(obj);
                            }
                        }
                        // Code 9 is posted with the reading only for samples that were accepted
                        // onto the chart.
                        EventBus.getDefault().post(new EventBusMessage(
                                9, obj
                        ));
                        // Samples reach lianxuTestData only in continuous mode, and
                        // addDataToLianxuArray needs the list that onStartAction creates.
                        if (mViewModel.isStartLianxuTest() && !mViewModel.isSingleTest()) {
                            addDataToLianxuArray(recordTestDataBean);
                        }
                    }
                } else {
                    // Outside a recording every reading is charted and posted with code 9, with no
                    // interval throttling.
                    if (obj.getUt181Data() == null) {
                        if (lineChart != null) {
                            lineChart.addTestPoint(obj);
                        }
                    } else {
                        if (lineChart181 != null) {
                            lineChart181.addTestPoint(obj);
                        }
                    }
                    EventBus.getDefault().post(new EventBusMessage(
                            9, obj
                    ));
                }

                //还没自己停止 判断时间
                if (mViewModel.isStartLianxuTest() && !mViewModel.isSingleTest()) {
                    // The ViewModel decides when a recording has reached its own stop condition;
                    // the check runs once per reading.
                    if (mViewModel.isLianxuStop()) {
                        onLianxuControlStopAction(null);
                    }
                    // With the camera panel open, a record is stopped after 1,200,000 ms, that is
                    // 20 minutes, of wall-clock time since lianxuStartTime, and a toast tells the
                    // user.
                    if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
                        Date nowDate = new Date();
                        if (lianxuStartTime != null &&
                                nowDate.getTime() - lianxuStartTime.getTime() >=
                                        1200000L) {
                            onLianxuControlStopAction(null);
                            ToastManager.show(mContext,
                                    getString(R.string.toast_nolongger));
                        }
                    }
                }
            }
        } else if (event.getCode() == 13) {
            //设备信息加载
            if (curDeviceModel.getShowID() != null &&
                    !curDeviceModel.getShowID().isEmpty()) {
                // Code 13 redraws the title with "/" plus the display ID when one is known,
                // otherwise with no suffix.
                mViewModel.setDeviceTitle(curDeviceModel, "/" + curDeviceModel.getShowID());
            } else {
                mViewModel.setDeviceTitle(curDeviceModel, "");
            }
            // Inner-data devices refresh both the 181 and 171 keypads; plain devices refresh the
            // standard keypad.
            if (curDeviceModel.getUt181Data() != null) {
                mBinding.anjian181Layout.changeUI();
                mBinding.anjian171Layout.changeUI();
            } else {
                mBinding.anjianLayout.changeUI();
            }
        } else if (event.getCode() == 17) {
            // Code 17 restarts this activity with its own intent and no transition animation.
            MainViewActivity.reload(this);
        } else if (event.getCode() == 23) {
            //量程选择
            if ((int) event.getValue() == 2) {
                // Code 23 with value 2 closes the range popup. Value 1 opens it; any other value
                // refreshes it only if the mask and the range popup are already visible, since &&
                // binds before ||.
                onMaskBGClick(null);
            } else if ((int) event.getValue() == 1 ||
                    mBinding.maskLayout.getVisibility() == View.VISIBLE &&
                            mBinding.rangeSelectLayout.getVisibility() == View.VISIBLE) {
                showRangeSelectLayout(
                        (int[]) event.getObj(), (JSONObject) event.getObj2()
                );
            }
        } else if (event.getCode() == 24) {
            //功能选择
            if ((int) event.getValue() == 2) {
                // Code 24 follows the same value rules as code 23 for the function menu.
                onMaskBGClick(null);
            } else if ((int) event.getValue() == 1 ||
                    mBinding.maskLayout.getVisibility() == View.VISIBLE &&
                            mBinding.selectmenuLayout.getVisibility() == View.VISIBLE) {
                showFuncSelectLayout(
                        (int[]) event.getObj(), (JSONObject) event.getObj2()
                );
            }
        }
    }

    private void addDataToLianxuArray(RecordTestDataBean recordTestDataBean) {
        // Relies on onStartAction having created the list before the first sample is accepted.
        lianxuTestData.add(
                recordTestDataBean
        );
    }

    private void reloadChatView() {
        // Nothing happens while the chart toggle is off, so neither the chart nor the display
        // history is reset then.
        if (mBinding.qushitu.isChecked()) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
            // The old chart view is removed before a new one is added, so the container holds a
            // single chart at a time.
            mBinding.celiangChatLayout.removeAllViews();
            // LineChart2 is used for plain readings; inner-data devices, or no device model at
            // all, get LineChart181.
            if (curDeviceModel != null &&
                    curDeviceModel.getUt181Data() == null) {
                lineChart = new LineChart2(this);
                mBinding.celiangChatLayout.addView(lineChart, layoutParams);
                lineChart.setTouchEnabled(false);
            } else {
                lineChart181 = new LineChart181(this);
                mBinding.celiangChatLayout.addView(lineChart181, layoutParams);
                lineChart181.setTouchEnabled(false);
            }
            // Resets the display history together with the chart, so the value panel and the chart
            // restart from the same point.
            allTestRecordBean = new RecordBean2();
        }

    }

    private boolean isChangeQushitu;

    public void onMenuClickAction(View view) {
        // requestTime is stamped before the menu opens, and the class name is passed so the menu
        // can return to this screen correctly.
        Intent intent = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        //用作返回 正确处理
        intent.putExtra("requestActivity", this.getClass().getName());
        startActivity(intent);
    }

    public void onCeliangshezhiAction(View view) {
        startActivity(new Intent(this, CeliangshezhiActivity.class));
    }

    public void shaixuanEditAction(View view) {
        // The ViewModel's current filter settings are passed in, and the edited ones come back
        // through onActivityResult.
        Intent intent = new Intent(this, ShaixuanshezhiActivity.class);
        intent.putExtras(mViewModel.getShaixuanParamer());
        // Only a result code of 200 is applied; any other result leaves the filter unchanged.
        startActivityForResult(intent, requestCode_shaixuan);
    }


    public void onHistoryAction(View view) {
        // Opens the saved-records list.
        startActivity(new Intent(this, RecordHistoryActivity.class));
    }

    private void setUT181Data(int viewIndex, InnerRecordBean UT181Data) {
        // View types 1, 2, 3, 4, 5 and 14 select the Maxmin, Comp, Record, Comm, Peak and Comm171
        // panels; any other value updates no panel.
        switch (viewIndex) {
            case 1:
                mBinding.datashowMaxmin.setInnerData(UT181Data);
                break;
            case 2:
                mBinding.datashowComp.setInnerData(UT181Data);
                break;
            case 3:
                mBinding.datashowRecord.setInnerData(UT181Data);
                break;
            case 4:
                mBinding.datashowComm.setInnerData(UT181Data);
                break;
            case 5:
                mBinding.datashowPeak.setInnerData(UT181Data);
                break;
            case 14:
                mBinding.datashowComm171.setInnerData(UT181Data);
                break;
        }


    }

    private void showUT181DataView(int viewIndex) {
        // Uses the same type-to-panel mapping as setUT181Data and shows exactly one of the six
        // panels; any other value leaves every panel's visibility as it was.
        switch (viewIndex) {
            case 1:
                mBinding.datashowMaxmin.setVisibility(View.VISIBLE);
                mBinding.datashowComp.setVisibility(View.GONE);
                mBinding.datashowRecord.setVisibility(View.GONE);
                mBinding.datashowComm.setVisibility(View.GONE);
                mBinding.datashowPeak.setVisibility(View.GONE);
                mBinding.datashowComm171.setVisibility(View.GONE);
                break;
            case 2:
                mBinding.datashowMaxmin.setVisibility(View.GONE);
                mBinding.datashowComp.setVisibility(View.VISIBLE);
                mBinding.datashowRecord.setVisibility(View.GONE);
                mBinding.datashowComm.setVisibility(View.GONE);
                mBinding.datashowPeak.setVisibility(View.GONE);
                mBinding.datashowComm171.setVisibility(View.GONE);
                break;
            case 3:
                mBinding.datashowMaxmin.setVisibility(View.GONE);
                mBinding.datashowComp.setVisibility(View.GONE);
                mBinding.datashowRecord.setVisibility(View.VISIBLE);
                mBinding.datashowComm.setVisibility(View.GONE);
                mBinding.datashowPeak.setVisibility(View.GONE);
                mBinding.datashowComm171.setVisibility(View.GONE);
                break;
            case 4:
                mBinding.datashowMaxmin.setVisibility(View.GONE);
                mBinding.datashowComp.setVisibility(View.GONE);
                mBinding.datashowRecord.setVisibility(View.GONE);
                mBinding.datashowComm.setVisibility(View.VISIBLE);
                mBinding.datashowPeak.setVisibility(View.GONE);
                mBinding.datashowComm171.setVisibility(View.GONE);
                break;
            case 5:
                mBinding.datashowMaxmin.setVisibility(View.GONE);
                mBinding.datashowComp.setVisibility(View.GONE);
                mBinding.datashowRecord.setVisibility(View.GONE);
                mBinding.datashowComm.setVisibility(View.GONE);
                mBinding.datashowPeak.setVisibility(View.VISIBLE);
                mBinding.datashowComm171.setVisibility(View.GONE);
                break;
            case 14:
                mBinding.datashowMaxmin.setVisibility(View.GONE);
                mBinding.datashowComp.setVisibility(View.GONE);
                mBinding.datashowRecord.setVisibility(View.GONE);
                mBinding.datashowComm.setVisibility(View.GONE);
                mBinding.datashowPeak.setVisibility(View.GONE);
                mBinding.datashowComm171.setVisibility(View.VISIBLE);
                break;
        }
    }

    public String getRecordName(boolean isSingle) {

        // The continuous-name template is the default and is replaced by the single-name template
        // when isSingle is true.
        String singleNameTemp = getString(R.string.mainview_defaultname_lianxu);
        if (isSingle) {
            singleNameTemp = getString(R.string.mainview_defaultname_danci);
        }
        // A counter kept in SharedPreferences is increased and written back on every call, so each
        // name gets the next number: a stored 7 becomes 8, and 8 is passed to String.format.
        int newValue = SpUtils.getInstance().getIntValueFromSP(
                "SP_RECORDNAME_COUNT") + 1;
        SpUtils.getInstance().setIntValueToSP(
                "SP_RECORDNAME_COUNT", newValue
        );

        return String.format(singleNameTemp, newValue);
    }

    public void uploadMoreRecord(int recordTimeMills) {
        // Nothing is saved when no samples were collected; a toast reports that there is no data.
        if (lianxuTestData != null && !lianxuTestData.isEmpty()) {
            //截图
            if (curDeviceModel.getUt181Data() == null) {
                // The chart is captured only if it is visible and no path was supplied earlier by
                // a code-6 event; after capturing, the chart is rebuilt empty.
                if (lineChart != null) {
                    if (lineChart.getVisibility() == View.VISIBLE &&
                            (chartImgFilePath == null || chartImgFilePath.isEmpty())
                    ) {
                        chartImgFilePath = ImageUtil.viewSaveToImage(lineChart);
                        reloadChatView();
                    }
                }
            } else {
                if (lineChart181 != null) {
                    if (lineChart181.getVisibility() == View.VISIBLE &&
                            (chartImgFilePath == null || chartImgFilePath.isEmpty())
                    ) {
                        chartImgFilePath = ImageUtil.viewSaveToImage(lineChart181);
                        reloadChatView();
                    }
                }
            }

            // Builds a local continuous record marked with type 2.
            RecordBean2 curTestRecord = new RecordBean2();
            curTestRecord.setLocal(true);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String localRecordName = getRecordName(false);
            curTestRecord.setName(localRecordName);
            curTestRecord.setModel(curDeviceModel.getTypeName());
            //连续记录
            curTestRecord.setType(2);
            // Add and end times are the moment of saving, while the start time comes from
            // lianxuStartTime set in onStartAction.
            curTestRecord.setAdd_time(new Date().getTime());

            curTestRecord.setStart_time(lianxuStartTime.getTime());
            curTestRecord.setEnd_time(new Date().getTime());
            curTestRecord.setNum(lianxuTestData.size());
            // Duration comes from the number of samples times the interval, not from clock time:
            // 120 samples at 500 ms give 60000 ms, stored as "60.0s", and the interval itself as
            // "0.5s".
            int usetimes = (int) lianxuTestData.size() * BleManager.getInstance().
                    getCaiyangInterval();
            curTestRecord.setUse_time(usetimes / 1000f + "s");
            int timeInters = (int) BleManager.getInstance().getCaiyangInterval();
            curTestRecord.setTime_interval(timeInters / 1000f + "s");

            // Max and min start at opposite float extremes so the first ordinary sample sets both.
            float maxValue = -Float.MAX_VALUE;
            float minValue = Float.MAX_VALUE;
            String maxValueStr = "";
            String minValueStr = "";
            String maxOlVal = null;
            String minOlVal = null;
            float allTotalValue = 0;
            String unit = "";
            float tempMaxValue = 0;
            int highUnitRank = 0;
            // Each sample's unit rank comes from GobleValManager; values are multiplied by that
            // rank so samples in different units compare on one scale, and the unit with the
            // highest rank becomes the record's unit.
            for (int i = 0; i < lianxuTestData.size(); i++) {
                RecordTestDataBean recordTestDataBean =
                        lianxuTestData.get(i);
                int curUnitRank = GobleValManager.getInstance().getUnitIndex(
                        recordTestDataBean.getUnit()
                );
                // Only a strictly higher rank replaces the chosen unit, so among samples of equal
                // rank the first unit seen is kept.
                if (curUnitRank > highUnitRank) {
                    highUnitRank = curUnitRank;
                    unit = recordTestDataBean.getUnit();
                }
                // Overload samples are not counted in the sum, max or min; the last high overload
                // and the last low overload found are kept as strings.
                if (recordTestDataBean.isMaxOlValue()) {
                    maxOlVal = recordTestDataBean.getValue();
                } else if (recordTestDataBean.isMinOlValue()) {
                    minOlVal = recordTestDataBean.getValue();
                } else {
                    // The sum is built from scaled values, matching the division by highUnitRank
                    // when the average is computed.
                    allTotalValue += (recordTestDataBean.getNumberValue() * curUnitRank);
                    // The comparison uses <=, so with equal scaled values the later sample gives
                    // the max string; tempMaxValue keeps its unscaled number, which sets the
                    // decimals of the average.
                    if (maxValue <= (recordTestDataBean.getNumberValue() * curUnitRank)) {
                        maxValue = recordTestDataBean.getNumberValue() * curUnitRank;
                        tempMaxValue = recordTestDataBean.getNumberValue();
                        maxValueStr = recordTestDataBean.getNumberValue() + recordTestDataBean.getUnit();
                    }

                    // The min uses >=, so with equal scaled values the later sample gives the min
                    // string.
                    if (minValue >= (recordTestDataBean.getNumberValue() * curUnitRank)) {
                        minValue = recordTestDataBean.getNumberValue() * curUnitRank;
                        minValueStr = recordTestDataBean.getNumberValue() + recordTestDataBean.getUnit();
                    }
                }
            }
            // If any overload was seen, the overload string takes the place of the max and/or min,
            // and the average is shown as "---".
            if (maxOlVal != null || minOlVal != null) {
                if (maxOlVal != null) {
                    curTestRecord.setMax_value(maxOlVal);
                } else {
                    curTestRecord.setMax_value(maxValueStr);
                }
                if (minOlVal != null) {
                    curTestRecord.setMin_value(minOlVal);
                } else {
                    curTestRecord.setMin_value(minValueStr);
                }
                curTestRecord.setAvg_value("---");
            } else {
                // The average divides by every sample in the list, since overloads were excluded
                // by the branch above.
                allTotalValue = allTotalValue / lianxuTestData.size();
                // The average is truncated, not rounded, to as many decimals as the max value has.
                // With samples 1.5 and 2.25 at rank 1: the average is 1.875, 2.25 has 2 decimals,
                // the factor is 100, (int)187.5 = 187, giving 1.87 plus the unit.
                float bitfactor = (int) Math.pow(10, (getDigBit(tempMaxValue)));
                allTotalValue = (int) (allTotalValue / highUnitRank * bitfactor) * 1f / bitfactor;
                curTestRecord.setAvg_value(allTotalValue + unit);
                curTestRecord.setMax_value(maxValueStr);
                curTestRecord.setMin_value(minValueStr);
            }

            // The record takes the shared sample list itself.
            curTestRecord.setData(lianxuTestData);
            //媒体文件
            if (videoLocalPath != null && !videoLocalPath.isEmpty()) {
                // Video path and every collected image entry are attached as media before the
                // record is saved.
                curTestRecord.addMediaBean(RecordMediaBean.getVideoMedia(videoLocalPath));
            }
            if (!recordImgList.isEmpty()) {
                for (String recordImgLocalPath : recordImgList
                ) {
                    curTestRecord.addMediaBean(RecordMediaBean.getImageMedia(recordImgLocalPath));
                }
            }
            //图表
            curTestRecord.setChart(chartImgFilePath);

            // Saved to the database before uploading, and remembered as curShotRecord for
            // onRecordShotAction.
            curTestRecord.saveToDB();
            curShotRecord = curTestRecord;
            // Media state is cleared right after saving, so photos or video taken from now on
            // belong to the next record.
            videoLocalPath = null;
            recordImgList.clear();
            chartImgFilePath = null;
            // The upload callback runs whether or not the upload succeeds; it clears the
            // single-save guard and re-enables the screenshot preview disabled by the stop action.
            curTestRecord.uploadRecordBean(
                    isSuccess -> {
                        isOldUploading = false;
                        mBinding.screenshotImgview.setEnabled(true);
                    }
            );
        } else {
            ToastManager.show(mContext, getString(R.string.error_nodata));
        }
    }

    private int getDigBit(float val) {
        // Counts the characters after the decimal point in the float's string form: 2.25 gives 2
        // and 3.0 gives 1; with no point the result is 0.
        String[] valueStr = (val + "").split("\\.");
        if (valueStr != null && valueStr.length >= 2) {
            return valueStr[1].length();
        }
        return 0;
    }

    public void uploadSingleRecord() {
        // Builds a local single record, type 1, with one sample copied from the device model's
        // current value, unit, function and OL value.
        RecordBean2 curTestRecord = new RecordBean2();
        curTestRecord.setLocal(true);
        String localRecordName = getRecordName(true);
        curTestRecord.setName(localRecordName);
        curTestRecord.setModel(curDeviceModel.getTypeName());
        //单次记录
        curTestRecord.setType(1);
        curTestRecord.setAdd_time(new Date().getTime());
        curTestRecord.setStart_time(new Date().getTime());
        curTestRecord.setEnd_time(new Date().getTime());
        RecordTestDataBean testBean = new RecordTestDataBean();
        testBean.setValue(curDeviceModel.getValue());
        testBean.setUnit(curDeviceModel.getUnitValue());
        testBean.setFunction(curDeviceModel.getFunction());
        testBean.setAddDateTime(new Date());
        testBean.setOl_val(curDeviceModel.getOlValue());
        //UT181 或者171
        //数据
        if (curDeviceModel.getUt181Data() != null) {
            // For inner-data devices the sample is also filled from the inner data, on top of the
            // fields copied above.
            testBean.setDataWithInnerData(curDeviceModel.getUt181Data());
        }
        curTestRecord.addData(testBean);
        //图片 水印处理
        if (!recordImgList.isEmpty()) {
            // Watermark text is built only when the watermark preference is on, which is the
            // default; otherwise null is stored with the image.
            String waterMaskStr = null;
            // The stored watermark text is used, or the default tip string when it is missing or
            // empty; with the time preference on, also the default, the current time is appended
            // after a CR LF.
            if (SpUtils.getInstance().getBooleanValueFromSP(
                    "SP_WATERMARK_SHOW", true)) {
                boolean waterMarkShowTime = SpUtils.getInstance()
                        .getBooleanValueFromSP(
                                "SP_SYSTIME_SHOW", true
                        );
                waterMaskStr = SpUtils.getInstance()
                        .getStringValueFromSP(
                                "SP_WATERMARK_TEXT"
                        );
                if (waterMaskStr == null || waterMaskStr.isEmpty()) {
                    waterMaskStr = getString(R.string.watermark_tip);
                }
                if (waterMarkShowTime) {
                    waterMaskStr += "\r\n" + new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss"
                    ).format(new Date());
                }
            }

            // Only the first image entry is attached; any further entries are ignored for a single
            // record.
            RecordMediaBean curMedia =
                    RecordMediaBean.getImageMedia(recordImgList.get(0));
            curMedia.setWaterMask(waterMaskStr);
            curTestRecord.addMediaBean(curMedia);

        }

        //保存本地
        curTestRecord.saveToDB();
        // The image list is not cleared here but in the upload callback below, after the upload
        // finishes.
        curShotRecord = curTestRecord;
        chartImgFilePath = null;
        curTestRecord.uploadRecordBean(
                isSuccess -> {
                    isOldUploading = false;
                    recordImgList.clear();
                    mBinding.screenshotImgview.setEnabled(true);
                }
        );
    }

    public void onStartAction(View view) {
        // In single mode the start button saves one record; in continuous mode it starts a
        // recording.
        if (mViewModel.isSingleTest()) {
            //单次启动保存
            saveSingleRecordAction();
        } else {
            // An inner-data lead error blocks starting a continuous record and shows a toast.
            if (curDeviceModel.getUt181Data() != null) {
                if (curDeviceModel.getUt181Data().isLEADX()) {
                    ToastManager.show(this, "Lead Error!");
                    return;
                }
            }
            // With the camera panel open, video recording starts together with the record;
            // startTakeVideo returns null if video capture is not bound.
            if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
                videoLocalPath = startTakeVideo();
            }

            // In auto mode command 70 is queued to the device before recording starts.
            if (mViewModel.getTestDataModel().isAuto()) {
                bleManager.pushCmdToList(70);
            }
            // Start time, a fresh sample list and a rebuilt chart are set before the ViewModel
            // starts the record, so the first accepted sample goes into the new list and chart.
            lianxuStartTime = new Date();
            lianxuTestData = new ArrayList<>();
            reloadChatView();

            mViewModel.startRecord();
            //202 定时刷新界面
            mHandler.removeMessages(202);
            // Any pending 202 message is removed before a new one is posted, so only one 202
            // refresh chain runs.
            mHandler.sendEmptyMessageDelayed(202,
                    1000);
            // Shows the recording controls with a slide-in animation.
            mBinding.lianxuControlLayout.setVisibility(View.VISIBLE);
            animationManager.viewRightIn(mBinding.lianxuControlLayout,
                    new AnimationManager.AnimationFinishListener() {
                        @Override
                        public void onAnimationFinish(View view) {

                        }
                    });

            // The camera close button is hidden while recording; the stop action shows it again.
            mBinding.paizhaoCloseBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handlerManager(Message msg) {
        super.handlerManager(msg);
        // Message 201 fades out the screenshot preview and then hides it and its thumbnail.
        switch (msg.what) {
            case 201:
                //隐藏截图预览
                animationManager.viewFaceOut(mBinding.screenshotImgview,
                        new AnimationManager.AnimationFinishListener() {
                            @Override
                            public void onAnimationFinish(View view) {
                                mBinding.screenshotImgview.setVisibility(View.GONE);
                                mBinding.prevImageview.setVisibility(View.GONE);
                            }
                        });
                break;
            case 202:
                //刷新界面
                mViewModel.refreshView();
                // Each 202 refresh posts the next one a second later, forming a once-a-second loop
                // until pause or stop removes message 202.
                mHandler.sendEmptyMessageDelayed(202,
                        1000);
                break;
            default:
                break;
        }
    }

    public void onLianxuControlPauseAction(View view) {
        // Acts as a toggle: while recording it pauses the record and stops BLE reads; otherwise it
        // resumes reads for the current MAC and restarts the record. A code-5 event calls it too,
        // so a second one resumes a paused record.
        if (mViewModel.isStartLianxuTest()) {
            bleManager.stopReadTestValue();
            mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_play);
            mViewModel.pauseRecord();

            mHandler.removeMessages(202);
        } else {
            // Resuming sends the next 202 refresh without removing a pending one first.
            bleManager.startReadTestValue(curDeviceModel.getDevMac());
            mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_pause);
            mViewModel.startRecord();
            mHandler.sendEmptyMessageDelayed(202,
                    1000);
        }
    }

    public void onLianxuControlStopAction(View view) {
        // The camera close button hidden in onStartAction is shown again.
        mBinding.paizhaoCloseBtn.setVisibility(View.VISIBLE);
        // stopRecord returns the record's duration, which is handed on to uploadMoreRecord.
        int recordTimeMills = mViewModel.stopRecord();
        // With the camera open and video bound, only the video is stopped here; the record is
        // saved from the video callbacks once the file is finished. In all other cases it is saved
        // at once.
        if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
            if (videoCapture != null) {
                //录像保存后再上传
                videoCapture.stopRecording();
            } else {
                uploadMoreRecord(recordTimeMills);
            }
        } else {
            uploadMoreRecord(recordTimeMills);
        }
        // Message 210 is posted 10 seconds after each stop, replacing any pending one;
        // onRecordShotAction removes it.
        mHandler.removeMessages(210);
        mHandler.sendEmptyMessageDelayed(
                210,
                10 * 1000
        );

        Log.e("停止记录", "停止记录中     ");
        // The pause icon is reset so the next recording starts with the right icon.
        mBinding.pauseImageview.setImageResource(R.mipmap.ic_main_pause);

        mHandler.removeMessages(202);
        //隐藏录制
        mBinding.lianxuControlLayout.setVisibility(View.GONE);
        // A snapshot of the content area is shown as a preview, scanned in, and hidden by message
        // 201 three seconds after the animation ends.
        Bitmap bitmap = ImageUtil.viewToBitmap(mBinding.contentLayout);
        mBinding.prevImageview.setVisibility(View.VISIBLE);
        mBinding.prevImageview.setImageURI("");
        mBinding.screenshotImgview.setImageBitmap(bitmap);
        mBinding.screenshotImgview.setVisibility(View.VISIBLE);
        // The preview stays disabled until the upload callback in uploadMoreRecord or
        // uploadSingleRecord enables it again.
        mBinding.screenshotImgview.setEnabled(false);
        animationManager.viewScanIn(mBinding.screenshotImgview,
                new AnimationManager.AnimationFinishListener() {
                    @Override
                    public void onAnimationFinish(View view) {
                        mHandler.removeMessages(201);

                        mHandler.sendEmptyMessageDelayed(
                                201,
                                3000
                        );
                    }
                });

        animationManager.viewRightOut(mBinding.lianxuControlLayout,

                new AnimationManager.AnimationFinishListener() {
                    @Override
                    public void onAnimationFinish(View view) {

                    }
                });


    }

    /**
     * Grid time of the last sample kept while recording; it starts at 0, so the first reading of
     * the first record opens a new grid.
     */
    private long lastAddTime = 0;

    private String startTakeVideo() {
        // Create time stamped file in the cache dir.
        if (videoCapture != null) {

            // The video file goes to the external cache directory, named by the current time in
            // milliseconds.
            String path = getExternalCacheDir().getPath() + "/CameraX" + System.
                    currentTimeMillis() + ".mp4";
            File file = new File(path);

            VideoCapture.OutputFileOptions outputOptions =
                    new VideoCapture.OutputFileOptions.Builder(file).build();
            // Recording starts asynchronously with callbacks on the main thread; the returned path
            // refers to a file that is complete only after onVideoSaved.
            videoCapture.startRecording(
                    outputOptions,
                    ContextCompat.getMainExecutor(this),
                    new VideoCapture.
                            OnVideoSavedCallback() {
                        @Override
                        public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                            // Runs after a recording started by startTakeVideo is finalised. This
                            // and onError are the only places that upload a continuous record when
                            // the camera view was open with video bound.
                            int recordTimeMills = mViewModel.stopRecord();
                            uploadMoreRecord(recordTimeMills);
                        }

                        @Override
                        public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                            // The video file was not finalised, so a stopped record is saved
                            // without it. An error while recording still runs leaves it going.
                            if (!mViewModel.isStartLianxuTest()) {
                                videoLocalPath = null;
                                int recordTimeMills = mViewModel.stopRecord();
                                uploadMoreRecord(recordTimeMills);
                            }
                        }
                    });
            return path;
        }
        // Null when video capture is not bound, for example in single mode or with the camera off;
        // uploadMoreRecord then attaches no video.
        return null;
    }


    private String takePhoto(ImageCapture.OnImageSavedCallback onImageSavedCallback) {
        // Photos go to the external cache directory as a time-named PNG, and the path is returned
        // before the capture finishes.
        String path = getExternalCacheDir().getPath() + "/CameraX" + System.
                currentTimeMillis() + ".png";
        File file = new File(path);

        ImageCapture.OutputFileOptions outputFileOptions =
                new ImageCapture.OutputFileOptions.Builder(file).build();
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(mContext),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {

                        // Watermark text follows the same preference rules as in
                        // uploadSingleRecord: on by default, stored or default text, and an
                        // optional timestamp after a CR LF.
                        String waterMaskStr = null;
                        if (SpUtils.getInstance().getBooleanValueFromSP(
                                "SP_WATERMARK_SHOW", true)) {
                            boolean waterMarkShowTime = SpUtils.getInstance()
                                    .getBooleanValueFromSP(
                                            "SP_SYSTIME_SHOW", true
                                    );
                            waterMaskStr = SpUtils.getInstance()
                                    .getStringValueFromSP(
                                            "SP_WATERMARK_TEXT"
                                    );
                            if (waterMaskStr == null || waterMaskStr.isEmpty()) {
                                waterMaskStr = mContext.getString(R.string.watermark_tip);
                            }
                            if (waterMarkShowTime) {
                                waterMaskStr += "\r\n" + new SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm:ss"
                                ).format(new Date());
                            }
                        }

                        // The saved photo is compressed to 960x540 with the watermark drawn in and
                        // written back to the same path; if compression returns null the original
                        // file stays.
                        Bitmap bitmap = ImageUtil.compressPixel(path, waterMaskStr,
                                960, 540);
                        if (bitmap != null) {
                            ImageUtil.saveBitmapToSDwithPath(path, bitmap);
                            try {
                                bitmap.recycle();
                            } catch (Exception e) {

                            }
                        }
                        // The caller's callback runs only after the file has been rewritten, so
                        // anything it does with the path sees the final image.
                        onImageSavedCallback.onImageSaved(outputFileResults);
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        // Capture errors are passed straight to the caller's callback.
                        onImageSavedCallback.onError(exception);
                    }
                }
        );

        return path;
    }


    //保存记录
    private void saveSingleRecordAction() {
        // Guard against a second single save while the previous one is still uploading; the upload
        // callback in uploadSingleRecord clears it.
        if (isOldUploading) {
            return;
        }
        isOldUploading = true;

        // The thumbnail is blanked and a snapshot of the content area is scanned in, then hidden
        // by message 201 three seconds after the animation.
        mBinding.prevImageview.setVisibility(View.VISIBLE);
        mBinding.prevImageview.setImageURI("");

        mBinding.screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(mBinding.contentLayout));
        mBinding.screenshotImgview.setVisibility(View.VISIBLE);
        mBinding.screenshotImgview.setEnabled(false);
        animationManager.viewScanIn(mBinding.screenshotImgview, new AnimationManager.AnimationFinishListener() {
            @Override
            public void onAnimationFinish(View view) {
                mHandler.removeMessages(201);
                mHandler.sendEmptyMessageDelayed(201,
                        3000);
            }
        });

        // With the camera panel open, a photo is taken first and the record is saved from the
        // photo callback; otherwise the record is saved at once without an image.
        if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
            Log.e("takePhoto", "start Take " + new Date().getTime());

            String path = takePhoto(new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                    Log.e("takePhoto", "end Take " + new Date().getTime());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The list already holds the photo path, added below before the
                            // capture finished, so the thumbnail shows the first image entry.
                            if (!recordImgList.isEmpty()) {
                                mBinding.prevImageview.setImageURI("file://" + recordImgList.get(0));
                            }
                        }
                    });
                    // The preview snapshot is retaken a second later so it shows the screen after
                    // the photo was saved.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.screenshotImgview.setImageBitmap(ImageUtil.
                                    viewToBitmap(mBinding.contentLayout));
                        }
                    }, 1000);

                    // Saving from the callback means the photo file is already compressed and
                    // watermarked when the record takes it from recordImgList.
                    uploadSingleRecord();

                }

                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    Log.e("takePhoto", "end Take error " + exception.getMessage());
                    // A failed capture still saves the record.
                    uploadSingleRecord();

                }
            });
            // The path is added right after takePhoto returns, before its callbacks run, so it is
            // in the list by the time uploadSingleRecord reads it.
            recordImgList.add(path);
        } else {
            // Without the camera panel the record is saved at once, with only the reading.
            uploadSingleRecord();
        }
    }


    public void onLianxuControlTakeAction(View view) {
        if (mBinding.paizhaoViewLayout.getVisibility() == View.VISIBLE) {
            // The start button is disabled until the photo upload completes or fails, or the
            // capture fails.
            mBinding.startImageview.setEnabled(false);
            Log.e("takePhoto", "start Take " + new Date().getTime());
            // A one-element array holds the path so the anonymous callbacks can read it.
            String[] testImgUrl = new String[1];
            String path = testImgUrl[0] = takePhoto(new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                    Log.e("takePhoto", "end Take " + new Date().getTime());
                    // After a photo taken during a recording, a toast is shown and the file is
                    // uploaded with the watermark text built from the same preferences as in
                    // takePhoto.
                    boolean waterMarkShow = SpUtils.getInstance().getBooleanValueFromSP(
                            "SP_WATERMARK_SHOW", true);

                    ToastManager.show(mContext, getString(R.string.takephoto));
                    //获取 使用水印名称
                    String waterMarkName = null;
                    if (waterMarkShow) {
                        boolean waterMarkShowTime = SpUtils.getInstance()
                                .getBooleanValueFromSP(
                                        "SP_SYSTIME_SHOW", true
                                );
                        waterMarkName = SpUtils.getInstance()
                                .getStringValueFromSP(
                                        "SP_WATERMARK_TEXT"
                                );
                        if (waterMarkName == null || waterMarkName.isEmpty()) {
                            waterMarkName = getString(R.string.watermark_tip);
                        }
                        if (waterMarkShowTime) {
                            waterMarkName += "\r\n" + new SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss"
                            ).format(new Date());
                        }
                    }
                    //上传图片
                    HttpManager.getInstance().uploadFile(1,
                            testImgUrl[0], waterMarkName,
                            new Observer<HttpResult<String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(HttpResult<String> stringHttpResult) {
                                    // On status 200 the server's content string is added to the
                                    // list and the local path removed, and the local file is
                                    // stored as a MustDeleteFileBean.
                                    if (stringHttpResult.getStatus() == 200) {
                                        recordImgList.add(stringHttpResult.getContent());
                                        recordImgList.remove(testImgUrl[0]);


                                        MustDeleteFileBean mustDeleteFileBean = new MustDeleteFileBean(
                                                testImgUrl[0]
                                        );
                                        mustDeleteFileBean.save();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                    // An upload error only re-enables the start button; the local
                                    // path stays in the list and is attached as a local image.
                                    mBinding.startImageview.setEnabled(true);
                                }

                                @Override
                                public void onComplete() {
                                    // Start is re-enabled when the upload observable completes,
                                    // whatever the response status.
                                    mBinding.startImageview.setEnabled(true);
                                }
                            }
                    );
                }

                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    // A failed capture removes the path added below, so no missing file is
                    // attached to the record.
                    recordImgList.remove(testImgUrl[0]);
                    runOnUiThread(() -> {
                        mBinding.startImageview.setEnabled(true);
                    });
                }
            });
            // Added before the capture finishes, so the path is in the list if the record is saved
            // first.
            recordImgList.add(path);
        } else {
            // Without the camera panel no photo can be taken, and a toast says so.
            ToastManager.show(mContext, getString(R.string.notake));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filter settings come back from ShaixuanshezhiActivity with result code 200 and are
        // handed to the ViewModel.
        if (requestCode == requestCode_shaixuan &&
                resultCode == 200) {
            //筛选计算
            mViewModel.setShaixuanParamer(data.getExtras());
        } else if (requestCode == 21793) {
            try {
                // Request code 21793 returns a list of image strings, which are added to
                // recordImgList; any exception, such as a missing data intent, leaves the list as
                // it was.
                ArrayList<String> uris = (ArrayList<String>) data.
                        getSerializableExtra("intent_img_list_select");
                if (uris != null && uris.size() > 0) {
                    recordImgList.addAll(uris);
                }

            } catch (Exception error) {

            }
        }
    }

    public void onRecordShotAction(View view) {
        // Cancels the message 210 scheduled ten seconds after a stop.
        mHandler.removeMessages(210);
        // Opens the record last saved by either upload method, passing its database ID and record
        // ID.
        RecordListManager.getInstance().setCurTestRecord(curShotRecord);
        Intent intent = new Intent(mContext, RecordInfoActivity.class);
        intent.putExtra("dbID", curShotRecord.getID());
        intent.putExtra("recordID", curShotRecord.getRecord_id());
        // The local video path is passed only if one is still set.
        if (videoLocalPath != null && !videoLocalPath.isEmpty()) {
            intent.putExtra("localVideo", videoLocalPath);
        }

        startActivity(intent);
    }

    public void onImageEditAction(View view) {
        Intent intent = new Intent(this, TakeImgSettingActivity.class);
        // The device type name is taken from the ViewModel's current reading, or left empty when
        // there is none.
        if (mViewModel.getTestDataModel() != null) {
            intent.putExtra("deviceType", mViewModel.getTestDataModel()
                    .getTypeName());
        } else {
            intent.putExtra("deviceType", "");
        }

        startActivity(intent);
    }

    public static void reload(Activity ownerActitivity) {
        // Restarts the given activity with the intent it was started with, so the same extras
        // apply.
        Intent intent = ownerActitivity.getIntent();
        //动画一闪而过
        ownerActitivity.overridePendingTransition(0, 0);
        // Transitions are switched off both before finish and before start, so the restart shows
        // no animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ownerActitivity.finish();
        //动画一闪而过
        ownerActitivity.overridePendingTransition(0, 0);
        ownerActitivity.startActivity(intent);
    }


    public void onMaskBGClick(View view) {
        // Closes the mask and range popup and parks the popup at a left margin of 3000 px, off
        // screen, until showRangeSelectLayout places it again.
        mBinding.maskLayout.setVisibility(View.GONE);
        mBinding.rangeSelectLayout.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) mBinding.rangeSelectLayout.getLayoutParams();
        params.leftMargin = 3000;
        mBinding.rangeSelectLayout.setLayoutParams(params);
    }

    public void showRangeSelectLayout(int[] parentPosi,
                                      JSONObject rangeJsonObj) {
        // Opening the range popup hides the function menu, so only one popup shows at a time.
        mBinding.maskLayout.setVisibility(View.VISIBLE);
        mBinding.rangeSelectLayout.setVisibility(View.VISIBLE);
        mBinding.selectmenuLayout.setVisibility(View.GONE);
        // Range buttons are filled only for inner-data devices; otherwise they keep the state they
        // had the last time the popup was shown.
        if (curDeviceModel != null) {
            InnerRecordBean curInnerData = curDeviceModel.getUt181Data();
            if (curInnerData != null) {
                // In auto range the current index is 0, the AUTO RANGE entry.
                int selectRangeIndex = curInnerData.getRangeIndex();
                if (curInnerData.isAuto()) {
                    selectRangeIndex = 0;
                }

                // Nine buttons: index 0 is AUTO RANGE and indices 1 to 8 read JSON keys "1" to
                // "8".
                TextView[] rangeViews = new TextView[]{
                        mBinding.rangBtn0, mBinding.rangBtn1,
                        mBinding.rangBtn2, mBinding.rangBtn3,
                        mBinding.rangBtn4, mBinding.rangBtn5,
                        mBinding.rangBtn6, mBinding.rangBtn7,
                        mBinding.rangBtn8
                };
                for (int i = 0; i <= rangeViews.length - 1; i++) {
                    String valueRange = "";
                    if (i == 0) {
                        valueRange = "AUTO RANGE";
                    } else if (i <= rangeJsonObj.length()) {
                        try {
                            // A key's array gives its label from element 4 when it has more than
                            // four elements, otherwise from element 0; a JSON error leaves the
                            // label empty.
                            if (rangeJsonObj.getJSONArray("" + i).length() > 4) {
                                valueRange = rangeJsonObj.getJSONArray("" + i).getString(4);
                            } else {
                                valueRange = rangeJsonObj.getJSONArray("" + i).getString(0);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The current range is hidden from the list and shown as rangCur instead. With
                    // keys "1" to "3" and range index 2: buttons 0, 1 and 3 are shown, 2 is hidden
                    // and its label shown as current, and 4 to 8 are hidden.
                    if (selectRangeIndex == i) {
                        rangeViews[i].setVisibility(View.GONE);
                        mBinding.rangCur.setText(valueRange);
                    } else {
                        // Buttons past the number of JSON keys are hidden.
                        if (i > rangeJsonObj.length()) {
                            rangeViews[i].setVisibility(View.GONE);
                        } else {
                            rangeViews[i].setVisibility(View.VISIBLE);
                            rangeViews[i].setText(valueRange);
                        }
                    }
                }


            }
        }

        // With an anchor position the popup is first moved far off screen, then placed 50 ms
        // later, when getHeight returns its laid-out height.
        if (parentPosi != null) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) mBinding.rangeSelectLayout.getLayoutParams();
            params.leftMargin = 4000;
            params.topMargin = -1920;
            mBinding.rangeSelectLayout.setLayoutParams(params);
            //移动到父控件上
            mHandler.postDelayed(() -> {
                //获取状态栏高度
                int resourceId = getResources().getIdentifier("status_bar_height",
                        "dimen", "android");
                // The popup is placed so its bottom meets the anchor: with anchor Y 1500, a 72 px
                // status bar and a 400 px tall popup, the top margin is 1028.
                int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                ConstraintLayout.LayoutParams params1 =
                        (ConstraintLayout.LayoutParams) mBinding.rangeSelectLayout.getLayoutParams();
                params1.leftMargin = parentPosi[0];

                //需要减去状态栏的高度 和自身的高度
                params1.topMargin = parentPosi[1] - statusBarHeight - mBinding.rangeSelectLayout.getHeight();
                mBinding.rangeSelectLayout.setLayoutParams(params1);
            }, 50);
        }
    }

    public void showFuncSelectLayout(int[] parentPosi,
                                     JSONObject funcJsonObj) {
        // Opening the function menu hides the range popup, mirroring showRangeSelectLayout.
        mBinding.maskLayout.setVisibility(View.VISIBLE);
        mBinding.selectmenuLayout.setVisibility(View.VISIBLE);
        mBinding.rangeSelectLayout.setVisibility(View.GONE);

        // selectItem0's value is used as the image index directly and no click handler is set for
        // it here.
        if (funcJsonObj.has("selectItem0")) {
            mBinding.selectItem0.setVisibility(View.VISIBLE);
            mBinding.selectItem0.setImageResource(
                    Anjianview171.selectImgResources
                            [funcJsonObj.optInt("selectItem0")]
            );
        } else {
            mBinding.selectItem0.setVisibility(View.GONE);
        }
        // selectItem1 to selectItem4 each hold an array: element 0 plus 31 picks the image, and
        // element 1 is the function sent with changeFunc171 on click. [2, 5] shows image 33 and
        // sends 5.
        if (funcJsonObj.has("selectItem1")) {
            mBinding.selectItem1.setVisibility(View.VISIBLE);
            JSONArray obj =
                    funcJsonObj.optJSONArray("selectItem1");
            mBinding.selectItem1.setImageResource(
                    Anjianview171.selectImgResources[
                            obj.optInt(0) + 31
                            ]
            );
            mBinding.selectItem1.setOnClickListener(
                    view -> {
                        BleManager.getInstance().
                                changeFunc171(obj.optInt(1));
                    }
            );
        } else {
            mBinding.selectItem1.setVisibility(View.GONE);
        }
        if (funcJsonObj.has("selectItem2")) {
            mBinding.selectItem2.setVisibility(View.VISIBLE);
            JSONArray obj =
                    funcJsonObj.optJSONArray("selectItem2");
            mBinding.selectItem2.setImageResource(
                    Anjianview171.selectImgResources[
                            obj.optInt(0) + 31
                            ]
            );
            mBinding.selectItem2.setOnClickListener(
                    view -> {
                        BleManager.getInstance().
                                changeFunc171(obj.optInt(1));
                    }
            );
        } else {
            mBinding.selectItem2.setVisibility(View.GONE);
        }
        if (funcJsonObj.has("selectItem3")) {
            mBinding.selectItem3.setVisibility(View.VISIBLE);
            JSONArray obj = funcJsonObj.
                    optJSONArray("selectItem3");
            mBinding.selectItem3.setImageResource(
                    Anjianview171.selectImgResources[
                            obj.optInt(0) + 31
                            ]
            );
            mBinding.selectItem3.setOnClickListener(
                    view -> {
                        BleManager.getInstance().
                                changeFunc171(obj.optInt(1));
                    }
            );
        } else {
            mBinding.selectItem3.setVisibility(View.GONE);
        }
        if (funcJsonObj.has("selectItem4")) {
            mBinding.selectItem4.setVisibility(View.VISIBLE);
            JSONArray obj =
                    funcJsonObj.optJSONArray("selectItem4");
            mBinding.selectItem4.setImageResource(
                    Anjianview171.selectImgResources[obj.optInt(0) + 31]
            );
            mBinding.selectItem4.setOnClickListener(
                    view -> {
                        BleManager.getInstance().
                                changeFunc171(obj.optInt(1));
                    }
            );
        } else {
            mBinding.selectItem4.setVisibility(View.GONE);
        }

        // Positions the menu by the same off-screen-then-place steps as the range popup.
        if (parentPosi != null) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) mBinding.selectmenuLayout.getLayoutParams();
            params.leftMargin = 4000;
            params.topMargin = -1920;
            mBinding.selectmenuLayout.setLayoutParams(params);
            //移动到父控件上
            mHandler.postDelayed(() -> {
                //获取状态栏高度
                int resourceId = getResources().getIdentifier("status_bar_height",
                        "dimen", "android");
                int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                ConstraintLayout.LayoutParams params1 =
                        (ConstraintLayout.LayoutParams) mBinding.selectmenuLayout.getLayoutParams();
                params1.leftMargin = parentPosi[0];

                //需要减去状态栏的高度 和自身的高度
                params1.topMargin = parentPosi[1] -
                        statusBarHeight - mBinding.selectmenuLayout.getHeight();
                mBinding.selectmenuLayout.setLayoutParams(params1);
            }, 50);
        }
    }

    public void onRangeChangeAction(View view) {
        // Each range button's tag holds its index as a string, matching the button order in
        // showRangeSelectLayout.
        int rangeIndex =
                Integer.parseInt(
                        (String) (view.getTag())
                );
        // Only inner-data devices can change range here; for other devices the tap does nothing
        // and the popup stays open.
        if (curDeviceModel != null) {
            if (curDeviceModel.getUt181Data() != null) {
                // isUT171 picks changeRange171; otherwise changeRange181 is sent, and the popup is
                // closed after either.
                if (curDeviceModel.getUt181Data().isUT171()) {
                    BleManager.getInstance().changeRange171(rangeIndex);
                } else {
                    BleManager.getInstance().changeRange181(rangeIndex);
                }
                onMaskBGClick(view);
            }
        }
    }
}
