/*
 * Plays a recorded voice note from a path or URL and shows its length in seconds beside an
 * animated speaker icon. At construction, initView creates a random ID, binds the layout and
 * prepares a short-lived ExoPlayer only to read the clip's end time. When loading completes, the
 * length is posted through MyHandler, which rebinds the padded text, and that player is released.
 * Tapping the voice area toggles playback through the shared MediaPlayerManager under this view's
 * ID, and the manager's start and stop callbacks drive the animation. Edit mode reveals a delete
 * icon whose click is passed to the listener.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.databinding.ViewRecordmarkVoiceBinding;
import com.elnera.multimeter.manager.MediaPlayerManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * 语音动画播放
 */
public class RecordMarkVoiceView extends LinearLayout {

    private ViewRecordmarkVoiceBinding viewBinding;
    private Context mContext;
    private int indexTag;//用于更新数据时使用定位数据替换
    private onVoiceItemListener listener; //用于删除后 ，通知外部
    private String showInfo;
    private boolean isEditMode; //用于控制 是否进入删除模式

    private AnimationDrawable animationDrawable; //动画播放，
    /**
     * True from a tap that starts playback until a tap stops it or the manager reports a stop; the
     * click handler uses it to choose between starting and stopping.
     */
    private boolean isVoicePlaying;
    /**
     * Clip length in whole seconds, zero until the duration load completes; getVoiceSze formats
     * it.
     */
    private int size = 0;
    private MediaPlayerManager mediaPlayerManager = MediaPlayerManager.getInstance();

    /**
     * Key under which this view's playback listener is registered with and removed from the
     * manager, and the ID sent with each play request.
     */
    private String uuidString; //与该View 绑定的 唯一ID

    public RecordMarkVoiceView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    public RecordMarkVoiceView(Context context, String string, onVoiceItemListener listener) {
        super(context);
        this.showInfo = string;
        this.mContext = context;
        this.listener = listener;
        initView();
    }

