// Stand-in for com.inuker.bluetooth.library.search.SearchResult (BluetoothKit, not served): one
// advertisement seen while searching. `device` is the advertising device itself (callers only
// ask it for its name).
package com.inuker.bluetooth.library.search;

import com.inuker.bluetooth.library.NearbyMeters;

public class SearchResult {

    /**
     * This stub gives a meter here, while BluetoothKit gives an android.bluetooth.BluetoothDevice.
     */
    public final NearbyMeters.Meter device;
    public final byte[] scanRecord;

    public SearchResult(NearbyMeters.Meter device) {
        this.device = device;
        this.scanRecord = device.getScanRecord();
    }

    public String getName() {
        return device.getName();
    }

    public String getAddress() {
        return device.getAddress();
    }
}
