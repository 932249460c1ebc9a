// Stand-in for com.inuker.bluetooth.library.BluetoothClient (BluetoothKit, not served), working
// over NearbyMeters instead of the radio. As with the library's one Bluetooth service, every
// client shares one state (connection statuses, status listeners, notify subscriptions, the
// running search), and every response and event is delivered on the main looper.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {

    private static final Map<String, Integer> statuses = new HashMap<>();
    private static final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private static final List<Subscription> subscriptions = new ArrayList<>();
    private static SearchResponse search;
    private static Handler handler;

    private static final class Subscription {
        final String mac;
        final UUID service;
        final UUID character;
        final BleNotifyResponse response;

        Subscription(String mac, UUID service, UUID character, BleNotifyResponse response) {
            this.mac = mac;
            this.service = service;
            this.character = character;
            this.response = response;
        }
    }

    /**
     * This stub ignores the context, even a null one, while BluetoothKit's client needs it to
     * reach its Bluetooth service.
     */
    public BluetoothClient(Context context) {
    }

    /**
     * Reports every meter in range at once and again each advertising interval, until the
     * request's time is up (onSearchStopped), stopSearch or a new search (onSearchCanceled).
     */
    public void search(SearchRequest request, SearchResponse response) {
        SearchResponse old;
        synchronized (NearbyMeters.class) {
            old = search;
            search = response;
        }
        if (old != null) {
            post(old::onSearchCanceled);
        }
        post(response::onSearchStarted);
        post(() -> advertise(response));
        handler().postDelayed(() -> {
            synchronized (NearbyMeters.class) {
                if (search != response) {
                    return;
                }
                search = null;
            }
            response.onSearchStopped();
        }, request.getDuration());
    }

    public void stopSearch() {
        SearchResponse old;
        synchronized (NearbyMeters.class) {
            old = search;
            search = null;
        }
        if (old != null) {
            post(old::onSearchCanceled);
        }
    }

    /**
     * Connecting, then (a meter answering at mac) connected: status listeners get
     * STATUS_CONNECTED and the response the meter's profile. With no meter there, every attempt
     * times out and the response is REQUEST_FAILED.
     */
    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        NearbyMeters.Meter meter = NearbyMeters.find(mac);
        synchronized (NearbyMeters.class) {
            if (status(mac) == BluetoothProfile.STATE_CONNECTED) {
                post(() -> response.onResponse(Constants.REQUEST_SUCCESS, meter.profile()));
                return;
            }
            statuses.put(mac, BluetoothProfile.STATE_CONNECTING);
        }
        if (meter == null) {
            handler().postDelayed(() -> {
                synchronized (NearbyMeters.class) {
                    if (status(mac) == BluetoothProfile.STATE_CONNECTING) {
                        statuses.remove(mac);
                    }
                }
                response.onResponse(Constants.REQUEST_FAILED, null);
            }, (long) options.getConnectTimeout() * (options.getConnectRetry() + 1));
            return;
        }
        post(() -> {
            synchronized (NearbyMeters.class) {
                if (status(mac) != BluetoothProfile.STATE_CONNECTING) {
                    response.onResponse(Constants.REQUEST_FAILED, null);
                    return;
                }
                statuses.put(mac, BluetoothProfile.STATE_CONNECTED);
            }
            broadcast(mac, Constants.STATUS_CONNECTED);
            response.onResponse(Constants.REQUEST_SUCCESS, meter.profile());
        });
    }

    /** Drops the connection and its subscriptions; status listeners get STATUS_DISCONNECTED. */
    public void disconnect(String mac) {
        int old;
        synchronized (NearbyMeters.class) {
            old = status(mac);
            statuses.remove(mac);
            subscriptions.removeIf(s -> s.mac.equals(mac));
        }
        if (old == BluetoothProfile.STATE_CONNECTED) {
            post(() -> broadcast(mac, Constants.STATUS_DISCONNECTED));
        }
    }

    /** BluetoothProfile.STATE_DISCONNECTED, STATE_CONNECTING or STATE_CONNECTED. */
    public int getConnectStatus(String mac) {
        synchronized (NearbyMeters.class) {
            return status(mac);
        }
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        synchronized (NearbyMeters.class) {
            List<BleConnectStatusListener> listeners = statusListeners.get(mac);
            if (listeners == null) {
                listeners = new ArrayList<>();
                statusListeners.put(mac, listeners);
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        synchronized (NearbyMeters.class) {
            List<BleConnectStatusListener> listeners = statusListeners.get(mac);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /** Subscribes to a notify characteristic of the connected meter at mac. */
    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        // This stub only records the subscription, while BluetoothKit also turns notification on
        // at the device.
        boolean ok;
        synchronized (NearbyMeters.class) {
            NearbyMeters.Meter meter = NearbyMeters.find(mac);
            ok = status(mac) == BluetoothProfile.STATE_CONNECTED && meter != null && meter.canNotify(service, character);
            if (ok) {
                boolean known = false;
                for (Subscription s : subscriptions) {
                    known |= s.mac.equals(mac) && s.service.equals(service) && s.character.equals(character) && s.response == response;
                }
                if (!known) {
                    subscriptions.add(new Subscription(mac, service, character, response));
                }
            }
        }
        post(() -> response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        writeTo(mac, service, character, value, response);
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        // This stub takes the same path as write, while BluetoothKit sends this as a write without
        // response.
        writeTo(mac, service, character, value, response);
    }

    public void changeMTU(String mac, BleMtuResponse response) {
        boolean ok = getConnectStatus(mac) == BluetoothProfile.STATE_CONNECTED;
        post(() -> response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED, ok ? NearbyMeters.MTU : null));
    }

    private void writeTo(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        NearbyMeters.Meter meter = NearbyMeters.find(mac);
        boolean ok = getConnectStatus(mac) == BluetoothProfile.STATE_CONNECTED && meter != null && meter.canWrite(service, character);
        if (ok) {
            NearbyMeters.received(meter, value);
        }
        post(() -> response.onResponse(ok ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
    }

    /** A meter came in range: a running search sees it at once. */
    static void onAdvertise(NearbyMeters.Meter meter) {
        post(() -> {
            SearchResponse current;
            synchronized (NearbyMeters.class) {
                current = search;
            }
            if (current != null) {
                current.onDeviceFounded(new SearchResult(meter));
            }
        });
    }

    /** The connected meter notifies value: each subscriber once, on its first subscription. */
    static boolean onMeterNotify(byte[] value) {
        List<Subscription> targets = new ArrayList<>();
        boolean connected = false;
        synchronized (NearbyMeters.class) {
            for (NearbyMeters.Meter meter : NearbyMeters.all()) {
                connected |= status(meter.getAddress()) == BluetoothProfile.STATE_CONNECTED;
            }
            for (Subscription s : subscriptions) {
                boolean known = false;
                for (Subscription t : targets) {
                    known |= t.mac.equals(s.mac) && t.response == s.response;
                }
                if (!known && status(s.mac) == BluetoothProfile.STATE_CONNECTED) {
                    targets.add(s);
                }
            }
        }
        for (Subscription s : targets) {
            byte[] copy = value.clone();
            post(() -> s.response.onNotify(s.service, s.character, copy));
        }
        return connected;
    }

    static void reset() {
        synchronized (NearbyMeters.class) {
            statuses.clear();
            statusListeners.clear();
            subscriptions.clear();
            search = null;
        }
        handler().removeCallbacksAndMessages(null);
    }

    private static void advertise(SearchResponse response) {
        for (NearbyMeters.Meter meter : NearbyMeters.all()) {
            if (!searching(response)) {
                return;
            }
            response.onDeviceFounded(new SearchResult(meter));
        }
        if (!searching(response)) {
            return;
        }
        handler().postDelayed(() -> advertise(response), NearbyMeters.ADVERTISING_INTERVAL);
    }

    private static boolean searching(SearchResponse response) {
        synchronized (NearbyMeters.class) {
            return search == response;
        }
    }

    private static void broadcast(String mac, int status) {
        List<BleConnectStatusListener> listeners;
        synchronized (NearbyMeters.class) {
            List<BleConnectStatusListener> registered = statusListeners.get(mac);
            listeners = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
        }
        for (BleConnectStatusListener listener : listeners) {
            listener.onConnectStatusChanged(mac, status);
        }
    }

    private static int status(String mac) {
        Integer status = statuses.get(mac);
        return status == null ? BluetoothProfile.STATE_DISCONNECTED : status;
    }

    private static void post(Runnable runnable) {
        handler().post(runnable);
    }

    private static synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
