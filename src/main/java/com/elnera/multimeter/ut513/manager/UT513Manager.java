/*
 * Runs one Bluetooth LE meter session through a singleton that polls for live readings, sends
 * framed control commands, and rebuilds received notification bytes into frames. Each frame built
 * or parsed here has the same layout: two header bytes, a big-endian 16-bit length counting every
 * byte after index 3, a type byte, a payload, and a 16-bit big-endian sum of the bytes from index
 * 4 through the end of the payload. A loop on one HandlerThread writes a live-data request every
 * dataReadInterval milliseconds. Each command builder posts to a second HandlerThread, which
 * pauses polling, writes the command and arms a timeout; polling resumes when onDataReceive sees
 * an acknowledgement frame or when the timeout fires. Live frames update curConnectModel in place
 * and are handed to the SamplingManager, while saved-record frames are collected and published
 * over EventBus once the expected count is reached or 1500 ms pass without another record.
 */
package com.elnera.multimeter.ut513.manager;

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
import com.elnera.multimeter.ut513.UT513CTestDataModel;
import com.elnera.multimeter.utils.LogToFile;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the callback for both handlers; the four message codes are distinct, so one switch in
 * handleMessage handles the read thread and the control thread.
 */
public class UT513Manager implements Handler.Callback {
    private final static String TAG = "UT513Manager";
    /**
     * Static buffer that carries bytes between onDataReceive calls: the start of a frame that is
     * not yet complete, or the bytes left after a complete frame. It starts empty and is only
     * replaced or trimmed inside the synchronized onDataReceive.
     */
    private static byte[] receiveDataBuff = new byte[]{};
    /**
     * Service, notify and write UUIDs of the set suffixed New; serverUUID and writeUUID start out
     * pointing at this set's service and write ids.
     */
    public final static UUID ServerUUIDNew = java.util.UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    public final static UUID NotifyUUID2 = java.util.UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    public final static UUID WriteUUIDNew = java.util.UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");

    /**
     * The set suffixed Old; writes use it only after a caller passes these ids to setWriteUUID.
     */
    public final static UUID ServerUUIDOld = java.util.UUID.fromString("0000ff12-0000-1000-8000-00805f9b34fb");
    public final static UUID NotifyUUID = java.util.UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public final static UUID WriteUUID2 = java.util.UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    /**
     * Codes handled on controlHandler: 3 fires 600 ms after a control write and resumes polling if
     * no acknowledgement removed it first, and 4 finishes a saved-record read.
     */
    private final int HAND_WATCH_CONTROL_TIMEOUT = 3;
    private final int HAND_WATCH_READ_SAVE_COMPLETE = 4;
    //当前是否在进行数据读取
    private boolean isReadDataing;
    /**
     * The device being served; while it is null the polling tick neither writes nor reschedules.
     * The first live frame replaces it with a UT513CTestDataModel when it holds some other
     * TestDataModel.
     */
    private TestDataModel curConnectModel;
    /**
     * Handle used for every write; while it is null, polling ticks skip their write and control
     * messages are dropped without being sent.
     */
    private BluetoothClient mClient;
    /**
     * Service and write characteristic used for every write; only setWriteUUID changes them, and
     * the change applies from the next write on.
     */
    private UUID writeUUID = WriteUUIDNew, serverUUID = ServerUUIDNew;
    //采样控制管理器
    private SamplingManager samplingManager;

    //拓展定时器
    private HandlerThread readHandlerThread, controlHandlerThread;
    /**
     * readHandler only runs the polling tick; controlHandler runs commands, the command timeout
     * and saved-read completion, so the 600 ms pause before a command write never blocks the read
     * thread.
     */
    private Handler readHandler, controlHandler;
    /**
     * Code 1 is the polling tick on readHandler; code 2 is a control command on controlHandler,
     * and it carries the complete frame as a byte array in msg.obj.
     */
    private final static int HAND_WATCH_READ_REALDATA = 1;
    private final static int HAND_WATCH_OTHERCMD = 2;
    //实时数据读取间隔时间
    private int dataReadInterval = 300;
    //上一次发送的采集控制指令
    private byte[] lastControlCMD;
    //是否已发送过其他指令
    private boolean isSendOtherCMD;

    //保存的记录数
    private int innerRecordCount;
    //当前需要读取的保存记录数量
    private int readSaveCount;
    /**
     * Target list for readAllRecordDataCMD; it is non-null only from that call until completion,
     * and record frames that arrive while it is null are neither collected nor counted.
     */
    private ArrayList<UT513CTestDataModel> saveDataList;

    /**
     * Exact device names that checkSupport accepts.
     */
    private static final String[] SUPPORT_NAME = {
            "UT513C"
    };

    /**
     * Lazy singleton: the holder class is loaded on the first call, and the JVM's class
     * initialisation makes that creation happen once even across threads.
     */
    public static UT513Manager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Starts two looper threads that stay running for the life of the process and binds one
     * handler to each, both with this object as callback.
     */
    private UT513Manager() {
        readHandlerThread = new HandlerThread("readThread");
        readHandlerThread.start();
        readHandler = new Handler(readHandlerThread.getLooper(), this);

        controlHandlerThread = new HandlerThread("controlThread");
        controlHandlerThread.start();
        controlHandler = new Handler(controlHandlerThread.getLooper(),this);
    }

