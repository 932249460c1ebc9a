/*
 * Screen that lists nearby BLE meters and the already connected ones, and lets the user connect by
 * tapping a found device or by scanning a QR code. The activity only wires views; scanning,
 * connecting and both device lists live in FoundDeviceViewModel, which pushes updates back through
 * the two observers registered in subscribeUI. A scan starts on each resume when Bluetooth is on,
 * on pull-to-refresh, and when the adapter turns on; it stops on pause. The foundClick flag links
 * a connection started here to the next connected-list update, which then opens MainViewActivity
 * and closes this screen.
 */
package com.elnera.multimeter.ui.device;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityFounddeviceBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultUT;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.main.MainViewActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.LocationPermissionChecker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoundDeviceActivity extends BaseActivity {
    private FoundDeviceViewModel mViewModel;
    private ActivityFounddeviceBinding mBinding;
    private BroadcastReceiver bluetoothReceiver;
    /**
     * Set when the user starts a connection from this screen and read in updateConnectedList to
     * decide whether to move on. Nothing here clears it, so once set, every later connected-list
     * update navigates.
     */
    private boolean foundClick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(FoundDeviceViewModel.class);
        mBinding = ActivityFounddeviceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The observers and adapter must be in place before any scan can deliver results to the
        // list.
        subscribeUI();
        mBinding.refreshlayout.setOnRefreshListener(() -> {
            mViewModel.scanBleDevice();
            // The spinner is dismissed at once because scan results show up in the list, not
            // through the refresh indicator.
            mBinding.refreshlayout.setRefreshing(false);
        });
        mBinding.foundListview.setOnItemClickListener((parent, view, position, id) -> {
            // Set before connecting so that the connected-list update caused by this connection
            // triggers navigation.
            foundClick = true;
            mViewModel.connectUnitDevice(position);
        });
        initReceiver();
        // This registration is paired with the unregister in onDestroy, as is the receiver
        // registered in initReceiver.
        EventBus.getDefault().register(this);
    }

    private void initReceiver(){
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()){
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Only a change to STATE_ON is acted on. It ends the loading view shown
                        // when the user agreed to enable Bluetooth and starts the scan that
                        // onResume skipped. Other states, and a missing extra that defaults to 0,
                        // fall through.
                        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)){
                            case BluetoothAdapter.STATE_ON:
                                hideLoadingProgressView();
                                mViewModel.scanBleDevice();
                                break;
                        }
                        break;
                }
            }
        };
        registerReceiver(bluetoothReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        LocationPermissionChecker.checkLocationPermission(this);
        // With Bluetooth off, no scan starts here. The scan waits for the STATE_ON broadcast after
        // OK enables the adapter, and Cancel leaves the screen idle.
        if (!bluetoothAdapter.isEnabled()) {
            DialogUtil.createMessageDialog(this, getString(R.string.found_openbluetooth), getString(R.string.found_open_tip), getString(R.string.common_ok), "", new DialogUtil.CommonDialogListener() {
                @Override
                public boolean onOk() {
                    showLoadingProgressView();
                    bluetoothAdapter.enable();
                    return true;
                }

                @Override
                public boolean onCancel() {
                    return true;
                }
            }).show();
        }else {
            //蓝牙已打开
            LocationPermissionChecker.askForLocationPermission(this);
            mViewModel.scanBleDevice();
        }
        // Records this screen's index with the global value manager each time the screen comes to
        // the front.
        GobleValManager.getInstance().setCurActivityIndex(8);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the BLE search while the screen is hidden; onResume starts a new one.
        mViewModel.cancelBleScan();
    }

    private void subscribeUI() {
        // The first observer redraws the found list and count, and the second rebuilds the
        // connected rows.
        mViewModel.setObservers(this, list -> updateView(list), list -> updateConnectedList(list));
        mBinding.foundListview.setAdapter(mViewModel.getFoundDeviceAdapter());
    }

    private void updateView(ArrayList<TestDataModel> list) {
        // The adapter already holds the list through setDeviceList in the view model, so only a
        // redraw and the count text are needed here.
        mViewModel.getFoundDeviceAdapter().notifyDataSetChanged();
        mBinding.connectInfotext.setText(getString(R.string.found_connectinfo, list.size()));
    }

    private void updateConnectedList(ArrayList<TestDataModel> list) {
        Log.e("ConnectedDevices", "lenth3 = " + list.size());
        // Rows are rebuilt from scratch on each update, so a device that leaves the list also
        // loses its row.
        mBinding.connectedLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {

            final ItemConnectedDeviceView itemFoundDeviceView = new ItemConnectedDeviceView(this);
            itemFoundDeviceView.setDevice(list.get(i));

            itemFoundDeviceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a connected row makes that device the one in use and closes this
                    // screen without reconnecting.
                    BleManager.getInstance().setCurUseMac(itemFoundDeviceView.getDevice().getDevMac());
                    finish();
                }
            });
            mBinding.connectedLayout.addView(itemFoundDeviceView);

        }
        // The main view opens only after a connection started from this screen. An update caused
        // elsewhere just redraws the rows.
        if (foundClick) {
            startActivity(new Intent(this, MainViewActivity.class));
            finish();
        }
    }

    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        Log.e("MenuClick", "curTime="+System.currentTimeMillis());
        // Stamps requestTime and passes this class's name under the requestActivity extra before
        // opening the menu.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", this.getClass().getName());
        startActivity(intent);
    }

    public void scanQRCodeAction(View view){
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        // Accepts every barcode format and uses camera 0 with rotation allowed. It beeps on
        // success and keeps the barcode image; the result returns through onActivityResult.
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        intentIntegrator.setPrompt("Scan a barcode");
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setCameraId(0);
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setBarcodeImageEnabled(true);
        intentIntegrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to the superclass. Null contents mean the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                // The scanned text is sent as the lookup key, and the response supplies the MAC
                // address to connect to.
                HttpManager.getInstance().getUT(result.getContents(), new Observer<HttpResult<ResultUT>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingProgressView();
                    }

                    @Override
                    public void onNext(HttpResult<ResultUT> result) {
                        // Status 200 yields a ResultUT whose MAC builds a bare TestDataModel for
                        // the connection. Any other status shows the server's message in a dialog.
                        if (result.getStatus() == 200) {
                            ResultUT ut = result.getContent();
                            TestDataModel testDataModel = new TestDataModel();
                            testDataModel.setDevMac(ut.getMacaddress());
                            mViewModel.connectUniDevice(testDataModel);
                            // Set on this path as well, so the connected-list update from this
                            // connection opens the main view.
                            foundClick = true;
                        } else {
                            DialogUtil.createMessageDialog(mContext, result.getMessage(), "", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
                                @Override
                                public boolean onOk() {
                                    return true;
                                }

                                @Override
                                public boolean onCancel() {
                                    return true;
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete both end the loading view started in onSubscribe,
                        // because only one of them runs for a request.
                        hideLoadingProgressView();
                        showNetworkErrorDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingProgressView();
                    }
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With a device already in use, back opens the main view. With none, the task moves to the
        // background instead of finishing this screen.
        if (BleManager.getInstance().getCurUseMac()!=null && !BleManager.getInstance().getCurUseMac().isEmpty()){
            startActivity(new Intent(mContext, MainViewActivity.class));
            finish();
        }else {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate, so neither the receiver nor EventBus calls
        // into a destroyed activity.
        unregisterReceiver(bluetoothReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage msg){
        // Only code 17 is handled, and it calls MainViewActivity.reload with this activity.
        if (msg.getCode() == 17){
            MainViewActivity.reload(this);
        }
    }
}
