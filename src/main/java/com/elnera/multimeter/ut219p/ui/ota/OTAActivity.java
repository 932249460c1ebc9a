/*
 * Updates the connected meter's firmware over Bluetooth LE. It either checks the server for a
 * newer build or starts at once with a version and URL passed in the intent. The device is first
 * sent an enter-upgrade command. The link is then dropped, reconnected with a larger MTU, and the
 * firmware is downloaded and read into memory. A single background thread then runs steps 2 to 6,
 * sending framed commands and data chunks. Each step waits on a one-slot queue that the device's
 * notifications (or a write callback) fill, so the phone never runs more than one reply ahead of
 * the device.
 */
package com.elnera.multimeter.ut219p.ui.ota;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.FileUtils;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.angads25.filepicker.model.DialogProperties;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityOtaBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultFirmware;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.dialog.PermissionExplain;
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.utils.CRC;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.LogToFile;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OTAActivity extends BaseActivity {
    final private static String TAG = "OTAActivity";
    /**
     * Request code matched in onActivityResult to recognise the result of the firmware file
     * picker.
     */
    private static final int REQUEST_CHOOSE_FW_BIN = 11; //选择bin文件回调

    private ActivityOtaBinding otaBinding;
    private TestDataModel curDevice;
    private BluetoothClient client;
    private String bleMac;

    /**
     * Usable bytes per write. It starts at 20 and is replaced by the negotiated MTU minus 3 after
     * the reconnect, before continueOtaStep turns it into a chunk size.
     */
    private int bleMtu = 20;

    /**
     * Whole firmware image, filled by readBinFile; OTAStep3 and OTAStep4 read its length and
     * contents.
     */
    private byte[] otaFileBytes = null;

    private ProgressDialog progressDialog1;
    private String curSelectFile;
    private ResultFirmware lastFirmware;
    private String curVersion; //当前固件版本号
    private boolean isStartedDownload; //是否已开始ota升级
    /**
     * Makes sure the disconnect listener reconnects only once per upgrade. It is cleared again
     * only when the download fails.
     */
    private boolean isStartConnected; //是否已重连

    /**
     * True from the 401 disconnect until OTAStep6 or a download error. While set, the reconnect
     * path proceeds and the back button is blocked.
     */
    private boolean isOTAing;

    /**
     * Flash address of the chunk being sent: 0x2000 plus the chunk's byte offset in the image.
     */
    private int curFlashAddr = 0x2000;
    private int curIndex = 0;
    /**
     * Number of 16-byte blocks per data write, computed from bleMtu in continueOtaStep and never
     * below 1.
     */
    private int blocksPerChunk = 1;

    /**
     * One-slot handshake between the BLE callbacks and the step thread. Each step's take() blocks
     * until a notification or write callback put()s a token. Because capacity is 1, a second put
     * blocks until the first token is consumed.
     */
    private final BlockingQueue<Integer> completedCommands = new ArrayBlockingQueue<>(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otaBinding = ActivityOtaBinding.inflate(getLayoutInflater());
        setContentView(otaBinding.getRoot());

        // Keeps the screen on so the activity stays in the foreground while the long transfer
        // runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Sets the shared manager's upgrade flag. onDestroy clears it.
        BleManager.getInstance().setOtaing(true);

        curDevice = BleManager.getInstance().getCurConnectModel();
        if (curDevice != null) {
            bleMac = curDevice.getDevMac();
        }

        // Uses a client separate from BleManager's, so this activity can watch and drive the
        // disconnect and reconnect itself.
        client = new BluetoothClient(OTAActivity.this);
        // 蓝牙连接的监听器
        client.registerConnectStatusListener(bleMac, mBleConnectStatusListener);

        curVersion = getIntent().getStringExtra("curVersion");
        // An intent that carries lastVersion already names the target build, so the server check
        // is skipped and step 1 starts immediately.
        if (getIntent().hasExtra("lastVersion")) {
            lastFirmware = new ResultFirmware();
            lastFirmware.setVersion(getIntent().getStringExtra("lastVersion"));
            lastFirmware.setUrl(getIntent().getStringExtra("url"));
            startOtaAction(null);
        } else {
            checkFirmware();
        }

        showCheckingView();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void handlerManager(Message msg) {
        super.handlerManager(msg);
        if (msg.what == 401) {
            //断开连接，断链回调中重连并开始下载固件
            isOTAing = true;
            if (client != null) {
                client.disconnect(bleMac);
                isStartedDownload = true;
            }
        }
    }

    private void initFwFileDialog() {
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = 0;//单选
        properties.selection_type = 0;// 只选文件
        properties.root = new File("/sdcard");// 文件的目录
        properties.extensions = new String[]{"bin", "BIN", "ext"};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (client != null) {
            client.unregisterConnectStatusListener(bleMac, mBleConnectStatusListener);
        }
        BleManager.getInstance().setOtaing(false);
        EventBus.getDefault().unregister(this);
    }

    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (status == Constants.STATUS_CONNECTED) {
                //已连接
            } else if (status == Constants.STATUS_DISCONNECTED) {
                //断链，进行重连
                if ((isStartedDownload) && (!isStartConnected) && (isOTAing)) {
                    isStartConnected = true;
                    Log.e(TAG, "断链重连");
                    BleConnectOptions options = new BleConnectOptions.Builder()
                            .setConnectRetry(3)   // 连接如果失败重试3次
                            .setConnectTimeout(30000)   // 连接超时30s
                            .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
                            .setServiceDiscoverTimeout(20000)  // 发现服务超时20s
                            .build();
                    client.connect(bleMac, options, new BleConnectResponse() {
                        @Override
                        public void onResponse(int code, BleGattProfile data) {
                            if (code != Constants.REQUEST_FAILED) {
                                client.changeMTU(bleMac, (status, mtu) -> {
                                    // Subtracts 3 bytes of ATT header from the MTU. For example, a
                                    // negotiated MTU of 247 leaves 244 usable bytes.
                                    bleMtu = mtu - 3;
                                    if (isOTAing) {
                                        //下载固件并开启通知
                                        downloadBin();
                                        client.notify(
                                                mac,
                                                UT219pManager.ServerUUID,
                                                UT219pManager.NotifyUUID,
                                                notifyResponse);
                                    }
                                });

                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * 升级过程中的设备通知监听
     */
    private final BleNotifyResponse notifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            if (value != null) {
                LogToFile.log(TAG, "收到通知：" + value.length + ", " + ByteUtils.byteToString(value));
                //收到进入程序升级模式通知
                if (value.length > 5
                        && (value[0] & 0xFF) == 0xAB
                        && (value[1] & 0xFF) == 0xCD
                        && ((value[3] & 0xFF) == 0x06)
                        && ((value[4] & 0xFF) == 0x90)) {
                    mHandler.removeMessages(401);
                    showOTATipDialog();

                } else {
                    //其他通知：放行下一步
                    try {
                        completedCommands.put(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onResponse(int code) {

        }
    };

    private void downloadBin() {
        Log.e(TAG, "downloadBin");
        if (lastFirmware != null) {
            HttpManager.getInstance().downloadFile(lastFirmware.getUrl(), new io.reactivex.Observer<String>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull String s) {
                    // The observer's string is treated as a local file path that readBinFile
                    // opens.
                    curSelectFile = s;
                    readBinFile(curSelectFile);
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    Log.e(TAG, "downloadBin error", e);
                    // Resetting both flags stops the upgrade and allows a later reconnect attempt.
                    // It then returns to the new-firmware screen so the user can retry.
                    isOTAing = false;
                    isStartConnected = false;
                    runOnUiThread(() -> showNewFirmwareView());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void checkFirmware() {
        HttpManager.getInstance().getFirmware(new Observer<HttpResult<ResultFirmware>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull HttpResult<ResultFirmware> resultFirmwareHttpResult) {
                if (resultFirmwareHttpResult.getContent() != null && !TextUtils.isEmpty(resultFirmwareHttpResult.getContent().getVersion())) {
                    lastFirmware = resultFirmwareHttpResult.getContent();
                    // Any difference from the device's version, not only a higher number, offers
                    // the update.
                    if (!curVersion.equals(lastFirmware.getVersion())) {
                        showNewFirmwareView();
                    } else {
                        showUpgradNoUpgradeView();
                    }
                } else {
                    showUpgradNoUpgradeView();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the enter-upgrade command and arms message 401 for 5 seconds later. If no confirming
     * notification or event arrives, the disconnect and reconnect then start anyway.
     */
    private void OTAStep1() {
        // step1: 发送进入升级模式指令，5秒后触发 401 断开重连

        byte[] otaSetAdvanceCmd = new byte[]{(byte) 0xAB,
                (byte) 0xCD,
                (byte) 0x00,
                (byte) 0x04,
                (byte) 0x90,
                (byte) 0x00,
                (byte) 0x94,
                (byte) 0x00};
        client.write(bleMac, UT219pManager.ServerUUID, UT219pManager.WriteUUID2, otaSetAdvanceCmd, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
            }
        });
        mHandler.removeMessages(401);
        mHandler.sendEmptyMessageDelayed(401, 5000);
    }

    /**
     * Writes a fixed command and does not wait. OTAStep3 begins by waiting for the device's reply
     * to it.
     */
    private void OTAStep2() {
        //step2: 发送固定指令
        byte[] ota20Cmd = new byte[]{(byte) 0xAC,
                (byte) 0x23,
                (byte) 0xDC,
                (byte) 0x0C,
                (byte) 0x00,
                (byte) 0x20,
                (byte) 0x11,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0xD4,
                (byte) 0xE3};
        client.write(bleMac, UT219pManager.ServerUUID, UT219pManager.WriteUUID2, ota20Cmd, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {

            }
        });
    }

    private void OTAStep3() {
        try {
            completedCommands.take();
            // The length field is twice the image's byte count. For a 1000-byte image, fileLen is
            // 2000 = 0x7D0, sent as D0 07 00 00.
            int fileLen = otaFileBytes.length * 2;
            //step3: 指令 ACA3 5C，数据末尾 4 字节为长度（小端）
            byte[] typeDatas = new byte[]{0x24, 0x12, 0x00, 0x20,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    (byte) (fileLen & 0xFF),
                    (byte) ((fileLen & 0xFF00) >> 8),
                    (byte) ((fileLen & 0xFF0000) >> 16),
                    (byte) ((fileLen & 0xFF000000) >> 24)
            };
            byte[] ota25Cmd = getFullSendCmd((byte) 0xA3, (byte) 0x5C, typeDatas);
            Log.e(TAG, ByteUtils.byteToString(ota25Cmd));

            client.write(bleMac, UT219pManager.ServerUUID,
                    UT219pManager.WriteUUID2,
                    ota25Cmd, new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            // The upgrading screen is shown once the header write is answered,
                            // before any data chunk is sent.
                            OTAActivity.this.runOnUiThread(() -> showUpgradingView());
                        }
                    });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one chunk per call, then calls itself for the next chunk. Each call first waits for
     * the device to acknowledge the previous write.
     */
    private void OTAStep4() {
        // step4: 逐块写入固件数据，每块 blocksPerChunk * 16 字节
        try {
            completedCommands.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Example: with blocksPerChunk 14, chunk 2 starts at offset 448, so curFlashAddr is 0x2000
        // + 448 = 0x21C0, sent as C0 21 00 00.
        int offset = curIndex * blocksPerChunk * 16;
        curFlashAddr = 0x2000 + offset;
        // The last chunk is shorter when the image is not a multiple of the chunk size. A
        // 1000-byte image with 224-byte chunks ends with 104 bytes at offset 896.
        int length = Math.min(otaFileBytes.length - offset, blocksPerChunk * 16);

        // Past the end of the image, the token just taken is put back and the recursion unwinds.
        // This lets OTAStep5's take() pass on the same acknowledgement.
        if (length <= 0) {
            try {
                completedCommands.put(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return;
        }

        // 构造发送内容
        byte[] data = new byte[length + 12];
        data[0] = 0x22;
        data[1] = 0x12;
        data[2] = (byte) (curFlashAddr & 0xFF);
        data[3] = (byte) ((curFlashAddr & 0xFF00) >> 8);
        data[4] = (byte) ((curFlashAddr & 0xFF0000) >> 16);
        data[5] = (byte) ((curFlashAddr & 0xFF000000) >> 24);
        data[6] = 0;
        data[7] = 0;
        data[8] = 0;
        data[9] = 0;
        data[10] = 0;
        data[11] = (byte) 0x00; // 未用到

        // 复制 otaFileBytes[offset, offset+length)
        System.arraycopy(otaFileBytes, offset, data, 12, length);

        byte[] ota24Cmd = getFullSendCmd((byte) 0x25, (byte) 0xDA, data);

        // 发送
        Log.e(TAG, ByteUtils.byteToString(ota24Cmd));
        client.write(bleMac, UT219pManager.ServerUUID, UT219pManager.WriteUUID2, ota24Cmd, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {

            }
        });
        // Progress is the share of the image sent before this chunk. Offset 448 of 1000 bytes
        // shows 44.8.
        runOnUiThread(() -> otaBinding.otaprogressView.setProgress((offset * 100.0f) / otaFileBytes.length));
        // Advances to the next chunk before recursing. curIndex is reset only in continueOtaStep.
        curIndex++;
        OTAStep4();
    }

    private void OTAStep5() {
        // step5: 发送固定指令，写入回调后放行下一步
        try {
            // Waits for the acknowledgement of the last chunk, or for the token put back by
            // OTAStep4's end case.
            completedCommands.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        byte[] ota21Cmd = new byte[]{(byte) 0xAC,
                (byte) 0xE8,
                (byte) 0x17,
                (byte) 0x0C,
                (byte) 0x00,
                (byte) 0x21,
                (byte) 0x11,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0xA1,
                (byte) 0xE0};
        Log.e(TAG, ByteUtils.byteToString(ota21Cmd));
        client.write(bleMac, UT219pManager.ServerUUID, UT219pManager.WriteUUID2, ota21Cmd, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                try {
                    // This write callback, not a notification, supplies the token that OTAStep6
                    // waits for.
                    completedCommands.put(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void OTAStep6() {
        // step6: 断开设备，显示升级成功
        try {
            completedCommands.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The device is disconnected through the shared BleManager rather than this activity's
        // client.
        BleManager.getInstance().disconnectDevice();
        isOTAing = false;
        runOnUiThread(() -> showUpgradSuccessView());
    }

    /**
     * Frames a payload as 0xAC, type, id, a 2-byte little-endian data length, the data, and a
     * 2-byte little-endian CRC-16/XMODEM of the data alone. A 16-byte payload gives a 23-byte
     * frame with bytes 3 and 4 set to 10 00.
     */
    public byte[] getFullSendCmd(byte cmdType, byte cmdId, byte[] dataArray) {
        byte[] sendCmd;
        sendCmd = new byte[dataArray.length + 7];
        sendCmd[0] = (byte) 0xAC;
        sendCmd[1] = cmdType;
        sendCmd[2] = cmdId;
        sendCmd[3] = (byte) (dataArray.length & 0xFF);
        sendCmd[4] = (byte) ((dataArray.length & 0xFF00) >> 8);

        short crc32 = CRC.crc16_xmodem(dataArray, 0, dataArray.length);
        System.arraycopy(dataArray, 0, sendCmd, 5, dataArray.length);//复制数据区
        sendCmd[5 + dataArray.length] = (byte) (crc32 & 0xFF);
        sendCmd[5 + dataArray.length + 1] = (byte) ((crc32 & 0xFF00) >> 8);

        return sendCmd;
    }


    /**
     * 读取升级的固件
     *
     * @param filePath 固件文件路径
     */
    private void readBinFile(String filePath) {
        Log.e(TAG, "readBinFile:" + filePath);
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<byte[]>() {
            @Override
            public byte[] doInBackground() throws Throwable {
                File file = new File(filePath);
                if (file.exists()) {
                    try {
                        InputStream inputStream = new FileInputStream(file);
                        // The buffer is sized from available(), and a single read() fills it.
                        int length = inputStream.available();
                        otaFileBytes = new byte[length];
                        inputStream.read(otaFileBytes);
                    } catch (FileNotFoundException ex) {
                        ex.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return otaFileBytes;
            }

            @Override
            public void onSuccess(byte[] result) {
                // After the read, the start button is enabled and file choosing is disabled. The
                // step sequence then starts straight away without waiting for the user.
                otaBinding.startotaBtn.setEnabled(true);
                otaBinding.choosefileBtn.setEnabled(false);

                continueOtaStep();
            }
        });
    }

    private void showNewFirmwareView() {
        otaBinding.checkconnectView.setVisibility(View.GONE);
        otaBinding.filechooseLayout.setVisibility(View.GONE);
        otaBinding.upgradeingLayout.setVisibility(View.GONE);
        otaBinding.newfirmwareLayout.setVisibility(View.VISIBLE);
        // Shows the device's current version next to the server's version. lastFirmware must
        // already be set by checkFirmware or the intent.
        otaBinding.versionInfotext.setText(getString(R.string.ut219_ota_version, curVersion, lastFirmware.getVersion()));
    }

    private void showCheckingView() {
        otaBinding.checkconnectView.setVisibility(View.VISIBLE);
        otaBinding.filechooseLayout.setVisibility(View.GONE);
        otaBinding.upgradeingLayout.setVisibility(View.GONE);
        otaBinding.newfirmwareLayout.setVisibility(View.GONE);
    }

    private void showChooseFileView() {
        otaBinding.checkconnectView.setVisibility(View.GONE);
        otaBinding.filechooseLayout.setVisibility(View.VISIBLE);
        otaBinding.upgradeingLayout.setVisibility(View.GONE);
        otaBinding.newfirmwareLayout.setVisibility(View.GONE);
    }

    private void showUpgradingView() {
        otaBinding.checkconnectView.setVisibility(View.GONE);
        otaBinding.filechooseLayout.setVisibility(View.GONE);
        otaBinding.upgradeingLayout.setVisibility(View.VISIBLE);
        otaBinding.otasuccessImageview.setVisibility(View.GONE);
        otaBinding.newfirmwareLayout.setVisibility(View.GONE);
        otaBinding.otaInfoview.setText(R.string.ota_otaing);
    }

    private void showUpgradSuccessView() {
        otaBinding.checkconnectView.setVisibility(View.GONE);
        otaBinding.filechooseLayout.setVisibility(View.GONE);
        otaBinding.upgradeingLayout.setVisibility(View.VISIBLE);
        otaBinding.otasuccessImageview.setVisibility(View.VISIBLE);
        // Resets the progress bar, which OTAStep4 left at its last chunk's start.
        otaBinding.otaprogressView.setProgress(0);
        otaBinding.otaInfoview.setText(R.string.ota_success);
        otaBinding.newfirmwareLayout.setVisibility(View.GONE);
    }

    private void showUpgradNoUpgradeView() {
        otaBinding.checkconnectView.setVisibility(View.GONE);
        otaBinding.filechooseLayout.setVisibility(View.GONE);
        otaBinding.upgradeingLayout.setVisibility(View.VISIBLE);
        otaBinding.otasuccessImageview.setVisibility(View.VISIBLE);
        otaBinding.otaprogressView.setProgress(0);
        otaBinding.otaInfoview.setText(R.string.ota_curnewversion);
        otaBinding.newfirmwareLayout.setVisibility(View.GONE);
    }

    /**
     * Runs steps 2 to 6 in order on one background thread. Each step blocks on completedCommands,
     * so running this on the UI thread would freeze it. The address, index and chunk size are
     * reset first so a repeated run starts from chunk 0.
     */
    private void continueOtaStep() {
        ThreadUtils.executeBySingle(new ThreadUtils.Task<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                curFlashAddr = 0x2000;
                curIndex = 0;
                // Subtracts the 3 header bytes again, plus 16 bytes of framing overhead, then
                // rounds down to whole 16-byte blocks. From bleMtu 244: (244-3-16)/16 = 14 blocks,
                // or 224 bytes. The default of 20 gives 0, raised to 1 block.
                blocksPerChunk = Math.max(1, (bleMtu - 3 - 16) / 16);
                OTAStep2();
                OTAStep3();
                OTAStep4();
                OTAStep5();
                OTAStep6();
                return false;
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    /**
     * Button entry point: sends the enter-upgrade command and switches to the upgrading screen.
     * The rest of the upgrade continues from the 401 message.
     */
    public void startOtaAction(View view) {
        OTAStep1();
        showUpgradingView();
    }


    public void fileChooseAction(View view) {
        String tips = ActivityUtils.getTopActivity().getString(R.string.permission_tip_file);
        PermissionExplain explainDialog = new PermissionExplain(tips);
        // The picker is launched only after storage read permission is granted, and only on
        // Android Q and later. A denial does nothing.
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE")
                .explain(explainDialog)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // 打开系统的文件浏览器界面
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            String fileName = null;
                            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                            fileName = mimeTypeMap.getMimeTypeFromExtension("bin");
                            showFileChooser(REQUEST_CHOOSE_FW_BIN, fileName, "Choose a bin file");
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                })
                .request();
    }

    private void showFileChooser(int requestCode, String fileName, String title) {

    }

    /**
     * A file URI maps straight to its path. A content URI is copied into the external cache under
     * its display name. Any other or missing scheme, an empty cursor, or a failed copy returns
     * null.
     */
    protected File uriToFileApiQ(Uri uri) {
        File file = null;
        // 获取 URI 的 scheme
        String scheme = uri.getScheme();
        if (scheme == null)
            file = null;
            // 如果 URI 的 scheme 是 "file"
        else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (scheme.equals(ContentResolver.SCHEME_CONTENT)) { // 如果 URI 的 scheme 是 "content"
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor.moveToFirst()) { // 如果 Cursor 中有数据
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)); // 获取文件显示名称
                try {
                    InputStream is = contentResolver.openInputStream(uri); // 获取 URI 的输入流
                    file = copyFileToCache(is, displayName); // 将输入流复制到缓存文件中
                } catch (Exception e) {
                    file = null;
                }
            }
        }
        return file;
    }


    File copyFileToCache(InputStream inputStream, String fileName) {
        File file = null;
        FileOutputStream out;
        try {
            // 只取文件名，防止路径穿越
            file = new File(this.getExternalCacheDir().getAbsolutePath(), new File(fileName).getName());
            file.deleteOnExit(); // 在文件退出时删除
            out = new FileOutputStream(file); // 创建输出流
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                FileUtils.copy(inputStream, out); // 将输入流复制到输出流
            }
        } catch (Exception e) {
            return null;
        }
        try {
            out.close();
        } catch (Exception e) {
            // 关闭失败时仍返回已复制的文件
        }
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick that carries data is handled. super.onActivityResult is called
        // just in that case.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_CHOOSE_FW_BIN) {
                    Uri uri = data.getData();
                    String filePath = uri.getPath();
                    if (filePath != null && filePath.length() > 0) {
                        File file = uriToFileApiQ(uri); // 将 URI 转换为 File 类型
                        // A URI that cannot be turned into a file ends the pick silently.
                        if (file == null) return;
                        curSelectFile = file.getAbsolutePath();
                        readBinFile(curSelectFile);
                    }
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    private void showOTATipDialog() {
        DialogUtil.createMessageDialog(mContext, getString(R.string.dialog_tip_title), "设备已进入程序升级模式，请勿关闭设备！点击“确认”按钮重新连接设备进行固件升级。", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
            @Override
            public boolean onOk() {
                // Removes any pending delayed 401 before sending it now, so the disconnect is
                // triggered once rather than again when the 5-second timer fires.
                mHandler.removeMessages(401);
                mHandler.sendEmptyMessage(401);
                return true;
            }

            @Override
            public boolean onCancel() {
                // Returning false from cancel leaves the upgrade waiting. The 401 timer was
                // already removed before the dialog opened, so no disconnect follows.
                return false;
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(EventBusMessage message) {
        // Event code 31 is handled the same way as the enter-upgrade notification in
        // notifyResponse, for when the confirmation arrives through the app's shared BLE manager
        // instead of this activity's client.
        if (message.getCode() == 31) {
            mHandler.removeMessages(401);
            showOTATipDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // While isOTAing is set, back only shows a toast, so the activity is not closed during the
        // transfer.
        if (isOTAing) {
            ToastUtils.showShort(R.string.ota_exit_tip);
        } else {
            super.onBackPressed();
        }
    }
}
