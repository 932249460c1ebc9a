// Stand-in for CameraX's androidx.camera.core.Preview (not served here; the camera is a device):
// keeps the surface provider it is given; the PreviewView behind it shows a plain colour.
package androidx.camera.core;

import android.util.Size;

public class Preview extends UseCase {
    /** What a PreviewView hands to setSurfaceProvider. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    /**
     * Only stores the provider; real Preview starts sending camera frames to it.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
