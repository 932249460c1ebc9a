// Stand-in for com.inuker.bluetooth.library.beacon.Beacon (BluetoothKit, not served): splits an
// advertisement record into its (length, type, data) items.
package com.inuker.bluetooth.library.beacon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Beacon {

    public byte[] mBytes;
    public List<Item> mItems = new ArrayList<>();

    public static class Item {
        public int type;
        public byte[] bytes;
    }

    public Beacon(byte[] scanRecord) {
        mBytes = scanRecord;
        int i = 0;
        while (scanRecord != null && i < scanRecord.length && scanRecord[i] != 0) {
            int len = scanRecord[i] & 0xff;
            if (i + len >= scanRecord.length) {
                break;
            }
            Item item = new Item();
            item.type = scanRecord[i + 1] & 0xff;
            item.bytes = Arrays.copyOfRange(scanRecord, i + 2, i + 1 + len);
            mItems.add(item);
            i += len + 1;
        }
    }
}
