// Stand-in for the meters themselves: the Bluetooth devices in range of the phone, not library
// code. A meter advertises its pair name, offers the GATT services the project's own UUID
// constants name, prints every value written to it, and notifies only what the run hands to
// send(). The start's `meter` and `send` steps and the tests drive it; BluetoothClient reaches
// the meters only through it.
package com.inuker.bluetooth.library;

import com.elnera.multimeter.ut513.manager.UT513Manager;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.utils.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class NearbyMeters {

    /** How often a meter advertises, in ms. */
    static final int ADVERTISING_INTERVAL = 1000;
    /** The ATT MTU a meter agrees to when the app asks for a larger one (BLE 4.2 data length). */
    static final int MTU = 247;

    private static final List<Meter> meters = new ArrayList<>();
    private static final List<byte[]> written = new ArrayList<>();

    private NearbyMeters() {
    }

    public static final class Meter {
        private final String name;
        private final String mac;
        private final Map<UUID, List<UUID>> services = new LinkedHashMap<>();
        private final Set<UUID> notifyCharacters = new HashSet<>();

        private Meter(String name, String mac) {
            this.name = name;
            this.mac = mac;
        }

        private void addService(UUID service, UUID notifyCharacter, UUID writeCharacter) {
            List<UUID> characters = new ArrayList<>();
            characters.add(notifyCharacter);
            characters.add(writeCharacter);
            services.put(service, characters);
            notifyCharacters.add(notifyCharacter);
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return mac;
        }

        /** Advertisement: flags, then the complete local name. */
        public byte[] getScanRecord() {
            byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream record = new ByteArrayOutputStream();
            record.write(2);
            record.write(0x01);
            record.write(0x06);
            record.write(nameBytes.length + 1);
            record.write(0x09);
            record.write(nameBytes, 0, nameBytes.length);
            return record.toByteArray();
        }

        BleGattProfile profile() {
            return new BleGattProfile(services);
        }

        boolean canNotify(UUID service, UUID character) {
            return profile().containsCharacter(service, character) && notifyCharacters.contains(character);
        }

        boolean canWrite(UUID service, UUID character) {
            return profile().containsCharacter(service, character) && !notifyCharacters.contains(character);
        }
    }

    /**
     * Puts a meter in range, advertising pairName at mac. It offers the ISSC service with its
     * notify and write characteristics; a UT513C also offers the older ff12 service. A meter
     * already at mac is replaced.
     */
    public static void addMeter(String pairName, String mac) {
        Meter meter = new Meter(pairName, mac);
        meter.addService(UT513Manager.ServerUUIDNew, UT513Manager.NotifyUUID2, UT513Manager.WriteUUIDNew);
        if (UT513Manager.getInstance().checkSupport(pairName)) {
            meter.addService(UT513Manager.ServerUUIDOld, UT513Manager.NotifyUUID, UT513Manager.WriteUUID2);
        }
        synchronized (NearbyMeters.class) {
            meters.removeIf(m -> m.mac.equals(mac));
            meters.add(meter);
        }
        BluetoothClient.onAdvertise(meter);
    }

    /**
     * The connected meter notifies bytes on each of its characteristics the app subscribed to
     * (each subscriber gets it once). False when no meter is connected.
     */
    public static boolean send(byte[] bytes) {
        return BluetoothClient.onMeterNotify(bytes);
    }

    /** Every value written to any meter, oldest first. */
    public static List<byte[]> written() {
        synchronized (NearbyMeters.class) {
            return new ArrayList<>(written);
        }
    }

    /** No meters in range, nothing written, and the library's shared state cleared. */
    public static void reset() {
        synchronized (NearbyMeters.class) {
            meters.clear();
            written.clear();
        }
        BluetoothClient.reset();
    }

    static Meter find(String mac) {
        synchronized (NearbyMeters.class) {
            for (Meter meter : meters) {
                if (meter.mac.equals(mac)) {
                    return meter;
                }
            }
            return null;
        }
    }

    static List<Meter> all() {
        synchronized (NearbyMeters.class) {
            return new ArrayList<>(meters);
        }
    }

    static void received(Meter meter, byte[] value) {
        synchronized (NearbyMeters.class) {
            written.add(value.clone());
        }
        System.out.println("meter " + meter.mac + " got " + ByteUtils.byteToString(value));
    }
}
