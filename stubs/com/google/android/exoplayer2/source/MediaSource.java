// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.MediaSource (not served here).
package com.google.android.exoplayer2.source;

import android.os.Handler;

import java.io.IOException;

public interface MediaSource {
    class MediaPeriodId {
    }

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);

    /** Loads the media for a player, telling the listeners, and returns its length in ms. */
    long load() throws IOException;
}
