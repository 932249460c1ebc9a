/*
 * Drives one meter whose name is listed in SUPPORT_NAME over Bluetooth. The public send and read
 * methods build framed commands: header 0xAB 0xCD, a two-byte little-endian length, a command
 * byte, the payload, then a two-byte little-endian sum of the length-through-payload bytes. They
 * queue these on a private HandlerThread, where handleMessage paces them and writes them through
 * the injected BluetoothClient to the device held in curConnectModel. Incoming chunks go to
 * onDataReceive, which rebuilds frames in a shared buffer and decodes them by command byte. Reply
 * frames become an EventBus event, saved-record frames become a fresh UT501EDataModel posted on
 * EventBus, and live frames update curConnectModel and are passed to the SamplingManager.
 * setmClient must be called before any command is handled, and setSamplingManager before any live
 * frame arrives.
 */
package com.elnera.multimeter.ut501e.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.manager.SamplingManager;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;
import com.elnera.multimeter.utils.LogToFile;

import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton, created through InstanceHolder, that also serves as the Handler.Callback for its own
 * command thread, so every queued command is written from that one thread in the order it was
 * queued.
 */
public class UT501eManager implements Handler.Callback {
    private static final String TAG = "UT501eManager";
    // 头
    private final static byte SOF_H = (byte) 0xAB;
    /**
     * Every outgoing command starts with SOF_H then SOF_L; onDataReceive checks incoming frames
     * against the same two values, written there as the literals 0xAB and 0xCD.
     */
    private final static byte SOF_L = (byte) 0xCD;
    // 读实时数据间隔
    private int dataReadInterval = 300;
    private BluetoothClient mClient;
    /**
     * Holds bytes received but not yet consumed as complete frames. It is static, so one buffer
     * serves the whole class, and onDataReceive is synchronized because it reads and replaces this
     * array.
     */
    private static byte[] receiveDataBuff = {};
    private boolean isStartRecord;          //当前是否开始记录
    /**
     * Set in the write callback, not when a command is queued; it starts at 0, so the first
     * command never waits.
     */
    private long lastSendTime = 0;         //上次命令发送时间
    private boolean isControlCMDSend;       //当前控制指令是否已发送
    /**
     * GATT service under which handleMessage writes each command to the WriteUUID2 characteristic.
     */
    public static final UUID ServerUUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    //写数据
    public static final UUID WriteUUID2 = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");//接收APP指令UUID
    //通知
    public static final UUID NotifyUUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    // 能够支持的设备名称
    private static final String[] SUPPORT_NAME = {"UT501E"};
    /**
     * Receives curConnectModel after each live-data frame; onDataReceive calls it without a null
     * check, so it must be set before such a frame arrives.
     */
    private SamplingManager samplingManager;
    /**
     * The device that commands are written to and that incoming frames are credited to. While it
     * is null, handleMessage writes nothing and onDataReceive returns false. After the first live
     * frame it is replaced by a UT501EDataModel if it was not one already.
     */
    private TestDataModel curConnectModel;


    private long lastStartRecordTime;
    private boolean isReadDataing;

    /**
     * The command byte at offset 4 of a received frame selects the decoder. These three are the
     * only values handled; a frame with any other value is still consumed and removed from the
     * buffer.
     */
    private static final int CMDID_ASK = 0x01;          //设备或控制应答
    private static final int CMDID_READ_SAVE_DATA = 0x03;       //读保存数据
    private static final int CMDID_LIVE_DATA = 0x05;       //读实时数据

    /**
     * Minimum lengths checked against the current buffer length before each decoder reads by
     * index. The highest offset read is one below each value: byte 6 for a reply, 52 for saved
     * data and 53 for live data.
     */
    private static final int MIN_LEN_ASK = 7;               //应答数据最小长度
    private static final int MIN_LEN_READ_SAVE_DATA = 53;   //保存数据最小长度
    private static final int MIN_LEN_LIVE_DATA = 54;        //实时数据最小长度

    /**
     * Message what-codes for cmdHandler; handleMessage acts only on HAND_WATCH_SEND_CONTROLCMD.
     */
    private static final int HAND_WATCH_READ_REALDATA = 1;       //读仪表实时数据
    private static final int HAND_WATCH_SEND_CONTROLCMD = 2;       //发送控制指令


    /**
     * Its Looper runs handleMessage, so the Thread.sleep pacing there blocks this thread and not
     * the caller of the send methods.
     */
    private HandlerThread cmdHandlerThread;
    private Handler cmdHandler;

