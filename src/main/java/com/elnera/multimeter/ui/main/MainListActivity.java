/*
 * Shows a home list of nearby Bluetooth meters and server-supplied supported models, and lets the
 * user connect to a meter, open web pages and scan a QR code. Every list change goes through
 * refreshDeviceList, which rebuilds the adapter's rows from three shared sources: nearDevices
 * (filled by the BLE scan and by the BleManager's connected and connecting maps), suporDeviceList
 * (filled by loadSuporDevices) and the HTTP config held by HttpManager. A BLE scan starts from
 * pull-to-refresh, onResume and a QR lookup; found devices are filtered by name, deduplicated by
 * MAC and pruned when unseen for ten seconds. Connection clicks branch on the client's connect
 * status: 0 starts a connect and 2 opens the meter screen. EventBus messages and a Bluetooth-state
 * receiver, both registered in onCreate and released in onDestroy, bring in outside events.
 */
package com.elnera.multimeter.ui.main;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.MainListRecyclerAdapter;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityMainlistBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultCategory;
import com.elnera.multimeter.http.result.ResultSuporDevice;
import com.elnera.multimeter.http.result.ResultSuporDeviceList;
import com.elnera.multimeter.http.result.ResultTabbarItem;
import com.elnera.multimeter.http.result.ResultUT;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.WebviewActivity;
import com.elnera.multimeter.ui.dialog.PermissionExplain;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.qrcode.CustomCaptureActivity;
import com.elnera.multimeter.ut197.manager.UT197Manager;
import com.elnera.multimeter.ut219pv.manager.UT219pvManager;
import com.elnera.multimeter.ut251c.manager.UT251cManager;
import com.elnera.multimeter.ut275a.manager.UT275aManager;
import com.elnera.multimeter.ut501e.manager.UT501eManager;
import com.elnera.multimeter.ut503pv.manager.UT503pvManager;
import com.elnera.multimeter.ut505a.manager.UT505AManager;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.LocationPermissionChecker;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is registered with EventBus and owns a BroadcastReceiver from onCreate to
 * onDestroy, so both must stay paired there if the lifecycle code changes.
 */
public class MainListActivity extends BaseActivity {

    private ActivityMainlistBinding mBinding;
    private MainListRecyclerAdapter mAdapter;
    /**
     * Controls whether refreshDeviceList emits the nearby-device rows under the first header; it
     * is only read in this class, so the section is always expanded.
     */
    private boolean isNearOpen = true;
    /**
     * Same role as isNearOpen for the supported-device section; rows for that section are also
     * skipped while suporDeviceList is still null.
     */
    private boolean isSuporOpen = true;
    /**
     * Devices shown in the nearby section, deduplicated by MAC in onDeviceFounded; it must be
     * created before the first refreshDeviceList call in onCreate.
     */
    private ArrayList<TestDataModel> nearDevices;
    private BluetoothClient mClient;
    /**
     * Latest supported-device catalogue from the server; null until the first successful request,
     * and kept unchanged if a later request fails.
     */
    private ResultSuporDeviceList suporDeviceList;
    private BleManager bleManager;
    private BroadcastReceiver bluetoothReceiver;
    /**
     * Five tab bar slots, with the title and icon arrays below kept at the same index, so slot i
     * of all three arrays is one tab.
     */
    private LinearLayout[] barBarItems;
    private TextView[] barBarTitleItems;
    private SimpleDraweeView[] barBarIconItems;
    /**
     * Server tab bar entries; onBarAction uses the tapped view's tag as an index into this list.
     */
    private ArrayList<ResultTabbarItem> barItemDatas;
    /**
     * Time of the last QR lookup; a device matching qrcodeMac that turns up in the scan within
     * 20000 ms of it is connected automatically.
     */
    private long lastScanQRTime;

    /**
     * Names matched case-insensitively and in full by checkBLENameSupport; names handled by the
     * per-model managers are checked separately there.
     */
    private static final String SUPPORT_BLENAME[] = {
            "UT202BT",
            "UT219P",
            "UT-219P",
            "UT-D07A",
            "UT-D07B",
            "UT60BT",
            "UT117C",
            "UT513C"
    };

    /**
     * MAC to the time the scan last reported it. Entries are only added or overwritten, and
     * devices that were never seen by a scan have no entry and so are never pruned.
     */
    private HashMap<String, Long> deviceLastScanMap = new HashMap<>();
    /**
     * Time of the previous back press that did not exit, used for the one-second double-press
     * exit.
     */
    private long lastBackClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up views, receiver, Bluetooth client and EventBus before any list rebuild, because
        // refreshDeviceList reads mClient, nearDevices and mAdapter.
        super.onCreate(savedInstanceState);
        mBinding = ActivityMainlistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initReceiver();
        mClient = new BluetoothClient(this);

        EventBus.getDefault().register(this);

        nearDevices = new ArrayList<>();
        bleManager = BleManager.getInstance();

