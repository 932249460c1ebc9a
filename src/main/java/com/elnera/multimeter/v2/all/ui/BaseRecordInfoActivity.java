/*
 * Shows one stored measurement record and lets the user edit it: its name, attached pictures, text
 * and voice marks, and an optional video. onCreate picks the record by server ID, local database
 * ID or the current test record, in that order, and hands it to RecordInfoViewModel. The view
 * model's observers then push view data and the record into the binding and into the subclass hook
 * recordInfoRefresh. Edits change the record held by the view model, save it to the database, and
 * upload it when the network is up; each path then rebuilds the picture grid or mark list from
 * that record. Child screens return through request codes in onActivityResult, and EventBus code
 * 14 reloads the record; the EventBus registration made in onCreate is undone in onDestroy
 * together with releasing the player.
 */
package com.elnera.multimeter.v2.all.ui;

import android.Manifest;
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
import com.elnera.multimeter.databinding.ActivityBaseRecordinfoBinding;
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
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Abstract screen: a subclass supplies recordInfoRefresh for its own fields, while this class
 * handles the shared record, picture, mark and video logic and attaches the player to a
 * SurfaceHolder when one is created.
 */
public abstract class BaseRecordInfoActivity extends BaseActivity implements SurfaceHolder.Callback {
    protected RecordInfoViewModel mViewModel;
    protected ActivityBaseRecordinfoBinding mBinding;
    /**
     * Server-side record ID from the "recordID" extra, 0 when absent; a positive value makes both
     * onCreate and refreshRecordInfo look the record up by server ID instead of by local database
     * ID.
     */
    protected int baseRecordID;

