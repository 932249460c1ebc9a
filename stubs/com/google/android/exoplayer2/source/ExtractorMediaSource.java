// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.ExtractorMediaSource (not served
// here): a local file loads when it exists (its length read with MediaMetadataRetriever where the
// platform can); a network address is not fetched and loads with length 0; a missing file or no
// address fails to load. Load events go to the listeners through their handlers.
package com.google.android.exoplayer2.source;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.util.Pair;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExtractorMediaSource implements MediaSource {
    public interface EventListener {
        void onLoadError(IOException error);
    }

    private final Uri uri;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private final List<Pair<Handler, MediaSourceEventListener>> listeners = new CopyOnWriteArrayList<>();

    /**
     * The data source and extractor factories are ignored; a local file is checked by path
     * directly.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        listeners.add(Pair.create(handler, eventListener));
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        for (Pair<Handler, MediaSourceEventListener> p : listeners) {
            if (p.second == eventListener) {
                listeners.remove(p);
            }
        }
    }

    @Override
    public long load() throws IOException {
        MediaPeriodId id = new MediaPeriodId();
        MediaSourceEventListener.LoadEventInfo info = new MediaSourceEventListener.LoadEventInfo();
        long length = 0;
        try {
            if (uri == null) {
                throw new FileNotFoundException("no media address");
            }
            String scheme = uri.getScheme();
            if (scheme == null || "file".equals(scheme)) {
                File file = new File(uri.getPath());
                if (!file.isFile()) {
                    throw new FileNotFoundException(file.getPath());
                }
                length = lengthOf(file);
            }
        } catch (IOException e) {
            MediaSourceEventListener.MediaLoadData none = new MediaSourceEventListener.MediaLoadData(0);
            for (Pair<Handler, MediaSourceEventListener> p : listeners) {
                // Window index 0 and wasCanceled false are always reported, whatever the load.
                p.first.post(() -> p.second.onLoadError(0, id, info, none, e, false));
            }
            if (eventHandler != null && eventListener != null) {
                eventHandler.post(() -> eventListener.onLoadError(e));
            }
            throw e;
        }
        MediaSourceEventListener.MediaLoadData data = new MediaSourceEventListener.MediaLoadData(length);
        for (Pair<Handler, MediaSourceEventListener> p : listeners) {
            p.first.post(() -> {
                p.second.onLoadStarted(0, id, info, data);
                p.second.onLoadCompleted(0, id, info, data);
            });
        }
        return length;
    }

    private static long lengthOf(File file) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(file.getPath());
            String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}
