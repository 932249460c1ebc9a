// Stand-in for com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener
// (BluetoothKit, not served): told Constants.STATUS_CONNECTED / STATUS_DISCONNECTED for a MAC.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
