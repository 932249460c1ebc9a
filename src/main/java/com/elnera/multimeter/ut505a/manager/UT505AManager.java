/*
 * Drives a Bluetooth LE meter through a BluetoothClient. A single instance polls the meter for
 * live readings, queues control commands and parses the framed replies. Two HandlerThreads share
 * one callback: the read thread sends a fixed request every dataReadInterval ms while polling is
 * on. The control thread pauses that polling, sends one command and arms a 600 ms timeout that
 * resumes it. Frames in both directions are 0xAB 0xCD, a little-endian 16-bit length, a payload,
 * and a little-endian 16-bit sum of the length and payload bytes. onDataReceive rebuilds frames
 * from notification chunks and dispatches on byte 4: acknowledgements resume polling, live data
 * updates the connected model and goes to SamplingManager, and saved records are posted on
 * EventBus as fresh models.
 */
package com.elnera.multimeter.ut505a.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.manager.SamplingManager;
import com.elnera.multimeter.ut505a.UT505ATestDataModel;
import com.elnera.multimeter.utils.LogToFile;

import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Both handlers built in the constructor use this object as their callback. handleMessage
 * therefore runs on the read thread for poll ticks and on the control thread for control commands
 * and timeouts, and the flags below are read and written from both threads.
 */
public class UT505AManager implements Handler.Callback {
    private static final String TAG = "UT505AManager";
    /**
     * Header bytes that begin every frame. They are used only in the poll request: the command
     * builders write the same values as literals and onDataReceive compares against literals, so
     * changing these constants alone changes only the poll request.
     */
    private static final byte SOF_H = (byte) 0xab;
    private static final byte SOF_L = (byte) 0xcd;
    /**
     * ServerUUID and WriteUUID go with every write this class makes, both polls and control
     * commands.
     */
    public static final UUID ServerUUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    public static final UUID NotifyUUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    public static final UUID WriteUUID = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    /**
     * Device names accepted by checkSupport; matching is exact and case-sensitive, so a name with
     * different case or extra spaces is rejected.
     */
    public static final String[] SUPPORT_NAME = new String[]{"UT-505A BT", "UT505A"};
    /**
     * Connected device, or null when none. Non-null enables polling and frame parsing, and the
     * first live-data frame may replace it with a UT505ATestDataModel copy.
     */
    private TestDataModel curConnectModel;
    /**
     * Milliseconds between poll ticks on the read thread; replies are not awaited, so this value
     * alone sets the request rate.
     */
    private int dataReadInterval = 500;
    private Handler readHandler;
    private HandlerThread readHandlerThread;
    /**
     * The poll tick is posted only to readHandler, while control commands and their timeout go
     * only to controlHandler, so each removeMessages call must target the matching handler.
     */
    private static final int HAND_WATCH_READ_REALDATA = 1;
    private static final int HAND_WATCH_OTHERCMD = 2;
    private static final int HAND_WATCH_CONTROL_TIMEOUT = 3;

    private HandlerThread controlHandlerThread;
    private Handler controlHandler;
    /**
     * True while polling should continue. It is set by startRealTimeRead and cleared only by
     * stopRealTimeRead, so an acknowledgement or a timeout turns it back on.
     */
    private boolean isReadDataing;
    /**
     * Bytes received but not yet consumed as a complete frame. It is static but only touched
     * inside the synchronized onDataReceive of the single instance, so calls see it one at a time.
     */
    private static byte[] receiveDataBuff = new byte[0];
    private BluetoothClient mClient;
    private SamplingManager samplingManager;
    /**
     * True from the moment a control command is taken off the queue until startRealTimeRead runs
     * after its acknowledgement or timeout; while it is true a poll tick does not reschedule
     * itself.
     */
    private boolean isSendOtherCMD;
    /**
     * While true, poll ticks keep rescheduling but send nothing; only startReadRecord sets it.
     */
    private boolean isReadRecordData;//是否是读取历史记录
    /**
     * 上一次发送的控制命令
     */
    private byte[] lastControlCMD;

    /**
     * Holder idiom: the instance, and with it both handler threads, is created on the first
     * getInstance call, and JVM class initialisation runs that creation once.
     */
    private static final class InstanceHolder {
        static final UT505AManager instance = new UT505AManager();
    }

    public static UT505AManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Starts both looper threads at once. Nothing in this class quits them, so they stay alive for
     * as long as the instance exists.
     */
    private UT505AManager() {
        readHandlerThread = new HandlerThread("readThread");
        readHandlerThread.start();
        readHandler = new Handler(readHandlerThread.getLooper(), this);

        controlHandlerThread = new HandlerThread("controlThread");
        controlHandlerThread.start();
        controlHandler = new Handler(controlHandlerThread.getLooper(), this);
    }

    public TestDataModel getCurConnectModel() {
        return this.curConnectModel;
    }

