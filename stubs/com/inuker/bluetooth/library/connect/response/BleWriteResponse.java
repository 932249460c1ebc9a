// Stand-in for com.inuker.bluetooth.library.connect.response.BleWriteResponse (BluetoothKit, not
// served): the result of a write.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
