/*
 * Shows one measurement record in detail: its values, a video, an image grid, and text and voice
 * marks, with actions to rename, delete, export, assign and edit it. onCreate picks the record
 * from intent extras or the current test record and hands it to RecordInfoViewModel, whose
 * observers push data into the binding; the player, grid and mark list are then built from the
 * view model's record. That record bean is the shared state: image and mark edits change it, save
 * it to the local database, upload it when the network is available, and then rebuild the grid or
 * mark list from it. Child screens are started with request codes that onActivityResult maps back
 * to a reload, a seek or an image import, and EventBus code 14 also triggers a reload.
 */
package com.elnera.multimeter.ut117c.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ksy.statlibrary.util.NetworkUtil;
import com.ksyun.media.player.IMediaPlayer;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.databinding.ActivityUt117RecordinfoBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.AllImageActivity;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.device.DeviceInfoActivity;
import com.elnera.multimeter.ui.device.deviceinfo_header.PicturePreviewView;
import com.elnera.multimeter.ui.dialog.PermissionExplain;
import com.elnera.multimeter.ui.recordhistory.RecordDeviceListActivity;
import com.elnera.multimeter.ui.recordhistory.RecordExportActivity;
import com.elnera.multimeter.ui.recordhistory.RecordInfoViewData;
import com.elnera.multimeter.ui.recordhistory.RecordInfoViewModel;
import com.elnera.multimeter.ui.recordhistory.RecordMarkEditActivity;
import com.elnera.multimeter.ui.report.FullVideoActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.FileUtils;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.view.DoubleClickListener;
import com.elnera.multimeter.view.RecordMarkTextInfoView;
import com.elnera.multimeter.view.RecordMarkVoiceView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Implements SurfaceHolder.Callback so that a surface that is created or destroyed is attached to
 * or detached from the ExoPlayer instance; the rest is driven by lifecycle callbacks, activity
 * results and the public methods that take a View, such as onBackAction.
 */
public class UT117RecordInfoActivity extends BaseActivity implements SurfaceHolder.Callback {

    private ActivityUt117RecordinfoBinding mBinding;
    /**
     * Holds the record being shown; almost every handler reads it through getmRecordBean(), and
     * refreshRecordInfo needs a record already stored there when baseRecordID is not set.
     */
    private RecordInfoViewModel mViewModel;

    /**
     * Backing rows for the measurement list, one map per value with the keys "function", "value",
     * "unit" and "time"; the view model fills this same list in place, so the adapter has to be
     * notified afterwards.
     */
    private ArrayList<HashMap<String,String>> moreDataList;
    private SimpleAdapter moreDataAdapter;

    /**
     * Server-side record id from the "recordID" extra; when it is above zero it wins over the
     * database id both in onCreate and in every later refreshRecordInfo call.
     */
    private int baseRecordID;

    /**
     * Created lazily by initializePlayer and then reused, so a later call only prepares a new
     * source on it; releasePlayer sets it back to null, which is why every use checks for null.
     */
    private SimpleExoPlayer player;
    /**
     * The address actually handed to the player: a local path, or for http addresses the proxy URL
     * returned by the cache server. Full-screen playback receives this value, not the record's raw
     * path.
     */
    private String videoURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scopes the view model to this activity, so the same instance is returned across
        // configuration changes.
        mViewModel = ViewModelProviders.of(this).get(RecordInfoViewModel.class);

        mBinding = ActivityUt117RecordinfoBinding.inflate(getLayoutInflater());
        // subscribeUI registers observers that write into mBinding, so the binding is inflated
        // first, and the observers are in place before the view model is given a record below.
        subscribeUI();
        setContentView(mBinding.getRoot());
        EventBus.getDefault().register(this);

        // Local database id of the record; 0 when the extra is absent.
        long recordID = getIntent().getLongExtra("dbID",0);