    /**
     * Connecting starts polling immediately, and passing null stops it and drops any pending tick.
     * receiveDataBuff is not cleared, so leftover bytes stay until the next chunk that starts with
     * the header.
     */
    public void setCurConnectModel(TestDataModel curConnectModel) {
        this.curConnectModel = curConnectModel;
        if (curConnectModel != null) {
            startRealTimeRead();
        } else {
            stopRealTimeRead();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // One switch serves both threads; which case runs depends on the handler the message was
        // sent to.
        switch (msg.what) {
            case HAND_WATCH_READ_REALDATA://请求实时数据
                // With no device a tick neither sends nor reschedules, so polling ends on its own
                // after releaseCurrentDevice clears the model.
                if (curConnectModel != null) {
                    // While reading records, or while no client has been set, the tick sends
                    // nothing but still reaches the reschedule below.
                    if (!isReadRecordData) {
                        if (mClient != null) {
                            LogToFile.e("UT505MSG", "发送实时数据:=======" + ServerUUID + "; " + WriteUUID);
                            // Fixed request frame: length 3 in bytes 2-3, command 0x05, then the
                            // checksum 0x0008 low byte first, since 3 + 0 + 5 = 8.
                            byte[] sendCMD = new byte[]{SOF_H, SOF_L, 0x03, 0, 0x05, 0x08, 0};
                            // writeNoRsp asks for no write response; the callback only logs and
                            // does not affect scheduling.
                            mClient.writeNoRsp(
                                    curConnectModel.getDevMac(),
                                    ServerUUID,
                                    WriteUUID,
                                    sendCMD,
                                    code -> {
                                        Log.d("UT505MSG", "发送 请求实时数据指令成功");
                                    });
                        }
                    }
                    // Reschedules only while polling is on and no control command is in flight.
                    // HAND_WATCH_OTHERCMD also removes any tick already queued, so the loop stays
                    // stopped until startRealTimeRead begins a new chain.
                    if (isReadDataing) {
                        if (!isSendOtherCMD) {
                            readHandler.sendEmptyMessageDelayed(HAND_WATCH_READ_REALDATA, dataReadInterval);
                        }
                    }
                }
                break;
            case HAND_WATCH_OTHERCMD://请求其他控制命令
                // Control commands run one at a time on the control thread, in the order their
                // builders queued them; the frame arrives in msg.obj.
                if (curConnectModel != null) {
                    if (mClient != null) {
                        // Raising the flag keeps a running tick from rescheduling, and
                        // removeMessages drops any tick already queued; together they halt polling
                        // while the command is sent.
                        isSendOtherCMD = true;
                        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
                        Log.e("UT505MSG", "发送其他指令======" + curConnectModel.getDevMac() + "，" + ServerUUID + "，" + WriteUUID);
                        try {
                            // The 300 ms sleep blocks the control thread, so queued commands are
                            // written at least 300 ms apart. An interrupt during the sleep is
                            // rethrown as an unchecked exception out of handleMessage.
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        byte[] writeCmd = (byte[]) msg.obj;
                        // Recorded before the write so the acknowledgement check in onDataReceive
                        // can read its bytes 4 and 5.
                        lastControlCMD = writeCmd;
                        // Unlike the poll, control frames use a write that requests a response;
                        // the callback only logs.
                        mClient.write(
                                curConnectModel.getDevMac(),
                                ServerUUID,
                                WriteUUID,
                                writeCmd,
                                code -> {
                                    Log.e("UT505MSG", "发送 其他控制指令成功 " + ByteUtils.byteToString(writeCmd) + ";");
                                });
                        // Arms the fallback: if no 0x01 acknowledgement removes this message
                        // within 600 ms, HAND_WATCH_CONTROL_TIMEOUT restarts polling anyway. Each
                        // command arms its own timeout, and the removeMessages call in
                        // onDataReceive cancels all pending timeouts at once.
                        controlHandler.sendEmptyMessageDelayed(HAND_WATCH_CONTROL_TIMEOUT, 600);
                    }
                }
                break;
            // Reached only when no acknowledgement arrived in time; it resumes polling without
            // resending the command.
            case HAND_WATCH_CONTROL_TIMEOUT:
                Log.w("UT505MSG", "控制指令等待超时");
                //恢复实时数据读取
                startRealTimeRead();
                break;
        }
        // Returning false lets Handler.handleMessage run as well; these plain Handler instances do
        // nothing more there.
        return false;
    }

    /**
     * Clears the in-flight flag, enables polling and starts one fresh tick chain. Removing queued
     * ticks first keeps repeated calls, such as an acknowledgement followed by a timeout, from
     * stacking extra queued ticks.
     */
    private void startRealTimeRead() {
        isSendOtherCMD = false;
        isReadDataing = true;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
        readHandler.sendEmptyMessage(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Only queued ticks are removed; a tick already running sees isReadDataing false and does not
     * reschedule.
     */
    private void stopRealTimeRead() {
        isReadDataing = false;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Builds a 10-byte frame with length 6 and command 0x01. Byte 5 is the index, and bytes 6 and
     * 7 both carry 0xA1 for true or 0xA0 for false; the frame is then queued for the control
     * thread.
     */
    public void setDeviceTest(int index, boolean flag) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] sendCMD = new byte[10];
        sendCMD[0] = (byte) 0xab;
        sendCMD[1] = (byte) 0xcd;
        sendCMD[2] = (byte) 0x06;
        sendCMD[3] = 0;
        sendCMD[4] = 0x01;
        // Only the low 8 bits of index are sent, so 258 goes out as 2. A value of 128 or more
        // reads as negative when the acknowledgement check treats byte 5 as a signed byte.
        sendCMD[5] = (byte) (index & 0xff); //档位
        sendCMD[6] = (byte) (flag ? 0xa1 : 0xa0);//电源
        sendCMD[7] = (byte) (flag ? 0xa1 : 0xa0);//测试
        sendCMD[8] = 0;
        sendCMD[9] = 0;

        // The checksum is the unsigned sum of bytes 2 to 7 (length, command and data). For index 2
        // and flag true: 6 + 0 + 1 + 2 + 161 + 161 = 331 = 0x014B.
        int sum = 0;
        for (int i = 2; i < 8; i++) {
            sum += (sendCMD[i] & 0xff);
        }
        // Stored low byte first, so that example gives byte 8 = 0x4B and byte 9 = 0x01. Six bytes
        // sum to at most 1530, so two bytes always hold the result.
        sendCMD[8] = (byte) (sum & 0xff);
        sendCMD[9] = (byte) ((sum & 0xff00) >> 8);

        msg.obj = sendCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Fixed 9-byte frame: length 5, command 0x01, data 0x00 0xAA. Its checksum is precomputed as 5
     * + 0 + 1 + 0 + 0xAA = 0xB0 and written as 0xB0 0x00.
     */
    public void sendZEROCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] sendCMD = new byte[9];
        sendCMD[0] = (byte) 0xab;
        sendCMD[1] = (byte) 0xcd;
        sendCMD[2] = (byte) 0x05;
        sendCMD[3] = 0;
        sendCMD[4] = 0x01;
        sendCMD[5] = (byte) 0x00;
        sendCMD[6] = (byte) 0xaa;
        sendCMD[7] = (byte) 0xb0;
        sendCMD[8] = 0;
        msg.obj = sendCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Fixed 8-byte frame: length 4, command 0x12, one data byte 0x5A. The checksum 4 + 0 + 0x12 +
     * 0x5A = 0x70 is precomputed and stored as 0x70 0x00.
     */
    public void sendHOLDCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] sendCMD = new byte[8];
        sendCMD[0] = (byte) 0xab;
        sendCMD[1] = (byte) 0xcd;
        sendCMD[2] = (byte) 0x04;
        sendCMD[3] = 0;
        sendCMD[4] = 0x12;
        sendCMD[5] = (byte) 0x5a;
        sendCMD[6] = (byte) 0x70;
        sendCMD[7] = 0;
        msg.obj = sendCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Same 10-byte layout as setDeviceTest, with byte 5 fixed at 0x01, selector 0xBB in byte 6 and
     * timeValue in byte 7.
     */
    public void sendTimeSetCmd(int timeValue) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] sendCMD = new byte[10];
        sendCMD[0] = (byte) 0xab;
        sendCMD[1] = (byte) 0xcd;
        sendCMD[2] = (byte) 0x06;
        sendCMD[3] = 0;
        sendCMD[4] = 0x01;
        sendCMD[5] = (byte) 0x01;
        sendCMD[6] = (byte) 0xbb;//时间设置
        // The cast keeps only the low 8 bits, so 300 is sent as 44. Checksum: 6 + 1 + 1 + 0xBB +
        // timeValue = 195 + timeValue, so 5 gives 200, stored as 0xC8 0x00.
        sendCMD[7] = (byte) timeValue;
        sendCMD[8] = 0;
        sendCMD[9] = 0;
        int sum = 0;
        for (int i = 2; i < 8; i++) {
            sum += (sendCMD[i] & 0xff);
        }
        sendCMD[8] = (byte) (sum & 0xff);
        sendCMD[9] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = sendCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Same layout as sendTimeSetCmd with selector 0xCC; compVal is cut to its low byte in the same
     * way.
     */
    public void sendCompSetCmd(int compVal) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] sendCMD = new byte[10];
        sendCMD[0] = (byte) 0xab;
        sendCMD[1] = (byte) 0xcd;
        sendCMD[2] = (byte) 0x06;
        sendCMD[3] = 0;
        sendCMD[4] = 0x01;
        sendCMD[5] = (byte) 0x01;
        sendCMD[6] = (byte) 0xcc;
        sendCMD[7] = (byte) compVal;//比较阻值
        sendCMD[8] = 0;
        sendCMD[9] = 0;
        int sum = 0;
        // The sum here is 6 + 1 + 1 + 0xCC + compVal = 212 + compVal. compVal 50 gives 262 =
        // 0x0106, stored as 0x06 0x01.
        for (int i = 2; i < 8; i++) {
            sum += (sendCMD[i] & 0xff);
        }
        sendCMD[8] = (byte) (sum & 0xff);
        sendCMD[9] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = sendCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * 退出极化指数
     */
    public void sendExitDARPISetCmd() {
        // Fixed 9-byte frame: length 5, byte 5 = 0x01, selector 0xEE and no argument. The checksum
        // 5 + 1 + 1 + 0xEE = 0xF5 is precomputed into byte 7, and byte 8 is 0.
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] sendCMD = new byte[9];
        sendCMD[0] = (byte) 0xab;
        sendCMD[1] = (byte) 0xcd;
        sendCMD[2] = (byte) 0x05;
        sendCMD[3] = 0;
        sendCMD[4] = 0x01;
        sendCMD[5] = (byte) 0x01;
        sendCMD[6] = (byte) 0xee;
        sendCMD[7] = (byte) 0xf5;
        sendCMD[8] = 0;
        msg.obj = sendCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * 电阻极化指数
     */
    public void sendDARPISetCmd(int index) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] sendCMD = new byte[10];
        sendCMD[0] = (byte) 0xab;
        sendCMD[1] = (byte) 0xcd;
        sendCMD[2] = (byte) 0x06;
        sendCMD[3] = 0;
        sendCMD[4] = 0x01;
        sendCMD[5] = (byte) 0x01;
        // Selector 0xDD with index in byte 7. The checksum is 229 + index, so index 30 gives 259 =
        // 0x0103, stored as 0x03 0x01.
        sendCMD[6] = (byte) 0xdd;
        sendCMD[7] = (byte) index;// 极化指数
        sendCMD[8] = 0;
        sendCMD[9] = 0;
        int sum = 0;
        for (int i = 2; i < 8; i++) {
            sum += (sendCMD[i] & 0xff);
        }
        sendCMD[8] = (byte) (sum & 0xff);
        sendCMD[9] = (byte) ((sum & 0xff00) >> 8);

        msg.obj = sendCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Selector 0xFF with index in byte 7. The checksum 6 + 1 + 1 + 0xFF + index = 263 + index
     * always needs the high byte: index 2 gives 265 = 0x0109, stored as 0x09 0x01.
     */
    public void sendVSetCmd(int index) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] sendCMD = new byte[10];
        sendCMD[0] = (byte) 0xab;
        sendCMD[1] = (byte) 0xcd;
        sendCMD[2] = (byte) 0x06;
        sendCMD[3] = 0;
        sendCMD[4] = 0x01;
        sendCMD[5] = (byte) 0x01;
        sendCMD[6] = (byte) 0xff;
        sendCMD[7] = (byte) index;// 输出电压档位设置
        sendCMD[8] = 0;
        sendCMD[9] = 0;
        int sum = 0;
        for (int i = 2; i < 8; i++) {
            sum += (sendCMD[i] & 0xff);
        }
        sendCMD[8] = (byte) (sum & 0xff);
        sendCMD[9] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = sendCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Only flips the flag that poll ticks read; it neither stops nor restarts the tick chain.
     */
    public void startReadRecord(boolean flag) {
        isReadRecordData = flag;
    }

    /**
     * 获取内存数据
     *
     * @param recordIndex 记录索引
     */
    public void readRecordDataCMD(int recordIndex) {
        // Builds a 9-byte frame with length 5 and command 0x07: the low byte of the record index
        // goes in byte 5 and 1 in byte 6.
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] sendCMD = new byte[9];
        sendCMD[0] = (byte) 0xab;
        sendCMD[1] = (byte) 0xcd;
        sendCMD[2] = (byte) 0x05;
        sendCMD[3] = 0;
        sendCMD[4] = 0x07;//功能：内存操作
        sendCMD[5] = (byte) (recordIndex & 0xff);// 要返回的内存索引
        sendCMD[6] = 1;
        sendCMD[7] = 0;
        sendCMD[8] = 0;
        int sum = 0;
        // The payload ends at byte 6 here, so the sum stops before index 7 and the checksum fills
        // bytes 7 and 8. For recordIndex 3: 5 + 0 + 7 + 3 + 1 = 16, stored as 0x10 0x00.
        for (int i = 2; i < 7; i++) {
            sum += (sendCMD[i] & 0xff);
        }
        sendCMD[7] = (byte) (sum & 0xff);
        sendCMD[8] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = sendCMD;

        controlHandler.sendMessage(msg);
    }

    /**
     * 清空内存
     */
    public void deleteRecordDataCMD() {
        // Fixed 9-byte frame: length 5, command 0x09, data 0xFF 0xFF.
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] sendCMD = new byte[9];
        sendCMD[0] = (byte) 0xab;
        sendCMD[1] = (byte) 0xcd;
        sendCMD[2] = (byte) 0x05;
        sendCMD[3] = 0;
        sendCMD[4] = 0x09;
        sendCMD[5] = (byte) 0xff;
        sendCMD[6] = (byte) 0xff;
        sendCMD[7] = (byte) 0x0c;
        // Bytes 7 and 8 are the precomputed checksum: 5 + 0 + 9 + 255 + 255 = 524 = 0x020C, so
        // byte 7 is 0x0C and byte 8, its high byte, is 2.
        sendCMD[8] = 2;// 2:清空内存
        msg.obj = sendCMD;

        controlHandler.sendMessage(msg);
    }

    public SamplingManager getSamplingManager() {
        return samplingManager;
    }

    /**
     * Must be set before live-data frames arrive, because onDataReceive hands every valid 0x02
     * frame to it without a null check.
     */
    public void setSamplingManager(SamplingManager samplingManager) {
        this.samplingManager = samplingManager;
    }

    /**
     * Until a client is set, poll ticks and control commands send nothing. Control commands still
     * pass through the control thread, but they skip the write, do not pause polling and do not
     * arm a timeout.
     */
    public void setmClient(BluetoothClient mClient) {
        this.mClient = mClient;
    }

    /**
     * 释放当前的设备数据
     *
     * @param value 目标数据
     */
    public void releaseCurrentDevice(TestDataModel value) {
        // Clears the current model only when both sides are non-null and the MAC addresses match;
        // value.getDevMac() must not be null. It does not call stopRealTimeRead, so polling ends
        // at the next tick, which finds no model.
        if (this.curConnectModel != null && value != null) {
            if (value.getDevMac().equals(this.curConnectModel.getDevMac())) {
                this.curConnectModel = null;
            }
        }
    }

    /**
     * 检查是否是支持的设备名
     */
    public boolean checkSupport(String deviceName) {
        // Linear scan using Objects.equals; a null name returns false because no entry is null.
        for (String supportName : SUPPORT_NAME) {
            if (Objects.equals(supportName, deviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 接收数据处理
     *
     * @param reData 接收到的数据
     * @return 未连接设备时返回 false
     */
    public synchronized boolean onDataReceive(byte[] reData) {
        // No device: nothing is buffered and the caller gets false.
        if (this.curConnectModel == null) {
            return false;
        }
        // Null input is ignored but still reported as handled.
        if (reData == null) {
            return true;
        }
        // A chunk shorter than 5 bytes, or one without the header, is treated as a continuation
        // and appended. A 20-byte chunk whose length field says 24 waits in the buffer, and a
        // following 8-byte chunk with no header brings it to the 28 bytes the frame needs.
        if (reData.length < 5 || (reData[0] & 0xff) != 0xab || (reData[1] & 0xff) != 0xcd) {//不是包头，拼接到缓存
            byte[] temp = new byte[receiveDataBuff.length + reData.length];
            System.arraycopy(receiveDataBuff, 0, temp, 0, receiveDataBuff.length);
            System.arraycopy(reData, 0, temp, receiveDataBuff.length, reData.length);
            receiveDataBuff = temp;
        } else {
            // A chunk that starts with the header replaces the buffer, discarding any unfinished
            // frame left from earlier chunks.
            receiveDataBuff = reData;
        }

        // Five bytes are the minimum needed to read the header, the length and the command byte;
        // with fewer the method waits for more data.
        while (receiveDataBuff.length >= 5) {
            // Length is little-endian in bytes 2-3 and counts the two length bytes plus the
            // payload. A whole frame is therefore length + 4 bytes: header, length bytes, payload,
            // then two checksum bytes.
            int length = ((receiveDataBuff[3] & 0xff) << 8) | (receiveDataBuff[2] & 0xff);
            // Goes on only when the buffer starts with the header and holds the whole frame.
            // Otherwise the bytes stay in place to wait, and there is no scan forward for a later
            // header.
            if ((receiveDataBuff[0] & 0xff) == 0xab && (receiveDataBuff[1] & 0xff) == 0xcd && length <= (receiveDataBuff.length - 4)) {//这部分是完整的一包数据
                int sum = 0;
                // Sums bytes 2 to length + 1, the same span the builders sum. For a frame AB CD 03
                // 00 05 08 00 that is 3 + 0 + 5 = 8, which matches the trailing 08 00.
                for (int i = 2; i < length + 2; i++) {
                    sum += (receiveDataBuff[i] & 0xff);
                }
                Log.w("UT505MSG", "收到指令:" + ByteUtils.byteToString(receiveDataBuff) + Thread.currentThread());
                // Compares the low 16 bits of the sum with the two bytes after the payload, low
                // byte first. A frame that fails the check is still removed from the buffer below,
                // but nothing acts on it.
                if ((sum & 0xffff) == ((receiveDataBuff[length + 3] & 0xff) << 8 | receiveDataBuff[length + 2] & 0xff)) {//校验通过
                    // Byte 4 is the command: 0x01 acknowledges a control command, 0x02 carries
                    // live data and 0x03 carries a saved record. Any other value is only consumed.
                    switch (receiveDataBuff[4] & 0xff) {
                        case 0x01:
                            LogUtils.wTag(TAG, "收到指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                            Log.d("UT505MSG", "收到应答:");
                            //控制类返回
                            if (lastControlCMD != null) {
                                // Applies when the last command was a 0x01 command whose byte 5,
                                // read as signed, is below 6. Every fixed 0x01 command here puts 0
                                // or 1 there, so only setDeviceTest with an index of 6 to 127
                                // fails. On a matching reply an EventBusMessage with code 33 is
                                // posted.
                                if (lastControlCMD[4] == 0x01 && lastControlCMD[5] < 6) {
                                    if ((receiveDataBuff[5] & 0xff) == 78 && (receiveDataBuff[6] & 0xff) == 79) {
                                        EventBus.getDefault().post(new EventBusMessage(33));
                                    }
                                }
                            }
                            // Any valid acknowledgement resumes polling and cancels all pending
                            // control timeouts, whichever command it answers.
                            startRealTimeRead();
                            controlHandler.removeMessages(HAND_WATCH_CONTROL_TIMEOUT);
                            break;
                        case 0x02://实时数据返回
                            // Byte 5 is the function ID; it selects which payload layout the cases
                            // below read.
                            byte sendCMD = receiveDataBuff[5];
                            Log.d("UT505MSG", "收到实时数据:" + sendCMD);
                            UT505ATestDataModel model;
                            // Reuses the model if an earlier frame already converted it. Otherwise
                            // the identity fields are copied into a new UT505ATestDataModel, which
                            // becomes the current model, so later frames update that same object.
                            if (this.curConnectModel instanceof UT505ATestDataModel) {
                                model = (UT505ATestDataModel) this.curConnectModel;
                            } else {
                                model = new UT505ATestDataModel();
                                model.setPairName(this.curConnectModel.getPairName());
                                model.setTypeName(this.curConnectModel.getTypeName());
                                model.setImgUrl(this.curConnectModel.getImgUrl());
                                model.setDevMac(this.curConnectModel.getDevMac());
                                this.curConnectModel = model;
                            }
                            // Stored before the layout switch, so an unknown ID is still recorded
                            // while every other field keeps its old value.
                            model.setFuncID(sendCMD & 0xff);
                            switch (sendCMD & 0xff) {
                                case 0: //常规功能
                                    // Each case is wrapped, so a frame too short for an index
                                    // abandons the rest of that case. Fields already set keep
                                    // their new values, later ones keep their old values, and the
                                    // model still goes to samplingManager.
                                    try {
                                        int vType = receiveDataBuff[6] & 0xff;
                                        model.setVoltageType(vType);
                                        // Two-byte values are little-endian: bytes 7 and 8 holding
                                        // 0x2C 0x01 give 0x012C = 300.
                                        int sV = ((receiveDataBuff[8] & 0xff) << 8) | (receiveDataBuff[7] & 0xff);
                                        model.setVoltageSet(sV);
                                        model.setTestBtnEnable(receiveDataBuff[9] == 1);
                                        // Bytes 10-13 are passed highest index first, and
                                        // Float.intBitsToFloat reinterprets the resulting 32-bit
                                        // pattern as a float instead of converting it numerically.
                                        int v = InnerRecordBean.getIntValue(receiveDataBuff[13], receiveDataBuff[12], receiveDataBuff[11], receiveDataBuff[10]);
                                        model.setVoltageValue(Float.intBitsToFloat(v));
                                        int ohmValue = InnerRecordBean.getIntValue(receiveDataBuff[17], receiveDataBuff[16], receiveDataBuff[15], receiveDataBuff[14]);
                                        // Scales the integer reading: 2,000,000 or more is divided
                                        // by 1,000,000 with unit 2, 2,000 or more by 1,000 with
                                        // unit 1, and anything smaller is left as is with unit 0.
                                        // So 3,500,000 becomes 3.5 (unit 2), 150,000 becomes 150.0
                                        // (unit 1) and 1,999 stays 1999.0 (unit 0).
                                        float ohmVFloat = ohmValue;
                                        int unit;
                                        //                Ω/kΩ/MΩ/GΩ
                                        if (ohmValue >= 2_000_000) {
                                            ohmVFloat /= 1000_000f;
                                            unit = 2;
                                        } else if (ohmValue >= 2_000) {
                                            ohmVFloat /= 1000f;
                                            unit = 1;
                                        } else {
                                            unit = 0;
                                        }
                                        model.setOhmValue(ohmVFloat);
                                        model.setOhmUnit(unit);
                                        model.setShowSign(receiveDataBuff[19] == 1);//大于号
                                        model.setLowBattery(receiveDataBuff[20] == 1);
                                        model.setHighV(receiveDataBuff[21] == 1);
                                        // The payload spans bytes 4 to length + 1, so a length of
                                        // 22 or more puts bytes 22 and 23 inside this frame. The
                                        // same rule sets the guard in every case below.
                                        if (length >= 22) {
                                            model.setHold(receiveDataBuff[22] == 1);
                                            model.setSavedCount(receiveDataBuff[23] & 0xff);
                                        }
                                        LogToFile.e(TAG, "funcFlag:" + model.getFuncID() + ", voltageType：" + model.getVoltageType() + ", voltageSet:" + model.getVoltageSet()
                                                + ", vOut：" + model.getVoutValueString()
                                                + ", ohmValue:" + model.getOhmValueString() + model.getOhmUnitString()
                                                + ", test按键：" + model.isTestBtnEnable()
                                                + ", 大于号：" + model.isShowSign()
                                                + ", 低电量：" + model.isLowBattery()
                                                + ", 带电：" + model.isHighV()
                                                + ", zero:" + model.isZero()
                                        );
                                    } catch (Exception ex) {
                                        // 数据不完整时忽略
                                    }
                                    break;
                                // Case 1 is case 0's layout plus timer bytes 22-23, which pushes
                                // the optional hold and count bytes to 24-25.
                                case 1:
                                    try {
                                        int vType = receiveDataBuff[6] & 0xff;
                                        model.setVoltageType(vType);
                                        int sV = ((receiveDataBuff[8] & 0xff) << 8) | (receiveDataBuff[7] & 0xff);
                                        model.setVoltageSet(sV);
                                        model.setTestBtnEnable(receiveDataBuff[9] == 1);
                                        int v = InnerRecordBean.getIntValue(receiveDataBuff[13], receiveDataBuff[12], receiveDataBuff[11], receiveDataBuff[10]);
                                        model.setVoltageValue(Float.intBitsToFloat(v));
                                        int ohmValue = InnerRecordBean.getIntValue(receiveDataBuff[17], receiveDataBuff[16], receiveDataBuff[15], receiveDataBuff[14]);
                                        float ohmVFloat = ohmValue;
                                        int unit;
                                        if (ohmValue >= 2_000_000) {
                                            ohmVFloat /= 1000_000f;
                                            unit = 2;
                                        } else if (ohmValue >= 2_000) {
                                            ohmVFloat /= 1000f;
                                            unit = 1;
                                        } else {
                                            unit = 0;
                                        }
                                        model.setOhmValue(ohmVFloat);
                                        model.setOhmUnit(unit);
                                        model.setShowSign(receiveDataBuff[19] == 1);//大于号
                                        model.setLowBattery(receiveDataBuff[20] == 1);
                                        model.setHighV(receiveDataBuff[21] == 1);
                                        //定时时间
                                        model.setSetTimeMin(receiveDataBuff[23] & 0xff);
                                        model.setSetTimeSecond(receiveDataBuff[22] & 0xff);
                                        if (length >= 24) {
                                            model.setHold(receiveDataBuff[24] == 1);
                                            model.setSavedCount(receiveDataBuff[25] & 0xff);
                                        }
                                        LogToFile.e(TAG, "funcFlag:" + model.getFuncID() + ", voltageType：" + model.getVoltageType() + ", voltageSet:" + model.getVoltageSet()
                                                + ", vOut：" + model.getVoutValueString()
                                                + ", ohmValue:" + model.getOhmValueString() + model.getOhmUnitString()
                                                + ", test按键：" + model.isTestBtnEnable()
                                                + ", 大于号：" + model.isShowSign()
                                                + ", 低电量：" + model.isLowBattery()
                                                + ", 带电：" + model.isHighV()
                                                + ", 定时时间：" + model.getSetTimeMin() + ":" + model.getSetTimeSecond()
                                        );
                                    } catch (Exception ex) {
                                        // 数据不完整时忽略
                                    }
                                    break;
                                // Case 2 inserts a second resistance and a ratio after the first
                                // resistance, so the flags move to 28-31 and the timer to 32-33.
                                case 2: //极化/吸收转档
                                    try {
                                        int vType = receiveDataBuff[6] & 0xff;
                                        model.setVoltageType(vType);
                                        int sV = ((receiveDataBuff[8] & 0xff) << 8) | (receiveDataBuff[7] & 0xff);
                                        model.setVoltageSet(sV);
                                        model.setTestBtnEnable(receiveDataBuff[9] == 1);
                                        int v = InnerRecordBean.getIntValue(receiveDataBuff[13], receiveDataBuff[12], receiveDataBuff[11], receiveDataBuff[10]);
                                        model.setVoltageValue(Float.intBitsToFloat(v));
                                        int ohmValue = InnerRecordBean.getIntValue(receiveDataBuff[17], receiveDataBuff[16], receiveDataBuff[15], receiveDataBuff[14]);
                                        float ohmVFloat = ohmValue;
                                        int unit;
                                        //                Ω/kΩ/MΩ/GΩ
                                        if (ohmValue >= 2_000_000) {
                                            ohmVFloat /= 1000_000f;
                                            unit = 2;
                                        } else if (ohmValue >= 2_000) {
                                            ohmVFloat /= 1000f;
                                            unit = 1;
                                        } else {
                                            unit = 0;
                                        }
                                        model.setOhmValue(ohmVFloat);
                                        model.setOhmUnit(unit);

                                        // Second resistance from bytes 19-22, scaled with the same
                                        // thresholds as the first.
                                        int ohmValue2 = InnerRecordBean.getIntValue(receiveDataBuff[22], receiveDataBuff[21], receiveDataBuff[20], receiveDataBuff[19]);
                                        float ohmVFloat2 = ohmValue2;
                                        int unit2;
                                        if (ohmValue2 >= 2_000_000) {
                                            ohmVFloat2 /= 1000_000f;
                                            unit2 = 2;
                                        } else if (ohmValue2 >= 2_000) {
                                            ohmVFloat2 /= 1000f;
                                            unit2 = 1;
                                        } else {
                                            unit2 = 0;
                                        }
                                        model.setOhmValue2(ohmVFloat2);
                                        model.setOhmUnit2(unit2);
                                        // Bytes 24-27 reuse v for a ratio sent as raw float bits.
                                        v = InnerRecordBean.getIntValue(receiveDataBuff[27], receiveDataBuff[26], receiveDataBuff[25], receiveDataBuff[24]);
                                        model.setOhmJihua(Float.intBitsToFloat(v));
                                        model.setShowSign(receiveDataBuff[28] == 1);//大于号
                                        model.setShowSign2(receiveDataBuff[29] == 1);
                                        model.setLowBattery(receiveDataBuff[30] == 1);
                                        model.setHighV(receiveDataBuff[31] == 1);
                                        model.setSetTimeMin(receiveDataBuff[33] & 0xff);
                                        model.setSetTimeSecond(receiveDataBuff[32] & 0xff);
                                        // PI is derived here, not received: it is true only when
                                        // the timer bytes read exactly 10 minutes and 60 seconds.
                                        model.setPI(model.getSetTimeMin() == 10 && model.getSetTimeSecond() == 60);
                                        if (length >= 34) {
                                            model.setHold(receiveDataBuff[34] == 1);
                                            model.setSavedCount(receiveDataBuff[35] & 0xff);
                                        }
                                        LogToFile.e(TAG, "funcFlag:" + model.getFuncID() + ", voltageType：" + model.getVoltageType() + ", voltageSet:" + model.getVoltageSet()
                                                + ", vOut：" + model.getVoutValueString()
                                                + ", ohmValue:" + model.getOhmValueString() + model.getOhmUnitString()
                                                + ", test按键：" + model.isTestBtnEnable()
                                                + ", 大于号：" + model.isShowSign()
                                                + ", 低电量：" + model.isLowBattery()
                                                + ", 带电：" + model.isHighV()
                                                + ", ohm2Value:" + model.getOhmValue2String() + model.getOhmUnit2String()
                                                + ", 极化/吸收比值:" + model.getOhmJihuaString()
                                                + ", 设置时间:" + model.getSetTimeMin() + ":" + model.getSetTimeSecond()
                                        );
                                    } catch (Exception ex) {
                                        // 数据不完整时忽略
                                    }
                                    break;
                                case 3: //比较转档
                                    try {
                                        int vType = receiveDataBuff[6] & 0xff;
                                        model.setVoltageType(vType);
                                        int sV = ((receiveDataBuff[8] & 0xff) << 8) | (receiveDataBuff[7] & 0xff);
                                        model.setVoltageSet(sV);
                                        model.setTestBtnEnable(receiveDataBuff[9] == 1);
                                        int v = InnerRecordBean.getIntValue(receiveDataBuff[13], receiveDataBuff[12], receiveDataBuff[11], receiveDataBuff[10]);
                                        model.setVoltageValue(Float.intBitsToFloat(v));
                                        int ohmValue = InnerRecordBean.getIntValue(receiveDataBuff[17], receiveDataBuff[16], receiveDataBuff[15], receiveDataBuff[14]);
                                        float ohmVFloat = ohmValue;
                                        int unit;
                                        //                Ω/kΩ/MΩ/GΩ
                                        if (ohmValue >= 2_000_000) {
                                            ohmVFloat /= 1000_000f;
                                            unit = 2;
                                        } else if (ohmValue >= 2_000) {
                                            ohmVFloat /= 1000f;
                                            unit = 1;
                                        } else {
                                            unit = 0;
                                        }
                                        model.setOhmValue(ohmVFloat);
                                        model.setOhmUnit(unit);

                                        // Comparison value from bytes 19-22. unit can be reused
                                        // because the first resistance's unit is already stored.
                                        v = InnerRecordBean.getIntValue(receiveDataBuff[22], receiveDataBuff[21], receiveDataBuff[20], receiveDataBuff[19]);
                                        int r2 = v;
                                        // Integer division drops the fraction: 2,500,000 becomes 2
                                        // with unit 2, and 25,500 becomes 25 with unit 1.
                                        if (v >= 2_000_000) {
                                            r2 = v / 1000000;
                                            unit = 2;
                                        } else if (v >= 2_000) {
                                            r2 = v / 1000;
                                            unit = 1;
                                        } else {
                                            unit = 0;
                                        }
                                        model.setCompValue(r2);
                                        model.setCompUnit(unit);
                                        // The result is stored as the unsigned byte value.
                                        model.setCompResult(receiveDataBuff[24] & 0xff);
                                        model.setShowSign(receiveDataBuff[25] == 1);//大于号
                                        model.setLowBattery(receiveDataBuff[26] == 1);
                                        model.setHighV(receiveDataBuff[27] == 1);
                                        if (length >= 28) {
                                            model.setHold(receiveDataBuff[28] == 1);
                                            model.setSavedCount(receiveDataBuff[29] & 0xff);
                                        }
                                        LogToFile.e(TAG, "funcFlag:" + model.getFuncID() + ", 电压档位：" + model.getVoltageType() + ", voltageSet:" + model.getVoltageSet()
                                                + ", vout:" + model.getVoltageValue()
                                                + ", 电阻：" + model.getOhmValue() + model.getOhmUnitString()
                                                + ", 比较值：" + model.getCompValue() + model.getCompUnitString()
                                                + ", 比较结果：" + model.getCompResult()
                                                + ", test按键：" + model.isTestBtnEnable()
                                                + ", 低电量：" + model.isLowBattery()
                                                + ", 带电：" + model.isHighV()
                                        );
                                    } catch (Exception ex) {
                                        // 数据不完整时忽略
                                    }
                                    break;
                                // Case 4 is case 3's layout followed by timer bytes 28-29
                                // (seconds, then minutes), which pushes the optional hold and
                                // count bytes to 30-31.
                                case 4: //定时转档
                                    try {
                                        int vType = receiveDataBuff[6] & 0xff;
                                        model.setVoltageType(vType);
                                        int sV = ((receiveDataBuff[8] & 0xff) << 8) | (receiveDataBuff[7] & 0xff);
                                        model.setVoltageSet(sV);
                                        model.setTestBtnEnable(receiveDataBuff[9] == 1);
                                        int v = InnerRecordBean.getIntValue(receiveDataBuff[13], receiveDataBuff[12], receiveDataBuff[11], receiveDataBuff[10]);
                                        model.setVoltageValue(Float.intBitsToFloat(v));
                                        int ohmValue = InnerRecordBean.getIntValue(receiveDataBuff[17], receiveDataBuff[16], receiveDataBuff[15], receiveDataBuff[14]);
                                        float ohmVFloat = ohmValue;
                                        int unit;
                                        //                Ω/kΩ/MΩ/GΩ
                                        if (ohmValue >= 2_000_000) {
                                            ohmVFloat /= 1000_000f;
                                            unit = 2;
                                        } else if (ohmValue >= 2_000) {
                                            ohmVFloat /= 1000f;
                                            unit = 1;
                                        } else {
                                            unit = 0;
                                        }
                                        model.setOhmValue(ohmVFloat);
                                        model.setOhmUnit(unit);

                                        v = InnerRecordBean.getIntValue(receiveDataBuff[22], receiveDataBuff[21], receiveDataBuff[20], receiveDataBuff[19]);
                                        int r2 = v;
                                        if (v >= 2_000_000) {
                                            r2 = v / 1000000;
                                            unit = 2;
                                        } else if (v >= 2_000) {
                                            r2 = v / 1000;
                                            unit = 1;
                                        } else {
                                            unit = 0;
                                        }
                                        model.setCompValue(r2);
                                        model.setCompUnit(unit);
                                        model.setCompResult(receiveDataBuff[24] & 0xff);
                                        model.setShowSign(receiveDataBuff[25] == 1);//大于号
                                        model.setLowBattery(receiveDataBuff[26] == 1);
                                        model.setHighV(receiveDataBuff[27] == 1);
                                        //定时时间
                                        model.setSetTimeMin(receiveDataBuff[29] & 0xff);
                                        model.setSetTimeSecond(receiveDataBuff[28] & 0xff);
                                        if (length >= 30) {
                                            model.setHold(receiveDataBuff[30] == 1);
                                            model.setSavedCount(receiveDataBuff[31] & 0xff);
                                        }
                                        LogToFile.e(TAG, "funcFlag:" + model.getFuncID() + ", 电压档位：" + model.getVoltageType() + ", voltageSet:" + model.getVoltageSet()
                                                + ", vout:" + model.getVoltageValue()
                                                + ", 电阻：" + model.getOhmValue() + model.getOhmUnitString()
                                                + ", 比较值：" + model.getCompValue() + model.getCompUnitString()
                                                + ", 比较结果：" + model.getCompResult()
                                                + "，定时：" + model.getSetTimeMin() + ":" + model.getSetTimeSecond()
                                                + ", test按键：" + model.isTestBtnEnable()
                                                + ", 低电量：" + model.isLowBattery()
                                                + ", 带电：" + model.isHighV()
                                        );
                                    } catch (Exception ex) {
                                        // 数据不完整时忽略
                                    }
                                    break;
                                case 5: //低阻转档
                                    try {
                                        // This layout has no voltage-type or set-voltage bytes, so
                                        // every offset starts earlier: the test button is at 6 and
                                        // the float voltage at 7-10.
                                        model.setTestBtnEnable(receiveDataBuff[6] == 1);
                                        int v = InnerRecordBean.getIntValue(receiveDataBuff[10], receiveDataBuff[9], receiveDataBuff[8], receiveDataBuff[7]);
                                        model.setVoltageValue(Float.intBitsToFloat(v));
                                        // A two-byte reading in hundredths, with the unit taken
                                        // from byte 13 instead of the threshold scaling; raw 1234
                                        // shows as 12.34.
                                        int ohmValue = InnerRecordBean.getIntValue(receiveDataBuff[12], receiveDataBuff[11]);
                                        model.setOhmValue(ohmValue / 100f);
                                        model.setOhmUnit(receiveDataBuff[13] & 0xff);

                                        model.setShowSign(receiveDataBuff[14] == 1);//大于号
                                        model.setLowBattery(receiveDataBuff[15] == 1);
                                        model.setHighV(receiveDataBuff[16] == 1);
                                        if (length >= 17) {
                                            model.setHold(receiveDataBuff[17] == 1);
                                            model.setSavedCount(receiveDataBuff[18] & 0xff);
                                        }
                                        // A length of 18 brings byte 19 into the payload, and that
                                        // byte carries the zero flag.
                                        if (length >= 18) {
                                            model.setZero(receiveDataBuff[19] == 1);
                                        }
                                        LogToFile.e(TAG, "funcFlag:" + model.getFuncID() + ", vout:" + model.getVoltageValue() + ", 电阻：" + model.getOhmValueString() + model.getOhmUnitString()
                                                + ", test按键：" + model.isTestBtnEnable()
                                                + ", 低电量：" + model.isLowBattery()
                                                + ", 带电：" + model.isHighV()
                                        );
                                    } catch (Exception ex) {
                                        // 数据不完整时忽略
                                    }
                                    break;
                                case 6: //直流测量
                                    try {
                                        model.setTestBtnEnable((receiveDataBuff[6] == 1));
                                        int v = InnerRecordBean.getIntValue(receiveDataBuff[10], receiveDataBuff[9], receiveDataBuff[8], receiveDataBuff[7]);
                                        // Here the float at bytes 7-10 goes to setBatteryVoltage,
                                        // and the measured voltage is the two-byte value at 11-12
                                        // in tenths.
                                        model.setBatteryVoltage(Float.intBitsToFloat(v));
                                        int vTest = InnerRecordBean.getIntValue(receiveDataBuff[12], receiveDataBuff[11]);
                                        model.setVoltageValue(vTest / 10f);
                                        model.setVolageDir(receiveDataBuff[14]);//方向
                                        model.setOlFlag(receiveDataBuff[15]);// ol

                                        // The high-voltage flag comes from the raw tenths: 425
                                        // (42.5) sets it and 420 (42.0) does not. DC is set here
                                        // and cleared in case 7, because both update the same
                                        // model object.
                                        model.setHighV(vTest > 420);
                                        model.setDc(true);
                                        if (length >= 16) {
                                            model.setHold(receiveDataBuff[16] == 1);
                                            model.setSavedCount(receiveDataBuff[17] & 0xff);
                                        }
                                        LogToFile.e(TAG, "funcFlag:" + model.getFuncID() + ", 电池电压:" + model.getBatteryVoltage()
                                                + ", 实时电压：" + model.getVTestValueString() + model.getVTestUnitString()
                                                + ", 方向：" + model.getVolageDir()
                                                + ", OL：" + model.getOlFlag()
                                                + ", test按键：" + model.isTestBtnEnable()
                                                + ", 带电：" + model.isHighV()
                                        );
                                    } catch (Exception ex) {
                                        // 数据不完整时忽略
                                    }
                                    break;
                                case 7: //交流测量
                                    try {
                                        model.setDc(false);
                                        // Tenths in bytes 6-7 and the OL flag in byte 9. The
                                        // high-voltage threshold is lower here: a raw value above
                                        // 360 (36.0) sets it.
                                        int vTest = InnerRecordBean.getIntValue(receiveDataBuff[7], receiveDataBuff[6]);
                                        model.setVoltageValue(vTest / 10f);
                                        model.setOlFlag(receiveDataBuff[9]);// ol

                                        model.setHighV(vTest > 360);
                                        if (length >= 10) {
                                            model.setHold(receiveDataBuff[10] == 1);
                                            model.setSavedCount(receiveDataBuff[11] & 0xff);
                                        }
                                        LogToFile.e(TAG, "funcFlag:" + model.getFuncID()
                                                + ", 实时电压：" + model.getVTestValueString() + model.getVTestUnitString()
                                                + ", OL：" + model.getOlFlag()
                                                + ", 带电：" + model.isHighV()
                                        );
                                    } catch (Exception ex) {
                                        // 数据不完整时忽略
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Runs for every valid live frame, even when a case body stopped
                            // part-way or the function ID was unknown, so SamplingManager always
                            // gets the current model.
                            samplingManager.updateTestData(this.curConnectModel);
                            LogToFile.w(TAG, "收到实时数据指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                            break;
                        case 0x03: //保存数据返回
                            // Byte 5 is the saved record's mode, which is numbered differently
                            // from live function IDs: modes 0 to 5 map to IDs 7, 6, 5, 0, 3 and 2.
                            // These cases have no try/catch, so an index past the buffer end
                            // throws out of onDataReceive before the buffer is trimmed.
                            int modeType = receiveDataBuff[5] & 0xff;
                            Log.d("neilianshuju", "收到保存数据:" + ByteUtils.byteToString(receiveDataBuff));
                            // Each record gets a fresh model carrying only the connected device's
                            // identity, so parsing it leaves curConnectModel untouched.
                            UT505ATestDataModel model1 = new UT505ATestDataModel();
                            model1.setPairName(this.curConnectModel.getPairName());
                            model1.typeName = this.curConnectModel.getTypeName();
                            model1.setImgUrl(this.curConnectModel.getImgUrl());
                            model1.setDevMac(this.curConnectModel.getDevMac());
                            int v, r1;
                            float rFloat;
                            int nUnit;
                            int vType;
                            // An unknown mode leaves model1 with only its identity fields, and it
                            // is still posted.
                            switch (modeType) {
                                case 0: //交流测量
                                    // Record layouts are shorter than the live ones and read the
                                    // hold flag with no length guard.
                                    model1.setFuncID(7);
                                    model1.setDc(false);
                                    v = InnerRecordBean.getIntValue(receiveDataBuff[7], receiveDataBuff[6]);
                                    model1.setVoltageValue(v / 10f);
                                    model1.setOlFlag(receiveDataBuff[9]);// ol
                                    model1.setHold(receiveDataBuff[10] == 1);
                                    break;
                                case 1: //直流测量
                                    model1.setFuncID(6);
                                    model1.setDc(true);
                                    v = InnerRecordBean.getIntValue(receiveDataBuff[7], receiveDataBuff[6]);
                                    model1.setVoltageValue(v / 10f);
                                    model1.setVolageDir(receiveDataBuff[9]);//方向
                                    model1.setOlFlag(receiveDataBuff[10]);// ol
                                    model1.setHold(receiveDataBuff[11] == 1);
                                    break;
                                // Low-resistance record: float voltage at bytes 6-9, hundredths at
                                // 10-11 and the unit byte at 12.
                                case 2: //低阻功能
                                    model1.setFuncID(5);
                                    v = InnerRecordBean.getIntValue(receiveDataBuff[9], receiveDataBuff[8], receiveDataBuff[7], receiveDataBuff[6]);
                                    model1.setVoltageValue(Float.intBitsToFloat(v));
                                    r1 = InnerRecordBean.getIntValue(receiveDataBuff[11], receiveDataBuff[10]);
                                    model1.setOhmValue(r1 / 100f);
                                    model1.setOhmUnit(receiveDataBuff[12] & 0xff);
                                    model1.setHold(receiveDataBuff[13] == 1);
                                    break;
                                case 3: //常规功能
                                    model1.setFuncID(0);
                                    vType = receiveDataBuff[6] & 0xff;
                                    // Record voltage types run in reverse order: 0 becomes 4, 1
                                    // becomes 3, and so on down to 4 becoming 0. Any other value
                                    // leaves the type unset.
                                    switch (vType) {
                                        case 0:
                                            model1.setVoltageType(4);
                                            break;
                                        case 1:
                                            model1.setVoltageType(3);
                                            break;
                                        case 2:
                                            model1.setVoltageType(2);
                                            break;
                                        case 3:
                                            model1.setVoltageType(1);
                                            break;
                                        case 4:
                                            model1.setVoltageType(0);
                                            break;
                                    }
                                    v = InnerRecordBean.getIntValue(receiveDataBuff[10], receiveDataBuff[9], receiveDataBuff[8], receiveDataBuff[7]);
                                    // The stored voltage is the float from bytes 7-10 divided by
                                    // ten, unlike the live layouts, which use the float directly.
                                    model1.setVoltageValue(Float.intBitsToFloat(v) / 10f);
                                    r1 = InnerRecordBean.getIntValue(receiveDataBuff[14], receiveDataBuff[13], receiveDataBuff[12], receiveDataBuff[11]);
                                    rFloat = r1;
                                    if (r1 >= 2_000_000) {
                                        rFloat /= 1000_000f;
                                        nUnit = 2;
                                    } else if (r1 >= 2_000) {
                                        rFloat /= 1000f;
                                        nUnit = 1;
                                    } else {
                                        nUnit = 0;
                                    }
                                    model1.setOhmValue(rFloat);
                                    model1.setOhmUnit(nUnit);
                                    model1.setShowSign(receiveDataBuff[16] == 1);
                                    model1.setHold(receiveDataBuff[17] == 1);
                                    break;
                                case 4: //比较功能
                                    model1.setFuncID(3);
                                    vType = receiveDataBuff[6] & 0xff;
                                    switch (vType) {
                                        case 0:
                                            model1.setVoltageType(4);
                                            break;
                                        case 1:
                                            model1.setVoltageType(3);
                                            break;
                                        case 2:
                                            model1.setVoltageType(2);
                                            break;
                                        case 3:
                                            model1.setVoltageType(1);
                                            break;
                                        case 4:
                                            model1.setVoltageType(0);
                                            break;
                                    }
                                    v = InnerRecordBean.getIntValue(receiveDataBuff[10], receiveDataBuff[9], receiveDataBuff[8], receiveDataBuff[7]);
                                    model1.setVoltageValue(Float.intBitsToFloat(v) / 10f);
                                    r1 = InnerRecordBean.getIntValue(receiveDataBuff[14], receiveDataBuff[13], receiveDataBuff[12], receiveDataBuff[11]);
                                    rFloat = r1;
                                    if (r1 >= 2_000_000) {
                                        rFloat /= 1000_000f;
                                        nUnit = 2;
                                    } else if (r1 >= 2_000) {
                                        rFloat /= 1000f;
                                        nUnit = 1;
                                    } else {
                                        nUnit = 0;
                                    }
                                    model1.setOhmValue(rFloat);
                                    model1.setOhmUnit(nUnit);
                                    r1 = InnerRecordBean.getIntValue(receiveDataBuff[19], receiveDataBuff[18], receiveDataBuff[17], receiveDataBuff[16]);
                                    // This comparison value has its own thresholds. 1,000,000 or
                                    // more is divided by 1,000,000 (1,500,000 becomes 1, unit 2),
                                    // 21,000 or more by 1,000 (25,000 becomes 25, unit 1), and
                                    // 20,000 stays 20000 with unit 0.
                                    if (r1 >= 1_000_000) {
                                        r1 /= 1000_000;
                                        nUnit = 2;
                                    } else if (r1 >= 21000) {
                                        r1 /= 1000;
                                        nUnit = 1;
                                    } else {
                                        nUnit = 0;
                                    }
                                    model1.setCompValue(r1);
                                    model1.setCompUnit(nUnit);
                                    model1.setCompResult(receiveDataBuff[21]);
                                    model1.setShowSign(receiveDataBuff[22] == 1);
                                    model1.setHold(receiveDataBuff[23] == 1);
                                    break;
                                case 5: //电阻极化吸收功能
                                    model1.setFuncID(2);
                                    vType = receiveDataBuff[6] & 0xff;
                                    switch (vType) {
                                        case 0:
                                            model1.setVoltageType(4);
                                            break;
                                        case 1:
                                            model1.setVoltageType(3);
                                            break;
                                        case 2:
                                            model1.setVoltageType(2);
                                            break;
                                        case 3:
                                            model1.setVoltageType(1);
                                            break;
                                        case 4:
                                            model1.setVoltageType(0);
                                            break;
                                    }
                                    v = InnerRecordBean.getIntValue(receiveDataBuff[10], receiveDataBuff[9], receiveDataBuff[8], receiveDataBuff[7]);
                                    model1.setVoltageValue(Float.intBitsToFloat(v) / 10f);
                                    r1 = InnerRecordBean.getIntValue(receiveDataBuff[14], receiveDataBuff[13], receiveDataBuff[12], receiveDataBuff[11]);
                                    rFloat = r1;
                                    if (r1 >= 2_000_000) {
                                        rFloat /= 1000_000f;
                                        nUnit = 2;
                                    } else if (r1 >= 2_000) {
                                        rFloat /= 1000f;
                                        nUnit = 1;
                                    } else {
                                        nUnit = 0;
                                    }
                                    model1.setOhmValue(rFloat);
                                    model1.setOhmUnit(nUnit);
                                    // Second resistance at bytes 16-19 and the ratio float at
                                    // 21-24, followed by sign flags at 25-26 and the timer at
                                    // 27-28.
                                    r1 = InnerRecordBean.getIntValue(receiveDataBuff[19], receiveDataBuff[18], receiveDataBuff[17], receiveDataBuff[16]);
                                    rFloat = r1;
                                    if (r1 >= 2_000_000) {
                                        rFloat /= 1000_000f;
                                        nUnit = 2;
                                    } else if (r1 >= 2_000) {
                                        rFloat /= 1000f;
                                        nUnit = 1;
                                    } else {
                                        nUnit = 0;
                                    }
                                    model1.setOhmValue2(rFloat);
                                    model1.setOhmUnit2(nUnit);
                                    v = InnerRecordBean.getIntValue(receiveDataBuff[24], receiveDataBuff[23], receiveDataBuff[22], receiveDataBuff[21]);
                                    model1.setOhmJihua(Float.intBitsToFloat(v));
                                    model1.setShowSign(receiveDataBuff[25] == 1);
                                    model1.setShowSign2(receiveDataBuff[26] == 1);
                                    model1.setSetTimeMin(receiveDataBuff[28] & 0xff);
                                    model1.setSetTimeSecond(receiveDataBuff[27] & 0xff);
                                    // The same derived PI rule as live case 2, applied to timer
                                    // bytes 27-28.
                                    model1.setPI(model1.getSetTimeMin() == 10 && model1.getSetTimeSecond() == 60);
                                    model1.setHold(receiveDataBuff[29] == 1);
                                    break;
                            }
                            // Posted with code 34 for every valid 0x03 frame, whatever its mode.
                            EventBus.getDefault().post(new EventBusMessage(34, model1));
                            break;
                    }
                }
                // Drops the frame just handled, valid or not, and keeps any following bytes so the
                // loop can parse another frame from the same data. A 30-byte buffer holding a
                // frame of length 12 keeps its last 14 bytes.
                if (receiveDataBuff.length - length - 4 > 0) {
                    byte[] tmpData = new byte[receiveDataBuff.length - length - 4];
                    System.arraycopy(receiveDataBuff, length + 4, tmpData, 0, tmpData.length);
                    receiveDataBuff = tmpData;
                } else {
                    receiveDataBuff = new byte[]{};
                }
            } else {
                // Incomplete data, or data without the header, ends the loop, and the bytes stay
                // buffered.
                break;
            }
        }
        // True means a device was connected, whether or not any frame was completed.
        return true;
    }
}
