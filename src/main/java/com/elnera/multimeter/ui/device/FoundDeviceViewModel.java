/*
 * Holds the state behind the found-device screen: a BluetoothClient that searches for BLE devices,
 * a list of found devices not yet connected, and a list of connected devices mirrored from
 * BleManager. Search callbacks and the BleManager observer both change these lists and publish the
 * same ArrayList objects through two LiveData values, which the activity observes after calling
 * setObservers. The adapter is handed the found list on each change. Connecting delegates to
 * BleManager and stops the running search.
 */
package com.elnera.multimeter.ui.device;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.FoundDeviceAdapter;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.manager.BleManager;

import java.util.ArrayList;
import java.util.HashMap;

public class FoundDeviceViewModel extends AndroidViewModel {
    private final MutableLiveData<ArrayList<TestDataModel>> mConnectedListData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<TestDataModel>> mFoundDevice = new MutableLiveData<>();

    private ArrayList<HashMap<String, Object>> foundList = new ArrayList<>();
    /**
     * Field initializers run after super(application), so getApplication already works here. The
     * adapter starts on an empty map list whose Name and MAC keys bind to the row's two text
     * views; device rows arrive later through setDeviceList.
     */
    private FoundDeviceAdapter foundDeviceAdapter = new FoundDeviceAdapter(getApplication().getBaseContext(), foundList, R.layout.item_founddevice, new String[]{"Name", "MAC"}, new int[]{R.id.device_name, R.id.device_info});
    private BluetoothClient mClient;
    private ArrayList<TestDataModel> connectedDevice;
    private ArrayList<TestDataModel> foundDevice;

    private BleManager bleManager;

    public FoundDeviceViewModel(Application application) {
        super(application);
        mClient = new BluetoothClient(application.getApplicationContext());
        resetValue();
        bleManager = BleManager.getInstance();
    }

    public void cancelBleScan() {
        mClient.stopSearch();
    }

    public void scanBleDevice() {
        // Searches for BLE devices for 10000 ms, repeated 3 times.
        SearchRequest request = new SearchRequest.Builder().searchBluetoothLeDevice(10000, 3).build();

        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                // A new search empties the found list and publishes it, so devices from the
                // previous search disappear before new results arrive.
                foundDevice.clear();
                mFoundDevice.setValue(foundDevice);
                foundDeviceAdapter.setDeviceList(foundDevice);
            }

            @Override
            public void onDeviceFounded(SearchResult searchResult) {
                new Beacon(searchResult.scanRecord);
                // Keeps only named devices whose name starts with UT and whose MAC is in neither
                // list. For example, a second report from a UT device whose MAC is already in
                // foundDevice returns here, so each device appears once.
                if (searchResult.device.getName() != null && !searchResult.device.getName().isEmpty()) {
                    if (!searchResult.getName().startsWith("UT")) return;
                    if (connectedDevice != null) {
                        for (TestDataModel dev : connectedDevice) {
                            if (dev.getDevMac().equals(searchResult.getAddress())) return;
                        }
                        for (TestDataModel dev : foundDevice) {
                            if (dev.getDevMac().equals(searchResult.getAddress())) return;
                        }
                        // The same ArrayList is published each time, so observers see the changed
                        // list itself rather than a copy.
                        foundDevice.add(new TestDataModel(searchResult.getName(), searchResult.getAddress()));
                        mFoundDevice.setValue(foundDevice);
                        foundDeviceAdapter.setDeviceList(foundDevice);
                    }
                }
            }

            @Override
            public void onSearchStopped() {

            }

            @Override
            public void onSearchCanceled() {

            }
        });
    }

    /**
     * 重置 数据
     */
    void resetValue() {
        // The adapter and LiveData hold references to these same lists, so later changes are made
        // in place.
        connectedDevice = new ArrayList<>();
        foundDevice = new ArrayList<>();
    }
    /**
     * 为了显示数据，我们需要设置 视图的观察者及数据值
     */
    void setObservers(LifecycleOwner owner, Observer<ArrayList<TestDataModel>> foundDeviceObserver, Observer<ArrayList<TestDataModel>> connectedListDataObserver) {
        mFoundDevice.observe(owner, foundDeviceObserver);
        mConnectedListData.observe(owner, connectedListDataObserver);
        // BleManager reports connected devices as a map, whose values replace connectedDevice.
        // Each connected device is then removed from foundDevice by equals so it is not listed
        // twice. postValue lets this callback run off the main thread.
        bleManager.setObservers(owner, dataModelHashMap -> {
            connectedDevice.clear();
            connectedDevice.addAll(dataModelHashMap.values());
            mConnectedListData.postValue(connectedDevice);
            for (TestDataModel dev:connectedDevice){
                foundDevice.remove(dev);
            }
            mFoundDevice.postValue(foundDevice);
            foundDeviceAdapter.setDeviceList(foundDevice);
        });
    }

    public FoundDeviceAdapter getFoundDeviceAdapter() {
        return foundDeviceAdapter;
    }

    public void connectUnitDevice(int index) {
        // index is the tapped list position, which matches foundDevice because the adapter is
        // given that same list. Status is set to 1 and the adapter refreshed before connecting; an
        // index out of range throws IndexOutOfBoundsException.
        foundDevice.get(index).setStatus(1);
        foundDeviceAdapter.setDeviceList(foundDevice);
        bleManager.connectBleDevice(foundDevice.get(index));
        // Stops the search once a connection is requested. Nothing restarts it until a refresh, a
        // resume or a STATE_ON broadcast.
        mClient.stopSearch();
    }

    public void connectUniDevice(TestDataModel testDataModel){
        // Connects a model built outside the found list, such as one carrying only a MAC from a QR
        // lookup, without touching foundDevice or the adapter.
        bleManager.connectBleDevice(testDataModel);
        mClient.stopSearch();
    }
}
