// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.PlaybackParameters (not served here): a type in listener signatures only.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
