// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.SimpleExoPlayer (not served here): a
// player that plays nothing. prepare() loads the source (so its load events fire and getDuration()
// knows the length), then reports READY; while playWhenReady it lets the length pass and reports
// ENDED. State changes reach the listeners on the main thread; a failed load reports onPlayerError.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    /** What getDuration() returns before a source has loaded. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = this::ended;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long duration = TIME_UNSET;
    private long position;
    private long playingSince = -1;
    private boolean released;
    private SurfaceHolder surfaceHolder;

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        pauseClock();
        if (resetPosition) {
            position = 0;
        }
        setState(STATE_BUFFERING);
        try {
            // Loads on the calling thread and blocks it; the library loads on its own playback
            // thread.
            duration = mediaSource.load();
        } catch (IOException e) {
            duration = TIME_UNSET;
            setState(STATE_IDLE);
            main.post(() -> {
                if (!released) {
                    for (Player.EventListener l : listeners) {
                        l.onPlayerError(new ExoPlaybackException(e));
                    }
                }
            });
            return;
        }
        main.post(() -> {
            if (!released && state == STATE_BUFFERING) {
                setState(STATE_READY);
                startClock();
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        pauseClock();
        this.playWhenReady = playWhenReady;
        startClock();
        setState(state);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        if (playingSince >= 0) {
            return Math.min(duration, position + SystemClock.uptimeMillis() - playingSince);
        }
        return position;
    }

    public void seekTo(long positionMs) {
        pauseClock();
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        if (state == STATE_ENDED && position < duration) {
            setState(STATE_READY);
        }
        startClock();
    }

    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        // Only stored; nothing is drawn on it, whereas the library renders video to this surface.
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void stop() {
        pauseClock();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        pauseClock();
        released = true;
        listeners.clear();
    }

    /** Plays (lets time pass) while ready and playWhenReady. */
    private void startClock() {
        if (!released && playWhenReady && state == STATE_READY && playingSince < 0) {
            playingSince = SystemClock.uptimeMillis();
            main.postDelayed(end, Math.max(0, duration - position));
        }
    }

    private void pauseClock() {
        if (playingSince >= 0) {
            position = getCurrentPosition();
            playingSince = -1;
        }
        main.removeCallbacks(end);
    }

    private void ended() {
        position = duration;
        playingSince = -1;
        setState(STATE_ENDED);
    }

    private void setState(int newState) {
        state = newState;
        boolean pwr = playWhenReady;
        main.post(() -> {
            if (!released) {
                for (Player.EventListener l : listeners) {
                    l.onPlayerStateChanged(pwr, newState);
                }
            }
        });
    }
}
