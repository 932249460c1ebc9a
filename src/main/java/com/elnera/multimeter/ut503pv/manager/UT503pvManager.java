/*
 * Drives a Bluetooth tester over one GATT service. A read thread polls for live readings at a
 * fixed interval. A control thread sends settings and record commands and pauses polling until an
 * acknowledgement arrives or 600 ms pass. onDataReceive rebuilds checksummed frames from
 * notification chunks: live frames update the connected model and go to the SamplingManager,
 * saved-record frames become new models posted on EventBus, and acknowledgements restart polling.
 * The model, client, receive buffer and polling flags are shared by both handler threads and the
 * receive callback, and setCurConnectModel with a non-null model starts the cycle.
 */
package com.elnera.multimeter.ut503pv.manager;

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
import com.elnera.multimeter.ut503pv.UT503pvTestDataModel;
import com.elnera.multimeter.utils.LogToFile;

import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * A process-wide singleton whose own handleMessage serves both handler threads, so msg.what alone
 * decides which work runs and the three message codes must stay distinct.
 */
public class UT503pvManager implements Handler.Callback {
    private static final String TAG = "UT503pvManager";

    /**
     * Identifiers the BLE client uses to address the device; every write in this class pairs
     * ServerUUID with WriteUUID.
     */
    public static final UUID ServerUUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    public static final UUID NotifyUUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    public static final UUID WriteUUID = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");

    /**
     * Names accepted by checkSupport, matched exactly and case-sensitively.
     */
    public static final String[] SUPPORT_NAME = new String[]{"UT503PV"};

    /**
     * Only HAND_READ_REALDATA is posted to readHandler, so live-data requests never queue behind
     * control commands on the other thread.
     */
    private HandlerThread readHandlerThread;
    private Handler readHandler;
    private final static int HAND_READ_REALDATA = 1;

    /**
     * Command sends and their timeout run on this thread; the 300 ms sleep in HAND_OTHERCMD blocks
     * it, so queued commands go out one after another with at least that gap.
     */
    private HandlerThread controlHandlerThread;
    private Handler controlHandler;
    private final static int HAND_OTHERCMD = 2;
    private final static int HAND_CONTROL_TIMEOUT = 3;

    private TestDataModel curConnectModel;
    private SamplingManager samplingManager;
    private BluetoothClient mClient;
    /**
     * Milliseconds between poll ticks; 500 gives about two live-data requests per second while
     * polling runs.
     */
    private int dataReadInterval = 500;

    /**
     * isReadRecordData mutes the poll writes without stopping the tick chain, while isReadDataing
     * and isSendOtherCMD together decide whether a tick schedules the next one; all three are
     * written from both handler threads and the receive callback.
     */
    private boolean isReadRecordData;
    private boolean isReadDataing;
    private boolean isSendOtherCMD;
    /**
     * Last command sent by HAND_OTHERCMD, kept so an acknowledgement can be checked against the
     * kind of command it answers.
     */
    private byte[] lastControlCMD;

    /**
     * Start-of-frame pair that opens every frame in both directions.
     */
    private static final byte SOF_H = (byte) 0xAB;
    private static final byte SOF_L = (byte) 0xCD;
    /**
     * Bytes received but not yet consumed as whole frames; onDataReceive either appends a chunk to
     * it or restarts it from a chunk that opens a new frame.
     */
    private static byte[] receiveDataBuff = new byte[0];

    /**
     * Starts both looper threads at once; nothing in this class quits them, so they run for the
     * life of the process.
     */
    private UT503pvManager() {
        readHandlerThread = new HandlerThread("readThread");
        readHandlerThread.start();
        readHandler = new Handler(readHandlerThread.getLooper(), this);
        controlHandlerThread = new HandlerThread("controlThread");
        controlHandlerThread.start();
        controlHandler = new Handler(controlHandlerThread.getLooper(), this);
    }

