/*
 * Drives one Bluetooth LE multimeter session as a process-wide singleton: it polls the meter for
 * live readings, sends one-off control frames, and rebuilds and parses the frames the meter
 * returns. Polling runs on the read handler thread, which re-posts itself every dataReadInterval
 * ms while isReadDataing is set and isSendOtherCMD is clear. Each send...CMD method posts a frame
 * to the control thread, which pauses polling, writes the frame and arms a 600 ms timeout. Either
 * an acknowledgement frame in onDataReceive or that timeout restarts polling. Parsed live readings
 * are pushed to the sampling manager, so it must be set before data arrives.
 */
package com.elnera.multimeter.ut117c.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.manager.SamplingManager;
import com.elnera.multimeter.ut117c.UT117CTestDataModel;
import com.elnera.multimeter.utils.LogToFile;

import java.util.Objects;
import java.util.UUID;

/**
 * Both handler threads dispatch into this one handleMessage, which branches on msg.what alone and
 * not on which thread delivered it.
 */
public class UT117cManager implements Handler.Callback {
    private static final String TAG = "UT171cManager";


    /**
     * Service and write characteristic passed to every write made in this class.
     */
    public static final UUID ServerUUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    public static final UUID WriteUUID2 = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    public static final UUID NotifyUUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    private final static byte SOF_H = (byte) 0XAB; //帧头高字节
    private final static byte SOF_L = (byte) 0XCD; //帧头低字节

    private static final String[] SUPPORT_NAME = {"UT117C"};

    /**
     * Volatile because the handler threads and the receive caller all read it; onDataReceive may
     * swap it for a UT117CTestDataModel copy.
     */
    private volatile TestDataModel curConnectModel;
    private BluetoothClient mClient;
    private SamplingManager samplingManager;
    /**
     * Milliseconds between polls, passed as the delay to sendEmptyMessageDelayed.
     */
    private int dataReadInterval = 300; //数据实时刷新时间间隔

    private boolean isReadDataing; //是否在实时读数据
    /**
     * Set by the control path and cleared only by startRealTimeRead; while set, a poll tick does
     * not re-post itself.
     */
    private boolean isSendOtherCMD; //是否发送非实时读数据命令

    private static final int HAND_WATCH_READ_REALDATA = 1;//定时轮询读实时数据的消息标识
    private static final int HAND_WATCH_OTHERCMD = 2;//发送非实时读数据指令的消息标识
    private static final int HAND_WATCH_CONTROL_TIMEOUT = 3;//控制类指令超时的消息标识

    private HandlerThread readHandlerThread;
    private Handler readHandler;

    private HandlerThread controlHandlerThread;
    private Handler controlHandler;



    /**
     * Both looper threads start here, so they exist from the first getInstance call; readHandler
     * carries polling, controlHandler carries command writes and the acknowledgement timeout.
     */
    private UT117cManager() {
        this.readHandlerThread = new HandlerThread("readThread");
        this.readHandlerThread.start();
        this.readHandler = new Handler(readHandlerThread.getLooper(), this);

        controlHandlerThread = new HandlerThread("controlThread");
        controlHandlerThread.start();
        controlHandler = new Handler(controlHandlerThread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HAND_WATCH_READ_REALDATA://读取实时数据
                Log.w("aaaaaaa", "发送实时数据");
                // Reads the volatile field once so this tick writes to one device even if the
                // field changes meanwhile.
                TestDataModel pollModel = curConnectModel;
                if (pollModel != null) {
                    if (mClient != null) {
                        Log.w("aaaaaaa", "发送实时数据:=======");
                        // Poll frame in the layout the parser checks: header, length 4, two
                        // payload bytes, then the 16-bit sum of bytes 0..5,
                        // 0xAB+0xCD+0x00+0x04+0x05+0x00 = 0x181, giving the trailing 01 81.
                        byte[] data = {
                                (byte) 0xAB,
                                (byte) 0xCD,
                                0x00,
                                0x04,
                                0x05,
                                0x00,
                                0x01,
                                (byte) 0x81
                        };
                        // Polls use writeNoRsp and the callback only logs.
                        mClient.writeNoRsp(pollModel.getDevMac(), ServerUUID, WriteUUID2, data, code -> {
                            LogUtils.dTag(TAG, "发送 请求实时数据指令成功");
                        });
                    }

                    // Only re-posts while polling is on and no command is pending; once
                    // curConnectModel is null nothing is re-posted, so the chain ends by itself.
                    if (isReadDataing && !isSendOtherCMD) {
                        readHandler.sendEmptyMessageDelayed(HAND_WATCH_READ_REALDATA, dataReadInterval);
                    }
                }
                break;
            case HAND_WATCH_OTHERCMD://发送非实时读数据指令
                TestDataModel cmdModel = curConnectModel;
                if (cmdModel != null && mClient != null) {
                    // Set before removing queued polls, so a poll tick already running on the read
                    // thread will not re-post after the removal.
                    isSendOtherCMD = true;
                    readHandler.removeMessages(HAND_WATCH_READ_REALDATA);//取消读取实时任务，则不会发送实时数据了
                    try {
                        // Blocks the control thread for 200 ms between stopping polls and writing;
                        // commands queued behind it wait too, and an interrupt is rethrown
                        // unchecked.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    // msg.obj must be the byte[] frame built by a send...CMD method; this uses
                    // write rather than the writeNoRsp used for polls.
                    mClient.write(cmdModel.getDevMac(), ServerUUID, WriteUUID2, (byte[]) msg.obj, code -> {
                        LogUtils.dTag(TAG, "发送 其他控制指令成功");
                    });
                    // If no acknowledgement (function byte 1) arrives within 600 ms, this message
                    // restarts polling; onDataReceive removes it when the acknowledgement comes.
                    controlHandler.sendEmptyMessageDelayed(HAND_WATCH_CONTROL_TIMEOUT, 600);
                }
                break;
            case HAND_WATCH_CONTROL_TIMEOUT://等待控制指令应答超时
                Log.w("aaaaaaa", "控制指令等待超时");
                startRealTimeRead();
                break;
        }
        // Returning false lets Handler.handleMessage run as well, which does nothing for these
        // plain Handler instances.
        return false;
    }

    /**
     * Holder idiom: class initialisation creates a single instance, and with it both threads, on
     * the first getInstance call.
     */
    private static final class InstanceHolder {
        static final UT117cManager instance = new UT117cManager();
    }

    public static UT117cManager getInstance() {
        return UT117cManager.InstanceHolder.instance;
    }

    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }

