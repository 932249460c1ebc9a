/*
 * Drives a UT275A meter over BLE through a singleton that owns two handler threads. Once a device
 * model is set, the read thread writes a real-time request frame every 300 ms. Each control
 * command is queued to the control thread, which pauses that polling, writes the command with a
 * response and restarts polling 600 ms later. onDataReceive takes incoming notification bytes,
 * rebuilds frames that start with AB CD and checks their checksum. It turns real-time,
 * stored-record, record-count and battery replies into model updates, sampling updates or EventBus
 * posts. setmClient and setSamplingManager are expected to be called before setCurConnectModel.
 */
package com.elnera.multimeter.ut275a.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.manager.SamplingManager;
import com.elnera.multimeter.ut275a.UT275ATestDataModel;
import com.elnera.multimeter.utils.LogToFile;

import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * One callback serves both handlers, so the read branch runs on "readThread" and the command and
 * timeout branches run on "controlThread", depending on which handler posted the message.
 */
public class UT275aManager implements Handler.Callback {
    private final static String TAG = "UT275AManager";
    private static final int HAND_WATCH_READ_REALDATA = 1;
    private static final int HAND_WATCH_OTHERCMD = 2;
    private static final int HAND_WATCH_CONTROL_TIMEOUT = 3;
    /**
     * Every write in this class goes to characteristic WriteUUID under service ServerUUID;
     * NotifyUUID is only declared here.
     */
    public static final UUID ServerUUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");

    public static final UUID NotifyUUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    public static final UUID WriteUUID = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");

    /**
     * checkSupport compares device names against this list exactly and case-sensitively.
     */
    public final static String[] SUPPORT_NAME = {
            "UT275A"
    };
    private int requestDataType = 0; //实时数据请求值


    public static UT275aManager getInstance() {
        return InstanceHolder.instance;
    }

    private BluetoothClient mClient;
    private TestDataModel curConnectModel;
    /**
     * Holds unparsed bytes between onDataReceive calls, so a frame split across several
     * notifications can be put back together.
     */
    private static byte[] receiveDataBuff = new byte[0];
    private boolean isReadDataing;      //是否正在读取实时数据
    private boolean isReadRecordData;   //是否正在读取存储数据

    /**
     * Every outgoing frame and every frame accepted by onDataReceive starts with these two bytes.
     */
    private static final byte SOF_H = (byte) 0xAB;
    private static final byte SOF_L = (byte) 0xCD;

    /**
     * Each thread is started before its Handler is built, because HandlerThread.getLooper returns
     * null for a thread that is not alive.
     */
    private UT275aManager() {
        readHandlerThread = new HandlerThread("readThread");
        readHandlerThread.start();
        readHandler = new Handler(readHandlerThread.getLooper(), this);

        controlHandlerThread = new HandlerThread("controlThread");
        controlHandlerThread.start();
        controlHandler = new Handler(controlHandlerThread.getLooper(), this);
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so only one
     * manager and one pair of threads are ever created.
     */
    private static final class InstanceHolder {
        static final UT275aManager instance = new UT275aManager();
    }

    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }

    private HandlerThread readHandlerThread;
    private Handler readHandler;

    private HandlerThread controlHandlerThread;
    private Handler controlHandler;

    private boolean isSendOtherCMD;

