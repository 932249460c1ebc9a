/*
 * Drives Bluetooth LE traffic with a UT197-family meter: it polls for live readings, sends control
 * commands, and parses notified frames into a UT197TestDataModel that goes to a SamplingManager. A
 * single instance owns two HandlerThreads whose handlers both use this class as callback. The read
 * thread resends the poll frame every dataReadInterval ms while polling is on. The control thread
 * pauses that loop, writes one command and restarts polling 600 ms later. Setting a current device
 * starts polling and clearing it stops it. Incoming bytes collect in a static buffer and are split
 * into frames by their length field; only type 0x02 frames are decoded.
 */
package com.elnera.multimeter.ut197.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.manager.SamplingManager;
import com.elnera.multimeter.ut197.UT197TestDataModel;
import com.elnera.multimeter.utils.LogToFile;

import java.util.Objects;
import java.util.UUID;

/**
 * 管理蓝牙通讯
 */
public class UT197Manager implements Handler.Callback {
    /**
     * Every write in this class goes to WriteUUID under ServerUUID.
     */
    public static final UUID ServerUUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    public static final UUID NotifyUUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    public static final UUID WriteUUID = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    /**
     * Message codes handled in handleMessage: code 1 is posted to readHandler, and codes 2 and 3
     * to controlHandler.
     */
    private static final int HAND_WATCH_READ_REALDATA = 1;
    private static final int HAND_WATCH_OTHERCMD = 2;
    private static final int HAND_WATCH_CONTROL_TIMEOUT = 3;
    private static final String TAG = "UT197Manager";
    /**
     * Device names accepted by checkSupport.
     */
    public static final String[] SUPPORT_NAME = new String[]{"UT197", "UT197PV"};

    /**
     * Each handler runs on its own thread, so a control command sleeping on the control thread
     * does not block polling.
     */
    private HandlerThread readHandlerThread;
    private Handler readHandler;
    private HandlerThread controlHandlerThread;
    private Handler controlHandler;

    private SamplingManager samplingManager;

