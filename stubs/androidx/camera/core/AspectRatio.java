// Stand-in for CameraX's androidx.camera.core.AspectRatio (not served here; the camera is a device).
package androidx.camera.core;

public class AspectRatio {
    public static final int RATIO_16_9 = 1;
}
