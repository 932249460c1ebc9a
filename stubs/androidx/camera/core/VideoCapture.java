// Stand-in for CameraX's androidx.camera.core.VideoCapture (not served here; the camera is a device):
// startRecording writes a small file (an MP4 header box only) and stopRecording reports it saved on
// the given executor.
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class VideoCapture extends UseCase {
    public static final int ERROR_FILE_IO = 2;
    public static final int ERROR_INVALID_CAMERA = 5;
    public static final int ERROR_RECORDING_IN_PROGRESS = 3;

    /** An "ftyp" box: what a recording that holds no frames starts with. */
    private static final byte[] HEADER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '2'};

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    private File recording;
    private Executor executor;
    private OnVideoSavedCallback callback;

    public synchronized void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        if (!isBound()) {
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "Not bound to a Camera", null));
            return;
        }
        if (recording != null) {
            executor.execute(() -> callback.onError(ERROR_RECORDING_IN_PROGRESS, "Recording is in progress", null));
            return;
        }
        // Writes only the header box, on the calling thread; the real recorder encodes camera
        // frames into the file in the background.
        try (OutputStream out = new FileOutputStream(options.file)) {
            out.write(HEADER);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(ERROR_FILE_IO, e.getMessage(), e));
            return;
        }
        recording = options.file;
        this.executor = executor;
        this.callback = callback;
    }

    public synchronized void stopRecording() {
        if (recording == null) {
            return;
        }
        File file = recording;
        OnVideoSavedCallback cb = callback;
        recording = null;
        callback = null;
        // Reports the file saved at once, without the muxer finalising that the real recorder does
        // before this callback.
        executor.execute(() -> cb.onVideoSaved(new OutputFileResults(Uri.fromFile(file))));
    }

    public static class Builder {
        /**
         * Both setters ignore their value, which the real builder applies.
         */
        public Builder setVideoFrameRate(int videoFrameRate) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
