// Stand-in for com.inuker.bluetooth.library.search.response.SearchResponse (BluetoothKit, not
// served): the events of a search.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