        // Six-column grid, so span 6 is a full row, span 3 fits two cards per row and span 2 fits
        // three.
        GridLayoutManager manager = new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        mAdapter = new MainListRecyclerAdapter(this);
        Log.e("MAINList", "mainList Create");
        // Row click handler. It receives the row's JSON and, for near devices, the on-screen
        // position of the clicked item; viewType 4 opens the device link and viewType 2 selects a
        // nearby meter.
        mAdapter.setDelegate((item, postion) -> {
            if (item.optInt("viewType") == 4) {
                Intent intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtra("url", item.optString("href"));
                startActivity(intent);
            } else if (item.optInt("viewType") == 2) {
                String mac = item.optString("mac");
                String name = item.optString("title");
                TestDataModel model = null;
                // The row only carries the MAC, so the live model is looked up in nearDevices; if
                // the device has been pruned since the row was drawn, the click does nothing.
                for (TestDataModel item1 : nearDevices) {
                    if (item1.getDevMac().equals(mac)) {
                        model = item1;
                        break;
                    }
                }
                if (model == null) {
                    return;
                }
                // The two adapter names do not connect directly: they open a type menu over a
                // mask, with the model stored as the mask's tag for the menu item handlers.
                if (name.equals("UT-D07B") || name.equals("UT-D07A")) {
                    if (name.equals("UT-D07B")) {
                        // Only the first adapter name offers the first menu item; the second hides
                        // it, leaving the other two types.
                        mBinding.menuItem1.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.menuItem1.setVisibility(View.GONE);
                    }
                    mBinding.maskLayout.setVisibility(View.VISIBLE);
                    mBinding.maskLayout.setTag(model);
                    // The popup is placed next to the tapped card. Example: with SCREEN_WIDTH 1080
                    // and a tap at x 700, 700 > 540 picks the second background; the top margin is
                    // the tap's y minus 20.
                    if (postion != null && postion.length == 2) {

                        if (postion[0] > SCREEN_WIDTH / 2) {
                            mBinding.menuLayout.setBackgroundResource(R.mipmap.bg_menu2);
                        } else {
                            mBinding.menuLayout.setBackgroundResource(R.mipmap.bg_menu1);
                        }

                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.menuLayout.getLayoutParams();
                        params.topMargin = postion[1] - 20;
                        mBinding.menuLayout.setLayoutParams(params);
                    }
                    return;
                }
                // The code treats status 0 as not connected and starts a connect, then redraws so
                // the row shows its new state, and treats 2 as connected and opens the meter
                // screen; any other status does nothing.
                int status = mClient.getConnectStatus(mac);
                if (status == 0) {
                    bleManager.connectBleDevice(model);
                    refreshDeviceList();
                } else if (status == 2) {
                    SettingUtils.gotoMainActivity(this, model);
                }
            }
        });

        mBinding.showRecyclerview.setLayoutManager(manager);
        // Span per row type: headers (1), category titles (3) and the logo (5) take the whole row,
        // near devices (2) take half and supported devices take a third.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);

