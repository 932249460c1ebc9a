/*
 * Polls a Bluetooth LE meter for live readings and sends it control commands, with one callback
 * shared by a read thread and a control thread. setCurConnectModel starts a loop on the read
 * thread that writes a live-data request each cycle, while the send*CMD methods post command
 * frames to the control thread. onDataReceive rebuilds whole, checksummed frames from incoming
 * chunks. A reply frame wakes a read thread waiting on completedCommands. A live-data frame fills
 * the model, hands it to SamplingManager, reschedules polling and replays any command held back
 * meanwhile.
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
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Singleton that is its own Handler.Callback, so both handler threads run the same handleMessage
 * and share every field with the thread that calls onDataReceive.
 */
public class UT117cManagerOld implements Handler.Callback {
    private static final String TAG = "UT171cManager";
    /**
     * Service and write characteristic used by every write to the meter.
     */
    public static final UUID ServerUUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    public static final UUID  WriteUUID2 = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    public static final UUID  NotifyUUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");;


    /**
     * Names accepted by checkSupport, compared exactly.
     */
    private static final String[] SUPPORT_NAME = new String[]{
            "UT117C"
    };
    private SamplingManager samplingManager;
    private TestDataModel curConnectModel;

    private HandlerThread readHandlerThread;
    private HandlerThread controlHandlerThread;
    private Handler readHandler;
    private Handler controlHandler;

    /**
     * Code 1 is posted only to readHandler, 2 and 3 only to controlHandler; handleMessage itself
     * does not check which handler delivered a message.
     */
    private static final int HAND_WATCH_READ_REALDATA = 1;
    private static final int HAND_WATCH_OTHERCMD = 2;
    private static final int HAND_WATCH_CONTROL_TIMEOUT = 3;
    /**
     * Copy of a command that arrived while a live-data request was outstanding; it is replayed to
     * controlHandler when the next live-data frame is parsed.
     */
    private Message lastMessage;
    private boolean isReadDataing;
    /**
     * Delay in milliseconds before the next request once a reading has arrived; without a reading
     * the loop falls back to 1000 ms.
     */
    private int dataReadInterval = 100;
    /**
     * Set on the control thread when a command is written, cleared on the read thread after it
     * takes a reply or timeout token.
     */
    private boolean isSendOtherCMD;
    private boolean isRealCMDSending;//是否有读取实时数据的指令在发送了


    private static final byte SOF_H = (byte) 0xAB;
    private static final byte SOF_L = (byte) 0xCD;
    /**
     * Bytes received but not yet consumed as a whole frame; static, so it is the single reassembly
     * state of the singleton.
     */
    private static byte[] receiveDataBuff = new byte[0];

    private BluetoothClient mClient;

    /**
     * Hand-off from the reply path and the timeout to the read thread blocked in take(); holds at
     * most two tokens, and clear() before each command drops stale ones.
     */
    private final BlockingQueue<Integer> completedCommands = new ArrayBlockingQueue<>(2);

    private static final class InstanceHolder {
        private static final UT117cManagerOld instance = new UT117cManagerOld();
    }