    /**
     * A non-null model starts polling at once and null stops it; no other connection state is
     * touched.
     */
    public void setCurConnectModel(TestDataModel curConnectModel) {
        this.curConnectModel = curConnectModel;
        if (this.curConnectModel != null) {
            startRealTimeRead();
        } else {
            stopRealTimeRead();
        }
    }

    /**
     * Removing pending polls first means repeated calls, such as from an acknowledgement and a
     * timeout, do not stack up queued poll messages.
     */
    private void startRealTimeRead() {
        isSendOtherCMD = false;
        isReadDataing = true;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
        readHandler.sendEmptyMessage(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Removes queued ticks; a tick already running finishes but sees isReadDataing false and does
     * not re-post.
     */
    private void stopRealTimeRead() {
        isReadDataing = false;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
    }

    /**
     * 发送HOLD命令
     */
    public void sendHoldCMD() {
        // Each send...CMD method builds an 8-byte frame and queues it on the control thread; here
        // the checksum is 0xAB+0xCD+0x00+0x04+0x12+0x5A = 0x1E8, stored as 01 E8.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        message.obj = new byte[]{
                SOF_H,
                SOF_L,
                0x00,
                0x04,
                0x12,
                0x5A,
                0x01,
                (byte) 0xE8
        };
        controlHandler.sendMessage(message);
    }

    /**
     * 发送选择模式命令
     */
    public void sendSelectCMD() {
        Log.i("aaaaaaa", "sendSelectCMD:");
        // The control thread handles one message at a time, so this waits behind any earlier
        // command and its 200 ms pause.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        message.obj = new byte[]{
                SOF_H,
                SOF_L,
                0x00,
                0x04,
                0x01,
                0x5A,
                0x01,
                (byte) 0xD7
        };
        controlHandler.sendMessage(message);
    }

