/*
 * Posts the latest TestDataModel to EventBus on a repeating timer driven by a Handler message
 * loop. startRecordThread queues message 301. Each time 301 is handled, an EventBusMessage of type
 * 4 is posted with the model stored by updateTestData, showing "----" as its value while isNG is
 * set, and 301 is queued again after inteval milliseconds when recording or 300 otherwise.
 * stopRecordThread removes the queued 301 messages, which ends the loop.
 */
package com.elnera.multimeter.manager;

import android.os.Handler;
import android.os.Message;

import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.TestDataModel;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class SamplingManager {

    /**
     * Delay in milliseconds between posts while recording; outside recording the fixed 300 ms
     * delay is used instead.
     */
    private int inteval = 1000;

    private boolean isRecording;

    private MyHandler handler;

    private boolean isNG;

    private static SamplingManager instance;

    private TestDataModel unitDataModel;

    /**
     * 获取该类的实例
     */
    public static SamplingManager getInstance() {
        if (null == instance) {
            synchronized (UserManager.class) {
                if (null == instance) {
                    instance = new SamplingManager();
                }
            }
        }
        return instance;
    }

    public boolean isNG() {
        return isNG;
    }

    public void setNG(boolean NG) {
        isNG = NG;
    }

    public void updateTestData(TestDataModel data) {
        unitDataModel = data;
    }

    /**
     * The Handler is built here, so the first getInstance call must run on a thread with a Looper,
     * and the handler runs its messages on that thread.
     */
    public SamplingManager() {
        handler = new MyHandler(this);
    }

    private void setRecording() {
        isRecording = true;
    }

    private void exitRecording() {
        isRecording = false;
    }


    public void setInteval(int inteval) {
        this.inteval = inteval;
    }


    public void startRecordThread() {
        // Each call queues another 301 message, and each message queues its own successor, so
        // calling this twice without stopRecordThread doubles the posting rate.
        handler.sendEmptyMessage(301);
    }

    public void stopRecordThread() {

        handler.removeMessages(301);
    }

    private static class MyHandler extends Handler {
        private WeakReference<SamplingManager> weakManager;

        public MyHandler(SamplingManager manager) {

            weakManager = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            SamplingManager manager = weakManager.get();

            switch (msg.what) {

                case 301:

                    if (manager.isNG()) {
                        if (manager.unitDataModel != null) {
                            // The shared model object is changed in place, so its value stays
                            // "----" until updateTestData supplies new data.
                            manager.unitDataModel.setValue("----");
                            EventBusMessage message = new EventBusMessage(4, manager.unitDataModel);
                            EventBus.getDefault().post(message);
                        }

                    } else {

                        if (manager.unitDataModel != null) {
                            EventBusMessage message = new EventBusMessage(4, manager.unitDataModel);
                            EventBus.getDefault().post(message);

                        }

                    }
                    if (manager.isRecording) {
                        //如果正在录制中，那就使用录制的时间间隔
                        manager.handler.sendEmptyMessageDelayed(301, manager.inteval);
                    } else {
                        //否则就直接间隔300毫秒执行
                        manager.handler.sendEmptyMessageDelayed(301, 300);
                    }

                    break;
            }
        }
    }


}
