// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.TrackSelectionArray (not served here): a type in listener signatures only.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