    /**
     * Private, so the only instance comes from InstanceHolder; both looper threads start here.
     */
    private UT197Manager() {
        readHandlerThread = new HandlerThread("readThread");
        readHandlerThread.start();
        readHandler = new Handler(readHandlerThread.getLooper(), this);
        controlHandlerThread = new HandlerThread("controlThread");
        controlHandlerThread.start();
        controlHandler = new Handler(controlHandlerThread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The fields are copied to locals once, so a concurrent setCurConnectModel or setmClient
        // cannot make them null between the checks and their use in this message.
        TestDataModel model = curConnectModel;
        BluetoothClient client = mClient;
        switch (msg.what) {
            case HAND_WATCH_READ_REALDATA:
                if (model != null) {
                    if (client != null) {
                        LogToFile.i(TAG, "发送请求实时数据:=======" + ServerUUID + "; " + WriteUUID);
                        // Poll frame. Like every command here, its last two bytes hold the
                        // big-endian sum of the first six: 0xAB+0xCD+0x00+0x04+0x05+0x00 = 0x181,
                        // giving 0x01, 0x81.
                        byte[] bytes = new byte[]{(byte) 0xAB, (byte) 0xCD, 0x00, 0x04, 0x05, 0x00, 0x01, (byte) 0x81};
                        client.writeNoRsp(model.getDevMac(), ServerUUID, WriteUUID, bytes, code -> {
                            Log.i(TAG, "发送 请求实时数据指令成功");
                        });
                    }
                    // The loop re-arms itself only while polling is on and no control command is
                    // pending. Clearing either flag, or the model, ends the chain after this send.
                    if (isReadDataing && !isSendOtherCMD) {
                        //再通知
                        readHandler.sendEmptyMessageDelayed(HAND_WATCH_READ_REALDATA, dataReadInterval);
                    }
                }
                break;
            case HAND_WATCH_OTHERCMD:
                if (model != null && client != null) {
                    // Set before the pending poll is removed, so a read message handled on the
                    // other thread after this point does not schedule another poll.
                    isSendOtherCMD = true;
                    //先阻断数据
                    readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
                    try {
                        // The 300 ms pause blocks the control thread, delaying any commands queued
                        // behind it but not the read thread; an interrupt is rethrown unchecked.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    byte[] bytes = (byte[]) msg.obj;
                    lastControlCMD = bytes;
                    LogToFile.e(TAG, "发送其他指令======" + ByteUtils.byteToString(bytes));
                    client.write(model.getDevMac(), ServerUUID, WriteUUID, bytes, code -> {
                        Log.e(TAG, "发送 其他控制指令成功 " + ByteUtils.byteToString(bytes) + ";");
                    });
                    // Polling resumes only through this timeout, 600 ms after the write is queued,
                    // whatever the meter replies.
                    controlHandler.sendEmptyMessageDelayed(HAND_WATCH_CONTROL_TIMEOUT, 600);
                }
                break;
            case HAND_WATCH_CONTROL_TIMEOUT:
                Log.w(TAG, "控制指令等待超时");
                // startRealTimeRead clears isSendOtherCMD and posts an immediate poll.
                startRealTimeRead();
                break;
        }
        return false;
    }

    /**
     * Delay in milliseconds between polls.
     */
    private int dataReadInterval = 300;
    /**
     * isReadDataing is true between startRealTimeRead and stopRealTimeRead; isSendOtherCMD is true
     * from the start of a control command until the timeout restarts polling.
     */
    private boolean isReadDataing;
    private boolean isSendOtherCMD;
    private BluetoothClient mClient;

    /**
     * The singleton is created on the first call, through the holder class, whose initialisation
     * the JVM runs once.
     */
    public static UT197Manager getInstance() {
        return InstanceHolder.instance;
    }

    private TestDataModel curConnectModel;
    private byte[] lastControlCMD;

    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }

    /**
     * A non-null model starts or restarts polling at once; null stops it.
     */
    public void setCurConnectModel(TestDataModel curConnectModel) {
        this.curConnectModel = curConnectModel;
        if (this.curConnectModel != null) {
            startRealTimeRead();
        } else {
            stopRealTimeRead();
        }
    }

    private void startRealTimeRead() {
        isSendOtherCMD = false;
        isReadDataing = true;
        // Removing first keeps a single poll chain; without it, each restart would add another
        // self-rescheduling loop.
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
        readHandler.sendEmptyMessage(HAND_WATCH_READ_REALDATA);
    }

    private void stopRealTimeRead() {
        isReadDataing = false;
        // This drops the queued poll; a poll already running sees isReadDataing false and does not
        // reschedule.
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Queues a command with 0x01 in byte 4 and the low eight bits of data in byte 5, followed by
     * the checksum.
     */
    public void requestSel(int data) {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] bytes = new byte[8];
        bytes[0] = (byte) 0xAB;
        bytes[1] = (byte) 0xCD;
        bytes[2] = 0x00;
        bytes[3] = 0x04;//数据长度
        bytes[4] = 0x01;
        bytes[5] = (byte) data;
        bytes[6] = 0x01;
        bytes[7] = (byte) 0xD7;
        // Sums bytes 0-5 as unsigned values; the 0x01 and 0xD7 placed in bytes 6 and 7 above are
        // overwritten. For data 2: 171+205+0+4+1+2 = 383 = 0x17F, so byte 6 = 0x01 and byte 7 =
        // 0x7F.
        int crc = 0;
        for (int i = 0; i < bytes.length - 2; i++) {
            crc += bytes[i] & 0xff;
        }
        bytes[7] = (byte) (crc & 0xff);
        // Six bytes sum to at most 1530, so the total always fits in the 16 bits split across
        // bytes 6 and 7.
        bytes[6] = (byte) ((crc & 0xff00) >> 8);
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    /**
     * Same frame layout as requestSel, with 0x02 in byte 4; data is cut to its low byte, so 258
     * sends 0x02.
     */
    public void requestRange(int data) {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] bytes = new byte[8];
        //量程指令
        bytes[0] = (byte) 0xAB;
        bytes[1] = (byte) 0xCD;
        bytes[2] = 0x00;
        bytes[3] = 0x04;//数据长度
        bytes[4] = 0x02;
        bytes[5] = (byte) data;
        bytes[6] = 0x06;
        bytes[7] = 0x00;
        int crc = 0;
        for (int i = 0; i < bytes.length - 2; i++) {
            crc += bytes[i] & 0xff;
        }
        bytes[7] = (byte) (crc & 0xff);
        bytes[6] = (byte) ((crc & 0xff00) >> 8);
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    public void requestREL() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        // Fixed frame with a precomputed checksum: 0xAB+0xCD+0x04+0x03+0x5A = 0x1D9.
        byte[] bytes = new byte[]{(byte) 0xab, (byte) 0xcd, 0x00, 0x04, 0x03, 0x5A, 0x01, (byte) 0xd9};
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    /**
     * Byte 5 is 1 to open and 0 to close; with open, the checksum is 171+205+4+4+1 = 385 = 0x181.
     */
    public void requestMaxMin(boolean open) {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] bytes = new byte[8];
        //最大值最小值指令
        bytes[0] = (byte) 0xAB;
        bytes[1] = (byte) 0xCD;
        bytes[2] = 0x00;
        bytes[3] = 0x04;//数据长度
        bytes[4] = 0x04;
        bytes[5] = (byte) (open ? 1 : 0);
        bytes[6] = 0x06;
        bytes[7] = 0x00;
        int crc = 0;
        for (int i = 0; i < bytes.length - 2; i++) {
            crc += bytes[i] & 0xff;
        }
        bytes[7] = (byte) (crc & 0xff);
        bytes[6] = (byte) ((crc & 0xff00) >> 8);
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    public void requestHoldAction() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] bytes;//HOLD指令
        // Precomputed like the other fixed frames: with command byte 0x12 the sum is 0x1E8.
        bytes = new byte[]{(byte) 0xab, (byte) 0xcd, 0x00, 0x04, 0x12, 0x5A, 0x01, (byte) 0xE8};
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    /**
     * Command byte 0x16; with open, the sum is 171+205+4+22+1 = 403 = 0x193.
     */
    public void requestPeakMaxMin(boolean open) {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] bytes = new byte[8];
        //峰值
        bytes[0] = (byte) 0xAB;
        bytes[1] = (byte) 0xCD;
        bytes[2] = 0x00;
        bytes[3] = 0x04;//数据长度
        bytes[4] = 0x16;
        bytes[5] = (byte) (open ? 1 : 0);
        bytes[6] = 0x00;
        bytes[7] = 0x00;
        int crc = 0;
        for (int i = 0; i < bytes.length - 2; i++) {
            crc += bytes[i] & 0xff;
        }
        bytes[7] = (byte) (crc & 0xff);
        bytes[6] = (byte) ((crc & 0xff00) >> 8);
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    public void requestHz() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] bytes;//Hz 指令
        bytes = new byte[]{(byte) 0xab, (byte) 0xcd, 0x00, 0x04, 0x17, 0x5A, 0x01, (byte) 0xED};
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    public void requestBL_OFF() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] bytes;
        // Command byte 0x18; its checksum 0x1EE follows the same sum rule.
        bytes = new byte[]{(byte) 0xab, (byte) 0xcd, 0x00, 0x04, 0x18, 0x5A, 0x01, (byte) 0xEE};
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    /**
     * ac true sends 1 and false sends 0 in byte 5, after command byte 0x19.
     */
    public void requestAC_DC(boolean ac) {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] bytes = new byte[8];
        bytes[0] = (byte) 0xAB;
        bytes[1] = (byte) 0xCD;
        bytes[2] = 0x00;
        bytes[3] = 0x04;//数据长度
        bytes[4] = 0x19;
        bytes[5] = (byte) (ac ? 1 : 0);
        bytes[6] = 0x00;
        bytes[7] = 0x00;
        int crc = 0;
        for (int i = 0; i < bytes.length - 2; i++) {
            crc += bytes[i] & 0xff;
        }
        bytes[7] = (byte) (crc & 0xff);
        bytes[6] = (byte) ((crc & 0xff00) >> 8);
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    public void requestCounts() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] bytes;//Counts指令
        // Command byte 0x1A; its fixed checksum 0x1F0 = 171+205+4+26+90.
        bytes = new byte[]{(byte) 0xab, (byte) 0xcd, 0x00, 0x04, 0x1A, 0x5A, 0x01, (byte) 0xF0};
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    public void requestAutoHold() {
        Message message = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        byte[] bytes;//发送auto hold指令
        // Command byte 0x11, with checksum 0x1E7.
        bytes = new byte[]{(byte) 0xab, (byte) 0xcd, 0x00, 0x04, 0x11, 0x5A, 0x01, (byte) 0xE7};
        message.obj = bytes;
        controlHandler.sendMessage(message);
    }

    /**
     * 解析返回数据过程
     * 缓存的上一次数据，按新数据并接，再解析
     */
    private static byte[] receiveDataBuff = new byte[0];
    private static final byte SOF_H = (byte) 0xAB;
    private static final byte SOF_L = (byte) 0xCD;

    public SamplingManager getSamplingManager() {
        return samplingManager;
    }

    public void setSamplingManager(SamplingManager samplingManager) {
        this.samplingManager = samplingManager;
    }

    /**
     * Called with each notified chunk; synchronized, so chunks are appended and consumed one at a
     * time. Returns false only when no device is set, and the data is then dropped.
     */
    public synchronized boolean onDataReceive(byte[] data) {
        if (curConnectModel == null) {
            return false;
        }
        if (data != null) {
            //包头匹配且长度不小于5时重新缓存，否则拼接到已缓存数据之后
            if (data.length >= 5 && (data[0] & 0xff) == (SOF_H & 0xff) && (data[1] & 0xff) == (SOF_L & 0xff)) {
                // Starting over discards any unfinished earlier bytes instead of putting them in
                // front of the new frame.
                receiveDataBuff = data;
            } else {
                byte[] sumBuff = new byte[receiveDataBuff.length + data.length];
                System.arraycopy(receiveDataBuff, 0, sumBuff, 0, receiveDataBuff.length);
                System.arraycopy(data, 0, sumBuff, receiveDataBuff.length, data.length);
                receiveDataBuff = sumBuff;
            }
            // Each pass consumes one whole frame of 4 + length bytes. The loop stops on fewer than
            // 5 bytes, a bad header or an incomplete frame, and leaves the rest for the next
            // chunk.
            while (receiveDataBuff.length >= 5) {
                LogToFile.w(TAG, "收到指令:" + ByteUtils.byteToString(receiveDataBuff) + Thread.currentThread());
                //解析长度
                int messageLength = 0;
                // Bytes 2-3 give the payload length big-endian, counted from byte 4; for example
                // 00 20 means 32, a 36-byte frame.
                messageLength += (receiveDataBuff[2] & 0xff) << 8;
                messageLength += (receiveDataBuff[3] & 0xff);
                // A buffer not starting with AB CD stays as it is; only a later chunk that begins
                // with the header replaces it.
                if ((receiveDataBuff[0] & 0xff) != (SOF_H & 0xff) || (receiveDataBuff[1] & 0xff) != (SOF_L & 0xff) ||
                        messageLength > receiveDataBuff.length - 4) {
                    break;
                }
                //计算校验（结果未使用）
                int checkCount = 0;
                for (int i = 2; i < messageLength + 4; i++) {
                    checkCount += receiveDataBuff[i];
                }
                int type = receiveDataBuff[4] & 0xff;
                switch (type) {
                    case 0x02:  //返回对应万用表参数类型
                        // Type 0x02 reads bytes up to index 35, so a frame under 36 bytes is
                        // skipped, though it is still consumed below.
                        if (messageLength + 4 < 36) {
                            break;
                        }
                        UT197TestDataModel dataModel;
                        // On the first reading the plain model is swapped for a UT197TestDataModel
                        // that carries its pair name, type, image and MAC; later frames update
                        // that same object.
                        if (curConnectModel instanceof UT197TestDataModel) {
                            dataModel = (UT197TestDataModel) curConnectModel;
                        } else {
                            dataModel = new UT197TestDataModel();
                            dataModel.setPairName(curConnectModel.getPairName());
                            dataModel.setTypeName(curConnectModel.getTypeName());
                            dataModel.setImgUrl(curConnectModel.getImgUrl());
                            dataModel.setDevMac(curConnectModel.getDevMac());
                            curConnectModel = dataModel;
                        }
                        //获取功能
                        char[] function = new char[6];
                        // Bytes 5-10 are read as characters; zero bytes become spaces and all
                        // spaces are then removed, so padding disappears. Range, value, unit and
                        // bar text are read the same way.
                        for (int i = 5; i <= 10; i++) {
                            byte sTmp = receiveDataBuff[i];
                            if (sTmp != 0) {
                                function[i - 5] = (char) sTmp;
                            } else {
                                function[i - 5] = ' ';
                            }
                        }
                        String functionStr = String.valueOf(function).replace(" ", "");
                        dataModel.setFunction(functionStr);
                        //获取档位
                        char[] range = new char[4];
                        // Bytes 15-18 go to liangcheng2; bytes 11-14 are read further down for the
                        // range text.
                        for (int i = 15; i <= 18; i++) {
                            byte sTmp = receiveDataBuff[i];
                            if (sTmp != 0) {
                                range[i - 15] = (char) sTmp;
                            } else {
                                range[i - 15] = ' ';
                            }
                        }
                        dataModel.setLiangcheng2(String.valueOf(range).replace(" ", ""));
                        //取value
                        char[] valueStr = new char[8];
                        for (int i = 19; i <= 26; i++) {
                            byte sTmp = receiveDataBuff[i];
                            if (sTmp != 0) {
                                valueStr[i - 19] = (char) sTmp;
                            } else {
                                valueStr[i - 19] = ' ';
                            }
                        }
                        String value = String.valueOf(valueStr).replace(" ", "");
                        dataModel.setValue(value);
                        //取单位
                        char[] unit = new char[4];
                        for (int i = 27; i <= 30; i++) {
                            byte sTmp = receiveDataBuff[i];
                            if (sTmp != 0) {
                                unit[i - 27] = (char) sTmp;
                            } else {
                                unit[i - 27] = ' ';
                            }
                        }
                        // Order matters: "oC" and "oF" become degree signs before any other "o"
                        // becomes Ω, so "Mo" gives "MΩ" while "oC" gives "°C". After that "u"
                        // becomes μ, so "uA" gives "μA".
                        String unitStr = String.valueOf(unit).replace("oC", "°C").replace("oF", "°F").replace("o", "Ω").replace(" ", "").replace("u", "μ");
                        // The %(mA) function shows a bare % unit whatever the meter sent.
                        if (functionStr.equals("%(mA)")) {
                            unitStr = "%";
                        }
                        // Power units are normalised to "kVA" and "kVAr", which the ACW branch
                        // below then compares against.
                        if ("KVA".equals(unitStr)) {
                            unitStr = "kVA";
                        } else if ("KVAR".equalsIgnoreCase(unitStr)) {
                            unitStr = "kVAr";
                        }
                        dataModel.setUnitValue(unitStr);
                        //是否bar
                        char[] barValue = new char[4];
                        for (int i = 11; i <= 14; i++) {
                            byte sTmp = receiveDataBuff[i];
                            if (sTmp != 0) {
                                barValue[i - 11] = (char) sTmp;
                            } else {
                                barValue[i - 11] = ' ';
                            }
                        }
                        String barValueStr = "";
                        // Range text by function: CONT uses a fixed 600, temperature and frequency
                        // or percent readings have none, and all others take bytes 11-14. The
                        // temperature check uses the raw "oC"/"oF", because only the unit string
                        // was converted.
                        if (functionStr.equals("CONT")) {
                            barValueStr = "600";
                        } else if (functionStr.equals("oC") || functionStr.equals("oF")) {
                            barValueStr = "";
                        } else if (functionStr.equals("ACW")) {
                            // Each ACW frame carries one quantity; its unit decides which of the
                            // kVAr, PF, kW and kVA fields it fills, and the other fields keep
                            // their earlier values.
                            if ("kVAr".equalsIgnoreCase(unitStr)) {
                                dataModel.setKvarString(value);
                                dataModel.setKvarUnitString(unitStr);
                            } else if ("PF".equalsIgnoreCase(unitStr)) {
                                dataModel.setPfString(value);
                                dataModel.setPfUnitString(unitStr);
                            } else if ("kW".equalsIgnoreCase(unitStr)) {
                                dataModel.setKwString(value);
                                dataModel.setKwUnitString(unitStr);
                            } else if ("kVA".equalsIgnoreCase(unitStr)) {
                                dataModel.setKvaString(value);
                                dataModel.setKvaUnitString(unitStr);
                            }
                            barValueStr = String.valueOf(barValue).replace(" ", "");
                        } else if ("Hz".equalsIgnoreCase(unitStr) || "kHz".equalsIgnoreCase(unitStr) || "mHz".equalsIgnoreCase(unitStr) || "%".equals(unitStr)) {

                        } else {
                            barValueStr = String.valueOf(barValue).replace(" ", "");
                        }
                        // For example, bar text "60" with unit "V" gives liangcheng "60V" and
                        // liangchengNoUnit "60".
                        dataModel.setLiangcheng(barValueStr + unitStr);
                        dataModel.setLiangchengNoUnit(barValueStr);
                        //解析OL状态
                        dataModel.setOlStatus(receiveDataBuff[31] - '0');
                        //解析MaxMin测试状态
                        dataModel.setMaxMinStatus(receiveDataBuff[32] - '0');
                        //解析PeakMaxMin测试状态
                        dataModel.setPeakMaxMinStatus(receiveDataBuff[33] - '0');
                        //解析状态信息 根据第34个，b3为0时，为自动量程，为1时为手动量程；b2为1时，表示保持键功能被打开；
                        // b1为1时表示 REL 功能被打开；b0为1时表示低电池电量
                        dataModel.setAuto((receiveDataBuff[34] & 0x8) == 0);
                        // Bits of byte 34: 0x4 hold, 0x2 REL and 0x1 low battery, each true when
                        // set.
                        dataModel.setHold((receiveDataBuff[34] & 4) > 0);
                        dataModel.setRel((receiveDataBuff[34] & 2) > 0);
                        dataModel.setBattery((receiveDataBuff[34] & 1) > 0);
                        // 解析额外状态信息（第35个）
                        dataModel.setRedLedFlag((receiveDataBuff[35] & 0x8) > 0);
                        dataModel.setBLFlag((receiveDataBuff[35] & 4) > 0);
                        dataModel.setAutoHold((receiveDataBuff[35] & 2) > 0);
                        dataModel.setHvWarning((receiveDataBuff[35] & 1) > 0);
                        // Bytes 32-35 as eight hex digits, two per byte.
                        dataModel.setFlagHexString(String.format("%02x%02x%02x%02x", receiveDataBuff[32], receiveDataBuff[33], receiveDataBuff[34], receiveDataBuff[35]));
                        Log.e(TAG, "解析数据：" + dataModel);
                        // The same model object is passed on every frame, so the receiver sees
                        // in-place updates.
                        samplingManager.updateTestData(dataModel);
                        break;
                }
                //更新缓存数据
                int leaveLength = receiveDataBuff.length - messageLength - 4;
                if (leaveLength > 0) {
                    byte[] leaveBuff = new byte[leaveLength];
                    System.arraycopy(receiveDataBuff, messageLength + 4, leaveBuff, 0, leaveLength);
                    receiveDataBuff = leaveBuff;
                } else {
                    receiveDataBuff = new byte[]{};
                }
            }
        }
        return true;
    }

    /**
     * Until a client is set, polls are skipped while the read loop keeps rescheduling, and control
     * commands are dropped.
     */
    public void setmClient(BluetoothClient mClient) {
        this.mClient = mClient;
    }

    /**
     * Clears the device only when the MACs match. Polling then ends, because the read case
     * reschedules only while a model is set.
     */
    public void releaseCurrentDevice(TestDataModel model) {
        if (curConnectModel != null && model != null) {
            if (model.getDevMac().equals(curConnectModel.getDevMac())) {
                this.curConnectModel = null;
            }
        }
    }

    /**
     * Holder class, so the instance and its threads are created only on the first getInstance
     * call.
     */
    private static final class InstanceHolder {
        final static UT197Manager instance = new UT197Manager();
    }

    /**
     * Exact, case-sensitive match; a null name returns false.
     */
    public static boolean checkSupport(String devName) {
        for (String s : SUPPORT_NAME) {
            if (Objects.equals(s, devName))
                return true;
        }
        return false;
    }
}