                if (type == 1 || type == 3 || type == 5) {  //title
                    return 6;
                }
                if (type == 2) { //near device
                    return 3;
                }
                return 2;
            }
        });

        mBinding.showRecyclerview.setAdapter(mAdapter);
        // Pull-to-refresh restarts the BLE scan and reloads the catalogue; the spinner is stopped
        // by the scan callbacks, not by the catalogue request.
        mBinding.refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                scanBleDevice();
                loadSuporDevices();
            }
        });

        // Tapping outside the menu closes it without clearing the tag; the handlers below always
        // read the tag of the last opened menu.
        mBinding.maskLayout.setOnClickListener((v) -> {
            mBinding.maskLayout.setVisibility(View.GONE);
        });

        // Menu item 1 fixes the adapter's type as 1 with its type name before connecting; items 2
        // and 3 do the same with types 2 and 3, matching the mapping in checkQRConnect.
        mBinding.menuItem1.setOnClickListener((v) -> {
            if (mBinding.maskLayout.getTag() != null) {

                TestDataModel selectModel = (TestDataModel) mBinding.maskLayout.getTag();

                selectModel.setDeviceTypeInt(1);
                selectModel.setTypeName("UT161D");
                mBinding.maskLayout.setVisibility(View.GONE);

                int status = mClient.getConnectStatus(selectModel.getDevMac());

                if (status == 0) {
                    bleManager.connectBleDevice(selectModel);
                    refreshDeviceList();
                } else if (status == 2) {
                    bleManager.disconnectDevice();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bleManager.connectBleDevice(selectModel);
                            refreshDeviceList();

                        }
                    }, 500);
                }
            }
        });
        mBinding.menuItem2.setOnClickListener((v) -> {
            if (mBinding.maskLayout.getTag() != null) {
                TestDataModel selectModel = (TestDataModel) mBinding.maskLayout.getTag();

                selectModel.setDeviceTypeInt(2);
                selectModel.setTypeName("UT171C");
                mBinding.maskLayout.setVisibility(View.GONE);

                int status = mClient.getConnectStatus(selectModel.getDevMac());

                if (status == 0) {
                    bleManager.connectBleDevice(selectModel);
                    refreshDeviceList();
                } else if (status == 2) {
                    bleManager.disconnectDevice();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bleManager.connectBleDevice(selectModel);
                            refreshDeviceList();

                        }
                    }, 500);
                }
            }
        });
        mBinding.menuItem3.setOnClickListener((v) -> {
            if (mBinding.maskLayout.getTag() != null) {
                TestDataModel selectModel = (TestDataModel) mBinding.maskLayout.getTag();

                selectModel.setDeviceTypeInt(3);
                selectModel.setTypeName("UT181A");
                mBinding.maskLayout.setVisibility(View.GONE);

                int status = mClient.getConnectStatus(selectModel.getDevMac());

                if (status == 0) {
                    bleManager.connectBleDevice(selectModel);
                    refreshDeviceList();
                } else if (status == 2) {
                    bleManager.disconnectDevice();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bleManager.connectBleDevice(selectModel);
                            refreshDeviceList();
                        }
                    }, 500);
                }
            }
        });

        // First draw shows only the headers, and the logo row if config is already loaded; the
        // delayed redraw 1500 ms later picks up devices and data that arrive shortly after start.
        refreshDeviceList();

        loadSuporDevices();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshDeviceList();
            }
        }, 1500);

        // These arrays must exist before initTabBar, whose response indexes into them.
        barBarItems = new LinearLayout[]{mBinding.tabbaritem1, mBinding.tabbaritem2, mBinding.tabbaritem3, mBinding.tabbaritem4, mBinding.tabbaritem5};
        barBarTitleItems = new TextView[]{mBinding.tabbaritem1Text, mBinding.tabbaritem2Text, mBinding.tabbaritem3Text, mBinding.tabbaritem4Text, mBinding.tabbaritem5Text};
        barBarIconItems = new SimpleDraweeView[]{mBinding.tabbaritem1Img, mBinding.tabbaritem2Img, mBinding.tabbaritem3Img, mBinding.tabbaritem4Img, mBinding.tabbaritem5Img};

        initTabBar();

        // Starts record syncing unless the sync flag already reads 2.
        if (RecordListManager.getInstance().getSyncFlag() != 2) {
            RecordListManager.getInstance().synchronizedRecordList();
        }

        // The static application flag limits the version check to once per process, even if this
        // activity is created again.
        if (!MyBaseApplication.isShowNew) {
            checkNewVersion();
            MyBaseApplication.isShowNew = true;
        }
    }

    private void initTabBar() {
        // Fills the bottom bar from the server. At most five entries are shown: with 3 entries,
        // slots 0 to 2 are filled and slots 3 and 4 hidden; entries after the fifth are kept in
        // barItemDatas but have no slot.
        HttpManager.getInstance().getTabBarList(new Observer<HttpResult<ArrayList<ResultTabbarItem>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<ArrayList<ResultTabbarItem>> httpResult) {
                ArrayList<ResultTabbarItem> datas = httpResult.getContent();

                if (datas.size() > 0) {
                    barItemDatas = datas;

                    mBinding.bottombarLayout.setVisibility(View.VISIBLE);

                    for (int i = 0; i < 5; i++) {
                        if (i < datas.size()) {
                            barBarItems[i].setVisibility(View.VISIBLE);
                            barBarTitleItems[i].setText(datas.get(i).getTitle());
                            barBarIconItems[i].setImageURI(datas.get(i).getImg());
                        } else {
                            barBarItems[i].setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An empty list or an error hides the whole bar; barItemDatas is not changed
                    // in either case.
                    mBinding.bottombarLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                mBinding.bottombarLayout.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                Log.e("LOG", "array");
            }
        });
    }

    @Override
    protected void onPause() {
        // Closes the type menu and stops any running scan while the activity is not in front;
        // onResume starts a new scan.
        super.onPause();
        mBinding.maskLayout.setVisibility(View.GONE);
        if (mClient != null) {
            mClient.stopSearch();
        }
    }

    /**
     * Returns true when the advertised name is in SUPPORT_BLENAME (ignoring case) or any per-model
     * manager accepts it; the managers are asked in a fixed order and the first yes ends the
     * search.
     */
    private boolean checkBLENameSupport(String name) {
        for (String item : SUPPORT_BLENAME) {
            if (item.equalsIgnoreCase(name)) {
                return true;
            }
        }
        if (UT505AManager.getInstance().checkSupport(name)) {
            return true;
        }
        if (UT219pvManager.checkSupport(name)) {
            return true;
        }
        if (UT501eManager.checkSupport(name)) {
            return true;
        }
        if (UT503pvManager.checkSupport(name)) {
            return true;
        }
        if (UT251cManager.checkSupport(name)) {
            return true;
        }
        if (UT275aManager.checkSupport(name)) {
            return true;
        }
        if (UT197Manager.checkSupport(name)) {
            return true;
        }

        return false;
    }

    /**
     * Requests the scan permissions for the running platform level, then rebuilds nearDevices from
     * the BleManager's connected and connecting devices and starts a fresh BLE search that adds
     * supported devices as they are found.
     */
    private void scanBleDevice() {

        String[] permissionsArray;
        // Above API 30 the Bluetooth scan and connect runtime permissions are needed; at or below
        // it, fine location is requested.
        if (Build.VERSION.SDK_INT > 30) {
            permissionsArray = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            permissionsArray = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }

        PermissionUtils
                .permission(permissionsArray)
                .explain(new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_bluetooth)))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // The list is cleared and redrawn empty first, then refilled with devices
                        // the BleManager still holds, so meters that are connected or connecting
                        // stay visible even if they stop advertising.
                        nearDevices.clear();
                        refreshDeviceList();

                        HashMap<String, TestDataModel> connectdatas = bleManager.getConnectDevices();
                        HashMap<String, TestDataModel> connectingdatas = bleManager.getConnectingDevices();

                        if (connectdatas != null) {
                            nearDevices.addAll(connectdatas.values());
                        }
                        if (connectingdatas != null) {
                            nearDevices.addAll(connectingdatas.values());
                        }

                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        LocationPermissionChecker.checkLocationPermission(mContext);

                        // With Bluetooth off no search is started. Choosing OK shows the loading
                        // view and asks the system to enable Bluetooth; the receiver from
                        // initReceiver hides the loading view when the state becomes on.
                        if (!adapter.isEnabled()) {
                            DialogUtil.createMessageDialog(mContext, getString(R.string.found_openbluetooth), getString(R.string.found_open_tip), getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
                                @Override
                                public boolean onCancel() {
                                    return true;
                                }

                                @Override
                                public boolean onOk() {
                                    showLoadingProgressView();
                                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivity(intent);
                                    return true;
                                }
                            }).show();

                            mBinding.refreshlayout.finishRefresh();
                            return;
                        }

                        // If location access is still missing the spinner is stopped and no search
                        // runs.
                        if (!LocationPermissionChecker.askForLocationPermission(mContext)) {
                            mBinding.refreshlayout.finishRefresh();
                            return;
                        }

                        // With this Bluetooth client library's builder, this asks for a BLE search
                        // of 20000 ms repeated 3 times.
                        SearchRequest request = new SearchRequest.Builder()
                                .searchBluetoothLeDevice(20000, 3).build();
                        mClient.search(request, new SearchResponse() {
                            @Override
                            public void onSearchStarted() {
                                // Finds devices unseen for more than 10000 ms and redraws if there
                                // are any; the list itself is only pruned in onDeviceFounded.
                                // Example: last seen at 5000 and searched at 16000 gives 11000 >
                                // 10000, so it is stale.
                                long timenow = System.currentTimeMillis();
                                ArrayList<TestDataModel> rmItems = new ArrayList<>();

                                for (int i = 0; i < nearDevices.size(); i++) {
                                    final String mac = nearDevices.get(i).getDevMac();

                                    Long lastTime = deviceLastScanMap.get(mac);

                                    if (lastTime != null) {
                                        if (timenow - lastTime > 10000) {
                                            rmItems.add(nearDevices.get(i));
                                        }
                                    }
                                }

                                if (rmItems.size() > 0) {
                                    refreshDeviceList();
                                }
                            }

                            @Override
                            public void onDeviceFounded(SearchResult device) {
                                Beacon beacon = new Beacon(device.scanRecord);
                                LogUtils.wTag("搜索BLE设备", "搜索到设备：" + device.getAddress() + " " + device.getName());

                                // The first result ends the pull-to-refresh spinner, so the list
                                // becomes usable while the search continues.
                                if (mBinding.refreshlayout.isRefreshing()) {
                                    mBinding.refreshlayout.finishRefresh();
                                }

                                long timenow = System.currentTimeMillis();
                                ArrayList<TestDataModel> rmItems = new ArrayList<>();

                                // Same staleness test as in onSearchStarted, but here stale
                                // devices are removed from nearDevices before the new result is
                                // handled.
                                for (int i = 0; i < nearDevices.size(); i++) {
                                    final String mac = nearDevices.get(i).getDevMac();

                                    Long lastTime = deviceLastScanMap.get(mac);

                                    if (lastTime != null) {
                                        if (timenow - lastTime > 10000) {
                                            rmItems.add(nearDevices.get(i));
                                        }
                                    }
                                }
                                if (rmItems.size() > 0) {
                                    nearDevices.removeAll(rmItems);
                                }

                                // When the connect permission is held, nameless advertisers are
                                // skipped; without it, the name is passed to checkBLENameSupport
                                // as it is.
                                if (PermissionUtils.isGranted("android.permission.BLUETOOTH_CONNECT")) {
                                    if (device.device.getName() == null || device.device.getName().isEmpty()) {
                                        // Each early return still redraws if pruning removed rows,
                                        // so stale devices disappear even when the current result
                                        // is ignored.
                                        if (rmItems.size() > 0) {
                                            refreshDeviceList();
                                        }

                                        return;
                                    }
                                }

                                if (!checkBLENameSupport(device.getName())) {
                                    if (rmItems.size() > 0) {
                                        refreshDeviceList();
                                    }
                                    return;
                                }

                                // The time is recorded before the duplicate check, so a device
                                // already in the list has its last-seen time renewed and is not
                                // pruned.
                                deviceLastScanMap.put(device.getAddress(), timenow);

                                // A MAC already in the list is not added again; only the timestamp
                                // above changes.
                                for (TestDataModel item : nearDevices) {
                                    if (item.getDevMac().equals(device.getAddress())) {

                                        if (rmItems.size() > 0) {
                                            refreshDeviceList();
                                        }
                                        return;
                                    }
                                }

                                TestDataModel model = new TestDataModel(device.getName(), device.getAddress());
                                // Chooses a bundled image by name. The first matching test wins,
                                // so the order matters: for example the 219 manager's test runs
                                // before the plain name test for the hyphenated 219 names. Names
                                // with no bundled image fall back to the server catalogue.
                                if (model.getPairName().equals("UT-D07B")) {
                                    model.setImgUrl("asset:///image/ut-d07b.png");
                                } else if (model.getPairName().equals("UT-D07A")) {
                                    model.setImgUrl("asset:///image/ut-d07a.png");
                                } else if (model.getPairName().contains("UT61")) {
                                    model.setImgUrl("asset:///image/ut61.png");
                                } else if (model.getPairName().contains("UT161")) {
                                    model.setImgUrl("asset:///image/ut161.png");
                                } else if (model.getPairName().contains("UT60")) {
                                    model.setImgUrl("asset:///image/ut60.png");
                                } else if (model.getPairName().contains("UT171")) {
                                    model.setImgUrl("asset:///image/ut171.png");
                                } else if (model.getPairName().contains("UT181")) {
                                    model.setImgUrl("asset:///image/ut181.png");
                                } else if (model.getPairName().contains("UT202BT")) {
                                    model.setImgUrl("asset:///image/ut202bt.png");
                                } else if (UT219pvManager.checkSupport(model.getPairName())) {
                                    model.setImgUrl("asset:///image/ut219pv.png");
                                } else if (model.getPairName().contains("UT-219P") || model.getPairName().contains("UT219P")) {
                                    model.setImgUrl("asset:///image/ut-219p.png");
                                } else if (model.getPairName().contains("UT117C")) {
                                    model.setImgUrl("asset:///image/ut117c.png");
                                } else if (model.getPairName().contains("UT513C")) {
                                    model.setImgUrl("asset:///image/ut513.png");
                                } else if (UT505AManager.getInstance().checkSupport(model.getPairName())) {
                                    model.setImgUrl("asset:///image/ut505a.png");
                                } else if (UT501eManager.checkSupport(model.getPairName())) {
                                    model.setImgUrl("asset:///image/ut501e.png");
                                } else if (UT503pvManager.checkSupport(model.getPairName())) {
                                    model.setImgUrl("asset:///image/ut503pv.png");
                                } else if (UT251cManager.checkSupport(model.getPairName())) {
                                    model.setImgUrl("asset:///image/ut251c.png");
                                } else if (UT275aManager.checkSupport(model.getPairName())) {
                                    model.setImgUrl("asset:///image/ut275a.png");
                                } else if (UT197Manager.checkSupport(model.getPairName())) {
                                    if("UT197PV".equalsIgnoreCase(model.getPairName())){
                                        model.setImgUrl("asset:///image/ut197pv.webp");
                                    }else{
                                        model.setImgUrl("asset:///image/ut197.webp");
                                    }
                                } else {
                                    refreshInfoFromNewtork(model);
                                }

                                // The ID text is filled in asynchronously; its callback redraws
                                // the list when it arrives.
                                model.requestShowIDString(loadedModel -> refreshDeviceList());

                                nearDevices.add(model);
                                refreshDeviceList();

                                // Completes a pending QR connection: if the scanned MAC turns up
                                // within 20000 ms of the last QR lookup, checkQRConnect runs again
                                // for it.
                                if (model.getDevMac().equals(qrcodeMac)) {
                                    if (timenow - lastScanQRTime < 20000) {
                                        checkQRConnect(qrcodeMac);
                                    }
                                }
                            }

                            @Override
                            public void onSearchStopped() {
                                // Both end callbacks stop the spinner if no device was found to
                                // stop it earlier.
                                if (mBinding.refreshlayout.isRefreshing()) {
                                    mBinding.refreshlayout.finishRefresh();
                                }
                            }

                            @Override
                            public void onSearchCanceled() {
                                if (mBinding.refreshlayout.isRefreshing()) {
                                    mBinding.refreshlayout.finishRefresh();
                                }
                            }
                        });

                    }

                    @Override
                    public void onDenied() {

                    }
                })
                .request();
    }

    /**
     * Copies the image and description of the first catalogue entry whose name contains a trimmed
     * form of the pair name. The pair name must be at least one character long. Example: "AB-12C"
     * loses its last character to become "AB-12" and then its hyphens to become "AB12", which
     * matches an entry named "AB12 Pro".
     */
    private void refreshInfoFromNewtork(TestDataModel model) {
        boolean isfind = false;

        // Nothing is copied until the catalogue has loaded; refreshDeviceList calls this again on
        // later redraws while the image or description is still empty.
        if (suporDeviceList == null) {
            return;
        }

        if (suporDeviceList.getListData() == null) {
            return;
        }

        for (ResultCategory items : suporDeviceList.getListData()) {
            if (items.getDevice_list() == null) {
                continue;
            }
            for (ResultSuporDevice subItem : items.getDevice_list()) {
                String pairName = model.getPairName().substring(0, model.getPairName().length() - 1);
                pairName = pairName.replace("-", "");
                if (subItem.getName().contains(pairName)) {
                    // A bundled or already set image is kept, while the description is always
                    // replaced by the matched entry's text.
                    if (model.getImgUrl() == null || model.getImgUrl().isEmpty()) {
                        model.setImgUrl(subItem.getImg());
                    }
                    model.setDescribe(subItem.getDescribe());
                    isfind = true;
                    break;
                }
            }

            // The inner break only leaves one category, so this flag stops the outer loop after
            // the first match.
            if (isfind) {
                break;
            }
        }
    }

    /**
     * Rebuilds every row from scratch in this order: nearby header, nearby devices, supported
     * header, category titles each followed by their devices, and the logo row when config has a
     * logo. Rows are added without notification, and the final branch adds the logo through
     * addData or calls notifyDataSetChanged.
     */
    private void refreshDeviceList() {

        mAdapter.clearDatas();

        JSONObject rootTag = new JSONObject();
        try {
            rootTag.put("viewType", 1);
            rootTag.put("title", getString(R.string.neardevice));
            rootTag.put("isOpen", isNearOpen);
            // The header row carries a drawable resource ID; the adapter reads it as an int.
            rootTag.put("imgID", R.mipmap.ic_neardevice);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mAdapter.addDataNoNotify(rootTag);

        if (isNearOpen) {
            for (TestDataModel item : nearDevices) {
                JSONObject subItemJO = new JSONObject();
                try {
                    // A device that the BleManager lists as connecting is shown with status 1,
                    // whatever the client reports, so the row can show the in-progress state.
                    int status = mClient.getConnectStatus(item.getDevMac());
                    if (bleManager.getConnectingDevices() != null && bleManager.getConnectingDevices().containsValue(item)) {
                        status = 1;
                    }

                    // A missing image or description triggers a catalogue lookup, so devices found
                    // before the catalogue loaded are filled in on later redraws.
                    if (item.getImgUrl() == null || item.getImgUrl().isEmpty() || item.getDescribe() == null || item.getDescribe().isEmpty()) {
                        refreshInfoFromNewtork(item);
                    }

                    subItemJO.put("viewType", 2);
                    subItemJO.put("title", item.getPairName());

                    // One hyphenated pair name is shown without its hyphen; the model's own name
                    // is not changed.
                    if (item.getPairName().equals("UT-219P")) {
                        subItemJO.put("title", "UT219P");
                    }

                    subItemJO.put("info", item.getDescribe());
                    // The ID text comes from the model's show ID, which requestShowIDString fills
                    // in later; the row is redrawn once it arrives.
                    subItemJO.put("id", "ID:" + item.getShowID());
                    subItemJO.put("url", item.getImgUrl());
                    subItemJO.put("mac", item.getDevMac());
                    subItemJO.put("status", status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mAdapter.addDataNoNotify(subItemJO);
            }
        }

        JSONObject rootTag1 = new JSONObject();
        try {
            rootTag1.put("viewType", 1);
            rootTag1.put("title", getString(R.string.supordevice));
            rootTag1.put("isOpen", isSuporOpen);
            rootTag1.put("imgID", R.mipmap.ic_supordevice);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mAdapter.addDataNoNotify(rootTag1);

        // Catalogue rows are emitted only after a successful load; categories with a null device
        // list still get a title row.
        if (isSuporOpen && suporDeviceList != null) {
            for (ResultCategory category : suporDeviceList.getListData()) {
                JSONObject catTag = new JSONObject();
                try {
                    catTag.put("viewType", 3);
                    catTag.put("title", category.getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mAdapter.addDataNoNotify(catTag);

                if (category.getDevice_list() == null) {
                    continue;
                }
                for (ResultSuporDevice device : category.getDevice_list()) {
                    JSONObject deviceTag = new JSONObject();
                    try {
                        deviceTag.put("viewType", 4);
                        deviceTag.put("device_id", device.getDevice_id());
                        deviceTag.put("name", device.getName());
                        deviceTag.put("info", device.getDescribe());
                        deviceTag.put("img", device.getImg());
                        deviceTag.put("href", device.getHref());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    mAdapter.addDataNoNotify(deviceTag);
                }
            }
        }

        // getResultConfigInfo is dereferenced here on every rebuild, so config info must be set
        // before the first call in onCreate.
        if (HttpManager.getInstance().getResultConfigInfo().getLogo() != null) {
            JSONObject logoObj = new JSONObject();
            try {
                logoObj.put("viewType", 5);
                logoObj.put("logoUrl", HttpManager.getInstance().getResultConfigInfo().getLogo());
                logoObj.put("logoUrlEn", HttpManager.getInstance().getResultConfigInfo().getLogoEN());
                logoObj.put("stockCode", HttpManager.getInstance().getResultConfigInfo().getStock_code());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mAdapter.addData(logoObj);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the supported-device catalogue and rebuilds the list with it; a failed request
     * leaves the previous catalogue and the list unchanged.
     */
    private void loadSuporDevices() {
        HttpManager.getInstance().requestSuporDeviceTypes(new Observer<HttpResult<ResultSuporDeviceList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<ResultSuporDeviceList> httpResult) {
                suporDeviceList = httpResult.getContent();
                refreshDeviceList();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Listens for Bluetooth adapter state changes only to hide the loading view shown when the
     * user agreed to turn Bluetooth on; other states are ignored.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                switch (action) {

                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Defaults to 0 when the extra is missing, which matches no handled state.
                        int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        switch (blueState) {

                            case BluetoothAdapter.STATE_ON:
                                hideLoadingProgressView();
                                break;
                        }
                }
            }
        };
        registerReceiver(bluetoothReceiver, filter);
    }

    /**
     * MAC from the last QR lookup; onDeviceFounded compares new devices against it to finish a QR
     * connection.
     */
    private String qrcodeMac;

    /**
     * Records the target MAC and time, then acts only if the device is already in nearDevices;
     * otherwise onDeviceFounded calls this again when it appears within 20000 ms. Each call resets
     * the time, so the window is measured from the latest call.
     */
    private void checkQRConnect(String mac) {
        qrcodeMac = mac;
        Date date = new Date();
        lastScanQRTime = date.getTime();

        if (qrcodeMac == null) {
            return;
        }
        for (TestDataModel item : nearDevices) {
            if (item.getDevMac().equals(qrcodeMac)) {

                int status = mClient.getConnectStatus(item.getDevMac());
                if (status == 0) {

                    // Adapter names first ask for the meter type in a dialog: 1, 2 and 3 map to
                    // the same type names as the three menu items, and the connect only starts
                    // after a choice.
                    if (item.getPairName().equals("UT-D07B") || item.getPairName().equals("UT-D07A")) {
                        DialogUtil.selectDeviceTypeDialog(this, item.getPairName().equals("UT-D07B"), type -> {
                            item.setDeviceTypeInt(type);
                            switch (type) {
                                case 1:
                                    item.setTypeName("UT161D");
                                    break;
                                case 3:
                                    item.setTypeName("UT181A");
                                    break;
                                case 2:
                                    item.setTypeName("UT171C");
                                    break;
                            }

                            bleManager.connectBleDevice(item);
                            refreshDeviceList();
                            return true;
                        }).show();
                        return;
                    }
                    bleManager.connectBleDevice(item);
                    refreshDeviceList();
                } else if (status == 2) {
                    SettingUtils.gotoMainActivity(this, item);
                }

                // Only the first matching MAC is handled.
                return;
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null when the result is not a scan from the QR library, and the call then goes
        // on to the base class; a scan with no content means the user cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                // Sends the scanned text to the server, which answers with a device MAC; the
                // loading view stays up from subscribe until the request completes or fails.
                HttpManager.getInstance().getUT(result.getContents(), new Observer<HttpResult<ResultUT>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingProgressView();
                    }

                    @Override
                    public void onNext(HttpResult<ResultUT> resultUTHttpResult) {
                        if (resultUTHttpResult.getStatus() == 200) {
                            ResultUT resultUT = resultUTHttpResult.getContent();
                            TestDataModel dataModel = new TestDataModel();
                            dataModel.setDevMac(resultUT.getMacaddress());
                            // Starts a new scan and then tries the MAC at once; if the device is
                            // not yet listed, the scan's found callback connects it within the
                            // 20000 ms window.
                            scanBleDevice();
                            checkQRConnect(resultUT.getMacaddress());
                        } else {
                            // A status other than 200 shows the server's message with a single OK
                            // button.
                            DialogUtil.createMessageDialog(mContext, resultUTHttpResult.getMessage(), "",
                                    getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
                                        @Override
                                        public boolean onCancel() {
                                            return true;
                                        }

                                        @Override
                                        public boolean onOk() {
                                            return true;
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
        // Back closes the type menu first. Otherwise two presses within 1000 ms end the process:
        // presses at 5000 and 5600 give 600 < 1000 and exit, while a second press at 6200 gives
        // 1200 and only shows the hint again and restarts the timer.
        if (mBinding.maskLayout.getVisibility() == View.VISIBLE) {
            mBinding.maskLayout.setVisibility(View.GONE);
        } else {
            long currentTime = new Date().getTime();
            if (currentTime - lastBackClick < 1000) {
                System.exit(1);
            } else {
                lastBackClick = currentTime;
                ToastManager.show(this, getString(R.string.main_exit_agin));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen's index (8) in the global manager while it is in front.
        GobleValManager.getInstance().setCurActivityIndex(8);

        // Scans on resume only when the first-permission flag is saved or fine location is already
        // granted, so the permission prompt is not raised on every start.
        if (SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_firstpermiss", false) || PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            scanBleDevice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver and EventBus registration made in onCreate.
        unregisterReceiver(bluetoothReceiver);
        EventBus.getDefault().unregister(this);
        Log.e("MAINList", "mainList onDestroy");

    }

    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        // requestTime is a base-class field stamped here, and the menu screen is told which
        // activity opened it.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }

    public void scanQRCodeAction(View view) {
        // Asks for the camera and microphone groups and then starts the QR scan with the custom
        // capture screen; the result comes back in onActivityResult.
        PermissionUtils.permissionGroup("CAMERA", "MICROPHONE")
                .explain(new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_camera)))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        IntentIntegrator integrator = new IntentIntegrator(MainListActivity.this);
                        integrator.setCaptureActivity(CustomCaptureActivity.class);
                        integrator.initiateScan();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {

                    }
                })
                .request();
    }

    /**
     * Runs on the main thread, so list rebuilds here are safe for the views. Code 17 reloads the
     * main view, 25 opens the meter screen for the model in the message and redraws, and 26 and 27
     * only redraw; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageReceive(EventBusMessage message) {
        switch (message.getCode()) {
            case 17:
                MainViewActivity.reload(this);
                break;

            case 25: {
                // Code 25 must carry a TestDataModel as its object, or the cast fails.
                TestDataModel connectingModel = (TestDataModel) message.getObj();

                SettingUtils.gotoMainActivity(this, connectingModel);

                refreshDeviceList();
            }
            break;

            case 26:
            case 27:
                refreshDeviceList();
                break;
        }
    }

    /**
     * Asks the server for the newest Android release and, when it is newer than the built-in
     * version string, shows an upgrade dialog that cannot be dismissed by tapping outside.
     */
    private void checkNewVersion() {
        HttpManager.getInstance().requestNewVersion(new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<JsonObject> httpResult) {
                if (httpResult.getStatus() == 200) {

                    // All four fields must be present in a 200 response, because each is read with
                    // get(...).getAsString() without a null check.
                    String android_version = httpResult.getContent().get("android_version").getAsString();
                    String android_changelog = httpResult.getContent().get("android_changelog").getAsString();
                    String android_changelog_e = httpResult.getContent().get("android_changelog_e").getAsString();
                    String android_install_url = httpResult.getContent().get("android_install_url").getAsString();

                    if (!TextUtils.isEmpty(android_version) && StringUtils.isAppNewVersion("1.2.362", android_version)) {

                        // A saved "zh" language selects the Chinese changelog; any other value
                        // selects the English one.
                        String changelog = SettingUtils.getCurLang().equals("zh") ? android_changelog : android_changelog_e;

                        new XPopup.Builder(mContext)
                                .dismissOnTouchOutside(false)
                                .asConfirm(getString(R.string.newversion),
                                        getString(R.string.curversion) + "1.2.362" + "\n"
                                                + getString(R.string.newversion_2) + android_version + "\n" + changelog,
                                        getString(R.string.dialog_cancel), getString(R.string.app_upgrade),
                                        () -> {
                                            // Upgrade opens the install URL with a standard VIEW
                                            // intent, leaving the choice of app to the system;
                                            // cancel does nothing.
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(android_install_url);
                                            intent.setData(content_url);
                                            mContext.startActivity(intent);
                                        }, () -> {
                                }, false).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Opens the shop page in the web view. A saved "zh" or "en" picks the Chinese or English link;
     * any other saved value falls back to the device locale, where a language containing "zh"
     * picks Chinese.
     */
    public void onShopAction(View view) {
        Intent intent = new Intent(mContext, WebviewActivity.class);

        String lang = SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE");
        String webUrl;

        if (lang.equals("zh")) {
            webUrl = HttpManager.getInstance().getResultConfigInfo().getShop_cn_href();
        } else if (lang.equals("en")) {
            webUrl = HttpManager.getInstance().getResultConfigInfo().getShop_en_href();
        } else {
            String generalLang = Locale.getDefault().getLanguage();
            if (generalLang.contains("zh")) {
                webUrl = HttpManager.getInstance().getResultConfigInfo().getShop_cn_href();
            } else {
                webUrl = HttpManager.getInstance().getResultConfigInfo().getShop_en_href();
            }
        }

        intent.putExtra("url", webUrl);
        startActivity(intent);
    }

    public void onFindAction(View view) {
        Intent intent = new Intent(mContext, WebviewActivity.class);

        if (HttpManager.getInstance().getResultConfigInfo().getFind_type() == 2) {

            String lang = SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE");

            String webUrl;
            if (lang.equals("zh")) {
                webUrl = getFilesDir() + "/html/find_cn.html";
            } else if (lang.equals("en")) {
                webUrl = getFilesDir() + "/html/find_en.html";
            } else {
                String generalLang = Locale.getDefault().getLanguage();
                if (generalLang.contains("zh")) {
                    webUrl = getFilesDir() + "/html/find_cn.html";
                } else {
                    webUrl = getFilesDir() + "/html/find_en.html";
                }
            }

            intent.putExtra("url", "file://" + webUrl);

        } else {
            String lang = SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE");
            String webUrl;

            if (lang.equals("zh")) {
                webUrl = HttpManager.getInstance().getResultConfigInfo().getFind_cn_content();
            } else if (lang.equals("en")) {
                webUrl = HttpManager.getInstance().getResultConfigInfo().getFind_en_content();
            } else {
                String generalLang = Locale.getDefault().getLanguage();
                if (generalLang.contains("zh")) {
                    webUrl = HttpManager.getInstance().getResultConfigInfo().getFind_cn_content();
                } else {
                    webUrl = HttpManager.getInstance().getResultConfigInfo().getFind_en_content();
                }
            }

            intent.putExtra("url", webUrl);
        }
        startActivity(intent);
    }

    /**
     * Handles a tab tap: the view tag must be a numeric string used as an index into barItemDatas,
     * and indexes past the list end do nothing. Type 2 opens param as a URL, 3 opens the sub-item
     * list and 4 shows param as an HTML body.
     */
    public void onBarAction(View view) {
        try {
            // A missing or non-numeric tag throws here, and the outer catch ends the handler
            // silently.
            int index = Integer.parseInt((String) view.getTag());

            if (barItemDatas != null && barItemDatas.size() > index) {
                ResultTabbarItem item = barItemDatas.get(index);
                switch (item.getType()) {
                    case 2: {
                        Intent intent = new Intent(mContext, WebviewActivity.class);
                        intent.putExtra("url", item.getParam());
                        startActivity(intent);
                    }
                    break;
                    case 3: {
                        Intent intent = new Intent(mContext, BarSubItemActivity.class);
                        intent.putExtra("dataList", item.getTabbar_zi());
                        intent.putExtra("title", item.getTitle());
                        startActivity(intent);
                    }
                    break;
                    case 4: {
                        try {
                            // Type 4 writes a page file, overwriting it on each tap: an escaped
                            // title head, the raw param as the body, then the closing tags. The
                            // web view is opened only if all writes succeed.
                            FileOutputStream fos = new FileOutputStream(new File(mContext.getFilesDir() + "/html/toolbar_topic.html"));

                            String webContent = "<html><head><title>" + TextUtils.htmlEncode(item.getTitle() == null ? "" : item.getTitle()) + "</title><meta content=\"text/html; charset=utf-8\"></head><body>";
                            fos.write(webContent.getBytes());

                            String htmlContent = item.getParam();
                            fos.write(htmlContent.getBytes());

                            String webEnd = "</body></html>";
                            fos.write(webEnd.getBytes());

                            fos.close();

                            Intent intent = new Intent(mContext, WebviewActivity.class);
                            intent.putExtra("url", "file://" + mContext.getFilesDir() + "/html/toolbar_topic.html");
                            startActivity(intent);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }
    }

    public void onDeviceAction(View view) {

    }
}