    /**
     * Runs on cmdThread for each queued command: it waits out pacing, writes the bytes to the
     * current device, then pauses again. It returns false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == HAND_WATCH_SEND_CONTROLCMD) {
            byte[] cmd = (byte[]) msg.obj;
            // Commands whose byte 4 is 0x07 skip both pauses; these are the frames built by
            // readSaveData and readAllRecordDataCMD. Every other command is paced.
            if (cmd.length < 5 || cmd[4] != 0x07) {
                long sendInterval = System.currentTimeMillis() - lastSendTime;
                // If the last write completed less than 400 ms ago, this sleeps so that about 500
                // ms separate the two writes. For example, 150 ms since the last send gives a 350
                // ms sleep; an interval of 400 ms or more, or of zero or less, gives none.
                if (sendInterval > 0 && sendInterval < 400) {
                    try {
                        Thread.sleep(500 - sendInterval);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            LogToFile.d(TAG, "发送指令:=======" + ByteUtils.byteToString(cmd));
            //发送
            TestDataModel model = curConnectModel;
            if (model == null) {
                return false;
            }
            // The callback ignores the response code, so a failed write still stamps lastSendTime;
            // pacing of the next command counts from this stamp.
            mClient.write(model.getDevMac(), ServerUUID, WriteUUID2, cmd, code -> {
                lastSendTime = System.currentTimeMillis();
                isControlCMDSend = false;
                LogToFile.e("CMDSend", "发送 其他控制指令成功 " + ByteUtils.byteToString(cmd) + ";");
            });
            // A fixed 500 ms pause after issuing the write, so the next command on this thread
            // cannot start sooner than that.
            if (cmd.length < 5 || cmd[4] != 0x07) {//除了读保存数据，其他数据命令发送后，都范围间隔500ms
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return false;
    }

    /**
     * The instance is created on first use through the holder class, and class initialisation
     * makes that creation happen once.
     */
    public static UT501eManager getInstance() {
        return UT501eManager.InstanceHolder.instance;

    }

    /**
     * Starts the command thread and binds cmdHandler to its Looper with this object as callback,
     * so every sendMessage from the public methods ends in handleMessage on that thread.
     */
    private UT501eManager() {
        cmdHandlerThread = new HandlerThread("cmdThread");
        cmdHandlerThread.start();
        cmdHandler = new Handler(cmdHandlerThread.getLooper(), this);
    }


