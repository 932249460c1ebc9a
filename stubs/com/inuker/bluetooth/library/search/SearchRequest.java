// Stand-in for com.inuker.bluetooth.library.search.SearchRequest (BluetoothKit, not served): how
// long a search runs (rounds of BLE scanning).
package com.inuker.bluetooth.library.search;

public class SearchRequest {

    private final int duration;

    private SearchRequest(int duration) {
        this.duration = duration;
    }

    /** Total scanning time of all rounds, in ms. */
    public int getDuration() {
        return duration;
    }

    public static class Builder {
        private int duration;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            this.duration += duration * times;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration);
        }
    }
}
