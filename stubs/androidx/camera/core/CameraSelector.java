// Stand-in for CameraX's androidx.camera.core.CameraSelector (not served here; the camera is a device).
package androidx.camera.core;

public class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    private final int lensFacing;

    CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static class Builder {
        /**
         * Defaults to back; the real builder sets no lens requirement.
         */
        private int lensFacing = LENS_FACING_BACK;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