    private static final class InstanceHolder {
        static final UT501eManager instance = new UT501eManager();
    }

    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }

    // 当前仪表正在交互的设备
    public void setCurConnectModel(TestDataModel curConnectModel) {
        this.curConnectModel = curConnectModel;
        // A non-null model runs the start routine and null runs the stop routine;
        // releaseCurrentDevice clears the field directly and so bypasses both.
        if (curConnectModel != null) {
            startRealTimeRead();
        } else {
            stopRealTimeRead();
        }
    }

    private void startRealTimeRead() {
    }

    private void stopRealTimeRead() {

    }

    /**
     * 发送欧姆档测试基本指令
     *
     * @param ohmRange 量程值
     * @param isHold   是否hold
     */
    public void sendOhmTestCMD(int ohmRange, boolean isHold) {
        // Builds a 10-byte frame: length field 6 covers bytes 2 to 7 (length, command 0x01, range,
        // sub-mode 0x00, hold flag), and bytes 8 and 9 take the checksum low byte first.
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        byte[] cmd = new byte[10];
        cmd[0] = SOF_H;
        cmd[1] = SOF_L;
        cmd[2] = 0x06;
        cmd[3] = 0x00;
        cmd[4] = 0x01;
        // Only the low 8 bits of ohmRange are sent.
        cmd[5] = (byte) ohmRange;
        cmd[6] = 0x00;
        cmd[7] = (byte) (isHold ? 0x01 : 0x00);
        cmd[8] = 0x00;
        cmd[9] = 0x00;

        // The checksum is the unsigned sum of bytes 2 to 7, split little-endian. For example,
        // ohmRange 2 with hold gives 6+0+1+2+0+1 = 10, so bytes 8 and 9 are 0x0A and 0x00.
        int sum = 0;
        for (int i = 2; i < 8; i++) {
            sum += (cmd[i] & 0xFF);
        }
        cmd[8] = (byte) (sum & 0x00FF);
        cmd[9] = (byte) ((sum & 0xFF00) >> 8);


        msg.obj = cmd;
        cmdHandler.sendMessage(msg);
    }

    /**
     * 发送欧姆档(定时测试)测试基本指令
     *
     * @param testTimeMin    定时时间,min
     * @param testTimeSecond 定时时间，s
     * @param ohmRange       量程值
     * @param isHold         是否hold
     */
    public void sendOhmTimeTestCMD(int testTimeMin, int testTimeSecond, int ohmRange, boolean isHold) {
        // Same layout as sendOhmTestCMD, with sub-mode 0x01 and minute and second bytes added, so
        // the length is 8 and the sum covers bytes 2 to 9. Minutes and seconds are each cut to one
        // byte.
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        byte[] cmd = new byte[12];
        cmd[0] = SOF_H;
        cmd[1] = SOF_L;
        cmd[2] = 0x08;
        cmd[3] = 0x00;
        cmd[4] = 0x01;
        cmd[5] = (byte) ohmRange;
        cmd[6] = 0x01;
        cmd[7] = (byte) testTimeMin;
        cmd[8] = (byte) testTimeSecond;
        cmd[9] = (byte) (isHold ? 0x01 : 0x00);
        cmd[10] = 0x00;
        cmd[11] = 0x00;

        int sum = 0;
        for (int i = 2; i < 10; i++) {
            sum += (cmd[i] & 0xFF);
        }
        cmd[10] = (byte) (sum & 0x00FF);
        cmd[11] = (byte) ((sum & 0xFF00) >> 8);


        msg.obj = cmd;
        cmdHandler.sendMessage(msg);
    }


    /**
     * 发送欧姆档（比较测试）基本命令
     *
     * @param compareVal      比较值
     * @param darCompareRange 欧姆档的量程标号
     * @param isHold          是否hold
     */
    public void sendOhmComparisonTestCMD(int compareVal, int darCompareRange, boolean isHold) {
        // Sub-mode 0x02 carries a four-byte compare value, so the length is 10 and the checksum
        // over bytes 2 to 11 goes into bytes 12 and 13.
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        byte[] cmd = new byte[14];
        cmd[0] = SOF_H;
        cmd[1] = SOF_L;
        cmd[2] = 0x0A;
        cmd[3] = 0x00;
        cmd[4] = 0x01;
        cmd[5] = (byte) darCompareRange;
        cmd[6] = 0x02;
        int valueInt = compareVal;
        // compareVal is written little-endian. For example, 1000 (0x3E8) gives bytes 7 to 10 as
        // 0xE8, 0x03, 0x00, 0x00; a negative value goes out in two's complement.
        cmd[7] = (byte) ((valueInt) & 0xFF);
        cmd[8] = (byte) ((valueInt >> 8) & 0xFF);
        cmd[9] = (byte) ((valueInt >> 16) & 0xFF);
        cmd[10] = (byte) ((valueInt >> 24) & 0xFF);
        cmd[11] = (byte) (isHold ? 0x01 : 0x00);
        cmd[12] = 0x00;
        cmd[13] = 0x00;

        int sum = 0;
        for (int i = 2; i < 12; i++) {
            sum += (cmd[i] & 0xFF);
        }
        cmd[12] = (byte) (sum & 0x00FF);
        cmd[13] = (byte) ((sum & 0xFF00) >> 8);


        msg.obj = cmd;
        cmdHandler.sendMessage(msg);
    }

    /**
     * 校零
     *
     * @param isZero 是否还零
     */
    public void sendZEROCMD(boolean isZero) {
        // Shares command 0x01 with the ohm tests but fixes byte 5 at 0x07 and byte 6 at 0x01, with
        // the flag in byte 7; the length is 6, as in sendOhmTestCMD.
        byte[] cmd = new byte[10];
        cmd[0] = SOF_H;
        cmd[1] = SOF_L;
        cmd[2] = 0x06;
        cmd[3] = 0x00;
        cmd[4] = 0x01;
        cmd[5] = 0x07;
        cmd[6] = 0x01;
        cmd[7] = (byte) (isZero ? 0x01 : 0x00);
        cmd[8] = 0x00;
        cmd[9] = 0x00;

        int sum = 0;
        for (int i = 2; i < 8; i++) {
            sum += (cmd[i] & 0xFF);
        }
        cmd[8] = (byte) (sum & 0x00FF);
        cmd[9] = (byte) ((sum & 0xFF00) >> 8);
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmd;
        cmdHandler.sendMessage(msg);
    }

    /**
     * 实时数据open和Hold设置
     *
     * @param isZero 是否还零
     * @param isHold 是否hold
     */
    public void sendZeroAndTestCMD(boolean isZero, boolean isHold) {
        // Differs from sendZEROCMD only in taking byte 6 from isZero and byte 7 from isHold. For
        // example, both false gives bytes 2 to 7 as 6,0,1,7,0,0 and checksum 14, so bytes 8 and 9
        // are 0x0E and 0x00.
        byte[] cmd = new byte[10];
        cmd[0] = SOF_H;
        cmd[1] = SOF_L;
        cmd[2] = 0x06;
        cmd[3] = 0x00;
        cmd[4] = 0x01;
        cmd[5] = 0x07;
        cmd[6] = (byte) (isZero ? 0x01 : 0x00);
        cmd[7] = (byte) (isHold ? 0x01 : 0x00);
        cmd[8] = 0x00;
        cmd[9] = 0x00;

        int sum = 0;
        for (int i = 2; i < 8; i++) {
            sum += (cmd[i] & 0xFF);
        }
        cmd[8] = (byte) (sum & 0x00FF);
        cmd[9] = (byte) ((sum & 0xFF00) >> 8);
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmd;
        cmdHandler.sendMessage(msg);
    }

    /**
     * Set by callers through startReadRecord and read back through isReadSave; this class sets it
     * nowhere else.
     */
    private boolean isReadSave;
    private int curReadSaveIndex;

    /**
     * 记录当前是否为读保存数据
     *
     * @param isReadSave 是否读保存数据
     */
    public void startReadRecord(boolean isReadSave) {
        this.isReadSave = isReadSave;
    }

    public boolean isReadSave() {
        return isReadSave;
    }

    /**
     * 读指定索引的保存数据
     *
     * @param curIndex 读取保存数据的索引
     */
    public void readSaveData(int curIndex) {
        // Command 0x07 with a single index byte, so only curIndex & 0xFF is sent; 300, for
        // example, goes out as 44. The length is 4 and the checksum covers bytes 2 to 5. Because
        // byte 4 is 0x07, handleMessage writes it without pacing.
        curReadSaveIndex = curIndex;
        byte[] cmd = new byte[8];
        cmd[0] = SOF_H;
        cmd[1] = SOF_L;
        cmd[2] = 0x04;
        cmd[3] = 0x00;
        cmd[4] = 0x07;
        cmd[5] = (byte) (curIndex & 0xFF);
        cmd[6] = 0x00;
        cmd[7] = 0x00;

        int sum = 0;
        for (int i = 2; i < 6; i++) {
            sum += (cmd[i] & 0xFF);
        }
        cmd[6] = (byte) (sum & 0x00FF);
        cmd[7] = (byte) ((sum & 0xFF00) >> 8);
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmd;
        cmdHandler.sendMessage(msg);
    }

    /**
     * 读取全部记录数据
     */
    public void readAllRecordDataCMD() {
        // Also command 0x07, with payload bytes 0xAA 0xAA in place of an index, so the length is
        // 5. Here the checksum uses its high byte: 5+0+7+170+170 = 352 = 0x160, giving bytes 7 and
        // 8 as 0x60 and 0x01.
        byte[] cmd = new byte[9];
        cmd[0] = SOF_H;
        cmd[1] = SOF_L;
        cmd[2] = 0x05;
        cmd[3] = 0x00;
        cmd[4] = 0x07;
        cmd[5] = (byte) 0xAA;
        cmd[6] = (byte) 0xAA;
        cmd[7] = 0x00;
        cmd[8] = 0x00;

        int sum = 0;
        for (int i = 2; i < 7; i++) {
            sum += (cmd[i] & 0xFF);
        }
        cmd[7] = (byte) (sum & 0x00FF);
        cmd[8] = (byte) ((sum & 0xFF00) >> 8);
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmd;
        cmdHandler.sendMessage(msg);
    }

    /**
     * 清除保存数据的命令（固定发送 0xFF，索引参数未使用）
     *
     * @param curIndex 未使用
     */
    public void deleteSaveData(int curIndex) {
        // Command 0x09 with payload 0xFF; it is paced like every other non-0x07 command. Checksum
        // 4+0+9+255 = 268 = 0x10C, so bytes 6 and 7 are 0x0C and 0x01.
        byte[] cmd = new byte[8];
        cmd[0] = SOF_H;
        cmd[1] = SOF_L;
        cmd[2] = 0x04;
        cmd[3] = 0x00;
        cmd[4] = 0x09;
        cmd[5] = (byte) 0xFF;
        cmd[6] = 0x00;
        cmd[7] = 0x00;

        int sum = 0;
        for (int i = 2; i < 6; i++) {
            sum += (cmd[i] & 0xFF);
        }
        cmd[6] = (byte) (sum & 0x00FF);
        cmd[7] = (byte) ((sum & 0xFF00) >> 8);
        Message msg = cmdHandler.obtainMessage(HAND_WATCH_SEND_CONTROLCMD);
        msg.obj = cmd;
        cmdHandler.sendMessage(msg);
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

    // 释放与设备断开释放 entity
    public void releaseCurrentDevice(TestDataModel removeModel) {
        // Clears the current device only when the MACs match, so the disconnect of some other
        // device leaves it in place.
        if (curConnectModel != null && removeModel != null && removeModel.getDevMac().equals(curConnectModel.getDevMac())) {
            this.curConnectModel = null;
        }
    }

    /**
     * An exact, case-sensitive match against SUPPORT_NAME; a null name returns false.
     */
    public static boolean checkSupport(String name) {
        for (String n : SUPPORT_NAME) {
            if (Objects.equals(n, name)) {
                return true;
            }
        }
        return false;
    }


    // 接收到数据
    public synchronized boolean onDataReceive(byte[] dataBuff) {
        // Returns false only when no device is current, and the chunk is then dropped without
        // buffering. Otherwise it returns true, whether or not a frame was completed.
        TestDataModel curConnectEntity_19Bt = curConnectModel;
        if (curConnectEntity_19Bt == null) {
            return false;
        }
        // A null chunk with a device present is accepted but changes nothing.
        if (dataBuff == null) {
            return true;
        }
        // A chunk of at least 5 bytes that starts with 0xAB 0xCD is taken as a new frame and
        // replaces anything buffered. Any other chunk is appended as a continuation of the
        // previous one.
        if (dataBuff.length < 5
                || ((dataBuff[0] & 0xFF) != 0xAB)
                || ((dataBuff[1] & 0xFF) != 0xCD)) {
            byte[] preBuff = receiveDataBuff;

            receiveDataBuff = new byte[preBuff.length + dataBuff.length];
            System.arraycopy(preBuff, 0, receiveDataBuff, 0, preBuff.length);
            System.arraycopy(dataBuff, 0, receiveDataBuff, preBuff.length, dataBuff.length);
        } else
            receiveDataBuff = dataBuff;

        // Consumes as many complete frames as the buffer holds. The loop stops when fewer than 5
        // bytes remain, when the buffer does not begin with the header, or when the declared frame
        // is not yet complete.
        do {
            if (receiveDataBuff.length < 5) {
                break;
            }
            //取出长度字节
            int len2 = ((receiveDataBuff[3] & 0xFF) << 8) | (receiveDataBuff[2] & 0xFF);
            int lenCRC = len2 - 2;
            // The size test reduces to buffer length >= len2 + 4. For example, len2 = 50 needs 54
            // bytes; with 40 buffered the loop breaks and keeps them for the next chunk.
            if (((receiveDataBuff[0] & 0xFF) == 0xAB)
                    && ((receiveDataBuff[1] & 0xFF) == 0xCD)
                    && lenCRC <= receiveDataBuff.length - 4 - 2) {
                // 校验范围内的字节，未做实际校验
                int crcStart = 2;
                int crcEnd = crcStart + len2;
                for (int i = crcStart; i < crcEnd; i++) {

                }
                int cmd = receiveDataBuff[4] & 0xFF;

                LogToFile.log(TAG, "收到指令：" + cmd + "len:" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                switch (cmd) {
                    case CMDID_ASK:
                        if (receiveDataBuff.length < MIN_LEN_ASK) {
                            break;
                        }
                        // The two bytes after the command become a String in the platform default
                        // charset and are posted on EventBus with code 38.
                        String productMode = new String(new byte[]{receiveDataBuff[5], receiveDataBuff[6]});
                        EventBus.getDefault().post(new EventBusMessage(38, productMode));
                        break;
                    case CMDID_READ_SAVE_DATA:
                        if (receiveDataBuff.length < MIN_LEN_READ_SAVE_DATA) {
                            break;
                        }
                        int funcId = receiveDataBuff[5] & 0xFF;
                        Log.d(TAG, "收到回读数据:" + funcId + ", " + ByteUtils.byteToString(receiveDataBuff));


                        // Saved records get a new model per frame that copies the identity fields
                        // of the current device, so posting it leaves curConnectModel untouched.
                        UT501EDataModel entity = new UT501EDataModel();
                        entity.setPairName(curConnectModel.getPairName());
                        entity.setTypeName(curConnectModel.getTypeName());
                        entity.setImgUrl(curConnectModel.getImgUrl());
                        entity.setDevMac(curConnectModel.getDevMac());
                        entity.setFuncID(receiveDataBuff[5] & 0xFF);
                        entity.setTestMode(receiveDataBuff[10] & 0xFF);
                        //回读剩余量
                        entity.setSavedCount(receiveDataBuff[6] & 0xFF);
                        //电池电量
                        entity.setBatteryInfo(receiveDataBuff[8] & 0xFF);
                        //高压电状态标志
                        entity.setHighV(receiveDataBuff[45] == 1);
                        //极性
                        entity.setShowMinusSign(receiveDataBuff[48] == 1);
                        // HOLD
                        entity.setHold(receiveDataBuff[13] == 1);

                        // Saved records are always marked as stored data with the test button off;
                        // live frames take both from the frame instead.
                        entity.setTestBtnEnable(false);
                        entity.setInnerData(true);
                        Log.d(TAG, "收到记录数据:" + entity.getSavedCount());

                        // The function ID picks the layout: 0x01 reads one value plus an overrange
                        // byte, 0x02 to 0x06 read two values plus sub-mode fields chosen by byte
                        // 10, and 0x07 reads two values with test mode fixed at 3. Any other ID
                        // keeps only the common fields.
                        switch (funcId) {

                            // Value1 for this ID sits in bytes 27 to 30. They are passed to
                            // getIntValue highest offset first, and the int is reinterpreted as
                            // IEEE 754 bits by Float.intBitsToFloat. The test mode from byte 10 is
                            // overwritten with 0xff here.
                            case 0x01:
                                //交直流判断
                                entity.setDc(receiveDataBuff[9] == 1 || receiveDataBuff[9] == 2);
                                entity.setTestMode(0xff);
                                //交流若该字节为 3 则表示交直流
                                entity.setVolAttrType((int) receiveDataBuff[9] & 0xFF);

                                //正负号
                                entity.setShowSign(receiveDataBuff[12] == 1);
                                //Value1
                                entity.setVoltageValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[30], receiveDataBuff[29], receiveDataBuff[28], receiveDataBuff[27])));
                                //是否超量程 FF 表示超量程
                                entity.setOlFlag(receiveDataBuff[49]);
                                break;
                            // IDs 0x02 to 0x06 share one decoder; the overrange flag is cleared to
                            // 0 and byte 14 drives the alarm flag instead.
                            case 0x02:
                            case 0x03:
                            case 0x04:
                            case 0x05:
                            case 0x06:
                                //提示音开关
                                entity.setBuzzer(receiveDataBuff[7] == 1);
                                //正负号
                                entity.setShowSign(receiveDataBuff[12] == 1);
                                //Value1是否超量程 FF 表示超量程
                                entity.setShowAlarm(receiveDataBuff[14] == 1);
                                // Value1
                                entity.setVoltageValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[22], receiveDataBuff[21], receiveDataBuff[20], receiveDataBuff[19])));
                                //Value2
                                entity.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[26], receiveDataBuff[25], receiveDataBuff[24], receiveDataBuff[23])));

                                entity.setOlFlag(0);

                                // Sub-mode in byte 10: 0 fills the PI and DAR values and the
                                // elapsed time, 1 the set timer, and 2 the pass/fail flags and the
                                // compare value. Any other value sets none of these.
                                switch (receiveDataBuff[10] & 0xFF) {
                                    case 0:
                                        //PI
                                        entity.setPI(receiveDataBuff[15] == 1);
                                        //DAR
                                        entity.setDAR(receiveDataBuff[16] == 1);
                                        //DAR值
                                        entity.setDarValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[40], receiveDataBuff[39], receiveDataBuff[38], receiveDataBuff[37])));
                                        //PI值
                                        entity.setPiValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[44], receiveDataBuff[43], receiveDataBuff[42], receiveDataBuff[41])));
                                        //必须是绝缘电阻界面 才出数
                                        entity.setShowV1(receiveDataBuff[50] == 1);

                                        //正在测试或者测试时
                                        entity.setTimeMin(receiveDataBuff[51] & 0xFF);
                                        entity.setTimeSecond(receiveDataBuff[52] & 0xFF);
                                        entity.setSetBtnMode(false);
                                        break;
                                    case 1:
                                        entity.setPI(false);
                                        entity.setDAR(false);
                                        entity.setSetTimeMin(receiveDataBuff[35] & 0xFF);
                                        entity.setSetTimeSecond(receiveDataBuff[36] & 0xFF);
                                        entity.setSetBtnMode(receiveDataBuff[46] == 1);
                                        break;
                                    case 2:
                                        //比较测试状态下
                                        entity.setShowPass(receiveDataBuff[17] == 1);
                                        entity.setShowFail(receiveDataBuff[18] == 1);
                                        // Unlike the other four-byte fields, the compare value is
                                        // stored as the raw int, without Float.intBitsToFloat.
                                        entity.setCompValue(InnerRecordBean.getIntValue(receiveDataBuff[34], receiveDataBuff[33], receiveDataBuff[32], receiveDataBuff[31]));
                                        entity.setSetBtnMode(receiveDataBuff[46] == 1);
                                        break;
                                }
                                break;
                            case 0x07:      //欧姆
                                entity.setOlFlag(0);
                                //Value1
                                entity.setVoltageValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[22], receiveDataBuff[21], receiveDataBuff[20], receiveDataBuff[19])));
                                //Value2
                                entity.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[26], receiveDataBuff[25], receiveDataBuff[24], receiveDataBuff[23])));
                                //欧姆 测试模式固定为3
                                entity.setTestMode(3);
                                //正负号
                                entity.setShowSign(receiveDataBuff[12] == 1);
                                //Value1是否超量程 FF 表示超量程
                                entity.setShowAlarm(receiveDataBuff[14] == 1);
                                // 是否清零
                                entity.setZero(receiveDataBuff[47] == 1);
                                break;
                        }

                        // Posted with EventBus code 34 even when the function ID matched no case.
                        EventBus.getDefault().post(new EventBusMessage(34, entity));
                        break;
                    case CMDID_LIVE_DATA:
                        if (receiveDataBuff.length < MIN_LEN_LIVE_DATA) {
                            break;
                        }
                        int live_funcId = receiveDataBuff[5] & 0xFF;
                        Log.d(TAG, "收到实时数据:" + live_funcId);

                        UT501EDataModel entity_rtd;
                        // Live frames update one model in place. If the current device is not yet
                        // a UT501EDataModel, it is replaced by one carrying its pair name, type,
                        // image and MAC, so later frames and the SamplingManager see the same
                        // object. Fields a branch does not set keep their values from earlier
                        // frames.
                        if (curConnectModel instanceof UT501EDataModel) {
                            entity_rtd = (UT501EDataModel) curConnectModel;
                        } else {
                            entity_rtd = new UT501EDataModel();
                            entity_rtd.setPairName(curConnectModel.getPairName());
                            entity_rtd.setTypeName(curConnectModel.getTypeName());
                            entity_rtd.setImgUrl(curConnectModel.getImgUrl());
                            entity_rtd.setDevMac(curConnectModel.getDevMac());
                            this.curConnectModel = entity_rtd;
                        }
                        //功能ID
                        entity_rtd.setFuncID(receiveDataBuff[5] & 0xFF);
                        //内存中保存数据记录数量
                        entity_rtd.setSavedCount(receiveDataBuff[6] & 0xFF);
                        //电池电量
                        entity_rtd.setBatteryInfo(receiveDataBuff[8] & 0xFF);
                        //高压电状态标志
                        entity_rtd.setHighV(receiveDataBuff[45] == 1);
                        //极性
                        entity_rtd.setShowMinusSign(receiveDataBuff[48] == 1);
                        //测试模式
                        entity_rtd.setTestMode(receiveDataBuff[10] & 0xFF);
                        // 是否为回读数据 没有存储记录数据时，显示测试按钮否则隐藏
                        entity_rtd.setInnerData(receiveDataBuff[53] == 1);

                        // The byte 53 flag set above drives the test-button rule in the 0x02 to
                        // 0x07 branches: while it marks stored data the button is off, otherwise
                        // byte 11 decides.
                        switch (live_funcId) {

                            // For this ID, zero and hold are forced off, and test mode becomes
                            // 0xff, overwriting the byte 10 value set above.
                            case 0x01:
                                // 非清零状态
                                entity_rtd.setZero(false);
                                //交直流判断
                                entity_rtd.setDc(receiveDataBuff[9] == 1 || receiveDataBuff[9] == 2);
                                //实时数据模式为0xFF
                                entity_rtd.setTestMode(0xff);
                                //交流若该字节为 3 则表示交直流
                                entity_rtd.setVolAttrType((int) receiveDataBuff[9] & 0xFF);


                                //正负号
                                entity_rtd.setShowSign(receiveDataBuff[12] == 1);
                                //    HOLD
                                entity_rtd.setHold(false);
                                //Value1
                                entity_rtd.setVoltageValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[30], receiveDataBuff[29], receiveDataBuff[28], receiveDataBuff[27])));
                                //是否超量程 FF 表示超量程
                                entity_rtd.setOlFlag(receiveDataBuff[49]);
                                break;
                            case 0x02:
                            case 0x03:
                            case 0x04:
                            case 0x05:
                            case 0x06:
                                // 非清零状态
                                entity_rtd.setZero(false);
                                entity_rtd.setOlFlag(0);
                                //提示音开关
                                entity_rtd.setBuzzer(receiveDataBuff[7] == 1);
                                // 回读数据时禁用测试按钮
                                if (entity_rtd.isInnerData()) {
                                    entity_rtd.setTestBtnEnable(false);
                                } else {
                                    entity_rtd.setTestBtnEnable(receiveDataBuff[11] == 1);
                                }

                                //正负号
                                entity_rtd.setShowSign(receiveDataBuff[12] == 1);
                                // HOLD
                                entity_rtd.setHold(receiveDataBuff[13] == 1);
                                //Value1是否超量程 FF 表示超量程
                                entity_rtd.setShowAlarm(receiveDataBuff[14] == 1);
                                //Value1
                                entity_rtd.setVoltageValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[22], receiveDataBuff[21], receiveDataBuff[20], receiveDataBuff[19])));
                                //Value2
                                int value = InnerRecordBean.getIntValue(receiveDataBuff[26], receiveDataBuff[25], receiveDataBuff[24], receiveDataBuff[23]);
                                Log.e("aaabbbkkdk", "value = " + Float.intBitsToFloat(value));
                                entity_rtd.setOhmValue(Float.intBitsToFloat(value));

                                // Uses the same byte-10 split and byte offsets as the saved-record
                                // decoder.
                                switch (receiveDataBuff[10] & 0xFF) {
                                    case 0: //绝缘电阻测量
                                        //PI
                                        entity_rtd.setPI(receiveDataBuff[15] == 1);
                                        //DAR
                                        entity_rtd.setDAR(receiveDataBuff[16] == 1);
                                        //DAR值
                                        entity_rtd.setDarValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[40], receiveDataBuff[39], receiveDataBuff[38], receiveDataBuff[37])));
                                        //PI值
                                        entity_rtd.setPiValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[44], receiveDataBuff[43], receiveDataBuff[42], receiveDataBuff[41])));
                                        //必须是绝缘电阻界面 才触发
                                        entity_rtd.setShowV1(receiveDataBuff[50] == 1);
                                        // 定时时间
                                        entity_rtd.setTimeMin(receiveDataBuff[51] & 0xFF);
                                        entity_rtd.setTimeSecond(receiveDataBuff[52] & 0xFF);
                                        entity_rtd.setSetBtnMode(false);
                                        break;
                                    case 1: //(定时测试)
                                        entity_rtd.setPI(false);
                                        entity_rtd.setDAR(false);
                                        entity_rtd.setSetTimeMin(receiveDataBuff[35] & 0xFF);
                                        entity_rtd.setSetTimeSecond(receiveDataBuff[36] & 0xFF);
                                        entity_rtd.setSetBtnMode(receiveDataBuff[46] == 1);
                                        break;
                                    case 2: //(比较测试)
                                        entity_rtd.setShowPass(receiveDataBuff[17] == 1);
                                        entity_rtd.setShowFail(receiveDataBuff[18] == 1);
                                        entity_rtd.setCompValue(InnerRecordBean.getIntValue(receiveDataBuff[34], receiveDataBuff[33], receiveDataBuff[32], receiveDataBuff[31]));
                                        entity_rtd.setSetBtnMode(receiveDataBuff[46] == 1);
                                        break;
                                }
                                break;
                            // Ohm ID: test mode is fixed at 3, overwriting byte 10, and byte 47
                            // sets the zeroed state; the other IDs force that state off.
                            case 0x07:      //欧姆
                                entity_rtd.setOlFlag(0);
                                //欧姆 测试模式固定为3
                                entity_rtd.setTestMode(3);
                                // 回读数据时禁用测试按钮
                                if (entity_rtd.isInnerData()) {
                                    entity_rtd.setTestBtnEnable(false);
                                } else {
                                    entity_rtd.setTestBtnEnable(receiveDataBuff[11] == 1);
                                }
                                //正负号
                                entity_rtd.setShowSign(receiveDataBuff[12] == 1);
                                // HOLD
                                entity_rtd.setHold(receiveDataBuff[13] == 1);
                                //Value1是否超量程 FF 表示超量程
                                entity_rtd.setShowAlarm(receiveDataBuff[14] == 1);
                                //Value1
                                entity_rtd.setVoltageValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[22], receiveDataBuff[21], receiveDataBuff[20], receiveDataBuff[19])));
                                //Value2
                                entity_rtd.setOhmValue(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[26], receiveDataBuff[25], receiveDataBuff[24], receiveDataBuff[23])));
                                // 是否清零
                                entity_rtd.setZero(receiveDataBuff[47] == 1);
                                break;
                        }


                        // Hands the updated model to the sampler once per live frame, even when
                        // the function ID matched no case.
                        samplingManager.updateTestData(this.curConnectModel);
                        break;
                }
                //复制剩余数据
                int startIndex = 2 + len2 + 2;
                int remainLen = receiveDataBuff.length - startIndex;
                if (remainLen > 0) {
                    byte[] remainBuff = new byte[remainLen];
                    System.arraycopy(receiveDataBuff, startIndex, remainBuff, 0, remainBuff.length);
                    receiveDataBuff = remainBuff;
                } else {
                    // An empty array rather than null, so the next chunk can be appended using
                    // preBuff.length.
                    receiveDataBuff = new byte[0];
                }
            } else {
                break;
            }
        } while (true);
        return true;
    }

    /**
     * Joins bytes big-endian, first argument most significant, masking each so negative bytes do
     * not sign-extend; for example, (0x01, 0xFF) gives 0x01FF = 511. With more than four bytes the
     * earliest ones shift out, and no arguments gives 0.
     */
    public static int getIntValue(byte... values) {
        int re = 0;
        for (byte value : values) {
            re = (re << 8) | (value & 0x0FF);
        }
        return re;
    }

    /**
     * 解析状态（定向测量、定向标准、自动、手动量程）
     */
    private void setStatusFlag(UTDeviceBean entity, byte headerByte8, byte headerByte9) {
        // 无功标志(0 为无功数，1为有功数)
        entity.setAvFlag(headerByte8 & 0x01);
        // 量程（自动或手动）(0 为AUTO RANGE，1为手动)
        entity.setAutoRange((headerByte8 & 0x02) == 0 ? true : false);
        // 量程档位（2位，0～3）
        entity.setRangeValue((headerByte8 & 0x0C) >> 2);
        // HOLD（0为未锁定，1为锁定）
        entity.setHold((headerByte8 & 0x10) > 0);
        // 最大最小测量模式（0为未选择，1为MAX，2为MIN，3为AVG）
        entity.setMaxMinMode((headerByte8 & 0x20) > 0);
        // 最大最小测量模式（0为未选择，1为MAX，2为MIN，3为AVG）
        entity.setMaxMinMode((headerByte8 & 0xC0) >> 6);
        // 极性标志（0为-，1为+）
        entity.setPwFlag(headerByte9 & 0x03);
        // 高压电（0为无，1为有）
        entity.setHighV((headerByte9 & 0x04) > 0);
        // 相对测量
        entity.setRel((headerByte9 & 0x08) > 0);
        // THD（0为THD_F,1为THD_R）
        entity.setThdMode((headerByte9 & 0x10) > 0);
        // 定向标准（5位，存储时用）
        entity.setStandardFlag((headerByte9 & 0x20) >> 5);
        // 定向测量的扩展位（0为预设扩展，1为实时扩展）
        entity.setDefaultTest((headerByte9 & 0x40) == 0 ? true : false);
        // 模拟棒图模式
        entity.setCurveMode((headerByte9 & 0x80) > 0);
    }
}