        RecordBean2 curRecord;
        // Lookup order is the server id from "recordID", then the database id from "dbID", then
        // the record currently under test. Example: recordID 0 and dbID 42 take the second branch.
        baseRecordID = getIntent().getIntExtra("recordID",0);
        if(baseRecordID>0){
            curRecord = RecordListManager.getInstance().getRecordFromId(baseRecordID);
        } else if(recordID>0) {
            curRecord = RecordListManager.getInstance().getRecordFromDBID(recordID);
        }else{
            curRecord = RecordListManager.getInstance().getCurTestRecord();
        }
        if(curRecord!=null){
            // This local shadows the videoURL field; the field is only assigned inside
            // initializePlayer.
            String videoURL = curRecord.getFirstVideoPath();
            if(videoURL!=null && !videoURL.isEmpty()) {
                // Marking the record's first video as the local URL makes initializePlayer play it
                // directly, and makes refreshRecordInfo below skip its own initializePlayer call.
                mViewModel.setLocalVideoUrl(curRecord.getFirstVideoPath());
                initializePlayer();
            }
            // Stores the record in the view model, which feeds the binding observers;
            // refreshImgInfo reads the image list from the view model, so this has to come first.
            mViewModel.uploadRecordBeanInfo(curRecord);
            refreshImgInfo();
        }
        // Re-reads the record by id and also rebuilds marks, images and possibly the player; it
        // can end the screen through a dialog when the record has neither a server id nor a
        // database id.
        refreshRecordInfo();

        // Must run before onResume, which reads moreDataList without a null check.
        initListAdatper();

