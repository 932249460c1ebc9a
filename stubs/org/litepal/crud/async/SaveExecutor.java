// Stand-in for LitePal's org.litepal.crud.async.SaveExecutor (not served here): runs a save on a
// background thread and hands its result to the listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SaveExecutor {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal-async");
        t.setDaemon(true);
        return t;
    });

    private volatile SaveCallback cb;

    public SaveExecutor(Callable<Boolean> work) {
        Handler main = new Handler(Looper.getMainLooper());
        // The work starts here, at construction, on one shared thread. LitePal instead starts a
        // new thread for it, and only when listen is called.
        WORKER.execute(() -> {
            boolean ok;
            try {
                ok = work.call();
            } catch (Exception e) {
                ok = false;
            }
            final boolean result = ok;
            main.post(() -> {
                if (cb != null) {
                    cb.onFinish(result);
                }
            });
        });
    }

    public void listen(SaveCallback callback) {
        cb = callback;
    }
}