    /**
     * Both loopers are started before the handlers are built, so posting works from the first
     * getInstance call; the threads are never quit here.
     */
    private UT117cManagerOld() {
        readHandlerThread = new HandlerThread("readThread");
        readHandlerThread.start();
        readHandler = new Handler(readHandlerThread.getLooper(), this);

        controlHandlerThread = new HandlerThread("controlThread");
        controlHandlerThread.start();
        controlHandler = new Handler(controlHandlerThread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            // Runs on the read thread; if a command awaits its reply, it blocks until a reply or
            // timeout token arrives, so a live-data request never overlaps a pending command.
            case HAND_WATCH_READ_REALDATA: {
                Log.e("aaaaaaa","发送实时数据");
                if (!isReadDataing) {
                    break;
                }
                if (isSendOtherCMD) {
                    try {
                        Log.w("aaaaaaa","有控制指令在发送，等待回复");
                        controlHandler.sendEmptyMessageDelayed(HAND_WATCH_CONTROL_TIMEOUT,500);//防止队列一直等待，超过500毫秒还没回复，直接去读取下一轮实时数据
                        // Blocks the read thread; the timeout message posted just before puts a
                        // token after about 500 ms if no reply frame offers one first.
                        completedCommands.take();
                        isSendOtherCMD = false;
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    // The wait is over, so the pending timeout is cancelled; left in place it
                    // would later put a spare token that ends the next wait early.
                    controlHandler.removeMessages(HAND_WATCH_CONTROL_TIMEOUT);
                    Log.w("aaaaaaa","有控制指令在发送，已回复");
                }
                if (curConnectModel != null) {
                    if (mClient != null) {
                        // Marks a request as outstanding so commands posted meanwhile are deferred
                        // in lastMessage; cleared when a live-data frame is parsed.
                        isRealCMDSending = true;
                        Log.e("aaaaaaa","发送实时数据:=======");
                        // Frame as the parser reads it: two header bytes, a big-endian length of 4
                        // counting everything after the first four bytes, then payload and a
                        // two-byte checksum, 8 bytes in all.
                        byte[] cmdBuf = new byte[]{(byte)0XAB, (byte)0XCD,
                                0, 4, //command length
                                0x05, 0x00, 0x01, (byte)0X81};
                        mClient.writeNoRsp(curConnectModel.getDevMac(), ServerUUID, WriteUUID2, cmdBuf, code -> {
                            LogUtils.dTag(TAG, "发送 请求实时数据指令成功");
                        });
                    }
                    // Fallback in case no live-data frame arrives to reschedule at
                    // dataReadInterval; removeMessages keeps at most one request pending. With
                    // curConnectModel null nothing is rescheduled, so the loop ends.
                    if (isReadDataing) {
                        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
                        readHandler.sendEmptyMessageDelayed(HAND_WATCH_READ_REALDATA, 1000);
                    }
                }
                break;
            }

            case HAND_WATCH_OTHERCMD:{
                // A request is awaiting its answer, so the command is copied (the looper recycles
                // msg after this returns) and replayed later from onDataReceive; each deferral
                // overwrites lastMessage, keeping only the latest.
                if (isRealCMDSending) {
                    lastMessage = controlHandler.obtainMessage(msg.what,msg.obj);
                    break;
                }
                lastMessage = null;
                if (curConnectModel != null && mClient != null) {
                    // Stale tokens are dropped so the read thread's next wait ends only on this
                    // command's reply or its timeout.
                    completedCommands.clear();
                    isSendOtherCMD = true;
                    Log.w("aaaaaaa","发送其他指令======");
                    mClient.write(curConnectModel.getDevMac(), ServerUUID, WriteUUID2, (byte[]) msg.obj, code -> {
                        LogUtils.dTag(TAG, "发送 其他控制指令成功");
                    });
                }
                break;
            }
            // Posted by the read thread before it waits; the token wakes it when no reply frame
            // came in time.
            case HAND_WATCH_CONTROL_TIMEOUT:{
                Log.w("aaaaaaa","控制指令等待超时");
                try {
                    completedCommands.put(1);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                break;
            }
                default:
        }
        // Returning false lets the Handler's own handleMessage run as well; these plain Handler
        // instances do nothing there.
        return false;
    }

    /**
     * Holder-class idiom: the instance and its two threads are created on the first call.
     */
    public static UT117cManagerOld getInstance() {
        return InstanceHolder.instance;
    }

    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }


    /**
     * A non-null model starts polling at once; null stops it by clearing the flag and removing
     * pending requests.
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
     * Removing queued requests first keeps two read chains from running side by side when called
     * twice.
     */
    private void startRealTimeRead() {
        isReadDataing = true;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
        readHandler.sendEmptyMessage(HAND_WATCH_READ_REALDATA);
    }


    private void stopRealTimeRead() {
        isReadDataing = false;
        readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
    }

    /**
     * Each send*CMD method posts a fixed 8-byte frame to the control thread, written on arrival
     * unless a live-data request is outstanding, in which case it waits in lastMessage.
     */
    public void sendHoldCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        msg.obj = new byte[]{(byte)0XAB, (byte)0XCD,
                0, 4, //command length
                0x12, 0X5A, 0X01, (byte)0XE8};
        controlHandler.sendMessage(msg);
    }


    public void sendSelectCMD() {
        Log.i("aaaaaaa", "sendSelectCMD:");
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        msg.obj = new byte[]{(byte)0XAB, (byte)0XCD,
                0, 4, //command length
                0x01, 0X5A, 0X01, (byte)0XD7};
        controlHandler.sendMessage(msg);
    }

