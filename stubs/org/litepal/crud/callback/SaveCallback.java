// Stand-in for LitePal's org.litepal.crud.callback.SaveCallback (not served here): told on the main thread whether an async save succeeded.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
