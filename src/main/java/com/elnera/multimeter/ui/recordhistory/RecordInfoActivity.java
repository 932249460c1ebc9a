/*
 * Shows one saved measurement record and lets the user manage it. onCreate resolves the record
 * from a dbID or recordID extra, or else the current test record, and hands it to
 * RecordInfoViewModel, whose observers push view data and the record bean into the data binding.
 * The record's first video plays in an ExoPlayer, through the cache proxy for http URLs and
 * straight from the file otherwise. Images fill a three-column grid, and text and voice marks fill
 * a vertical list. Measurement rows go into moreDataList, which onResume fills only while it is
 * empty; edits, picked images and child-activity results save the record, upload it when online
 * and redraw the affected section.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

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
import com.google.gson.JsonObject;
import com.ksy.statlibrary.util.NetworkUtil;
import com.ksyun.media.player.IMediaPlayer;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ActivityRecordinfoBinding;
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
import com.elnera.multimeter.ui.report.FullVideoActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.FileUtils;
import com.elnera.multimeter.utils.ImageUtil;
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
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Implements SurfaceHolder.Callback so that a surface this activity is registered on is attached
 * to the player when created and detached when destroyed; both callbacks do nothing while player
 * is null.
 */
public class RecordInfoActivity extends BaseActivity implements SurfaceHolder.Callback {
    private ActivityRecordinfoBinding mBinding;
    private RecordInfoViewModel mViewModel;

    /**
     * Null until initializePlayer first runs, and null again after releasePlayer. onPause,
     * onActivityResult and the surface callbacks check it for null before use.
     */
    private SimpleExoPlayer player;
    /**
     * Only one list layout is built per record: moreDataAdapter for ordinary records, or
     * leftAdapter with rightAdapter for isUT181Record records. The adapters for the other layout
     * stay null, which is why every refresh path null-checks each adapter separately.
     */
    private SimpleAdapter moreDataAdapter;
    private SimpleAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Row maps shared by whichever adapters exist. The view model fills this list in place, so the
     * adapters only need notifyDataSetChanged afterwards. Because onResume loads rows only while
     * the list is empty, a later resume does not reload once rows are present.
     */
    private ArrayList<HashMap<String, String>> moreDataList;

    /**
     * URL last prepared in the player. For http sources it is rewritten to the cache-proxy URL,
     * and the double-tap handler passes this rewritten value to FullVideoActivity.
     */
    private String videoURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(RecordInfoViewModel.class);
        mBinding = ActivityRecordinfoBinding.inflate(getLayoutInflater());
        // Observers are registered with the view model before the record is looked up and handed
        // over below.
        subscribeUI();
        setContentView(mBinding.getRoot());

        EventBus.getDefault().register(this);

        // Lookup priority: a positive dbID wins, then a positive recordID, and otherwise the
        // record currently under test. Missing extras default to 0, so they skip their branch.
        // Example: dbID absent and recordID=57 loads through getRecordFromId(57).
        long dbID = getIntent().getLongExtra("dbID", 0);
        RecordBean2 outRecord;
        int recordId = getIntent().getIntExtra("recordID", 0);
        if( dbID > 0) {
            outRecord = RecordListManager.getInstance().getRecordFromDBID(dbID);
        } else if( recordId > 0) {
            outRecord = RecordListManager.getInstance().getRecordFromId(recordId);
        } else {
            outRecord = RecordListManager.getInstance().getCurTestRecord();
        }
        if( outRecord != null) {
            // When the record has a first video path, it is stored as the local URL before the
            // player is prepared, so initializePlayer picks it over the bean's path. onDestroy
            // later passes this same local URL to deleteTmpFile.
            if( outRecord.getFirstVideoPath() != null && !outRecord.getFirstVideoPath().isEmpty()) {
                mViewModel.setLocalVideoUrl(outRecord.getFirstVideoPath());
                initializePlayer();
            }
            // Everything later reads the record back through getmRecordBean, so it has to be
            // handed over before refreshImgInfo builds the grid from it.
            mViewModel.uploadRecordBeanInfo(outRecord);
            refreshImgInfo();
        }
        // Runs even when no record was resolved. It reloads the view model's record from the
        // database by ID and redraws marks, images and, when no local video URL is set, the
        // player. initListAdatper must run before onResume, which dereferences moreDataList.
        refreshRecordInfo();
        initListAdatper();

