/*
 * Callbacks by which a worker tells its dispatcher it ended.
 */
package com.elnera.multimeter.utils.worker;

public interface IWorkerListener {
    void onCancel(BaseWorker worker);

    void onComplete(BaseWorker worker);

}
