/*
 * Drives a Bluetooth LE instrument through one write characteristic: a singleton owns a
 * HandlerThread whose handler polls the device for live readings, while onDataReceive joins
 * notification chunks into frames, checks their checksums and dispatches them by command id. Every
 * frame starts with 0xAB 0xCD, then a big-endian length, the command id and the payload, and ends
 * with a 16-bit byte-sum checksum stored low byte first. Decoded readings are written into a
 * UTDeviceBean and handed to the SamplingManager, while device info, battery and firmware-mode
 * replies go out on the EventBus. Callers supply the client and sampling manager, then set the
 * connected model, which starts polling; lock and unlock commands pause polling until the device
 * acknowledges them.
 */
package com.elnera.multimeter.ut219p.manager;

import android.bluetooth.BluetoothProfile;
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
import com.elnera.multimeter.utils.LogToFile;
import com.elnera.multimeter.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * State is shared through plain fields between the readThread handler, the notification path and
 * callers on other threads; only onDataReceive is synchronized.
 */
public class UT219pManager implements Handler.Callback{
    private int lastCMDType = 0;
    /**
     * Last battery value decoded from a CMDID_DEVICEBATTERY reply. Live data requests are only
     * sent while it is above zero, and requestDeviceInfo resets it to 0, so polling waits for a
     * fresh battery reply.
     */
    private int deviceBattery;
    /**
     * Set while a battery request is pending. The next scheduled poll sees it, clears it and sends
     * nothing, so that poll does not go out beside the battery command.
     */
    private boolean isBatteryRead;
    private final static String TAG = "UT219pManager";
    /**
     * Service and write characteristic that every outgoing frame in this class is written to.
     */
    public final static UUID ServerUUID = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    public final static UUID WriteUUID2 = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    public final static UUID NotifyUUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");// 找特征的udid:可读可写可通知的