    @Override
    public boolean handleMessage(Message message) {
        // Polling tick on the read thread; it writes one request and, while polling is active,
        // schedules the next tick.
        if (message.what == HAND_WATCH_READ_REALDATA) {
            int dataType = message.arg1;
            TestDataModel model = curConnectModel;
            BluetoothClient client = mClient;
            if (model != null) {
                // With no client set, the write is skipped but the tick still reschedules, so
                // polling picks up a client set later.
                if (!isReadRecordData && client != null) {
                    //有需要显示的HARM数据，要求请求两种实时数据
                    if (isHarmShow) {
                        // With HARM shown, the request type alternates on each tick, so each of
                        // 0x04 and 0x06 is requested every 600 ms at the 300 ms interval; the
                        // first tick after 0x00 sends 0x04.
                        if (mCurrentDataType != 0x04) {
                            mCurrentDataType = 0x04;
                        } else {
                            mCurrentDataType = 0x06;
                        }
                    } else {
                        mCurrentDataType = 0x00;    //请求主测的实时数据
                    }
                    LogToFile.i(TAG, "发送实时数据:=======" + ServerUUID + "; " + WriteUUID);

                    // Request frame: header, two length bytes, command 5, the requested data type,
                    // and two checksum bytes filled in below.
                    byte[] realData = new byte[]{SOF_H, SOF_L, 4, 0, 5, (byte) mCurrentDataType, 0, 0};

                    byte checkSum0 = 0x00, checkSum1;
                    int sumValue = 0;
                    // Sums bytes 2..5 and stores the low byte at index 6 and the high byte at
                    // index 7; for type 0x04, 4+0+5+4 = 13 gives 0x0D, 0x00.
                    for (int i = 2; i < realData.length - 2; i++) {
                        sumValue = sumValue + (realData[i] & 0xff);
                    }
                    checkSum0 = (byte) (sumValue & 0xff);
                    checkSum1 = (byte) ((sumValue & 0xff00) >> 8);
                    realData[6] = checkSum0;
                    realData[7] = checkSum1;
                    // Polling writes use writeNoRsp, whereas control commands use write with a
                    // response.
                    client.writeNoRsp(model.getDevMac(), ServerUUID, WriteUUID, realData, new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            Log.d(TAG, "发送 请求实时数据指令成功");
                        }
                    });
                }
                // The chain of ticks stops when stopRealTimeRead clears isReadDataing, when a
                // command has set isSendOtherCMD, or when curConnectModel is null because the
                // outer check fails.
                if (isReadDataing && !isSendOtherCMD) {
                    readHandler.sendEmptyMessageDelayed(HAND_WATCH_READ_REALDATA, dataReadInterval);
                }
            }
        } else if (message.what == HAND_WATCH_OTHERCMD) {
            // Command branch on the control thread; message.obj is the finished frame built by one
            // of the request methods.
            TestDataModel model = curConnectModel;
            BluetoothClient client = mClient;
            if (model != null && client != null) {
                // The flag is set before pending ticks are removed, so a tick already running on
                // the read thread does not schedule another one.
                isSendOtherCMD = true;
                readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
                try {
                    // Blocks the control thread for 300 ms, one polling interval, so queued
                    // commands wait behind it; an interrupt ends the handler with a
                    // RuntimeException.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                byte[] cmd = (byte[]) message.obj;
                lastControlCMD = cmd;
                LogToFile.e(TAG, "发送其他指令======" + ByteUtils.byteToString(cmd));
                // After this write, a HAND_WATCH_CONTROL_TIMEOUT message is posted with a 600 ms
                // delay; nothing shown cancels it, so polling always resumes after each command.
                client.write(model.getDevMac(), ServerUUID, WriteUUID, cmd, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        Log.e(TAG, "发送 其他控制指令成功 " + ByteUtils.byteToString(cmd) + ";");
                    }
                });
                //使用读写模式，不使用writeNoRsp
                controlHandler.sendEmptyMessageDelayed(HAND_WATCH_CONTROL_TIMEOUT, 600);
            }
        } else if (message.what == HAND_WATCH_CONTROL_TIMEOUT) {
            // Clears isSendOtherCMD and restarts the polling chain through startRealTimeRead.
            Log.w("UT5251MSG", "控制指令等待超时");
            startRealTimeRead();
        }
        // Returning false lets Handler.handleMessage run as well, which does nothing for a plain
        // Handler.
        return false;
    }

    /**
     * Read by the read thread on every tick to choose between the single 0x00 request and the
     * alternating 0x04/0x06 requests.
     */
    private boolean isHarmShow = false;  //是否需要显示HARM数据
    /**
     * Delay in milliseconds between polling ticks.
     */
    private int dataReadInterval = 300;  //每条指令发送间隔时间
    /**
     * Last requested real-time data type; it stays 0x00 until HARM display is turned on.
     */
    private int mCurrentDataType = 0x0000;  //当前请求的实时数据类型

    public boolean isHarmShow() {
        return isHarmShow;
    }

    //设置是否显示Harm数据
    public void setHarmShow(boolean harmShow) {
        isHarmShow = harmShow;
    }

    /**
     * A non-null model starts polling right away, and null stops it.
     */
    public void setCurConnectModel(TestDataModel curConnectModel) {
        this.curConnectModel = curConnectModel;
        if (curConnectModel != null) {
            startRealTimeRead();
        } else {
            stopRealTimeRead();
        }
    }

    /**
     * Existing ticks are removed before the new one is posted, so repeated calls never run two
     * polling chains at once, which would double the request rate.
     */
    private void startRealTimeRead() {
        isSendOtherCMD = false; //标记可以发送指令
        isReadDataing = true;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
        readHandler.sendEmptyMessage(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Clearing the flag also stops a tick that is already running from scheduling another one.
     */
    private void stopRealTimeRead() {
        isReadDataing = false;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Frame AB CD 04 00 01 00 plus checksum 4+0+1+0 = 5, written as 05 00 (low byte first).
     */
    public void requestOHMTest() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] changeModel = new byte[]{SOF_H, SOF_L, 4, 0, 1, 0, 0, 0};
        byte checkSum0, checkSum1;
        int sumValue = 0;
        for (int i = 2; i < changeModel.length - 2; i++) {
            sumValue = sumValue + (changeModel[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        checkSum1 = (byte) ((sumValue & 0xff00) >> 8);
        changeModel[6] = checkSum0;
        changeModel[7] = checkSum1;
        message.obj = changeModel;
        controlHandler.sendMessage(message);
    }

    /**
     * Same as requestOHMTest with data byte 1; checksum 4+0+1+1 = 6 gives 06 00.
     */
    public void requestATest() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] changeModel = new byte[]{SOF_H, SOF_L, 4, 0, 1, 1, 0, 0};
        byte checkSum0, checkSum1;
        int sumValue = 0;
        for (int i = 2; i < changeModel.length - 2; i++) {
            sumValue = sumValue + (changeModel[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        checkSum1 = (byte) ((sumValue & 0xff00) >> 8);
        changeModel[6] = checkSum0;
        changeModel[7] = checkSum1;
        message.obj = changeModel;
        controlHandler.sendMessage(message);
    }


    /**
     * 请求设备信息
     */
    public void requestDeviceInfo() {
        // Seven-byte frame with a single checksum byte: bytes 2..4 sum to 3+0+23 = 26 (0x1A),
        // stored at index 5, and index 6 stays 0.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] changeModel = new byte[]{SOF_H, SOF_L, 3, 0, 23, 0, 0};
        byte checkSum0;
        int sumValue = 0;
        for (int i = 2; i < changeModel.length - 2; i++) {
            sumValue = sumValue + (changeModel[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        changeModel[5] = checkSum0;
        message.obj = changeModel;
        controlHandler.sendMessage(message);
    }

    /**
     * 请求电池电量
     */
    public void requestBatteryInfoAction() {
        // Command 32 (0x20) matches the battery reply that onDataReceive parses; checksum 4+0+32+0
        // = 36 gives 24 00.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] changeModel = new byte[]{SOF_H, SOF_L, 4, 0, 32, 0, 0, 0};
        byte checkSum0, checkSum1;
        int sumValue = 0;
        for (int i = 2; i < changeModel.length - 2; i++) {
            sumValue = sumValue + (changeModel[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        checkSum1 = (byte) ((sumValue & 0xff00) >> 8);
        changeModel[6] = checkSum0;
        changeModel[7] = checkSum1;
        message.obj = changeModel;
        controlHandler.sendMessage(message);
    }


    /**
     * 发送 设置HOLD状态
     */
    public void requestHoldAction() {
        // Checksum 4+0+24+90 = 118 gives 76 00.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{SOF_H, SOF_L, 4, 0, 24, 90, 0, 0};
        byte checkSum0, checkSum1;
        int sumValue = 0;
        for (int i = 2; i < controlCMD.length - 2; i++) {
            sumValue = sumValue + (controlCMD[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        checkSum1 = (byte) ((sumValue & 0xff00) >> 8);
        controlCMD[6] = checkSum0;
        controlCMD[7] = checkSum1;
        message.obj = controlCMD;
        controlHandler.sendMessage(message);
    }


    /**
     * Nine-byte frame whose byte 6 holds testModel cast to a byte, so only its low 8 bits are
     * sent; checksum over bytes 2..6 is 8 + testModel, so testModel = 1 gives 09 00 at indexes 7
     * and 8.
     */
    public void requestSavePageAction(int testModel) {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{SOF_H, SOF_L, 5, 0, 1, 0x02, 0, 0, 0};
        controlCMD[6] = (byte) testModel;
        byte checkSum0, checkSum1;
        int sumValue = 0;
        for (int i = 2; i < controlCMD.length - 2; i++) {
            sumValue = sumValue + (controlCMD[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        checkSum1 = (byte) ((sumValue & 0xff00) >> 8);
        controlCMD[7] = checkSum0;
        controlCMD[8] = checkSum1;
        message.obj = controlCMD;
        controlHandler.sendMessage(message);
    }

    /**
     * Only the low checksum byte is written, which is enough here: bytes 2..6 sum to 5+0+1+2+0 =
     * 8, so the high byte at index 8 is 0 anyway.
     */
    public void exitSavePagAction() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{SOF_H, SOF_L, 5, 0, 1, 2, 0, 0, 0};
        byte checkSum0;
        int sumValue = 0;
        for (int i = 2; i < controlCMD.length - 2; i++) {
            sumValue = sumValue + (controlCMD[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        controlCMD[7] = checkSum0;
        message.obj = controlCMD;
        controlHandler.sendMessage(message);
    }

    /**
     * 保存记录，触发UT275A 保存当前仪表数据
     */
    public void saveRecordDataCMD() {
        // Checksum 4+0+6+0 = 10 gives 0A 00.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{SOF_H, SOF_L, 4, 0, 6, 0, 0, 0};
        byte checkSum0, checkSum1;
        int sumValue = 0;
        for (int i = 2; i < controlCMD.length - 2; i++) {
            sumValue = sumValue + (controlCMD[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        checkSum1 = (byte) ((sumValue & 0xff00) >> 8);
        controlCMD[6] = checkSum0;
        controlCMD[7] = checkSum1;
        message.obj = controlCMD;
        controlHandler.sendMessage(message);
    }

    /**
     * 读取记录，触发UT275A 读取存储的仪表数据
     */
    public void requestRecordDataCMD(int saveIndex) {
        // Only the low 16 bits of saveIndex are sent, high byte first at index 5; saveIndex 300
        // (0x012C) gives 01 2C, and the checksum 5+0+7+1+44 = 57 gives 39 00. The reply, command
        // 0x07, is parsed in onDataReceive and posted as event 34.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{SOF_H, SOF_L, 5, 0, 7, (byte) ((saveIndex & 0xff00) >> 8), (byte) (saveIndex & 0xff), 0, 0};
        byte checkSum0, checkSum1;
        int sumValue = 0;
        for (int i = 2; i < controlCMD.length - 2; i++) {
            sumValue = sumValue + (controlCMD[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        checkSum1 = (byte) ((sumValue & 0xff00) >> 8);
        controlCMD[7] = checkSum0;
        controlCMD[8] = checkSum1;
        message.obj = controlCMD;
        controlHandler.sendMessage(message);
    }

    /**
     * 删除记录，触发UT275A 删除指定记录
     */
    public void deleteRecordDataCMD(int saveIndex) {
        // Same layout as requestRecordDataCMD with command 9; saveIndex 2 gives checksum 5+0+9+0+2
        // = 16, that is 10 00.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{SOF_H, SOF_L, 5, 0, 9, (byte) ((saveIndex & 0xff00) >> 8), (byte) (saveIndex & 0xff), 0, 0};
        byte checkSum0, checkSum1;
        int sumValue = 0;
        for (int i = 2; i < controlCMD.length - 2; i++) {
            sumValue = sumValue + (controlCMD[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        checkSum1 = (byte) ((sumValue & 0xff00) >> 8);
        controlCMD[7] = checkSum0;
        controlCMD[8] = checkSum1;
        message.obj = controlCMD;
        controlHandler.sendMessage(message);
    }


    /**
     * 读取记录总数
     */
    public void readRecordCountCMD() {
        // Checksum 4+0+8+0 = 12 gives 0C 00; the reply, command 0x08, is posted as event 39.
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{SOF_H, SOF_L, 4, 0, 8, 0, 0, 0};
        byte checkSum0, checkSum1;
        int sumValue = 0;
        for (int i = 2; i < controlCMD.length - 2; i++) {
            sumValue = sumValue + (controlCMD[i] & 0xff);
        }
        checkSum0 = (byte) (sumValue & 0xff);
        checkSum1 = (byte) ((sumValue & 0xff00) >> 8);
        controlCMD[6] = checkSum0;
        controlCMD[7] = checkSum1;
        message.obj = controlCMD;
        controlHandler.sendMessage(message);
    }

    /**
     * A fixed frame with nothing computed at run time; its last two bytes follow the same rule,
     * since 5+0+7+0xAA+0xAA = 352 = 0x0160 gives 96 (0x60) and 1.
     */
    public void readAllRecordDataCMD() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{(byte) 0xab, (byte) 0xcd, 0x05, 0x00, 0x07, (byte) 0xaa, (byte) 0xaa,96,1};
        message.obj = controlCMD;
        controlHandler.sendMessage(message);
    }


    /**
     * Receives every parsed real-time frame through updateTestData; it must be set before a 0x05
     * reply arrives.
     */
    private SamplingManager samplingManager;

    public SamplingManager getSamplingManager() {
        return samplingManager;
    }

    public void setSamplingManager(SamplingManager samplingManager) {
        this.samplingManager = samplingManager;
    }

    public void setmClient(BluetoothClient mClient) {
        this.mClient = mClient;
    }

    /**
     * Clears the model only when the MAC addresses match; the next polling tick then finds no
     * model and neither writes nor reschedules, so polling ends by itself.
     */
    public void releaseCurrentDevice(TestDataModel model) {
        if (curConnectModel != null) {
            if (model != null && model.getDevMac().equals(curConnectModel.getDevMac())) {
                curConnectModel = null;
            }
        }
    }

    private byte[] lastControlCMD;

    /**
     * A null name returns false, since Objects.equals with one null argument is false.
     */
    public static boolean checkSupport(String devName) {
        for (String name : SUPPORT_NAME) {
            if (Objects.equals(name, devName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 未连接设备时返回false
     */
    public synchronized boolean onDataReceive(byte[] value) {
        // Synchronized because BLE callbacks may call it from other threads; it returns false only
        // when no device is set, and true otherwise, including for a null value.
        if (curConnectModel == null) return false;
        if (value != null) {
            // A chunk that starts with the header replaces the buffer and drops any partial frame;
            // any other chunk is appended to the end.
            if (value.length >= 5 && (value[0] & 0xff) == 0xAB && ((value[1] & 0xff) == 0xCD)) {
                receiveDataBuff = value;
            } else {
                byte[] temp = new byte[receiveDataBuff.length + value.length];
                System.arraycopy(receiveDataBuff, 0, temp, 0, receiveDataBuff.length);
                System.arraycopy(value, 0, temp, receiveDataBuff.length, value.length);
                receiveDataBuff = temp;
            }
            LogToFile.d(TAG, "收到数据:" + ByteUtils.byteToString(receiveDataBuff));
            //查找一次完整数据帧
            while (receiveDataBuff.length >= 5) {

                // Drops any bytes before the first AB CD pair; if there is none, the buffer is
                // left as is and the header check below returns.
                for (int i = 0; i < receiveDataBuff.length - 1; i++) {
                    if ((receiveDataBuff[i] & 0xff) == 0xAB && (receiveDataBuff[i + 1] & 0xff) == 0xCD) {
                        if (i > 0) {
                            byte[] temp = new byte[receiveDataBuff.length - i];
                            System.arraycopy(receiveDataBuff, i, temp, 0, temp.length);
                            receiveDataBuff = temp;
                        }
                        break;
                    }
                }
                LogToFile.w(TAG, "收到指令:" + ByteUtils.byteToString(receiveDataBuff) + Thread.currentThread());
                // Frame layout is AB CD, a big-endian payload length, a payload that begins with
                // the command byte, and a two-byte checksum, so a full frame is dataLen + 6 bytes.
                int dataLen = ((receiveDataBuff[2] & 0xff) << 8) | (receiveDataBuff[3] & 0xff);
                //先简单校验2个字节
                if (!((receiveDataBuff[0] & 0xff) == 0xAB && ((receiveDataBuff[1] & 0xff) == 0xCD))) {
                    // The buffer is kept, so later chunks are appended to it until a chunk that
                    // starts with the header replaces it.
                    return true;
                }

                //数据帧尚未接收完整（含2字节校验和）
                if (dataLen > receiveDataBuff.length - 6) {
                    // Not enough bytes yet for payload plus checksum; the buffer is kept for the
                    // next notification.
                    return true;
                }
                // Sums the length bytes and the payload (indexes 2..dataLen+3) and compares the
                // result, masked to 16 bits, with the big-endian checksum; for AB CD 00 03 20 32
                // 00 00 55 the sum is 3+32+50 = 85, which matches 00 55.
                int sum = 0x00;
                for (int i = 2; i < dataLen + 4; i++) {
                    sum = sum + (receiveDataBuff[i] & 0xff);
                }
                int dataCheckSum = sum & 0xffff;
                int realDataCheckSum = ((receiveDataBuff[dataLen + 4] & 0xff) << 8) | (receiveDataBuff[dataLen + 5] & 0xff);
                if (dataCheckSum == realDataCheckSum) {
                    // A frame that fails the checksum skips this parsing but is still removed from
                    // the buffer below.
                    int cmdValue = receiveDataBuff[4] & 0xff;
                    if (cmdValue == 0x05) {
                        //解析UT275A实时数据帧
                        UT275ATestDataModel dataModule;
                        // A plain model is replaced by a UT275ATestDataModel that copies its name,
                        // type, image and MAC, and curConnectModel then points to the replacement,
                        // so getCurConnectModel returns it from then on.
                        if (curConnectModel instanceof UT275ATestDataModel) {
                            dataModule = (UT275ATestDataModel) curConnectModel;
                        } else {
                            dataModule = new UT275ATestDataModel();
                            dataModule.setPairName(curConnectModel.getPairName());
                            dataModule.setTypeName(curConnectModel.getTypeName());
                            dataModule.setImgUrl(curConnectModel.getImgUrl());
                            dataModule.setDevMac(curConnectModel.getDevMac());
                            curConnectModel = dataModule;
                        }
                        //前5个字节 ab cd + 数据长度(2字节) + 指令(1字节)
                        if ((receiveDataBuff[5] & 0xff) == 0x00 && dataLen + 4 > 35) {
                            // Parsed only for subtype 0x00 with a payload that reaches index 35;
                            // replies to the 0x04/0x06 requests are not parsed, yet the model is
                            // still pushed to samplingManager. Byte 6 carries eight status flags,
                            // one per bit from 0x80 down to 0x01.
                            dataModule.setHold((receiveDataBuff[6] & 0x80) > 0);
                            dataModule.setAPO((receiveDataBuff[6] & 0x40) > 0);
                            dataModule.setRead((receiveDataBuff[6] & 0x20) > 0);
                            dataModule.setBLE((receiveDataBuff[6] & 0x10) > 0);
                            dataModule.setOpenState((receiveDataBuff[6] & 0x08) > 0);
                            dataModule.setFuhao((receiveDataBuff[6] & 0x04) > 0);
                            dataModule.setDayu((receiveDataBuff[6] & 0x02) > 0);
                            dataModule.setBee((receiveDataBuff[6] & 0x01) > 0);
                            //SpecialInfo
                            dataModule.setNoise((receiveDataBuff[7] & 0x80) > 0);

                            //FunctionName 功能
                            dataModule.setFuncID((receiveDataBuff[8] & 0xF0) >> 4); //0x0:电阻；
                            // The function ID is the high nibble of byte 8; ID 1 takes its range
                            // from the low nibble, ID 0 from byte 9, and any other ID leaves both
                            // ranges as they were.
                            if (dataModule.getFuncID() == 0x01) {
                                dataModule.setRangeA(receiveDataBuff[8] & 0x0f);
                                dataModule.setRangeOHM(0x00);
                            } else if (dataModule.getFuncID() == 0x00) {

                                dataModule.setRangeA(0x00);
                                dataModule.setRangeOHM(receiveDataBuff[9] & 0xff);
                            }

                            // Save count is big-endian; bytes 00 0A give 10.
                            dataModule.setSaveCount(((receiveDataBuff[12] & 0xff) << 8) | (receiveDataBuff[13] & 0xff));

                            //副显示
                            char[] otherChars = new char[10];
                            // Bytes 14..23 form the ten-character secondary display, with zero
                            // bytes shown as spaces; byte 24 is not read.
                            for (int i = 14; i <= 23; i++) {
                                if (receiveDataBuff[i] != 0) {
                                    otherChars[i - 14] = (char) receiveDataBuff[i];
                                } else {
                                    otherChars[i - 14] = ' ';
                                }
                            }
                            dataModule.setShowOther(String.valueOf(otherChars));
                            //主显示

                            char[] showMainChars = new char[10];
                            // Bytes 25..34 form the ten-character main display.
                            for (int i = 25; i <= 34; i++) {
                                if (receiveDataBuff[i] != 0) {
                                    showMainChars[i - 25] = (char) receiveDataBuff[i];
                                } else {
                                    showMainChars[i - 25] = ' ';
                                }
                            }
                            dataModule.setShowMain(String.valueOf(showMainChars));
                            //mainUnit
                            if (receiveDataBuff[35] == 0) {
                                // Unit byte 35 maps 0, 1 and 2 to Ω, mA and A; any other value
                                // keeps the previous unit.
                                dataModule.setMainUnit("Ω");
                            }
                            if (receiveDataBuff[35] == 0x01) {
                                dataModule.setMainUnit("mA");
                            }
                            if (receiveDataBuff[35] == 0x02) {
                                dataModule.setMainUnit("A");
                            }
                        }
                        // After logging, the same model object is passed to
                        // samplingManager.updateTestData.
                        Log.e(TAG, "解析数据：" + dataModule);
                        //上传实时数据
                        samplingManager.updateTestData(dataModule);

                    } else if (cmdValue == 0x07 && dataLen + 4 > 34) {
                        // A stored record always gets a new model and never changes
                        // curConnectModel. Its layout sits one byte earlier than the real-time
                        // frame because there is no subtype byte, and it carries no save count.
                        UT275ATestDataModel dataModule = new UT275ATestDataModel();
                        dataModule.setPairName(curConnectModel.getPairName());
                        dataModule.setTypeName(curConnectModel.getTypeName());
                        dataModule.setImgUrl(curConnectModel.getImgUrl());
                        dataModule.setDevMac(curConnectModel.getDevMac());
                        dataModule.setHold((receiveDataBuff[5] & 0x80) > 0);
                        dataModule.setAPO((receiveDataBuff[5] & 0x40) > 0);
                        dataModule.setRead((receiveDataBuff[5] & 0x20) > 0);
                        dataModule.setBLE((receiveDataBuff[5] & 0x10) > 0);
                        dataModule.setOpenState((receiveDataBuff[5] & 0x08) > 0);
                        dataModule.setFuhao((receiveDataBuff[5] & 0x04) > 0);
                        dataModule.setDayu((receiveDataBuff[5] & 0x02) > 0);
                        dataModule.setBee((receiveDataBuff[5] & 0x01) > 0);

                        dataModule.setNoise((receiveDataBuff[6] & 0x80) > 0);

                        // Function and range rules are the same as in the real-time frame, but
                        // read from bytes 7 and 8.
                        dataModule.setFuncID((receiveDataBuff[7] & 0xF0) >> 4);
                        if (dataModule.getFuncID() == 0x01) {
                            dataModule.setRangeA(receiveDataBuff[7] & 0x0f);
                            dataModule.setRangeOHM(0x00);
                        } else if (dataModule.getFuncID() == 0x00) {
                            dataModule.setRangeA(0x00);
                            dataModule.setRangeOHM(receiveDataBuff[8] & 0xff);
                        }

                        //副显示
                        char[] otherChars = new char[10];
                        // Secondary display is bytes 13..22, main display 24..33 and unit byte 34,
                        // so the payload must reach index 34.
                        for (int i = 13; i <= 22; i++) {
                            if (receiveDataBuff[i] != 0) {
                                otherChars[i - 13] = (char) receiveDataBuff[i];
                            } else {
                                otherChars[i - 13] = ' ';
                            }
                        }
                        dataModule.setShowOther(String.valueOf(otherChars));
                        //主显示

                        char[] showMainChars = new char[10];
                        for (int i = 24; i <= 33; i++) {
                            if (receiveDataBuff[i] != 0) {
                                showMainChars[i - 24] = (char) receiveDataBuff[i];
                            } else {
                                showMainChars[i - 24] = ' ';
                            }
                        }
                        dataModule.setShowMain(String.valueOf(showMainChars));
                        //mainUnit
                        if (receiveDataBuff[34] == 0) {
                            dataModule.setMainUnit("Ω");
                        }
                        if (receiveDataBuff[34] == 0x01) {
                            dataModule.setMainUnit("mA");
                        }
                        if (receiveDataBuff[34] == 0x02) {
                            dataModule.setMainUnit("A");
                        }

                        //上传保存数据
                        Log.i(TAG, "解析保存数据：" + dataModule);
                        // Posts the record as an EventBus message with code 34; it is not sent to
                        // samplingManager.
                        EventBus.getDefault().post(new EventBusMessage(34, dataModule));

                    } else if (cmdValue == 0x08 && dataLen + 4 > 8) {
                        // Record count is big-endian from bytes 7 and 8 and is posted with code
                        // 39.
                        int count = (receiveDataBuff[7] & 0xff) << 8 | (receiveDataBuff[8] & 0xff);
                        EventBus.getDefault().post(new EventBusMessage(39, count));
                    } else if (cmdValue == 0x20 && dataLen + 4 > 6) {
                        // The battery reply uses the same model conversion as the real-time
                        // branch, and its value is only stored on the model, not posted.
                        UT275ATestDataModel dataModule;
                        if (curConnectModel instanceof UT275ATestDataModel) {
                            dataModule = (UT275ATestDataModel) curConnectModel;
                        } else {
                            dataModule = new UT275ATestDataModel();
                            dataModule.setPairName(curConnectModel.getPairName());
                            dataModule.setTypeName(curConnectModel.getTypeName());
                            dataModule.setImgUrl(curConnectModel.getImgUrl());
                            dataModule.setDevMac(curConnectModel.getDevMac());
                            curConnectModel = dataModule;
                        }
                        // Battery level is byte 5 as the low byte and byte 6 as the high byte.
                        int batteryLevel = (receiveDataBuff[6] << 8) | (receiveDataBuff[5] & 0xff);
                        dataModule.setBatteryLeval(batteryLevel);
                        LogToFile.e(TAG, "获取电量：" + batteryLevel);
                    }
                }
                //校验完成并解析后移除指令
                int len = receiveDataBuff.length - 6 - dataLen;
                // Removes this frame, whether or not it passed the checksum, and keeps any bytes
                // after it, so a notification holding several frames is parsed fully while at
                // least 5 bytes remain.
                LogToFile.d(TAG, "指令处理后: 长度=" + len);
                if (len > 0) {
                    byte[] temp = new byte[len];
                    System.arraycopy(receiveDataBuff, dataLen + 6, temp, 0, temp.length);
                    receiveDataBuff = temp;
                } else {
                    receiveDataBuff = new byte[0];
                }
                LogToFile.d(TAG, "指令处理后:" + ByteUtils.byteToString(receiveDataBuff));


            }

        }
        // True means a device is set, whether or not a complete frame was found.
        return true;
    }

}
