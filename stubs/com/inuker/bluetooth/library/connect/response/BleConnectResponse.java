// Stand-in for com.inuker.bluetooth.library.connect.response.BleConnectResponse (BluetoothKit,
// not served): the result of connect, with the services the device offers.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
