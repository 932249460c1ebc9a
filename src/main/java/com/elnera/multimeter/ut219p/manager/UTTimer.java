/*
 * Runs a repeating timer on its own HandlerThread and reports to an OnTimerListener on the UI
 * thread. Two self-rescheduling messages drive it: a tick every interval milliseconds that also
 * checks whether totalTime has elapsed, and a separate tick every 1000 ms. start, resume, pause
 * and cancel post or remove those messages and set status to 1 (running), 2 (paused) or 3
 * (finished or cancelled); status is 0 before the first start. Finishing or cancelling quits the
 * thread, and the next start or resume builds a fresh one.
 */
package com.elnera.multimeter.ut219p.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.blankj.utilcode.util.ThreadUtils;

public class UTTimer {

    private static final int TIME_TICKER = 1;
    private static final int TIME_TICKER_ONESECOND = 2;

    private int interval;       //间隔
    private int totalTime;      //总时间
    private int status;         //状态
    private String uuid;
    /**
     * Written by start on the caller's thread and read on the handler thread, hence volatile;
     * resume and pause leave it unchanged, so the elapsed time includes paused periods.
     */
    private volatile long startTime;
    private volatile boolean quit;

    private HandlerThread handlerThread;
    private Handler handler;

    public interface OnTimerListener {
        void onTicker(String uuid, int startTime, int totalTime);

        void onOneSecondTicker(String uuid,int startTime,int totalTime);

        void onFinish(String uuid);

        void onCancel(String uuid);
    }

    private OnTimerListener timerListener;

    public UTTimer(String uuid,int interval, int totalTime, OnTimerListener listener) {
        this.uuid = uuid;
        this.interval = interval;
        this.totalTime = totalTime;
        this.timerListener = listener;
        initHandler();
    }

    /**
     * Leaves uuid null, so every listener callback receives null as its id.
     */
    public UTTimer(int interval, int totalTime,OnTimerListener listener) {
        this.interval = interval;
        this.totalTime = totalTime;
        this.timerListener = listener;
        initHandler();
    }

    private void initHandler() {
        handlerThread = new HandlerThread("UTTimer");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TIME_TICKER) {
                    long time = System.currentTimeMillis() - startTime;
                    // A totalTime of 0 or less never finishes, and only cancel stops it. Example:
                    // with interval 200 and totalTime 5000, a tick at 4950 ms elapsed reports
                    // onTicker, and the next one near 5150 ms finishes.
                    if (totalTime > 0 && totalTime <= time) {
                        handler.removeMessages(TIME_TICKER_ONESECOND);
                        status = 3;
                        quit = true;
                        handlerThread.quit();
                        ThreadUtils.runOnUiThread(() -> {
                            //已完成
                            if(null != timerListener) {
                                timerListener.onFinish(uuid);
                            }
                        });
                    } else {
                        ThreadUtils.runOnUiThread(() -> {
                            if(null != timerListener) {
                                timerListener.onTicker(uuid,(int)time,totalTime);
                            }
                        });
                        // Removing before re-sending leaves one pending tick, so a duplicate
                        // queued by resume while already running collapses at the next tick.
                        handler.removeMessages(TIME_TICKER);
                        handler.sendEmptyMessageDelayed(TIME_TICKER,interval);
                    }
                }else if(msg.what == TIME_TICKER_ONESECOND) {
                    long time = System.currentTimeMillis() - startTime;
                    ThreadUtils.runOnUiThread(() -> {
                        if(null != timerListener) {
                            timerListener.onOneSecondTicker(uuid,(int)time,totalTime);
                        }
                    });
                    handler.removeMessages(TIME_TICKER_ONESECOND);
                    handler.sendEmptyMessageDelayed(TIME_TICKER_ONESECOND,1000);
                }
                return false;
            }
        });
    }



    public int getStatus() {
        return status;
    }

    /**
     * A quit Looper accepts no more messages, so after finish or cancel a new thread and Handler
     * replace the old ones.
     */
    private void ensureThread() {
        if (quit) {
            quit = false;
            initHandler();
        }
    }

    public void start() {
        ensureThread();
        startTime = System.currentTimeMillis();
        handler.removeMessages(TIME_TICKER);
        handler.sendEmptyMessage(TIME_TICKER);
        handler.removeMessages(TIME_TICKER_ONESECOND);
        handler.sendEmptyMessage(TIME_TICKER_ONESECOND);
        status = 1;
    }

    public void resume() {
        ensureThread();
        handler.sendEmptyMessage(TIME_TICKER);
        handler.sendEmptyMessage(TIME_TICKER_ONESECOND);
        status = 1;
    }

    public void pause() {
        handler.removeMessages(TIME_TICKER);
        handler.removeMessages(TIME_TICKER_ONESECOND);
        status = 2;
    }

    public void cancel() {
        status = 3;
        handler.removeMessages(TIME_TICKER);
        handler.removeMessages(TIME_TICKER_ONESECOND);
        quit = true;
        handlerThread.quit();
        ThreadUtils.runOnUiThread(() -> {
            //定时器被取消
            if(null != timerListener) {
                timerListener.onCancel(uuid);
            }
        });
    }

}
