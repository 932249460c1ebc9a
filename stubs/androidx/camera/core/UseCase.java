// Stand-in for CameraX's androidx.camera.core.UseCase (not served here; the camera is a device):
// a use case works only while ProcessCameraProvider has it bound.
package androidx.camera.core;

public abstract class UseCase {
    private boolean bound;

    public boolean isBound() {
        return bound;
    }

    /** Called by ProcessCameraProvider when it binds or unbinds this use case. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }
}
