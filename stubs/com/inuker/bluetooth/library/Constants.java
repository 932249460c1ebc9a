// Stand-in for com.inuker.bluetooth.library.Constants (BluetoothKit, not served): the codes its
// callers compare against (request results and connect-status events).
package com.inuker.bluetooth.library;

public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    /** Events given to BleConnectStatusListener.onConnectStatusChanged. */
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;
}