        ((View)mBinding.exoPlayerView.findViewById(R.id.bg_rootview)).setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View view) {
                Intent intent = new Intent(mContext, FullVideoActivity.class);
                intent.putExtra("URL", videoURL);
                intent.putExtra("Current", player.getCurrentPosition());
                startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * Builds the player once, then prepares it with the record's video whenever the view model
     * reports one. The local URL is preferred over the bean's first video path. The source is
     * prepared with resetPosition true and resetState false and left paused. The method can
     * therefore be called again from refreshRecordInfo or the permission callback without starting
     * playback.
     */
    private void initializePlayer() {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(), new DefaultLoadControl());
            mBinding.exoPlayerView.setPlayer(player);
            mBinding.exoPlayerView.setResizeMode(2);
            mBinding.exoPlayerView.hideController();
        }

        if (mViewModel.hasVideo()) {
            try {
                HttpProxyCacheServer proxy = MyBaseApplication.getProxy(mContext);
                MediaSource mediaSource;
                if( mViewModel.getLocalVideoUrl() != null && !mViewModel.getLocalVideoUrl().isEmpty()) {
                    videoURL = mViewModel.getLocalVideoUrl();
                } else {
                    videoURL = mViewModel.getmRecordBean().getFirstVideoPath();
                }
                // startsWith("http") also matches https URLs, which are routed through the
                // HttpProxyCacheServer so that repeated plays can be served from its cache. Any
                // other string, such as a plain storage path, is parsed as a URI and read through
                // buildLocalMediaSource.
                if (videoURL.startsWith("http")) {
                    videoURL = proxy.getProxyUrl(videoURL);
                    mediaSource = buildNetworkMediaSource(videoURL);
                } else {
                    mediaSource = buildLocalMediaSource(Uri.parse(videoURL));
                }
                player.prepare(mediaSource, true, false);
                player.setPlayWhenReady(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The field is nulled after release so that the null checks elsewhere treat the player as
     * gone, and a later initializePlayer call would build a fresh instance.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Builds an extractor source over DefaultDataSourceFactory, which reads http URLs including
     * the proxy's local address. The Handler is created on the calling thread's looper, so load
     * errors would be delivered there; the listener given here takes no action on them.
     */
    private MediaSource buildNetworkMediaSource(String url) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Multimedia"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, extractorsFactory, new Handler(), new ExtractorMediaSource.EventListener() {
            @Override
            public void onLoadError(IOException error) {
            }
        });
    }

    /**
     * Opens one FileDataSource up front and returns that same instance from every createDataSource
     * call, so the media source reads through it. The media URI is taken from the opened data
     * source. If open throws, the exception is only logged.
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
            public com.google.android.exoplayer2.upstream.DataSource createDataSource() {
                return fileDataSource;
            }
        };

        return new ExtractorMediaSource(fileDataSource.getUri(),
                factory, new DefaultExtractorsFactory(), null, null);
    }

    /**
     * Chooses the list layout by record kind and binds the still-empty moreDataList to it; rows
     * arrive later in onResume. isUT181Record records get a split table: leftAdapter shows number
     * and time, and rightAdapter shows function, range, main and auxiliary values inside a
     * horizontally scrolling area.
     */
    private void initListAdatper() {
        moreDataList = new ArrayList<>();
        if( mViewModel.getmRecordBean().isUT181Record()) {
            mBinding.oldListlayout.setVisibility(View.GONE);
            mBinding.newListlayout.setVisibility(View.VISIBLE);
            leftAdapter = new SimpleAdapter(this,
                    (List<? extends Map<String, ?>>) moreDataList, R.layout.item_recorddata_left,
                    new String[]{"no", "time"},
                    new int[]{R.id.no_text, R.id.time_text});
            mBinding.leftListview.setAdapter(leftAdapter);

            // Keys in the from array map by position onto the view IDs in the to array, so both
            // arrays must keep the same order and length (13 entries each). For example, "value"
            // is the sixth key and lands in mainvalue_text, the sixth ID.
            rightAdapter = new RightAdapter(
                    this,
                    (List<? extends Map<String, ?>>) moreDataList, R.layout.item_recorddata_right,
                    new String[]{"function", "sec", "other", "rangemin", "rangemax", "value", "unit", "aux1value", "aux1unit", "aux2value", "aux2unit", "aux3value", "aux3unit"},
                    new int[]{R.id.pri_text, R.id.sec_text, R.id.other_text, R.id.rangemin_text, R.id.rangemax_text, R.id.mainvalue_text,
                            R.id.mainunit_text, R.id.aux1value_text, R.id.aux1unit_text, R.id.aux2value_text, R.id.aux2unit_text, R.id.aux3value_text, R.id.aux3unit_text});

            mBinding.rightListview.setAdapter(rightAdapter);
            // Posted to mHandler and run 300 ms later, so the value area starts scrolled 400dp to
            // the right, converted to pixels by ImageUtil.dp2px.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.rightvalueScrollview.scrollTo(ImageUtil.dp2px(mContext, 400), 0);
                }
            }, 300);
        } else {
            mBinding.oldListlayout.setVisibility(View.VISIBLE);
            mBinding.newListlayout.setVisibility(View.GONE);
            // Ordinary records use the single list with function, value, unit and time columns.
            moreDataAdapter = new SimpleAdapter(this,
                    (List<? extends Map<String, ?>>) moreDataList, R.layout.item_recorddata,
                    new String[]{"function", "value", "unit", "time"},
                    new int[]{R.id.function_text, R.id.value_text, R.id.unit_text, R.id.time_text});
            mBinding.celiangshujuListview.setAdapter(moreDataAdapter);
        }
    }

    @Override
    protected void onResume() {
        // Marks are redrawn on every resume, so notes edited in a child screen show up.
        // Measurement rows load only while moreDataList is empty, so returning from a child
        // activity does not reload them.
        super.onResume();

        refreshMarkInfo();
        if (moreDataList.isEmpty()) {
            // Above 200 data points, the adapters are first notified over the empty list and a
            // loading view is shown. The fill runs 1000 ms later on mHandler, and the loader is
            // hidden 2000 ms after that. At 200 points or fewer, the fill happens immediately.
            // Example: a size of 201 takes the delayed path, and 200 takes the direct one.
            if( mViewModel.checkDataSize() > 200) {
                if( moreDataAdapter != null) {
                    moreDataAdapter.notifyDataSetChanged();
                }
                if( leftAdapter != null) {
                    leftAdapter.notifyDataSetChanged();
                }
                if( rightAdapter != null) {
                    // Header visibility is set from the first row before the right-hand list
                    // redraws, so headers and cells agree on which auxiliary columns appear.
                    changeUT181Title();
                    rightAdapter.notifyDataSetChanged();
                }
                showLoadingProgressView();
                mHandler.postDelayed(() -> {
                    mViewModel.refreshMoreData(moreDataList);
                    if( moreDataAdapter != null) {
                        moreDataAdapter.notifyDataSetChanged();
                    }
                    if( leftAdapter != null) {
                        leftAdapter.notifyDataSetChanged();
                    }
                    if( rightAdapter != null) {
                        changeUT181Title();
                        rightAdapter.notifyDataSetChanged();
                    }
                    // The chart is fed only when the record's data is non-null and non-empty;
                    // otherwise it keeps whatever it showed before.
                    if(mViewModel.getmRecordBean().getData() != null && !mViewModel.getmRecordBean().getData().isEmpty())
                        mBinding.celiangshujuShowView.setPointValue(30, mViewModel.getmRecordBean().getData());
                    mHandler.postDelayed(() -> hideLoadingProgressView(), 2000);
                }, 1000);
            } else {
                mViewModel.refreshMoreData(moreDataList);
                if( moreDataAdapter != null) {
                    moreDataAdapter.notifyDataSetChanged();
                }
                if( leftAdapter != null) {
                    leftAdapter.notifyDataSetChanged();
                }
                if( rightAdapter != null) {
                    changeUT181Title();
                    rightAdapter.notifyDataSetChanged();
                }
                if(mViewModel.getmRecordBean().getData() != null && !mViewModel.getmRecordBean().getData().isEmpty())
                    mBinding.celiangshujuShowView.setPointValue(30, mViewModel.getmRecordBean().getData());
            }
        }
    }

    /**
     * Shows or hides each auxiliary column header by looking only at the first row: a header is
     * visible when that row holds a non-empty string for its key. A key mapped to null throws on
     * isEmpty; the exception is caught and that header is hidden. With no rows, headers keep their
     * current visibility. Example: first row {aux1value:"12.3", aux1unit:"V", aux2value:""} shows
     * both aux1 headers and hides the aux2 and aux3 headers.
     */
    private void changeUT181Title() {
        if( moreDataList != null && !moreDataList.isEmpty()) {
            HashMap<String, String> item = moreDataList.get(0);
            try {
                if( item.containsKey("aux1value") && !item.get("aux1value").isEmpty()) {
                    mBinding.aux1valueInfoTextview.setVisibility(View.VISIBLE);
                } else {
                    mBinding.aux1valueInfoTextview.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                mBinding.aux1valueInfoTextview.setVisibility(View.GONE);
            }
            try {
                if( item.containsKey("aux1unit") && !item.get("aux1unit").isEmpty()) {
                    mBinding.aux1unitInfoTextview.setVisibility(View.VISIBLE);
                } else {
                    mBinding.aux1unitInfoTextview.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                mBinding.aux1unitInfoTextview.setVisibility(View.GONE);
            }
            try {
                if( item.containsKey("aux2value") && !item.get("aux2value").isEmpty()) {
                    mBinding.aux2valueInfoTextview.setVisibility(View.VISIBLE);
                } else {
                    mBinding.aux2valueInfoTextview.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                mBinding.aux2valueInfoTextview.setVisibility(View.GONE);
            }
            try {
                if( item.containsKey("aux2unit") && !item.get("aux2unit").isEmpty()) {
                    mBinding.aux2unitInfoTextview.setVisibility(View.VISIBLE);
                } else {
                    mBinding.aux2unitInfoTextview.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                mBinding.aux2unitInfoTextview.setVisibility(View.GONE);
            }
            try {
                if( item.containsKey("aux3value") && !item.get("aux3value").isEmpty()) {
                    mBinding.aux3valueInfoTextview.setVisibility(View.VISIBLE);
                } else {
                    mBinding.aux3valueInfoTextview.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                mBinding.aux3valueInfoTextview.setVisibility(View.GONE);
            }
            try {
                if( item.containsKey("aux3unit") && !item.get("aux3unit").isEmpty()) {
                    mBinding.aux3unitInfoTextview.setVisibility(View.VISIBLE);
                } else {
                    mBinding.aux3unitInfoTextview.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                mBinding.aux3unitInfoTextview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads the record from the database using the view model's current ID. If a row is found,
     * it replaces the view model's copy, and marks and images are redrawn. The player is prepared
     * here only when no local video URL is set, so a record opened with a local video keeps
     * playing that file instead of the bean's path.
     */
    private void refreshRecordInfo() {
        RecordBean2 recordBean2 = RecordListManager.getInstance().getRecordFromDBID(mViewModel.getmRecordBean().getID());
        if( recordBean2 != null) {
            mViewModel.uploadRecordBeanInfo(recordBean2);
            refreshMarkInfo();
            refreshImgInfo();
            if (mViewModel.getLocalVideoUrl() == null || mViewModel.getLocalVideoUrl().isEmpty()) {
                initializePlayer();
            }
            // A reloaded record with neither a positive server record_id nor a positive database
            // ID gets the syncing tip. Pressing OK closes the screen, and cancel just dismisses
            // the dialog.
            if( recordBean2.getRecord_id() <= 0 && recordBean2.getID() <= 0) {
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1002 prepares the player again once the first requested permission is
        // granted. Any other code goes only to the superclass.
        if (requestCode == 1002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initializePlayer();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child returns before any branch, so even the image picker's cancel is
        // ignored here.
        if( resultCode == RESULT_CANCELED) {
            return;
        }
        // Code 10 with result 200 comes from the full-screen player: playback seeks to the
        // position it returns and resumes. 0x1001, 0x1002 and 0x1003 are the edit, device-list and
        // all-images screens started below, and each reloads the record on return. 21793 is the
        // request code passed to the image picker in onAddImg.
        if (requestCode == 10 && resultCode == 200) {
            if( player != null) {
                long current = data.getLongExtra("Current", 0);
                player.seekTo(current);
                player.setPlayWhenReady(true);
            }
        } else if (requestCode == 0x1001 || requestCode == 0x1002 || requestCode == 0x1003 ) {
            refreshRecordInfo();
        } else if (requestCode == 21793) {
            // 从相册选择图片
            if (data == null) {
                return;
            }
            List<String> path = data.getStringArrayListExtra("select_result");
            if (path != null && path.size() > 0) {

                // Each picked file that still exists is copied into the app's download directory
                // under its own file name. The copy, not the original, is attached as an image
                // media bean tied to this record's record_id and the logged-in user's ID. Picked
                // files that share a name map to the same destination path.
                for (String p : path) {
                    File srcFile = new File(p);
                    if (srcFile.exists()) {
                        String dstPath = SettingUtils.getAPPRootDir() + "/download/" + srcFile.getName();
                        FileUtils.INSTANCE.copyfile(srcFile, new File(dstPath),true);
                        RecordMediaBean bean = RecordMediaBean.getImageMedia(dstPath);
                        bean.setRecord_id("" + mViewModel.getmRecordBean().getRecord_id());
                        bean.setUser_id("" + UserManager.getInstance().getUserInfo().getUser_id());
                        mViewModel.getmRecordBean().addMediaBean(bean);
                    }
                }
                // The record is saved to the database before any upload. When online, it is
                // uploaded behind a progress dialog, and the grid is redrawn when the task
                // completes whether or not it succeeded. When offline, the grid is redrawn at once
                // from local data.
                mViewModel.getmRecordBean().saveToDB();
                if( NetworkUtil.isNetworkAvailable(mContext)) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setMessage(getString(R.string.dialog_loading));
                    progressDialog.show();
                    mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                        @Override
                        public void teskComplete(boolean success) {
                            if( progressDialog != null) {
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
     * Receives grid events from PicturePreviewView. The delete index equals the bean's position in
     * the type-1 media list, because refreshImgInfo gives each cell its loop index over that same
     * list. Deletion follows the same path as adding: change the record, save it, upload it when
     * online, then redraw.
     */
    private final PicturePreviewView.ItemClickListener itemClickListener = new PicturePreviewView.ItemClickListener() {
        @Override
        public void onDeleteItem(int index, String imgUrl) {
            // 如果是图片删除
            ArrayList<RecordMediaBean> mediaBeanList = mViewModel.getmRecordBean().getMediaWithType(1);
            if (mediaBeanList != null) {
                mViewModel.getmRecordBean().removeMediaBean(mediaBeanList.get(index));
                mViewModel.getmRecordBean().saveToDB();
                if( NetworkUtil.isNetworkAvailable(mContext)) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setMessage(getString(R.string.dialog_loading));
                    progressDialog.show();
                    mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                        @Override
                        public void teskComplete(boolean success) {
                            if( progressDialog != null) {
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

        @Override
        public void onAddImg() {
            // 添加图片按钮
            PermissionExplain permissionExplain = new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_photo));
            // Storage read permission is requested with an explanation dialog. A denial only shows
            // a toast, and the picker does not open.
            PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE").explain(permissionExplain).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    int maxSelect = 9;
                    // Only the free slots out of nine are offered. Example: a record with 4 images
                    // lets the user pick up to 5 more. The picker may also take a photo, and its
                    // result returns to onActivityResult under 21793.
                    maxSelect = maxSelect - mViewModel.getmRecordBean().getMediaWithType(1).size();
                    MultiImageSelector selector = MultiImageSelector.create();
                    selector.showCamera(true);
                    selector.count(maxSelect);
                    selector.multi();
                    selector.start(RecordInfoActivity.this, 21793);
                }

                @Override
                public void onDenied() {
                    ToastManager.show(mContext, getString(R.string.v2_tip_externalstorage));
                }
            }).request();
        }
    };

    /**
     * Rebuilds the three-column image grid: one cell per image, then one add cell (empty-string
     * URL), then blank cells (null URL), so that at least three cells fill the first row. The
     * total is capped at nine. Cell i goes to row i/3 and column i%3, and columns share width
     * equally.
     */
    private void refreshImgInfo() {
        ArrayList<RecordMediaBean> mediaBeanList = mViewModel.getmRecordBean().getMediaWithType(1);
        ArrayList<String> allImgUrl = mViewModel.getAllImgUrl();
        if (mediaBeanList != null) {
            mBinding.picGridLayout.removeAllViews();
            // Examples: 0 images give an add cell and two blanks; 2 images give three cells ending
            // with the add cell; 8 images give nine cells with the add cell last; 9 images give
            // nine image cells and no add cell.
            int maxSize = mediaBeanList.size() + 1;
            maxSize = Math.max(maxSize, 3);
            if (maxSize > 9) {
                // 最多只能添加9张图片
                maxSize = 9;
            }
            for (int i = 0; i < maxSize; i++) {
                GridLayout.Spec rowSpec = GridLayout.spec(i / 3);
                GridLayout.Spec columnSpec = GridLayout.spec(i % 3, 1f);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                if (i < mediaBeanList.size()) {
                    // 获取图片链接
                    if (mediaBeanList.get(i).getParam() == null || mediaBeanList.get(i).getParam().isEmpty()) {
                        continue;
                    }
                    PicturePreviewView picturePreviewView = new PicturePreviewView(mContext, i, mediaBeanList.get(i).getHttpParam(), itemClickListener);
                    picturePreviewView.setAllImgUrl(allImgUrl);
                    mBinding.picGridLayout.addView(picturePreviewView, params);

                } else if (i == mediaBeanList.size()) {
                    // 添加图片
                    PicturePreviewView picturePreviewView = new PicturePreviewView(mContext, i, "", itemClickListener);
                    mBinding.picGridLayout.addView(picturePreviewView, params);

                } else {
                    PicturePreviewView picturePreviewView = new PicturePreviewView(mContext, i, null, itemClickListener);
                    mBinding.picGridLayout.addView(picturePreviewView, params);
                }
            }
        }
    }

    private final RecordMarkVoiceView.onVoiceItemListener voiceItemListener = new RecordMarkVoiceView.onVoiceItemListener() {
        @Override
        public void onPlayVoiceClick(RecordMarkVoiceView view, int index, String filePath) {
        }

        @Override
        public void onStopPlayVoiceClick(RecordMarkVoiceView view, int index, String filePath) {

        }

        // After confirmation, the index-th bean of the combined type 4/3 media list is taken out.
        // refreshMarkInfo assigns its indices over this same list. The bean is removed from the
        // record, delete() is called on the bean, and the server is asked to delete it by
        // media_id.
        @Override
        public void onDeleteClick(RecordMarkVoiceView view, int index, String filePath) {
            DialogUtil.createMessageDialog(mContext, getString(R.string.delete_confirm_info), getString(R.string.delete_filenum_msg, 1),
                    getString(R.string.common_ok), getString(R.string.dialog_cancel),
                    new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            ArrayList<RecordMediaBean> list = mViewModel.getmRecordBean().getMediaWithType(4, 3);
                            if (list != null) {
                                RecordMediaBean audioBean = list.remove(index);
                                mViewModel.getmRecordBean().removeMediaBean(audioBean);
                                audioBean.delete();
                                // Local removal happens before this request. The mark list is
                                // redrawn only in onComplete; on error, the loader is hidden and
                                // the network error dialog is shown instead.
                                HttpManager.getInstance().deleteMediaInfo(audioBean.getMedia_id(),  new Observer<HttpResult<JsonObject>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        showLoadingProgressView();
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

                                    @Override
                                    public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {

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

    private final RecordMarkTextInfoView.OnInfoDeleteListener infoDeleteListener = new RecordMarkTextInfoView.OnInfoDeleteListener() {
        @Override
        public void onDeleteClick(RecordMarkTextInfoView view, int index, String text) {
            // Text notes take the same index into the combined type 4/3 list. The bean is removed
            // from the record and deleted on the server by media_id.
            DialogUtil.createMessageDialog(mContext, getString(R.string.delete_confirm_info), getString(R.string.delete_filenum_msg, 1),

                    getString(R.string.common_ok), getString(R.string.dialog_cancel),
                    new DialogUtil.CommonDialogListener() {

                        @Override
                        public boolean onOk() {
                            ArrayList<RecordMediaBean> list = mViewModel.getmRecordBean().getMediaWithType(4, 3);
                            if (list != null) {
                                RecordMediaBean data = list.remove(index);
                                mViewModel.getmRecordBean().removeMediaBean(data);
                                // As with voice marks, the mark list is redrawn only when the
                                // request completes; an error shows the network error dialog, and
                                // the current views stay as they are.
                                HttpManager.getInstance().deleteMediaInfo(data.getMedia_id(),  new Observer<HttpResult<JsonObject>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        showLoadingProgressView();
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

                                    @Override
                                    public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {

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
     * Redraws the mark list from media of types 4 and 3: type 4 becomes a text note view and type
     * 3 a voice view. Each view receives its index in this combined list, which the delete
     * listeners use to find the bean again. Any other type in the list gets no view but still uses
     * an index.
     */
    private void refreshMarkInfo() {
        ArrayList<RecordMediaBean> mediaList = mViewModel.getmRecordBean().getMediaWithType(4, 3);
        if (mediaList != null) {
            mBinding.markInfoLayout.removeAllViews();
            for (int i = 0; i < mediaList.size(); i++) {
                RecordMediaBean data = mediaList.get(i);
                // Full width (MATCH_PARENT, -1) and wrap-content height (WRAP_CONTENT, -2), with
                // small fixed margins between marks.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.setMargins(5, 10, 5, 10);
                if (data.getMedia_type() == 4) {
                    mBinding.markInfoLayout.addView(new RecordMarkTextInfoView(this, i, data.getParam(), infoDeleteListener), params);
                } else if (data.getMedia_type() == 3) {
                    mBinding.markInfoLayout.addView(new RecordMarkVoiceView(this, i, data.getParam(), voiceItemListener), params);
                }
            }
        }
    }

    /**
     * Registered with EventBus in onCreate and delivered on the main thread. Only message code 14
     * triggers a record reload; all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(EventBusMessage message) {
        if (message.getCode() == 14) {
            refreshRecordInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the registration in onCreate and releases the player.
        // It then passes the local video path set in onCreate to FileUtils.deleteTmpFile.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releasePlayer();
        if( mViewModel.getLocalVideoUrl() != null) {
            FileUtils.INSTANCE.deleteTmpFile(mViewModel.getLocalVideoUrl());
        }
    }

    @Override
    protected void onPause() {
        // Pauses playback but keeps the player and its position. onResume does not restart
        // playback.
        super.onPause();
        if (player != null) {
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            }
        }
    }

    private final IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            return false;
        }
    };

    private final IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            return false;
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            //当视频分辨率发生变化，或变为可用时，该函数被调用
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener mOnSeekCompletedListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
        }
    };

    private final IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(IMediaPlayer mp) {

        }
    };

    private final IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(IMediaPlayer mp) {
        }
    };

    private void subscribeUI() {
        // Registers two callbacks with the view model for this lifecycle owner: view data goes
        // straight into the binding, and record updates go to updateRecordBean.
        mViewModel.setObservers(this, this::updateData, this::updateRecordBean);
    }

    private void updateData(RecordInfoViewData recordInfoViewData) {
        mBinding.setViewData(recordInfoViewData);
    }

    /**
     * Chooses which data view is visible from the first test data's show data. Types 1, 2, 3, 4, 5
     * and 14 select the max/min, comparison, record, common, peak and common171 views. The chosen
     * view gets the inner data, and all the others are hidden. With no first data or no show data,
     * the traditional view is used. An unlisted type sets no view and leaves every visibility
     * unchanged.
     */
    private void updateRecordBean(RecordBean2 recordBean2) {
        RecordTestDataBean firstTestData = recordBean2.getFirstData();
        boolean useOldView = true;
        if( firstTestData != null) {
            InnerRecordBean innerData = firstTestData.getShowData();
            if( innerData == null) {
                useOldView = true;
            } else {
                useOldView = false;
                switch (innerData.getShowViewType()) {
                    case 1:
                        // 最大/最小
                        mBinding.dataviewMaxmin.setInnerData(innerData);
                        mBinding.celiangshujuShow1View.setVisibility(View.GONE);
                        mBinding.dataviewMaxmin.setVisibility(View.VISIBLE);
                        mBinding.dataviewComp.setVisibility(View.GONE);
                        mBinding.dataviewRecord.setVisibility(View.GONE);
                        mBinding.dataviewCommon.setVisibility(View.GONE);
                        mBinding.dataviewCommon171.setVisibility(View.GONE);
                        mBinding.dataviewPeak.setVisibility(View.GONE);
                        break;
                    case 2:
                        // 对比
                        mBinding.dataviewComp.setInnerData(innerData);
                        mBinding.celiangshujuShow1View.setVisibility(View.GONE);
                        mBinding.dataviewMaxmin.setVisibility(View.GONE);
                        mBinding.dataviewComp.setVisibility(View.VISIBLE);
                        mBinding.dataviewRecord.setVisibility(View.GONE);
                        mBinding.dataviewCommon.setVisibility(View.GONE);
                        mBinding.dataviewCommon171.setVisibility(View.GONE);
                        mBinding.dataviewPeak.setVisibility(View.GONE);
                        break;
                    case 3:
                        mBinding.dataviewRecord.setInnerData(innerData);
                        mBinding.celiangshujuShow1View.setVisibility(View.GONE);
                        mBinding.dataviewMaxmin.setVisibility(View.GONE);
                        mBinding.dataviewComp.setVisibility(View.GONE);
                        mBinding.dataviewRecord.setVisibility(View.VISIBLE);
                        mBinding.dataviewCommon.setVisibility(View.GONE);
                        mBinding.dataviewCommon171.setVisibility(View.GONE);
                        mBinding.dataviewPeak.setVisibility(View.GONE);
                        break;
                    case 4:
                        mBinding.dataviewCommon.setInnerData(innerData);
                        mBinding.celiangshujuShow1View.setVisibility(View.GONE);
                        mBinding.dataviewMaxmin.setVisibility(View.GONE);
                        mBinding.dataviewComp.setVisibility(View.GONE);
                        mBinding.dataviewRecord.setVisibility(View.GONE);
                        mBinding.dataviewCommon.setVisibility(View.VISIBLE);
                        mBinding.dataviewCommon171.setVisibility(View.GONE);
                        mBinding.dataviewPeak.setVisibility(View.GONE);
                        break;
                    case 5:
                        // 峰值
                        mBinding.dataviewPeak.setInnerData(innerData);
                        mBinding.celiangshujuShow1View.setVisibility(View.GONE);
                        mBinding.dataviewMaxmin.setVisibility(View.GONE);
                        mBinding.dataviewComp.setVisibility(View.GONE);
                        mBinding.dataviewRecord.setVisibility(View.GONE);
                        mBinding.dataviewCommon.setVisibility(View.GONE);
                        mBinding.dataviewCommon171.setVisibility(View.GONE);
                        mBinding.dataviewPeak.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        //Common 171
                        mBinding.dataviewCommon171.setInnerData(innerData);
                        mBinding.celiangshujuShow1View.setVisibility(View.GONE);
                        mBinding.dataviewMaxmin.setVisibility(View.GONE);
                        mBinding.dataviewComp.setVisibility(View.GONE);
                        mBinding.dataviewRecord.setVisibility(View.GONE);
                        mBinding.dataviewCommon.setVisibility(View.GONE);
                        mBinding.dataviewCommon171.setVisibility(View.VISIBLE);
                        mBinding.dataviewPeak.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        } else {
            useOldView =  true;
        }
        // The traditional view draws from the whole record bean and receives null as its second
        // argument.
        if( useOldView) {
            // 传统视图
            mBinding.celiangshujuShow1View.setRecordBean(recordBean2,null);
            mBinding.celiangshujuShow1View.setVisibility(View.VISIBLE);
            mBinding.dataviewMaxmin.setVisibility(View.GONE);
            mBinding.dataviewComp.setVisibility(View.GONE);
            mBinding.dataviewRecord.setVisibility(View.GONE);
            mBinding.dataviewCommon.setVisibility(View.GONE);
            mBinding.dataviewCommon171.setVisibility(View.GONE);
            mBinding.dataviewPeak.setVisibility(View.GONE);
        }
        // The record is bound on every update, whichever data view was chosen.
        mBinding.setRecordBean(recordBean2);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setVideoSurfaceHolder(null);
        }
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    /**
     * Passes the server recordID and the database dbID under the same extra names that onCreate
     * reads. The edit screen returns through 0x1001, which reloads the record.
     */
    public void onEditClickAction(View view) {
        // 编辑按钮点击
        Intent intent = new Intent(this, RecordMarkEditActivity.class);
        intent.putExtra("recordID", mViewModel.getmRecordBean().getRecord_id());
        intent.putExtra("dbID", mViewModel.getmRecordBean().getID());
        startActivityForResult(intent, 0x1001);
    }

    /**
     * After confirmation, deletes this record as a one-item list through RecordListManager. A
     * status of 200 sets result 200 and closes the screen; any other status shows the server's
     * message in a dialog. The loader is hidden in onComplete and onError.
     */
    public void onDeleteAction(View view) {
        DialogUtil.deleteDialog(this, getString(R.string.delete_confirm_info), getString(R.string.delete_filenum_msg, 1), new DialogUtil.CommonDialogListener() {
            @Override
            public boolean onOk() {
                ArrayList<RecordBean2> selectRecordList = new ArrayList<>();
                selectRecordList.add(mViewModel.getmRecordBean());
                RecordListManager.getInstance().deleteRecords(selectRecordList, new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingProgressView();
                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> result) {
                        if( result.getStatus() == 200) {
                            setResult(200);
                            finish();
                        } else {
                            DialogUtil.createMessageDialog(mContext, result.getMessage(), "", "", new DialogUtil.CommonDialogListener() {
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

            @Override
            public boolean onCancel() {
                return true;
            }
        }).show();
    }

    public void onChangeShowAction(View view) {
        // Forwards the changeCheck state to the view model's changeShowView.
        mViewModel.changeShowView(mBinding.changeCheck.isChecked());
    }

    /**
     * Requires a login. The server record ID is read on a single background thread. When the
     * in-memory bean has none, the database row with the same local ID is read, and its record_id
     * is used if the row exists. A result still at or below zero shows the wait-for-upload tip;
     * otherwise the device-list screen opens with that ID and reports back through 0x1002.
     */
    public void onFenpeiAction(View view) {
        if(checkLogin()) {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Integer>() {
                @Override
                public Integer doInBackground() throws Throwable {
                    if( mViewModel.getmRecordBean().getRecord_id() <= 0) {
                        RecordBean2 recordBean2 = LitePal.find(RecordBean2.class,mViewModel.getmRecordBean().getID());
                        if(recordBean2 != null) {
                            return recordBean2.getRecord_id();
                        }
                    }
                    return mViewModel.getmRecordBean().getRecord_id();
                }

                @Override
                public void onSuccess(Integer result) {
                    if (result <= 0) {
                        DialogUtil.createMessageDialog(mContext, getString(R.string.v2_tip_waitupload), "", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
                            @Override
                            public boolean onCancel() {
                                return true;
                            }

                            @Override
                            public boolean onOk() {
                                return true;
                            }
                        }).show();
                    } else {
                        Intent intent = new Intent(mContext, RecordDeviceListActivity.class);
                        intent.putExtra("recordId", result);
                        startActivityForResult(intent, 0x1002);
                    }
                }
            });
        }
    }

    public void onViewDeviceAction(View view) {
        // Opens device info for the device_id stored on this record.
        Intent intent = new Intent(this, DeviceInfoActivity.class);
        intent.putExtra("deviceID", mViewModel.getmRecordBean().getDevice_id());
        startActivity(intent);
    }

    public void onChangeNameAction(View view) {
        // The input dialog starts filled with the current name. Only a non-empty name that differs
        // from the current one is applied.
        DialogUtil.createSingleInputDialog(this, getString(R.string.record_inputname), mViewModel.getmRecordBean().getName(), false, getString(R.string.common_ok),
                getString(R.string.dialog_cancel), new DialogUtil.CommonInputListener() {
                    @Override
                    public void onOk(String value) {
                        // The new name is saved to the database, then uploaded when online. The
                        // view model is reset after a successful upload, or immediately when
                        // offline. A failed upload keeps the local save but skips the reset.
                        if (value != null && !value.isEmpty() && !mViewModel.getmRecordBean().getName().equals(value)) {
                            mViewModel.getmRecordBean().setName(value);
                            mViewModel.getmRecordBean().saveToDB();
                            if( NetworkUtil.isNetworkAvailable(mContext)) {
                                showLoadingProgressView();
                                mViewModel.getmRecordBean().uploadRecordBean(new RecordBean2.TaskInterface() {
                                    @Override
                                    public void teskComplete(boolean isSuccess) {
                                        if( isSuccess) {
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

    public void onShowImageAction(View view) {
        // Reloads the record first so the images screen receives the latest database copy. It is
        // passed both as recordId and as the bean itself, and 0x1003 reloads the record again on
        // return.
        refreshRecordInfo();
        Intent intent = new Intent(this, AllImageActivity.class);
        intent.putExtra("recordId", mViewModel.getmRecordBean().getRecord_id());
        intent.putExtra("recordBean", mViewModel.getmRecordBean());
        startActivityForResult(intent, 0x1003);
    }

    public void onDaochuAction(View view) {
        // The export screen works from RecordListManager's current selection, so this record is
        // set as a one-item selection before RecordExportActivity opens.
        ArrayList<RecordBean2> list = new ArrayList<>();
        list.add(mViewModel.getmRecordBean());
        RecordListManager.getInstance().setCurSelectList(list);
        startActivity(new Intent(this, RecordExportActivity.class));
    }

    /**
     * SimpleAdapter that also hides each auxiliary value or unit cell whose row value is missing
     * or empty, so auxiliary columns collapse row by row instead of following the header row
     * alone.
     */
    private class RightAdapter extends SimpleAdapter {
        ArrayList<HashMap<String, Object>> innerData;

        public RightAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
            // Keeps its own reference to the same list given to super, so rows the view model adds
            // to moreDataList are seen here too. The String maps are treated as Object maps, and
            // values are cast back to String when checked.
            innerData = (ArrayList<HashMap<String, Object>>)data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super.getView binds all thirteen columns first, and visibility is adjusted
            // afterwards. Both branches set visibility because a recycled convertView keeps the
            // previous row's settings.
            View view = super.getView(position, convertView, parent);
            TextView aux1value = view.findViewById(R.id.aux1value_text);
            TextView aux2value = view.findViewById(R.id.aux2value_text);
            TextView aux3value = view.findViewById(R.id.aux3value_text);
            TextView aux1unit = view.findViewById(R.id.aux1unit_text);
            TextView aux2unit = view.findViewById(R.id.aux2unit_text);
            TextView aux3unit = view.findViewById(R.id.aux3unit_text);

            HashMap<String, Object> item = innerData.get(position);
            // Example: a row with aux1value "0.52", aux1unit "mA" and no aux2 or aux3 keys shows
            // only the first auxiliary pair and hides the other four cells.
            if( item.containsKey("aux1value") && !((String)item.get("aux1value")).isEmpty()) {
                aux1value.setVisibility(View.VISIBLE);
            } else {
                aux1value.setVisibility(View.GONE);
            }
            if( item.containsKey("aux1unit") && !((String)item.get("aux1unit")).isEmpty()) {
                aux1unit.setVisibility(View.VISIBLE);
            } else {
                aux1unit.setVisibility(View.GONE);
            }
            if( item.containsKey("aux2value") && !((String)item.get("aux2value")).isEmpty()) {
                aux2value.setVisibility(View.VISIBLE);
            } else {
                aux2value.setVisibility(View.GONE);
            }
            if( item.containsKey("aux2unit") && !((String)item.get("aux2unit")).isEmpty()) {
                aux2unit.setVisibility(View.VISIBLE);
            } else {
                aux2unit.setVisibility(View.GONE);
            }
            if( item.containsKey("aux3value") && !((String)item.get("aux3value")).isEmpty()) {
                aux3value.setVisibility(View.VISIBLE);
            } else {
                aux3value.setVisibility(View.GONE);
            }
            if( item.containsKey("aux3unit") && !((String)item.get("aux3unit")).isEmpty()) {
                aux3unit.setVisibility(View.VISIBLE);
            } else {
                aux3unit.setVisibility(View.GONE);
            }
            return view;
        }
    }

}
