// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Timeline (not served here): a type in listener signatures only.
package com.google.android.exoplayer2;

public class Timeline {
}
