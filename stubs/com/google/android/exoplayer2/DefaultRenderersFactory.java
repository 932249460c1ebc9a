// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.DefaultRenderersFactory (not served here): an argument of ExoPlayerFactory only.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    /**
     * The context is ignored; no renderers exist here.
     */
    public DefaultRenderersFactory(Context context) {
    }
}