    public void sendRangCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        msg.obj = new byte[]{(byte)0XAB, (byte)0XCD,
                0, 4, //command length
                0x02, 0X01, 0X01, (byte)0X7F};
        controlHandler.sendMessage(msg);
    }

    public void sendExitRangCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        msg.obj = new byte[]{(byte)0XAB, (byte)0XCD,
                0, 4, //command length
                0x02, 0X00, 0X01, (byte)0X7E};
        controlHandler.sendMessage(msg);
    }

    public void sendRelCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        msg.obj = new byte[]{(byte)0XAB, (byte)0XCD,
                0, 4, //command length
                0x03, 0X5A, 0X01, (byte)0XD9};
        controlHandler.sendMessage(msg);
    }

    public void sendMaxMinCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        msg.obj = new byte[]{(byte)0XAB, (byte)0XCD,
                0, 4, //command length
                0x04, 0X01, 0X01, (byte)0X81};
        controlHandler.sendMessage(msg);
    }

    public void sendExitMaxMinCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        msg.obj = new byte[]{(byte)0XAB, (byte)0XCD,
                0, 4, //command length
                0x04, 0X00, 0X01, (byte)0X80};
        controlHandler.sendMessage(msg);
    }

    public void sendLPFCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        msg.obj = new byte[]{(byte)0XAB, (byte)0XCD,
                0, 4, //command length
                0x14, 0X5A, 0X01, (byte)0XEA};
        controlHandler.sendMessage(msg);
    }

    public void sendBLIGHTCMD() {
        Message msg = controlHandler.obtainMessage(HAND_WATCH_OTHERCMD);
        msg.obj = new byte[]{(byte)0XAB, (byte)0XCD,
                0, 4, //command length
                0x15, 0X5A, 0X01, (byte)0XEB};
        controlHandler.sendMessage(msg);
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
     * Clears the model only for a matching MAC; unlike setCurConnectModel(null) it leaves
     * isReadDataing set, and the loop ends because handleMessage reschedules only while a model
     * exists.
     */
    public void releaseCurrentDevice(TestDataModel selectedTestMode) {
        if (curConnectModel != null && selectedTestMode != null && selectedTestMode.getDevMac().equals(curConnectModel.getDevMac())) {
            curConnectModel = null;
        }
    }

    /**
     * Case-sensitive exact match; a null name returns false because no entry is null.
     */
    public boolean checkSupport(String name) {
        for (String supportName : SUPPORT_NAME) {
            if(Objects.equals(supportName, name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends the received bytes to the buffer and parses every complete frame in it.
     */
    public boolean onDataReceive(byte[] datas) {
        // Without a connected model data is ignored and false returned; every other path, null
        // input included, returns true.
        if (curConnectModel == null) {
            return false;
        }

        if (datas != null) {
            // A chunk of at least 5 bytes that starts with the header replaces the buffer,
            // discarding any unfinished frame; any other chunk is appended.
            if (datas.length >= 5 && (datas[0] & 0xFF) == 0xAB && (datas[1] & 0xFF) == 0xCD) { // 新的开始包
                receiveDataBuff = datas;
            } else {
                // 这里拼成数据主体
                byte[] temp = new byte[receiveDataBuff.length + datas.length];
                System.arraycopy(receiveDataBuff, 0, temp, 0, receiveDataBuff.length);
                System.arraycopy(datas, 0, temp, receiveDataBuff.length, datas.length);
                receiveDataBuff = temp;
            }

            while (true) { // 循环是因为可以多条子包连续传, 所以需要 while

                // Fewer than 5 bytes cannot hold header, length and command byte, so parsing waits
                // for more data.
                if (receiveDataBuff.length < 5) {
                    return true;
                }
                // Whole frame size is datBufLen + 4: header, length field, then datBufLen bytes
                // ending in the checksum.
                int datBufLen = ((receiveDataBuff[2] & 0xFF) << 8) | (receiveDataBuff[3] & 0xFF); // 不包括子包头，子包尾

                // With a missing header or incomplete frame the buffer is kept and parsing stops;
                // a buffer not starting with the header stays until a chunk starting with it
                // replaces it.
                if ((receiveDataBuff[0] & 0xFF) == 0xAB && (receiveDataBuff[1] & 0xFF) == 0xCD && (datBufLen <= receiveDataBuff.length - 4)) { //数据足够
                    // 开始截取数据，并判断
                    // 校验
                    int sum = 0;
                    // Sums every frame byte except the last two; for length 4 that is bytes 0–5,
                    // compared with byte 6 (high) and byte 7 (low).
                    for (int i = 0; i < datBufLen + 2; i++) {
                        sum += (receiveDataBuff[i] & 0xFF);
                    }
                    sum = sum & 0xFFFF; // 取低16位

                    // Frames with a bad checksum or an unhandled command byte are still cut from
                    // the buffer below.
                    if (sum == (((receiveDataBuff[datBufLen + 2] & 0xFF) << 8) | (receiveDataBuff[datBufLen + 3] & 0xFF))) {
                        int commandByte = receiveDataBuff[4] & 0xFF;
                        switch (commandByte) {
                            case 0x01 : {
                                LogUtils.wTag(TAG, "收到指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                                Log.d("aaaaaaa", "收到应答:");
                                // offer never blocks the receiving thread; if two tokens are
                                // already queued this one is dropped.
                                completedCommands.offer(1);
                                break;
                            }

                            case 0x02: {
                                if (datBufLen < 20) { // 实时数据帧须包含到第21字节
                                    break;
                                }
                                Log.d("aaaaaaa", "收到实时数据:");
                                // Ends the outstanding request and replays any deferred command on
                                // the control thread.
                                isRealCMDSending = false;
                                if (lastMessage != null) {
                                    controlHandler.sendMessage(lastMessage);
                                    lastMessage = null;
                                }
                                byte functionCode = receiveDataBuff[5];
                                UT117CTestDataModel testDataModel;
                                // A plain model is converted once: four fields are copied into a
                                // UT117CTestDataModel that replaces curConnectModel, so later
                                // frames update that object in place.
                                if (curConnectModel instanceof UT117CTestDataModel) {
                                    testDataModel = (UT117CTestDataModel) curConnectModel;
                                } else {
                                    testDataModel = new UT117CTestDataModel();
                                    testDataModel.setPairName(curConnectModel.getPairName());
                                    testDataModel.setTypeName(curConnectModel.getTypeName());
                                    testDataModel.setImgUrl(curConnectModel.getImgUrl());
                                    testDataModel.setDevMac(curConnectModel.getDevMac());
                                    curConnectModel = testDataModel;
                                }
                                testDataModel.setFuncID(receiveDataBuff[5]);
                                testDataModel.setHzRangIndex(receiveDataBuff[7]);
                                testDataModel.setRangIndex(receiveDataBuff[6]);

                                // Bytes 8–14 are the reading as text and bytes 15–17 the unit,
                                // with spaces removed, e.g. " 12.34 " becomes "12.34".
                                byte[] valueBuf = new byte[]{receiveDataBuff[8], receiveDataBuff[9], receiveDataBuff[10], receiveDataBuff[11], receiveDataBuff[12], receiveDataBuff[13], receiveDataBuff[14]};

                                testDataModel.setShowValue(new String(valueBuf).replaceAll(" ", ""));
                                valueBuf = new byte[]{receiveDataBuff[15], receiveDataBuff[16], receiveDataBuff[17]};

                                testDataModel.setShowUnit(new String(valueBuf).replaceAll(" ", ""));
                                testDataModel.setOlFlag(receiveDataBuff[18]);
                                testDataModel.setMaxminFlag(receiveDataBuff[19]);
                                testDataModel.setFlagInfo(receiveDataBuff[20], receiveDataBuff[21]);
                                // Each byte becomes two lowercase hex digits, e.g. bytes 1, 0, 16,
                                // 3 give "01001003".
                                String flagStr = String.format("%02x%02x%02x%02x", receiveDataBuff[19], receiveDataBuff[20], receiveDataBuff[21], receiveDataBuff[5]);
                                testDataModel.setFlagString(flagStr);
                                // curConnectModel is testDataModel here, after the conversion
                                // above.
                                samplingManager.updateTestData(curConnectModel);
                                // A reading arrived, so the next request goes out after
                                // dataReadInterval (100 ms), replacing the 1000 ms fallback.
                                if (isReadDataing) {
                                    readHandler.removeMessages(HAND_WATCH_READ_REALDATA);
                                    readHandler.sendEmptyMessageDelayed(HAND_WATCH_READ_REALDATA, dataReadInterval);
                                }
                                LogToFile.w(TAG, "收到实时数据指令应答：" + receiveDataBuff.length + ", " + ByteUtils.byteToString(receiveDataBuff));
                                LogToFile.d(TAG, "解析实时数据：" + testDataModel.getShowValue() + testDataModel.getShowUnit() + ", " + testDataModel.getRangIndex());

                                break;
                            }
                        }
                    }

                    // Bytes past this frame, e.g. a 10-byte buffer with length 4 leaves 2, which
                    // move to the front and are parsed on the next pass.
                    int leftLength = receiveDataBuff.length - datBufLen - 4;
                    if (leftLength > 0) { // 保留剩余数据，继续解析
                        byte[] remainDatas = new byte[leftLength];
                        System.arraycopy(receiveDataBuff, datBufLen + 4, remainDatas, 0, leftLength);
                        receiveDataBuff = remainDatas;
                    } else { // 刚好收完
                        receiveDataBuff = new byte[0];
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return true;
    }
}
