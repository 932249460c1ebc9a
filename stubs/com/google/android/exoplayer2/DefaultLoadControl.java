// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.DefaultLoadControl (not served here): an argument of ExoPlayerFactory only.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
