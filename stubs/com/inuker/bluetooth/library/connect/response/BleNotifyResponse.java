// Stand-in for com.inuker.bluetooth.library.connect.response.BleNotifyResponse (BluetoothKit, not
// served): the result of subscribing, then each value the device notifies.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
