/*
 * Drives one UT219PV meter over Bluetooth LE through a lazily created singleton that owns a
 * private HandlerThread, so every outgoing write runs one message at a time on that thread.
 * Setting a connected device starts a self-rescheduling poll that asks for live data about every
 * 600 ms. The public action methods queue fixed or checksummed command frames behind the poll.
 * Incoming notification bytes go to onDataReceive, which joins them into frames that start with
 * 0xAB 0xCD. Each frame is decoded by command id into a test-data model for the sampling manager,
 * a record event on EventBus, or a save acknowledgement sent back to the meter.
 */
package com.elnera.multimeter.ut219pv.manager;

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
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.ut219pv.model.UT219pvTestDataModel;
import com.elnera.multimeter.utils.LogToFile;

import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class UT219pvManager implements Handler.Callback {

    private static final String TAG = "UT219pvManager";
    /**
     * Every write in this class, both the poll and the control commands, targets the WriteUUID2
     * characteristic under the ServerUUID service.
     */
    public static final UUID ServerUUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    public static final UUID WriteUUID2 = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    public static final UUID NotifyUUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");

    /**
     * checkSupport compares against these names with exact, case-sensitive equality.
     */
    private static final String[] SUPPORT_NAME = {
            "UT219PV"
    };


    /**
     * Static buffer of received bytes not yet consumed as a whole frame; onDataReceive replaces,
     * extends or trims it, and an empty array means nothing is pending.
     */
    private static byte[] receiveDataBuff = new byte[0];
    private static final byte SOF_H = (byte) 0xAB;
    private static final byte SOF_L = (byte) 0xCD;

    /**
     * Compared with byte 4 of each complete incoming frame to choose how it is decoded; ids not
     * listed here are still removed from the buffer but otherwise ignored.
     */
    private static final int CMDID_LIVE_DATA = 0x02;
    private static final int CMDID_READ_SAVE_DATA = 0x07;
    private static final int CMDID_MULTIL_SAVE = 0x0A;
    private static final int CMDID_SINGLE_SAVE = 0x0C;
    /**
     * Message what codes for cmdHandler only; they are not frame command ids.
     */
    private static final int HAND_WATCH_READ_REALDATA = 0x01;
    private static final int HAND_WATCH_SEND_CONTROLCMD = 0x02;

    private TestDataModel curConnectModel;
    private SamplingManager samplingManager;
    private BluetoothClient mClient;

    private boolean isReadDataing = false;
    private boolean isStartRecord = false;
    private long lastStartRecordTime = 0L;

    /**
     * Delay in milliseconds before each poll message schedules the next one.
     */
    private int dataReadInterval = 600;
    private boolean isControlCMDSend = false;
    /**
     * Written in the write callbacks and read by the control branch to keep at least about 500 ms
     * between a previous write and the next control command.
     */
    private long lastSendTime = 0L;
    private HandlerThread cmdHandlerThread;
    private Handler cmdHandler;

    /**
     * 存储橙读取工作状态
     */
    private boolean isReadSave = false;

    private int curReadSaveIndex;

    /**
     * The thread is started before the Handler is built because the Handler needs its Looper;
     * handleMessage then runs on this thread, not the caller's.
     */
    private UT219pvManager() {
        cmdHandlerThread = new HandlerThread("cmdThread");
        cmdHandlerThread.start();
        cmdHandler = new Handler(cmdHandlerThread.getLooper(), this);
    }


    /**
     * The holder class is first loaded, and the constructor run, on the first getInstance call.
     */
    private static class InstanceHolder {
        static final UT219pvManager instance = new UT219pvManager();
    }

    public static UT219pvManager getInstance() {
        return UT219pvManager.InstanceHolder.instance;
    }

    /**
     * Both branches return false, which per Handler.Callback lets the Handler's own handleMessage
     * run after this one.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Poll loop: with a device set and polling on, it writes the fixed live-data request
            // without waiting for a response, then schedules itself again; once curConnectModel is
            // null or isReadDataing is false, it stops scheduling and the loop ends.
            case HAND_WATCH_READ_REALDATA: {
                TestDataModel model = curConnectModel;
                if (model != null) {
                    if (isReadDataing) {
                        // The request is skipped while isControlCMDSend or isReadSave is true or
                        // no client is set, but the reschedule below still runs, so polling
                        // resumes by itself once these clear.
                        if (!isControlCMDSend && !isReadSave && mClient != null) {
                            byte[] btSendCmd2 = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x05, 0x00, 0x01, (byte) 0x81};
                            LogToFile.d(TAG, "发送读取实时数据:=======" + ByteUtils.byteToString(btSendCmd2));
                            mClient.writeNoRsp(model.getDevMac(), ServerUUID, WriteUUID2, btSendCmd2, new BleWriteResponse() {
                                @Override
                                public void onResponse(int code) {
                                    LogToFile.d("CMDSend", "发送 请求实时数据指令成功");
                                    lastSendTime = System.currentTimeMillis();
                                }
                            });
                        }
                        cmdHandler.sendEmptyMessageDelayed(HAND_WATCH_READ_REALDATA, dataReadInterval);
                    }
                }
                break;
            }
            // Control branch: msg.obj must be a non-null byte array built by one of the action
            // methods; the sleeps below block the whole command thread, so queued polls wait too.
            case HAND_WATCH_SEND_CONTROLCMD: {
                byte[] data1 = (byte[]) msg.obj;
                // Frames whose byte 4 is 0x07, the record reads from readSaveData, skip both
                // pauses so several index requests can go out back to back.
                if (data1.length < 5 || data1[4] != 0x07) {
                    // 非读取记录指令，需要与上一条指令保持间隔
                    long ct = System.currentTimeMillis() - lastSendTime;
                    // Example: if the last write finished 150 ms ago, the thread sleeps 350 ms,
                    // giving 500 ms in total; a gap of 0, or of 400 ms or more, causes no wait.
                    if (ct > 0 && ct < 400) {
                        try {
                            Thread.sleep(500 - ct);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                LogToFile.d(TAG, "发送指令:=======" + ByteUtils.byteToString(data1));
                // Requires mClient to be set; the command is dropped while no device is set.
                // lastSendTime and isControlCMDSend are updated only in the write callback.
                TestDataModel model = curConnectModel;
                if (model == null) {
                    break;
                }
                // Unlike the poll, this write takes a response, and lastSendTime is taken from
                // that callback, so the spacing check measures from when a write finished.
                mClient.write(model.getDevMac(), ServerUUID, WriteUUID2, data1, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        lastSendTime = System.currentTimeMillis();
                        isControlCMDSend = false;
                        LogToFile.e("CMDSend", "发送 其他控制指令成功 " + ByteUtils.byteToString(data1) + ";");
                    }
                });
                // A further 500 ms pause after every non-record command holds back the next queued
                // poll or command.
                if (data1.length < 5 || data1[4] != 0x07) {
                    // 非读取记录指令，发送后延时 500ms
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            }
        }
        return false;
    }


    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }

    /**
     * 设置当前的连接设备
     *
     * @param curConnectModel
     */
    public void setCurConnectModel(TestDataModel curConnectModel) {
        this.curConnectModel = curConnectModel;
        // Passing a device restarts polling at once; passing null stops it and drops any poll
        // already queued.
        if (curConnectModel != null) {
            startRealTimeRead();
        } else {
            stopRealTimeRead();
        }
    }


    public void actionSet() {
        // Fixed frame of header, length 0x0004, command byte and one data byte, ending in the
        // two-byte checksum that actionMaxMin computes; here 0xAB+0xCD+0x00+0x04+0x01+0x5A = 471 =
        // 0x01D7.
        byte[] cmdData = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x01, 0x5A, 0x01, (byte) 0xD7};
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmdData;
        // Only queues the frame; it is written later on the command thread, after any earlier
        // messages and pauses.
        cmdHandler.sendMessage(msg);
    }

    public void actionHold() {
        byte[] cmdData = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x12, 0x5A, 0x01, (byte) 0xE8};
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmdData;
        cmdHandler.sendMessage(msg);
    }

    public void actionAutoHold() {
        byte[] cmdData = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x11, 0x5A, 0x01, (byte) 0xE7};
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmdData;
        cmdHandler.sendMessage(msg);
    }

    /**
     * Builds the frame at run time because the data byte at index 5 depends on the argument, so
     * the checksum must be computed too.
     */
    public void actionMaxMin(boolean openAndClose) {
        byte[] btSendCmd = new byte[8];
        btSendCmd[0] = (byte) 0xAB;
        btSendCmd[1] = (byte) 0xCD;
        btSendCmd[2] = 0x00;
        btSendCmd[3] = 0x04;
        btSendCmd[4] = 0x04;
        btSendCmd[5] = (byte) (openAndClose ? 0x01 : 0x00);
        btSendCmd[6] = 0x00;
        btSendCmd[7] = 0x00;
        // The checksum is the sum of bytes 0 to 5, stored high byte then low byte; for true this
        // is 171+205+0+4+4+1 = 385 = 0x0181, giving 0x01 and 0x81.
        int sum = 0;
        for (int i = 0; i < 6; i++) {
            sum += 0x00ff & btSendCmd[i];
        }

        //计算校验和
        btSendCmd[7] = (byte) (sum & 0xff);
        btSendCmd[6] = (byte) ((sum & 0xff00) >> 8);
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = btSendCmd;
        cmdHandler.sendMessage(msg);
    }

    public void actionInrush() {
        byte[] cmdData = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x13, 0x5A, 0x01, (byte) 0xE9};
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmdData;
        cmdHandler.sendMessage(msg);
    }

    public void actionLPF() {
        byte[] cmdData = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x14, 0x5A, 0x01, (byte) 0xEA};
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmdData;
        cmdHandler.sendMessage(msg);
    }


    public void readSaveCount() {
        byte[] cmdData = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x08, 0x5A, 0x01, (byte) 0xDE};
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmdData;
        cmdHandler.sendMessage(msg);
    }

    /**
     * While the flag is true, the poll loop sends no live-data requests, so record replies are not
     * interleaved with live frames.
     */
    public void startReadRecord(boolean read) {
        this.isReadSave = read;
    }

    public boolean isReadSave() {
        return isReadSave;
    }

    /**
     * Record request carrying a 16-bit index, length 0x0005 and command byte 0x07; byte 4 being
     * 0x07 is what exempts it from the command spacing.
     */
    public void readSaveData(int index) {
        this.curReadSaveIndex = index;
        byte[] btSendCmd = new byte[9];
        btSendCmd[0] = (byte) 0xAB;
        btSendCmd[1] = (byte) 0xCD;
        btSendCmd[2] = 0x00;
        btSendCmd[3] = 0x05;
        btSendCmd[4] = 0x07;
        // The index is stored big-endian and only its low 16 bits are kept; index 300 gives 0x01
        // then 0x2C.
        btSendCmd[5] = (byte) ((index & 0xff00) >> 8);
        btSendCmd[6] = (byte) (index & 0xff);
        btSendCmd[7] = 0x00;
        btSendCmd[8] = 0x00;
        int sum = 0;
        // Checksum over bytes 0 to 6; for index 3 the sum is 171+205+0+5+7+0+3 = 391 = 0x0187,
        // giving 0x01 and 0x87.
        for (int i = 0; i < 7; i++) {
            sum += 0x00ff & btSendCmd[i];
        }
        //计算校验和
        btSendCmd[8] = (byte) (sum & 0xff);
        btSendCmd[7] = (byte) ((sum & 0xff00) >> 8);
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = btSendCmd;
        cmdHandler.sendMessage(msg);
    }

    /**
     * Sent from onDataReceive when the meter reports a single save; ackSaveActionMulti plays the
     * same role for multi saves.
     */
    public void ackSaveActionSingle() {
        byte[] cmdData = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x0C, 0x00, 0x01, (byte) 0x88};
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmdData;
        cmdHandler.sendMessage(msg);
    }

    public void ackSaveActionMulti() {
        byte[] cmdData = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x0A, 0x00, 0x01, (byte) 0x86};
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmdData;
        cmdHandler.sendMessage(msg);
    }

    public void actionZero() {
        byte[] cmdData = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x03, 0x5A, 0x01, (byte) 0xD9};
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmdData;
        cmdHandler.sendMessage(msg);
    }

    public void clearAllSaveData() {
        byte[] cmdData = {(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x09, 0x5A, 0x01, (byte) 0xDF};
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmdData;
        cmdHandler.sendMessage(msg);
    }

    /**
     * Removing pending poll messages before posting a new one keeps a single poll loop running
     * when a device is set again.
     */
    private void startRealTimeRead() {
        isReadDataing = true;
        cmdHandler.removeMessages(HAND_WATCH_READ_REALDATA);
        cmdHandler.sendEmptyMessage(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Clearing the flag also ends a poll message already running, since it will not reschedule.
     */
    private void stopRealTimeRead() {
        isReadDataing = false;
        cmdHandler.removeMessages(HAND_WATCH_READ_REALDATA);
    }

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
     * Clears the current device only when the MAC addresses match; isReadDataing is left
     * unchanged, and the poll loop ends because the model is null, while onDataReceive returns
     * false from then on.
     */
    public void releaseCurrentDevice(TestDataModel model) {
        if (curConnectModel != null && model != null) {
            if (model.getDevMac().equals(curConnectModel.getDevMac())) {
                curConnectModel = null;
            }
        }
    }

    /**
     * A null name returns false, because each entry is non-null.
     */
    public static boolean checkSupport(String deviceName) {
        for (String name : SUPPORT_NAME) {
            if (Objects.equals(name, deviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false only when no device is set; otherwise returns true, even if no full frame was
     * found. It is synchronized on the singleton, so chunks are joined one at a time.
     */
    public synchronized boolean onDataReceive(byte[] data) {
        if (curConnectModel == null) {
            return false;
        }
        if (data != null) {
            // A chunk of at least 5 bytes that starts with the frame header replaces the buffer,
            // dropping any unfinished earlier frame; any other chunk is appended as a
            // continuation.
            if (data.length >= 5 && (data[0] & 0x00ff) == 0xAB && (data[1] & 0x00ff) == 0xCD) {
                receiveDataBuff = data;
            } else {
                byte[] newBuff = new byte[receiveDataBuff.length + data.length];
                System.arraycopy(receiveDataBuff, 0, newBuff, 0, receiveDataBuff.length);
                System.arraycopy(data, 0, newBuff, receiveDataBuff.length, data.length);
                receiveDataBuff = newBuff;
            }
            // Several frames in one buffer are decoded one after another; fewer than 5 bytes, a
            // bad header or an incomplete frame ends the loop and keeps the bytes for the next
            // call.
            while (receiveDataBuff.length >= 5) {
                int dataLen = ((receiveDataBuff[2] & 0x00ff) << 8 | (receiveDataBuff[3] & 0x00ff));
                int totalLen = dataLen - 2; // 命令序列
                // A frame is complete once the buffer holds dataLen + 4 bytes: with dataLen 36,
                // totalLen is 34 and at least 40 bytes are needed.
                if ((receiveDataBuff[0] & 0x00ff) == 0xAB && (receiveDataBuff[1] & 0x00ff) == 0xCD && totalLen <= receiveDataBuff.length - 6) {
                    // 命令序列
                    int totalLen1 = dataLen + 2;
                    byte[] curCmdData = new byte[totalLen1];
                    for (int i = 0; i < curCmdData.length; i++) {
                        curCmdData[i] = receiveDataBuff[i];
                    }
                    int cmdId = (int) (receiveDataBuff[4] & 0x00ff);
                    LogToFile.log(TAG, "收到指令：" + cmdId + "len:" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));

                    // Live data reuses one UT219pvTestDataModel in curConnectModel, so fields not
                    // set by a frame keep their previous values.
                    if (cmdId == CMDID_LIVE_DATA) {
                        // 解析实时数据
                        int funcCode = (int) (receiveDataBuff[5] & 0x00ff);
                        Log.d(TAG, "收到实时数据:" + funcCode);
                        UT219pvTestDataModel cModel;
                        // A plain TestDataModel is replaced once by a UT219pvTestDataModel that
                        // copies its name, type, image and MAC, and later frames take the
                        // instanceof path.
                        if (curConnectModel instanceof UT219pvTestDataModel) {
                            cModel = (UT219pvTestDataModel) curConnectModel;
                        } else {
                            cModel = new UT219pvTestDataModel();
                            cModel.setPairName(curConnectModel.getPairName());
                            cModel.setTypeName(curConnectModel.getTypeName());
                            cModel.setImgUrl(curConnectModel.getImgUrl());
                            cModel.setDevMac(curConnectModel.getDevMac());
                            curConnectModel = cModel;
                        }
                        cModel.setFuncID(funcCode);
                        // Subtracting 48 turns an ASCII digit into its value, so the character '3'
                        // gives 3.
                        cModel.setRangeMark1((int) (receiveDataBuff[6] & 0x00ff) - 48); // 屏幕第一显示项前一个字符的量程
                        // Six ASCII characters from index 7 are the first value; spaces are
                        // removed, so " 12.34" becomes "12.34" and parses as 12.34. Text that does
                        // not parse gives 0, while the raw text is still stored by setValue.
                        String curVal = new String(receiveDataBuff, 7, 6);
                        curVal = curVal.replace(" ", "");
                        try {
                            cModel.setDisplayValue1(Float.parseFloat(curVal)); // 屏幕第一显示项对应的值
                        } catch (NumberFormatException e) {
                            cModel.setDisplayValue1(0);
                        }
                        cModel.setValue(curVal);
                        curVal = new String(receiveDataBuff, 13, 3);
                        curVal = curVal.replace(" ", "");
                        cModel.setDisplayUnit1(curVal); // 屏幕第一显示项对应的单位
                        cModel.setUnitValue(curVal);
                        cModel.setRangeMark2((int) (receiveDataBuff[16] & 0x00ff) - 48);
                        curVal = new String(receiveDataBuff, 17, 6);
                        curVal = curVal.replace(" ", "");
                        try {
                            cModel.setDisplayValue2(Float.parseFloat(curVal)); // 屏幕第二显示项对应的值
                        } catch (NumberFormatException e) {
                            cModel.setDisplayValue2(0);
                        }
                        cModel.setValue2(curVal);
                        curVal = new String(receiveDataBuff, 23, 3);
                        curVal = curVal.replace(" ", "");
                        cModel.setDisplayUnit2(curVal);
                        cModel.setUnitValue2(curVal);
                        try {
                            // Three characters from index 26 hold the save count; if they do not
                            // parse, no count is set and the model keeps its earlier value.
                            cModel.setSaveCount(Integer.parseInt(new String(receiveDataBuff, 26, 3).replace(" ", "")));
                        } catch (NumberFormatException e) {
                        }
                        // Bytes 31 and 34 are also decoded bit by bit below.
                        cModel.setStatusHexString(ByteUtils.byteToString(new byte[]{receiveDataBuff[31], receiveDataBuff[34]}));

                        cModel.setOlFlag1(receiveDataBuff[29] & 0x00ff);
                        cModel.setOlFlag2(receiveDataBuff[30] & 0x00ff);

                        cModel.setMaxminFlag(receiveDataBuff[31] & 0x00ff);
                        cModel.setBatteryInfo((int) (receiveDataBuff[32] & 0x00ff) - 48);
                        // Byte 33 bits 3 to 0 become auto, hold, zero and polarity; for example
                        // 0x0C sets auto and hold only.
                        cModel.setAuto((receiveDataBuff[33] & 0x08) > 0);
                        cModel.setHold((receiveDataBuff[33] & 0x04) > 0);
                        cModel.setZero((receiveDataBuff[33] & 0x02) > 0);
                        cModel.setPolarity((receiveDataBuff[33] & 0x01) > 0);
                        cModel.setClr((receiveDataBuff[34] & 0x08) > 0);
                        cModel.setBL((receiveDataBuff[34] & 0x04) > 0);
                        cModel.setMS((receiveDataBuff[34] & 0x02) > 0);
                        cModel.setHvWarning((receiveDataBuff[34] & 0x01) > 0);
                        cModel.setMr((receiveDataBuff[35] & 0x01) > 0);

                        // Requires setSamplingManager to have been called before live frames
                        // arrive.
                        samplingManager.updateTestData(curConnectModel);
                    } else if (cmdId == CMDID_READ_SAVE_DATA) {
                        int funcCode = (int) (receiveDataBuff[5] & 0x00ff);
                        Log.d(TAG, "收到记录数据:" + funcCode);
                        UT219pvTestDataModel cModel = new UT219pvTestDataModel();
                        cModel.setPairName(curConnectModel.getPairName());
                        cModel.setTypeName(curConnectModel.getTypeName());
                        cModel.setImgUrl(curConnectModel.getImgUrl());
                        cModel.setDevMac(curConnectModel.getDevMac());
                        cModel.setFuncID(funcCode & 0x00ff);
                        cModel.setRangeMark1((int) (receiveDataBuff[6] & 0x00ff) - 48); // 屏幕第一显示项前一个字符的量程
                        String curVal = new String(receiveDataBuff, 7, 6);
                        curVal = curVal.replace(" ", "");
                        try {
                            cModel.setDisplayValue1(Float.parseFloat(curVal)); // 屏幕第一显示项对应的值
                        } catch (NumberFormatException e) {
                            cModel.setDisplayValue1(0);
                        }
                        cModel.setValue(curVal);
                        curVal = new String(receiveDataBuff, 13, 3);
                        curVal = curVal.replace(" ", "");
                        cModel.setDisplayUnit1(curVal); // 屏幕第一显示项对应的单位
                        cModel.setUnitValue(curVal);
                        cModel.setRangeMark2((int) (receiveDataBuff[16] & 0x00ff) - 48);
                        curVal = new String(receiveDataBuff, 17, 6);
                        curVal = curVal.replace(" ", "");
                        try {
                            cModel.setDisplayValue2(Float.parseFloat(curVal)); // 屏幕第二显示项对应的值
                        } catch (NumberFormatException e) {
                            cModel.setDisplayValue2(0);
                        }
                        cModel.setValue2(curVal);
                        curVal = new String(receiveDataBuff, 23, 3);
                        curVal = curVal.replace(" ", "");
                        cModel.setDisplayUnit2(curVal);
                        cModel.setUnitValue2(curVal);
                        try {
                            cModel.setSaveCount(Integer.parseInt(new String(receiveDataBuff, 26, 3).replace(" ", "")));
                        } catch (NumberFormatException e) {
                        }
                        cModel.setStatusHexString(ByteUtils.byteToString(new byte[]{receiveDataBuff[31], receiveDataBuff[34]}));

                        cModel.setOlFlag1(receiveDataBuff[29] & 0x00ff);
                        cModel.setOlFlag2(receiveDataBuff[30] & 0x00ff);

                        cModel.setMaxminFlag(receiveDataBuff[31] & 0x00ff);
                        cModel.setBatteryInfo((int) (receiveDataBuff[32] & 0x00ff) - 48);
                        cModel.setAuto((receiveDataBuff[33] & 0x08) > 0);
                        cModel.setHold((receiveDataBuff[33] & 0x04) > 0);
                        cModel.setZero((receiveDataBuff[33] & 0x02) > 0);
                        cModel.setPolarity((receiveDataBuff[33] & 0x01) > 0);
                        cModel.setClr((receiveDataBuff[34] & 0x08) > 0);
                        cModel.setBL((receiveDataBuff[34] & 0x04) > 0);
                        cModel.setMS((receiveDataBuff[34] & 0x02) > 0);
                        cModel.setHvWarning((receiveDataBuff[34] & 0x01) > 0);
                        cModel.setMr((receiveDataBuff[35] & 0x01) > 0);

                        // The decoded record goes out as an EventBus message with code 34 and does
                        // not pass through the sampling manager.
                        EventBus.getDefault().post(new EventBusMessage(34, cModel));
                    } else if (cmdId == CMDID_SINGLE_SAVE) {
                        // Debounce: the ack and event 37 or 36 go out only if more than 600 ms
                        // passed since the last save frame of either kind, and the time is updated
                        // on every one, so frames at 0, 500 and 1200 ms are acknowledged at 0 and
                        // 1200 only.
                        long curTime = System.currentTimeMillis();
                        // 单次测量保存
                        if (curTime - lastStartRecordTime > 600) {
                            ackSaveActionSingle();
                            EventBus.getDefault().post(new EventBusMessage(36));
                        }
                        lastStartRecordTime = curTime;
                    } else if (cmdId == CMDID_MULTIL_SAVE) {
                        // 录制命令
                        long curTime = System.currentTimeMillis();
                        if (curTime - lastStartRecordTime > 600) {
                            ackSaveActionMulti();
                            EventBus.getDefault().post(new EventBusMessage(37));
                        }
                        lastStartRecordTime = curTime;
                    }
                    // This removes the frame's dataLen + 4 bytes and keeps the rest for the next
                    // loop pass. With dataLen 36 it drops 40 bytes.
                    int remainSize = receiveDataBuff.length - totalLen - 6;
                    // A buffer exactly as long as the frame leaves a remainder of 0, so it is
                    // reset to an empty array.
                    if (remainSize > 0) {
                        byte[] remainBuff = new byte[remainSize];
                        System.arraycopy(receiveDataBuff, totalLen + 6, remainBuff, 0, remainSize);
                        receiveDataBuff = remainBuff;
                    } else {
                        receiveDataBuff = new byte[0];
                    }
                } else {
                    // 命令错误，返回进行下一包处理
                    break;
                }
            }
        }
        return true;
    }

    /**
     * 拼接多个字节
     *
     * @param bytes
     * @return
     */
    public static int getIntValue(byte... bytes) {
        // Joins the bytes big-endian as unsigned values: (0x01, 0x2C) gives 300, no bytes give 0,
        // and beyond four bytes the earliest bytes are shifted out of the int.
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * Decodes two status bytes into a UTDeviceBean: in flag1, bit 0 is the av flag, a clear bit 1
     * means auto range, bits 2 and 3 are the range index, and bit 4 is hold; 0x4D gives av 1, auto
     * range, range 3 and max/min value 1.
     */
    private void setStatusFlag(UTDeviceBean model, byte flag1, byte flag2) {
        model.setAvFlag(flag1 & 0x01);
        model.setAutoRange((flag1 & 0x02) == 0);
        int rangeIndex = (flag1 & 0x0C) >> 2;
        model.setRangeValue(rangeIndex);
        model.setHold((flag1 & 0x10) > 0);
        // setMaxMinMode is called twice, first with the bit 5 boolean and then with the two-bit
        // value from bits 6 and 7, so the second call's overload runs last.
        model.setMaxMinMode((flag1 & 0x20) > 0);
        int maxMinValue = (flag1 & 0xC0) >> 6;
        model.setMaxMinMode(maxMinValue);

        // 第二个字节的低2位
        int pwRate = flag2 & 0x03;
        // In flag2, bits 0 and 1 are a two-bit value from 0 to 3, and bits 2 to 4 are single
        // flags.
        model.setPwFlag(pwRate);
        model.setHighV((flag2 & 0x04) > 0);
        model.setRel((flag2 & 0x08) > 0);
        model.setThdMode((flag2 & 0x10) > 0);
        int standardFlag = (flag2 & 0x20) >> 5;
        model.setStandardFlag(standardFlag);
        // Bit 6 is inverted, so default test is true when the bit is clear; bit 5 is the standard
        // flag (0 or 1) and bit 7 is curve mode.
        model.setDefaultTest((flag2 & 0x40) == 0);
        model.setCurveMode((flag2 & 0x80) > 0);
    }

}