    /**
     * Runs on whichever thread owns the posting handler. Model and client are read once into
     * locals so a setter on another thread cannot change them partway through one message.
     * Returning false lets Handler.handleMessage run too, which a plain Handler leaves empty.
     */
    @Override
    public boolean handleMessage(Message msg) {
        TestDataModel model = curConnectModel;
        BluetoothClient client = mClient;
        switch (msg.what) {
            case HAND_READ_REALDATA:
                if (model == null) {
                    return false;
                }
                // While record reading is on, a tick sends nothing but still reschedules, so
                // requests resume by themselves once startReadRecord(false) is called.
                if (!isReadRecordData) {
                    if (client != null) {
                        LogToFile.e("UT505MSG", "发送实时数据:=======" + ServerUUID + "; " + WriteUUID);
                        // Written without response, so no write acknowledgement is awaited before
                        // the next tick.
                        byte[] value = new byte[]{SOF_H, SOF_L, 0x03, 0x00, 0x05, 0x08, 0x00};
                        client.writeNoRsp(model.getDevMac(), ServerUUID, WriteUUID, value, code -> Log.d("UT505MSG", "发送 请求实时数据指令成功"));
                    }
                }
                // The chain stops when polling is off or a control command is in flight;
                // startRealTimeRead restarts it with an immediate tick.
                if (isReadDataing && !isSendOtherCMD) {
                    readHandler.sendEmptyMessageDelayed(UT503pvManager.HAND_READ_REALDATA, dataReadInterval);
                }
                break;
            case HAND_OTHERCMD:
                if (model == null || client == null) {
                    return false;
                }
                // Polling is halted before the write so live requests do not interleave with the
                // command; the flag also keeps a tick already running on the read thread from
                // rescheduling.
                isSendOtherCMD = true;
                readHandler.removeMessages(UT503pvManager.HAND_READ_REALDATA);
                Log.e("UT505MSG", "发送其他指令======" + model.getDevMac() + "，" + ServerUUID + "，" + WriteUUID);
                try {
                    // The pause gives an in-flight live request time to clear before the command
                    // goes out; an interrupt here surfaces as a RuntimeException on the control
                    // thread.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                byte[] data = (byte[]) msg.obj;
                lastControlCMD = data;
                client.write(model.getDevMac(), ServerUUID, WriteUUID, data, code -> Log.e("UT505MSG", "发送 其他控制指令成功 " + ByteUtils.byteToString(data) + ";"));
                // If no acknowledgement frame arrives within 600 ms, HAND_CONTROL_TIMEOUT resumes
                // polling; an acknowledgement in onDataReceive cancels this message instead.
                controlHandler.sendEmptyMessageDelayed(UT503pvManager.HAND_CONTROL_TIMEOUT, 600);
                break;
            case HAND_CONTROL_TIMEOUT:
                Log.w("UT505MSG", "控制指令等待超时");
                // Polling restarts whether or not the device acted on the command; nothing is
                // resent.
                startRealTimeRead();
                break;

            default:
                break;
        }

        return false;
    }

    /**
     * The JVM builds the instance, and so starts its two threads, on the first getInstance call,
     * and class-initialization locking prevents a second instance.
     */
    private static final class InstanceHolder {
        static final UT503pvManager instance = new UT503pvManager();
    }

    public static UT503pvManager getInstance() {
        return UT503pvManager.InstanceHolder.instance;
    }

    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }

    /**
     * A non-null model starts polling with an immediate tick. After null is set, the next tick
     * finds no model and returns without rescheduling, which ends the chain.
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
     * @param testType 0—IR 1—PV 2—V
     * @param action   0-测试
     */
    private void sendSettingCMD(int testType, int action, boolean value1, int value2, int value3, int value4, int value5, int value6, float value7) {
        // Builds a 22-byte settings frame: start bytes, length, command byte 0x01, test type,
        // action, the arguments, then four zero bytes whose last two are overwritten by the
        // checksum. Callers pass action 1 with the two extra ints and action 2 with the float, and
        // zeros for unused fields. The frame is queued on the control thread, not written here.
        Message msg = controlHandler.obtainMessage(HAND_OTHERCMD);
        int value7int = Float.floatToIntBits(value7);
        int cs = 0;
        byte[] data = new byte[22];
        data[0] = SOF_H;
        data[1] = SOF_L;
        data[2] = 0;
        // The length counts its own two bytes plus the payload, bytes 2 through 19, so the whole
        // frame is 18 + 4 = 22 bytes, the same rule onDataReceive applies to incoming frames.
        data[3] = 18;
        data[4] = 0x01;
        data[5] = (byte) testType;
        data[6] = (byte) action;
        data[7] = (byte) (value1 ? 1 : 0);
        // value2, value3, value5 and value6 keep only their low byte, so 300 is sent as 44; value4
        // keeps 16 bits.
        data[8] = (byte) value2;
        data[9] = (byte) value3;
        // value4 goes out high byte first: 1000 = 0x03E8 gives data[10] = 0x03 and data[11] =
        // 0xE8.
        data[10] = (byte) ((value4 & 0xFF00) >> 8);
        data[11] = (byte) (value4 & 0x00FF);
        data[12] = (byte) value5;
        data[13] = (byte) value6;
        // The float goes out as its IEEE 754 bits, lowest byte first, the reverse of value4's
        // order: 1.0f, bits 0x3F800000, gives 00 00 80 3F.
        data[14] = (byte) (value7int & 0x000000FF);
        data[15] = (byte) ((value7int & 0x0000FF00) >> 8);
        data[16] = (byte) ((value7int & 0x00FF0000) >> 16);
        data[17] = (byte) ((value7int & 0xFF000000) >> 24);
        data[18] = 0;
        data[19] = 0;
        data[20] = 0;
        data[21] = 0;

        // Checksum is the unsigned sum of bytes 2..19, stored high byte then low byte; 18 bytes
        // sum to at most 18 × 255 = 4590, so 16 bits always hold it.
        for (int i = 2; i < data.length - 2; i++) {
            cs += data[i] & 0x00FF;
        }
        data[data.length - 1] = (byte) (cs & 0x00FF);
        cs = (cs & 0xFF00) >> 8;
        data[data.length - 2] = (byte) cs;
        msg.obj = data;
        controlHandler.sendMessage(msg);
    }

