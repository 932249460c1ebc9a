/*
 * Talks to a UT251C+ meter over BLE: it polls live readings, sends one-off control commands, and
 * turns the reply frames into fields of a UT251cTestDataModel that goes to the SamplingManager. A
 * read thread sends a poll frame every dataReadInterval ms while a device model is set. Control
 * commands run on a separate control thread: each one pauses polling, is written, and polling
 * resumes when a reply with command byte 1 arrives or 300 ms pass. Incoming notification bytes go
 * through onDataReceive. It joins chunks in a static buffer, splits them into checksummed frames
 * and dispatches each frame on its command byte. The flags isReadDataing and isSendOtherCMD are
 * shared by both threads and decide whether the poll loop keeps rescheduling itself.
 */
package com.elnera.multimeter.ut251c.manager;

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
import com.elnera.multimeter.ut251c.UT251cTestDataModel;
import com.elnera.multimeter.utils.LogToFile;
import com.elnera.multimeter.utils.StringUtils;

import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton that implements Handler.Callback for both its handlers, so handleMessage runs on
 * whichever thread owns the handler that queued the message.
 */
public class UT251cManager implements Handler.Callback {
    private static final String TAG = "UT251cManager";

    /**
     * ServerUUID and WriteUUID are passed to every write made here, for polls and control commands
     * alike.
     */
    public final static UUID ServerUUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    public final static UUID NotifyUUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    public final static UUID WriteUUID = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    /**
     * checkSupport matches against these names exactly, with case and the trailing '+' both
     * counted.
     */
    public final static String[] SUPPORT_NAME = new String[]{"UT251C+"};
    private TestDataModel curConnectModel;
    private BluetoothClient mClient;
    private SamplingManager samplingManager;
    private int requestDataType = 0;
    private boolean isHarmShow = false;
    private boolean isHarmShowReceive = false;
    /**
     * Delay in ms between poll ticks. requestAHZAction resets it to 300.
     */
    private int dataReadInterval = 300;
    /**
     * Holds received bytes that are not yet parsed, across calls and connections. It is replaced
     * or trimmed only inside the synchronized onDataReceive.
     */
    private static byte[] receiveDataBuff = new byte[]{};
    /**
     * Last command written by the control thread. An ack is checked against it before
     * EventBusMessage(33) is posted.
     */
    private byte[] lastControlCMD;

    /**
     * Function id sent in the most recent poll frame, advanced on each tick while
     * isHarmShowReceive is true.
     */
    private int mCurrentDataType = 0;

    private HandlerThread readHandlerThread;
    private Handler readHandler;

    private HandlerThread controlHandlerThread;
    private Handler controlHandler;
    /**
     * 实时数据读取
     */
    private boolean isReadDataing;
    /**
     * While true, poll ticks write nothing but still reschedule themselves.
     */
    private boolean isReadRecordData;
    /**
     * 是否发送其他指令
     */
    private boolean isSendOtherCMD;
    /**
     * Every frame, sent or received, starts with these two bytes.
     */
    private static final byte SOF_H = (byte) 0xAB;
    private static final byte SOF_L = (byte) 0xCD;
    /**
     * Message codes: READ_REALDATA goes on readHandler, and OTHERCMD and CONTROL_TIMEOUT go on
     * controlHandler.
     */
    private static final int HAND_WATCH_READ_REALDATA = 1;
    private static final int HAND_WATCH_OTHERCMD = 2;
    private static final int HAND_WATCH_CONTROL_TIMEOUT = 3;

