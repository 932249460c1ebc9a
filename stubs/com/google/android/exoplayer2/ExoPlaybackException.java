// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlaybackException (not served here): what a player reports when its source fails to load.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