    /**
     * Dispatches on msg.what for both threads. Polling ticks chain themselves through readHandler;
     * a command message stops that chain, and it restarts only through startRealTimeRead, called
     * by the timeout here or by the acknowledgement branch in onDataReceive.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HAND_WATCH_READ_REALDATA:
                // The field is copied to a local so that the null check and the write use the same
                // reference even if another thread clears the field in between.
                TestDataModel tickModel = curConnectModel;
                if (tickModel != null) {
                    // A positive readSaveCount means a saved-record read is counting down; during
                    // it the tick sends no live request but still reschedules itself, so polling
                    // resumes as soon as completion resets the count.
                    if (readSaveCount <= 0) {
                        //实时数据读取
                        if (mClient != null) {
                            LogToFile.e("UT513MSG", "发送实时数据:======="+serverUUID + "; "+ writeUUID);
                            // Live-data request frame: length 3, type 5, and a checksum of 0x0005,
                            // since the only summed byte is the 5 at index 4.
                            byte[] lingmingSendBytes = new byte[]{-85, -51, 0, 3, 5, 0, 5};
                            // Written without response; the callback only logs, and no reply is
                            // awaited here, because live frames arrive separately through
                            // onDataReceive.
                            mClient.writeNoRsp(tickModel.getDevMac(), serverUUID, writeUUID, lingmingSendBytes, code -> Log.d("UT513MSG", "发送 请求实时数据指令成功"));
                        }
                    }

                    // The chain continues only while reading is enabled and no command is pending;
                    // stopRealTimeRead, a command message or a null curConnectModel ends it at
                    // this tick.
                    if (isReadDataing && !isSendOtherCMD) {
                        readHandler.sendEmptyMessageDelayed(HAND_WATCH_READ_REALDATA, dataReadInterval);
                    }
                }
                break;
            case HAND_WATCH_OTHERCMD:
                TestDataModel cmdModel = curConnectModel;
                if (cmdModel != null && mClient != null) {
                    // The flag is set before pending ticks are removed, so a tick already running
                    // on the read thread sees it and does not repost itself.
                    isSendOtherCMD = true;
                    readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
                    Log.e("UT513MSG", "发送其他指令" +
                            "======" + cmdModel.getDevMac() + "，" + serverUUID + "，" +writeUUID);
                    // Waits 600 ms on the control thread before writing, which also delays any
                    // command queued behind this one; an interrupt during the wait is rethrown
                    // unchecked and the command is not written.
                    try {
                        Thread.sleep(600);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    // Every builder in this class stores a byte array in msg.obj, which is why
                    // this cast holds.
                    byte[] controlCMD = (byte[]) msg.obj;
                    // Remembered so the acknowledgement branch of onDataReceive can test which
                    // kind of command the reply answers.
                    lastControlCMD = controlCMD;
                    // Unlike the polling request, control frames go through the
                    // write-with-response call.
                    mClient.write(cmdModel.getDevMac(), serverUUID, writeUUID, controlCMD, code -> Log.e("UT513MSG", "发送 其他控制指令成功 "+ByteUtils.byteToString(controlCMD)+";"));
                    // If no acknowledgement frame removes this within 600 ms, the timeout case
                    // below restarts polling anyway.
                    controlHandler.sendEmptyMessageDelayed(HAND_WATCH_CONTROL_TIMEOUT, 600);

                }
                break;
            // Resumes polling after an unanswered command without posting any result;
            // onDataReceive removes this message when an acknowledgement arrives first.
            case HAND_WATCH_CONTROL_TIMEOUT:
                Log.w("UT513MSG", "控制指令等待超时");
                startRealTimeRead();
                break;
            // Ends a saved-record read, reached at once when the count drops to zero or 1500 ms
            // after the last record. Resetting the count lets polling ticks write again, the list
            // is posted with code 34, and dropping the list stops any late record frames from
            // being collected.
            case HAND_WATCH_READ_SAVE_COMPLETE:
                readSaveCount = 0;
                //回调结果
                EventBus.getDefault().post(new EventBusMessage(34, saveDataList));
                saveDataList = null;
                break;
        }
        // Returning false means the Handler's own handleMessage also runs after this callback;
        // here that is the default Handler method.
        return false;
    }

    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }

    /**
     * The service id comes first and the write id second; the new pair is used from the next write
     * on and polling is not restarted.
     */
    public void setWriteUUID(UUID serverUUID, UUID writeUUID) {
        this.writeUUID = writeUUID;
        this.serverUUID = serverUUID;
        LogToFile.e("UT513MSG", "setWriteUUID:======="+this.serverUUID + "; "+ this.writeUUID);
    }