    /**
     * Starts both looper threads straight away. They are never quit in the code here, so they live
     * as long as the singleton.
     */
    private UT251cManager() {
        //读取与控制线程初始化
        readHandlerThread  = new HandlerThread("readThread");
        readHandlerThread.start();
        readHandler = new Handler(readHandlerThread.getLooper(),this);
        controlHandlerThread = new HandlerThread("controlThread");
        controlHandlerThread.start();
        controlHandler = new Handler(controlHandlerThread.getLooper(),this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The returned false lets Handler fall through to its own handleMessage, which does
        // nothing for a plain Handler.
        switch (msg.what) {
            case HAND_WATCH_READ_REALDATA: {
                TestDataModel model = curConnectModel;
                BluetoothClient client = mClient;
                // With no model set, the tick neither sends nor reschedules, so clearing
                // curConnectModel ends the poll loop on its next tick.
                if (model != null) {
                    if (!isReadRecordData && client != null) {
                        // 谐波显示时依次轮询 4 -> 6 -> 0 类型数据
                        if (isHarmShowReceive) {
                            // The cycle goes 0 → 4 → 6 → 0, and any value other than 4 or 6 moves
                            // to 4. With harmonics off, every poll asks for type 0.
                            if (mCurrentDataType == 6) {
                                mCurrentDataType = 0;
                            } else if (mCurrentDataType == 4) {
                                mCurrentDataType = 6;
                            } else {
                                mCurrentDataType = 4;
                            }
                        } else {
                            mCurrentDataType = 0;
                        }
                        LogToFile.w(TAG, "发送实时数据:=======" + ServerUUID + "; " + WriteUUID);
                        // The checksum is the sum of bytes 2..5, which is 0x04+0x00+0x05+type =
                        // 9+type, sent low byte first. For example, type 4 gives 13, so the tail
                        // is 0x0D, 0x00.
                        int checkSum = mCurrentDataType + 9;
                        byte[] requestData = new byte[]{SOF_H, SOF_L, 0x04, 0x00, 0x05, (byte) mCurrentDataType,
                                (byte) (checkSum & 0xFF), (byte) ((checkSum & 0xFF00) >> 8)};
                        client.writeNoRsp(model.getDevMac(), ServerUUID, WriteUUID, requestData,
                                code -> Log.d("UT505MSG", "发送 请求实时数据指令成功"));
                    }
                    // The loop keeps going only while reading is on and no control command is
                    // pending. Otherwise the chain stops until startRealTimeRead posts a new tick.
                    if (isReadDataing && !isSendOtherCMD) {
                        readHandler.sendEmptyMessageDelayed(HAND_WATCH_READ_REALDATA, dataReadInterval);
                    }
                }
                break;
            }
            case HAND_WATCH_OTHERCMD: {
                TestDataModel model = curConnectModel;
                BluetoothClient client = mClient;
                if (model != null && client != null) {
                    // Polling pauses before the write so that no poll frame goes out between the
                    // command and its reply.
                    isSendOtherCMD = true;
                    readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
                    try {
                        // This blocks the control thread, so any further control messages wait in
                        // its queue. An interrupt is wrapped and thrown as a RuntimeException.
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    byte[] cmd = (byte[]) msg.obj;
                    lastControlCMD = cmd;
                    Log.e("UT5251MSG", "发送其他指令======" + ByteUtils.byteToString(cmd));
                    // Uses write, which reports a response, unlike the writeNoRsp used for polls.
                    client.write(model.getDevMac(), ServerUUID, WriteUUID, cmd,
                            code -> Log.e("UT5251MSG", "发送 其他控制指令成功 " + ByteUtils.byteToString(cmd) + ";"));
                    // If no reply with command byte 1 cancels this within 300 ms, the timeout case
                    // restarts polling anyway.
                    controlHandler.sendEmptyMessageDelayed(HAND_WATCH_CONTROL_TIMEOUT, 300L);
                }
                break;
            }
            case HAND_WATCH_CONTROL_TIMEOUT: {
                Log.w("UT5251MSG", "控制指令等待超时");
                // Runs on the control thread, but only posts to readHandler, so the poll itself
                // still runs on the read thread.
                startRealTimeRead();
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Holder idiom: JVM class initialization builds the instance once, on the first getInstance
     * call.
     */
    private static final class InstanceHolder {
        final static UT251cManager instance = new UT251cManager();
    }

    public static UT251cManager getInstance() {
        return InstanceHolder.instance;
    }

    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }

    /**
     * Returns isHarmShowReceive, the flag that drives the poll cycle, not isHarmShow. It gives the
     * same value as isHarmShowReceive().
     */
    public boolean isHarmShow() {
        return isHarmShowReceive;
    }

    /**
     * Only stores isHarmShow. The poll cycle reads isHarmShowReceive instead.
     */
    public void setHarmShow(boolean harmShow) {
        isHarmShow = harmShow;
    }

    public boolean isHarmShowReceive() {
        return isHarmShowReceive;
    }

    /**
     * Setting this true makes the following poll ticks cycle through types 4, 6 and 0.
     */
    public void setHarmShowReceive(boolean harmShowReceive) {
        isHarmShowReceive = harmShowReceive;
    }

    /**
     * A non-null model starts polling at once and null stops it. Any model already set is replaced
     * without comparing MACs.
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
     * 开始读实时数据
     */
    private void startRealTimeRead() {
        // Clears the pending-command flag before posting, so the new tick reschedules itself. The
        // removeMessages call stops two tick chains from running side by side.
        isSendOtherCMD = false;
        isReadDataing = true;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
        readHandler.sendEmptyMessage(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Does not touch isSendOtherCMD. Only the removed pending tick and the flag stop further
     * polls.
     */
    private void stopRealTimeRead() {
        isReadDataing = false;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
    }

    /**
     * 读取设备信息（名称，型号）
     */
    public void requestDeviceInfo() {
        // Command byte 0x17 with checksum 0x04+0x17 = 0x1B. The name and version in the reply are
        // parsed in the 0x17 case of onDataReceive.
        Message message = controlHandler.obtainMessage();
        message.what = HAND_WATCH_OTHERCMD;
        message.obj = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x04, 0x00, 0x17, 0x00, 0x1B, 0x00};
        controlHandler.sendMessage(message);
    }

    /**
     * 锁定Bt
     */
    public void requestBTNLockAction() {
        // Command byte 0x19, parameter 0. The checksum is 0x04+0x19 = 0x1D.
        Message message = controlHandler.obtainMessage();
        message.what = HAND_WATCH_OTHERCMD;
        message.obj = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x04, 0x00, 0x19, 0x00, 0x1D, 0x00};
        controlHandler.sendMessage(message);
    }

    /**
     * 读取电池信息
     */
    public void requestBatteryInfoAction() {
        // Command byte 0x20, which is 32 in the receive switch, where the battery level is read.
        Message message = controlHandler.obtainMessage();
        message.what = HAND_WATCH_OTHERCMD;
        message.obj = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x04, 0x00, 0x20, 0x00, 0x24, 0x00};
        controlHandler.sendMessage(message);
    }

    /**
     * Hold操作
     */
    public void requestHoldAction() {
        Message message = controlHandler.obtainMessage();
        message.what = HAND_WATCH_OTHERCMD;
        // Command 0x18 with parameter 0x5A. The checksum is 0x04+0x18+0x5A = 0x76.
        message.obj = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x04, 0x00, 0x18, 0x5A, 0x76, 0x00};
        controlHandler.sendMessage(message);
    }

    /**
     * MaxMin操作
     */
    public void requestMaxMinAction() {
        Message message = controlHandler.obtainMessage();
        message.what = HAND_WATCH_OTHERCMD;
        // Command 0x04 with parameter 1. requestExitMaxMinAction sends the same command with
        // parameter 0, so their checksums differ by one.
        message.obj = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x04, 0x00, 0x04, 0x01, 0x09, 0x00};
        controlHandler.sendMessage(message);
    }

    /**
     * 发送退出MAXMIN
     */
    public void requestExitMaxMinAction() {
        Message message = controlHandler.obtainMessage();
        message.what = HAND_WATCH_OTHERCMD;
        message.obj = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x04, 0x00, 0x04, 0x00, 0x08, 0x00};
        controlHandler.sendMessage(message);
    }

