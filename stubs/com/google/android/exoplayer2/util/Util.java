// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.util.Util (not served here).
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class Util {
    /** "app/version (Linux;Android release) ExoPlayerLib". */
    public static String getUserAgent(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        // This stub ends with a bare ExoPlayerLib, while ExoPlayer appends its library version.
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
