/*
 * Keeps the dispatcher's listener from process and forwards cancel and completion to it;
 * subclasses must call super.process, or their notifications reach no one.
 */
package com.elnera.multimeter.utils.worker;

import android.util.Log;

public abstract class BaseWorker implements IWorkRequest {

    private IWorkerListener listener;

    @Override
    public void cancel() {
        if (null != this.listener) {
            this.listener.onCancel(this);
        }
    }

    @Override
    public void process(IWorkerListener listener) {
        this.listener = listener;
        Log.e("synchroized","process");
    }

    public void onComplete() {
        if (null != this.listener) {
            this.listener.onComplete(this);
        }
    }
}