    /**
     * LPF操作
     */
    public void requestLPFAction() {
        Message message = controlHandler.obtainMessage();
        message.what = HAND_WATCH_OTHERCMD;
        // Command 0x21: parameter 0x5A here and 0xA5 in requestExitLPFAction, with checksums 0x7F
        // and 0xCA.
        message.obj = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x04, 0x00, 0x21, 0x5A, 0x7F, 0x00};
        controlHandler.sendMessage(message);
    }
    /**
     * 退出LPF
     */
    public void requestExitLPFAction() {
        Message message = controlHandler.obtainMessage();
        message.what = HAND_WATCH_OTHERCMD;
        message.obj = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x04, 0x00, 0x21, (byte)0xA5, (byte)0xCA, 0x00};
        controlHandler.sendMessage(message);
    }


    /**
     * 发送AHZ指令
     */
    public void requestAHZAction(){
        // Command 0x22 with parameter 0xA5. It also puts the poll interval back to 300 ms and
        // clears isHarmShow.
        dataReadInterval = 300;
        isHarmShow = false;
        Message message = controlHandler.obtainMessage();
        message.what = HAND_WATCH_OTHERCMD;
        message.obj = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x04, 0x00, 0x22, (byte)0xA5, (byte)0xCB, 0x00};
        controlHandler.sendMessage(message);
    }

    /**
     * 发送Harm指令
     */
    public void requestHarmAction(){
        // Command 0x22 with parameter 0x5A. Only isHarmShow is set here, so the poll cycle does
        // not change until isHarmShowReceive is set.
        isHarmShow = true;
        Message message = controlHandler.obtainMessage();
        message.what = HAND_WATCH_OTHERCMD;
        message.obj = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x04, 0x00, 0x22, (byte)0x5A, (byte)0x80, 0x00};
        controlHandler.sendMessage(message);
    }

    public SamplingManager getSamplingManager() {
        return samplingManager;
    }

    public void setSamplingManager(SamplingManager samplingManager) {
        this.samplingManager = samplingManager;
    }

    /**
     * Every write goes through this client. Polls and commands are skipped while it is null.
     */
    public void setmClient(BluetoothClient mClient) {
        this.mClient = mClient;
    }

    public void releaseCurrentDevice(TestDataModel testDataModel) {
        // Clears the model only when the MACs match, and does not remove queued ticks. Polling
        // stops because the next tick finds no model.
        if (curConnectModel != null && testDataModel != null && testDataModel.getDevMac().equals(curConnectModel.getDevMac())) {
            curConnectModel = null;
        }
    }

    /**
     * @param name 设备名称
     * @return 设备是否支持
     */
    public static boolean checkSupport(String name) {
        // A null name returns false, because every entry is non-null and Objects.equals needs both
        // to be equal.
        for (String item : SUPPORT_NAME) {
            if (Objects.equals(item, name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 接收数据
     *
     * @param date 接收到数据
     */
    public synchronized boolean onDataReceive(byte[] date) {
        // With no model, the data is dropped and false is returned. Every other call, null data
        // included, returns true.
        if (curConnectModel == null) {
            return false;
        }
        if (date != null) {
            // A chunk that is short or lacks the start marker is treated as a continuation and
            // appended. A chunk that starts with the marker replaces the buffer and drops any
            // partial frame left in it.
            if (date.length < 5 || (date[0] & 0xFF) != (SOF_H & 0xFF) || (date[1] & 0xFF) != (SOF_L & 0xFF)) {
                byte[] unionDataBuff = new byte[receiveDataBuff.length + date.length];
                System.arraycopy(receiveDataBuff, 0, unionDataBuff, 0, receiveDataBuff.length);
                System.arraycopy(date, 0, unionDataBuff, receiveDataBuff.length, date.length);
                receiveDataBuff = unionDataBuff;
            } else {
                receiveDataBuff = date;
            }
            // Each pass handles at most one frame from the buffer head and stops when fewer than 5
            // bytes remain.
            while (receiveDataBuff.length >= 5) {
                // 获取长度
                int dataLength = ((receiveDataBuff[2] & 0xFF) << 8) | (receiveDataBuff[3] & 0xFF);
                // The length is read big-endian from bytes 2..3, and a whole frame is 2 marker + 2
                // length + dataLength body + 2 checksum = dataLength+6 bytes. If the head is not
                // the marker, the bytes stay buffered until a chunk starting with the marker
                // replaces them.
                if ((receiveDataBuff[0] & 0xFF) == (SOF_H & 0xFF) && (receiveDataBuff[1] & 0xFF) == (SOF_L & 0xFF) && dataLength + 6 <= receiveDataBuff.length) {
                    // Sums the length bytes and the body (indices 2 to 3+dataLength) as unsigned
                    // values.
                    int checkSum = 0;
                    for (int i = 2; i < 4 + dataLength; i++) {
                        checkSum += receiveDataBuff[i] & 0xFF;
                    }
                    Log.w(TAG, "收到指令:" + ByteUtils.byteToString(receiveDataBuff) + Thread.currentThread());
                    // The checksum is compared little-endian. For example, AB CD 00 03 20 64 00 87
                    // 00 sums to 0x00+0x03+0x20+0x64+0x00 = 0x87, which matches. A mismatched
                    // frame is still removed below, just not dispatched.
                    if ((checkSum & 0xFFFF) == ((receiveDataBuff[4 + dataLength + 1]&0xFF) << 8 | (receiveDataBuff[4 + dataLength]&0xFF))) {
                        switch (receiveDataBuff[4] & 0xFF) {
                            case 1:
                                // 控制指令的应答
                                LogUtils.wTag("UT251cManager", "收到指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                                Log.d("UT5251MSG","收到应答:");
                                // The event is posted only when the last command had byte 4 equal
                                // to 1 and byte 5 below 6 as a signed byte, and the reply has
                                // 0x4E, 0x4F at 5..6.
                                if(lastControlCMD != null && lastControlCMD.length > 5 && lastControlCMD[4] == 1 && lastControlCMD[5] < 6
                                && receiveDataBuff.length > 6
                                && (receiveDataBuff[5] & 0xFF)  == (byte) 0x4E
                                && (receiveDataBuff[6] & 0xFF) == (byte) 0x4F
                                ) {
                                    EventBus.getDefault().post(new EventBusMessage(33));
                                }
                                // An ack resumes polling and cancels the control timeout, so the
                                // timeout does not restart polling a second time.
                                startRealTimeRead();
                                controlHandler.removeMessages(HAND_WATCH_CONTROL_TIMEOUT);
                                break;
                            case 5: {
                                // 实时数据
                                int funcID = receiveDataBuff[5] & 0xFF;
                                Log.d(TAG, "收到实时数据:" + funcID);
                                // A model that is not already a UT251cTestDataModel is replaced by
                                // one that copies its pair name, type name, image URL and MAC.
                                // Later frames then update that same object.
                                TestDataModel curConnectModel = this.curConnectModel;
                                UT251cTestDataModel ut251cTestDataModel;
                                if (curConnectModel instanceof UT251cTestDataModel) {
                                    ut251cTestDataModel = (UT251cTestDataModel) curConnectModel;
                                } else {
                                    ut251cTestDataModel = new UT251cTestDataModel();
                                    ut251cTestDataModel.setPairName(this.curConnectModel.getPairName());
                                    ut251cTestDataModel.setTypeName(this.curConnectModel.getTypeName());
                                    ut251cTestDataModel.setImgUrl(this.curConnectModel.getImgUrl());
                                    ut251cTestDataModel.setDevMac(this.curConnectModel.getDevMac());
                                    this.curConnectModel = ut251cTestDataModel;
                                }
                                ut251cTestDataModel.setFuncID(funcID);
                                switch (funcID) {
                                    case 0: {
                                        analyseCMD0(ut251cTestDataModel, receiveDataBuff, dataLength);
                                        LogToFile.e(TAG, "解析结果：" + ut251cTestDataModel);
                                        break;
                                    }
                                    case 6:{
                                        analyseCMD6(ut251cTestDataModel, receiveDataBuff, dataLength);
                                        LogToFile.e(TAG, "解析结果：谐波6" + ut251cTestDataModel.getThdElectricValue());
                                        break;
                                    }
                                    case 4: {
                                        analyseCMD4(ut251cTestDataModel, receiveDataBuff, dataLength);
                                        LogToFile.e(TAG, "解析结果：谐波4" + ut251cTestDataModel.getThdElectricValue());
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                // Runs for every realtime frame, including function ids with no
                                // parser, so the model is sent with only funcID updated.
                                samplingManager.updateTestData(ut251cTestDataModel);
                                break;
                            }
                            case 0x17: {
                                //硬件名称，版本：名称 00 硬件版本 00
                                int nameEndIndex = 6;
                                // The name runs from index 6 up to the first zero byte. Every scan
                                // stops two bytes before the end of the buffer.
                                for (int i = nameEndIndex; i < (receiveDataBuff.length - 2); i++) {
                                    if (receiveDataBuff[i] == 0) {
                                        break;
                                    } else {
                                        nameEndIndex++;
                                    }
                                }

                                // Skips the zero bytes between the name and the version.
                                int versionStartIndex = nameEndIndex;
                                for (int i = nameEndIndex; i < (receiveDataBuff.length - 2); i++) {
                                    if (receiveDataBuff[i] != 0) {
                                        break;
                                    } else {
                                        versionStartIndex++;
                                    }
                                }
                                int versionEndIndex = versionStartIndex;
                                // The version ends at the next zero byte or at the scan limit.
                                for (int i = versionStartIndex; i < (receiveDataBuff.length - 2); i++) {
                                    if (receiveDataBuff[i] == 0) {
                                        break;
                                    } else {
                                        versionEndIndex++;
                                    }
                                }
                                // Empty ranges give empty strings once trimmed, for example when
                                // byte 6 is already zero.
                                String hardwareName = StringUtils.newStringFromBytes(receiveDataBuff, 6, nameEndIndex - 6).trim();
                                String hardwareVersion = StringUtils.newStringFromBytes(receiveDataBuff, versionStartIndex, versionEndIndex - versionStartIndex).trim();
                                TestDataModel curConnectModel = this.curConnectModel;
                                UT251cTestDataModel ut251cTestDataModel;
                                if (curConnectModel instanceof UT251cTestDataModel) {
                                    ut251cTestDataModel = (UT251cTestDataModel) curConnectModel;
                                } else {
                                    ut251cTestDataModel = new UT251cTestDataModel();
                                    ut251cTestDataModel.setPairName(this.curConnectModel.getPairName());
                                    ut251cTestDataModel.setTypeName(this.curConnectModel.getTypeName());
                                    ut251cTestDataModel.setImgUrl(this.curConnectModel.getImgUrl());
                                    ut251cTestDataModel.setDevMac(this.curConnectModel.getDevMac());
                                    this.curConnectModel = ut251cTestDataModel;
                                }
                                // Overwrites the type name copied from the connection model with
                                // the name the device reports.
                                ut251cTestDataModel.setTypeName(hardwareName);
                                ut251cTestDataModel.setVersionName(hardwareVersion);
                                LogToFile.e(TAG, "获取设备信息：" + hardwareName + "——" + hardwareVersion);
                                break;
                            }
                            case 32: {
                                TestDataModel curConnectModel = this.curConnectModel;
                                UT251cTestDataModel ut251cTestDataModel;
                                if (curConnectModel instanceof UT251cTestDataModel) {
                                    ut251cTestDataModel = (UT251cTestDataModel) curConnectModel;
                                } else {
                                    ut251cTestDataModel = new UT251cTestDataModel();
                                    ut251cTestDataModel.setPairName(this.curConnectModel.getPairName());
                                    ut251cTestDataModel.setTypeName(this.curConnectModel.getTypeName());
                                    ut251cTestDataModel.setImgUrl(this.curConnectModel.getImgUrl());
                                    ut251cTestDataModel.setDevMac(this.curConnectModel.getDevMac());
                                    this.curConnectModel = ut251cTestDataModel;
                                }
                                // The guard runs after the model upgrade, so a short frame still
                                // leaves a UT251cTestDataModel in place.
                                if (receiveDataBuff.length <= 6) {
                                    break;
                                }
                                // Byte 5 is the low byte. Byte 6 is sign-extended, so a value of
                                // 0x80 or more in it gives a negative level. For the example frame
                                // above, 0x64 | 0x00<<8 = 100.
                                int batteryLeval = ((receiveDataBuff[5] & 0xFF) | receiveDataBuff[6] << 8);
                                ut251cTestDataModel.setBatteryLeval(batteryLeval);
                                LogToFile.e(TAG, "获取电量：" + batteryLeval);
                                break;
                            }
                            default:
                                break;
                        }

                    }
                } else {
                    // An incomplete frame stays buffered for the next chunk.
                    break;
                }
                // Drops the frame just handled and keeps any bytes after it for the next pass.
                if ((receiveDataBuff.length - dataLength - 6) > 0) {
                    byte[] array = new byte[receiveDataBuff.length - dataLength - 6];
                    System.arraycopy(receiveDataBuff, 6 + dataLength, array, 0, array.length);
                    receiveDataBuff = array;
                } else {
                    receiveDataBuff = new byte[]{};
                }
            }

            // true means only that the data was taken in, not that a frame was parsed.
            return true;
        } else {
            return true;
        }
    }

    private void analyseCMD0(UT251cTestDataModel model, byte[] date, int dataLength) {
        // Needs bytes up to index 32. Shorter frames leave the model's earlier values unchanged.
        if (date.length < 33) {
            return;
        }
        // Byte 6: a non-zero high nibble means MaxMin is on, and the low nibble is kept as its
        // flag.
        model.setMaxMin((date[6] & 0xf0) > 0);
        model.setMaxMinFlag(date[6] & 0x0f);
        model.setLPF(date[7] == 1);
        model.setWaveStatus(date[8] == 1);
        model.setHold(date[9] == 1);
        model.setAPO(date[10] == 1);
        model.setAuto(date[11] == 1);
        // Byte 12 packs the range mark in its high nibble and the decimal count in its low nibble.
        model.setRangeMark((date[12] & 0xf0) >> 4);
        model.setDotNum(date[12] & 0x0f);
        model.setSaveCount(date[13] & 0xFF); //储存数量
        // Any value other than 1 in byte 14 counts as DC.
        model.setDc(date[14] != 1);

        char[] showOther = new char[7];
        // Bytes 19..25 and 26..32 are two 7-character display strings. Zero bytes become spaces so
        // each string stays 7 wide.
        for (int i = 19; i < 26; i++) {
            if (date[i] != 0) {
                showOther[i - 19] = (char) date[i];
            } else {
                showOther[i - 19] = ' ';
            }
        }
        model.setShowOther(String.valueOf(showOther));

        char[] showMain = new char[7];
        for (int i = 26; i < 33; i++) {
            if (date[i] != 0) {
                showMain[i - 26] = (char) date[i];
            } else {
                showMain[i - 26] = ' ';
            }
        }
        // Removes every 'z' from the main display text, so the string can end up shorter than 7.
        model.setShowMain(String.valueOf(showMain).replace("z", ""));
    }


    private void analyseCMD4(UT251cTestDataModel model, byte[] date, int dataLength) {
        // The last harmonic value ends at byte 94, so 95 bytes are needed.
        if (date.length < 95) {
            return;
        }
        model.setHarmRangeMark((date[6] & 0xf0) >> 4);
        model.setHarmDotNum(date[6] & 0x0f);

        // Passes bytes 10 down to 7 to InnerRecordBean.getIntValue, reads the result as float bits
        // and multiplies by 1000.
        float electricThd1 = Float.intBitsToFloat(InnerRecordBean.getIntValue(date[10], date[9], date[8], date[7])) * 1000f;// 电压THD值是浮点类型
        // The value is cut, not rounded, to HarmDotNum decimals. For example, 0.015625 ×1000 =
        // 15.625, then ×10 = 156.25, cast to 156, then /10 = 15.6.
        float multipleNum = (int) Math.pow(10, model.getHarmDotNum());
        int tempValue = (int) (electricThd1 * multipleNum);
        model.setThdElectricValue(1f * tempValue / multipleNum);
        // The frequency float in bytes 11..14 is cut to a whole number.
        model.setThdElectricHz((int) Float.intBitsToFloat(InnerRecordBean.getIntValue(date[14], date[13], date[12], date[11])));
        float[] thdElectricData = new float[20];
        int count = 15;
        // count also rises by 3 inside the body, so each step moves 4 bytes: 20 floats at bytes
        // 15..94, each scaled by 1000 and cut like the THD value.
        for (int i = 0; i < 20; i++, count++) {
            thdElectricData[i] = (int) ((Float.intBitsToFloat(InnerRecordBean.getIntValue(date[count + 3], date[count + 2], date[count + 1], date[count])))*1000 * multipleNum) * 1.0f / multipleNum;
            count += 3;
        }

        model.setThdValueData(thdElectricData);
    }

    private void analyseCMD6(UT251cTestDataModel model, byte[] date, int dataLength) {
        // The 20 reference values end at byte 102, so 103 bytes are needed.
        if (date.length < 103) {
            return;
        }
        model.setHarmRangeMark((date[6] & 0xF0) >> 4);  //FORMAT 量程档位标识
        model.setHarmDotNum(date[6] & 0x0F);    // 小数位数

        float electricThd1 = Float.intBitsToFloat(InnerRecordBean.getIntValue(date[10], date[9], date[8], date[7])) * 1000f;// 电压THD值是浮点类型
        float multipleNum = (int) Math.pow(10, model.getHarmDotNum());
        int tempValue = (int) (electricThd1 * multipleNum);
        model.setThdElectricValue(1f * tempValue / multipleNum);
        model.setThdElectricHz((int) Float.intBitsToFloat(InnerRecordBean.getIntValue(date[14], date[13], date[12], date[11])));
        // THDF (bytes 15..18) and THDR (bytes 19..22) are cut to one decimal, for example 3.47 →
        // 34 → 3.4.
        model.setThdTHDF((int) (Float.intBitsToFloat(InnerRecordBean.getIntValue(date[18], date[17], date[16], date[15])) * 10f) / 10f); // 需要除以10
        model.setThdTHDR((int) (Float.intBitsToFloat(InnerRecordBean.getIntValue(date[22], date[21], date[20], date[19])) * 10f) / 10f); // 需要除以10
        float[] thdElectricData = new float[20];
        int count = 23;
        // 20 floats at bytes 23..102, 4 bytes apart. Unlike the type 4 values they are not
        // multiplied by 1000 and are cut to one decimal.
        for (int i = 0; i < 20; i++) {
            thdElectricData[i] = (int) (Float.intBitsToFloat(InnerRecordBean.getIntValue(date[count + 3], date[count + 2], date[count + 1], date[count])) * 10f) / 10f; // 需要除以10
            count += 4;
        }
        model.setThdRefData(thdElectricData);

    }
}
