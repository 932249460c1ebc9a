/*
 * Shows one stored measurement record, looked up from intent extras, and rebuilds the screen each
 * time the view model publishes a record to updateRecordBean. The measurement entries are
 * flattened into showDataList, which the nested adapters read by row position. The record's first
 * video plays in an ExoPlayer instance, from a local file or through an HTTP proxy cache. Images
 * and text or voice marks come from the record's media list and are redrawn after each change,
 * which is saved to the database and uploaded when a network is available. Child screens are
 * started with request codes that onActivityResult maps back to a refresh.
 */
package com.elnera.multimeter.ut219p.ui.record;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.JsonObject;
import com.ksy.statlibrary.util.NetworkUtil;
import com.ksyun.media.player.IMediaPlayer;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ActivityUt219RecordinfoV2Binding;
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
import com.elnera.multimeter.ut219p.model.UT219RecordDataBean;
import com.elnera.multimeter.ut219p.model.UT219RecordHarmDataBean;
import com.elnera.multimeter.ut219p.model.UT219RecordWaveData;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.FileUtils;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.utils.StringUtils;
import com.elnera.multimeter.view.DoubleClickListener;
import com.elnera.multimeter.view.RecordMarkTextInfoView;
import com.elnera.multimeter.view.RecordMarkVoiceView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * The SurfaceHolder callbacks only attach the player to a surface holder and detach it again; the
 * player itself is created and released elsewhere.
 */
public class UT219RecordInfoActivityV2 extends BaseActivity implements SurfaceHolder.Callback{