    /**
     * Two header bytes that open every outgoing and incoming frame.
     */
    private final static byte SOF_H = (byte) 0xAB;
    private final static byte SOF_L = (byte) 0xCD;
    /**
     * Command ids sit at byte 4 of a frame. Lock and unlock both use 25 (0x19), so both are
     * acknowledged as CMDID_LOCK.
     */
    private final static int CMDID_GETDATA = 0x05;
    private final static int CMDID_DEVICEINFO = 0x17;
    private final static int CMDID_DEVICEBATTERY = 0x20;
    private final static int CMDID_LOCK = 0x19;
    private final static int CMDID_OTAMODE = 0x90;
    private static final String[] SUPPORT_NAME = {"UT-219P", "UT219P"};
    /**
     * Delay in ms between a GETDATA reply and the next request: 300 for standard data and 1000 for
     * wave and harmonic data. Three times this value is the no-reply timeout.
     */
    private int dataReadInterval = 300;
    private BluetoothClient mClient;
    private TestDataModel curConnectModel;
    private boolean isReadData;
    private boolean isOTAing;
    /**
     * Bytes received but not yet consumed as complete frames; static, but used only through the
     * singleton.
     */
    private static byte[] receiveDataBuff = new byte[0];
    private SamplingManager samplingManager;
    /**
     * Data type sent at byte 5 of the next GETDATA request; checkNextIndex moves it through
     * readIndexList.
     */
    private int requestLiveDataType = 0;
    /**
     * True between entryWaveMode and exitWaveMode; decides whether a lock acknowledgement restarts
     * polling with wave data.
     */
    private boolean isWaveViewShow;
    /**
     * Set by lockDeviceCMD and unlockDeviceCMD and cleared by the CMDID_LOCK acknowledgement.
     * While it is set, poll messages keep rescheduling themselves but send no request.
     */
    private boolean hasNextCMD;
    /**
     * Holder class for a lazily created singleton; JVM class initialization runs the constructor
     * exactly once.
     */
    private static final class InstanceHolder{
        static final UT219pManager instance = new UT219pManager();
    }
    public static UT219pManager getInstance(){
        return InstanceHolder.instance;
    }
    private HandlerThread readHandlerThread;
    private Handler readHandler;
    /**
     * Starts the readThread once for the life of the process. Every poll, timeout, lock and unlock
     * message, and the delayed battery write, runs on it one at a time.
     */
    private UT219pManager(){
        readHandlerThread = new HandlerThread("readThread");
        readHandlerThread.start();
        readHandler = new Handler(readHandlerThread.getLooper(),this);
    }
    /**
     * Message codes for readHandler: a scheduled poll, its no-reply retry, and the delayed lock
     * and unlock writes.
     */
    private static final int HandlerWhat_ReadData = 1;
    private static final int HandlerWhat_ReadData_Timeout = 2;
    private static final int HandlerWhat_LOCKCMD = 3;
    private static final int HandlerWhat_UNLOCKCMD = 4;
    /**
     * Both read messages share one path: while polling is on, send a request unless a lock or
     * unlock is pending, then arm a timeout of three intervals. A GETDATA reply cancels that
     * timeout and schedules the next read, so the timeout fires only when a reply is lost. For
     * example, at a 300 ms interval an unanswered request is repeated after 900 ms.
     */
    @Override
    public boolean handleMessage(Message msg) {
        TestDataModel model = curConnectModel;
        switch (msg.what){
            case HandlerWhat_ReadData:
            case HandlerWhat_ReadData_Timeout:
                if(isReadData){
                    if (!hasNextCMD){
                        requestLiveDate(requestLiveDataType);
                    }
                    readHandler.sendEmptyMessageDelayed(HandlerWhat_ReadData_Timeout,dataReadInterval*3);
                }
                break;
            case HandlerWhat_LOCKCMD:
                // Polling stops here and restarts only when the device answers with CMDID_LOCK.
                readHandler.removeMessages(HandlerWhat_ReadData);
                readHandler.removeMessages(HandlerWhat_ReadData_Timeout);
                if(model!=null&&mClient!=null&&mClient.getConnectStatus(model.getDevMac()) == BluetoothProfile.STATE_CONNECTED){
                    // Frame: header, length 4, command 25, argument 0x5A, then the checksum
                    // 0+4+25+90 = 119 as the low byte and 0 as the high byte.
                    byte[] cmd = new byte[]{SOF_H,SOF_L,0,0x04,25,0x5A,119,0x00};
                    LogToFile.e(TAG,"发送指令：锁定");
                    mClient.write(model.getDevMac(), ServerUUID,WriteUUID2, cmd, code -> {
                    });
                }
                break;
            case HandlerWhat_UNLOCKCMD:
                readHandler.removeMessages(HandlerWhat_ReadData);
                readHandler.removeMessages(HandlerWhat_ReadData_Timeout);
                if(model!=null&&mClient!=null&&mClient.getConnectStatus(model.getDevMac()) == BluetoothProfile.STATE_CONNECTED){
                    // Same frame with argument 0xA5; the checksum is 0+4+25+165 = 194 (0xC2), high
                    // byte 0.
                    byte[] cmd = new byte[]{SOF_H,SOF_L,0,0x04,25,(byte)0xA5,(byte)0xC2,0x00};
                    LogToFile.e(TAG,"发送指令：解锁");
                    mClient.write(model.getDevMac(), ServerUUID,WriteUUID2, cmd, code -> {
                    });
                }
                break;
        }
        return false;
    }

    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }

    public boolean isOTAing() {
        return isOTAing;
    }

    public void setOTAing(boolean OTAing) {
        isOTAing = OTAing;
    }

    /**
     * Assigning a model restarts standard-data polling at once, even for null. With null, each
     * poll skips its request but keeps rearming the timeout.
     */
    public void setCurConnectModel(TestDataModel curConnectModel) {
        this.curConnectModel = curConnectModel;
        requestStandardData();
    }

    /**
     * Data types polled in rotation. Null means only requestLiveDataType is polled.
     */
    private ArrayList<Integer> readIndexList;
    public ArrayList<Integer> getReadIndexList() {
        return readIndexList;
    }

    public void setReadIndexList(ArrayList<Integer> readIndexList) {
        this.readIndexList = readIndexList;
    }

    /**
     * Resets polling to data type 0 every 300 ms. The current list is cleared in place before it
     * is dropped, so a list passed in through setReadIndexList or requestHarmValueData is also
     * emptied for its other holders. The first read waits one interval.
     */
    public void requestStandardData(){
        dataReadInterval = 300;
        requestLiveDataType = 0;
        if (readIndexList!=null){
            readIndexList.clear();
            readIndexList = null;
        }
        readHandler.removeMessages(HandlerWhat_ReadData);
        readHandler.sendEmptyMessageDelayed(HandlerWhat_ReadData,dataReadInterval);
        isReadData = true;
    }

    /**
     * Alternates voltage wave (7) and current wave (8). After a 7 reply, checkNextIndex moves to 8
     * and requests it at once; after an 8 reply it wraps to 7 and waits 1000 ms.
     */
    public void requestWaveData(){
        dataReadInterval = 1000;
        requestLiveDataType = 7;
        readIndexList = new ArrayList<>();
        readIndexList.add(7);
        readIndexList.add(8);
        readHandler.removeMessages(HandlerWhat_ReadData);
        readHandler.sendEmptyMessage(HandlerWhat_ReadData);
        isReadData = true;
    }

    /**
     * Cancels every pending poll, timeout, lock and unlock message so only the latest request
     * survives, then sends the lock frame after 400 ms. During OTA, or with no model, nothing is
     * scheduled, but the pending flag stays set until a CMDID_LOCK reply clears it.
     */
    public void lockDeviceCMD(){
        //锁定
        hasNextCMD = true;
        readHandler.removeMessages(HandlerWhat_LOCKCMD);
        readHandler.removeMessages(HandlerWhat_ReadData);
        readHandler.removeMessages(HandlerWhat_UNLOCKCMD);
        readHandler.removeMessages(HandlerWhat_ReadData_Timeout);
        if(!isOTAing){
            if(curConnectModel!=null) readHandler.sendEmptyMessageDelayed(HandlerWhat_LOCKCMD, 400);
        }
    }

    /**
     * Mirror of lockDeviceCMD using the unlock message. A lock followed by an unlock within 400 ms
     * leaves only the unlock scheduled.
     */
    public void unlockDeviceCMD(){
        //解锁
        hasNextCMD = true;
        readHandler.removeMessages(HandlerWhat_LOCKCMD);
        readHandler.removeMessages(HandlerWhat_ReadData);
        readHandler.removeMessages(HandlerWhat_UNLOCKCMD);
        readHandler.removeMessages(HandlerWhat_ReadData_Timeout);
        if(!isOTAing){
            if(curConnectModel!=null) readHandler.sendEmptyMessageDelayed(HandlerWhat_UNLOCKCMD, 400);
        }
    }

    /**
     * Marks the wave view as shown, so the lock acknowledgement switches polling to wave data
     * through requestWaveData.
     */
    public void entryWaveMode(){
        isWaveViewShow = true;
        lockDeviceCMD();
    }

    /**
     * Unlocks only if wave mode was entered, so repeated calls send a single unlock. Because the
     * flag is already false when the acknowledgement arrives, polling then resumes with the
     * current type.
     */
    public void exitWaveMode(){
        if (isWaveViewShow){
            isWaveViewShow = false;
            unlockDeviceCMD();
        }
    }
    /**
     * Polls the given types in list order every 1000 ms, starting with the first. The list is kept
     * rather than copied, and it must hold at least one element or get(0) throws.
     */
    public void requestHarmValueData(ArrayList<Integer> requestDataList){
        dataReadInterval = 1000;
        this.readIndexList = requestDataList;
        requestLiveDataType = requestDataList.get(0);
        readHandler.removeMessages(HandlerWhat_ReadData);
        readHandler.sendEmptyMessage(HandlerWhat_ReadData);
        isReadData = true;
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
     * Forgets the model only when the MACs match, but stops polling in every case: with isReadData
     * false, the next poll or timeout message ends without rescheduling.
     */
    public void releaseCurrentDevice(TestDataModel dataModel){
        if(curConnectModel!=null){
            if(dataModel!=null&&dataModel.getDevMac().equals(curConnectModel.getDevMac())){
                curConnectModel = null;
            }
        }
        isReadData = false;
    }

    /**
     * Exact, case-sensitive match against the two names; null never matches.
     */
    public boolean checkSupport(String name){
        for (String deviceName:SUPPORT_NAME) {
            if(Objects.equals(deviceName, name)) return true;
        }
        return false;
    }

    /**
     * Returns false only when no device is selected; otherwise it returns true, even for null
     * data. A chunk of at least 5 bytes that starts with the header replaces any leftover bytes,
     * and any other chunk is appended, which joins a frame split across notifications.
     */
    public synchronized boolean onDataReceive(byte[] receiveData){
        if (curConnectModel==null) return false;
        if (receiveData == null) return true;
        if(receiveData.length>=5&& (receiveData[0]&0xff)== 0xAB&& (receiveData[1]&0xff)== 0xCD) {
            receiveDataBuff = receiveData;
        }else{
            byte[] tempBuff = new byte[receiveDataBuff.length+receiveData.length];
            System.arraycopy(receiveDataBuff,0,tempBuff,0,receiveDataBuff.length);
            System.arraycopy(receiveData,0,tempBuff,receiveDataBuff.length,receiveData.length);
            receiveDataBuff = tempBuff;
        }
        // Each pass handles one frame. count is the payload length counted from byte 4, and a
        // whole frame is count+6 bytes (2 header, 2 length, count payload, 2 checksum). For
        // example, count 4 needs 10 bytes; with only 9 the loop stops and waits for more data.
        while(receiveDataBuff.length>=5){
            int count = ((receiveDataBuff[2]&0xff)<<8) | (receiveDataBuff[3]&0xff); //包长度
            // A buffer that does not start with the header also stops the loop, and it stays until
            // a chunk that starts with the header replaces it.
            if(((receiveDataBuff[0]&0xff)!= 0xAB|| (receiveDataBuff[1]&0xff)!= 0xCD)||count>receiveDataBuff.length-6) break;
            // The checksum is the sum of bytes 2 through 3+count (length and payload) kept to 16
            // bits, compared with the little-endian pair after the payload. For example, length 00
            // 02 with payload 05 07 sums to 14, so the frame must end 0E 00.
            int sum = 0;
            for(int i=2;i<4+count;i++){
                sum += receiveDataBuff[i]&0xff;
            }
            if(((sum&0xffff)==((receiveDataBuff[4+count]&0xff) | ((receiveDataBuff[5+count]&0xff)<<8)))){
                int CMD_ID = receiveDataBuff[4]&0xff;
                LogToFile.log(TAG,"收到通知："+receiveDataBuff.length+ ", "+ByteUtils.byteToString(receiveDataBuff));
                switch (CMD_ID){
                    case CMDID_DEVICEINFO:
                        // From byte 6 the payload holds two zero-terminated text fields: the type
                        // name, then zero padding, then the version. All three scans stop two
                        // bytes before the end of the buffer.
                        int next = 6;
                        while (next<receiveDataBuff.length-2&&receiveDataBuff[next]!=0){
                            next++;
                        }
                        String typeName = StringUtils.newStringFromBytes(receiveDataBuff,6,next-6).trim();
                        while (next<receiveDataBuff.length-2&&receiveDataBuff[next]==0){
                            next++;
                        }
                        int last = next;
                        while (last<receiveDataBuff.length-2&&receiveDataBuff[last]!=0){
                            last++;
                        }
                        String versionName = StringUtils.newStringFromBytes(receiveDataBuff,next,last-next).trim();
                        // Event code 30 carries the type and version. The battery request follows,
                        // so polling, which waits for a non-zero battery value, can begin.
                        EventBus.getDefault().post(new EventBusMessage(30,typeName,0,versionName));
                        LogToFile.e(TAG,"获取设备信息："+typeName+"——"+versionName);
                        requestDeviceBattery();
                        break;
                    case CMDID_DEVICEBATTERY:
                        if(receiveDataBuff.length<7) break;
                        // Battery is a 16-bit value with byte 5 low and byte 6 high; the high byte
                        // keeps its sign.
                        deviceBattery = ((receiveDataBuff[6]<<8) | (receiveDataBuff[5]&0xff));
                        EventBus.getDefault().post(new EventBusMessage(29,deviceBattery));
                        LogToFile.e(TAG,"获取电量："+deviceBattery);
                        break;
                    case CMDID_GETDATA:
                        // Byte 5 echoes the requested data type and selects the decoder.
                        int dataType = (receiveDataBuff[5]&0xff);
                        LogToFile.e("MCDIDKKKK","CMDID = "+CMDID_GETDATA+", cmdCode="+dataType);
                        // Cancelling the timeout and scheduling the next read at the normal
                        // interval is what keeps the poll loop running.
                        readHandler.removeMessages(HandlerWhat_ReadData_Timeout);
                        readHandler.sendEmptyMessageDelayed(HandlerWhat_ReadData,dataReadInterval);
                        UTDeviceBean deviceBean;
                        // Readings are stored in a UTDeviceBean. A plain model is replaced by one
                        // carrying its pair name, type, image and MAC, so later frames reuse it.
                        if(curConnectModel instanceof UTDeviceBean){
                            deviceBean = (UTDeviceBean) curConnectModel;
                        }else{
                            deviceBean = new UTDeviceBean();
                            deviceBean.setPairName(curConnectModel.getPairName());
                            deviceBean.setTypeName(curConnectModel.getTypeName());
                            deviceBean.setImgUrl(curConnectModel.getImgUrl());
                            deviceBean.setDevMac(curConnectModel.getDevMac());
                            curConnectModel = deviceBean;
                        }
                        switch (dataType){
                            case 0:
                                analyseCMD0(deviceBean,receiveDataBuff,count);
                                // When the rotation has moved to a following type, the delayed
                                // read is replaced by an immediate one, so all listed types are
                                // fetched back to back.
                                if(checkNextIndex()){
                                    readHandler.removeMessages(HandlerWhat_ReadData);
                                    readHandler.sendEmptyMessage(HandlerWhat_ReadData);
                                }
                                break;
                            case 3:
                                analyseCMD3(deviceBean,receiveDataBuff,count);
                                if(checkNextIndex()){
                                    readHandler.removeMessages(HandlerWhat_ReadData);
                                    readHandler.sendEmptyMessage(HandlerWhat_ReadData);
                                }
                                break;
                            case 4:
                                analyseCMD4(deviceBean,receiveDataBuff,count);
                                if(checkNextIndex()){
                                    readHandler.removeMessages(HandlerWhat_ReadData);
                                    readHandler.sendEmptyMessage(HandlerWhat_ReadData);
                                }
                                break;
                            case 5:
                                analyseCMD5(deviceBean,receiveDataBuff,count);
                                if(checkNextIndex()){
                                    readHandler.removeMessages(HandlerWhat_ReadData);
                                    readHandler.sendEmptyMessage(HandlerWhat_ReadData);
                                }
                                break;
                            case 6:
                                analyseCMD6(deviceBean,receiveDataBuff,count);
                                if(checkNextIndex()){
                                    readHandler.removeMessages(HandlerWhat_ReadData);
                                    readHandler.sendEmptyMessage(HandlerWhat_ReadData);
                                }
                                break;
                            case 7:
                                analyseCMD7(deviceBean,receiveDataBuff,count);
                                if(checkNextIndex()){
                                    readHandler.removeMessages(HandlerWhat_ReadData);
                                    readHandler.sendEmptyMessage(HandlerWhat_ReadData);
                                }
                                break;
                            case 8:
                                analyseCMD8(deviceBean,receiveDataBuff,count);
                                if(checkNextIndex()){
                                    readHandler.removeMessages(HandlerWhat_ReadData);
                                    readHandler.sendEmptyMessage(HandlerWhat_ReadData);
                                }

                                break;
                        }
                        // Called for every GETDATA frame, including types the switch ignores and
                        // frames whose decoder returned early on a short payload.
                        samplingManager.updateTestData(deviceBean);
                        break;
                    case CMDID_LOCK:
                        LogToFile.e("MCDIDKKKK","CMDID_LOCK = "+CMD_ID);
                        // Acknowledgement for both lock and unlock (command 25). Clearing the flag
                        // lets polls send again; wave mode switches to the 7/8 rotation, otherwise
                        // the current type is requested at once.
                        hasNextCMD = false;
                        if (isWaveViewShow){
                            requestWaveData();
                        }else{
                            readHandler.removeMessages(HandlerWhat_ReadData);
                            readHandler.sendEmptyMessage(HandlerWhat_ReadData);
                        }

                        break;
                    case CMDID_OTAMODE:
                        // Event code 31 reports the device's OTA-mode reply.
                        EventBus.getDefault().post(new EventBusMessage(31));
                        break;
                }
            }
            // The frame is dropped whether or not its checksum matched, and the remaining bytes
            // move to the front for the next pass.
            if(receiveDataBuff.length-count-6>0){
                byte[] temp = new byte[receiveDataBuff.length-count-6];
                System.arraycopy(receiveDataBuff,6+count,temp,0,temp.length);
                receiveDataBuff = temp;
            }else{
                receiveDataBuff = new byte[0];
            }
        }
        return true;
    }
    /**
     * Moves requestLiveDataType to the next entry in readIndexList and returns true. At the last
     * entry it wraps to the first and returns false, so the caller waits one interval before the
     * next round. It also returns false when there is no list or the current type is not in it.
     */
    private boolean checkNextIndex() {
        if(readIndexList!=null&&readIndexList.contains(requestLiveDataType)){
                int index = readIndexList.indexOf(requestLiveDataType);
                if(index>=readIndexList.size()-1) {
                    requestLiveDataType = readIndexList.get(0);
                }else{
                    requestLiveDataType = readIndexList.get(index+1);
                    return true;
                }
        }
        return false;
    }

    /**
     * THD电压
     */
    private void analyseCMD3(UTDeviceBean deviceBean, byte[] receiveDataBuff, int dataLength) {
        // The fixed part is 11 payload bytes, with a float value at bytes 7–10 and the frequency
        // at 11–14; the rest, from byte 15, are 4-byte floats truncated to one decimal. For
        // example, count 131 gives (131-11)/4 = 30 values. Each float's bits come from bytes
        // passed highest offset first.
        if(dataLength<11) return;
        float count1values = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[10],receiveDataBuff[9],receiveDataBuff[8],receiveDataBuff[7]));
        count1values = getFloatOneNum(count1values);
        float HZ = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[14],receiveDataBuff[13],receiveDataBuff[12],receiveDataBuff[11]));
        int floatCount = (dataLength-11)/4;
        float[] floatValues = new float[floatCount];
        for(int i=0;i<floatCount;i++){
            floatValues[i] = getFloatOneNum(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[18+i*4],receiveDataBuff[17+i*4],receiveDataBuff[16+i*4],receiveDataBuff[15+i*4])));
        }
        deviceBean.setThdVoltageValue(count1values);
        deviceBean.setThdVoltageHz((int)HZ);
        deviceBean.setThdValueData(floatValues);
    }

    /**
     * THD电流
     */
    private void analyseCMD4(UTDeviceBean deviceBean, byte[] receiveDataBuff, int dataLength) {
        // Same layout as analyseCMD3, but it needs at least 30 harmonic values, i.e. count of at
        // least 131, and truncates them to two decimals; with fewer, nothing is stored. It writes
        // the same thdValueData field as the voltage decoder.
        if(dataLength<11) return;
        float count1values = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[10],receiveDataBuff[9],receiveDataBuff[8],receiveDataBuff[7]));
        count1values = getFloatOneNum(count1values);
        float HZ = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[14],receiveDataBuff[13],receiveDataBuff[12],receiveDataBuff[11]));
        int floatCount = (dataLength-11)/4;
        if(floatCount<30) return;
        float[] floatValues = new float[floatCount];
        for(int i=0;i<floatCount;i++){
            floatValues[i] = getFloatTwoNum(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[18+i*4],receiveDataBuff[17+i*4],receiveDataBuff[16+i*4],receiveDataBuff[15+i*4])));
        }
        deviceBean.setThdElectricValue(count1values);
        deviceBean.setThdElectricHz((int)HZ);
        deviceBean.setThdValueData(floatValues);
    }

    /**
     * 参考电压
     */
    private void analyseCMD5(UTDeviceBean deviceBean, byte[] receiveDataBuff, int dataLength) {
        // The fixed part is 19 payload bytes: value at 7–10, frequency at 11–14, THD-F at 15–18
        // and THD-R at 19–22. The array from byte 23 needs count of at least 139 to reach the
        // required 30 values ((139-19)/4); otherwise nothing is stored. The frequency is truncated
        // to an int.
        if(dataLength<19) return;
        float voltage = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[10],receiveDataBuff[9],receiveDataBuff[8],receiveDataBuff[7]));
        voltage = getFloatOneNum(voltage);
        int HZ = (int) Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[14],receiveDataBuff[13],receiveDataBuff[12],receiveDataBuff[11]));
        float thdf = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[18],receiveDataBuff[17],receiveDataBuff[16],receiveDataBuff[15]));
        thdf = getFloatOneNum(thdf);
        float thdr = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[22],receiveDataBuff[21],receiveDataBuff[20],receiveDataBuff[19]));
        thdr = getFloatOneNum(thdr);
        int floatCount = (dataLength-19)/4;
        if(floatCount<30) return;
        float[] floatValues = new float[floatCount];
        for(int i=0;i<floatCount;i++){
            floatValues[i] = getFloatOneNum(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[26+i*4],receiveDataBuff[25+i*4],receiveDataBuff[24+i*4],receiveDataBuff[23+i*4])));
        }
        deviceBean.setThdVoltageValue(voltage);
        deviceBean.setThdVoltageHz(HZ);
        deviceBean.setThdTHDF(thdf);
        deviceBean.setThdTHDR(thdr);
        deviceBean.setThdRefData(floatValues);
    }

    /**
     * 参考电流
     */
    private void analyseCMD6(UTDeviceBean deviceBean, byte[] receiveDataBuff, int dataLength) {
        // Same layout and limits as analyseCMD5, stored in the current fields; the reference array
        // shares thdRefData with the voltage decoder.
        if(dataLength<19) return;
        float current = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[10],receiveDataBuff[9],receiveDataBuff[8],receiveDataBuff[7]));
        current = getFloatOneNum(current);
        int HZ = (int) Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[14],receiveDataBuff[13],receiveDataBuff[12],receiveDataBuff[11]));
        float thdf = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[18],receiveDataBuff[17],receiveDataBuff[16],receiveDataBuff[15]));
        thdf = getFloatOneNum(thdf);
        float thdr = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[22],receiveDataBuff[21],receiveDataBuff[20],receiveDataBuff[19]));
        thdr = getFloatOneNum(thdr);
        int floatCount = (dataLength-19)/4;
        if(floatCount<30) return;
        float[] floatsValues = new float[floatCount];
        for(int i=0;i<floatCount;i++){
            floatsValues[i] = getFloatOneNum(Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[26+i*4],receiveDataBuff[25+i*4],receiveDataBuff[24+i*4],receiveDataBuff[23+i*4])));
        }
        deviceBean.setThdElectricValue(current);
        deviceBean.setThdElectricHz(HZ);
        deviceBean.setThdTHDF(thdf);
        deviceBean.setThdTHDR(thdr);
        deviceBean.setThdRefData(floatsValues);
    }


    /**
     * 电流波形
     */
    private void analyseCMD8(UTDeviceBean deviceBean, byte[] receiveDataBuff, int dataLength) {
        // Wave samples start at byte 15 as signed 16-bit little-endian values; casting through
        // short turns 0xFFFF into -1. At least 200 samples are required, so count must be at least
        // 411 ((411-11)/2 = 200); shorter frames store nothing.
        if(dataLength<11) return;
        int rangeValue = (receiveDataBuff[5]&0xff);
        int electoryTrue = InnerRecordBean.getIntValue(receiveDataBuff[10],receiveDataBuff[9],receiveDataBuff[8],receiveDataBuff[7]);
        float count1values;
        if(rangeValue==2||rangeValue==3){
            count1values = Float.intBitsToFloat(electoryTrue);
            count1values = (int)count1values;
        }else{
            count1values = Float.intBitsToFloat(electoryTrue);
            count1values = getFloatOneNum(count1values);
        }
        float HZ = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[14],receiveDataBuff[13],receiveDataBuff[12],receiveDataBuff[11]));
        int floatCount = (dataLength-11)/2;
        if(floatCount<200) return;
        int[] floatValues = new int[floatCount];
        for(int i=0;i<floatCount;i++){
            floatValues[i] = (short) ((receiveDataBuff[15+i*2]&0xff) | ((receiveDataBuff[16+i*2]&0xff)<<8));
        }
        deviceBean.setWaveRange(rangeValue);
        deviceBean.setWaveElectricValue(count1values);
        deviceBean.setWaveElectricHz((int)HZ);
        deviceBean.setWaveElectricData(floatValues);
        Log.e("WAVEDATARECEIVE","electory:"+count1values+", "+(int)HZ+",rangeValue:"+rangeValue+"==="+deviceBean.getWaveVoltageValue()+", "+deviceBean.getWaveVoltageHz());
    }

    /**
     * 电压波形
     */
    private void analyseCMD7(UTDeviceBean deviceBean, byte[] receiveDataBuff, int dataLength) {
        // Voltage counterpart of analyseCMD8 with the same 200-sample minimum. The value is
        // truncated to one decimal and the frequency to an int.
        if(dataLength<11) return;
        int voltage = InnerRecordBean.getIntValue(receiveDataBuff[10],receiveDataBuff[9],receiveDataBuff[8],receiveDataBuff[7]);
        float count1values = Float.intBitsToFloat(voltage);
        count1values = getFloatOneNum(count1values);
        float HZ = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[14],receiveDataBuff[13],receiveDataBuff[12],receiveDataBuff[11]));
        int floatCount = (dataLength-11)/2;
        if(floatCount<200) return;
        int[] floatValues = new int[floatCount];
        for(int i=0;i<floatCount;i++){
            floatValues[i] = (short) ((receiveDataBuff[15+i*2]&0xff) | ((receiveDataBuff[16+i*2]&0xff)<<8));
        }
        deviceBean.setWaveVoltageValue(count1values);
        deviceBean.setWaveVoltageHz((int)HZ);
        deviceBean.setWaveVoltageData(floatValues);
        Log.e("WAVEDATARECEIVE","voltage:"+count1values+", "+(int)HZ+",rangeValue:"+deviceBean.getWaveRange()+"==="+deviceBean.getWaveElectricValue()+", "+deviceBean.getWaveElectricHz());

    }

    /**
     * 测量模式
     */
    private void analyseCMD0(UTDeviceBean deviceBean, byte[] receiveDataBuff, int dataLength) {
        // Needs 15 payload bytes: byte 6 is the position, bytes 7–8 are status flags, bytes 11–12
        // hold four 4-bit fault codes high nibble first, and bytes 13–16 form a 32-bit big-endian
        // status word. The float readings start at byte 19, (count-15)/4 of them, stored without
        // truncation.
        if(dataLength<15) return;
        deviceBean.setDaoPos(receiveDataBuff[6]&0xff);
        setStatusFlag(deviceBean,receiveDataBuff[7],receiveDataBuff[8]);
        int[] faultFlag = new int[4];
        faultFlag[0] =(receiveDataBuff[11]&0xf0)>>4;
        faultFlag[1] = receiveDataBuff[11]&0x0f;
        faultFlag[2] = (receiveDataBuff[12]&0xf0)>>4;
        faultFlag[3] = receiveDataBuff[12]&0x0f;
        int[] status = new int[16];
        int dataCount = (dataLength-15)/4;
        float[] floatValues = new float[dataCount];
        // The shifted int is signed and widens to a long with sign extension. Masking with
        // 0xc0000000L keeps only bits 31–30, so neither the extension nor bits shifted past bit 31
        // leak in. Example: word 0x80000000 gives status[0] = 2 and 0 for the other fifteen.
        long statusValue = (((receiveDataBuff[13]&0xff)<<24) | ((receiveDataBuff[14]&0xff)<<16) | ((receiveDataBuff[15]&0xff)<<8) | (receiveDataBuff[16]&0xff));
        // 16 status values, 2 bits each, taken from the top bits
        for(int i=0;i<16;i++){
            status[i] = (int)((statusValue&0xc0000000L)>>30);
            statusValue = statusValue<<2;
        }
        for(int i=0;i<dataCount;i++){
            floatValues[i] = Float.intBitsToFloat(InnerRecordBean.getIntValue(receiveDataBuff[22+i*4],receiveDataBuff[21+i*4],receiveDataBuff[20+i*4],receiveDataBuff[19+i*4]));
        }
        deviceBean.setValue(faultFlag,status,floatValues);
    }

    /**
     * Packs bytes most significant first: (0x12, 0x34) gives 0x1234. No bytes gives 0, and with
     * more than four bytes only the last four remain.
     */
    public static int getIntValue(byte... value) {
        int l = 0;
        int len = value.length;
        for (int i = 0; i < len; i++)
            l = (l << 8) | ((int) value[i] & 0xFF);
        return l;
    }

    /**
     * 设置状态标志
     */
    private void setStatusFlag(UTDeviceBean deviceBean, byte status1,byte status2) {
        // status1: bit 0 is the AV flag, bit 1 clear means auto range, bits 2–3 the range, bit 4
        // hold, and bits 6–7 the max/min mode.
        deviceBean.setAvFlag(status1 & 0x01);
        deviceBean.setAutoRange((status1 & 0x02)==0);
        deviceBean.setRangeValue((status1 & 0x0c)>>2);
        deviceBean.setHold((status1 & 0x10)>0);
        deviceBean.setMaxMinMode((status1 & 0x20)>0);
        deviceBean.setMaxMinMode((status1 & 0xc0)>>6);

        // status2: bits 0–1 are the PW flag, bit 2 high voltage, bit 3 REL, bit 4 THD mode, bit 5
        // the standard flag, bit 6 clear means default test, and bit 7 curve mode.
        deviceBean.setPwFlag( status2 & 0x03);
        deviceBean.setHighV((status2 & 0x04)>0);
        deviceBean.setRel((status2 & 0x08)>0);
        deviceBean.setThdMode((status2 & 0x10)>0);
        deviceBean.setStandardFlag((status2 & 0x20)>>5);
        deviceBean.setDefaultTest((status2 & 0x40)==0);
        deviceBean.setCurveMode((status2 & 0x80)>0);
    }

    /**
     * Sends nothing during OTA, without a connected model, or before a battery value has arrived;
     * a pending battery read swallows exactly one poll. The checksum 0+4+5+type covers length,
     * command and type; for example, type 7 gives 16, sent as 0x10 then 0x00.
     */
    private void requestLiveDate(int type){
        if(isOTAing) return;
        TestDataModel model = curConnectModel;
        if(model== null) return;
        if(mClient ==null||mClient.getConnectStatus(model.getDevMac()) != BluetoothProfile.STATE_CONNECTED) return;
        if (isBatteryRead){
            isBatteryRead = false;
            return;
        }
        if (deviceBattery>0){
            int sum = 5+4+type;
            byte[] cmd = new byte[]{SOF_H,SOF_L,0,0x04,CMDID_GETDATA,(byte)type,(byte)(sum&0xff),(byte)((sum&0xff00)>>8)};
            lastCMDType = type;
            LogToFile.e(TAG,"发送指令："+type);
            mClient.write(model.getDevMac(), ServerUUID,WriteUUID2, cmd, code -> {
            });
        }
    }

    /**
     * Zeroing the battery value holds back data requests until the info reply triggers a battery
     * read and its answer arrives. Checksum is 0+4+0x17+0 = 0x1B.
     */
    public void requestDeviceInfo(){
        if(isOTAing) return;
        if(curConnectModel== null) return;
        if(mClient ==null||mClient.getConnectStatus(curConnectModel.getDevMac()) != BluetoothProfile.STATE_CONNECTED) return;
        deviceBattery = 0;
        byte[] cmd = new byte[]{SOF_H,SOF_L,0,0x04,CMDID_DEVICEINFO,0,0x1B,0};
        mClient.write(curConnectModel.getDevMac(), ServerUUID,WriteUUID2, cmd, code -> {
        });
    }

    /**
     * Sets isBatteryRead at once so the next poll is skipped, then writes 100 ms later on the
     * readThread; the write callback clears the flag. The checksum of 00 05 20 E8 03 is 272, sent
     * as 0x10 0x01.
     */
    public void requestDeviceBattery(){
        if(isOTAing) return;
        if(curConnectModel== null) return;
        if(mClient ==null||mClient.getConnectStatus(curConnectModel.getDevMac()) != BluetoothProfile.STATE_CONNECTED) return;
        isBatteryRead = true;
        readHandler.postDelayed(() -> {
            TestDataModel model = curConnectModel;
            if(model == null) return;
            byte[] cmd = new byte[]{SOF_H,SOF_L,0,0x05,CMDID_DEVICEBATTERY,(byte)0xE8,0x03,0x10,0x01};
            mClient.write(model.getDevMac(), ServerUUID,WriteUUID2, cmd, code -> {
                Log.e(TAG,"发送读取电量信息成功");
                isBatteryRead = false;
            });
        },100);
    }



    /**
     * Truncates toward zero to one decimal: 12.37 becomes 123 and then 12.3, and -1.27 becomes -12
     * and then -1.2. NaN becomes 0, and values beyond about ±214 million clamp through the int
     * cast.
     */
    private float getFloatOneNum(float value){
        return (int)(value*10)/10.0f;
    }

    /**
     * BigDecimal cannot take NaN or infinity, so those go through the int cast: NaN gives 0 and
     * infinities clamp to the int limits divided by 100. Other values are cut, not rounded, to two
     * decimals from their shortest decimal text, e.g. 1.239 gives 1.23. Using that text avoids the
     * binary tail that new BigDecimal(float) would carry.
     */
    private float getFloatTwoNum(float value){
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return (int)(value*100)/100.0f;
        }
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.DOWN).floatValue();
    }
}
