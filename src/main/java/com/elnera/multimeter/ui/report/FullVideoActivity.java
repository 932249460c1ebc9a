/*
 * Full-screen video player that starts from a position given by the caller and hands the final
 * position back. onCreate reads the URL, start position and title from the intent, then
 * initializePlayer builds an ExoPlayer and a media source. http addresses are routed through the
 * application's HttpProxyCacheServer, and anything else is opened as a local file. Playback pauses
 * in onPause, the player is released in onDestroy, and the back key returns the current position
 * under 'Current' with result code 200.
 */
package com.elnera.multimeter.ui.report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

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
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.BaseActivity;

import java.io.IOException;

/**
 * 全屏播放
 */

public class FullVideoActivity extends BaseActivity {
    /**
     * For http sources this is overwritten with the proxy URL inside initializePlayer.
     */
    private String mVideoUrl;
    private SimpleExoPlayer player;
    private PlayerView exoPlayerView;
    /**
     * Start position in milliseconds; defaults to 0 when the caller gives none.
     */
    private long mCurrentPos;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullvideo);

        mVideoUrl = getIntent().getStringExtra("URL");
        mCurrentPos = getIntent().getLongExtra("Current", 0);
        title = getIntent().getStringExtra("Title");

        exoPlayerView = findViewById(R.id.exo_player_view);

        initializePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(207);
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeMessages(207);
        // Pauses without releasing, so the player and its position are kept.
        if (player != null)
            player.setPlayWhenReady(false);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The position in milliseconds lets the caller continue from where full-screen playback
        // stopped.
        intent.putExtra("Current", player.getCurrentPosition());
        setResult(200, intent);
        finish();
    }

    private void initializePlayer() {
        // The player is created once per activity; a repeated call reuses it and only prepares a
        // new source.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(),
                    new DefaultLoadControl());
            exoPlayerView.setPlayer(player);
            // Video is scaled to fill the view height, and the controller starts hidden.
            exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            exoPlayerView.hideController();
        }
        try {
            MediaSource videoSource;
            HttpProxyCacheServer proxy = MyBaseApplication.getProxy(mContext);
            if (mVideoUrl.startsWith("http")) {//线上链接
                // Playing the proxy URL lets the cache server store the stream as it plays.
                mVideoUrl = proxy.getProxyUrl(mVideoUrl);
                videoSource = buildNetworkMediaSource(mVideoUrl);
            } else {
                videoSource = buildLocalMediaSource(Uri.parse(mVideoUrl));
            }
            // Resets position but keeps state, then seeks after prepare so the saved position
            // applies to the new source.
            player.prepare(videoSource, true, false);
            player.setPlayWhenReady(true);
            player.seekTo(mCurrentPos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private MediaSource buildNetworkMediaSource(String url) {

        // The user agent is built from the app info plus the 'Multimedia' label.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Multimedia"));

        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        return new ExtractorMediaSource(Uri.parse(url),
                dataSourceFactory, extractorsFactory, new Handler(), new ExtractorMediaSource.EventListener() {
            @Override
            public void onLoadError(IOException error) {

            }
        });
    }

    /**
     * The file source is opened here so getUri yields the file's URI, and the factory hands out
     * this same instance on every createDataSource call.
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
        // No event handler or listener is attached for local files, so load errors there are not
        // reported.
        MediaSource audioSource = new ExtractorMediaSource(fileDataSource.getUri(), factory, new DefaultExtractorsFactory(), null, null);
        return audioSource;

    }

    public void backClick(View view) {
        onBackPressed();
    }
}
