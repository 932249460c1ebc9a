// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.DefaultTrackSelector (not served here): an argument of ExoPlayerFactory only.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