    public void setIRTestCMD(boolean value1, int value2, int value3, int value4) {
        sendSettingCMD(0, 0, value1, value2, value3, value4, 0, 0, 0);
    }

    public void setPVTestCMD(boolean value1, int value2, int value3, int value4) {
        sendSettingCMD(1, 0, value1, value2, value3, value4, 0, 0, 0);
    }

    public void setIRTimeTestCMD(boolean value1, int value2, int value3, int value4, int value5, int value6) {
        sendSettingCMD(0, 1, value1, value2, value3, value4, value5, value6, 0);
    }

    public void setPVTimeTestCMD(boolean value1, int value2, int value3, int value4, int value5, int value6) {
        sendSettingCMD(1, 1, value1, value2, value3, value4, value5, value6, 0);
    }

    public void setIRCompTestCMD(boolean value1, int value2, int value3, int value4, float value7) {
        sendSettingCMD(0, 2, value1, value2, value3, value4, 0, 0, value7);
    }

    public void setPVCompTestCMD(boolean value1, int value2, int value3, int value4, float value7) {
        sendSettingCMD(1, 2, value1, value2, value3, value4, 0, 0, value7);
    }

    public void setVTestCMD() {
        sendSettingCMD(2, 0, false, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Fixed 9-byte frame with command byte 7, checksummed by the same rule as settings frames:
     * 0x00 + 0x05 + 0x07 + 0xAA + 0xAA = 352 = 0x0160, hence the last two bytes 0x01 0x60.
     */
    public void readAllRecordDataCMD() {
        Message msg = controlHandler.obtainMessage(HAND_OTHERCMD);
        byte[] data = new byte[9];
        data[0] = SOF_H;
        data[1] = SOF_L;
        data[2] = 0;
        data[3] = 5;
        data[4] = 7;
        data[5] = (byte) 0xaa;
        data[6] = (byte) 0xaa;
        data[7] = 0x01;
        data[8] = 0x60;
        msg.obj = data;
        controlHandler.sendMessage(msg);
    }

    /**
     * Only mutes the poll writes; it leaves the tick chain and the control thread untouched.
     */
    public void startReadRecord(boolean b) {
        isReadRecordData = b;
    }

    public SamplingManager getSamplingManager() {
        return samplingManager;
    }

    /**
     * Every parsed live model is handed to this manager, so it must be set before live frames
     * arrive.
     */
    public void setSamplingManager(SamplingManager samplingManager) {
        this.samplingManager = samplingManager;
    }

    /**
     * handleMessage reads this once per message; a null client makes poll ticks skip the write and
     * control messages return without sending or arming the timeout.
     */
    public void setmClient(BluetoothClient mClient) {
        this.mClient = mClient;
    }

    /**
     * A null name returns false, since Objects.equals matches null only to null.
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
     * Checks that the buffer is long enough for every index the parser reads for the given
     * function ID: up to index 45 for the IR and PV modes, up to 22 for the voltage modes. Unknown
     * IDs pass, because no parse case reads beyond bytes 5 and 6 for them. The length tested is
     * the whole buffer, which may also hold later frames.
     */
    private static boolean isDataFrameComplete(byte[] frame) {
        if (frame.length < 7) {
            return false;
        }
        // Byte 5 is the high byte and byte 6 the low: byte 5 = 0x01 and byte 6 = 0x02 give 0x0102.
        int funcId = ((frame[5] & 0x00FF) << 8) | (frame[6] & 0x00FF);
        switch (funcId) {
            case 0x0000:
            case 0x0100:
            case 0x0001:
            case 0x0101:
            case 0x0002:
            case 0x0102:
                return frame.length >= 46;
            case 0x0200:
            case 0x0201:
                return frame.length >= 23;
            default:
                return true;
        }
    }

    /**
     * Called with each notification chunk and synchronized, so chunks are reassembled one at a
     * time. Returns false only when no device is set, leaving the chunk unbuffered; a null chunk
     * returns true and changes nothing.
     */
    public synchronized boolean onDataReceive(byte[] data) {
        if (curConnectModel == null) {
            return false;
        }
        if (data == null) {
            return true;
        }
        // A chunk of at least 5 bytes that opens with the start bytes replaces the buffer,
        // dropping any unfinished frame; any other chunk is appended as a continuation.
        if (data.length < 5 || (data[0] & 0x00FF) != (SOF_H & 0x00FF) || (data[1] & 0x00FF) != (SOF_L & 0x00FF)) {
            byte[] newdata = new byte[receiveDataBuff.length + data.length];
            System.arraycopy(receiveDataBuff, 0, newdata, 0, receiveDataBuff.length);
            System.arraycopy(data, 0, newdata, receiveDataBuff.length, data.length);
            receiveDataBuff = newdata;
        } else {
            receiveDataBuff = data;
        }
        // Frame: SOF_H SOF_L, 2-byte length, payload, 2-byte checksum over bytes 2..len+1
        while (receiveDataBuff.length >= 5) {
            // The length counts its own two bytes plus the payload, so a whole frame is len + 4
            // bytes: with len = 5 the frame is 9 bytes and the checksum sits at indexes 7 and 8.
            // If the start bytes or enough bytes are missing, the loop stops and waits for the
            // next chunk.
            int len = ((receiveDataBuff[2] & 0x00FF) << 8) | (receiveDataBuff[3] & 0x00FF);
            if ((receiveDataBuff[0] & 0x00FF) == (SOF_H & 0x00FF) && (receiveDataBuff[1] & 0x00FF) == (SOF_L & 0x00FF) &&
                    len <= receiveDataBuff.length - 4) {
                int cs = 0;
                for (int i = 2; i < len + 2; i++) {
                    cs += (receiveDataBuff[i] & 0x00FF);
                }
                Log.w(TAG, "收到指令:" + ByteUtils.byteToString(receiveDataBuff) + Thread.currentThread());
                // Only the low 16 bits of the sum are compared. A frame that fails the check is
                // still removed below, so it cannot block the frames behind it.
                if (((cs & 0xFFFF) == (((receiveDataBuff[len + 2] & 0x00FF) << 8) | (receiveDataBuff[len + 3] & 0x00FF)))) {
                    // Byte 4 is the frame type, matching the log texts: 0x01 command
                    // acknowledgement, 0x02 live reading, 0x03 saved record; other types are
                    // removed without action.
                    switch (receiveDataBuff[4] & 0x00FF) {
                        case 0x01:
                            LogUtils.wTag(TAG, "收到指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                            Log.d("UT505MSG", "收到应答:");
                            // Event 33 is posted only when the pending command was a settings
                            // frame, command byte 0x01 with test type below 6, and the reply
                            // carries these two bytes at 5 and 6.
                            if (lastControlCMD != null && lastControlCMD[4] == 0x01 && lastControlCMD[5] < 6 && receiveDataBuff.length > 6) {
                                if ((receiveDataBuff[5] & 0x00FF) == 0x4E && (receiveDataBuff[6] & 0x00FF) == 0x4F) {
                                    EventBus.getDefault().post(new EventBusMessage(33));
                                }
                            }
                            // Any valid acknowledgement ends the wait: polling restarts and the
                            // pending timeout is removed, so HAND_CONTROL_TIMEOUT does not restart
                            // it a second time.
                            startRealTimeRead();
                            controlHandler.removeMessages(HAND_CONTROL_TIMEOUT);
                            break;
                        case 0x02:
                            byte[] cmdByte = receiveDataBuff;
                            // Breaking here leaves only the inner switch; the short frame is still
                            // removed after it.
                            if (!isDataFrameComplete(cmdByte)) {
                                break;
                            }
                            Log.d(TAG, "收到实时数据:" + cmdByte[5]);
                            UT503pvTestDataModel dataModel;
                            // The first live frame replaces a generic model with a
                            // UT503pvTestDataModel carrying the same pair name, type, image and
                            // address; later frames update that object in place, so fields a frame
                            // does not set keep their earlier values.
                            if (curConnectModel instanceof UT503pvTestDataModel) {
                                dataModel = (UT503pvTestDataModel) curConnectModel;
                            } else {
                                dataModel = new UT503pvTestDataModel();
                                dataModel.setPairName(curConnectModel.getPairName());
                                dataModel.setTypeName(curConnectModel.getTypeName());
                                dataModel.setImgUrl(curConnectModel.getImgUrl());
                                dataModel.setDevMac(curConnectModel.getDevMac());
                                curConnectModel = dataModel;
                            }
                            dataModel.setFuncID(cmdByte[5] & 0x00FF);
                            dataModel.setOhmTestMode(cmdByte[6] & 0x00FF);
                            // Per the case labels, high byte 0x00 is IR, 0x01 PV and 0x02 voltage,
                            // with the low byte selecting the mode.
                            int funcId = ((cmdByte[5] & 0x00FF) << 8) | (cmdByte[6] & 0x00FF);
                            switch (funcId) {
                                case 0x0000:    // IR TEST
                                case 0x0100:    // PV TEST
                                    dataModel.setTestBtnEnable(cmdByte[7] == 1);
                                    dataModel.setVoltageType(cmdByte[8]);
                                    dataModel.setVoltagePercent(cmdByte[9]);
                                    dataModel.setVoltageSet(((cmdByte[11] & 0x00FF) << 8) | (cmdByte[12] & 0x00FF));
                                    dataModel.setHold(cmdByte[13] == 1);
                                    dataModel.setTestResult(cmdByte[14] == 1);
                                    dataModel.setShowSign(cmdByte[15] == 1);
                                    dataModel.setTimeMin(cmdByte[16] & 0x00FF);
                                    dataModel.setTimeSecond(cmdByte[17] & 0x00FF);
                                    dataModel.setOutputVoltage(((cmdByte[18] & 0x00FF) << 8) | (cmdByte[19] & 0x00FF));
                                    // Input voltages are rounded to one decimal: 12.36 times 10 is
                                    // 123.6, rounds to 124, and gives 12.4.
                                    dataModel.setInputVoltageDC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[20], cmdByte[21], cmdByte[22], cmdByte[23])) * 10) / 10f);
                                    dataModel.setInputVoltageAC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[42], cmdByte[43], cmdByte[44], cmdByte[45])) * 10) / 10f);
                                    dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[24], cmdByte[25], cmdByte[26], cmdByte[27])));
                                    dataModel.setSavedCount(((cmdByte[28] & 0x00FF) << 8) | (cmdByte[29] & 0x00FF));
                                    // A nonzero byte 30 clears both alarm and high-voltage
                                    // warning; otherwise the alarm comes from byte 10 and the
                                    // warning from getInputVoltageInt exceeding 26.
                                    if (cmdByte[30] == 0) {
                                        dataModel.setAlarm(cmdByte[10] == 1);
                                        dataModel.setHvWarning(dataModel.getInputVoltageInt() > 26);
                                    } else {
                                        dataModel.setAlarm(false);
                                        dataModel.setHvWarning(false);
                                    }
                                    break;
                                case 0x0001:    // IR TIMING TEST
                                case 0x0101:    // PV TIMING TEST
                                    dataModel.setTestBtnEnable(cmdByte[7] == 1);
                                    dataModel.setVoltageType(cmdByte[8]);
                                    dataModel.setVoltagePercent(cmdByte[9]);
                                    dataModel.setVoltageSet(((cmdByte[11] & 0x00FF) << 8) | (cmdByte[12] & 0x00FF));
                                    dataModel.setHold(cmdByte[13] == 1);
                                    dataModel.setTestResult(cmdByte[14] == 1);
                                    dataModel.setShowSign(cmdByte[15] == 1);
                                    // Timing frames carry the set time at 16..17 and elapsed time
                                    // at 18..19, which moves each later field two bytes past its
                                    // plain-test position; the AC input voltage stays at 42..45.
                                    dataModel.setSetTimeMin(cmdByte[16] & 0x00FF);
                                    dataModel.setSetTimeSecond(cmdByte[17] & 0x00FF);
                                    dataModel.setTimeMin(cmdByte[18] & 0x00FF);
                                    dataModel.setTimeSecond(cmdByte[19] & 0x00FF);
                                    dataModel.setOutputVoltage(((cmdByte[20] & 0x00FF) << 8) | (cmdByte[21] & 0x00FF));
                                    dataModel.setInputVoltageDC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[22], cmdByte[23], cmdByte[24], cmdByte[25])) * 10) / 10f);
                                    dataModel.setInputVoltageAC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[42], cmdByte[43], cmdByte[44], cmdByte[45])) * 10) / 10f);
                                    dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[26], cmdByte[27], cmdByte[28], cmdByte[29])));
                                    dataModel.setSettingTime(cmdByte[30] == 0);
                                    dataModel.setSettingTimeMin(cmdByte[31] & 0x00FF);
                                    dataModel.setSettingTimeSecond(cmdByte[32] & 0x00FF);
                                    dataModel.setSavedCount(((cmdByte[33] & 0x00FF) << 8) | (cmdByte[34] & 0x00FF));
                                    if (cmdByte[35] == 0) {
                                        dataModel.setHvWarning(dataModel.getInputVoltageInt() > 26);
                                        dataModel.setAlarm(cmdByte[10] == 1);
                                    } else {
                                        dataModel.setHvWarning(false);
                                        dataModel.setAlarm(false);
                                    }
                                    break;
                                case 0x0002:    // IR COMP TEST
                                case 0x0102:    // PV COMP TEST
                                    dataModel.setTestBtnEnable(cmdByte[7] == 1);
                                    dataModel.setVoltageType(cmdByte[8]);
                                    dataModel.setVoltagePercent(cmdByte[9]);
                                    dataModel.setVoltageSet(((cmdByte[11] & 0x00FF) << 8) | (cmdByte[12] & 0x00FF));
                                    dataModel.setHold(cmdByte[13] == 1);
                                    dataModel.setTestResult(cmdByte[14] == 1);
                                    // Comparison frames add a result byte at 15, so the show-sign
                                    // flag and each later field sit one byte past their plain-test
                                    // positions.
                                    dataModel.setCompResult(cmdByte[15]);
                                    dataModel.setShowSign(cmdByte[16] == 1);
                                    dataModel.setTimeMin(cmdByte[17] & 0x00FF);
                                    dataModel.setTimeSecond(cmdByte[18] & 0x00FF);
                                    dataModel.setOutputVoltage(((cmdByte[19] & 0x00FF) << 8) | (cmdByte[20] & 0x00FF));
                                    dataModel.setInputVoltageDC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[21], cmdByte[22], cmdByte[23], cmdByte[24])) * 10) / 10f);
                                    dataModel.setInputVoltageAC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[42], cmdByte[43], cmdByte[44], cmdByte[45])) * 10) / 10f);
                                    dataModel.setCompValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[25], cmdByte[26], cmdByte[27], cmdByte[28])));
                                    dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[29], cmdByte[30], cmdByte[31], cmdByte[32])));
                                    dataModel.setSettingComp(cmdByte[33] == 0);
                                    dataModel.setSettingCompValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[34], cmdByte[35], cmdByte[36], cmdByte[37])));
                                    dataModel.setSavedCount(((cmdByte[38] & 0x00FF) << 8) | (cmdByte[39] & 0x00FF));
                                    if (cmdByte[40] == 0) {
                                        dataModel.setAlarm(cmdByte[10] == 1);
                                        dataModel.setHvWarning(dataModel.getInputVoltageInt() > 26);
                                    } else {
                                        dataModel.setHvWarning(false);
                                        dataModel.setAlarm(false);
                                    }
                                    break;
                                case 0x0200:    // AC V TEST
                                    // Voltage frames never raise the alarm; the warning compares
                                    // the displayed voltage with 25.
                                    dataModel.setAlarm(false);
                                    dataModel.setDc(false);
                                    dataModel.setShowSign(cmdByte[7] == 1);
                                    dataModel.setVoltageShowType(cmdByte[8]);
                                    // Byte 22 selects whole-number display: 230.6 is stored as 231
                                    // when it is 1.
                                    dataModel.setVoltageInt(cmdByte[22] == 1);
                                    float acVoltage = Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[9], cmdByte[10], cmdByte[11], cmdByte[12]));
                                    if (dataModel.isVoltageInt()) {
                                        dataModel.setCurVoltage(Math.round(acVoltage));
                                    } else {
                                        dataModel.setCurVoltage(acVoltage);
                                    }
                                    dataModel.setSavedCount(((cmdByte[17] & 0x00FF) << 8) | (cmdByte[18] & 0x00FF));
                                    if (cmdByte[19] == 0) {
                                        dataModel.setHvWarning(dataModel.getCurVoltage() > 25);
                                    } else {
                                        dataModel.setHvWarning(false);
                                    }
                                    break;
                                case 0x0201:    // DC V TEST
                                    dataModel.setAlarm(false);
                                    dataModel.setDc(true);
                                    dataModel.setShowSign(cmdByte[8] == 1);
                                    dataModel.setVoltageShowType(cmdByte[9]);
                                    dataModel.setVoltageInt(cmdByte[22] == 1);
                                    float dcVoltage = Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[13], cmdByte[14], cmdByte[15], cmdByte[16]));
                                    if (dataModel.isVoltageInt()) {
                                        // Byte 7 equal to 1 marks a negative reading, so 12.7 with
                                        // whole-number display becomes -13; the warning then fires
                                        // beyond 25 in either direction.
                                        dataModel.setCurVoltage(Math.round(dcVoltage) * ((cmdByte[7] == 1) ? -1 : 1));
                                    } else {
                                        dataModel.setCurVoltage(dcVoltage * ((cmdByte[7] == 1) ? -1 : 1));
                                    }
                                    dataModel.setSavedCount(((cmdByte[17] & 0x00FF) << 8) | (cmdByte[18] & 0x00FF));
                                    if (cmdByte[19] == 0) {
                                        dataModel.setHvWarning(dataModel.getCurVoltage() > 25 || dataModel.getCurVoltage() < -25);
                                    } else {
                                        dataModel.setHvWarning(false);
                                    }
                                    break;
                            }
                            // Sent for every complete live frame, including one with an unmatched
                            // function ID where only the two ID fields changed.
                            samplingManager.updateTestData(curConnectModel);
                            LogToFile.w(TAG, "收到实时数据指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                            break;
                        case 0x03:
                            cmdByte = receiveDataBuff;
                            if (!isDataFrameComplete(cmdByte)) {
                                break;
                            }
                            funcId = ((cmdByte[5] & 0x00FF) << 8) | (cmdByte[6] & 0x00FF);
                            // Saved records always get a fresh model and never replace
                            // curConnectModel; they use the live-frame offsets but set no alarm or
                            // warning fields.
                            dataModel = new UT503pvTestDataModel();
                            dataModel.setPairName(curConnectModel.getPairName());
                            dataModel.typeName = curConnectModel.getTypeName();
                            dataModel.setImgUrl(curConnectModel.getImgUrl());
                            dataModel.setDevMac(curConnectModel.getDevMac());
                            dataModel.setFuncID(cmdByte[5] & 0x00FF);
                            dataModel.setOhmTestMode(cmdByte[6] & 0x00FF);
                            switch (funcId) {
                                case 0x0000:    // IR TEST
                                case 0x0100:    // PV TEST
                                    dataModel.setTestBtnEnable(cmdByte[7] == 1);
                                    dataModel.setVoltageType(cmdByte[8]);
                                    dataModel.setVoltagePercent(cmdByte[9]);
                                    dataModel.setVoltageSet(((cmdByte[11] & 0x00FF) << 8) | (cmdByte[12] & 0x00FF));
                                    dataModel.setHold(cmdByte[13] == 1);
                                    dataModel.setTestResult(cmdByte[14] == 1);
                                    dataModel.setShowSign(cmdByte[15] == 1);
                                    dataModel.setTimeMin(cmdByte[16] & 0x00FF);
                                    dataModel.setTimeSecond(cmdByte[17] & 0x00FF);
                                    dataModel.setOutputVoltage(((cmdByte[18] & 0x00FF) << 8) | (cmdByte[19] & 0x00FF));
                                    dataModel.setInputVoltageDC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[20], cmdByte[21], cmdByte[22], cmdByte[23])) * 10) / 10f);
                                    dataModel.setInputVoltageAC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[42], cmdByte[43], cmdByte[44], cmdByte[45])) * 10) / 10f);
                                    dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[24], cmdByte[25], cmdByte[26], cmdByte[27])));
                                    dataModel.setSavedCount(((cmdByte[28] & 0x00FF) << 8) | (cmdByte[29] & 0x00FF));
                                    break;
                                case 0x0001:    // IR TIMING TEST
                                case 0x0101:    // PV TIMING TEST
                                    dataModel.setTestBtnEnable(cmdByte[7] == 1);
                                    dataModel.setVoltageType(cmdByte[8]);
                                    dataModel.setVoltagePercent(cmdByte[9]);
                                    dataModel.setVoltageSet(((cmdByte[11] & 0x00FF) << 8) | (cmdByte[12] & 0x00FF));
                                    dataModel.setHold(cmdByte[13] == 1);
                                    dataModel.setTestResult(cmdByte[14] == 1);
                                    dataModel.setShowSign(cmdByte[15] == 1);
                                    dataModel.setSetTimeMin(cmdByte[16] & 0x00FF);
                                    dataModel.setSetTimeSecond(cmdByte[17] & 0x00FF);
                                    dataModel.setTimeMin(cmdByte[18] & 0x00FF);
                                    dataModel.setTimeSecond(cmdByte[19] & 0x00FF);
                                    dataModel.setOutputVoltage(((cmdByte[20] & 0x00FF) << 8) | (cmdByte[21] & 0x00FF));
                                    dataModel.setInputVoltageDC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[22], cmdByte[23], cmdByte[24], cmdByte[25])) * 10) / 10f);
                                    dataModel.setInputVoltageAC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[42], cmdByte[43], cmdByte[44], cmdByte[45])) * 10) / 10f);
                                    dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[26], cmdByte[27], cmdByte[28], cmdByte[29])));
                                    dataModel.setSettingTime(cmdByte[30] == 0);
                                    dataModel.setSettingTimeMin(cmdByte[31] & 0x00FF);
                                    dataModel.setSettingTimeSecond(cmdByte[32] & 0x00FF);
                                    dataModel.setSavedCount(((cmdByte[33] & 0x00FF) << 8) | (cmdByte[34] & 0x00FF));
                                    break;
                                case 0x0002:    // IR COMP TEST
                                case 0x0102:    // PV COMP TEST
                                    dataModel.setTestBtnEnable(cmdByte[7] == 1);
                                    dataModel.setVoltageType(cmdByte[8]);
                                    dataModel.setVoltagePercent(cmdByte[9]);
                                    dataModel.setVoltageSet(((cmdByte[11] & 0x00FF) << 8) | (cmdByte[12] & 0x00FF));
                                    dataModel.setHold(cmdByte[13] == 1);
                                    dataModel.setTestResult(cmdByte[14] == 1);
                                    dataModel.setCompResult(cmdByte[15]);
                                    dataModel.setShowSign(cmdByte[16] == 1);
                                    dataModel.setTimeMin(cmdByte[17] & 0x00FF);
                                    dataModel.setTimeSecond(cmdByte[18] & 0x00FF);
                                    dataModel.setOutputVoltage(((cmdByte[19] & 0x00FF) << 8) | (cmdByte[20] & 0x00FF));
                                    dataModel.setInputVoltageDC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[21], cmdByte[22], cmdByte[23], cmdByte[24])) * 10) / 10f);
                                    dataModel.setInputVoltageAC(Math.round(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[42], cmdByte[43], cmdByte[44], cmdByte[45])) * 10) / 10f);
                                    dataModel.setCompValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[25], cmdByte[26], cmdByte[27], cmdByte[28])));
                                    dataModel.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[29], cmdByte[30], cmdByte[31], cmdByte[32])));
                                    dataModel.setSettingComp(cmdByte[33] == 0);
                                    dataModel.setSettingCompValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[34], cmdByte[35], cmdByte[36], cmdByte[37])));
                                    dataModel.setSavedCount(((cmdByte[38] & 0x00FF) << 8) | (cmdByte[39] & 0x00FF));
                                    break;
                                case 0x0200:    // AC V TEST
                                    dataModel.setDc(false);
                                    dataModel.setShowSign(cmdByte[7] == 1);
                                    dataModel.setVoltageShowType(cmdByte[8]);
                                    dataModel.setVoltageInt(cmdByte[22] == 1);
                                    float acVoltage = Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[9], cmdByte[10], cmdByte[11], cmdByte[12]));
                                    if (dataModel.isVoltageInt()) {
                                        dataModel.setCurVoltage(Math.round(acVoltage));
                                    } else {
                                        dataModel.setCurVoltage(acVoltage);
                                    }
                                    dataModel.setSavedCount(((cmdByte[17] & 0x00FF) << 8) | (cmdByte[18] & 0x00FF));
                                    break;
                                case 0x0201:    // DC V TEST
                                    dataModel.setDc(true);
                                    dataModel.setShowSign(cmdByte[8] == 1);
                                    dataModel.setVoltageShowType(cmdByte[9]);
                                    dataModel.setVoltageInt(cmdByte[22] == 1);
                                    float dcVoltage = Float.intBitsToFloat(InnerRecordBean.getIntValue(cmdByte[13], cmdByte[14], cmdByte[15], cmdByte[16]));
                                    if (dataModel.isVoltageInt()) {
                                        dataModel.setCurVoltage(Math.round(dcVoltage) * ((cmdByte[7] == 1) ? -1 : 1));
                                    } else {
                                        dataModel.setCurVoltage(dcVoltage * ((cmdByte[7] == 1) ? -1 : 1));
                                    }
                                    dataModel.setSavedCount(((cmdByte[17] & 0x00FF) << 8) | (cmdByte[18] & 0x00FF));
                                    break;
                            }
                            LogToFile.w("收到保存数据指令应答", ByteUtils.byteToString(receiveDataBuff));
                            Log.d("解析结果", dataModel.toString());
                            // Each saved record goes out as event 34 with its own model; an
                            // unmatched function ID still posts a model with only the header
                            // fields set.
                            EventBus.getDefault().post(new EventBusMessage(34, dataModel));
                            break;
                    }
                }
                // Drops the frame just handled, len + 4 bytes, keeping what follows: a 30-byte
                // buffer starting with a 9-byte frame leaves 21 bytes for the next pass.
                if (receiveDataBuff.length - len - 4 > 0) {
                    byte[] newdata = new byte[receiveDataBuff.length - len - 4];
                    System.arraycopy(receiveDataBuff, len + 4, newdata, 0, newdata.length);
                    receiveDataBuff = newdata;
                } else {
                    receiveDataBuff = new byte[0];
                }
            } else {
                break;
            }
        }
        return true;
    }

    /**
     * Resets both polling flags and clears any queued tick before posting one for immediate
     * delivery, so a call while a tick is waiting replaces it instead of adding a second.
     */
    private void startRealTimeRead() {
        if (curConnectModel == null) {
            return;
        }
        isReadDataing = true;
        isSendOtherCMD = false;
        readHandler.removeMessages(HAND_READ_REALDATA);
        readHandler.sendEmptyMessage(HAND_READ_REALDATA);
    }

    /**
     * Clearing the flag stops a tick already running from rescheduling; removing messages drops
     * the one waiting in the queue.
     */
    private void stopRealTimeRead() {
        if (curConnectModel == null) {
            return;
        }
        isReadDataing = false;
        readHandler.removeMessages(HAND_READ_REALDATA);
    }

    /**
     * Clears the model only when the MAC addresses match, so releasing another device leaves the
     * current one active. Polling is not cancelled here; the next tick finds no model and ends the
     * chain, and onDataReceive then rejects chunks.
     */
    public void releaseCurrentDevice(TestDataModel model) {
        if (curConnectModel == null || model == null) {
            return;
        }
        if (model.getDevMac().equals(curConnectModel.getDevMac())) {
            curConnectModel = null;
        }
    }

}