    /**
     * Methods read the record through mViewModel.getmRecordBean() each time instead of keeping
     * their own copy, so they work on whatever record was last handed to uploadRecordBeanInfo.
     */
    private RecordInfoViewModel mViewModel;
    private ActivityUt219RecordinfoV2Binding mBinding;
    private PicAdapter picAdapter;
    private PicAdapter2 picAdapter2;
    private PicAdapter3 picAdapter3;
    /**
     * Rows shared by every adapter in this class, each read by row position. The array's length
     * and meaning depend on the measure type: three strings for standard, harm and multi-entry
     * rows, two for wave rows. updateRecordBean clears and refills it.
     */
    private ArrayList<String[]> showDataList;
    /**
     * URL actually given to the player; for an http source it holds the proxy URL, and that proxy
     * URL is what the double-tap passes to the full-screen player.
     */
    private String videoURL;
    /**
     * Null until initializePlayer creates it, and null again after releasePlayer.
     */
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(RecordInfoViewModel.class);
        mBinding = ActivityUt219RecordinfoV2Binding.inflate(this.getLayoutInflater());
        // Registers updateData and updateRecordBean with the view model before any record is
        // handed to it below.
        subscribeUI();
        setContentView(mBinding.getRoot());
        showDataList = new ArrayList<>();
        EventBus.getDefault().register(this);
        // Both extras default to 0, and only a positive value counts as given.
        long dbID = getIntent().getLongExtra("dbID",0);
        int recordID = getIntent().getIntExtra("recordID",0);
        RecordBean2 recordBean;
        // Lookup order is local database id, then server record id, then the current test record.
        // For example, dbID 0 with recordID 57 resolves through getRecordFromId(57), and both at 0
        // fall back to getCurTestRecord().
        if (dbID > 0){
            recordBean = RecordListManager.getInstance().getRecordFromDBID(dbID);
        }else{
            if (recordID > 0) {
                recordBean = RecordListManager.getInstance().getRecordFromId(recordID);
            }else{
                recordBean = RecordListManager.getInstance().getCurTestRecord();
            }
        }
        if (recordBean != null){
            String lastVideo = recordBean.getFirstVideoPath();
            // A non-empty first video path is stored as the local video URL, so initializePlayer
            // prefers it and refreshRecordInfo later skips preparing the player a second time.
            if (lastVideo != null && !lastVideo.isEmpty()){
                mViewModel.setLocalVideoUrl(recordBean.getFirstVideoPath());
                initializePlayer();
            }
            mViewModel.uploadRecordBeanInfo(recordBean);
            refreshImgInfo();
        }
        // Runs even when no record was found above; it re-reads the view model's record from the
        // database by its local ID.
        refreshRecordInfo();
        // A double tap on the player's root view opens full-screen playback at the current
        // position. The result returns with request code 10, and onActivityResult seeks to the
        // position that screen reports back.
        mBinding.exoPlayerView.findViewById(R.id.bg_rootview).setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                Intent fullActivity = new Intent(mContext, FullVideoActivity.class);
                fullActivity.putExtra("URL",videoURL);
                fullActivity.putExtra("Current",player.getCurrentPosition());
                startActivityForResult(fullActivity,10);
            }
        });

        // The split table (a fixed title column beside a scrolling content list) is used only for
        // a type 2 record whose first entry has measure type "1". For example, a type 1 record of
        // measure type "3" goes to the else branch and shows its wave rows through PicAdapter.
        RecordBean2 recordBean2 = mViewModel.getmRecordBean();
        if (recordBean2.getType() == 2 && recordBean2.getFirstData().getMeasure_type().equals("1")){
            picAdapter2 = new PicAdapter2(mContext);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            mBinding.tableRecyclerviewTitlelist.setLayoutManager(mLayoutManager);

            mBinding.tableRecyclerviewTitlelist.setAdapter(picAdapter2);

            picAdapter3 = new PicAdapter3(mContext);
            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            mBinding.tableRecyclerviewContentlist.setLayoutManager(mLayoutManager2);

            mBinding.tableRecyclerviewContentlist.setAdapter(picAdapter3);
            // Both lists have nested scrolling turned off, so they do not take part in nested
            // scrolling and their parent layout handles the scrolling.
            mBinding.tableRecyclerviewTitlelist.setNestedScrollingEnabled(false);
            mBinding.tableRecyclerviewContentlist.setNestedScrollingEnabled(false);
        }else{
            mBinding.tableContentlistScrollview.setVisibility(View.GONE);
            mBinding.tableRecyclerviewTitlelist.setVisibility(View.GONE);
            mBinding.tableRecyclerview.setVisibility(View.VISIBLE);
            picAdapter = new PicAdapter(mContext);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            mBinding.tableRecyclerview.setLayoutManager(mLayoutManager);

            mBinding.tableRecyclerview.setAdapter(picAdapter);
        }
    }

    /**
     * The player is created on the first call only; later calls reuse it and just prepare a new
     * source. The local video URL wins over the record's first video path. Any exception while
     * building or preparing the source is printed and swallowed, which leaves the player without
     * media.
     */
    private void initializePlayer() {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(), new DefaultLoadControl());
            mBinding.exoPlayerView.setPlayer(player);
            // Fixed-height resize keeps the view's height and derives the video width from its
            // aspect ratio.
            mBinding.exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            mBinding.exoPlayerView.hideController();
        }
        if (mViewModel.hasVideo()) {
            try {
                HttpProxyCacheServer proxy = MyBaseApplication.getProxy(mContext);
                if (mViewModel.getLocalVideoUrl() != null && !mViewModel.getLocalVideoUrl().isEmpty()){
                    videoURL = mViewModel.getLocalVideoUrl();
                }else{
                    videoURL = mViewModel.getmRecordBean().getFirstVideoPath();
                }
                MediaSource videoSource;
                // Any URL starting with "http" (https included) is rewritten to the proxy cache
                // URL and loaded as a network source; anything else is parsed as a Uri and read as
                // a local file.
                if (videoURL.startsWith("http")){
                    videoURL = proxy.getProxyUrl(videoURL);
                    videoSource = buildNetworkMediaSource(videoURL);
                }else{
                    videoSource = buildLocalMediaSource(Uri.parse(videoURL));
                }
                // prepare resets the position and keeps the player state, and play-when-ready is
                // false, so the video loads paused at its start.
                player.prepare(videoSource, true, false);
                player.setPlayWhenReady(false);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }


    /**
     * Nulling the field lets a later initializePlayer build a fresh player instead of using a
     * released one.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The Handler passed below is created on the calling thread, and the listener's load errors
     * are delivered on that thread.
     */
    private MediaSource buildNetworkMediaSource(String fileUrl) {
        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "Multimedia"));
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // This is the MediaSource representing the media to be played.
        return new ExtractorMediaSource(Uri.parse(fileUrl),
                dataSourceFactory, extractorsFactory, new Handler(), new ExtractorMediaSource.EventListener() {
            @Override
            public void onLoadError(IOException error) {

            }
        });
    }

    /**
     * A single FileDataSource is opened up front, and the factory returns that same opened
     * instance on every createDataSource call rather than a new one. The media Uri is taken from
     * the data source after opening. With a null handler and listener, no load events are
     * reported.
     */
    private MediaSource buildLocalMediaSource(Uri uri) {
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
        MediaSource audioSource = new ExtractorMediaSource(fileDataSource.getUri(),
                factory, new DefaultExtractorsFactory(), null, null);
        return audioSource;
    }


    /**
     * Marks are redrawn each time the screen returns to the foreground, for example after the mark
     * editor closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshMarkInfo();
    }

    /**
     * Reloads the view model's record from the database by its local ID and pushes it to the view
     * model. It then redraws marks and images. Nothing happens when the database has no row for
     * that ID.
     */
    private void refreshRecordInfo() {
        RecordBean2 recordBean = null;
        recordBean = RecordListManager.getInstance().getRecordFromDBID(mViewModel.getmRecordBean().getID());
        if (recordBean!=null) {
            mViewModel.uploadRecordBeanInfo(recordBean);
            refreshMarkInfo();
            refreshImgInfo();

            // A non-empty local video URL means onCreate has already prepared the player, so only
            // a record without one is prepared here, from its first video path.
            if (mViewModel.getLocalVideoUrl() == null || mViewModel.getLocalVideoUrl().isEmpty()) {
                initializePlayer();
            }
            // A record with neither a server record id nor a local ID above 0 is treated as still
            // syncing. The dialog has only an OK button, and OK closes this screen.
            if (recordBean.getRecord_id() <= 0 && recordBean.getID() <= 0) {

                DialogUtil.createMessageDialog(mContext, getString(R.string.v2_tip_syncing), "", getString(R.string.common_ok), "", false, false, new DialogUtil.CommonDialogListener() {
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
        }
    }

    /**
     * Request code 1002 re-runs player setup once the first requested permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1002) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initializePlayer();
            }
        }
    }

    /**
     * Request codes: 10 is full-screen video, 4097 the mark editor, 4098 the device list, 4099 all
     * images, and 21793 the image selector.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is dropped for every request code before any branch runs.
        if (resultCode == RESULT_CANCELED) return;
        // The full-screen player reports result code 200 with its last position in "Current";
        // playback resumes from there.
        if (requestCode == 10 && resultCode == 200){
            if (player != null) {
                player.seekTo(data.getLongExtra("Current", 0));
                player.setPlayWhenReady(true);
            }
        }else if(requestCode == 4097 || requestCode == 4098 || requestCode == 4099){
            refreshRecordInfo();
        } else if (requestCode == 21793) {
            if (null == data) {
                return;
            }
            // Each picked file that still exists is copied into the app root's download directory
            // under the same name, so a.jpg becomes the root path plus /download/a.jpg. A media
            // bean is built from the copy and tagged with the record's server id and the user id.
            // Missing files are skipped.
            List<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (paths != null && paths.size() > 0) {
                for (String path : paths) {
                    File sourceFile = new File(path);
                    if (sourceFile.exists()){
                        String targetFilePath = SettingUtils.getAPPRootDir() + "/download/" + sourceFile.getName();
                        FileUtils.INSTANCE.copyfile(sourceFile, new File(targetFilePath), true);

                        RecordMediaBean mediaBean = RecordMediaBean.getImageMedia(targetFilePath);
                        mediaBean.setRecord_id("" + mViewModel.getmRecordBean().getRecord_id());
                        mediaBean.setUser_id("" + UserManager.getInstance().getUserInfo().getUser_id());
                        mViewModel.getmRecordBean().addMediaBean(mediaBean);
                    }
                }
                // The record is saved once after all images are added. It is uploaded only when a
                // network is available, and the grid is redrawn when the upload task finishes,
                // whether or not it succeeded.
                mViewModel.getmRecordBean().saveToDB();
                if (NetworkUtil.isNetworkAvailable(mContext)) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setMessage(getString(R.string.dialog_loading));
                    progressDialog.show();
                    mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                        @Override
                        public void teskComplete(boolean success) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            refreshImgInfo();
                        }
                    });
                } else {
                    refreshImgInfo();
                }
            }
        }
    }

    /**
     * Builds a three-column grid of images, one "add" cell and empty placeholders.
     */
    private void refreshImgInfo() {
        ArrayList<RecordMediaBean> imgList = mViewModel.getmRecordBean().getMediaWithType(1);
        ArrayList<String> allImgUrl = mViewModel.getAllImgUrl();
        if (imgList != null) {
            mBinding.picGridLayout.removeAllViews();
            // The cell count is the image count plus one, at least 3 and at most 9. With 0 images
            // there are 3 cells: the add cell at 0 and placeholders at 1 and 2. With 4 images
            // there are 5 cells, the add cell at 4. With 9 images the count is capped at 9, so
            // there is no add cell.
            int picNum = Math.max(imgList.size() + 1, 3);
            if (picNum > 9)
                picNum = 9;
            PicturePreviewView imgItemView;
            for (int i = 0; i < picNum; i++) {
                // Cell i goes to row i / 3 and column i % 3; the column weight of 1 makes the
                // three columns share the width. For example, cell 4 lands at row 1, column 1.
                GridLayout.Spec rowSpec = GridLayout.spec(i / 3);
                GridLayout.Spec columnSpec = GridLayout.spec(i % 3, 1f);
                GridLayout.LayoutParams papam = new GridLayout.LayoutParams(rowSpec, columnSpec);
                if (i < imgList.size()) {
                    // An image with an empty param is skipped, which leaves its grid cell empty.
                    // Its index still counts, so later images keep their positions.
                    if (imgList.get(i).getParam() == null || imgList.get(i).getParam().isEmpty())
                        continue;

                    // The three kinds of cell differ only in the path passed: the image's HTTP
                    // param, an empty string for the add cell, and null for a placeholder.
                    imgItemView = new PicturePreviewView(mContext, i, imgList.get(i).getHttpParam(), itemClickListener);
                    imgItemView.setAllImgUrl(allImgUrl);
                } else if (i == imgList.size()) {
                    imgItemView = new PicturePreviewView(mContext, i, "", itemClickListener);
                } else {
                    imgItemView = new PicturePreviewView(mContext, i, null, itemClickListener);
                }

                mBinding.picGridLayout.addView(imgItemView, papam);
            }

        }
    }

    /**
     * Text (type 4) and voice (type 3) marks are drawn in the order getMediaWithType returns them.
     * The index i handed to each view comes back as the position in the delete listeners, which
     * index a fresh list fetched with the same types.
     */
    private void refreshMarkInfo() {
        ArrayList<RecordMediaBean> mediaList = mViewModel.getmRecordBean().getMediaWithType(4, 3);
        if (mediaList != null) {
            mBinding.markInfoLayout.removeAllViews();
            for (int i = 0; i < mediaList.size(); i++) {
                RecordMediaBean mediaBean = mediaList.get(i);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so these margins do not scale with screen density.
                linearLayoutParams.setMargins(5, 10, 5, 10);

                if (mediaBean.getMedia_type() == 4) {
                    RecordMarkTextInfoView textInfoView = new RecordMarkTextInfoView(UT219RecordInfoActivityV2.this, i, mediaBean.getParam(), infoDeleteListener);
                    mBinding.markInfoLayout.addView(textInfoView, linearLayoutParams);
                } else if (mediaBean.getMedia_type() == 3) {
                    RecordMarkVoiceView voiceItemView = new RecordMarkVoiceView(UT219RecordInfoActivityV2.this, i, mediaBean.getParam(), voiceItemListener);
                    mBinding.markInfoLayout.addView(voiceItemView, linearLayoutParams);
                }
            }
        }
    }

    /**
     * Delivered on the main thread through EventBus; only event code 14 reloads the record. This
     * activity registers in onCreate and unregisters in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(EventBusMessage event) {
        if (event.getCode() == 14) {
            refreshRecordInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The player is released before the local video file it may be reading is deleted.
        releasePlayer();
        if (mViewModel.getLocalVideoUrl() != null) {
            FileUtils.INSTANCE.deleteTmpFile(mViewModel.getLocalVideoUrl());
        }
    }

    /**
     * Playback is only paused here; the player is kept so the video can continue when the screen
     * returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Callbacks from the image grid cells built in refreshImgInfo.
     */
    private final PicturePreviewView.ItemClickListener itemClickListener = new PicturePreviewView.ItemClickListener() {
        @Override
        public void onDeleteItem(int index, String path) {
            // The grid index matches the position in this type 1 media list, because grid cell i
            // was built from imgList.get(i). After removal the record is saved locally, then
            // uploaded if a network is available, and the grid is redrawn when that finishes.
            ArrayList<RecordMediaBean> mediaList = mViewModel.getmRecordBean().getMediaWithType(1);
            if (mediaList != null) {
                mViewModel.getmRecordBean().removeMediaBean(mediaList.get(index));
                mViewModel.getmRecordBean().saveToDB();
                if (NetworkUtil.isNetworkAvailable(mContext)) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setMessage(getString(R.string.dialog_loading));
                    progressDialog.show();
                    mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                        @Override
                        public void teskComplete(boolean success) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            refreshImgInfo();
                        }
                    });
                } else {
                    refreshImgInfo();
                }
            }
        }

        // Requests photo read access, then opens the multi-image selector. Its result returns with
        // request code 21793.
        @Override
        public void onAddImg() {
            String permission1 = Manifest.permission.READ_EXTERNAL_STORAGE;
            // From Android 13 (TIRAMISU) on, the image-specific media permission is requested
            // instead of the broad external storage read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission1 = Manifest.permission.READ_MEDIA_IMAGES;
            }
            PermissionExplain explain = new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_photo));
            PermissionUtils.permission(permission1).explain(explain).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // The selector's limit is what remains of the nine-image total; with 4 images
                    // stored, up to 5 more can be picked.
                    int picNum = 9 - mViewModel.getmRecordBean().getMediaWithType(1).size();
                    MultiImageSelector selector = MultiImageSelector.create()
                            .showCamera(true)
                            .count(picNum)
                            .multi(); // 多选, 此模式下可通过 count() 限制最大选择数

                    selector.start(UT219RecordInfoActivityV2.this, 21793);
                }

                @Override
                public void onDenied() {
                    ToastManager.show(mContext, getString(R.string.v2_tip_externalstorage));
                    Log.e("TAG", "TESt");
                }
            }).request();

        }
    };

    private final RecordMarkVoiceView.onVoiceItemListener voiceItemListener = new RecordMarkVoiceView.onVoiceItemListener() {
        @Override
        public void onPlayVoiceClick(RecordMarkVoiceView view, int position, String voicePath) {
        }

        @Override
        public void onStopPlayVoiceClick(RecordMarkVoiceView view, int position, String voicePath) {

        }

        // Deletion happens only after the confirmation dialog's OK.
        @Override
        public void onDeleteClick(RecordMarkVoiceView view, int position, String voicePath) {
            DialogUtil.createMessageDialog(mContext, getString(R.string.delete_confirm_info),
                    getString(R.string.delete_filenum_msg, 1), getString(R.string.common_ok),
                    getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            ArrayList<RecordMediaBean> voiceList = mViewModel.getmRecordBean().getMediaWithType(4, 3);
                            if (voiceList != null) {
                                // The position indexes the same type 4/3 list that refreshMarkInfo
                                // walked. This entry is removed from the record's media and through
                                // its own delete(), then on the server.
                                RecordMediaBean removeBeans = voiceList.remove(position);
                                mViewModel.getmRecordBean().removeMediaBean(removeBeans);
                                removeBeans.delete();
                                // The loading view shows on subscribe and hides on error or
                                // completion. The marks are redrawn only on completion. On error
                                // the local removal stays in place and a network error dialog
                                // appears.
                                HttpManager.getInstance().deleteMediaInfo(removeBeans.getMedia_id(), new Observer<HttpResult<JsonObject>>() {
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

    /**
     * Removes a text mark after confirmation, first from the record's media list and then on the
     * server by its media id.
     */
    private final RecordMarkTextInfoView.OnInfoDeleteListener infoDeleteListener = new RecordMarkTextInfoView.OnInfoDeleteListener() {
        @Override
        public void onDeleteClick(RecordMarkTextInfoView view, int position, String text) {
            DialogUtil.createMessageDialog(mContext, getString(R.string.delete_confirm_info),
                    getString(R.string.delete_filenum_msg, 1), getString(R.string.common_ok),
                    getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            // The position comes from refreshMarkInfo and indexes this same type
                            // 4/3 list.
                            ArrayList<RecordMediaBean> text_voiceList = mViewModel.getmRecordBean().getMediaWithType(4, 3);
                            if (text_voiceList != null) {
                                RecordMediaBean removeBean = text_voiceList.remove(position);
                                mViewModel.getmRecordBean().removeMediaBean(removeBean);
                                // As with voice marks, the marks are redrawn only when the server
                                // call completes, and an error shows the network error dialog.
                                HttpManager.getInstance().deleteMediaInfo(removeBean.getMedia_id(), new Observer<HttpResult<JsonObject>>() {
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

    /**
     * Published view data goes to the binding, and each published record goes to updateRecordBean.
     */
    private void subscribeUI() {
        mViewModel.setObservers(this,
                this::updateData,
                this::updateRecordBean);
    }

    private void updateData(RecordInfoViewData data) {
        mBinding.setViewData(data);
    }

    /**
     * Rebuilds showDataList and the visibility of the table, chart and toggle views from the
     * record. A type 1 record holds a single entry, shown as rows of one kind. Any other type is
     * treated as a list of entries, each becoming one row. Any exception during the rebuild is
     * caught and shows the syncing dialog, whose OK closes the screen.
     */
    private void updateRecordBean(RecordBean2 recordBean2) {
        try {
            // The wave view is hidden first and shown again only when wave data is present.
            showDataList.clear();
            mBinding.waveView.setVisibility(View.GONE);
            if (recordBean2.getType() == 1) {
                mBinding.changeCheck.setVisibility(View.GONE);
                mBinding.lineView.setVisibility(View.GONE);
                RecordTestDataBean testDataBean = recordBean2.getFirstData();
                if (testDataBean != null) {
                    // Measure type "1" adds one [name, value, unit] row per standard item. Type
                    // "2" adds one row with the date and the first harmonic value prefixed by
                    // "1:". Type "3" adds four two-element rows.
                    if (testDataBean.getMeasure_type().equals("1")) {
                        ArrayList<UT219RecordDataBean> testItemDataBeanList = testDataBean.getMeasureStandardData();
                        if (testItemDataBeanList != null) {
                            for (int i = 0; i < testItemDataBeanList.size(); i++) {
                                showDataList.add(new String[]{testItemDataBeanList.get(i).getName(), testItemDataBeanList.get(i).getValue(), testItemDataBeanList.get(i).getUnit()});
                            }
                        }
                    } else if (testDataBean.getMeasure_type().equals("2")) {
                        UT219RecordHarmDataBean testHarmDataBean = testDataBean.getMeasureHarmData();
                        if (testHarmDataBean != null && testHarmDataBean.getValues() != null && testHarmDataBean.getShowParame() != null) {
                            // Only element 0 of the harmonic value array is shown; a non-null
                            // values object with an empty array would throw here and reach the
                            // outer catch.
                            showDataList.add(new String[]{testDataBean.getRecordDateString(), "1:" + testHarmDataBean.getValues().getDpValues()[0], testHarmDataBean.getValues().getDpUnit()});
                        }
                    } else if (testDataBean.getMeasure_type().equals("3")) {
                        // The four rows are getVolValue, getVolHz, getAmpValue and getAmpHz, each
                        // paired with its unit, in that order.
                        UT219RecordWaveData testWaveDataBean = testDataBean.getMeasureWaveData();
                        if (testWaveDataBean != null) {
                            showDataList.add(new String[]{testWaveDataBean.getVolValue(), testWaveDataBean.getVolUnit()});
                            showDataList.add(new String[]{testWaveDataBean.getVolHz(), testWaveDataBean.getHzUnit()});
                            showDataList.add(new String[]{testWaveDataBean.getAmpValue(), testWaveDataBean.getAmpUnit()});
                            showDataList.add(new String[]{testWaveDataBean.getAmpHz(), testWaveDataBean.getHzUnit()});
                            mBinding.waveView.setVisibility(View.VISIBLE);
                            // The wave view gets the range value, the larger of the two frequency
                            // values and both sample arrays converted to ints. For example,
                            // frequency values 50 and 60 pass 60.
                            mBinding.waveView.setWaveData(testWaveDataBean.getAmpRangValue(),
                                    Math.max(testWaveDataBean.getAmpHzValue(), testWaveDataBean.getVolHzValue()),
                                    StringUtils.stringArrayToIntArray(testWaveDataBean.getVolWaveValues()),
                                    StringUtils.stringArrayToIntArray(testWaveDataBean.getAmpWaveValues()));
                        }
                    }
                }
            } else {
                // harmDataList collects one name-to-item map per standard entry for the chart.
                // formatList holds one column format per title.
                ArrayList<HashMap<String, UT219RecordDataBean>> harmDataList = new ArrayList<>();
                ArrayList<String> formatList = new ArrayList<>();
                // the type of the last entry decides whether the chart toggle is shown
                int noHarm = View.GONE;
                for (RecordTestDataBean data : recordBean2.getData()) {
                    // Any entry other than measure type "1" becomes a single harm row with its
                    // date and first harmonic value.
                    if (!data.getMeasure_type().equals("1")) {
                        UT219RecordHarmDataBean testHarmDataBean = data.getMeasureHarmData();
                        showDataList.add(new String[]{data.getRecordDateString(), "1:" + testHarmDataBean.getValues().getDpValues()[0], testHarmDataBean.getValues().getDpUnit()});
                        noHarm = View.GONE;
                    } else {
                        ArrayList<UT219RecordDataBean> testItemDataBeanList = data.getMeasureStandardData();
                        if (testItemDataBeanList != null) {
                            try {
                                // measure_all_json carries parallel arrays "allNames" (column
                                // titles) and "allValues" (this entry's values). A JSON error
                                // skips this entry's table row but still builds its chart map
                                // below.
                                JSONObject valueJSON = new JSONObject(data.getMeasure_all_json());
                                String allTitle = "";
                                String allValueType = "";
                                // formatList is filled by the first standard entry, and the header
                                // is added only if it would be the first row. Every later entry
                                // reuses these formats by column index.
                                if (formatList.isEmpty()) {
                                    //print the title
                                    JSONArray allTitles = valueJSON.optJSONArray("allNames");
                                    for (int i = 0; i < allTitles.length(); i++) {
                                        // allTitle gains a leading comma, so ["U","Freq"] gives
                                        // ",U,Freq". PicAdapter3 later drops the empty piece
                                        // before the first comma.
                                        allTitle = String.format("%s,%s", allTitle, allTitles.optString(i));
                                        // Each format appends a value left-justified to at least
                                        // its title's length. The title "Freq" gives "%s,%-4s", so
                                        // the value "50" becomes ",50  ". A longer value keeps its
                                        // full length.
                                        String format = String.format("%%s,%%-%ds", allTitles.optString(i).length());
                                        formatList.add(format);
                                    }
                                    if (showDataList.size() <= 0) {
                                        // This header row reads "No." and "Time" in the title
                                        // column, which PicAdapter2 binds from elements 0 and 1 at
                                        // position 0.
                                        showDataList.add(new String[]{"No.", "Time", allTitle});
                                    }
                                }
                                JSONArray valueTypes = valueJSON.optJSONArray("allValues");
                                allValueType = "";
                                for (int i = 0; i < valueTypes.length(); i++) {
                                    // Each value is appended using the format at the same index.
                                    // With titles U and Freq and values 230.1 and 50, the result
                                    // is ",230.1,50  ". More values than titles would make
                                    // formatList.get throw, which is caught by the outer catch.
                                    allValueType = String.format(formatList.get(i), allValueType, valueTypes.optString(i));
                                }
                                // The date string fills both of the first two slots: PicAdapter
                                // uses element 0 and PicAdapter2 uses element 1.
                                showDataList.add(new String[]{data.getRecordDateString(), data.getRecordDateString(), allValueType});
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            HashMap<String, UT219RecordDataBean> wxData = new HashMap<>();
                            for (int i = 0; i < testItemDataBeanList.size(); i++) {
                                // Items with an empty name or a name containing "TIME" are left
                                // out of the chart map. Each kept item is stamped with the entry's
                                // add time and keyed by name, so a repeated name keeps only the
                                // last item.
                                if (!TextUtils.isEmpty(testItemDataBeanList.get(i).getName()) && !testItemDataBeanList.get(i).getName().contains("TIME")) {
                                    testItemDataBeanList.get(i).setTime(data.getAddDateTime());
                                    wxData.put(testItemDataBeanList.get(i).getName(), testItemDataBeanList.get(i));
                                }
                            }
                            harmDataList.add(wxData);

                        }
                        noHarm = View.VISIBLE;
                    }
                }
                // The toggle and chart are shown only when noHarm ends as VISIBLE. Checked shows
                // the split table, and unchecked shows the chart in its place.
                mBinding.changeCheck.setVisibility(noHarm);
                mBinding.lineView.setVisibility(noHarm);
                if (noHarm == View.VISIBLE) {
                    if (mBinding.changeCheck.isChecked()){
                        mBinding.lineView.setVisibility(View.GONE);
                        mBinding.tableRecyclerview.setVisibility(View.VISIBLE);
                        mBinding.tableContentlistScrollview.setVisibility(View.VISIBLE);
                        mBinding.tableRecyclerviewTitlelist.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.tableRecyclerview.setVisibility(View.GONE);
                        mBinding.tableContentlistScrollview.setVisibility(View.GONE);
                        mBinding.tableRecyclerviewTitlelist.setVisibility(View.GONE);
                        mBinding.lineView.setVisibility(View.VISIBLE);
                    }
                    mBinding.lineView.setAllDataJson(harmDataList);
                }else{
                    // Without the toggle, a record whose first entry is measure type "1" uses the
                    // split table; any other record uses the single table.
                    if (recordBean2.getFirstData().getMeasure_type().equals("1")) {
                        mBinding.tableContentlistScrollview.setVisibility(View.VISIBLE);
                        mBinding.tableRecyclerviewTitlelist.setVisibility(View.VISIBLE);
                        mBinding.tableRecyclerview.setVisibility(View.GONE);
                    }else{
                        mBinding.tableRecyclerview.setVisibility(View.VISIBLE);
                        mBinding.tableContentlistScrollview.setVisibility(View.GONE);
                        mBinding.tableRecyclerviewTitlelist.setVisibility(View.GONE);
                    }
                }
            }
            // Only the adapters created in onCreate are non-null, so only those are notified.
            if (picAdapter != null)
                picAdapter.notifyDataSetChanged();
            if (picAdapter2 != null)
                picAdapter2.notifyDataSetChanged();
            if (picAdapter3 != null)
                picAdapter3.notifyDataSetChanged();
            mBinding.setRecordBean(recordBean2);
        } catch (Exception ex) {
            DialogUtil.createMessageDialog(mContext, getString(R.string.v2_tip_syncing), "", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
                @Override
                public boolean onOk() {
                    finish();
                    return true;
                }

                @Override
                public boolean onCancel() {
                    return false;
                }
            }).show();
        }
    }

    /**
     * Attaches the player to the new surface, if a player exists yet.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (player != null) {
            player.setVideoSurfaceHolder(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    /**
     * Detaches the player from the surface being destroyed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (player != null) {
            player.setVideoSurfaceHolder(null);
        }
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    /**
     * Passes both the server id and the local ID so the editor can find the record either way;
     * request 4097 reloads the record on return.
     */
    public void onEditClickAction(View view) {
        Intent markIntent = new Intent(this, RecordMarkEditActivity.class);
        markIntent.putExtra("recordID", mViewModel.getmRecordBean().getRecord_id());
        markIntent.putExtra("dbID", mViewModel.getmRecordBean().getID());
        startActivityForResult(markIntent, 4097);
    }

    /**
     * After confirmation, deletes this record through RecordListManager. A response with status
     * 200 sets result 200 and closes the screen. Any other status shows the server's message. The
     * loading view hides on completion or error.
     */
    public void onDeleteAction(View view) {
        DialogUtil.deleteDialog(this, getString(R.string.delete_confirm_info),
                getString(R.string.delete_filenum_msg, 1), new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        ArrayList<RecordBean2> recordList = new ArrayList<>();
                        recordList.add(mViewModel.getmRecordBean());
                        RecordListManager.getInstance().deleteRecords(recordList, new Observer<HttpResult<JsonObject>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoadingProgressView();
                            }

                            @Override
                            public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                                if (jsonObjectHttpResult.getStatus() == 200) {
                                    setResult(200);
                                    finish();
                                } else {
                                    DialogUtil.createMessageDialog(mContext, jsonObjectHttpResult.getMessage(), "", "", new DialogUtil.CommonDialogListener() {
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
     * The checkbox switches between the split table (checked) and the chart (unchecked). The
     * single table stays hidden in both cases.
     */
    public void onChangeShowAction(View view) {
        if (mBinding.changeCheck.isChecked()) {
            mBinding.tableRecyclerview.setVisibility(View.GONE);
            mBinding.tableContentlistScrollview.setVisibility(View.VISIBLE);
            mBinding.tableRecyclerviewTitlelist.setVisibility(View.VISIBLE);
            mBinding.lineView.setVisibility(View.GONE);
        } else {
            mBinding.tableRecyclerview.setVisibility(View.GONE);
            mBinding.tableContentlistScrollview.setVisibility(View.GONE);
            mBinding.tableRecyclerviewTitlelist.setVisibility(View.GONE);
            mBinding.lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a login. The server record id is resolved on a single background thread. If the
     * in-memory record has none, it is re-read through LitePal by local ID in case an upload has
     * assigned one since.
     */
    public void onFenpeiAction(View view) {
        if (checkLogin()) {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Integer>() {
                @Override
                public Integer doInBackground() throws Throwable {
                    Integer recordID = mViewModel.getmRecordBean().getRecord_id();
                    if (recordID <= 0) {
                        RecordBean2 tmpRecordBean = LitePal.find(RecordBean2.class, mViewModel.getmRecordBean().getID());
                        if (tmpRecordBean != null) {
                            recordID = tmpRecordBean.getRecord_id();
                        }
                    }
                    return recordID;
                }

                @Override
                public void onSuccess(Integer recordID) {
                    // An id of 0 or below means the record is not yet uploaded, so only the
                    // wait-for-upload dialog is shown. Otherwise the device list opens, and
                    // request 4098 reloads the record on return.
                    if (recordID <= 0) {
                        DialogUtil.createMessageDialog(mContext, getString(R.string.v2_tip_waitupload), "", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
                            @Override
                            public boolean onOk() {
                                return true;
                            }

                            @Override
                            public boolean onCancel() {
                                return true;
                            }
                        }).show();
                    } else {
                        Intent deviceIntent = new Intent(mContext, RecordDeviceListActivity.class);
                        deviceIntent.putExtra("recordId", recordID);
                        startActivityForResult(deviceIntent, 4098);
                    }
                }
            });

        }
    }

    public void onViewDeviceAction(View view) {
        Intent deviceIntent = new Intent(this, DeviceInfoActivity.class);
        deviceIntent.putExtra("deviceID", mViewModel.getmRecordBean().getDevice_id());
        startActivity(deviceIntent);
    }

    /**
     * A null, empty or unchanged name is ignored. The new name is saved locally first. With a
     * network, the title changes only if the upload succeeds, yet the database keeps the new name
     * either way. Offline, the title changes right away.
     */
    public void onChangeNameAction(View view) {
        DialogUtil.createSingleInputDialog(this, getString(R.string.record_inputname),
                mViewModel.getmRecordBean().getName(), false,
                getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonInputListener() {
                    @Override
                    public void onOk(String inputString) {
                        if (inputString != null && !inputString.isEmpty() &&
                                !mViewModel.getmRecordBean().getName().equals(inputString)) {
                            mViewModel.getmRecordBean().setName(inputString);
                            mViewModel.getmRecordBean().saveToDB();
                            if (NetworkUtil.isNetworkAvailable(mContext)) {
                                showLoadingProgressView();
                                mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {

                                    @Override
                                    public void teskComplete(boolean success) {
                                        if (success) {
                                            mBinding.titleTextview.setText(inputString);
                                        }
                                        hideLoadingProgressView();
                                    }
                                });
                            } else {
                                mBinding.titleTextview.setText(inputString);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();

    }

    /**
     * Reloads from the database first so the image screen receives the latest record bean. Request
     * 4099 reloads the record on return.
     */
    public void onShowImageAction(View view) {
        refreshRecordInfo();
        Intent imgIntent = new Intent(this, AllImageActivity.class);
        imgIntent.putExtra("recordId", mViewModel.getmRecordBean().getRecord_id());
        imgIntent.putExtra("recordBean", mViewModel.getmRecordBean());
        startActivityForResult(imgIntent, 4099);
    }

    public void onDaochuAction(View view) {
        ArrayList<RecordBean2> recordBeanList = new ArrayList<>();
        recordBeanList.add(mViewModel.getmRecordBean());
        // The single-record selection is stored in RecordListManager instead of the intent extras.
        RecordListManager.getInstance().setCurSelectList(recordBeanList);
        Intent exportIntent = new Intent(UT219RecordInfoActivityV2.this, RecordExportActivity.class);
        startActivity(exportIntent);
    }

    /**
     * Single-table adapter for showDataList. Its row layout is chosen for the whole list, not per
     * row.
     */
    public class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        public PicAdapter(Context context) {
            this.context = context;
        }


        /**
         * View type 1 uses the standard layout and 2 the wave layout; any other value uses the
         * more-data layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_ut219_standardtable, parent, false);
                return new StandardViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_ut219_wavetable, parent, false);
                return new WaveViewHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_ut219_moredatatable, parent, false);
                return new MoreDataViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            com.tencent.mm.opensdk.utils.Log.d("dddd", "onBindViewHolder");
            // Standard rows bind three strings, wave rows two, and more-data rows a 1-based row
            // number followed by three strings.
            String[] itemData = showDataList.get(position);
            if (itemData != null) {
                if (holder instanceof StandardViewHolder) {
                    ((StandardViewHolder) holder).titleView.setText(itemData[0]);
                    ((StandardViewHolder) holder).valueView.setText(itemData[1]);
                    ((StandardViewHolder) holder).cellView.setText(itemData[2]);
                } else if (holder instanceof WaveViewHolder) {
                    ((WaveViewHolder) holder).valueView.setText(itemData[0]);
                    ((WaveViewHolder) holder).cellView.setText(itemData[1]);
                } else {
                    ((MoreDataViewHolder) holder).numView.setText("" + (position + 1));
                    ((MoreDataViewHolder) holder).titleView.setText(itemData[0]);
                    ((MoreDataViewHolder) holder).valueView.setText(itemData[1]);
                    ((MoreDataViewHolder) holder).cellView.setText(itemData[2]);
                }
            }
        }

        /**
         * Only a type 1 record gives type 1 (measure "1") or type 2 (measure "3"). Every other
         * case returns 3, for example a type 1 harm record (measure "2") or any type 2 record.
         */
        @Override
        public int getItemViewType(int position) {
            if (mViewModel.getmRecordBean() != null && mViewModel.getmRecordBean().getType() == 1) {
                RecordTestDataBean data = mViewModel.getmRecordBean().getFirstData();
                if (data.getMeasure_type().equals("1")) {
                    return 1;
                } else if (data.getMeasure_type().equals("3")) {
                    return 2;
                }
            }
            return 3;
        }

        @Override
        public int getItemCount() {
            return showDataList.size();
        }
    }


    /**
     * Row views for the two-element wave rows: a value and its unit.
     */
    public class WaveViewHolder extends RecyclerView.ViewHolder {

        TextView valueView;
        TextView cellView;

        public WaveViewHolder(View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.value);
            cellView = itemView.findViewById(R.id.cell_view);
        }
    }

    /**
     * Row views for three-element standard rows: name, value and unit.
     */
    public class StandardViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView valueView;
        TextView cellView;

        public StandardViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            valueView = itemView.findViewById(R.id.value);
            cellView = itemView.findViewById(R.id.cell_view);
        }
    }

    /**
     * Row views for the numbered more-data rows. A tap opens the detail screen for the entry at
     * the same position.
     */
    public class MoreDataViewHolder extends RecyclerView.ViewHolder {
        TextView numView;
        TextView titleView;
        TextView valueView;
        TextView cellView;

        public MoreDataViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.num_text);
            titleView = itemView.findViewById(R.id.title);
            valueView = itemView.findViewById(R.id.value);
            cellView = itemView.findViewById(R.id.cell_view);
            itemView.setOnClickListener(view -> {
                int pos = getLayoutPosition();
                ArrayList<RecordTestDataBean> dataList = mViewModel.getmRecordBean().getData();
                // Positions past the end of the record's data list are ignored, so a tap on such a
                // row does nothing.
                if (dataList != null && dataList.size() > pos) {
                    RecordTestDataBean harmItemData = dataList.get(pos);
                    Intent detailIntent = new Intent(mContext, HarmInfoActivity.class);
                    detailIntent.putExtra("TestItem", harmItemData);
                    startActivity(detailIntent);
                }
            });
        }
    }

    /**
     * Fixed title column of the split table. Row 0 shows the header's first element, and row n
     * shows the number n beside the row's second element.
     */
    public class PicAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        public PicAdapter2(Context context) {
            this.context = context;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ut219_moredatatable_titlelist, parent, false);
            return new LineTitleDataViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            com.tencent.mm.opensdk.utils.Log.d("dddd", "onBindViewHolder");
            String[] itemData = showDataList.get(position);
            if (itemData != null) {
                if (position == 0) {
                    ((LineTitleDataViewHolder) holder).numView.setText(itemData[0]);
                } else {
                    ((LineTitleDataViewHolder) holder).numView.setText("" + position);
                }
                ((LineTitleDataViewHolder) holder).titleView.setText(itemData[1]);
            }
        }

        @Override
        public int getItemCount() {
            return showDataList.size();
        }
    }

    /**
     * Row views for the title column of the split table.
     */
    public class LineTitleDataViewHolder extends RecyclerView.ViewHolder {
        TextView numView;
        TextView titleView;

        public LineTitleDataViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.num_text);
            titleView = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(view -> {
                // Subtracts one because row 0 is the header, so row 1 maps to data entry 0. A tap
                // on the header gives -1, which the check rejects.
                int pos = getLayoutPosition() - 1;
                ArrayList<RecordTestDataBean> dataList = mViewModel.getmRecordBean().getData();
                if (dataList != null && pos >= 0 && dataList.size() > pos) {
                    RecordTestDataBean harmItemData = dataList.get(pos);
                    Intent detailIntent = new Intent(mContext, HarmInfoActivity.class);
                    detailIntent.putExtra("TestItem", harmItemData);
                    startActivity(detailIntent);
                }
            });
        }
    }

    /**
     * Content column of the split table. Each row's third element is split into cells whose widths
     * line up across rows.
     */
    public class PicAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        public PicAdapter3(Context context) {
            this.context = context;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ut219_moredatatable_contentlist, parent, false);
            return new LineDataViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String[] itemData = showDataList.get(position);
            if (itemData != null) {
                com.tencent.mm.opensdk.utils.Log.d("Adapter3", "onBindViewHolder " + itemData[2]);
                // Splitting on commas yields an empty first piece from the leading comma, and it
                // is skipped. The layout is cleared first because recycled holders still hold the
                // previous row's cells.
                String[] values = itemData[2].split(",");
                ((LineDataViewHolder) holder).contentLayout.removeAllViews();
                for (String itemValue : values) {
                    if (!TextUtils.isEmpty(itemValue)) {
                        TextView cellView = new TextView(mContext);
                        // The length is taken before trimming, so padding added by the column
                        // format widens a value's cell to match its title's cell. Any piece
                        // shorter than 5 characters still gets 5 character widths.
                        int len = itemValue.length();
                        if (len < 5) {
                            len = 5;
                        }
                        cellView.setText(itemValue.trim());
                        cellView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        cellView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                        cellView.setTextColor(mContext.getColor(R.color.text_recordtitle));
                        cellView.setGravity(Gravity.CENTER);
                        // The text size is set before this measurement, so the width of "A" is
                        // measured at 16dp. The cell width is (that width + 1px) times the length;
                        // for "Voltage" (7 characters), that is 7 widths plus 7px.
                        float cw = cellView.getPaint().measureText("A");
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ((cw + 1) * len), LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER;
                        ((LineDataViewHolder) holder).contentLayout.addView(cellView, params);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return showDataList.size();
        }
    }

    /**
     * Row views for the content column of the split table; a tap uses the same row-to-entry
     * mapping as the title column.
     */
    public class LineDataViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;

        public LineDataViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.content_layout);
            itemView.setOnClickListener(view -> {
                // Row 0 is the header, so row n opens data entry n - 1. The header itself gives -1
                // and opens nothing.
                int pos = getLayoutPosition() - 1;
                ArrayList<RecordTestDataBean> dataList = mViewModel.getmRecordBean().getData();
                if (dataList != null && pos >= 0 && dataList.size() > pos) {
                    RecordTestDataBean harmItemData = dataList.get(pos);
                    Intent detailIntent = new Intent(mContext, HarmInfoActivity.class);
                    detailIntent.putExtra("TestItem", harmItemData);
                    startActivity(detailIntent);
                }
            });
        }
    }

    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {

        }
    };

    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
        }
    };

    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int arg1, int arg2) {
            return false;
        }
    };

    private IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int arg1, int arg2) {
            return false;
        }
    };

    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int arg2, int arg3) {
        }
    };

    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompletedListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {

        }
    };
}
