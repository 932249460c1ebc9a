/*
 * Plays one media item at a time through a single ExoPlayer and reports start and stop to
 * listeners registered under caller-chosen tags. playMedia records the tag, discards any previous
 * player, and builds a fresh one. It picks a source by the URI's prefix: "http" addresses go
 * through the application's HttpProxyCacheServer and a network source, everything else through a
 * file source. The first completed load sends onMediaStartPlay with the duration in seconds.
 * Playback end or a player error releases the player and sends onMediaPlayStop. initPlayerManager
 * must supply a Context before playMedia, because the renderers, user agent and proxy lookup all
 * read mContext.
 */
package com.elnera.multimeter.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.ksyun.media.player.IMediaPlayer;
import com.elnera.multimeter.MyBaseApplication;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class MediaPlayerManager {

    /**
     * Set only by initPlayerManager; stays null until then.
     */
    private Context mContext;
    private static MediaPlayerManager instance;
    /**
     * The one active player, or null when nothing is loaded; every playMedia replaces it with a
     * new instance.
     */
    private ExoPlayer exoPlayer;
    /**
     * Tag passed to the latest playMedia call. It is kept after stop, and every callback uses it
     * to find which listener to notify.
     */
    private String sourceTag;

    /**
     * One listener per tag; adding under an existing tag replaces the earlier listener. The map is
     * a plain HashMap with no locking.
     */
    private HashMap<String, PlayerListener> listenerMap = new HashMap<>();

    /**
     * Lazily creates the shared manager with a double null check, so only the first caller
     * constructs it.
     */
    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new MediaPlayerManager();
                }
            }
        }
        return instance;
    }

    private MediaPlayerManager() {
    }

    public void initPlayerManager(Context context) {
        mContext = context;
    }

    public void addListener(String tag, PlayerListener listener) {
        listenerMap.put(tag, listener);
    }

    public void removeListener(String tag) {
        listenerMap.remove(tag);
    }

    /**
     * Only clears playWhenReady, so the prepared source and position stay in the player. It does
     * nothing when no player exists or playback is already paused.
     */
    public void pause() {
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Releases and nulls the player before notifying the sourceTag listener. Because the body is
     * skipped when exoPlayer is already null, a second stop sends no second callback.
     */
    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
            if (sourceTag != null) {
                PlayerListener listener = listenerMap.get(sourceTag);
                if (listener != null) {
                    listener.onMediaPlayStop(sourceTag);
                }
            }
        }
    }

    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            stop();
        }
    };


    /**
     * srcUri here is already the proxy URL, so network reads go through the local cache server.
     * The no-argument Handler binds to the calling thread's Looper, so playMedia must run on a
     * thread that has one.
     */
    private MediaSource buildNetworkMediaSource(String url) {
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "Multimedia"));
        final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, extractorsFactory, new Handler(), new ExtractorMediaSource.EventListener() {
            @Override
            public void onLoadError(IOException error) {

            }
        });
    }

    /**
     * Opens the file once and hands that same FileDataSource to every createDataSource call. The
     * media URI is read back from the opened source. An open failure is only printed.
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
        MediaSource audioSource = new ExtractorMediaSource(fileDataSource.getUri(), factory, new DefaultExtractorsFactory(), null, null);
        return audioSource;
    }


    /**
     * Order matters: the player is rebuilt first, then the source is chosen and built, the start
     * listener is attached, and only then is the source prepared.
     */
    public void playMedia(String _sourceTag, String srcUri) {
        sourceTag = _sourceTag;
        boolean isLocal;
        initMediaPlayer();
        HttpProxyCacheServer proxy = MyBaseApplication.getProxy(mContext);
        if (srcUri.startsWith("http")) {
            srcUri = proxy.getProxyUrl(srcUri);
            isLocal = false;
        } else {
            isLocal = true;
        }
        MediaSource mediaSource;
        if (isLocal) {
            mediaSource = buildLocalMediaSource(Uri.parse(srcUri));
        } else {
            mediaSource = buildNetworkMediaSource(srcUri);
        }

        // Source events are delivered through a MyHandler created on the calling thread.
        mediaSource.addEventListener(new MyHandler(this), new MediaSourceEventListener() {
            @Override
            public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

            }

            @Override
            public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                // The listener detaches itself after the first completed load, so onMediaStartPlay
                // fires once per playMedia call. getDuration is in milliseconds and integer
                // division truncates: 65432 ms is reported as 65.
                mediaSource.removeEventListener(this);
                if (sourceTag != null) {
                    PlayerListener listener = listenerMap.get(sourceTag);
                    if (listener != null) {
                        listener.onMediaStartPlay(sourceTag, (int) (exoPlayer.getDuration() / 1000));
                    }
                }
            }

            @Override
            public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

            }

            @Override
            public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {

            }

            @Override
            public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

            }

            @Override
            public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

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

        // resetPosition true starts from the beginning; setPlayWhenReady(true) begins playback as
        // soon as enough data is buffered.
        exoPlayer.prepare(mediaSource, true, false);
        exoPlayer.setPlayWhenReady(true);

    }

    /**
     * Notifies every registered tag except the current sourceTag. A caller whose item is being
     * replaced learns its playback stopped, but the current tag's listener is not told here.
     */
    public void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
            for (String key : listenerMap.keySet()) {
                if (key.equals(sourceTag)) {
                    continue;
                }
                listenerMap.get(key).onMediaPlayStop(key);
            }
        }
    }

    /**
     * releasePlayer always leaves exoPlayer null, so the branch below always builds a new player.
     * The method is synchronized on the manager.
     */
    private synchronized void initMediaPlayer() {
        releasePlayer();
        if (exoPlayer == null) {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            DefaultLoadControl loadControl = new DefaultLoadControl();
            exoPlayer = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl);
            exoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Reaching STATE_ENDED goes through stop, which releases the player and sends
                    // onMediaPlayStop for the current tag.
                    if (playbackState == Player.STATE_ENDED) {
                        stop();
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // stop already notifies the sourceTag listener while a player exists; the
                    // lines below notify the same listener again.
                    stop();
                    if (sourceTag != null) {
                        PlayerListener listener = listenerMap.get(sourceTag);
                        if (listener != null) {
                            listener.onMediaPlayStop(sourceTag);
                        }
                    }
                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }
            });
        }
    }

    /**
     * Callbacks keyed by the tag given to playMedia. Within this class, only onMediaStartPlay and
     * onMediaPlayStop are ever invoked.
     */
    public interface PlayerListener {
        void onMediaStartPlay(String tag, int duration);

        void onMediaPlayComplete(String tag);

        void onMediaPlayStop(String tag);

        void onMediaPlayProgress(String tag, int progress);
    }

    /**
     * Serves only as the thread binding for source events. It holds the manager weakly, and
     * handleMessage falls through to the default behaviour.
     */
    private class MyHandler extends Handler {

        private WeakReference<MediaPlayerManager> weakReferenceManager;

        MyHandler(MediaPlayerManager manager) {
            super();
            weakReferenceManager = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    }
}
