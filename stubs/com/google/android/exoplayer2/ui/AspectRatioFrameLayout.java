// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ui.AspectRatioFrameLayout (not served here): the resize mode constant the app passes to PlayerView.
package com.google.android.exoplayer2.ui;

public class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
}