    /**
     * Only this constructor registers for playback events. The
     * listener is keyed by uuidString, so initView must run first to create it.
     */
    public RecordMarkVoiceView(Context context, int index, String string, onVoiceItemListener listener) {
        super(context);
        this.showInfo = string;
        this.mContext = context;
        this.indexTag = index;
        this.listener = listener;
        mediaPlayerManager = MediaPlayerManager.getInstance();
        initView();
        mediaPlayerManager.addListener(uuidString, new MediaPlayerManager.PlayerListener() {
            @Override
            public void onMediaStartPlay(String fromUUID, int duration) {
                //开始播放
                if (animationDrawable != null) {
                    // The isRunning check avoids restarting an animation that is already running.
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                }
            }

            @Override
            public void onMediaPlayProgress(String fromUUID, int playPosition) {
                //播放更新

            }

            @Override
            public void onMediaPlayStop(String fromUUID) {
                //播放停止
                isVoicePlaying = false;
                if (animationDrawable != null) {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                        // Going back to frame 0 leaves the icon on its first frame rather than on
                        // whichever frame the animation stopped at.
                        animationDrawable.selectDrawable(0);
                    }
                }

            }

            @Override
            public void onMediaPlayComplete(String fromUUID) {
                //播放完成
            }
        });
    }


    public RecordMarkVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public RecordMarkVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化 这个 view
     * 绑定 真实数据的 xml 布局
     */
    private void initView() {
        // The ID is created first so the constructor that registers with the manager can use it as
        // soon as initView returns.
        uuidString = UUID.randomUUID().toString();
        viewBinding = ViewRecordmarkVoiceBinding.inflate(LayoutInflater.from(mContext), this, true);
        // size is still zero here, so the first text is four spaces followed by "0s"; the real
        // length arrives later through MyHandler.
        viewBinding.setInfoString(getVoiceSze());
        viewBinding.deleteImgview.setOnClickListener(v -> clickCallBack());
        // The speaker image's background must be an AnimationDrawable, or this cast throws.
        animationDrawable = (AnimationDrawable) viewBinding.speakImgview.getBackground();
        viewBinding.voiceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVoicePlaying) {
                    stopPlayVoice();
                } else {
                    startPlayVoice();
                }
            }
        });
        viewBinding.deleteImgview.setVisibility(View.GONE); //默认不显示对应的删除按钮
        // Runs last, after the binding exists, because the duration result is later written back
        // through viewBinding.
        initMediaPlayer();

    }


    /**
     * 编辑模式下显示删除按钮
     *
     * @param mode 是否打开编辑模式
     */
    public void setEditModel(boolean mode) {
        this.isEditMode = mode;
        viewBinding.deleteImgview.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

    }


    private void initMediaPlayer() {
        String showInfo = this.showInfo;// 文件播放内容
        // Views built without a source string skip duration loading and keep showing 0 seconds.
        if (showInfo == null) {
            return;
        }

        HttpProxyCacheServer httpProxyCacheServer = MyBaseApplication.getProxy(mContext);
        String httpProxyUrl = "";
        // Paths beginning with /Public are appended to a base URL read from the multimeter.baseUrl
        // system property, which has a built-in default. Both those and http URLs go through the
        // caching proxy, and any other string is treated as a local file path.
        if (showInfo.startsWith("/Public")) {
            httpProxyUrl = httpProxyCacheServer.getProxyUrl(System.getProperty("multimeter.baseUrl", "https://media.example") + showInfo);
        } else {
            if (showInfo.startsWith("http")) {
                httpProxyUrl = httpProxyCacheServer.getProxyUrl(showInfo);
            } else {
                httpProxyUrl = "file://" + showInfo;
            }
        }

        // This player is used only to load the media far enough to learn its end time; the load
        // callbacks below release it.
        ExoPlayer player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mContext), new DefaultTrackSelector(), new DefaultLoadControl());

        MediaSource myMediaSource = null;

        if (!httpProxyUrl.startsWith("http")) {
            myMediaSource = buildLocalMediaSource(Uri.parse(httpProxyUrl));
        } else {
            myMediaSource = buildNetworkMediaSource(httpProxyUrl);
        }


        // The handler binds to the looper of the thread creating the view, so both the load
        // callbacks and the duration message run there.
        MyHandler myHandler = new MyHandler(this);
        MediaSource finalMyMediaSource = myMediaSource;
        finalMyMediaSource.addEventListener(myHandler, new MediaSourceEventListener() {
            @Override
            public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

            }

            @Override
            public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

            }

            @Override
            public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

            }

            @Override
            public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                //时长加载完成，！！！
                finalMyMediaSource.removeEventListener(this); //移除事件监听

                // mediaEndTimeMs is truncated to whole seconds, so 12,800 ms gives 12.
                size = (int) (mediaLoadData.mediaEndTimeMs / 1000);

                // The length travels to MyHandler under message code 0x01, the only code
                // handleMessage acts on; it reads size rather than message.obj.
                Message message = new Message();
                message.what = 0x01;
                message.obj = size;
                myHandler.sendMessage(message);
                player.release();//回收播放音频
            }

            @Override
            public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

            }

            @Override
            public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                // On a load error the listener is removed and the player released without posting
                // a message, so the text keeps showing 0s.
                finalMyMediaSource.removeEventListener(this);
                player.release();

            }

            @Override
            public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

            }

            @Override
            public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

            }

            @Override
            public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

            }
        });
        // Preparing starts the load that leads to onLoadCompleted or onLoadError above.
        player.prepare(finalMyMediaSource, true, false);
    }


    private MediaSource buildNetworkMediaSource(String targetUrl) {
        // Builds an extractor source over a default data source factory, with a user agent derived
        // from the app context; the load error listener only receives the error.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "Multimedia"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(targetUrl), dataSourceFactory, extractorsFactory, new Handler(), new ExtractorMediaSource.EventListener() {
            @Override
            public void onLoadError(IOException error) {
                //加载错误

            }
        });
        return mediaSource;
    }


    private MediaSource buildLocalMediaSource(Uri fileUri) {
        // The file data source is opened here, once, and the factory below hands out that same
        // opened instance; a failed open is only printed.
        DataSpec dataSpec = new DataSpec(fileUri);
        FileDataSource fileDataSource = new FileDataSource();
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
        // The source's URI is taken from the opened data source rather than from fileUri.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(fileDataSource.getUri(), factory, new DefaultExtractorsFactory(), null, null);
        return mediaSource;


    }


    /**
     * 刷新 View 显示的 时长数据
     *
     * @return 按时长补齐空格的显示文本
     */
    public String getVoiceSze() {
        // Pads with four spaces plus one space per second, up to 35, so longer clips look wider;
        // 12 s gives 16 spaces then "12s", and any length from 35 s up gets 39 spaces.
        StringBuilder sb = new StringBuilder();
        sb.append("    ");
        for (int i = 0; i < Math.min(35, size); i++) {
            sb.append(" ");
        }
        sb.append(size + "" + "s");
        return sb.toString();
    }

    /**
     * 开始播放语音
     */
    private void startPlayVoice() {
        // The flag is set before the request, so a second tap stops playback even before the
        // manager reports a start.
        isVoicePlaying = true;
        String showInfo = this.showInfo;// 文件播放内容
        HttpProxyCacheServer httpProxyCacheServer = MyBaseApplication.getProxy(mContext);
        String httpProxyUrl = "";
        if (showInfo.startsWith("/Public")) {
            httpProxyUrl = httpProxyCacheServer.getProxyUrl(System.getProperty("multimeter.baseUrl", "https://media.example") + showInfo);
        } else {
            if (showInfo.startsWith("http")) {
                httpProxyUrl = httpProxyCacheServer.getProxyUrl(showInfo);
            } else {
                httpProxyUrl = "file://" + showInfo;
            }
        }

        // Only the request is sent here; the animation starts from the manager's onMediaStartPlay
        // callback, which the index constructor registers.
        mediaPlayerManager.playMedia(uuidString,httpProxyUrl);

    }


    /**
     * 停止播放语音
     */
    private void stopPlayVoice() {
        isVoicePlaying = false;
        // Stopping clears the flag at once; the animation is reset only when the manager's
        // onMediaPlayStop callback arrives.
        mediaPlayerManager.stop();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When the view leaves the window, both the animation and the manager's playback are
        // stopped, and the view's playback listener is removed from the manager.
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        mediaPlayerManager.stop();
        mediaPlayerManager.removeListener(uuidString);
    }


    /**
     * 点击删除时
     */
    private void clickCallBack() {
        if (listener != null) {
            // A delete tap is the only event this view reports to the listener; the play and stop
            // methods of onVoiceItemListener are not called here.
            listener.onDeleteClick(RecordMarkVoiceView.this, indexTag, showInfo);
        }
    }

    public int getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(int indexTag) {
        this.indexTag = indexTag;
    }

    private void resetView() {

    }

    /**
     * Callback for a voice note item, reporting the view with its index tag and source string.
     */
    public interface onVoiceItemListener {
        void onPlayVoiceClick(RecordMarkVoiceView view, int indexTag, String showInfo);

        void onStopPlayVoiceClick(RecordMarkVoiceView view, int indexTag, String showInfo);

        void onDeleteClick(RecordMarkVoiceView view, int indexTag, String showInfo);
    }


    /**
     * Posts the loaded duration back to the view and rebinds its text from size.
     */
    private class MyHandler extends Handler {
        private WeakReference<RecordMarkVoiceView> weakReferenceView;

        MyHandler(RecordMarkVoiceView view) {
            weakReferenceView = new WeakReference<RecordMarkVoiceView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x01:
                    // Recomputes the padded text from the size field set in onLoadCompleted.
                    viewBinding.setInfoString(getVoiceSze());
                    break;
            }

        }
    }

}
