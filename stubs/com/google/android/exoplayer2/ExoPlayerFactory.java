// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlayerFactory (not served here).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory,
                                                    DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        // All three arguments are ignored; every call gives a new stub player.
        return new SimpleExoPlayer();
    }
}
