// Stand-in for CameraX's androidx.camera.core.ImageCaptureException (not served here; the camera is a device).
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    /**
     * Drops imageCaptureError, unlike CameraX.
     */
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