    /**
     * A non-null model starts polling at once, and null stops it; the model's MAC address is used
     * as the target of every write.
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
     * Clears the pending-command flag and removes any queued tick before posting a new one, so
     * only one polling chain runs. The first tick is posted without delay, and later ticks follow
     * every dataReadInterval milliseconds.
     */
    private void startRealTimeRead() {
        isSendOtherCMD = false;
        isReadDataing = true;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
        readHandler.sendEmptyMessage(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Only stops the chain; a command already queued on controlHandler still gets sent.
     */
    private void stopRealTimeRead() {
        isReadDataing = false;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Builds a 12-byte frame: header, length 8, type 0x01, sub-code 0x00, then range, a 16-bit
     * value, the auto-off flag and the checksum. Example: range 2, rValue 500 (0x01F4), auto-off
     * on gives summed bytes 01 00 02 01 F4 01, which add up to 249, so the last two bytes are 0x00
     * 0xF9.
     */
    public void sendOhmTestCMD(int rangeIndex, int rValue, boolean isOpenAutoOff) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        // The literal already holds the header, length, type and sub-code; the assignments below
        // set them again, so editing either place alone changes nothing.
        byte[] controlCMD = new byte[]{-85, -51, 0, 8, 1, 0, 0, 0, 0, 0, 0, 0};
        controlCMD[0] = -85;
        controlCMD[1] = -51;
        controlCMD[2] = 0;
        controlCMD[3] = 8;
        controlCMD[4] = 0x01;
        controlCMD[5] = 0x00;
        // Only the low byte of rangeIndex is sent, so values above 255 wrap.
        controlCMD[6] = (byte) (rangeIndex & 0xff);
        // Big-endian 16 bits; higher bits are dropped, so rValue 70000 (0x11170) goes out as 0x11
        // 0x70, which reads back as 4464.
        controlCMD[7] = (byte) ((rValue & 0xff00) >> 8);
        controlCMD[8] = (byte) (rValue & 0xff);
        controlCMD[9] = (byte) (isOpenAutoOff ? 1 : 0);
        int sum = 0;
        // Sums indices 4 up to length minus 3, that is from the type byte to the last payload
        // byte, leaving out the header, the length and the two checksum slots. Even twelve bytes
        // of 0xFF add up to only 3060, so the 16-bit field cannot overflow.
        for (int i = 4; i < controlCMD.length - 2; i++) {
            sum += controlCMD[i] & 0xff;
        }
        // The checksum goes low byte last and high byte before it, the same big-endian order
        // onDataReceive checks.
        controlCMD[11] = (byte) (sum & 0xff);
        controlCMD[10] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = controlCMD;
        // Returns at once; the frame is written later on the control thread after the 600 ms
        // pause, and only then is polling suspended.
        controlHandler.sendMessage(msg);
    }

    /**
     * Builds a 14-byte frame with length 10, type 0x01 and sub-code 0x01. Example: range 1, 1
     * minute 30 seconds, rValue 0, auto-off off gives summed bytes 01 01 01 01 1E 00 00 00, so the
     * checksum is 34, sent as 0x00 0x22.
     */
    public void sendOhmTimeTestCMD(int rangeIndex, int targetMinute, int targetSecond, int rValue, boolean isOpenAutoOff) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{-85, -51, 0, 10, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0};
        controlCMD[0] = -85;
        controlCMD[1] = -51;
        controlCMD[2] = 0;
        controlCMD[3] = 10;
        controlCMD[4] = 0x01;
        controlCMD[5] = 0x01;
        controlCMD[6] = (byte) (rangeIndex & 0xff);
        // Minute and second take one byte each, so only values up to 255 survive the cast
        // unchanged.
        controlCMD[7] = (byte) (targetMinute & 0xff);
        controlCMD[8] = (byte) (targetSecond & 0xff);
        // rValue sits after the time bytes here, at indices 9 and 10, not at 7 and 8 as in
        // sendOhmTestCMD.
        controlCMD[9] = (byte) ((rValue & 0xff00) >> 8);
        controlCMD[10] = (byte) (rValue & 0xff);
        controlCMD[11] = (byte) (isOpenAutoOff ? 1 : 0);
        int sum = 0;
        for (int i = 4; i < controlCMD.length - 2; i++) {
            sum += controlCMD[i] & 0xff;
        }
        controlCMD[13] = (byte) (sum & 0xff);
        controlCMD[12] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = controlCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Builds a 16-byte frame with length 12, type 0x01 and sub-code 0x02; v1 to v4 take one byte
     * each and v5 takes two, big-endian.
     */
    public void sendOhmPolarizationTestCMD(int rangeIndex, int v1, int v2, int v3, int v4, int v5, boolean isOpenAutoOff) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{-85, -51, 0, 12, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        controlCMD[0] = -85;
        controlCMD[1] = -51;
        controlCMD[2] = 0;
        controlCMD[3] = 12;
        controlCMD[4] = 0x01;
        controlCMD[5] = 0x02;
        controlCMD[6] = (byte) (rangeIndex & 0xff);
        // Each single-byte value keeps only its low 8 bits; v5 is the only one wide enough for
        // values above 255.
        controlCMD[7] = (byte) (v1 & 0xff);
        controlCMD[8] = (byte) (v2 & 0xff);
        controlCMD[9] = (byte) (v3 & 0xff);
        controlCMD[10] = (byte) (v4 & 0xff);
        controlCMD[11] = (byte) ((v5 & 0xff00) >> 8);
        controlCMD[12] = (byte) (v5 & 0xff);
        controlCMD[13] = (byte) (isOpenAutoOff ? 1 : 0);
        int sum = 0;
        for (int i = 4; i < controlCMD.length - 2; i++) {
            sum += controlCMD[i] & 0xff;
        }
        controlCMD[15] = (byte) (sum & 0xff);
        controlCMD[14] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = controlCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Same layout and field widths as sendOhmPolarizationTestCMD; the only difference is sub-code
     * 0x03 at index 5, which also changes the checksum.
     */
    public void sendOhmRatioTestCMD(int rangeIndex, int v1, int v2, int v3, int v4, int v5, boolean isOpenAutoOff) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{-85, -51, 0, 12, 1, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        controlCMD[0] = -85;
        controlCMD[1] = -51;
        controlCMD[2] = 0;
        controlCMD[3] = 12;
        controlCMD[4] = 0x01;
        controlCMD[5] = 0x03;
        controlCMD[6] = (byte) (rangeIndex & 0xff);
        controlCMD[7] = (byte) (v1 & 0xff);
        controlCMD[8] = (byte) (v2 & 0xff);
        controlCMD[9] = (byte) (v3 & 0xff);
        controlCMD[10] = (byte) (v4 & 0xff);
        controlCMD[11] = (byte) ((v5 & 0xff00) >> 8);
        controlCMD[12] = (byte) (v5 & 0xff);
        controlCMD[13] = (byte) (isOpenAutoOff ? 1 : 0);
        int sum = 0;
        for (int i = 4; i < controlCMD.length - 2; i++) {
            sum += controlCMD[i] & 0xff;
        }
        controlCMD[15] = (byte) (sum & 0xff);
        controlCMD[14] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = controlCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Builds a 17-byte frame with length 13, type 0x01 and sub-code 0x04; the parameter order
     * differs from the other builders, with rValue first.
     */
    public void sendOhmComparisonTestCMD(int rValue, int rangeIndex, int modeIndex, int percentValue, boolean isOpenAutoOff) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{-85, -51, 0, 13, 1, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        controlCMD[0] = -85;
        controlCMD[1] = -51;
        controlCMD[2] = 0;
        controlCMD[3] = 13;
        controlCMD[4] = 0x01;
        controlCMD[5] = 0x04;

        // All 32 bits of rValue go out big-endian; the shift is signed, but the byte cast keeps
        // only the low 8 bits, so negative values still split correctly. Example: 1000 becomes 00
        // 00 03 E8.
        controlCMD[6] = (byte) ((rValue & 0xff000000) >> 24);
        controlCMD[7] = (byte) ((rValue & 0x00ff0000) >> 16);
        controlCMD[8] = (byte) ((rValue & 0x0000ff00) >> 8);
        controlCMD[9] = (byte) (rValue & 0x000000ff);

        controlCMD[10] = (byte) (rangeIndex & 0xff);
        controlCMD[11] = (byte) (modeIndex & 0xff);
        // percentValue is limited to 16 bits, high byte first.
        controlCMD[12] = (byte) ((percentValue & 0xff00) >> 8);
        controlCMD[13] = (byte) (percentValue & 0xff);
        controlCMD[14] = (byte) (isOpenAutoOff ? 1 : 0);

        int sum = 0;
        for (int i = 4; i < controlCMD.length - 2; i++) {
            sum += controlCMD[i] & 0xff;
        }
        controlCMD[16] = (byte) (sum & 0xff);
        controlCMD[15] = (byte) ((sum & 0xff00) >> 8);

        msg.obj = controlCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Same 12-byte layout as sendOhmTestCMD, but the literal's 0 at index 5 is replaced by
     * sub-code 0x05 below, so the checksum of the same inputs is 5 higher.
     */
    public void sendCAPTestCMD(int rangeIndex, int rValue, boolean isOpenAutoOff) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{-85, -51, 0, 8, 1, 0, 0, 0, 0, 0, 0, 0};
        controlCMD[0] = -85;
        controlCMD[1] = -51;
        controlCMD[2] = 0;
        controlCMD[3] = 8;
        controlCMD[4] = 0x01;
        controlCMD[5] = 0x05;
        controlCMD[6] = (byte) (rangeIndex & 0xff);
        controlCMD[7] = (byte) ((rValue & 0xff00) >> 8);
        controlCMD[8] = (byte) (rValue & 0xff);
        controlCMD[9] = (byte) (isOpenAutoOff ? 1 : 0);
        int sum = 0;
        for (int i = 4; i < controlCMD.length - 2; i++) {
            sum += controlCMD[i] & 0xff;
        }
        controlCMD[11] = (byte) (sum & 0xff);
        controlCMD[10] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = controlCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * An 8-byte frame with no payload: length 4, type 0x01, sub-code 0x06.
     */
    public void sendVoltageTestCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{-85, -51, 0, 4, 1, 6, 0, 0};
        controlCMD[0] = -85;
        controlCMD[1] = -51;
        controlCMD[2] = 0;
        controlCMD[3] = 4;
        controlCMD[4] = 0x01;
        controlCMD[5] = 0x06;

        // Only indices 4 and 5 are summed, 1 plus 6, so the checksum bytes are 0x00 0x07.
        int sum = 0;
        for (int i = 4; i < controlCMD.length - 2; i++) {
            sum += controlCMD[i] & 0xff;
        }
        controlCMD[7] = (byte) (sum & 0xff);
        controlCMD[6] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = controlCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * A 7-byte frame carrying only type 0x06 with length 3; the single summed byte gives checksum
     * 0x00 0x06.
     */
    public void saveRecordDataCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{-85, -51, 0, 3, 6, 0, 0};
        controlCMD[0] = -85;
        controlCMD[1] = -51;
        controlCMD[2] = 0;
        controlCMD[3] = 3;
        controlCMD[4] = 0x06;

        int sum = 0;
        for (int i = 4; i < controlCMD.length - 2; i++) {
            sum += controlCMD[i] & 0xff;
        }
        controlCMD[6] = (byte) (sum & 0xff);
        controlCMD[5] = (byte) ((sum & 0xff00) >> 8);
        msg.obj = controlCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Starts a bulk read: the expected count is taken from the last live frame's saved-record
     * count, and completion is handled by the record branch of onDataReceive and the completion
     * message.
     */
    public void readAllRecordDataCMD() {
        // When the model is not a UT513CTestDataModel, readSaveCount keeps whatever value it
        // already had.
        if (curConnectModel instanceof UT513CTestDataModel) {
            UT513CTestDataModel model = (UT513CTestDataModel) curConnectModel;
            readSaveCount = model.getSavedCount();
        }
        // A fresh list is created before the request goes out, so records that arrive are always
        // collected into this read's list.
        saveDataList = new ArrayList<>();
        // Index 0xAAAA is sent as bytes 0xAA 0xAA; with type 7 the checksum is 7 + 170 + 170 =
        // 347, sent as 0x01 0x5B.
        readRecordDataCMD(0xAAAA);
    }

    /**
     * A 9-byte frame of length 5 with type 0x07 and a 16-bit record index.
     */
    public void readRecordDataCMD(int index) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{-85, -51, 0, 5, 7, 0, 0, 0, 0};
        controlCMD[0] = -85;
        controlCMD[1] = -51;
        controlCMD[2] = 0;
        controlCMD[3] = 5;
        controlCMD[4] = 0x07;

        // Only the low 16 bits of index are sent, high byte first.
        controlCMD[5] = (byte) ((index & 0xff00) >> 8);
        controlCMD[6] = (byte) (index & 0xff);

        int sum = 0;
        for (int i = 4; i < controlCMD.length - 2; i++) {
            sum += controlCMD[i] & 0xff;
        }
        controlCMD[8] = (byte) (sum & 0xff);
        controlCMD[7] = (byte) ((sum & 0xff00) >> 8);

        msg.obj = controlCMD;
        controlHandler.sendMessage(msg);
    }

    /**
     * Same layout as readRecordDataCMD with type 0x09. Example: index 3 gives summed bytes 09 00
     * 03, so the checksum is 0x00 0x0C.
     */
    public void deleteRecordDataCMD(int index) {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] controlCMD = new byte[]{-85, -51, 0, 5, 9, 0, 0, 0, 0};
        controlCMD[0] = -85;
        controlCMD[1] = -51;
        controlCMD[2] = 0;
        controlCMD[3] = 5;
        controlCMD[4] = 0x09;

        controlCMD[5] = (byte) ((index & 0xff00) >> 8);
        controlCMD[6] = (byte) (index & 0xff);

        int sum = 0;
        for (int i = 4; i < controlCMD.length - 2; i++) {
            sum += controlCMD[i] & 0xff;
        }
        controlCMD[8] = (byte) (sum & 0xff);
        controlCMD[7] = (byte) ((sum & 0xff00) >> 8);

        msg.obj = controlCMD;
        controlHandler.sendMessage(msg);
    }

    public SamplingManager getSamplingManager() {
        return samplingManager;
    }

    /**
     * Must be set before the first live frame arrives, because the live-data branch of
     * onDataReceive calls it without a null check.
     */
    public void setSamplingManager(SamplingManager samplingManager) {
        this.samplingManager = samplingManager;
    }

    /**
     * Takes effect from the next tick or command; a null client makes those skip their writes.
     */
    public void setmClient(BluetoothClient mClient) {
        this.mClient = mClient;
    }

    /**
     * Holder idiom: the singleton is created when this nested class is first used inside
     * getInstance.
     */
    private static final class InstanceHolder {
        static final UT513Manager instance = new UT513Manager();
    }

    /**
     * 释放当前正在使用的设备
     */
    public void releaseCurrentDevice(TestDataModel model) {
        // Clears the session only when the given model has the same MAC address as the current
        // one; polling is not stopped directly, but the next tick sees null and stops
        // rescheduling.
        if (curConnectModel != null) {
            //判断当前设备是否是同一个设备
            if (model != null && model.getDevMac().equals(curConnectModel.getDevMac())) {
                curConnectModel = null;
            }
        }
    }

    /**
     * 校验是否支持
     */
    public boolean checkSupport(String deviceName) {
        //判断是否支持当前设备
        boolean isSupport = false;
        // Exact, case-sensitive match against SUPPORT_NAME; Objects.equals lets a null name return
        // false instead of throwing.
        for (String str : SUPPORT_NAME) {
            if (Objects.equals(str, deviceName)) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }

    /**
     * Rebuilds frames from notification chunks and handles each complete one. It returns false
     * only when no session is active; otherwise it returns true, whether or not a frame was
     * complete or valid. Synchronized so that chunks arriving together cannot interleave in the
     * static buffer.
     */
    public synchronized boolean onDataReceive(byte[] data) {
        // Without a session the chunk is dropped and not buffered.
        if (curConnectModel == null) {
            return false;
        }

        // A null chunk leaves the buffer as it is and falls through to return true.
        if (data != null) {
            // A chunk is appended when it is shorter than 5 bytes or does not begin with the
            // header, taking it as the rest of a frame started earlier.
            if (data.length < 5 || (data[0] & 0xFF) != 0xAB || (data[1] & 0xFF) != 0xCD) {
                byte[] temp = new byte[receiveDataBuff.length + data.length];
                System.arraycopy(receiveDataBuff, 0, temp, 0, receiveDataBuff.length);
                System.arraycopy(data, 0, temp, receiveDataBuff.length, data.length);
                receiveDataBuff = temp;
            } else {
                // A chunk that begins with the header replaces the buffer, discarding any partial
                // frame still held.
                receiveDataBuff = data;
            }
            // Five bytes are the minimum needed to read the header, the length and the type byte;
            // each pass handles at most one frame and then trims it off.
            while (receiveDataBuff.length >= 5) {
                // The length counts every byte after index 3, including the two checksum bytes, so
                // a full frame takes len + 4 bytes.
                int len = (((receiveDataBuff[2] & 0xFF) << 8) | (receiveDataBuff[3] & 0xFF));
                // A frame is complete when len fits in what follows index 3. Example: the 7-byte
                // polling frame has len 3, and 3 <= 7 - 4 passes.
                if ((receiveDataBuff[0] & 0xFF) == 0xAB && (receiveDataBuff[1] & 0xFF) == 0xCD && len <= receiveDataBuff.length - 4) {
                    int sumCheck = 0;
                    // Sums the type byte through the last payload byte, the same range the
                    // builders sum.
                    for (int i = 4; i < 4 + len - 2; i++) {
                        sumCheck += receiveDataBuff[i] & 0xFF;
                    }
                    Log.w("UT513MSG", "收到指令:" + ByteUtils.byteToString(receiveDataBuff) + Thread.currentThread());
                    // The expected checksum is the big-endian pair at len + 2 and len + 3, the
                    // frame's last two bytes.
                    if ((sumCheck & 0xFFFF) == (((receiveDataBuff[3 + len - 2 + 1] & 0xFF) << 8) | (receiveDataBuff[3 + len - 2 + 2] & 0xFF))) {
                        // The type byte picks the branch: 3 is a saved record, 2 is a live
                        // reading, 1 is an acknowledgement of a control command; other types are
                        // trimmed without being handled.
                        switch (receiveDataBuff[4] & 0xFF) {
                            // A saved-record frame; byte 5 selects which field layout follows.
                            case 3: {
                                //读取数据指令
                                int funcFlag = receiveDataBuff[5] & 0xff;
                                Log.d("UT513MSG", "收到保存数据:" + funcFlag);
                                // Each record gets a new model, so saved records never overwrite
                                // the live state in curConnectModel; only the identity fields are
                                // copied over.
                                UT513CTestDataModel dataModel = new UT513CTestDataModel();
                                dataModel.setPairName(curConnectModel.getPairName());
                                dataModel.setTypeName(curConnectModel.getTypeName());
                                dataModel.setImgUrl(curConnectModel.getImgUrl());
                                dataModel.setDevMac(curConnectModel.getDevMac());

                                dataModel.setFuncID(funcFlag);
                                //移除保存定时器
                                controlHandler.removeMessages(HAND_WATCH_READ_SAVE_COMPLETE);
                                try {
                                    // Parsing sits inside a try whose catch discards any
                                    // exception, so a frame shorter than the offsets read leaves
                                    // the model partly filled and it is still collected below.
                                    switch (funcFlag) {
                                        case 0x00:
                                            // Four bytes are combined by
                                            // InnerRecordBean.getIntValue, and the result is taken
                                            // as the bit pattern of a float.
                                            dataModel.setLeakageElectric(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[6], receiveDataBuff[7], receiveDataBuff[8], receiveDataBuff[9])));
                                            dataModel.setLeakageUnit(receiveDataBuff[10] & 0xff);
                                            // Two-byte fields are read big-endian: the high byte
                                            // shifted by 8 and OR'ed with the low byte.
                                            dataModel.setVoltageType(((receiveDataBuff[11] & 0xFF) << 8) | (receiveDataBuff[12] & 0xFF));
                                            dataModel.setVoltageValue(((receiveDataBuff[13] & 0xFF) << 8) | (receiveDataBuff[14] & 0xFF));
                                            dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[15], receiveDataBuff[16], receiveDataBuff[17], receiveDataBuff[18])));
                                            dataModel.setOhmUnit(receiveDataBuff[19] & 0xff);
                                            // Flag bytes count as true only when they equal 1; any
                                            // other value reads as false.
                                            dataModel.setShowSign(receiveDataBuff[20] == 1);

                                            dataModel.setDarValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[21], receiveDataBuff[22], receiveDataBuff[23], receiveDataBuff[24])));
                                            dataModel.setPiValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[25], receiveDataBuff[26], receiveDataBuff[27], receiveDataBuff[28])));
                                            dataModel.setShowPIDARFlag(receiveDataBuff[29] & 0xff);

                                            dataModel.setTimeMin(receiveDataBuff[30] & 0xff);
                                            dataModel.setTimeSecond(receiveDataBuff[31] & 0xff);

                                            LogToFile.e(TAG, "funcFlag:" + dataModel.getFuncID() +
                                                    ", lc:" + dataModel.getLeakageElectric() + dataModel.getLeakageUnitString() +
                                                    ", 电压档位：" + dataModel.getVoltageType() +
                                                    ", vout:" + dataModel.getVoltageValue() +
                                                    ", 电阻：" + dataModel.getOhmValue() + dataModel.getOhmUnitString() +
                                                    ", 大于号：" + dataModel.isShowSign());
                                            break;
                                        // Function 0x01 places set-time minute and second at 20
                                        // and 21 and the sign flag at 22, where function 0x00 had
                                        // the sign at 20.
                                        case 0x01:
                                            dataModel.setLeakageElectric(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[6], receiveDataBuff[7], receiveDataBuff[8], receiveDataBuff[9])));
                                            dataModel.setLeakageUnit(receiveDataBuff[10] & 0xff);
                                            dataModel.setVoltageType(((receiveDataBuff[11] & 0xFF) << 8) | (receiveDataBuff[12] & 0xFF));
                                            dataModel.setVoltageValue(((receiveDataBuff[13] & 0xFF) << 8) | (receiveDataBuff[14] & 0xFF));
                                            dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[15], receiveDataBuff[16], receiveDataBuff[17], receiveDataBuff[18])));
                                            dataModel.setOhmUnit(receiveDataBuff[19] & 0xff);
                                            dataModel.setSetTimeMin(receiveDataBuff[20] & 0xff);
                                            dataModel.setSetTimeSecond(receiveDataBuff[21] & 0xff);
                                            dataModel.setShowSign(receiveDataBuff[22] == 1);

                                            LogToFile.e(TAG, "funcFlag:" + dataModel.getFuncID() +
                                                    ", lc:" + dataModel.getLeakageElectric() + dataModel.getLeakageUnitString() +
                                                    ", 电压档位：" + dataModel.getVoltageType() +
                                                    ", vout:" + dataModel.getVoltageValue() +
                                                    ", 电阻：" + dataModel.getOhmValue() + dataModel.getOhmUnitString() +
                                                    ", 时间：" + dataModel.getTimeMin() + "分" + dataModel.getTimeSecond() + "秒， 设置时间：" + dataModel.getSetTimeMin() + "时" + dataModel.getSetTimeSecond() + "秒" +
                                                    ", 保存记录：" + dataModel.getSavedCount() + ", test按键：" + dataModel.isTestBtnEnable() +
                                                    ", 大于号：" + dataModel.isShowSign());
                                            break;
                                        // Functions 0x02 and 0x03 share one layout, with a second
                                        // reading and unit and a value passed to setOhmJihua.
                                        case 0x02:
                                        case 0x03:
                                            dataModel.setLeakageElectric(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[6], receiveDataBuff[7], receiveDataBuff[8], receiveDataBuff[9])));
                                            dataModel.setLeakageUnit(receiveDataBuff[10] & 0xff);
                                            dataModel.setVoltageType(((receiveDataBuff[11] & 0xFF) << 8) | (receiveDataBuff[12] & 0xFF));
                                            dataModel.setVoltageValue(((receiveDataBuff[13] & 0xFF) << 8) | (receiveDataBuff[14] & 0xFF));
                                            dataModel.setShowSign(receiveDataBuff[15] == 1);
                                            dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[16], receiveDataBuff[17], receiveDataBuff[18], receiveDataBuff[19])));
                                            dataModel.setOhmUnit(receiveDataBuff[20] & 0xff);
                                            dataModel.setOhmValue2(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[21], receiveDataBuff[22], receiveDataBuff[23], receiveDataBuff[24])));
                                            dataModel.setOhmUnit2(receiveDataBuff[25] & 0xff);
                                            dataModel.setOhmJihua(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[26], receiveDataBuff[27], receiveDataBuff[28], receiveDataBuff[29])));
                                            dataModel.setOhmJihuaUnit(receiveDataBuff[30] & 0xff);
                                            dataModel.setTimeMin(receiveDataBuff[31] & 0xff);
                                            dataModel.setTimeSecond(receiveDataBuff[32] & 0xff);
                                            dataModel.setShowSign2(receiveDataBuff[33] == 1);

                                            LogToFile.e(TAG, "funcFlag:" + dataModel.getFuncID() +
                                                    ", lc:" + dataModel.getLeakageElectric() + dataModel.getLeakageUnitString() +
                                                    ", 电压档位：" + dataModel.getVoltageType() +
                                                    ", vout:" + dataModel.getVoltageValue() +
                                                    ", 电阻：" + dataModel.getOhmValue() + dataModel.getOhmUnitString() +
                                                    ", 电阻2：" + dataModel.getOhmValue2() + dataModel.getOhmUnit2String() + "， 极化值：" + dataModel.getOhmJihua() +
                                                    ", 时间：" + dataModel.getTimeMin() + "分" + dataModel.getTimeSecond() + "秒， 设置时间：" + dataModel.getSetTimeMin() + "时" + dataModel.getSetTimeSecond() + "秒,设置时间2：" + dataModel.getSetTimeMin2() + "时" + dataModel.getSetTimeSecond2() + "秒, 保存记录：" + dataModel.getSavedCount() +
                                                    ", test按键：" + dataModel.isTestBtnEnable() + ", 大于号：" + dataModel.isShowSign() + ", 大于号2：" + dataModel.isShowSign2());
                                            break;
                                        case 0x04:
                                            //比较功能
                                            dataModel.setLeakageElectric(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[6], receiveDataBuff[7], receiveDataBuff[8], receiveDataBuff[9])));
                                            dataModel.setLeakageUnit(receiveDataBuff[10] & 0xff);
                                            dataModel.setVoltageType(((receiveDataBuff[11] & 0xFF) << 8) | (receiveDataBuff[12] & 0xFF));
                                            dataModel.setVoltageValue(((receiveDataBuff[13] & 0xFF) << 8) | (receiveDataBuff[14] & 0xFF));

                                            // The compare value is stored as the raw integer, not
                                            // converted to a float like the other four-byte
                                            // fields.
                                            dataModel.setCompValue(InnerRecordBean.getIntValue(receiveDataBuff[15], receiveDataBuff[16], receiveDataBuff[17], receiveDataBuff[18]));
                                            dataModel.setCompUnit(receiveDataBuff[19] & 0xff);
                                            dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[20], receiveDataBuff[21], receiveDataBuff[22], receiveDataBuff[23])));
                                            dataModel.setOhmUnit(receiveDataBuff[24] & 0xff);
                                            dataModel.setCompResult(receiveDataBuff[25] & 0xff);
                                            dataModel.setShowSign(receiveDataBuff[26] == 1);

                                            LogToFile.e(TAG, "funcFlag:" + dataModel.getFuncID() +
                                                    ", lc:" + dataModel.getLeakageElectric() + dataModel.getLeakageUnitString() +
                                                    ", 电压档位：" + dataModel.getVoltageType() +
                                                    ", vout:" + dataModel.getVoltageValue() +
                                                    ", 电阻：" + dataModel.getOhmValue() + dataModel.getOhmUnitString() +
                                                    ", 比较值：" + dataModel.getCompValue() + dataModel.getCompUnitString() + "， 比较结果：" + dataModel.getCompResult() +
                                                    ", 时间：" + dataModel.getTimeMin() + "分" + dataModel.getTimeSecond() + "秒， 设置时间：" + dataModel.getSetTimeMin() + "时" + dataModel.getSetTimeSecond() + "秒,设置时间2：" + dataModel.getSetTimeMin2() + "时" + dataModel.getSetTimeSecond2() + "秒, 保存记录：" + dataModel.getSavedCount() +
                                                    ", test按键：" + dataModel.isTestBtnEnable());
                                            break;
                                        // In saved frames the saved count sits at 8 and 9, ahead
                                        // of the capacitance value, while live frames put the
                                        // value first.
                                        case 0x05:
                                            //电容功能
                                            dataModel.setVoltageType(((receiveDataBuff[6] & 0xFF) << 8) | (receiveDataBuff[7] & 0xFF));
                                            dataModel.setSavedCount(((receiveDataBuff[8] & 0xFF) << 8) | (receiveDataBuff[9] & 0xFF));
                                            dataModel.setCapValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[10], receiveDataBuff[11], receiveDataBuff[12], receiveDataBuff[13])));
                                            dataModel.setOlFlag(receiveDataBuff[14] & 0xff);

                                            LogToFile.e(TAG, "电容测量: funcFlag:" + dataModel.getFuncID() + ", CAP:" + dataModel.getCapValue() +
                                                    ", 电压档位：" + dataModel.getVoltageType() + ", 保存记录：" + dataModel.getSavedCount() +
                                                    ", test按键：" + dataModel.isTestBtnEnable() + ", OL标识：" + dataModel.getOlFlag());
                                            break;
                                        // Saved voltage frames carry no saved count, so
                                        // getSavedCount in the log line prints the new model's
                                        // default.
                                        case 0x06:
                                            //电压功能
                                            dataModel.setVoltageValue(((receiveDataBuff[6] & 0xFF) << 8) | (receiveDataBuff[7] & 0xFF));
                                            dataModel.setDc(receiveDataBuff[8] == 1);
                                            dataModel.setVolageDir(receiveDataBuff[9] & 0xff);
                                            dataModel.setOlFlag(receiveDataBuff[10] & 0xff);
                                            LogToFile.e(TAG, "电压测量: funcFlag:" + dataModel.getFuncID() + ", V:" + dataModel.getVoltageValue() +
                                                    ", DC：" + dataModel.isDc() + ", 保存记录：" + dataModel.getSavedCount() +
                                                    ", OL标识：" + dataModel.getOlFlag());
                                            break;
                                    }
                                } catch (Exception e) {

                                }

                                // Records are only collected and counted during a read-all; each
                                // one posts code 35 with the remaining count and the last live
                                // saved count.
                                if (saveDataList != null) {
                                    saveDataList.add(dataModel);
                                    readSaveCount--;
                                    //回调通知更新
                                    EventBus.getDefault().post(new EventBusMessage(35, readSaveCount, innerRecordCount, null));
                                }

                                // Example: with readSaveCount 3, the third record brings it to 0
                                // and completion is queued at once; after the first two, a 1500 ms
                                // fallback is armed in case no more records arrive.
                                if (readSaveCount <= 0) {
                                    controlHandler.sendEmptyMessage(HAND_WATCH_READ_SAVE_COMPLETE);
                                } else {
                                    controlHandler.sendEmptyMessageDelayed(HAND_WATCH_READ_SAVE_COMPLETE, 1500);
                                }
                            }
                            break;
                            // A live-reading frame; it changes the shared session model in place
                            // instead of creating a new one for each frame.
                            case 2: {
                                byte realFuncFlag = receiveDataBuff[5];
                                Log.d("UT513MSG", "收到实时数据:" + realFuncFlag);
                                UT513CTestDataModel dataModel;
                                // Reusing the existing model keeps fields that this frame's layout
                                // does not set, such as time values from an earlier function.
                                if (curConnectModel instanceof UT513CTestDataModel) {
                                    dataModel = (UT513CTestDataModel) curConnectModel;
                                } else {
                                    dataModel = new UT513CTestDataModel();
                                    dataModel.setPairName(curConnectModel.getPairName());
                                    dataModel.setTypeName(curConnectModel.getTypeName());
                                    dataModel.setImgUrl(curConnectModel.getImgUrl());
                                    dataModel.setDevMac(curConnectModel.getDevMac());
                                    // The new model replaces the session model, so later frames,
                                    // the polling tick and getCurConnectModel all see it.
                                    curConnectModel = dataModel;
                                }

                                dataModel.setFuncID(realFuncFlag & 0xff);

                                // As in the saved branch, the catch swallows any exception, so a
                                // short frame updates only the fields read before the failure.
                                try {
                                    switch (realFuncFlag & 0xff) {
                                        case 0x00: {
                                            dataModel.setLeakageElectric(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[6], receiveDataBuff[7], receiveDataBuff[8], receiveDataBuff[9])));
                                            dataModel.setLeakageUnit(receiveDataBuff[10] & 0xff);
                                            dataModel.setVoltageType(((receiveDataBuff[11] & 0xFF) << 8) | (receiveDataBuff[12] & 0xFF));
                                            dataModel.setVoltageValue(((receiveDataBuff[13] & 0xFF) << 8) | (receiveDataBuff[14] & 0xFF));
                                            dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[15], receiveDataBuff[16], receiveDataBuff[17], receiveDataBuff[18])));
                                            dataModel.setOhmUnit(receiveDataBuff[19] & 0xff);
                                            // Live layouts carry the saved-record count and the
                                            // test-button flag, which saved layouts leave out;
                                            // their offsets differ for each function.
                                            dataModel.setSavedCount(((receiveDataBuff[20] & 0xFF) << 8) | (receiveDataBuff[21] & 0xFF));
                                            dataModel.setTestBtnEnable(receiveDataBuff[22] == 1);
                                            dataModel.setShowSign(receiveDataBuff[23] == 1);
                                            dataModel.setDarValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[24], receiveDataBuff[25], receiveDataBuff[26], receiveDataBuff[27])));
                                            dataModel.setPiValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[28], receiveDataBuff[29], receiveDataBuff[30], receiveDataBuff[31])));
                                            dataModel.setShowPIDARFlag(receiveDataBuff[32] & 0xff);
                                            dataModel.setTimeMin(receiveDataBuff[33] & 0xff);
                                            dataModel.setTimeSecond(receiveDataBuff[34] & 0xff);

                                            LogToFile.e(TAG, "funcFlag:" + dataModel.getFuncID() +
                                                    ", lc:" + dataModel.getLeakageElectric() + dataModel.getLeakageUnitString() +
                                                    ", 电压档位：" + dataModel.getVoltageType() +
                                                    ", vout:" + dataModel.getVoltageValue() +
                                                    ", 电阻：" + dataModel.getOhmValue() + dataModel.getOhmUnitString() +
                                                    ", 保存记录：" + dataModel.getSavedCount() + ", test按键：" + dataModel.isTestBtnEnable() +
                                                    ", 大于号：" + dataModel.isShowSign());
                                            break;
                                        }
                                        case 0x01: {
                                            dataModel.setLeakageElectric(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[6], receiveDataBuff[7], receiveDataBuff[8], receiveDataBuff[9])));
                                            dataModel.setLeakageUnit(receiveDataBuff[10] & 0xff);
                                            dataModel.setVoltageType(((receiveDataBuff[11] & 0xFF) << 8) | (receiveDataBuff[12] & 0xFF));
                                            dataModel.setVoltageValue(((receiveDataBuff[13] & 0xFF) << 8) | (receiveDataBuff[14] & 0xFF));
                                            dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[15], receiveDataBuff[16], receiveDataBuff[17], receiveDataBuff[18])));
                                            dataModel.setOhmUnit(receiveDataBuff[19] & 0xff);
                                            dataModel.setTimeMin(receiveDataBuff[20] & 0xff);
                                            dataModel.setTimeSecond(receiveDataBuff[21] & 0xff);
                                            dataModel.setSavedCount(((receiveDataBuff[22] & 0xFF) << 8) | (receiveDataBuff[23] & 0xFF));
                                            dataModel.setTestBtnEnable(receiveDataBuff[24] == 1);
                                            dataModel.setShowSign(receiveDataBuff[25] == 1);
                                            dataModel.setSetTimeMin(receiveDataBuff[26] & 0xff);
                                            dataModel.setSetTimeSecond(receiveDataBuff[27] & 0xff);

                                            LogToFile.e(TAG, "funcFlag:" + dataModel.getFuncID() +
                                                    ", lc:" + dataModel.getLeakageElectric() + dataModel.getLeakageUnitString() +
                                                    ", 电压档位：" + dataModel.getVoltageType() +
                                                    ", vout:" + dataModel.getVoltageValue() +
                                                    ", 电阻：" + dataModel.getOhmValue() + dataModel.getOhmUnitString() +
                                                    ", 时间：" + dataModel.getTimeMin() + "分" + dataModel.getTimeSecond() + "秒， 设置时间：" + dataModel.getSetTimeMin() + "时" + dataModel.getSetTimeSecond() + "秒" +
                                                    ", 保存记录：" + dataModel.getSavedCount() + ", test按键：" + dataModel.isTestBtnEnable() +
                                                    ", 大于号：" + dataModel.isShowSign());
                                            break;
                                        }
                                        // Like the saved layout for these two functions, except
                                        // that time, count, button and set-time fields follow,
                                        // with a second set time at 37 and 38.
                                        case 0x02:
                                        case 0x03: {
                                            dataModel.setLeakageElectric(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[6], receiveDataBuff[7], receiveDataBuff[8], receiveDataBuff[9])));
                                            dataModel.setLeakageUnit(receiveDataBuff[10] & 0xff);
                                            dataModel.setVoltageType(((receiveDataBuff[11] & 0xFF) << 8) | (receiveDataBuff[12] & 0xFF));
                                            dataModel.setVoltageValue(((receiveDataBuff[13] & 0xFF) << 8) | (receiveDataBuff[14] & 0xFF));
                                            dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[15], receiveDataBuff[16], receiveDataBuff[17], receiveDataBuff[18])));
                                            dataModel.setOhmUnit(receiveDataBuff[19] & 0xff);
                                            dataModel.setOhmValue2(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[20], receiveDataBuff[21], receiveDataBuff[22], receiveDataBuff[23])));
                                            dataModel.setOhmUnit2(receiveDataBuff[24] & 0xff);
                                            dataModel.setOhmJihua(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[25], receiveDataBuff[26], receiveDataBuff[27], receiveDataBuff[28])));
                                            dataModel.setTimeMin(receiveDataBuff[29] & 0xff);
                                            dataModel.setTimeSecond(receiveDataBuff[30] & 0xff);
                                            dataModel.setSavedCount(((receiveDataBuff[31] & 0xFF) << 8) | (receiveDataBuff[32] & 0xFF));
                                            dataModel.setTestBtnEnable(receiveDataBuff[33] == 1);
                                            dataModel.setShowSign(receiveDataBuff[34] == 1);
                                            dataModel.setSetTimeMin(receiveDataBuff[35] & 0xff);
                                            dataModel.setSetTimeSecond(receiveDataBuff[36] & 0xff);
                                            dataModel.setSetTimeMin2(receiveDataBuff[37] & 0xff);
                                            dataModel.setSetTimeSecond2(receiveDataBuff[38] & 0xff);
                                            dataModel.setShowSign2(receiveDataBuff[39] == 1);

                                            LogToFile.e(TAG, "funcFlag:" + dataModel.getFuncID() +
                                                    ", lc:" + dataModel.getLeakageElectric() + dataModel.getLeakageUnitString() +
                                                    ", 电压档位：" + dataModel.getVoltageType() +
                                                    ", vout:" + dataModel.getVoltageValue() +
                                                    ", 电阻：" + dataModel.getOhmValue() + dataModel.getOhmUnitString() +
                                                    ", 电阻2：" + dataModel.getOhmValue2() + dataModel.getOhmUnit2String() + "， 极化值：" + dataModel.getOhmJihua() +
                                                    ", 时间：" + dataModel.getTimeMin() + "分" + dataModel.getTimeSecond() + "秒， 设置时间：" + dataModel.getSetTimeMin() + "时" + dataModel.getSetTimeSecond() + "秒,设置时间2：" + dataModel.getSetTimeMin2() + "时" + dataModel.getSetTimeSecond2() + "秒, 保存记录：" + dataModel.getSavedCount() +
                                                    ", test按键：" + dataModel.isTestBtnEnable() + ", 大于号：" + dataModel.isShowSign() + ", 大于号2：" + dataModel.isShowSign2());
                                            break;
                                        }
                                        case 0x04: {
                                            //比较功能
                                            dataModel.setLeakageElectric(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[6], receiveDataBuff[7], receiveDataBuff[8], receiveDataBuff[9])));
                                            dataModel.setLeakageUnit(receiveDataBuff[10] & 0xff);
                                            dataModel.setVoltageType(((receiveDataBuff[11] & 0xFF) << 8) | (receiveDataBuff[12] & 0xFF));
                                            dataModel.setVoltageValue(((receiveDataBuff[13] & 0xFF) << 8) | (receiveDataBuff[14] & 0xFF));

                                            dataModel.setCompValue(InnerRecordBean.getIntValue(receiveDataBuff[15], receiveDataBuff[16], receiveDataBuff[17], receiveDataBuff[18]));
                                            dataModel.setCompUnit(receiveDataBuff[19] & 0xff);
                                            dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[20], receiveDataBuff[21], receiveDataBuff[22], receiveDataBuff[23])));
                                            dataModel.setOhmUnit(receiveDataBuff[24] & 0xff);
                                            dataModel.setCompResult(receiveDataBuff[25] & 0xff);
                                            dataModel.setSavedCount(((receiveDataBuff[26] & 0xFF) << 8) | (receiveDataBuff[27] & 0xFF));
                                            dataModel.setTestBtnEnable(receiveDataBuff[28] == 1);
                                            // 较短的帧不带大于号标识
                                            if (len + 2 >= 0x1E && receiveDataBuff.length >= 0x1E) {
                                                dataModel.setShowSign(receiveDataBuff[29] == 1);
                                            } else {
                                                dataModel.setShowSign(false);
                                            }

                                            LogToFile.e(TAG, "funcFlag:" + dataModel.getFuncID() +
                                                    ", lc:" + dataModel.getLeakageElectric() + dataModel.getLeakageUnitString() +
                                                    ", 电压档位：" + dataModel.getVoltageType() +
                                                    ", vout:" + dataModel.getVoltageValue() +
                                                    ", 电阻：" + dataModel.getOhmValue() + dataModel.getOhmUnitString() +
                                                    ", 比较值：" + dataModel.getCompValue() + dataModel.getCompUnitString() + "， 比较结果：" + dataModel.getCompResult() +
                                                    ", 时间：" + dataModel.getTimeMin() + "分" + dataModel.getTimeSecond() + "秒， 设置时间：" + dataModel.getSetTimeMin() + "时" + dataModel.getSetTimeSecond() + "秒,设置时间2：" + dataModel.getSetTimeMin2() + "时" + dataModel.getSetTimeSecond2() + "秒, 保存记录：" + dataModel.getSavedCount() +
                                                    ", test按键：" + dataModel.isTestBtnEnable());
                                            break;
                                        }
                                        case 0x05: {
                                            //电容功能
                                            dataModel.setCapValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[6], receiveDataBuff[7], receiveDataBuff[8], receiveDataBuff[9])));
                                            dataModel.setVoltageType(((receiveDataBuff[10] & 0xFF) << 8) | (receiveDataBuff[11] & 0xFF));
                                            dataModel.setSavedCount(((receiveDataBuff[12] & 0xFF) << 8) | (receiveDataBuff[13] & 0xFF));
                                            dataModel.setTestBtnEnable(receiveDataBuff[14] == 1);
                                            dataModel.setOlFlag(receiveDataBuff[15] & 0xff);

                                            LogToFile.e(TAG, "电容测量: funcFlag:" + dataModel.getFuncID() + ", CAP:" + dataModel.getCapValue() +
                                                    ", 电压档位：" + dataModel.getVoltageType() + ", 保存记录：" + dataModel.getSavedCount() +
                                                    ", test按键：" + dataModel.isTestBtnEnable() + ", OL标识：" + dataModel.getOlFlag());
                                            break;
                                        }
                                        case 0x06: {
                                            //电压功能
                                            dataModel.setVoltageValue(((receiveDataBuff[6] & 0xFF) << 8) | (receiveDataBuff[7] & 0xFF));
                                            dataModel.setDc(receiveDataBuff[8] == 1);
                                            dataModel.setVolageDir(receiveDataBuff[9] & 0xff);
                                            dataModel.setSavedCount(((receiveDataBuff[10] & 0xFF) << 8) | (receiveDataBuff[11] & 0xFF));
                                            dataModel.setOlFlag(receiveDataBuff[12] & 0xff);

                                            LogToFile.e(TAG, "电压测量: funcFlag:" + dataModel.getFuncID() + ", V:" + dataModel.getVoltageValue() +
                                                    ", DC：" + dataModel.isDc() + ", 保存记录：" + dataModel.getSavedCount() +
                                                    ", OL标识：" + dataModel.getOlFlag());

                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                }


                                // The saved count from each live frame becomes the total sent with
                                // code 35 progress events; after this, the updated session model
                                // goes to the SamplingManager.
                                innerRecordCount = dataModel.getSavedCount();

                                //处理数据更新
                                samplingManager.updateTestData(curConnectModel);
                                LogToFile.w("UT513Manager", "收到实时数据指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                            }
                            break;

                            // An acknowledgement of the last control command; it restarts polling
                            // and cancels the command timeout.
                            case 1: {
                                LogUtils.wTag("UT513Manager", "收到指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                                Log.d("UT513MSG", "收到应答:");
                                // Only for test commands, type 0x01 with sub-code below 0x06,
                                // which excludes the voltage command and the record commands.
                                if (lastControlCMD != null && lastControlCMD[4] == 0x01 && lastControlCMD[5] < 0x06) {
                                    // When the reply carries these two bytes at 5 and 6, code 33
                                    // is posted; any other reply only resumes polling.
                                    if ((receiveDataBuff[5] & 0xff) == 0x4E && (receiveDataBuff[6] & 0xff) == 0x4F) {
                                        EventBus.getDefault().post(new EventBusMessage(33));
                                    }
                                }

                                //开始读取
                                startRealTimeRead();
                                // Cancelling the timeout after startRealTimeRead keeps the timeout
                                // case from restarting polling a second time.
                                controlHandler.removeMessages(HAND_WATCH_CONTROL_TIMEOUT);
                            }
                            break;
                        }
                    }

                    // A complete frame is trimmed whether its checksum matched or its type was
                    // handled. Example: a 7-byte buffer with len 3 leaves 7 - 3 - 4 = 0 bytes, so
                    // the buffer is emptied.
                    int remaining = receiveDataBuff.length - len - 4;
                    if (remaining > 0) {
                        // 如果还有剩余数据，则保留这部分数据并更新接收缓冲区
                        byte[] remainingData = new byte[remaining];
                        System.arraycopy(receiveDataBuff, len + 4, remainingData, 0, remaining);
                        receiveDataBuff = remainingData;
                    } else {
                        // 如果没有剩余数据，清空接收缓冲区
                        receiveDataBuff = new byte[0];
                    }
                } else {
                    // On an incomplete frame or a wrong header the loop stops and keeps the bytes,
                    // waiting for the next chunk to append to them or replace them.
                    break; // 帧头不符或数据不完整时跳出循环
                }
            }
            // Reached after the loop whatever was parsed; callers cannot tell from the result
            // whether a frame was handled.
            return true;
        }
        return true;
    }
}
