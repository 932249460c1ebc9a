// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.TrackGroupArray (not served here): a type in listener signatures only.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
