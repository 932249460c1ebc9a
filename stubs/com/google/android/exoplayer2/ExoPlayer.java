// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlayer (not served here): the player
// calls the app makes; SimpleExoPlayer does them.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void addListener(Player.EventListener listener);

    void removeListener(Player.EventListener listener);

    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    long getDuration();

    void stop();

    void release();
}
