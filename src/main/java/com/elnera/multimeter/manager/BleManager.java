/*
 * Holds the app's single BluetoothClient and runs the connection life cycle of the meters.
 * connectBleDevice starts a connection. On the connected status, the status listener moves the
 * device from connectingDevices into connectDevices, subscribes to notifications and gives the
 * model to the first model manager whose checkSupport accepts its pair name. Every outgoing
 * command goes through gattSendData, whether sendCmd builds the frame here or UT181AManager or
 * UT171AManager builds it. Incoming notifications are parsed on a thread-pool thread: each model
 * manager sees the frame first, then the 0xAB 0xCD frame parser, then the UT181A or UT171 parser
 * chosen by the model's type name. curConnectModel, curMac, the record indices and counts and the
 * requesting flags are shared between the public command methods and that parser, so record reads
 * advance only as replies arrive.
 */
package com.elnera.multimeter.manager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.bean.DeviceTypeBean;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.ut117c.manager.UT117cManager;
import com.elnera.multimeter.ut197.manager.UT197Manager;
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.ut219pv.manager.UT219pvManager;
import com.elnera.multimeter.ut251c.manager.UT251cManager;
import com.elnera.multimeter.ut275a.manager.UT275aManager;
import com.elnera.multimeter.ut501e.manager.UT501eManager;
import com.elnera.multimeter.ut503pv.manager.UT503pvManager;
import com.elnera.multimeter.ut505a.manager.UT505AManager;
import com.elnera.multimeter.ut513.manager.UT513Manager;
import com.elnera.multimeter.utils.LogToFile;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.utils.worker.WorkerDispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class BleManager {

    private static BleManager instance;
    // The ISSC service and its write and notify characteristics, as UT513Manager names them. It
    // names one write characteristic, so WriteUUID and WriteUUID2 are the same.
    private static final UUID ServerUUID = UT513Manager.ServerUUIDNew;
    private static final UUID WriteUUID = UT513Manager.WriteUUIDNew;
    private static final UUID WriteUUID2 = UT513Manager.WriteUUIDNew;
    private static final UUID NotifyUUID = UT513Manager.NotifyUUID2;
    /**
     * Fallback sampling interval, used when the preference key read in the constructor has no
     * value, and restored by setDefaultCaiyangInterval.
     */
    private static final int DEFAULT_CAIYANG = 1000;
    private WorkerDispatcher workerDispatcher;
    /**
     * Devices whose link is up, keyed by MAC. The connected branch of the status listener removes
     * and disconnects every other entry before it adds the new device.
     */
    private HashMap<String,TestDataModel> connectDevices;
    /**
     * Devices between connectBleDevice and the status callback. An entry leaves on connect failure
     * or on the connected status, where it moves to connectDevices, or on the disconnected status.
     */
    private HashMap<String,TestDataModel> connectingDevices;
    /**
     * Receives connectDevices through postValue after each add or remove, so observers registered
     * in setObservers get it on the main thread.
     */
    private MutableLiveData<HashMap<String,TestDataModel>> connectedLiveData;
    /**
     * The device the command methods address through getCurUseMac. It is set by setCurUseMac and
     * the connected branch, and cleared when the same MAC disconnects. The notification parser
     * creates it when a frame arrives while it is null, and otherwise updates it.
     */
    private TestDataModel curConnectModel;
    private BluetoothClient mClient;
    /**
     * MAC from the latest connected status. The type requests and start-read commands that the
     * parser and the delayed Runnables send go to it. The disconnected branch clears it.
     */
    private String curMac;
    /**
     * Loaded in the constructor from the preference key, with 1000 as fallback, and pushed to
     * SamplingManager by setCaiyangInterval.
     */
    private int caiyangInterval = DEFAULT_CAIYANG;
    private int caiyangCount = 0;
    /**
     * Cleared when a 19-byte frame or a 7-byte frame with FF 00 after its length byte arrives.
     */
    private boolean isSendRequest;
    /**
     * True from the moment sendCmd issues a write until that write's callback runs.
     */
    private boolean isSendControlCmd;
    /**
     * Set on each successful connect from whether the GATT profile contains ServerUUID with
     * WriteUUID2. gattSendData reads it to choose the write mode, so it reflects the most recently
     * connected device.
     */
    private boolean isHasNewCharacter;
    private boolean isUseDisconnect;
    /**
     * Gates measurement frames in both the UT181A and UT171 parsers. Until a device-info reply
     * (command 114) sets it, each measurement frame sends another type request instead of being
     * used. It is reset on every new connection.
     */
    private boolean isDeviceModelNameReceive;
    /**
     * True while requestInnerData or requestInnerData171 steps through saved records. Each record
     * reply then requests the next index until innerDataCount is passed.
     */
    private boolean isInnerDataRequesting;
    /**
     * Set by requestLineInnerData. Starting either kind of read clears the other flag, so at most
     * one of the two is true after either start call.
     */
    private boolean isLineInnerDataRequesting;
    private SamplingManager samplingManager;
    /**
     * These four are created eagerly and wired to the shared client and sampler in the
     * constructor, so the parser and the disconnect branch call them without null checks.
     */
    private UT219pManager ut219pManager = UT219pManager.getInstance();
    private UT117cManager ut117cManager = UT117cManager.getInstance();
    private UT513Manager ut513Manager = UT513Manager.getInstance();
    private UT505AManager ut505AManager = UT505AManager.getInstance();
    /**
     * These six are created on the first connection of a device their checkSupport accepts. Until
     * then they are null, so every use below is guarded.
     */
    private UT219pvManager ut219pvManager;
    private UT501eManager ut501eManager;
    private UT503pvManager ut503pvManager;
    private UT251cManager ut251cManager;
    private UT275aManager ut275aManager;
    private UT197Manager ut197Manager;
    /**
     * Records which type request went out last: 4 for the empty-frame request, 3 for UT171, 5 for
     * UT181A.
     */
    private int requestTypeFlag;
    /**
     * 1-based index of the saved record being read. Record replies are posted with it, and it is
     * then incremented.
     */
    private int curReadDataIndex;
    /**
     * Count from the last record-count reply. A read stops once curReadDataIndex passes it.
     */
    private int innerDataCount;
    /**
     * Index posted with line-record description replies. requestLineInnerData sets it to 1, and
     * requestDescribeRecordData sets it to the requested index.
     */
    private int lineCurReadDataIndex;
    /**
     * Count from the last count reply whose first value is 2.
     */
    private int lineInnerDataCount;
    /**
     * While true, the disconnected branch skips posting its EventBus message 27.
     */
    private boolean isOtaing;

    public boolean isOtaing() {
        return isOtaing;
    }

    /**
     * Keeps ut219pManager's flag in step with this one.
     */
    public void setOtaing(boolean otaing) {
        isOtaing = otaing;
        if (ut219pManager != null) {
            ut219pManager.setOTAing(otaing);
        }
    }

    /**
     * Double-checked lazy creation. The first call runs the constructor, which builds the
     * BluetoothClient and a Handler with Handler's no-argument constructor. That constructor
     * throws on a thread without a Looper, so the first call must come from a thread that has one,
     * such as the main thread.
     */
    public static BleManager getInstance(){
        if(instance == null){
            synchronized (BleManager.class) {
                if(instance == null) {
                    instance = new BleManager();
                }
            }

        }
        return instance;
    }

    /**
     * Returns the field itself, so callers that change the map change the state that the status
     * listener and parser use.
     */
    public HashMap<String, TestDataModel> getConnectDevices() {
        return connectDevices;
    }

    /**
     * Replaces the map the status listener reads and writes. connectedLiveData keeps the old map
     * as its value until the next postValue.
     */
    public void setConnectDevices(HashMap<String, TestDataModel> connectDevices) {
        this.connectDevices = connectDevices;
    }

    public HashMap<String, TestDataModel> getConnectingDevices() {
        return connectingDevices;
    }

    public void setConnectingDevices(HashMap<String, TestDataModel> connectingDevices) {
        this.connectingDevices = connectingDevices;
    }

    /**
     * Synchronized on the instance, so callers of this method enter sendCmd one at a time. The
     * write result arrives later in sendCmd's callback, not before this returns.
     */
    public synchronized void pushCmdToList(int cmd) {
        sendCmd(cmd);
    }

    /**
     * Reads the stored sampling interval and gives one BluetoothClient and the SamplingManager to
     * the four eagerly created model managers. The other six get the same two objects in the
     * status listener when first used.
     */
    private BleManager() {
        caiyangInterval = SpUtils.getInstance().getIntValueFromSP("SP_KEY_celiang_interver", DEFAULT_CAIYANG);
        connectDevices = new HashMap<>();
        connectingDevices = new HashMap<>();
        connectedLiveData = new MutableLiveData<>();
        workerDispatcher = WorkerDispatcher.getInstance();
        mClient = new BluetoothClient(MyBaseApplication.getmBaseContext());
        myHandler = new SendHandler(this);
        Log.e("LogLoop", myHandler.getLooper().toString());
        samplingManager = SamplingManager.getInstance();
        ut219pManager.setSamplingManager(samplingManager);
        ut219pManager.setmClient(mClient);
        ut117cManager.setSamplingManager(samplingManager);
        ut117cManager.setmClient(mClient);
        ut513Manager.setSamplingManager(samplingManager);
        ut513Manager.setmClient(mClient);
        ut505AManager.setSamplingManager(samplingManager);
        ut505AManager.setmClient(mClient);

    }

    public int getCaiyangInterval() {
        return caiyangInterval;
    }

    public int getCaiyangCount() {
        return caiyangCount;
    }

    public void setCaiyangCount(int caiyangCount) {
        this.caiyangCount = caiyangCount;
    }

    /**
     * Forwards the new value to SamplingManager. The value is not written back to the preference
     * key read in the constructor.
     */
    public void setCaiyangInterval(int caiyangInterval) {
        this.caiyangInterval = caiyangInterval;
        if (samplingManager != null) {
            samplingManager.setInteval(caiyangInterval);
        }
    }
    /**
     * Resets only this field to 1000. Unlike setCaiyangInterval, it does not forward the value to
     * SamplingManager.
     */
    public void setDefaultCaiyangInterval() {
        caiyangInterval = DEFAULT_CAIYANG;
    }

    /**
     * The observer receives connectDevices whenever the status listener adds or removes a device,
     * bound to the owner's lifecycle.
     */
    public void setObservers(LifecycleOwner owner, Observer<HashMap<String,TestDataModel>> observer){
        connectedLiveData.observe(owner, observer);
    }

    /**
     * Only starts the disconnect. Map, model and sampler cleanup happens later, in the
     * disconnected branch of the status listener.
     */
    public void disconnectDevice() {
        isUseDisconnect = true;
        mClient.disconnect(getCurUseMac());
    }

    /**
     * Starts a connection. It is complete, with notifications on and a model manager chosen, only
     * when mBleConnectStatusListener later sees status 16 for this MAC. A connected current device
     * is dropped first. The new device is marked status 1 in connectingDevices and announced with
     * message 26. The library retries connect and service discovery up to three times, with 30 s
     * and 20 s timeouts.
     */
    public void connectBleDevice(TestDataModel device) {
        // Status 2 from getConnectStatus is treated as connected here, in isDeviceConnected and in
        // isBleConnect.
        if (curConnectModel != null && mClient.getConnectStatus(curConnectModel.getDevMac()) == 2) {
            mClient.disconnect(curConnectModel.getDevMac());
        }
        mClient.registerConnectStatusListener(device.getDevMac(), mBleConnectStatusListener);
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)
                .setConnectTimeout(30000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(20000)
                .build();
        device.setStatus(1);
        connectingDevices.put(device.getDevMac(), device);
        EventBus.getDefault().post(new EventBusMessage(26, device));
        mClient.connect(device.getDevMac(), options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                if (code == Constants.REQUEST_SUCCESS) {
                    // The MTU change result is ignored.
                    mClient.changeMTU(device.getDevMac(), (mtuCode, mtu) -> { });
                    // Decides, for every later write, whether gattSendData writes without
                    // response.
                    isHasNewCharacter = data.containsCharacter(ServerUUID, WriteUUID2);
                    Log.e("", "" + code + String.valueOf(device));
                    // Devices that UT513Manager supports may expose the old or the new service.
                    // With the old one, its notifications are subscribed here and UT513Manager is
                    // told which service and characteristic to write to. The new-service
                    // notification is subscribed in the status listener for every device.
                    if (UT513Manager.getInstance().checkSupport(device.getPairName())) {
                        if (data.containsCharacter(UT513Manager.ServerUUIDOld, UT513Manager.NotifyUUID)) {
                            mClient.notify(device.getDevMac(), UT513Manager.ServerUUIDOld, UT513Manager.NotifyUUID, notifyResponse);
                            UT513Manager.getInstance().setWriteUUID(UT513Manager.ServerUUIDOld, UT513Manager.WriteUUID2);
                        } else {
                            UT513Manager.getInstance().setWriteUUID(UT513Manager.ServerUUIDNew, UT513Manager.WriteUUIDNew);
                        }

                    }

                } else {
                    // On failure the device goes back to status 0, leaves connectingDevices and is
                    // announced again with message 26.
                    device.setStatus(0);
                    connectingDevices.remove(device.getDevMac());
                    EventBus.getDefault().post(new EventBusMessage(26, device));
                }
            }
        });
    }

    /**
     * Needs both a current model and status 2 for its MAC.
     */
    public boolean isDeviceConnected() {
        return curConnectModel != null && mClient.getConnectStatus(curConnectModel.getDevMac()) == 2;
    }

    public String getCurUseMac() {
        if (curConnectModel == null) {
            return null;
        }
        return curConnectModel.getDevMac();
    }
    /**
     * Looks up connectDevices, so a MAC not in that map makes the current model null.
     */
    public void setCurUseMac(String mac) {
        curConnectModel = connectDevices.get(mac);
    }

    public TestDataModel getCurConnectModel() {
        return curConnectModel;
    }

    public boolean isBleConnect(String mac) {
        return mClient.getConnectStatus(mac) == 2;
    }

    /**
     * Sends command 93 through sendCmd, which always addresses the current device.
     */
    public void startReadTestValue(String mac) {
        Log.e("BleManager", "startReadTestValue ");
        pushCmdToList(93);
    }

    public void stopReadTestValue() {
    }

    /**
     * Used to schedule the delayed start-read commands in the status listener.
     */
    private SendHandler myHandler;

    /**
     * Holds BleManager weakly so pending messages do not keep it reachable. The Runnables posted
     * through it run directly, without passing through handleMessage.
     */
    private static class SendHandler extends Handler {

        private WeakReference<BleManager> bleManagerWeakReference;

        public SendHandler (BleManager bleManager) {
            bleManagerWeakReference = new WeakReference<>(bleManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BleManager bleManager = bleManagerWeakReference.get();
            if (bleManager == null) {
                return;
            }
        }
    }



    /**
     * Builds a six-byte frame: header 0xAB 0xCD, length byte 3, the command and a big-endian
     * 16-bit sum. For command 93 the sum is 93 + 379 = 472 = 0x01D8, giving AB CD 03 5D 01 D8.
     * Nothing is sent when no device is current.
     */
    public void sendCmd(int cmd) {
        if (getCurUseMac() != null && !getCurUseMac().isEmpty()) {
            long startTime = System.currentTimeMillis();
            Log.d("", "sendCmd" + cmd + "  " + startTime);
            isSendControlCmd = true;
            // 16-bit checksum: 379 = 0xAB + 0xCD + 0x03
            int check = cmd + 379;
            // (byte) cmd keeps only the low 8 bits while check adds the full int, so cmd must fit
            // in 0–255 for the sum to match the byte sent.
            byte[] data = new byte[]{-85, -51, 0x03, (byte) cmd, (byte) (check >> 8), (byte) check};
            gattSendData(getCurUseMac(), data, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    Log.d("", "\u53d1\u9001\u6307\u4ee4\u5b8c\u6210 " + cmd + " " + startTime);
                    isSendControlCmd = false;
                }
            });
        }
    }

    public void stopRequestInnerData() {
        isInnerDataRequesting = false;
    }

    public void stopRequestLineInnerData() {
        isLineInnerDataRequesting = false;
    }

    /**
     * Starts a line-record read: clears the plain record read, sets the index to 1 and asks for
     * the count with UT181A command 0x0E. In the parser, a 114 count reply whose first value is 2
     * stores lineInnerDataCount and requests the description of index 1.
     */
    public void requestLineInnerData() {
        stopRequestInnerData();
        isLineInnerDataRequesting = true;
        lineCurReadDataIndex = 1;
        requestLineRecordCount181();
    }

    /**
     * Starts a UT181A saved-record read from index 1 by asking for the count with command 0x08.
     * The count reply requests record 1, and each record reply requests the next. For a count of
     * 3, records 1, 2 and 3 are requested, and the reply to record 3 moves the index to 4 and ends
     * the read.
     */
    public void requestInnerData() {
        stopRequestLineInnerData();
        isInnerDataRequesting = true;
        curReadDataIndex = 1;
        requestRecordCount181();
    }

    /**
     * Also sets lineCurReadDataIndex, so the parser posts the reply with this index. The index
     * goes out as two bytes, low byte first: 300 becomes 0x2C 0x01.
     */
    public void requestDescribeRecordData(int index) {
        lineCurReadDataIndex = index;
        byte[] data = UT181AManager.createCmd(0x0C, new byte[]{(byte) index, (byte) (index >> 8)});
        gattSendData(getCurUseMac(), data, null);
    }

    public void requestAllDataLineRecord(int start, int end) {
        byte[] data = UT181AManager.createCmd(0x0D, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Stores the index before sending so the parser's reply handling increments from it.
     */
    private void requestRecordData(int curReadDataIndex) {
        this.curReadDataIndex = curReadDataIndex;
        Log.e("BleManager", "" + curReadDataIndex);
        byte[] data = UT181AManager.createCmd(0x07, new byte[]{(byte) curReadDataIndex, (byte) (curReadDataIndex >> 8)});
        gattSendData(getCurUseMac(), data, null);
    }

    private void requestLineRecordCount181() {
        Log.e("BleManager", "");
        byte[] data = UT181AManager.createCmd(0x0E, null);
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Sends the float's IEEE 754 bits, low byte first: 1.0f is 0x3F800000 and goes out as 00 00 80
     * 3F.
     */
    public void setRELValue181(float value) {
        Log.e("BleManager", "");
        int intBits = Float.floatToIntBits(value);
        byte[] data = UT181AManager.createCmd(0x03, new byte[]{(byte) intBits, (byte) (intBits >> 8), (byte) (intBits >> 16), (byte) (intBits >> 24)});
        gattSendData(getCurUseMac(), data, null);
    }

    private void requestRecordCount181() {
        Log.e("BleManager", "");
        byte[] data = UT181AManager.createCmd(0x08, null);
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * The index goes out as two bytes, low first, so only its low 16 bits are sent.
     */
    public void deleteLineRecord(int index) {
        Log.e("BleManager", "\u9000\u51fa\u6700\u5927\u6700\u5c0f\u503c");
        byte[] data = UT181AManager.createCmd(0x0F, new byte[]{(byte) index, (byte) (index >> 8)});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Same two-byte little-endian index encoding as deleteLineRecord, with command 0x09.
     */
    public void deleteSingleRecord(int index) {
        Log.e("BleManager", "\u9000\u51fa\u6700\u5927\u6700\u5c0f\u503c");
        byte[] data = UT181AManager.createCmd(0x09, new byte[]{(byte) index, (byte) (index >> 8)});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Sends the same empty-payload 0x04 command as enterMaxMin181.
     */
    public void exitMaxMin181() {
        Log.e("BleManager", "\u9000\u51fa\u6700\u5927\u6700\u5c0f\u503c");
        byte[] data = UT181AManager.createCmd(0x04, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    public void enterMaxMin181() {
        Log.e("BleManager", "\u8fdb\u5165\u6700\u5927\u6700\u5c0f\u503c");
        byte[] data = UT181AManager.createCmd(0x04, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Only the low byte of value is sent.
     */
    public void changeRange181(int value) {
        Log.e("BleManager", "");
        byte[] data = UT181AManager.createCmd(0x02, new byte[]{(byte) value});
        gattSendData(getCurUseMac(), data, null);
    }

    public void changeHold181() {
        Log.e("BleManager", "");
        byte[] data = UT181AManager.createCmd(0x12, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Sends value as two bytes, low first, while changeFunc171 sends one byte.
     */
    public void changeFunc181(int value) {
        Log.e("BleManager", "");
        byte[] data = UT181AManager.createCmd(0x01, new byte[]{(byte) value, (byte) (value >> 8)});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Addressed by the MAC argument rather than the current model. Every caller passes curMac.
     */
    private void startReadTestValue181A(String mac) {
        Log.e("BleManager", "startReadTestValue181A ");
        byte[] data = UT181AManager.createCmd(0x05, new byte[]{});
        gattSendData(mac, data, null);
    }

    /**
     * Sets requestTypeFlag to 5 and sends command 0x11. In the parser's case 114, a DeviceInfoBean
     * reply records the model name, opens the measurement gate and starts reading.
     */
    private void requestDeviceTypeUT181A(String mac) {
        Log.e("BleManager", "requestType ut181");
        requestTypeFlag = 0x05;
        byte[] data = UT181AManager.createCmd(0x11, null);
        gattSendData(mac, data, null);
    }
    /**
     * Sets requestTypeFlag to 3 and sends command 0x16. A DeviceInfoBean reply is handled by the
     * parser's case 114.
     */
    private void requestDeviceTypeUT171(String mac) {
        Log.e("BleManager", "requestType ut171");
        requestTypeFlag = 0x03;

        byte[] data = UT171AManager.createCmd(0x16, new byte[]{});
        gattSendData(mac, data, null);
    }

    /**
     * Sent once or, from the status listener, three times in 3 s.
     */
    private void startReadTestValue171(String mac) {
        Log.e("BleManager", "startReadTestValue171 ");
        byte[] data = UT171AManager.createCmd(0x0A, new byte[]{});
        gattSendData(mac, data, null);
    }
    /**
     * Sends the same empty-payload 0x05 command as enterMaxMin171.
     */
    public void exitMaxMin171() {
        Log.e("BleManager", "\u9000\u51fa\u6700\u5927\u6700\u5c0f\u503c");
        byte[] data = UT171AManager.createCmd(0x05, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    public void enterMaxMin171() {
        Log.e("BleManager", "\u8fdb\u5165\u6700\u5927\u6700\u5c0f\u503c");
        byte[] data = UT171AManager.createCmd(0x05, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Sends two floats, left then right, each as IEEE 754 bits low byte first, eight payload bytes
     * in all.
     */
    public void changePlusOut(float left, float right) {
        Log.e("BleManager", "");
        int leftInt = Float.floatToIntBits(left);
        int rightInt = Float.floatToIntBits(right);
        byte[] data = UT171AManager.createCmd(0x14, new byte[]{(byte) leftInt, (byte) (leftInt >> 8), (byte) (leftInt >> 16), (byte) (leftInt >> 24), (byte) rightInt, (byte) (rightInt >> 8), (byte) (rightInt >> 16), (byte) (rightInt >> 24)});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Same command 0x04 that setRelValue171 sends, here with an empty payload.
     */
    public void exitRelValue171() {
        Log.e("BleManager", "");
        byte[] data = UT171AManager.createCmd(0x04, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * The int widens to float before its bits are taken, so 5 is sent as 5.0f = 0x40A00000, bytes
     * 00 00 A0 40, not the integer bits of 5.
     */
    public void setRelValue171(int value) {
        Log.e("BleManager", "");
        int intValue = Float.floatToIntBits(value);
        byte[] data = UT171AManager.createCmd(0x04, new byte[]{(byte) intValue, (byte) (intValue >> 8), (byte) (intValue >> 16), (byte) (intValue >> 24)});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Only the low byte of value is sent.
     */
    public void changeRange171(int value) {
        Log.e("BleManager", "");
        byte[] data = UT171AManager.createCmd(0x02, new byte[]{(byte) value});
        gattSendData(getCurUseMac(), data, null);
    }

    public void changeHold171() {
        Log.e("BleManager", "");
        byte[] data = UT171AManager.createCmd(0x07, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Masks value to one byte.
     */
    public void changeFunc171(int value) {
        Log.e("BleManager", "");
        byte[] data = UT171AManager.createCmd(0x01, new byte[]{(byte) (value & 0xff)});
        gattSendData(getCurUseMac(), data, null);
    }

    public void changeHz171() {
        Log.e("BleManager", "");
        byte[] data = UT171AManager.createCmd(0x03, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    public void enterPeak171() {
        Log.e("BleManager", "");
        byte[] data = UT171AManager.createCmd(0x06, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Sends the same empty-payload 0x06 command as enterPeak171.
     */
    public void exitPeak171() {
        Log.e("BleManager", "");
        byte[] data = UT171AManager.createCmd(0x06, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    private void requestRecordCount171() {
        Log.e("BleManager", "");
        byte[] data = UT171AManager.createCmd(0x11, new byte[]{});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Index sent as two bytes, low first.
     */
    public void deleteSingleRecord171(int index) {
        Log.e("BleManager", "");
        byte[] data = UT171AManager.createCmd(0x0F, new byte[]{(byte) index, (byte) (index >> 8)});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * Stores the index before sending, as requestRecordData does.
     */
    private void requestRecordData171(int curReadDataIndex) {
        this.curReadDataIndex = curReadDataIndex;
        Log.e("BleManager", "" + curReadDataIndex);
        byte[] data = UT171AManager.createCmd(0x0E, new byte[]{(byte) curReadDataIndex, (byte) (curReadDataIndex >> 8)});
        gattSendData(getCurUseMac(), data, null);
    }

    /**
     * UT171 version of requestInnerData: the count request uses command 0x11, and the UT171 branch
     * of the parser then walks records from 1 with command 0x0E.
     */
    public void requestInnerData171() {
        stopRequestLineInnerData();
        isInnerDataRequesting = true;
        curReadDataIndex = 1;
        requestRecordCount171();
    }

    /**
     * Sets requestTypeFlag to 4 and writes an empty frame. When a later frame carries printable
     * ASCII, the parser's 0xAB 0xCD branch stores it as the model name and calls
     * startReadTestValue.
     */
    private void requestDeviceType(String mac) {
        Log.e("BleManager", "requestType171 ");
        requestTypeFlag = 0x04;
        gattSendData(mac, new byte[]{}, null);
    }

    /**
     * Every write in this class ends here. WriteUUID and WriteUUID2 are the same characteristic,
     * so isHasNewCharacter only picks write without response over write with response. A null
     * response is replaced with an empty one, so both client calls always receive a callback
     * object.
     */
    private void gattSendData(String mac, byte[] data, BleWriteResponse response) {
        Log.w("BleManager", "" + ByteUtils.byteToString(data));
        if (response == null) {
            response = new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                }
            };
        }
        if (isHasNewCharacter) {
            mClient.writeNoRsp(mac, ServerUUID, WriteUUID2, data, response);
        } else {
            mClient.write(mac, ServerUUID, WriteUUID, data, response);
        }
    }

    /**
     * Receives status changes for every MAC registered in connectBleDevice. Status 16 completes a
     * connection. Status 32 tears one down, and acts only for a MAC found in connectDevices.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (status == 16) {
                isUseDisconnect = true;
                TestDataModel dataModel = connectingDevices.get(mac);
                // Keeps one connected device: every other connected MAC is removed from the map
                // and disconnected.
                for (String temp : connectDevices.keySet()) {
                    if (!temp.equals(mac)) {
                        connectDevices.remove(temp);
                        mClient.disconnect(temp);
                    }
                }
                curMac = mac;
                // Only a device started through connectBleDevice is in connectingDevices. For any
                // other MAC, this status sets curMac and disconnects the others, and changes
                // nothing else.
                if (dataModel != null) {
                    dataModel.setStatus(2);
                    connectDevices.put(mac, dataModel);
                    connectingDevices.remove(mac);
                    connectedLiveData.postValue(connectDevices);
                    // setCurUseMac reads connectDevices, so the put above must come first.
                    // Notifications on ServerUUID/NotifyUUID then go to notifyResponse.
                    setCurUseMac(mac);
                    mClient.notify(mac, ServerUUID, NotifyUUID, notifyResponse);
                    Log.e("", "");
                    // A new device must report its model name again before its measurement frames
                    // are used.
                    isDeviceModelNameReceive = false;
                    // The first manager whose checkSupport accepts the pair name takes the model,
                    // so the order of this chain decides which one handles a name that several
                    // accept. The last six managers are created here and given the shared client
                    // and sampler.
                    if (ut219pManager.checkSupport(dataModel.getPairName())) {
                        ut219pManager.setCurConnectModel(dataModel);
                    } else if (ut117cManager.checkSupport(dataModel.getPairName())) {
                        ut117cManager.setCurConnectModel(dataModel);
                    } else if (ut513Manager.checkSupport(dataModel.getPairName())) {
                        ut513Manager.setCurConnectModel(dataModel);
                    } else  if (ut505AManager.checkSupport(dataModel.getPairName())) {
                        ut505AManager.setCurConnectModel(dataModel);
                    } else if (UT219pvManager.checkSupport(dataModel.getPairName())) {
                        ut219pvManager = UT219pvManager.getInstance();
                        ut219pvManager.setSamplingManager(samplingManager);
                        ut219pvManager.setmClient(mClient);
                        ut219pvManager.setCurConnectModel(dataModel);
                    } else if (UT501eManager.checkSupport(dataModel.getPairName())) {
                        ut501eManager = UT501eManager.getInstance();
                        ut501eManager.setSamplingManager(samplingManager);
                        ut501eManager.setmClient(mClient);
                        ut501eManager.setCurConnectModel(dataModel);
                    } else if (UT503pvManager.checkSupport(dataModel.getPairName())) {
                        ut503pvManager = UT503pvManager.getInstance();
                        ut503pvManager.setSamplingManager(samplingManager);
                        ut503pvManager.setmClient(mClient);
                        ut503pvManager.setCurConnectModel(dataModel);
                    } else if (UT251cManager.checkSupport(dataModel.getPairName())) {
                        ut251cManager = UT251cManager.getInstance();
                        ut251cManager.setSamplingManager(samplingManager);
                        ut251cManager.setmClient(mClient);
                        ut251cManager.setCurConnectModel(dataModel);
                    } else if (UT275aManager.checkSupport(dataModel.getPairName())) {
                        ut275aManager = UT275aManager.getInstance();
                        ut275aManager.setSamplingManager(samplingManager);
                        ut275aManager.setmClient(mClient);
                        ut275aManager.setCurConnectModel(dataModel);
                    } else if (UT197Manager.checkSupport(dataModel.getPairName())) {
                        ut197Manager = UT197Manager.getInstance();
                        ut197Manager.setSamplingManager(samplingManager);
                        ut197Manager.setmClient(mClient);
                        ut197Manager.setCurConnectModel(dataModel);
                    } else if (Objects.equals(dataModel.getPairName(), "")) {
                        switch (dataModel.getDeviceTypeInt()) {
                            case 1:
                                startReadTestValue(curMac);
                                break;
                            case 2:
                                startReadTestValue171(curMac);
                                myHandler.postDelayed(() -> {
                                    startReadTestValue171(curMac);
                                }, 2000);
                                myHandler.postDelayed(() -> {
                                    startReadTestValue171(curMac);
                                }, 3000);
                                break;
                            case 3:
                                startReadTestValue181A(curMac);
                                myHandler.postDelayed(() -> {
                                    startReadTestValue181A(curMac);
                                }, 2000);
                                myHandler.postDelayed(() -> {
                                    startReadTestValue181A(curMac);
                                }, 3000);
                                break;
                        }
                    } else {
                        // Otherwise the device is asked for its model first, and reading starts
                        // when the parser receives the name. Type 1 and any unlisted type use the
                        // empty-frame request.
                        switch (dataModel.getDeviceTypeInt()) {
                            case 1:
                                requestDeviceType(curMac);
                                break;
                            case 2:
                                requestDeviceTypeUT171(curMac);
                                break;
                            case 3:
                                requestDeviceTypeUT181A(curMac);
                                break;
                            default:
                                requestDeviceType(mac);
                                break;
                        }
                    }
                    Log.e("", "\u8fde\u63a5\u6210\u529f\u56de\u8c03");
                    // Same object that setCurUseMac selected above.
                    curConnectModel = dataModel;
                    // Stopped again in the disconnected branch.
                    samplingManager.startRecordThread();
                    EventBus.getDefault().post(new EventBusMessage(25, dataModel));
                }
            } else if (status == 32){
                // Disconnect handling for a MAC that reached connectDevices.
                TestDataModel dataModel = connectDevices.get(mac);
                if (dataModel != null) {
                    // Every manager that exists gets releaseCurrentDevice with the model,
                    // whichever one took it on connect. The lazily created ones are skipped if
                    // they were never created.
                    ut219pManager.releaseCurrentDevice(dataModel);
                    ut117cManager.releaseCurrentDevice(dataModel);
                    ut513Manager.releaseCurrentDevice(dataModel);
                    ut505AManager.releaseCurrentDevice(dataModel);
                    if (ut219pvManager != null) ut219pvManager.releaseCurrentDevice(dataModel);
                    if (ut501eManager != null) ut501eManager.releaseCurrentDevice(dataModel);
                    if (ut503pvManager != null) ut503pvManager.releaseCurrentDevice(dataModel);
                    if (ut251cManager != null) ut251cManager.releaseCurrentDevice(dataModel);
                    if (ut275aManager != null) ut275aManager.releaseCurrentDevice(dataModel);
                    if (ut197Manager != null) ut197Manager.releaseCurrentDevice(dataModel);
                    // curMac is cleared even when another MAC was current, but curConnectModel is
                    // cleared only when its MAC matches.
                    curMac = null;
                    if (curConnectModel != null && curConnectModel.getDevMac().equals(mac)) {
                        Log.e("", "");
                        curConnectModel = null;
                    }
                    if (dataModel != null) {
                        dataModel.setStatus(0);
                        connectingDevices.remove(mac);
                        connectDevices.remove(mac);
                        connectedLiveData.postValue(connectDevices);
                        Log.e("ConnectedDevices", "lenth = " + connectDevices.size());
                    }
                    // Clears the sampler's data and stops the record thread started on connect.
                    samplingManager.updateTestData(null);
                    samplingManager.stopRecordThread();
                    // During a firmware update, message 27 is not posted.
                    if (!isOtaing) {
                        EventBus.getDefault().post(new EventBusMessage(27, dataModel));
                    }
                }
            }
        }
    };


    /**
     * Handles every notification from both subscriptions set up on connect. Parsing runs on a
     * thread-pool thread, not the callback thread.
     */
    private final BleNotifyResponse notifyResponse = new BleNotifyResponse() {
                @Override
                public void onNotify(UUID serviceUUID, UUID uuid, byte[] data) {
                    ThreadPoolManager.getNormalThreadPoolProxy().execute(() -> {
                        if (data == null) {
                            return;
                        }
                        LogToFile.d("BleManager", "" + data.length + ", " + ByteUtils.byteToString(data));
                        // Each model manager's onDataReceive gets the frame in turn. The first
                        // that returns true consumes it, and nothing below runs.
                        if (ut117cManager.onDataReceive(data)) {
                            return;
                        }
                        if (ut219pManager.onDataReceive(data)) {
                            return;
                        }
                        if (ut513Manager.onDataReceive(data)) {
                            return;
                        }
                        if (ut505AManager.onDataReceive(data)) {
                            return;
                        }
                        if (ut219pvManager != null && ut219pvManager.onDataReceive(data)) {
                            return;
                        }
                        if (ut501eManager != null && ut501eManager.onDataReceive(data)) {
                            return;
                        }
                        if (ut503pvManager != null && ut503pvManager.onDataReceive(data)) {
                            return;
                        }
                        if (ut251cManager != null && ut251cManager.onDataReceive(data)) {
                            return;
                        }
                        if (ut275aManager != null && ut275aManager.onDataReceive(data)) {
                            return;
                        }
                        if (ut197Manager != null && ut197Manager.onDataReceive(data)) {
                            return;
                        }
                        // Old protocol frames: 0xAB 0xCD header followed by the length byte
                        if (curConnectModel == null || (!curConnectModel.getTypeName().contains("UT171") && !curConnectModel.getTypeName().contains("UT181"))) {
                            // Tried unless the current model's type name contains UT171 or UT181.
                            // A frame qualifies when its length byte equals the count of bytes
                            // after it (a 19-byte frame carries 16), or is 8 in a 12-byte frame.
                            // Qualifying frames return here, and others fall through to the
                            // UT181A/UT171 parsers.
                            if (data.length > 3) {
                                if ((data[0] & 0xff) == 0xab) {
                                    if ((data[1] & 0xff) == 0xcd) {
                                        if ((data[2] & 0xff) == data.length - 3 || ((data[2] & 0xff) == 8 && data.length == 12)) {
                                            LogToFile.log("BleManager", "\u65e7\u7248\u672c\u6307\u4ee4\u89e3\u6790");
                                            // A 19-byte frame is a measurement. It creates the
                                            // model or updates the existing one, clears the NG
                                            // flag and any UT181 data, and passes the model to
                                            // SamplingManager.
                                            if (data.length == 19) {
                                                isSendRequest = false;
                                                if (curConnectModel == null) {
                                                    curConnectModel = TestDataModel.getInstanceFromBytes(data);
                                                } else {
                                                    curConnectModel.anylseData(data);
                                                }
                                                LogToFile.log("deviceType22", curConnectModel.toString());
                                                samplingManager.setNG(false);
                                                curConnectModel.setUt181Data(null);
                                                samplingManager.updateTestData(curConnectModel);
                                            } else if (data.length == 7) {
                                                if ((data[3] & 0xff) == 0xff && (data[4] & 0xff) == 0) {
                                                    Log.e("BleManager", "\u53d1\u9001\u63a5\u6536\u5b8c\u6210 \u957f\u5ea67");
                                                    isSendRequest = false;
                                                }
                                            } else if (data.length == 9) {
                                                // A 9-byte frame with AA AA after the length byte
                                                // sets NG and asks for the device type again, by the
                                                // model's stored type.
                                                if ((data[3] & 0xff) == 0xaa && (data[4] & 0xff) == 0xaa) {
                                                    samplingManager.setNG(true);
                                                    switch (curConnectModel.getDeviceTypeInt()) {
                                                        case 1:
                                                            requestDeviceType(curMac);
                                                            break;
                                                        case 2:
                                                            requestDeviceTypeUT171(curMac);
                                                            break;
                                                        case 3:
                                                            requestDeviceTypeUT181A(curMac);
                                                            break;
                                                        default:
                                                            requestDeviceType(curMac);
                                                            break;
                                                    }
                                                }
                                            } else {
                                                // Any other frame carries the model name as printable ASCII
                                                boolean isCheckSure = true;
                                                // Bytes from index 3 up to the last two must be
                                                // printable ASCII, 0x20 to 0x7E. In a 12-byte frame
                                                // with length byte 9, bytes 3 to 9 are checked and
                                                // become a 7-character name, because the String
                                                // takes data.length - 5 = 7 bytes.
                                                for (int i = 3; i < data.length - 2; i++) {
                                                    if (data[i] < 0x20 || data[i] > 0x7e) {
                                                        isCheckSure = false;
                                                        break;
                                                    }
                                                }
                                                if (isCheckSure) {
                                                    String deviceTypeName = new String(data, 3, data.length - 5);
                                                    // The name is stored against curMac, the model is
                                                    // marked type 0 and announced with message 13, and
                                                    // reading starts with command 93.
                                                    new DeviceTypeBean(curMac, deviceTypeName).saveToDB();
                                                    if (curConnectModel == null) {
                                                        curConnectModel = new TestDataModel();
                                                        curConnectModel.setTypeName(deviceTypeName);
                                                    } else {
                                                        curConnectModel.setTypeName(deviceTypeName);
                                                    }
                                                    curConnectModel.setDeviceModelType(0);
                                                    EventBus.getDefault().post(new EventBusMessage(13, curConnectModel));
                                                    Log.e("BleManager", "\u542f\u52a8\u6570\u636e\u8bfb\u53d6\uff1a" + curMac + ", " +  deviceTypeName);
                                                    startReadTestValue(curMac);
                                                }
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // UT181A parsing handles everything not marked UT171, including a null
                        // current model. Only a model whose type name contains UT171 goes to the
                        // UT171 parser.
                        if (curConnectModel == null || !curConnectModel.getTypeName().contains("UT171")) {
                            LogToFile.log("BleManager", "");
                            ArrayList<UT181AManager.UT181ACmd> results = UT181AManager.checkCmdData(data, curConnectModel);
                            if (results.size() > 0) {
                                for (UT181AManager.UT181ACmd command : results) {
                                    switch (command.getCmdID()) {
                                        // Measurement frames: until the model name arrives, each
                                        // one triggers another type request instead of being used.
                                        // After that, the parsed model is adopted only when none
                                        // exists; otherwise curConnectModel itself goes to
                                        // SamplingManager.
                                        case 2:
                                            if (!isDeviceModelNameReceive) {
                                                requestDeviceTypeUT181A(curMac);
                                                break;
                                            }
                                            if (command.getObj() instanceof TestDataModel) {
                                                if (curConnectModel == null) {
                                                    curConnectModel = (TestDataModel) command.getObj();
                                                }
                                                samplingManager.setNG(false);
                                                samplingManager.updateTestData(curConnectModel);
                                                Log.e("BleManager", curConnectModel.toString());
                                            }
                                            break;
                                        // Saved record, posted as message 19 with its index.
                                        // During a read the index then advances and the next
                                        // record is requested, or the read ends once the index
                                        // passes innerDataCount.
                                        case 3: {
                                            if (command.getObj() instanceof InnerRecordBean) {
                                                Log.e("reocrdInnerData", "isInnerDataRequesting=" + isInnerDataRequesting + ", curReadDataIndex=" + curReadDataIndex + ", innerDataCount=" + innerDataCount);
                                                EventBus.getDefault().post(new EventBusMessage(19, "", curReadDataIndex, command.getObj()));
                                                if (isInnerDataRequesting) {
                                                    curReadDataIndex++;
                                                    if (curReadDataIndex <= innerDataCount) {
                                                        requestRecordData(curReadDataIndex);
                                                    } else {
                                                        stopRequestInnerData();
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                        // Line-record description, posted as message 20 with the
                                        // index set by requestDescribeRecordData or
                                        // requestLineInnerData.
                                        case 4: {
                                            if (command.getObj() instanceof UT181AManager.RecordDescribeInfo) {
                                                EventBus.getDefault().post(new EventBusMessage(20, "", lineCurReadDataIndex, command.getObj()));
                                            }
                                        }
                                        break;
                                        // Posted as message 22 with lineCurReadDataIndex, whatever
                                        // object the parser returned.
                                        case 5: {
                                            EventBus.getDefault().post(new EventBusMessage(22, "", lineCurReadDataIndex, command.getObj()));
                                        }
                                        break;
                                        case 114:
                                            // Device info: stores the name against curMac, marks
                                            // the model type 1, opens the measurement gate and
                                            // announces message 13. It then starts reading with
                                            // the UT181A start command if the name contains UT181,
                                            // or with the UT171 one otherwise.
                                            if (command.getObj() instanceof UT181AManager.DeviceInfoBean) {
                                                UT181AManager.DeviceInfoBean modelName = (UT181AManager.DeviceInfoBean) command.getObj();
                                                new DeviceTypeBean(curMac, modelName.modelName).saveToDB();
                                                if (curConnectModel == null) {
                                                    curConnectModel = new TestDataModel();
                                                    curConnectModel.setTypeName(modelName.modelName);
                                                } else {
                                                    curConnectModel.setTypeName(modelName.modelName);
                                                }
                                                isDeviceModelNameReceive = true;
                                                curConnectModel.setDeviceModelType(1);
                                                EventBus.getDefault().post(new EventBusMessage(13, curConnectModel));
                                                if (curConnectModel.getTypeName().contains("UT181")) {
                                                    startReadTestValue181A(curMac);
                                                } else {
                                                    startReadTestValue171(curMac);
                                                }
                                                Log.e("BleManager", "" + modelName.modelName + "--" +  curConnectModel.getTypeName());
                                            } else if (command.getObj() instanceof int[]) {
                                                // A count reply with at least two values. A first
                                                // value of 2 is taken as a line-record count: it
                                                // sets lineInnerDataCount, requests one description
                                                // if lineCurReadDataIndex is in range, and posts the
                                                // count as message 21. Any other first value sets
                                                // innerDataCount and requests curReadDataIndex if in
                                                // range. This happens whether or not a read flag is
                                                // set, and a count of 0 requests nothing.
                                                int[] count = (int[]) command.getObj();
                                                if (count.length >= 2){
                                                    if (count[0] == 0x02) {
                                                        lineInnerDataCount = count[1];
                                                        if (lineCurReadDataIndex <= lineInnerDataCount) {
                                                            requestDescribeRecordData(lineCurReadDataIndex);
                                                        }
                                                        EventBus.getDefault().post(new EventBusMessage(21, lineInnerDataCount));
                                                    } else {
                                                        innerDataCount = count[1];
                                                        if (curReadDataIndex <= innerDataCount) {
                                                            requestRecordData(curReadDataIndex);
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        } else {
                            LogToFile.log("BleManager", "");
                            // Same measurement, record and device-info handling as the UT181A
                            // branch. Records are requested with requestRecordData171, and every
                            // count reply sets innerDataCount, because this branch has no
                            // line-record case.
                            ArrayList<UT171AManager.UT171ACmd> results = UT171AManager.checkCmdData(data, curConnectModel);
                            if (results.size() > 0) {
                                for (UT171AManager.UT171ACmd command : results) {
                                    switch (command.getCmdID()) {
                                        case 2:
                                            if (!isDeviceModelNameReceive) {
                                                requestDeviceTypeUT171(curMac);
                                                break;
                                            }
                                            if (command.getObj() instanceof TestDataModel) {
                                                if (curConnectModel == null) {
                                                    curConnectModel = (TestDataModel) command.getObj();
                                                }
                                                samplingManager.setNG(false);
                                                samplingManager.updateTestData(curConnectModel);
                                                Log.e("BleManager", curConnectModel.toString());
                                            }
                                            break;
                                        case 3: {
                                            if (command.getObj() instanceof InnerRecordBean) {
                                                Log.e("reocrdInnerData", "isInnerDataRequesting=" + isInnerDataRequesting + ", curReadDataIndex=" + curReadDataIndex + ", innerDataCount=" + innerDataCount);
                                                EventBus.getDefault().post(new EventBusMessage(19, "", curReadDataIndex, command.getObj()));
                                                if (isInnerDataRequesting) {
                                                    curReadDataIndex++;
                                                    if (curReadDataIndex <= innerDataCount) {
                                                        requestRecordData171(curReadDataIndex);
                                                    } else {
                                                        stopRequestInnerData();
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                        case 114:
                                            if (command.getObj() instanceof UT171AManager.DeviceInfoBean) {
                                                UT171AManager.DeviceInfoBean modelName = (UT171AManager.DeviceInfoBean) command.getObj();
                                                new DeviceTypeBean(curMac, modelName.modelName).saveToDB();
                                                if (curConnectModel == null) {
                                                    curConnectModel = new TestDataModel();
                                                    curConnectModel.setTypeName(modelName.modelName);
                                                } else {
                                                    curConnectModel.setTypeName(modelName.modelName);
                                                }
                                                isDeviceModelNameReceive = true;
                                                curConnectModel.setDeviceModelType(1);
                                                EventBus.getDefault().post(new EventBusMessage(13, curConnectModel));
                                                if (curConnectModel.getTypeName().contains("UT181")) {
                                                    startReadTestValue181A(curMac);
                                                } else {
                                                    startReadTestValue171(curMac);
                                                }
                                                Log.e("BleManager", "" +  modelName.modelName);
                                            } else if (command.getObj() instanceof int[]) {
                                                int[] count = (int[]) command.getObj();
                                                if (count.length >= 2){
                                                    innerDataCount = count[1];
                                                    if (curReadDataIndex <= innerDataCount) {
                                                        requestRecordData171(curReadDataIndex);
                                                    }
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    });

                }

                // The result of enabling notifications is ignored.
                @Override
                public void onResponse(int code) {
                }
            };


}
