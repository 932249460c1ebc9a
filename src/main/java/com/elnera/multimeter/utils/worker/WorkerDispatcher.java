/*
 * Runs queued workers strictly one at a time. The head of the list becomes the current worker and
 * stays in the list while it runs. When it reports completion or cancellation it is removed, and a
 * handler message starts the next head on the Looper thread. All list and current-worker access is
 * synchronized on the dispatcher.
 */
package com.elnera.multimeter.utils.worker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class WorkerDispatcher implements IWorkerListener,Handler.Callback{

    private List<BaseWorker> mWorkRequestList;
    private BaseWorker mCurrentWorkRequest;
    private Handler mHandler;

    private static final int MSG_SCHEDULE_NEXT = 0x12;

    /**
     * Returns a new dispatcher on each call, so each caller gets its own queue.
     */
    public static  WorkerDispatcher getInstance(){
        return new WorkerDispatcher();
    }

    private WorkerDispatcher() {
        mWorkRequestList = new LinkedList<>();
        // Uses the calling thread's Looper, so it must be built on a thread that has one; later
        // workers start on that thread.
        mHandler= new Handler(Looper.myLooper(),(Handler.Callback) this);
    }

    public synchronized boolean isHasWorker(BaseWorker worker) {
        for (BaseWorker item : mWorkRequestList) {
            if (worker.equals(item))return true;
        }
        return false;
    }

    public synchronized  boolean  addWorkerToLast(BaseWorker worker){
        Log.e("WorkList","add Worker "+worker.toString());
        Log.e("synchroized","addWorkerToLast");
        mWorkRequestList.add(worker);
        scheduleNextRequest();
        return true;
    }

    /**
     * Inserting at index 0 while a worker runs puts the new one ahead of it in the list; once the
     * running one ends and is removed, the new one starts next.
     */
    public synchronized void addWorkerToNext(BaseWorker worker) {
        Log.e("synchroized","addWorkerToNext");
        mWorkRequestList.add(0, worker);
        scheduleNextRequest();
    }

    public synchronized void removeWorker(BaseWorker worker) {
        mWorkRequestList.remove(worker);
    }

    @Override
    public synchronized void onCancel(BaseWorker worker) {
        // A queued worker that was not running is only dropped from the list.
        mWorkRequestList.remove(worker);
        // 移除当前任务，需要执行其它任务
        if (worker == mCurrentWorkRequest) {
            mCurrentWorkRequest = null;
            // Starting the next worker through the handler rather than directly keeps it out of
            // the finishing worker's call stack.
            scheduleNextRequest(0);
        }
    }

    @Override
    public synchronized void onComplete(BaseWorker worker) {
        mWorkRequestList.remove(worker);
        Log.e("WorkList",worker.toString()+"----"+String.valueOf(mCurrentWorkRequest));
        if (worker == mCurrentWorkRequest) {
            mCurrentWorkRequest = null;
            // 执行当前任务，需要执行其它任务
            scheduleNextRequest(0);
        }
    }

    /**
     * Does nothing while a worker is current; the first worker added starts synchronously inside
     * addWorkerToLast or addWorkerToNext on the caller's thread.
     */
    private synchronized void scheduleNextRequest() {
        if (mCurrentWorkRequest != null)
            return;
        if (mWorkRequestList == null || mWorkRequestList.isEmpty())
            return;
        // 从任务列表中取出任务
        mCurrentWorkRequest = mWorkRequestList.get(0);
        Log.e("WorkList",mCurrentWorkRequest.toString());
        mCurrentWorkRequest.process(this);
    }

    private synchronized void scheduleNextRequest(int delayMillis) {
        mHandler.sendEmptyMessageDelayed(MSG_SCHEDULE_NEXT, delayMillis);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SCHEDULE_NEXT:
                scheduleNextRequest();
                break;
        }
        // Returning false also lets Handler.handleMessage run, which does nothing by default.
        return false;
    }
}