    /**
     * Callbacks from the picture cells built in refreshImgInfo; each cell carries its index in the
     * type-1 media list, so position here points at the same entry.
     */
    private final PicturePreviewView.ItemClickListener itemClickListener = new PicturePreviewView.ItemClickListener() {
        @Override
        public void onDeleteItem(int position, String url) {

            // Reads a fresh type-1 list from the record; cells skipped for an empty param still
            // keep their original index, so position stays aligned with this list.
            ArrayList<RecordMediaBean> imgArray = mViewModel.getmRecordBean().getMediaWithType(1);
            if(imgArray != null ) {
                RecordMediaBean imgObj = imgArray.get(position);
                // The removal is saved to the database before any upload, so the deletion is kept
                // locally even when the device is offline or the upload fails.
                mViewModel.getmRecordBean().removeMediaBean(imgObj);
                mViewModel.getmRecordBean().saveToDB();
                // With a network connection the grid is rebuilt only after the upload callback,
                // and the callback is the only place the loading dialog is dismissed; offline the
                // grid is rebuilt at once from the local record.
                if( NetworkUtil.isNetworkAvailable(mContext)) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setMessage(getString(R.string.dialog_loading));
                    progressDialog.show();
                    mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                        @Override
                        public void teskComplete(boolean success) {
                            if( progressDialog != null ) {
                                progressDialog.dismiss();
                            }
                            refreshImgInfo();
                        }
                    });
                }else {
                    refreshImgInfo();
                }
            }
        }

        @Override
        public void onAddImg() {
            // From API level 33 the picker needs READ_MEDIA_IMAGES in place of
            // READ_EXTERNAL_STORAGE.
            String needPermitions[] = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            if(Build.VERSION.SDK_INT >= 33 ) {
                needPermitions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
            }

            PermissionUtils.SimpleCallback callback = new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // Only as many images can be picked as keep the record at nine, the same cap
                    // the grid uses; for example with 4 images already attached the selector
                    // allows 5 more.
                    int leftNum = 9-mViewModel.getmRecordBean().getMediaWithType(1).size();
                    // The picked paths come back in onActivityResult under request code 21793.
                    MultiImageSelector.create().showCamera(true)
                            .count(leftNum)
                            .multi()
                            .start(BaseRecordInfoActivity.this, 21793);
                }

                @Override
                public void onDenied() {
                    ToastManager.show(mContext,getString(R.string.v2_tip_externalstorage));
                }
            };

            // The explanation text is read through the current top activity and shown by
            // PermissionExplain before the system request.
            String tips = ActivityUtils.getTopActivity().getString(R.string.permission_tip_file);
            PermissionExplain explain = new PermissionExplain(tips);

            PermissionUtils.permission(needPermitions)
                    .explain( explain)
                    .callback(callback)
                    .request();
        }
    };
    /**
     * Callbacks from voice mark rows built in refreshMarkInfo; only delete does any work.
     */
    private final RecordMarkVoiceView.onVoiceItemListener voiceItemListener = new RecordMarkVoiceView.onVoiceItemListener() {
        @Override
        public void onDeleteClick(RecordMarkVoiceView view, int index, String url) {
            DialogUtil.createMessageDialog(mContext, getString(R.string.delete_confirm_info), getString(R.string.delete_filenum_msg,1),
                    getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            // index counts positions in the combined type 4 and type 3 list, which
                            // refreshMarkInfo also walks in order, so the same call must give the
                            // same order for the index to hit the right entry.
                            ArrayList<RecordMediaBean> markArray = mViewModel.getmRecordBean().getMediaWithType(4,3);
                            if( markArray != null ) {
                                // The entry is removed from the record, its bean is deleted, and
                                // then the server copy is deleted by its media ID; the mark list
                                // is rebuilt only in onComplete, while onError just hides the
                                // progress view and shows the network error dialog.
                                RecordMediaBean voiceObj = markArray.remove(index);
                                mViewModel.getmRecordBean().removeMediaBean(voiceObj);
                                voiceObj.delete();
                                HttpManager.getInstance().deleteMediaInfo(voiceObj.getMedia_id(), new Observer<HttpResult<JsonObject>>() {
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

                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    }).show();
        }

        @Override
        public void onPlayVoiceClick(RecordMarkVoiceView view, int index, String url) {

        }

        @Override
        public void onStopPlayVoiceClick(RecordMarkVoiceView view, int index, String url) {

        }
    };
    /**
     * Callbacks from text mark rows; the index has the same meaning as for voice rows, since both
     * come from one getMediaWithType(4,3) list.
     */
    private final RecordMarkTextInfoView.OnInfoDeleteListener infoDeleteListener = new RecordMarkTextInfoView.OnInfoDeleteListener() {
        @Override
        public void onDeleteClick(RecordMarkTextInfoView view, int index, String url) {
            DialogUtil.createMessageDialog(mContext, getString(R.string.delete_confirm_info), getString(R.string.delete_filenum_msg,1),
                    getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            ArrayList<RecordMediaBean> markArray = mViewModel.getmRecordBean().getMediaWithType(4,3);
                            if( markArray != null ) {
                                // Removes the entry from the record and asks the server to delete
                                // it by media ID; the list is redrawn only after the request
                                // completes.
                                RecordMediaBean voiceObj = markArray.remove(index);
                                mViewModel.getmRecordBean().removeMediaBean(voiceObj);
                                HttpManager.getInstance().deleteMediaInfo(voiceObj.getMedia_id(), new Observer<HttpResult<JsonObject>>() {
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

                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    }).show();
        }
    };
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mediaPlayer) {

        }
    };
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mediaPlayer) {

        }
    };
    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
            return false;
        }
    };
    private IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
            return false;
        }
    };
    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mediaPlayer, int width, int height, int sarNum, int sarDen) {

        }
    };
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompletedListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mediaPlayer) {

        }
    };

    /**
     * Called with each record the view model publishes, just before the same record is bound to
     * the layout.
     */
    protected abstract void recordInfoRefresh(RecordBean2 model);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model survives configuration changes, so the record and view data it holds
        // outlive the recreated activity.
        mViewModel = ViewModelProviders.of(this).get(RecordInfoViewModel.class);

        mBinding = ActivityBaseRecordinfoBinding.inflate(getLayoutInflater());

        // Observers are attached before any record is loaded, so the first uploadRecordBeanInfo
        // call below already reaches the binding and recordInfoRefresh.
        subscribeUI();

        setContentView(mBinding.getRoot());

        // Registered here and unregistered in onDestroy; messages arrive in receiveMessage on the
        // main thread.
        EventBus.getDefault().register(this);
        //获取intent传过来的数据
        long dbRecordID = getIntent().getLongExtra("dbID",0);
        baseRecordID = getIntent().getIntExtra("recordID",0);
        RecordBean2 recordBean = null;
        // Lookup order: a positive server ID wins, then a positive local ID; if both are 0 the
        // most recent test record is used.
        if( baseRecordID > 0 ){
            //通过服务端ID获取本地数据库的记录信息
           recordBean = RecordListManager.getInstance().getRecordFromId(baseRecordID);
        }else if( dbRecordID > 0 ) {
            //通过本地ID获取数据库的记录信息
            recordBean = RecordListManager.getInstance().getRecordFromDBID( dbRecordID );
        }else{
            //获取本地最新的记录
            recordBean = RecordListManager.getInstance().getCurTestRecord();
        }

        // A record with a video path stores it as the local video URL and prepares the player at
        // once; a record without one leaves the local URL unset, which lets refreshRecordInfo
        // prepare from the record's own first video path.
        if( recordBean != null ){
            String localVideoPath = recordBean.getFirstVideoPath();
            if( localVideoPath == null || localVideoPath.isEmpty()){

            }else{
                mViewModel.setLocalVideoUrl(recordBean.getFirstVideoPath());
                initializePlayer();
            }
            // Publishing the record fills getmRecordBean, which refreshImgInfo and every later
            // handler read.
            mViewModel.uploadRecordBeanInfo(recordBean);
            refreshImgInfo();
        }
        // Reloads the record again, which also builds the mark list and may show the syncing
        // dialog for a record with no IDs yet.
        refreshRecordInfo();
        //大屏播放视频
                mBinding.exoPlayerView.findViewById(R.id.bg_rootview).setOnClickListener(new DoubleClickListener(){
                    @Override
                    public void onDoubleClick(View v) {
                        Intent intent = new Intent(mContext,FullVideoActivity.class);
                        intent.putExtra("URL",videoURL);
                        intent.putExtra("Current",player.getCurrentPosition());
                        startActivityForResult(intent,10);
                    }
                });
            }
    /**
     * Set by initializePlayer; for http sources it holds the caching proxy URL rather than the
     * remote one.
     */
    protected  String videoURL;
    protected SimpleExoPlayer player;
    /**
     * Creates the player only once and reuses it on later calls, then prepares a source whenever
     * the view model reports a video; the local URL takes priority over the record's first video
     * path.
     */
    private void initializePlayer() {

        if (player == null ) {

            player = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(),
                    new DefaultLoadControl());
            mBinding.exoPlayerView.setPlayer(player);
            mBinding.exoPlayerView.setResizeMode(2);
            mBinding.exoPlayerView.hideController();
        }

        if( mViewModel.hasVideo() ) {
            //构造视频播放源
            try {
                HttpProxyCacheServer proxy = MyBaseApplication.getProxy(mContext);
                if( mViewModel.getLocalVideoUrl() != null && !mViewModel.getLocalVideoUrl().isEmpty()){
                    videoURL = mViewModel.getLocalVideoUrl();
                }else{
                    videoURL = mViewModel.getmRecordBean().getFirstVideoPath();
                }

                MediaSource mediaSource = null;
                // Remote URLs are rewritten to the local caching proxy so playback reads through
                // the cache; any other path is treated as a local file.
                if( videoURL.startsWith("http")){
                    videoURL = proxy.getProxyUrl(videoURL);
                    mediaSource = buildNetworkMediaSource(Uri.parse(videoURL));
                }else{
                    mediaSource = buildLocalMediaSource(Uri.parse(videoURL));
                }

                // Resets the position but not the state, and leaves playback paused until the user
                // starts it; any failure while building the source is only printed.
                player.prepare(mediaSource, true, false);
             player.setPlayWhenReady(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Setting the field to null lets a later initializePlayer build a new instance.
     */
    private void releasePlayer() {
        if (player != null) {

            player.release();
            player = null;
        }
    }

    //构建播放源
    private MediaSource buildNetworkMediaSource(Uri mRui) {
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Multimedia"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource(mRui, dataSourceFactory, extractorsFactory, new Handler(), new ExtractorMediaSource.EventListener() {
            @Override
            public void onLoadError(IOException error) {

            }
        });
    }

    /**
     * Opens a FileDataSource here and wraps it in a factory that returns that same instance on
     * every call; the URI given to the source comes from the opened data source, and an open
     * failure is only printed.
     */
    private MediaSource buildLocalMediaSource(Uri mRui){
        DataSpec dataSpec = new DataSpec(mRui);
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
        MediaSource audioSource = new ExtractorMediaSource(fileDataSource.getUri(),
                factory, new DefaultExtractorsFactory(), null, null);

        return audioSource;
    }





    /**
     * Rebuilds the mark list on every return to the screen, so marks changed in another screen
     * show up without a full reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshMarkInfo();
    }

    /**
     * Reloads the record from the manager and republishes it, using the server ID when known and
     * otherwise the local ID of the record the view model already holds.
     */
    private void refreshRecordInfo(){
        RecordBean2 recordBean = null;
        if( baseRecordID > 0 ){
            //通过服务端ID获取本地数据库的记录信息
            recordBean = RecordListManager.getInstance().getRecordFromId(baseRecordID);
        }else{
            recordBean = RecordListManager.getInstance().getRecordFromDBID( mViewModel.getmRecordBean().getID() );
        }

        if( recordBean != null ){
            Log.e("测量记录详情", new Gson().toJson(recordBean));
            mViewModel.uploadRecordBeanInfo(recordBean);
            refreshMarkInfo();
            refreshImgInfo();

            // When no local video URL was set, the player is prepared from the reloaded record's
            // first video path, if the view model reports a video.
            if( mViewModel.getLocalVideoUrl() == null || mViewModel.getLocalVideoUrl().isEmpty()){
                    initializePlayer();
            }
            // A record with neither a server ID nor a local ID can't be shown yet; the dialog has
            // only an OK button, and OK closes this screen.
            if( recordBean.getRecord_id() <= 0 && recordBean.getID() <= 0 ) {
                DialogUtil.createMessageDialog(mContext, getString(R.string.v2_tip_syncing), "",
                        getString(R.string.common_ok), "", false, false, new DialogUtil.CommonDialogListener() {
                            @Override
                            public boolean onOk() {

                                finish();
                                return true;
                            }

                            @Override
                            public boolean onCancel() {
                                return true;
                            }
                        }).show();
            }
        }else{
            Log.e("测量记录详情", "测量记录为空");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1002, a first grant result of 0 (PERMISSION_GRANTED) prepares the
        // player again.
        if( requestCode == 1002 ){
            if( grantResults[0] == 0 ){
                initializePlayer();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CANCELED (0) from any child screen is ignored.
        if( resultCode == 0 ){
            return ;
        }
        // Return from full-screen playback: continue from the position that screen reached and
        // start playing.
        if((requestCode == 10) && (resultCode == 200)){
           if( player != null ){
               long pos = data.getLongExtra("Current",0);
               player.seekTo(pos);
               player.setPlayWhenReady(true);
           }
           return;
        }


        // Mark editing (4097), device assignment (4098) and the image screen (4099) may have
        // changed the record, so it is reloaded.
        if (requestCode == 4097 || requestCode == 4098 ||
            requestCode == 4099) {
           refreshRecordInfo();
        }else if(requestCode == 21793) {
            // Result of the image selector started in onAddImg.
            if( data == null ){
                return;
            }
                //获取到的图片路径
            List<String> imgPaths = data.getStringArrayListExtra("select_result");
            if( imgPaths != null && imgPaths.size() > 0 ) {
                for(String item : imgPaths ){
                    //声明文件对象
                    File file = null;
                    // Each picked file that still exists is copied into the app's download folder
                    // under its own file name, so two picks with the same name map to the same
                    // target path.
                    file = new File(item);
                    if( file.exists() ){
                        String filePath = SettingUtils.getAPPRootDir()+"/download/"+file.getName();
                        File newFile = new File(filePath);
                        FileUtils.INSTANCE.copyfile(file,newFile,true);
                        // The new image media is tagged with the record's server ID and the
                        // logged-in user's ID, both as strings, before being added to the record.
                        RecordMediaBean imgObj = RecordMediaBean.getImageMedia(filePath);
                        imgObj.setRecord_id(""+mViewModel.getmRecordBean().getRecord_id());
                        imgObj.setUser_id(""+UserManager.getInstance().getUserInfo().getUser_id());
                        mViewModel.getmRecordBean().addMediaBean(imgObj);
                    }
                }
                // Saved first, then uploaded only when online, the same order used when an image
                // is deleted.
                mViewModel.getmRecordBean().saveToDB();
                if( NetworkUtil.isNetworkAvailable(mContext)) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setMessage(getString(R.string.dialog_loading));
                    progressDialog.show();
                    mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                        @Override
                        public void teskComplete(boolean success) {
                            if( progressDialog != null ) {
                                progressDialog.dismiss();
                            }
                            refreshImgInfo();
                        }
                    });
                }else {
                    refreshImgInfo();
                }
            }
        }
    }



    /**
     * Rebuilds the three-column picture grid from the record's type-1 media; cell i goes to row
     * i/3 and column i%3, with each column weighted 1 so the columns share the width.
     */
    private void refreshImgInfo(){
        ArrayList<RecordMediaBean> imgArray = mViewModel.getmRecordBean().getMediaWithType(1);
        ArrayList<String> imgUrlArray = mViewModel.getAllImgUrl();
        if( imgArray != null ) {
            mBinding.picGridLayout.removeAllViews();
            // Cell count is images plus one add cell, at least 3 and at most 9; for example 0
            // images gives 3 cells, 5 give 6, and 9 give 10 capped to 9, leaving no add cell.
            int imgNum = (imgArray.size()+1)> 3 ? (imgArray.size()+1) : 3;
            if( imgNum > 9 ){
                imgNum = 9;
            }
            for(int i=0;i<imgNum;i++){
                GridLayout.Spec rowSpec = GridLayout.spec(i/3);
                GridLayout.Spec columnSpec = GridLayout.spec(i%3, 1F);
                GridLayout.LayoutParams params =
                        new GridLayout.LayoutParams(rowSpec, columnSpec);
                PicturePreviewView view;
                // Cells below the image count show images, and an image with an empty param leaves
                // its cell empty; the cell at index size gets an empty URL, and later cells get
                // null, which PicturePreviewView presumably renders differently.
                if( i < imgArray.size() ) {
                    if( imgArray.get(i).getParam() == null || imgArray.get(i).getParam().isEmpty() ) {
                        continue;
                    }else {
                        view = new PicturePreviewView(mContext, i, imgArray.get(i).getHttpParam(), itemClickListener);
                        view.setAllImgUrl(imgUrlArray);
                    }
                }else if( i == imgArray.size() ){
                    view = new PicturePreviewView(mContext,i,  "", itemClickListener);
                }else{
                    view = new PicturePreviewView(mContext, i, null, itemClickListener);
                }
                mBinding.picGridLayout.addView(view,params);
            }
        }
    }

    /**
     * Rebuilds the mark list from the record's type 4 and type 3 media; each row gets its position
     * i, which the delete handlers use to remove the same entry from a fresh copy of this list.
     */
    private void refreshMarkInfo(){

        ArrayList<RecordMediaBean> markArray = mViewModel.getmRecordBean().getMediaWithType(4,3);
        if( markArray != null ) {
            mBinding.markInfoLayout.removeAllViews();
            for(int i=0;i<markArray.size(); i++ ){
                RecordMediaBean mediaObj = markArray.get(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels, not dp.
                layoutParams.setMargins(5,10,5,10);
                // Type 4 entries become text rows and type 3 entries voice rows; other types from
                // the list are not shown.
                if( mediaObj.getMedia_type() == 4){
                    RecordMarkTextInfoView markView = new RecordMarkTextInfoView(this,i,mediaObj.getParam(),infoDeleteListener);
                    mBinding.markInfoLayout.addView(markView,layoutParams);
                }else if( mediaObj.getMedia_type() == 3 ){
                    RecordMarkVoiceView voiceView = new RecordMarkVoiceView(this,i,mediaObj.getParam(),voiceItemListener);
                    mBinding.markInfoLayout.addView(voiceView,layoutParams);
                }
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(EventBusMessage msg) {
        // Only message code 14 is handled; it reloads the record.
        if (msg.getCode() == 14) {

            refreshRecordInfo();
        }
    }

    /**
     * Besides unregistering and releasing the player, the local video file is deleted through
     * deleteTmpFile when a local URL was set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releasePlayer();
        if( mViewModel.getLocalVideoUrl() != null){
            FileUtils.INSTANCE.deleteTmpFile(mViewModel.getLocalVideoUrl());
        }
    }

    /**
     * Pauses playback when the screen leaves the foreground; playback does not resume by itself on
     * return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(player != null ){
            if( player.getPlayWhenReady() ){
                player.setPlayWhenReady(false);
            }

        }
    }

    /**
     * Wires the view model's two outputs: view data goes to updateData, record changes go to
     * updateRecordBean.
     */
    private void subscribeUI(){
        mViewModel.setObservers(this,this::updateData,this::updateRecordBean);
    }

    private void updateData(RecordInfoViewData data){
        mBinding.setViewData(data);
    }

    private void updateRecordBean(RecordBean2 recordBean) {
        recordInfoRefresh(recordBean);
        mBinding.setRecordBean(recordBean);
    }

    /**
     * Attaches the player to the new surface; if the player does not exist yet, nothing is
     * attached here.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if( player != null ){
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Detaches the surface so the player does not keep drawing to a destroyed one.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if( player != null ){
            player.setVideoSurfaceHolder(null);
        }
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    /**
     * Passes both IDs so the edit screen can find the record either way; returning with a
     * non-cancel result triggers a reload through request code 4097.
     */
    public void onEditClickAction(View view) {
        RecordBean2 recordBean = mViewModel.getmRecordBean();
        Intent intent = new Intent(this, RecordMarkEditActivity.class);
        intent.putExtra("recordID",recordBean.getRecord_id());
        intent.putExtra("dbID",recordBean.getID());
        startActivityForResult(intent,4097);
    }

    /**
     * After confirmation the record is deleted on the server through the manager; status 200 sets
     * result 200 and closes the screen, any other status shows the server's message.
     */
    public void onDeleteAction(View view) {
        DialogUtil.deleteDialog(this,getString(R.string.delete_confirm_info),getString(R.string.delete_filenum_msg,1), new DialogUtil.CommonDialogListener() {
            @Override
            public boolean onOk() {
                ArrayList<RecordBean2> BeanList = new ArrayList();
                BeanList.add(mViewModel.getmRecordBean());
                //调用服务端删除数据
                RecordListManager.getInstance().deleteRecords(BeanList, new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingProgressView();
                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                        if( jsonObjectHttpResult.getStatus() == 200){
                            setResult(200);
                            finish();
                        }else{
                            DialogUtil.createMessageDialog(mContext,jsonObjectHttpResult.getMessage(),"","",new DialogUtil.CommonDialogListener(){

                                @Override
                                public boolean onOk() {
                                    return true;
                                }

                                @Override
                                public boolean onCancel() {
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

            @Override
            public boolean onCancel() {
                return true;
            }
        }).show();
    }

    /**
     * Assigning devices needs a server record ID, so the ID is checked on a single background
     * thread first.
     */
    public void onFenpeiAction(View view) {
        if( checkLogin() ) {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Integer>() {

                @Override
                public Integer doInBackground() throws Throwable {
                    // The in-memory record may predate a finished upload, so when it has no server
                    // ID the row is re-read from LitePal by local ID to pick up one assigned
                    // meanwhile.
                    if( mViewModel.getmRecordBean().getRecord_id() <= 0 ){
                        RecordBean2 recordBean2 = LitePal.find(RecordBean2.class,mViewModel.getmRecordBean().getID());
                        if( recordBean2 != null ){
                            return recordBean2.getRecord_id();
                        }
                    }
                    return mViewModel.getmRecordBean().getRecord_id();
                }

                @Override
                public void onSuccess(Integer recordID) {
                    // Still no server ID means the record has not been uploaded yet and the user
                    // is asked to wait; otherwise the device list opens under request code 4098.
                    if( recordID <=0 ){
                        String tips = getString(R.string.v2_tip_waitupload);
                        DialogUtil.createMessageDialog(mContext, tips,"",getString(R.string.common_ok),new DialogUtil.CommonDialogListener() {
                            @Override
                            public boolean onOk() {

                                return true;
                            }

                            @Override
                            public boolean onCancel() {
                                return true;
                            }
                        }).show();
                    }else {
                        Intent intent = new Intent(mContext, RecordDeviceListActivity.class);
                        intent.putExtra("recordId", recordID);
                        startActivityForResult(intent, 4098);
                    }
                }
            });
        }
    }


    /**
     * Opens the device screen for the record's device ID; no result is expected.
     */
    public void onViewDeviceAction(View view) {
        Intent intent = new Intent(this, DeviceInfoActivity.class);
        intent.putExtra("deviceID",mViewModel.getmRecordBean().getDevice_id());
        startActivity(intent);
    }

    public void onChangeNameAction(View view) {
           DialogUtil.createSingleInputDialog(this, getString(R.string.record_inputname), mViewModel.getmRecordBean().getName(), false,
                   getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonInputListener() {
               @Override
               public void onOk(String result) {
                   // Only a non-empty name that differs from the current one is saved.
                   if( result != null && !result.isEmpty() ){
                       if( !mViewModel.getmRecordBean().getName().equals(result) ) {
                           mViewModel.getmRecordBean().setName(result);
                           mViewModel.getmRecordBean().saveToDB();
                           if (NetworkUtil.isNetworkAvailable(mContext)) {
                               showLoadingProgressView();
                               // Online, the view model is reset only when the upload succeeds;
                               // offline it is reset at once, since the name is already saved
                               // locally.
                               mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                                   @Override
                                   public void teskComplete(boolean success) {
                                       if( success == true){
                                           mViewModel.resetValue();
                                       }
                                       hideLoadingProgressView();
                                   }
                               });
                           }else{
                               mViewModel.resetValue();
                           }
                       }
                   }
               }

               @Override
               public void onCancel() {

               }
           }).show();
    }

    /**
     * The record is reloaded first so the image screen gets the latest bean; it returns under
     * request code 4099, which reloads again.
     */
    public void onShowImageAction(View view) {
        //这里需要强制更新测量记录
        refreshRecordInfo();
            Intent intent = new Intent(this, AllImageActivity.class);
            intent.putExtra("recordId",mViewModel.getmRecordBean().getRecord_id());
            intent.putExtra("recordBean",mViewModel.getmRecordBean());
            startActivityForResult(intent,4099);
    }

    /**
     * The export screen reads its records from the manager's selection, so the selection is set to
     * just this record before it opens.
     */
    public void onDaochuAction(View view) {
        ArrayList<RecordBean2> recordBeans = new ArrayList<>();
        recordBeans.add(mViewModel.getmRecordBean());
        RecordListManager.getInstance().setCurSelectList(recordBeans);
        Intent intent = new Intent(this, RecordExportActivity.class);
        startActivity(intent);
    }

}
