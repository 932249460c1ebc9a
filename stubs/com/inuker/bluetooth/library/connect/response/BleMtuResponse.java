// Stand-in for com.inuker.bluetooth.library.connect.response.BleMtuResponse (BluetoothKit, not
// served): the result of changeMTU with the MTU agreed.
package com.inuker.bluetooth.library.connect.response;

public interface BleMtuResponse {
    void onResponse(int code, Integer mtu);
}