    /**
     * 发送量程命令
     */
    public void sendRangCMD() {
        // Checksum 0xAB+0xCD+0x00+0x04+0x02+0x01 = 0x17F, stored as 01 7F.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        message.obj = new byte[]{
                SOF_H,
                SOF_L,
                0x00,
                0x04,
                0x02,
                0x01,
                0x01,
                (byte) 0x7F
        };
        controlHandler.sendMessage(message);
    }

    /**
     * 发送退出量程命令
     */
    public void sendExitRangCMD() {
        // Differs from sendRangCMD only in byte 5, so the checksum drops by one to 01 7E.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        message.obj = new byte[]{
                SOF_H,
                SOF_L,
                0x00,
                0x04,
                0x02,
                0x00,
                0x01,
                (byte) 0x7E
        };
        controlHandler.sendMessage(message);
    }

    /**
     * 发送相对值命令
     */
    public void sendRelCMD() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        message.obj = new byte[]{
                SOF_H,
                SOF_L,
                0x00,
                0x04,
                0x03,
                0x5A,
                0x01,
                (byte) 0xD9
        };
        controlHandler.sendMessage(message);
    }

    /**
     * 发送进入MaxMin命令
     */
    public void sendMaxMinCMD() {
        // Shares byte 4 with sendExitMaxMinCMD; byte 5 is 01 here and 00 there, and the last
        // checksum byte differs by one.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        message.obj = new byte[]{
                SOF_H,
                SOF_L,
                0x00,
                0x04,
                0x04,
                0x01,
                0x01,
                (byte) 0x81
        };
        controlHandler.sendMessage(message);
    }

    /**
     * 发送退出MaxMin命令
     */
    public void sendExitMaxMinCMD() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        message.obj = new byte[]{
                SOF_H,
                SOF_L,
                0x00,
                0x04,
                0x04,
                0x00,
                0x01,
                (byte) 0x80
        };
        controlHandler.sendMessage(message);
    }

    /**
     * 发送Lpf命令
     */
    public void sendLPFCMD() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        message.obj = new byte[]{
                SOF_H,
                SOF_L,
                0x00,
                0x04,
                0x14,
                0x5A,
                0x01,
                (byte) 0xEA,
        };
        controlHandler.sendMessage(message);
    }

    /**
     * 发送BLIGHT命令
     */
    public void sendBLIGHTCMD() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        message.obj = new byte[]{
                SOF_H,
                SOF_L,
                0x00,
                0x04,
                0x15,
                0x5A,
                0x01,
                (byte) 0xEB,
        };
        controlHandler.sendMessage(message);
    }

    public SamplingManager getSamplingManager() {
        return samplingManager;
    }

    public void setSamplingManager(SamplingManager samplingManager) {
        this.samplingManager = samplingManager;
    }


    /**
     * 设置蓝牙客户端
     */
    public void setmClient(BluetoothClient mClient) {
        // With this null, poll ticks skip the write but keep re-posting, and commands are dropped
        // without pausing polling.
        this.mClient = mClient;
    }

    /**
     * 释放设备
     */
    synchronized public void releaseCurrentDevice(TestDataModel model) {
        // Clears the model only when the MAC matches the current one; queued polls are not
        // removed, but the next tick sees null and stops re-posting.
        if (curConnectModel != null && model != null && model.getDevMac().equals(curConnectModel.getDevMac())) {
            curConnectModel = null;
        }
    }

    /**
     * 校验是否支持
     */
    public boolean checkSupport(String name) {
        // Exact, case-sensitive match against the list; a null name returns false.
        for (String s : SUPPORT_NAME) {
            if (Objects.equals(s, name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the bytes of an incomplete frame between calls; it is guarded by this method's lock.
     */
    private static byte[] receiveDataBuff = new byte[0];

    /**
     * 数据接收流
     */
    synchronized public boolean onDataReceive(byte[] data) {
        // Returns false only when no device is current; every other path, null data included,
        // returns true.
        if (curConnectModel == null) {
            return false;
        }
        if (data == null) {
            return true;
        }

        // A chunk of at least 5 bytes that starts with the header replaces whatever was buffered;
        // any other chunk is appended, e.g. 12 buffered bytes plus a 10-byte chunk give 22.
        if (data.length >= 5 && (data[0] & 0XFF) == (SOF_H & 0XFF)
                && (data[1] & 0XFF) == (SOF_L & 0XFF)) {
            receiveDataBuff = data;
        } else {
            byte[] temp = new byte[receiveDataBuff.length + data.length];
            System.arraycopy(receiveDataBuff, 0, temp, 0, receiveDataBuff.length);
            System.arraycopy(data, 0, temp, receiveDataBuff.length, data.length);
            receiveDataBuff = temp;
        }

        // A frame is header, big-endian length L, then L bytes whose last two are the checksum, so
        // it spans L + 4 bytes; the loop handles as many whole frames as the buffer holds.
        while (receiveDataBuff.length >= 5) {
            int length = (((receiveDataBuff[2] & 0XFF) << 8) | (receiveDataBuff[3] & 0XFF));
            // If the buffer does not start with the header, or fewer than L + 4 bytes have
            // arrived, parsing stops and the bytes stay buffered for the next call.
            if ((receiveDataBuff[0] & 0XFF) == (SOF_H & 0XFF) && (receiveDataBuff[1] & 0XFF) == (SOF_L & 0XFF)
                    && length <= (receiveDataBuff.length - 4)) {
                int checkSum = 0;

                // Sums bytes 0 through L+1 and compares the low 16 bits with the big-endian word
                // at L+2; for L = 4, bytes 0..5 are checked against bytes 6..7.
                for (int i = 0; i < length + 2; i++) {
                    checkSum += (receiveDataBuff[i] & 0XFF);
                }
                Log.e("aaaaaaa", "收到指令:" + ByteUtils.byteToString(receiveDataBuff));
                if (((receiveDataBuff[length + 2]&0XFF) << 8 | (receiveDataBuff[length + 3] & 0XFF)) == (checkSum & 0XFFFF)) {
                    int funcId = receiveDataBuff[4]&0xff;
                    switch (funcId) {
                        // Acknowledgement of a control frame: resumes polling and cancels the
                        // pending timeout so it does not restart polling a second time.
                        case 1:
                            LogUtils.wTag(TAG, "收到指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                            Log.d("aaaaaaa", "收到应答:");
                            startRealTimeRead();
                            controlHandler.removeMessages(HAND_WATCH_CONTROL_TIMEOUT); //收到应答了，取消超时恢复
                            break;
                        case 2://收到实时应答
                            Log.d("aaaaaaa", "收到实时数据:");
                            // Fields are read up to index 21, so the frame needs at least 22 bytes
                            // (L >= 18); shorter frames are skipped but still consumed below.
                            if (length + 4 < 22) {
                                break;
                            }
                            byte displayState = receiveDataBuff[5];
                            UT117CTestDataModel tdModel;
                            // A plain TestDataModel is replaced by a UT117CTestDataModel copying
                            // pair name, type, image and MAC, so later frames reuse the same
                            // object.
                            if (curConnectModel instanceof UT117CTestDataModel) {
                                tdModel = (UT117CTestDataModel) curConnectModel;
                            } else {
                                tdModel = new UT117CTestDataModel();
                                tdModel.setPairName(curConnectModel.getPairName());
                                tdModel.setTypeName(curConnectModel.getTypeName());
                                tdModel.setImgUrl(curConnectModel.getImgUrl());
                                tdModel.setDevMac(curConnectModel.getDevMac());
                                curConnectModel = tdModel;
                            }
                            tdModel.setFuncID(receiveDataBuff[5]);
                            tdModel.setHzRangIndex(receiveDataBuff[7]);
                            tdModel.setRangIndex(receiveDataBuff[6]);

                            String valueString = "";
                            // Bytes 8 to 14 hold the reading as text, decoded with the platform
                            // default charset; if all seven are zero the value stays empty,
                            // otherwise spaces are removed, e.g. " 12.34 " becomes "12.34".
                            if (receiveDataBuff[8] != 0x00
                                    || receiveDataBuff[9] != 0x00
                                    || receiveDataBuff[10] != 0x00
                                    || receiveDataBuff[11] != 0x00
                                    || receiveDataBuff[12] != 0x00
                                    || receiveDataBuff[13] != 0x00
                                    || receiveDataBuff[14] != 0x00) {
                                byte[] value = new byte[]{
                                        receiveDataBuff[8],
                                        receiveDataBuff[9],
                                        receiveDataBuff[10],
                                        receiveDataBuff[11],
                                        receiveDataBuff[12],
                                        receiveDataBuff[13],
                                        receiveDataBuff[14]
                                };
                                valueString = new String(value).replaceAll(" ", "");
                            }
                            tdModel.setShowValue(valueString);


                            // Bytes 15 to 17 give the unit text, with spaces removed.
                            byte[] unitString = new byte[]{receiveDataBuff[15], receiveDataBuff[16], receiveDataBuff[17]};
                            tdModel.setShowUnit(new String(unitString).replaceAll(" ", ""));
                            tdModel.setOlFlag(receiveDataBuff[18]);
                            tdModel.setMaxminFlag(receiveDataBuff[19]);
                            tdModel.setFlagInfo(receiveDataBuff[20], receiveDataBuff[21]);
                            // Bytes 19, 20, 21 and then 5 as two hex digits each; bytes 01, 00,
                            // 80, 0A give "0100800a", with negative bytes printed as their
                            // unsigned value.
                            String flagString = String.format("%02x%02x%02x%02x",
                                    receiveDataBuff[19], receiveDataBuff[20],
                                    receiveDataBuff[21], receiveDataBuff[5]
                            );
                            tdModel.setFlagString(flagString);

                            // curConnectModel is tdModel at this point.
                            samplingManager.updateTestData(curConnectModel);
                            LogToFile.w(TAG, "收到实时数据指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                            LogToFile.d(TAG, "解析实时数据：" + tdModel.getShowValue() + "," + tdModel.getShowUnit() + ", " + tdModel.getRangIndex());
                            break;
                    }

                }

                // Drops the handled frame whether or not its checksum matched, keeping bytes past
                // L + 4; e.g. a 30-byte buffer with L = 18 keeps 8 bytes for the next loop pass.
                int leftLength = receiveDataBuff.length - length - 4;
                if (leftLength > 0) {
                    byte[] newData = new byte[leftLength];
                    System.arraycopy(receiveDataBuff, length + 4, newData, 0, leftLength);
                    receiveDataBuff = newData;
                } else {
                    receiveDataBuff = new byte[0];
                }
            } else {
                return true;
            }
        }
        return true;
    }

}