        // A double tap on the player's root view opens full-screen playback with the current
        // address and position; request code 10 is handled in onActivityResult, which seeks to the
        // position sent back.
        mBinding.exoPlayerView.findViewById(R.id.bg_rootview).setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                //双击全屏
                Intent intent = new Intent(mContext,FullVideoActivity.class);
                intent.putExtra("URL",videoURL);
                intent.putExtra("Current",player.getCurrentPosition());
                startActivityForResult(intent,10);
            }
        });
    }

    /**
     * Creates the player on the first call, then, if the view model reports a video, chooses the
     * address, builds a network or local source and prepares it paused. Any exception in that part
     * is printed and swallowed, which leaves the player without a new source.
     */
    private void initializePlayer() {
        if(player==null) {
            player = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(), new DefaultLoadControl());
            mBinding.exoPlayerView.setPlayer(player);
            mBinding.exoPlayerView.setResizeMode(2);
            mBinding.exoPlayerView.hideController();
        }
        if(mViewModel.hasVideo()) {
            try {
                // 设置网络视频
                // 需要使用代理
                HttpProxyCacheServer proxy = MyBaseApplication.getProxy(mContext);
                // A local URL takes precedence over the record's first video path; the latter is
                // used only when no local URL was set.
                if(mViewModel.getLocalVideoUrl()!=null && !mViewModel.getLocalVideoUrl().isEmpty()){
                    //本地视频
                    videoURL = mViewModel.getLocalVideoUrl();
                }else {
                    videoURL = mViewModel.getmRecordBean().getFirstVideoPath();
                }
                MediaSource mediaSource;
                // The "http" prefix also matches "https"; every other address is parsed as a local
                // Uri.
                if(videoURL.startsWith("http")){
                    // The cache server returns an address served through its local proxy, and that
                    // address replaces videoURL, so full-screen playback goes through the proxy as
                    // well.
                    videoURL = proxy.getProxyUrl(videoURL);
                    mediaSource = buildNetworkMediaSource(videoURL);
                }else{
                    mediaSource = buildLocalMediaSource(Uri.parse(videoURL));
                }

                // The second argument resets the position to the start and the third keeps the
                // player's existing state; setPlayWhenReady(false) then leaves the video paused
                // until the user starts it.
                player.prepare(mediaSource, true, false);
                player.setPlayWhenReady(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Frees the player's resources and clears the field so that later null checks skip it;
     * onDestroy calls this.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Builds an extractor-based source that reads the URL through a default data source factory
     * with a user agent built from "Multimedia". The listener's onLoadError is empty, so load
     * errors lead to no action here, and the Handler is bound to the calling thread's looper.
     */
    private MediaSource buildNetworkMediaSource(String adTagUri) {
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "Multimedia"));
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        ExtractorMediaSource extractorMediaSource = new ExtractorMediaSource(Uri.parse(adTagUri),
                defaultDataSourceFactory, defaultExtractorsFactory, new Handler(),
                new ExtractorMediaSource.EventListener() {
                    @Override
                    public void onLoadError(IOException error) {
                    }
                });
        return extractorMediaSource;
    }
    /**
     * Opens a FileDataSource on the URI right away and returns a factory that hands out that one
     * opened instance on every call, so the media source reads through it; if opening fails, the
     * exception is only printed.
     */
    private MediaSource buildLocalMediaSource(Uri uri){
        DataSpec dataSpec = new DataSpec(uri);
        final FileDataSource fileDataSource = new FileDataSource();
        try {
            fileDataSource.open(dataSpec);
        } catch (FileDataSource.FileDataSourceException e) {
            e.printStackTrace();
        }
        DataSource.Factory factory = new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return fileDataSource;
            }
        };
        // The URI is read back from the data source after opening it, and no event handler or
        // listener is passed.
        MediaSource videoSource = new ExtractorMediaSource(fileDataSource.getUri(),
                factory, new DefaultExtractorsFactory(), null, null);
        return videoSource;
    }

    /**
     * SimpleAdapter pairs keys and view ids by position in the two arrays: "function" goes to
     * function_text, "value" to value_text, "unit" to unit_text and "time" to time_text.
     */
    private void initListAdatper(){
        moreDataList = new ArrayList<>();
        moreDataAdapter = new SimpleAdapter(this,
                moreDataList,
                R.layout.item_recorddata,
                new String[]{"function","value","unit","time"},
                new int[]{R.id.function_text,R.id.value_text,R.id.unit_text,R.id.time_text} );
        mBinding.celiangshujuListview.setAdapter(moreDataAdapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Marks are rebuilt on every resume, so changes saved while another screen was in front
        // show up here.
        refreshMarkInfo();

        // The list is filled only while it is empty, and nothing in this class empties it, so the
        // data rows load once per activity instance and later resumes leave them as they are.
        if(moreDataList.isEmpty()) {
            // Above 200 data points the fill is deferred: a loading view appears, the fill runs
            // 1000 ms later, and the loading view hides 2000 ms after that. Example: 500 points
            // take this branch, 150 are filled at once. Both paths then pass the full data to
            // celiangshujuShowView when it is not empty.
            if (mViewModel.checkDataSize() > 200) {
                if(moreDataAdapter!=null) {
                    moreDataAdapter.notifyDataSetChanged();
                }
                showLoadingProgressView();
                mHandler.postDelayed(()->{
                    mViewModel.refreshMoreData(moreDataList);
                    if(moreDataAdapter!=null) {
                        moreDataAdapter.notifyDataSetChanged();
                    }
                    if(mViewModel.getmRecordBean().getData()!=null && !mViewModel.getmRecordBean().getData().isEmpty()) {
                        mBinding.celiangshujuShowView.setAllValue(mViewModel.getmRecordBean().getData());
                    }
                    mHandler.postDelayed(this::hideLoadingProgressView, 2000);
                },1000);
            }else {
                mViewModel.refreshMoreData(moreDataList);
                if(moreDataAdapter!=null) {
                    moreDataAdapter.notifyDataSetChanged();
                }
                if(mViewModel.getmRecordBean().getData()!=null && !mViewModel.getmRecordBean().getData().isEmpty()) {
                    mBinding.celiangshujuShowView.setAllValue(mViewModel.getmRecordBean().getData());
                }
            }
        }
    }

    /**
     * Re-reads the record from RecordListManager, by server id when baseRecordID is set and
     * otherwise by the database id of the record already in the view model, then pushes it back
     * into the view model before rebuilding marks and images.
     */
    private void refreshRecordInfo(){
        RecordBean2 curRecord;
        long recordID;
        if(baseRecordID>0){
            curRecord = RecordListManager.getInstance().getRecordFromId(baseRecordID);
        }else{
            // getID() is the local database id, and the view model must already hold a record at
            // this point.
            recordID = mViewModel.getmRecordBean().getID();
            curRecord = RecordListManager.getInstance().getRecordFromDBID(recordID);
        }
        if(curRecord!=null) {
            Log.e("测量记录详情",new Gson().toJson(curRecord));
            mViewModel.uploadRecordBeanInfo(curRecord);
            refreshMarkInfo();
            refreshImgInfo();
            // The player is set up here only when no local video URL was set, so a local file
            // chosen in onCreate is not prepared again on each refresh.
            if(mViewModel.getLocalVideoUrl()==null || mViewModel.getLocalVideoUrl().isEmpty()) {
                initializePlayer();
            }

            // A record with neither a server id nor a database id is still syncing; pressing OK in
            // this dialog finishes the activity.
            if(curRecord.getRecord_id()<=0 && curRecord.getID()<=0){
                DialogUtil.createMessageDialog(mContext,getString(R.string.v2_tip_syncing),"",getString(R.string.common_ok),"", false, false, new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onCancel() {
                        return true;
                    }
                    @Override
                    public boolean onOk() {
                        finish();
                        return true;
                    }
                }).show();
            }
        }else{
            Log.e("测量记录详情","测量记录为空");
        }

    }

    //申请读写权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1002 is handled, and only the first result is checked; 0 is
        // PERMISSION_GRANTED, after which the player is set up again.
        if(requestCode==1002) {
            if (grantResults[0] == 0) {
                initializePlayer();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is RESULT_CANCELED, so a cancelled child screen changes nothing here.
        if (resultCode == 0) {
            //in case of CANCEL
            return;
        }
        // Code 10 comes from full-screen playback; a result of 200 carries the position reached
        // there under "Current", with 0 when absent, and playback resumes from that point.
        if(requestCode == 10 && resultCode==200){
            if(player!=null){
                player.seekTo(data.getLongExtra("Current",0));
                player.setPlayWhenReady(true);
            }
        }else if (requestCode == 4097 || requestCode == 4098 || requestCode == 4099) {
            refreshRecordInfo();
        }
        else if(requestCode == 21793){
            if(null == data)return ;
            ArrayList<String> path = (ArrayList<String>)data.getSerializableExtra("intent_img_list_select");
            if(null == path || path.size() <= 0)return ;
            //复制到指定目录
            for (String filePath : path) {
                // Files that no longer exist are skipped; each existing one is copied into the
                // download folder under the app root with its own file name, and the copy's path
                // is what gets recorded.
                File file = new File(filePath);
                if (file.exists()) {
                    String fileName = file.getName();
                    String newPath = SettingUtils.getAPPRootDir() + "/download/" + fileName;
                    File newFile = new File(newPath);
                    FileUtils.INSTANCE.copyfile(file, newFile, true);

                    // The new image media is tagged with the record's server id and the current
                    // user's id, both as strings.
                    RecordMediaBean newImgBean = RecordMediaBean.getImageMedia(newPath);
                    newImgBean.setRecord_id("" + mViewModel.getmRecordBean().getRecord_id());
                    newImgBean.setUser_id("" + UserManager.getInstance().getUserInfo().getUser_id());
                    mViewModel.getmRecordBean().addMediaBean(newImgBean);
                }
            }
            // The record is saved locally once, after all images are added; it is uploaded only
            // when the network is available, and the grid is redrawn in either case, after the
            // upload finishes whether or not it succeeded.
            mViewModel.getmRecordBean().saveToDB();
            if(NetworkUtil.isNetworkAvailable(mContext)){
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage(getString(R.string.dialog_loading));
                progressDialog.show();
                mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                    @Override
                    public void teskComplete(boolean success) {
                        if(progressDialog!=null){
                            progressDialog.dismiss();
                        }
                        refreshImgInfo();
                    }
                });
            } else{
                refreshImgInfo();
            }
        }
    }

    /**
     * Rebuilds the image grid from the record's type-1 media: one cell more than the image count,
     * at least 3 and at most 9. Example: 0 images give 3 cells, 4 images give 5, and 9 images give
     * 10, capped to 9.
     */
    private void refreshImgInfo(){
        ArrayList<RecordMediaBean> imgBeans = mViewModel.getmRecordBean().getMediaWithType(1);
        ArrayList<String> allImgUrls = mViewModel.getAllImgUrl();
        if(imgBeans!=null) {
            mBinding.picGridLayout.removeAllViews();
            int cCount = Math.max(imgBeans.size() + 1, 3);
            if (cCount > 9) {
                cCount = 9;
            }
            for (int i = 0; i < cCount; i++) {
                // Cell i goes to row i/3 and column i%3 with weight 1, so three columns share the
                // width; for example i=4 lands in row 1, column 1.
                GridLayout.Spec rowSpec = GridLayout.spec(i / 3);
                GridLayout.Spec columnSpec = GridLayout.spec(i % 3, 1.0f);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                PicturePreviewView itemView = null;
                if (i < imgBeans.size()) {
                    // An image without a parameter is skipped and its slot stays empty, but later
                    // cells keep their index i, so the positions still match imgBeans.
                    if (imgBeans.get(i).getParam() == null || imgBeans.get(i).getParam().isEmpty())
                        continue;
                    itemView = new PicturePreviewView(mContext, i,imgBeans.get(i).getHttpParam(), itemClickListener);
                    itemView.setAllImgUrl(allImgUrls);
                } else {
                    // The cell right after the last image gets an empty string path, and any cells
                    // after it get null.
                    if (i == imgBeans.size()) {
                        itemView = new PicturePreviewView(mContext, i, "", itemClickListener);
                    } else {
                        itemView = new PicturePreviewView(mContext, i, null, itemClickListener);
                    }
                }
                mBinding.picGridLayout.addView(itemView,params);
            }
        }
    }

    /**
     * Shared by all grid cells; the positions it receives are indexes into the type-1 media list.
     */
    private final PicturePreviewView.ItemClickListener itemClickListener = new PicturePreviewView.ItemClickListener() {
        @Override
        public void onDeleteItem(int position, String imgPath) {
            ArrayList<RecordMediaBean> imgBeans = mViewModel.getmRecordBean().getMediaWithType(1);
            if (imgBeans != null) {
                // The grid index equals the index in this freshly read list, because
                // refreshImgInfo built its cells from the same list in the same order.
                RecordMediaBean removeBean = imgBeans.get(position);
                mViewModel.getmRecordBean().removeMediaBean(removeBean);
                mViewModel.getmRecordBean().saveToDB();
                // Saved locally first; the upload and its loading dialog happen only when the
                // network is available, and the grid is rebuilt afterwards in either case.
                if(NetworkUtil.isNetworkAvailable(mContext)){
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setMessage(getString(R.string.dialog_loading));
                    progressDialog.show();
                    mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                        @Override
                        public void teskComplete(boolean success) {
                            if(progressDialog!=null){
                                progressDialog.dismiss();
                            }
                            refreshImgInfo();
                        }
                    });
                } else{
                    refreshImgInfo();
                }
            }
        }

        @Override
        public void onAddImg() {
            String[] permission;
            // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, and older versions ask
            // for READ_EXTERNAL_STORAGE.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = new String[]{"android.permission.READ_MEDIA_IMAGES"};
            }else {
                permission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            }
            PermissionExplain permissionExplain = new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_photo));
            PermissionUtils.permission(permission).explain(permissionExplain).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // The selector limit keeps the total at 9 images, matching the grid cap: with
                    // 4 images already present, up to 5 more can be picked. The result comes back
                    // with request code 21793.
                    int count = 9 - mViewModel.getmRecordBean().getMediaWithType(1).size();
                    // 启动多图选择器
                    MultiImageSelector.create().
                            showCamera(true).
                            count(count).
                            multi().
                            start(UT117RecordInfoActivity.this, 21793);
                }
                @Override
                public void onDenied() {
                    ToastManager.show(mContext,getString(R.string.v2_tip_externalstorage));
                }
            }).request();
        }
    };

    /**
     * Rebuilds the mark list from type-4 and type-3 media in the order returned; type 4 becomes a
     * text view, type 3 a voice view, and other types are skipped. Each view gets its list index,
     * which the delete handlers apply to a list read again later, so that list's order must stay
     * the same between the two reads.
     */
    private void refreshMarkInfo(){
        ArrayList<RecordMediaBean> textBeans = mViewModel.getmRecordBean().getMediaWithType(4,3);
        if(textBeans!=null){
            mBinding.markInfoLayout.removeAllViews();
            for(int i=0;i<textBeans.size();i++){
                RecordMediaBean infoBean = textBeans.get(i);
                // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.setMargins(5,10,5,10);
                if(infoBean.getMedia_type()==4) {
                    RecordMarkTextInfoView textInfoView = new RecordMarkTextInfoView(this, i, infoBean.getParam(), infoDeleteListener);
                    mBinding.markInfoLayout.addView(textInfoView,params);
                }else if(infoBean.getMedia_type()==3){
                    RecordMarkVoiceView voiceView = new RecordMarkVoiceView(this,i,infoBean.getParam(),voiceItemListener);
                    mBinding.markInfoLayout.addView(voiceView,params);
                }
            }
        }
    }
    /**
     * After confirmation, removes the text mark from the record, then deletes it on the server by
     * media id. A loading view covers the request; the mark list is rebuilt only on completion,
     * and on error a network dialog is shown instead.
     */
    private final RecordMarkTextInfoView.OnInfoDeleteListener infoDeleteListener = new RecordMarkTextInfoView.OnInfoDeleteListener() {
        @Override
        public void onDeleteClick(RecordMarkTextInfoView infoView, int position, String param) {
            DialogUtil.createMessageDialog(mContext, getString(R.string.delete_confirm_info),
                    getString(R.string.delete_filenum_msg,1),
                    getString(R.string.common_ok),getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {

                        @Override
                        public boolean onCancel() {
                            return true;
                        }

                        @Override
                        public boolean onOk() {
                            ArrayList<RecordMediaBean> textBeans = mViewModel.getmRecordBean().getMediaWithType(4,3);
                            if(textBeans!=null) {
                                // position comes from refreshMarkInfo and indexes the same mixed
                                // text and voice list, read again here.
                                RecordMediaBean infoBean = textBeans.remove(position);
                                mViewModel.getmRecordBean().removeMediaBean(infoBean);
                                HttpManager.getInstance().deleteMediaInfo(infoBean.getMedia_id(), new Observer<HttpResult<JsonObject>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        showLoadingProgressView();
                                    }
                                    @Override
                                    public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        hideLoadingProgressView();
                                        showNetworkErrorDialog();
                                    }
                                    @Override
                                    public void onComplete() {
                                        hideLoadingProgressView();
                                        refreshMarkInfo();
                                    }
                                });
                            }
                            return true;
                        }
                    }).show();
        }
    };

    /**
     * Same confirmation and server delete flow as for text marks, except that the removed entry is
     * deleted through its own delete() call; the play and stop callbacks have empty bodies.
     */
    private final RecordMarkVoiceView.onVoiceItemListener voiceItemListener = new RecordMarkVoiceView.onVoiceItemListener() {
        @Override
        public void onDeleteClick(RecordMarkVoiceView infoView, int position, String param) {
            DialogUtil.createMessageDialog(mContext, getString(R.string.delete_confirm_info),
                    getString(R.string.delete_filenum_msg,1),
                    getString(R.string.common_ok),getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {

                        @Override
                        public boolean onCancel() {
                            return true;
                        }

                        @Override
                        public boolean onOk() {
                            ArrayList<RecordMediaBean> textBeans = mViewModel.getmRecordBean().getMediaWithType(4,3);
                            if(textBeans!=null) {
                                RecordMediaBean infoBean = textBeans.remove(position);
                                infoBean.delete();
                                HttpManager.getInstance().deleteMediaInfo(infoBean.getMedia_id(), new Observer<HttpResult<JsonObject>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        showLoadingProgressView();
                                    }
                                    @Override
                                    public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        hideLoadingProgressView();
                                        showNetworkErrorDialog();
                                    }
                                    @Override
                                    public void onComplete() {
                                        hideLoadingProgressView();
                                        refreshMarkInfo();
                                    }
                                });
                            }
                            return true;
                        }
                    }).show();
        }

        @Override
        public void onPlayVoiceClick(RecordMarkVoiceView infoView, int position, String param) {

        }

        @Override
        public void onStopPlayVoiceClick(RecordMarkVoiceView infoView, int position, String param) {

        }
    };

    /**
     * Runs on the main thread because of ThreadMode.MAIN; only message code 14 is handled, and it
     * reloads the record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(EventBusMessage message){
        switch (message.getCode()) {
            case 14:
                refreshRecordInfo();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; EventBus keeps a registered subscriber until
        // it is unregistered.
        EventBus.getDefault().unregister(this);
        releasePlayer();
        // Deletes a temporary local video file after the player has been released on the line
        // above. The record's own video file is kept.
        if(mViewModel.getLocalVideoUrl()!=null
                && !mViewModel.getLocalVideoUrl().equals(mViewModel.getmRecordBean().getFirstVideoPath())){
            FileUtils.INSTANCE.deleteTmpFile(mViewModel.getLocalVideoUrl());
        }
    }

    //Activity不可见时停止播放
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Only pauses; the player and its prepared source stay in memory so playback can go on
            // after resume, and release happens only in onDestroy.
            if(player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            }

        }
    }

    /**
     * The view model gets this activity plus two callbacks: updateData receives view data and
     * updateRecordBean receives the record, and both write into the binding.
     */
    private void subscribeUI(){
        mViewModel.setObservers(this,this::updateData,this::updateRecordBean);
    }
    private void updateData(RecordInfoViewData recordInfoViewData){
        mBinding.setViewData(recordInfoViewData);
    }
    private void updateRecordBean(RecordBean2 recordBean){
        // The record goes both to celiangshujuShow1View and to the binding's recordBean variable.
        mBinding.celiangshujuShow1View.setRecordData(recordBean);
        mBinding.setRecordBean(recordBean);
    }

    public void onBackAction(View view){
        onBackPressed();
    }
    /**
     * Passes both the server id and the database id to the edit screen; its non-cancel result
     * under 4097 reloads the record.
     */
    public void onEditClickAction(View view){
        Intent intent = new Intent(this, RecordMarkEditActivity.class);
        intent.putExtra("recordID",mViewModel.getmRecordBean().getRecord_id());
        intent.putExtra("dbID",mViewModel.getmRecordBean().getID());
        startActivityForResult(intent,4097);
    }
    /**
     * After confirmation, deletes this single record through RecordListManager. Status 200 sets
     * result 200 and finishes; any other status shows the server's message and keeps the screen
     * open, and a network error shows the network dialog.
     */
    public void onDeleteAction(View view){
        DialogUtil.deleteDialog(this, getString(R.string.delete_confirm_info),
                getString(R.string.delete_filenum_msg, 1), new DialogUtil.CommonDialogListener() {

                    @Override
                    public boolean onCancel() {
                        return true;
                    }

                    @Override
                    public boolean onOk() {
                        ArrayList<RecordBean2> delList = new ArrayList<>();
                        delList.add(mViewModel.getmRecordBean());
                        RecordListManager.getInstance().deleteRecords(delList, new Observer<HttpResult<JsonObject>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoadingProgressView();
                            }

                            @Override
                            public void onNext(HttpResult<JsonObject> httpResult) {
                                if (httpResult.getStatus() == 200) {
                                    setResult(200);
                                    finish();
                                } else {
                                    DialogUtil.createMessageDialog(mContext,
                                            httpResult.getMessage(), "",
                                            "", new DialogUtil.CommonDialogListener() {
                                                @Override
                                                public boolean onCancel() {
                                                    return true;
                                                }

                                                @Override
                                                public boolean onOk() {
                                                    return true;
                                                }
                                            }).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoadingProgressView();
                                showNetworkErrorDialog();
                            }

                            @Override
                            public void onComplete() {
                                hideLoadingProgressView();
                            }
                        });

                        return true;
                    }
                }).show();
    }
    /**
     * Passes the checkbox state to the view model, which switches the displayed view.
     */
    public void onChangeShowAction(View view){
        mViewModel.changeShowView(mBinding.changeCheck.isChecked());
    }
    public void onFenpeiAction(View view){
        // Runs only when logged in; the server id is looked up on a single background thread
        // because LitePal.find reads the database.
        if(checkLogin()) {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Integer>() {
                @Override
                public Integer doInBackground() throws Throwable {
                    int recordID;
                    // If the in-memory record has no server id yet, the database row with the same
                    // local id is read, since it may already hold one; otherwise the in-memory
                    // value is used. A result of 0 or less shows the wait-for-upload dialog, and a
                    // positive one opens the device list with request 4098.
                    if(mViewModel.getmRecordBean().getRecord_id()<=0){
                        RecordBean2 temp = LitePal.find(RecordBean2.class,mViewModel.getmRecordBean().getID());
                        if(temp!=null){
                            return temp.getRecord_id();
                        }
                    }
                    recordID = mViewModel.getmRecordBean().getRecord_id();
                    return recordID;
                }

                @Override
                public void onSuccess(Integer result) {
                    if(result<=0){
                        DialogUtil.createMessageDialog(mContext,getString(R.string.v2_tip_waitupload), "", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
                            @Override
                            public boolean onCancel() {
                                return true;
                            }

                            @Override
                            public boolean onOk() {
                                return true;
                            }
                        }).show();
                    }else{
                        Intent intent = new Intent(mContext, RecordDeviceListActivity.class);
                        intent.putExtra("recordId",result);
                        startActivityForResult(intent,4098);
                    }
                }
            });
        }
    }

    public void onViewDeviceAction(View view){
        Intent intent = new Intent(this, DeviceInfoActivity.class);
        intent.putExtra("deviceID", mViewModel.getmRecordBean().getDevice_id());
        startActivity(intent);
    }
    public void onChangeNameAction(View view){
        DialogUtil.createSingleInputDialog(this, getString(R.string.record_inputname), mViewModel.getmRecordBean().getName(), false, getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonInputListener() {
            @Override
            public void onOk(String text) {
                // Only a non-empty name that differs from the current one is applied. It is saved
                // locally first; when online, resetValue runs only after a successful upload, and
                // when offline it runs right away.
                if(text!=null && !text.isEmpty() && !mViewModel.getmRecordBean().getName().equals(text)) {
                    mViewModel.getmRecordBean().setName(text);
                    mViewModel.getmRecordBean().saveToDB();
                    if (NetworkUtil.isNetworkAvailable(mContext)) {// 有网络时上传
                        showLoadingProgressView();
                        mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                            @Override
                            public void teskComplete(boolean success) {
                                if (success) {
                                    mViewModel.resetValue();
                                }
                                hideLoadingProgressView();
                            }
                        });
                    } else {
                        mViewModel.resetValue();
                    }
                }
            }
            @Override
            public void onCancel() {
            }
        }).show();
    }
    public void onShowImageAction(View view){
        // Reloads the record first so the bean passed to AllImageActivity is current; the 4099
        // result reloads it again on return.
        refreshRecordInfo();
        Intent intent = new Intent(this, AllImageActivity.class);
        intent.putExtra("recordId",mViewModel.getmRecordBean().getRecord_id());
        intent.putExtra("recordBean",mViewModel.getmRecordBean());
        startActivityForResult(intent,4099);
    }
    public void onDaochuAction(View view){
        // Export gets its input through RecordListManager's current selection, replaced here with
        // just this record, rather than through intent extras.
        ArrayList<RecordBean2> curList = new ArrayList<>();
        curList.add(mViewModel.getmRecordBean());
        RecordListManager.getInstance().setCurSelectList(curList);
        startActivity(new Intent(this, RecordExportActivity.class));
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the new surface only when the player already exists.
        if(player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the surface from the player, so it no longer renders into a surface that has
        // been destroyed.
        if(player != null) {
            player.setVideoSurfaceHolder(null);
        }
    }
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
        }
    };

    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
        }
    };

    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            return false;
        }
    };

    private IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            return false;
        }
    };

    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {

        }
    };

    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompletedListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {

        }
    };

}
