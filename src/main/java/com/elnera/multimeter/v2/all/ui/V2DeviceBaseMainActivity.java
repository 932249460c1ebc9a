/*
 * Base screen for a connected meter that keeps the display on, lets a subclass build its views,
 * wires the optional filter, trend, camera and key-panel checkboxes, and reacts to a few EventBus
 * message codes. Saving works in two modes chosen by testFlag: a single shot that snapshots the
 * content, optionally takes a photo and then calls uploadSingleRecord, or a timed continuous run
 * driven by UTTimer that samples through addCurrentDataToTmp, may record video, and on stop
 * builds, stores and uploads a RecordBean2. Camera and video callbacks report back through two
 * small blocking queues that background tasks wait on, so record saving never runs ahead of the
 * camera. Subclasses supply the layout, record naming, sample capture, min/max values, chart
 * reload and the record detail screen.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultUT;
import com.elnera.multimeter.manager.ActivityStack;
import com.elnera.multimeter.manager.AnimationManager;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiActivity;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.recordhistory.RecordHistoryActivity;
import com.elnera.multimeter.ut117c.ui.ShaixuanModelView;
import com.elnera.multimeter.ut219p.manager.UTTimer;
import com.elnera.multimeter.ut219p.ui.controlview.PaizhaoModelView;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.LogToFile;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.view.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class V2DeviceBaseMainActivity extends BaseActivity {
    /**
     * Supplies the display name for a new record; startLianxuTest passes false when it names a
     * continuous record.
     */
    public abstract String getRecordName(boolean isLianxu);

    protected BleManager bleManager = BleManager.getInstance();
    /**
     * Hand-off from camera callbacks to background tasks: onVideoSaved puts 1, the stop action
     * puts 0 when no video is recording, and photos taken during a run put 1 or 0. take() blocks
     * until a value arrives, and with capacity 2 a put() blocks once two results sit unread.
     */
    protected final BlockingQueue<Integer> completedCommands = new ArrayBlockingQueue<>(2);
    /**
     * Result of the single-shot photo: 1 when the image was saved, 0 on error. The save task takes
     * exactly one value per photo it requests.
     */
    protected final BlockingQueue<Integer> completedTakePicCommands = new ArrayBlockingQueue<>(2);
    /**
     * Image paths gathered for the record being saved; cleared at the start of each save and again
     * after a continuous record has uploaded.
     */
    protected ArrayList<String> recordImgList = new ArrayList<>();
    /**
     * Attached to the continuous record as its chart; set to null before a single shot and after
     * an upload.
     */
    protected String chartImgFilePath = "";
    /**
     * Most recent finished continuous record, opened by onRecordShotAction; stays null until the
     * first upload callback runs.
     */
    protected RecordBean2 curShotRecord = null;
    protected RecordBean2 curLianxuRecord = null;
    protected CircleImageView screenshotImgview;
    protected AnimationManager animationManager;
    /**
     * Full-width, content-height layout params built in onCreate for subclasses to reuse.
     */
    protected LinearLayout.LayoutParams linearLayoutManager;
    protected LinearLayout contentLayout;
    protected NestedScrollView rootScrollview;
    protected PaizhaoModelView paizhaoModelView;
    protected ShaixuanModelView shaixuanModelView;
    protected CheckBox shaixuan2,qushitu2;
    protected CheckBox paizhao2;
    protected LinearLayout lianxuControlLayout;
    protected UTTimer utTimer;
    /**
     * Path returned by startTakeVideo; attached to the continuous record as video media and set to
     * null once the record is stored.
     */
    protected String videoLocalPath;
    protected ImageView pauseImageview;
    protected TextView curtimeTextview,totaltimeTextview;
    /**
     * When true, any toggle of the trend checkbox is reverted and an error toast is shown.
     */
    protected boolean unShowQushi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen from sleeping while this activity's window is visible, so a long
        // measurement is not interrupted by the display timing out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        linearLayoutManager = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        animationManager = new AnimationManager(this);
        // initLayoutView must run first, because it is where the subclass assigns the view fields.
        // initView and registerEvents then skip any field that is still null, so a layout without,
        // for example, a camera panel simply gets no wiring for it.
        initLayoutView();
        initView();
        registerEvents();
        // Registered last, after the views exist, because EventBus handlers touch them. This pairs
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering messages to it.
        EventBus.getDefault().unregister(this);
    }
    protected abstract void initLayoutView();

    protected void initView() {
        // Gives the camera panel a reference to this activity when the layout has one.
        if(paizhaoModelView!=null){
            paizhaoModelView.setActivity(this);
        }
    }

    protected void registerEvents() {
        // The checkbox drives the filter panel. setShaixuanEnable calls setChecked with the value
        // the box already has, which does not fire the listener again.
        if (shaixuan2 != null) shaixuan2.setOnCheckedChangeListener((buttonView, isChecked) -> setShaixuanEnable(isChecked));
        if(qushitu2!=null){
            qushitu2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Reverts the user's change and explains why. The nested setChecked does not
                // re-enter this listener, because CompoundButton skips notifying while it is
                // already broadcasting.
                if(unShowQushi){
                    setQushituEnable(!isChecked);
                    ToastManager.show(mContext,getString(R.string.mainview_recorderror));
                }else{
                    setQushituEnable(isChecked);
                }
            });
        }
        if (paizhao2 != null) paizhao2.setOnCheckedChangeListener((buttonView, isChecked) -> setPaizhaoEnable(isChecked));


        if(paizhaoModelView!=null){
            paizhaoModelView.setListener(new PaizhaoModelView.PaizhaoViewListener() {
                @Override
                public void onCloseView() {
                    setPaizhaoEnable(false);
                }

                @Override
                public void onVideoSaved() {
                    try {
                        // Signals the continuous-stop task, which is blocked on
                        // completedCommands.take() until the video file has been saved.
                        completedCommands.put(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Closing the filter panel from inside the panel also unchecks its checkbox.
        if (shaixuanModelView != null) shaixuanModelView.setListener(() -> setShaixuanEnable(false));
        // The key panel's visibility simply follows the checkbox state.
        if(anjian!=null) anjian.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(anjianLayout!=null){
                if (isChecked) {
                    anjianLayout.setVisibility(View.VISIBLE);
                } else {
                    anjianLayout.setVisibility(View.GONE);
                }
            }
        });
    }
    protected ViewGroup anjianLayout;
    protected CheckBox anjian;

    /**
     * Delivered on the main thread. Code 27 shows a dialog whose OK returns to the device list,
     * code 1 shows the message with an option to open the login screen, and code 6 stops a running
     * continuous test.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage msg) {
        if(msg.getCode()==27){
            DialogUtil.createMessageDialog(V2DeviceBaseMainActivity.this,getString(R.string.main_disconnectblue),"",getString(R.string.common_ok),"",new DialogUtil.CommonDialogListener() {
                @Override
                public boolean onOk() {
                    Intent intent = new Intent(mContext, MainListActivity.class);
                    startActivity(intent);
                    // Started before finishing the stack, so the device list ends up as the only
                    // screen left.
                    ActivityStack.finishAllActivity();
                    return true;
                }

                @Override
                public boolean onCancel() {
                    return true;
                }
            }).show();
        }
        else if(msg.getCode()==1){
            DialogUtil.createMessageDialog(V2DeviceBaseMainActivity.this, getString(R.string.dialog_userinfo_geterror), msg.getMessage(), getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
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
        }
        else if(msg.getCode()==6){
            // Safe to call whether or not a run is active, because the stop action checks
            // isLianxuTesting first.
            onLianxuControlStopAction(null);
        }
    }


    public void onCeliangshezhiAction(View view){
        Intent intent= new Intent(V2DeviceBaseMainActivity.this, CeliangshezhiActivity.class);
        startActivity(intent);
    }

    /**
     * True between onPause and onResume; this class only writes it.
     */
    boolean isPause;
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // When no device MAC is in use, the screen shows the unconnected title and then returns to
        // the device list, clearing every other activity.
        if(bleManager.getCurUseMac()==null||bleManager.getCurUseMac().isEmpty()){
            setDeviceTitle(getString(R.string.main_unconnectdev),"");
            if(bleManager.getCurUseMac()==null||bleManager.getCurUseMac().isEmpty()){
                Intent intent=new Intent(V2DeviceBaseMainActivity.this, MainListActivity.class);
                startActivity(intent);
                ActivityStack.finishAllActivity();
            }
            return;
        }

        TestDataModel curDeviceModel=bleManager.getCurConnectModel();
        // No connected model means the title is left as it was.
        if(curDeviceModel==null)return;
        if(curDeviceModel.getShowID()==null||curDeviceModel.getShowID().isEmpty()) {
            // Fetches the displayed ID by MAC asynchronously. Only a status 200 response updates
            // the model and the title; errors are ignored, and the placeholder set just below
            // remains.
            HttpManager.getInstance().getUTID(curDeviceModel.getDevMac(), new Observer<HttpResult<ResultUT>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(HttpResult<ResultUT> jsonBeanHttpResult) {
                    if(jsonBeanHttpResult.getStatus()==200){
                        curDeviceModel.setShowID(jsonBeanHttpResult.getContent().getIdbarcode());
                        setDeviceTitle(curDeviceModel.getTypeName(),"/"+ curDeviceModel.getShowID());
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
            // Runs immediately, before the HTTP response, so the title shows the placeholder until
            // onNext replaces it.
            setDeviceTitle(curDeviceModel.getTypeName(),"/"+ "XXXX");
        }else {
            setDeviceTitle(curDeviceModel.getTypeName(),"/"+ curDeviceModel.getShowID());
        }
    }

    /**
     * Writes the device name and the "/ID" suffix; either view may be missing from a layout.
     */
    protected void setDeviceTitle(String s,String id){
        if(titleTextview!=null){
            titleTextview.setText(s);
        }
        if(titleidTextview!=null){
            titleidTextview.setText(id);
        }
    }
    protected TextView titleTextview,titleidTextview;
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    protected void setQushituEnable(boolean enable) {
        // Only changes the checkbox; the listener set in registerEvents reacts to the change.
        if (qushitu2 == null) return;
        qushitu2.setChecked(enable);
    }

    /**
     * 控制拍照按钮的样式
     * 显示拍照模块
     */
    private void setPaizhaoEnable(boolean enable) {
        // Checks the box and shows or hides the camera panel together, so the two always agree.
        if (paizhao2 == null || paizhaoModelView == null) return;
        paizhao2.setChecked(enable);
        paizhaoModelView.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            // The scroll is delayed 50 ms so it runs after the panel has been laid out with its
            // new visibility and getY is meaningful.
            mHandler.postDelayed(() -> {
                if (rootScrollview != null && paizhaoModelView != null) {
                    rootScrollview.smoothScrollTo(0, (int) paizhaoModelView.getY());
                }
            }, 50);
        }
    }

    /**
     * 控制刷选按钮的样式
     * 显示刷选模块
     */
    private void setShaixuanEnable(boolean enable) {
        if (shaixuan2 == null || shaixuanModelView == null) return;
        shaixuan2.setChecked(enable);
        shaixuanModelView.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            // Same delayed scroll as the camera panel, applied to the filter panel.
            mHandler.postDelayed(() -> {
                if (rootScrollview != null && shaixuanModelView != null) {
                    rootScrollview.smoothScrollTo(0, (int) shaixuanModelView.getY());
                }
            }, 50);
        }
    }



    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        // Stamps requestTime and passes this subclass's class name so the menu knows which screen
        // opened it.
        requestTime =System.currentTimeMillis();
        intent.putExtra("requestActivity",this.getClass().getName());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Does not call super; back always returns to the device list and clears the activity
        // stack.
        Intent intent = new Intent(this, MainListActivity.class);
        startActivity(intent);
        ActivityStack.finishAllActivity();
    }

    public void onHistoryAction(View view) {
        Intent intent = new Intent(this, RecordHistoryActivity.class);
        startActivity(intent);
    }

    public static final int EVENT_RECORDSHOT_WAITDISMMISS = 201;
    @Override
    protected void handlerManager(Message msg) {
        super.handlerManager(msg);
        switch (msg.what) {
            case EVENT_RECORDSHOT_WAITDISMMISS: {
                if (screenshotImgview != null) {
                    animationManager.viewFaceOut(screenshotImgview, v -> screenshotImgview.setVisibility(View.GONE));
                }
                break;
            }
        }
    }

    public void onSaveSingleRecordAction(View view) {
        // Stops here when checkLogin returns false; nothing is cleared or captured.
        if(!checkLogin())return;
        recordImgList.clear();
        // A testFlag of 2 starts a continuous run instead; any other value saves a single record.
        if (testFlag == 2) {
            startLianxuTest();
        } else {

            chartImgFilePath = null;
            if (screenshotImgview != null && contentLayout != null) {
                // Shows a snapshot of the content layout as a thumbnail. It stays disabled for
                // tapping while the save is in progress.
                screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(contentLayout));
                screenshotImgview.setVisibility(View.VISIBLE);
                screenshotImgview.setEnabled(false);
                animationManager.viewScanIn(screenshotImgview, v -> {
                    // Removing the pending message first restarts the 3-second dismiss timer, so
                    // repeated saves do not hide the thumbnail early.
                    mHandler.removeMessages(EVENT_RECORDSHOT_WAITDISMMISS);
                    mHandler.sendEmptyMessageDelayed(EVENT_RECORDSHOT_WAITDISMMISS, 3000);
                });
            }
            // Runs on ThreadUtils' single-thread executor, so the blocking take() below does not
            // freeze the UI, and tasks submitted this way run one after another.
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    onPreSaveSingleRecord();
                    if (paizhaoModelView != null && paizhaoModelView.getVisibility() == View.VISIBLE) {
                        LogUtils.e("takePhoto", "start Take " + new Date().getTime());
                        // takePhoto returns the target path right away, while the file is written
                        // later. take() then blocks until one of the callbacks reports 1 or 0.
                        String filepath = paizhaoModelView.takePhoto(new ImageCapture.OnImageSavedCallback() {
                            @Override
                            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                                LogUtils.e("takePhoto", "end Take " + new Date().getTime());
                                try {
                                    completedTakePicCommands.put(1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ImageCaptureException exception) {
                                LogUtils.e("takePhoto", "end Take error " + exception.getMessage());
                                try {
                                    completedTakePicCommands.put(0);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        int result = completedTakePicCommands.take();
                        LogUtils.d("拍照结果：", result);
                        if (result == 1) {
                            // The path is kept only when the photo was saved; a failed photo still
                            // lets the record upload without it.
                            recordImgList.add(filepath);
                        }
                    }
                    // Called whether or not a photo was taken; the subclass builds the record from
                    // recordImgList and its own data.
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
     * 2 selects a continuous run in onSaveSingleRecordAction; onLianxuAction sets it to 1.
     */
    protected int testFlag;

    protected void onPreSaveSingleRecord() {
    }

    public abstract void uploadSingleRecord() ;

    private void startLianxuTest() {
        LogToFile.e("Main117CActivity", "开始连续测量了");
        // Subclass hook that runs before any UI changes or recording starts.
        onPreStartLianxuTest();

        if (lianxuControlLayout != null) lianxuControlLayout.setVisibility(View.VISIBLE);
        // The camera toggle is locked during the run so the panel, and the video it may be
        // recording, cannot be closed mid-run.
        if (paizhao2 != null) paizhao2.setEnabled(false);
        if (paizhaoModelView != null) {
            if (paizhaoModelView.getVisibility() == View.VISIBLE) {
                // Video is recorded only if the camera panel is open when the run starts.
                videoLocalPath = paizhaoModelView.startTakeVideo();
            }
        }
        TestDataModel curModel = BleManager.getInstance().getCurConnectModel();
        curLianxuRecord = new RecordBean2();
        curLianxuRecord.setLocal(true);
        curLianxuRecord.setName(getRecordName(false));
        // The record number is read from the "SP_RECORDNAME_COUNT" preference; this code does not
        // increment it.
        curLianxuRecord.setNo(SpUtils.getInstance().getIntValueFromSP("SP_RECORDNAME_COUNT"));
        curLianxuRecord.setModel(curModel.getTypeName());
        curLianxuRecord.setType(2);
        curLianxuRecord.setAdd_time(new Date().getTime());
        curLianxuRecord.setStart_time(new Date().getTime());

        int interval = BleManager.getInstance().getCaiyangInterval();//间隔
        int count = BleManager.getInstance().getCaiyangCount();//次数
        // Fires onTicker every sampling interval to add a sample and onOneSecondTicker once a
        // second for the clock. onFinish ends the run after the configured count.
        utTimer = new UTTimer(interval, count, new UTTimer.OnTimerListener() {
            @Override
            public void onTicker(String str1, int count, int all) {
                addCurrentDataToTmp();
            }

            @Override
            public void onOneSecondTicker(String str1, int count, int all) {
                // count is converted to seconds before the time views and the video cap use it
                count = count / 1000;
                if (curtimeTextview != null && totaltimeTextview != null) {
                    // Under one hour the format is mm:ss, for example 125000 ms becomes 125 s and
                    // shows "02:05". From one hour on it is hh:mm:ss, so 3725 s shows "01:02:05".
                    if (count < 60 * 60) {
                        curtimeTextview.setText(String.format("%02d:%02d", count / 60, count % 60));
                    } else {
                        curtimeTextview.setText(String.format("%02d:%02d:%02d", count / 3600, (count % 3600) / 60, (count % 3600) % 60));
                    }
                    if (all > 0) {
                        // Shows total seconds and seconds remaining: with all = 600000 ms and
                        // count = 125 s the text is "600/475". A non-positive total shows "--/--".
                        int maxseconds = all / 1000;
                        totaltimeTextview.setText(String.format("%d/%d", maxseconds, (maxseconds - count)));
                    } else {
                        totaltimeTextview.setText("--/--");
                    }
                }
                if (paizhaoModelView != null && paizhaoModelView.getVisibility() == View.VISIBLE) {
                    //msg:00:20:00  无法录制20分钟以上的视频
                    if (count > 60 * 20) {
                        // Past 1200 seconds with the camera panel open, the run is stopped and the
                        // user is told why.
                        onLianxuControlStopAction(null);
                        ToastManager.show(mContext, getString(R.string.toast_nolongger));
                    }
                }
            }

            @Override
            public void onFinish(String str1) {
                onLianxuControlStopAction(null);
            }

            @Override
            public void onCancel(String str1) {
            }
        });
        utTimer.start();
        // Set only after the timer starts; every stop path checks this flag first.
        isLianxuTesting = true;
    }

    protected void onPreStartLianxuTest() {
    }
    protected boolean isLianxuTesting;

    public void onLianxuControlStopAction(View view) {
        // Ensures the button, message code 6, timer finish and the 20-minute cap stop the run only
        // once between them.
        if (isLianxuTesting) {
            isLianxuTesting = false;
            if(screenshotImgview!=null&&contentLayout!=null) {
                screenshotImgview.setImageBitmap(ImageUtil.viewToBitmap(contentLayout));
                screenshotImgview.setVisibility(View.VISIBLE);
                screenshotImgview.setEnabled(false);
                animationManager.viewScanIn(screenshotImgview, v -> {
                    mHandler.removeMessages(EVENT_RECORDSHOT_WAITDISMMISS);
                    mHandler.sendEmptyMessageDelayed(EVENT_RECORDSHOT_WAITDISMMISS, 3000);
                    // Chart data is reloaded only after the scan-in animation ends, so the
                    // snapshot shows the chart as it was when stopped.
                    reloadChartData();
                });
            }

            if (utTimer != null) utTimer.cancel();
            if (lianxuControlLayout != null) lianxuControlLayout.setVisibility(View.GONE);
            if (paizhao2 != null) paizhao2.setEnabled(true);
            if (paizhaoModelView != null && paizhaoModelView.getVisibility() == View.VISIBLE) {
                // When video is recording, stopping it leads to onVideoSaved putting 1 into
                // completedCommands.
                paizhaoModelView.stopRecordVideo();
            } else {
                try {
                    // With no video to wait for, a 0 is put directly so the background take()
                    // below does not block forever.
                    completedCommands.put(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Subclass hook that runs on the UI thread before the record is finalised in the
            // background.
            onPreLianxuControlStop();

            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    // wait until the video is saved (or skipped)
                    completedCommands.take();
                    curLianxuRecord.setEnd_time(new Date().getTime());
                    curLianxuRecord.setNum(curLianxuRecord.getData().size());
                    // Duration is samples times interval: 30 samples at a 500 ms interval give
                    // "15.0s", and the interval alone gives "0.5s".
                    curLianxuRecord.setUse_time(curLianxuRecord.getNum() * BleManager.getInstance().getCaiyangInterval() / 1000.0f + "s");
                    curLianxuRecord.setTime_interval("" + (BleManager.getInstance().getCaiyangInterval() / 1000.0f) + "s");

                    // The subclass fills in the record's extreme values from the collected samples
                    // before media is attached.
                    setLianxuMaxMinValue();

                    if (videoLocalPath != null && !videoLocalPath.isEmpty()) {
                        RecordMediaBean vbean = RecordMediaBean.getVideoMedia(videoLocalPath);
                        curLianxuRecord.addMediaBean(vbean);
                    }
                    if (!recordImgList.isEmpty()) {
                        for (String path : recordImgList) {
                            RecordMediaBean ibean = RecordMediaBean.getImageMedia(path);
                            curLianxuRecord.addMediaBean(ibean);
                        }
                    }
                    curLianxuRecord.setChart(chartImgFilePath);

                    // Stored locally first, then the video path is cleared so the next run starts
                    // without it.
                    curLianxuRecord.saveToDB();
                    videoLocalPath = null;
                    // When the upload finishes, with either result, the record becomes the one
                    // onRecordShotAction opens, the media state is reset and the thumbnail can be
                    // tapped again.
                    curLianxuRecord.uploadRecordBean(isSuccess -> {
                        curShotRecord = curLianxuRecord;
                        recordImgList.clear();
                        chartImgFilePath = null;
                        if(screenshotImgview!=null){
                            screenshotImgview.setEnabled(true);
                        }
                    });

                    return null;
                }

                @Override
                public void onSuccess(String result) {

                }
            });
        }
    }

    protected abstract void reloadChartData();

    protected abstract void addCurrentDataToTmp();

    protected abstract void setLianxuMaxMinValue();

    protected void onPreLianxuControlStop() {
    }

    /**
     * A status of 1 is treated as running: the timer pauses and the icon switches to play. Any
     * other status resumes the timer and shows the pause icon.
     */
    public void onLianxuControlPauseAction(View view) {
        if (utTimer != null) {
            if (utTimer.getStatus() == 1) {
                utTimer.pause();
                if(pauseImageview!=null){
                    pauseImageview.setImageResource(R.mipmap.ic_main_play);
                }

            } else {
                utTimer.resume();
                if(pauseImageview!=null){
                    pauseImageview.setImageResource(R.mipmap.ic_main_pause);
                }
            }
        }
    }

    public void onLianxuControlTakeAction(View view) {
        // Photos during a run need the camera panel; otherwise the user is asked to open the
        // camera.
        if (paizhaoModelView != null && paizhaoModelView.getVisibility() == View.VISIBLE) {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    //视频录制的时候截图
                    if (paizhaoModelView.getVisibility() == View.VISIBLE) {
                        Log.e("takePhoto", "start Take " + new Date().getTime());
                        String filepath = paizhaoModelView.takePhoto(new ImageCapture.OnImageSavedCallback() {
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
                        // Waits on completedCommands, the same queue the stop task uses, for the
                        // photo result. It returns the path on success, "" on failure, and null if
                        // the panel closed before the task ran.
                        int result = completedCommands.take();
                        if (result == 1) {
                            return filepath;
                        }
                        return "";
                    } else {
                        return null;
                    }
                }

                @Override
                public void onSuccess(String result) {
                    LogUtils.d("拍照结果：", result);
                    // Only a non-empty path is added to the images of the running record.
                    if (!TextUtils.isEmpty(result))
                        recordImgList.add(result);
                    ToastUtils.showShort(R.string.ut219_tip_savepic);
                }
            });
        } else {
            ToastUtils.showShort(R.string.ut219_toast_opencamera);
        }
    }

    public void onLianxuAction(View view) {
        if (danciLianxu != null && lianxuLianxu != null) {
            // Swaps which of the two labels is visible and sets testFlag to 1.
            danciLianxu.setVisibility(View.VISIBLE);
            lianxuLianxu.setVisibility(View.GONE);
        }
        testFlag = 1;
    }

    protected TextView danciLianxu, lianxuLianxu;

    public void onRecordShotAction(View view) {
        if (curShotRecord != null) {
            // Cancels any pending handler messages with what 210 before leaving this screen.
            mHandler.removeMessages(210);
            RecordListManager.getInstance().setCurTestRecord(curShotRecord);
            Intent intent = new Intent(mContext, getRecordInfoClass());
            // The detail screen gets both the database ID and the record ID, plus the local video
            // path while one is still set.
            intent.putExtra("dbID", curShotRecord.getID());
            intent.putExtra("recordID", curShotRecord.getRecord_id());
            if (videoLocalPath != null && !videoLocalPath.isEmpty()) {
                intent.putExtra("localVideo", videoLocalPath);
            }
            startActivity(intent);
        }
    }

    /**
     * Detail activity opened by onRecordShotAction for the most recent record.
     */
    protected abstract Class getRecordInfoClass();
}
