package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.alibaba.fastjson.JSONObject;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.ble.BleNormalDevice;
import com.tuya.stub.ble.BleP1Device;
import com.tuya.stub.ble.BleP4Device;
import com.tuya.stub.ble.BleWifiV2Device;
import com.tuya.stub.ble.SigMeshNodeStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;

/**
 * The air between the app and the BLE stand-ins of stubs/ that the start brings (-Drun.devices):
 * on each tick every started stand-in's advertisement reaches the app's active LE scans, each
 * GATT connection the app opened to it gets its service and is connected, and what the app wrote
 * reaches the stand-in, whose answers come back as notifications (as a phone's radio would).
 */
public final class BleAir {
    /** Wi-Fi network the BLE+Wi-Fi stand-ins and mesh gateways can join. */
    public static final String SSID = "home-wifi";
    public static final String PASSWORD = "pw123";

    /** What the stand-in does with a value written to it: the values it notifies in answer. */
    interface Answer {
        /**
         * Takes one written value and returns the notifications to send back in order; an empty
         * list means the write gets no reply.
         */
        List<byte[]> written(byte[] value) throws Exception;
    }

    /** A stand-in on the air; the start runs it after each tenth of a second. */
    static final class Radio implements Runnable, AutoCloseable {
        /**
         * Address used to fetch the BluetoothDevice on every tick and to announce the connection.
         */
        final String mac;
        final Supplier<byte[]> advertisement;
        final Supplier<BluetoothGattService> service;
        final Answer answer;
        /**
         * Maps each linked GATT, by identity, to the characteristic that notifications are sent
         * on.
         */
        private final Map<BluetoothGatt, BluetoothGattCharacteristic> links = new IdentityHashMap<>();
        /**
         * Filled from the wrapped write callback and drained in run(), so answers go out on the
         * next tick, not inside the app's callback.
         */
        private final Queue<Object[]> writes = new ConcurrentLinkedQueue<>();
        /**
         * GATT objects dropped while away are never linked again. The tag radio also reads this
         * set to decide when to add its beacon.
         */
        private final java.util.Set<BluetoothGatt> dropped = Collections.newSetFromMap(new IdentityHashMap<>());
        /**
         * Cleared only by close(); once false, run() returns after any away handling.
         */
        private boolean on = true;
        /** Out of the phone's range: it is not heard, and the phone's links to it drop. */
        boolean away;
        /** A second service it may offer, with its own answers (a SIG node's mesh channel beside its proxy). */
        Supplier<BluetoothGattService> also;
        Answer alsoAnswer;

        Radio(String mac, Supplier<byte[]> advertisement, Supplier<BluetoothGattService> service, Answer answer) {
            this.mac = mac;
            this.advertisement = advertisement;
            this.service = service;
            this.answer = answer;
        }

        /**
         * One moment of air: the advertisement reaches the active scans, new connections are
         * answered, written values reach the stand-in and its answers are notified.
         */
        @Override
        public void run() {
            // The device is fetched again on each tick from the default adapter, so the shadow's
            // GATT list always matches the current state.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            // Going away reports a disconnect to every linked GATT, records it as dropped and
            // forgets the link, before the silent return below.
            if (away) {
                for (BluetoothGatt gatt : links.keySet()) {
                    shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, android.bluetooth.BluetoothProfile.STATE_DISCONNECTED);
                    dropped.add(gatt);
                }
                links.clear();
            }
            if (!on || away) {
                return;
            }
            // The callbacks are copied first, because a scan callback may stop its scan and change
            // the shadow's list during delivery.
            for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                scan.onLeScan(device, -55, advertisement.get());
            }
            // the phone's background scans (a PendingIntent) are handed the results their filters match
            android.bluetooth.le.ScanResult heard = new android.bluetooth.le.ScanResult(device,
                    android.bluetooth.le.ScanRecord.parseFromBytes(advertisement.get()), -55, android.os.SystemClock.elapsedRealtimeNanos());
            // A PendingIntent scan receives the result only if one of its filters matches the
            // parsed record. The result goes in the scan-results extra, the way the platform
            // delivers it.
            for (org.robolectric.shadows.ShadowBluetoothLeScanner.ScanParams scan : shadowOf(adapter.getBluetoothLeScanner()).getActiveScans()) {
                if (scan.pendingIntent() != null && scan.scanFilters().stream().anyMatch(filter -> filter.matches(heard))) {
                    try {
                        scan.pendingIntent().send(org.robolectric.RuntimeEnvironment.getApplication(), 0, new android.content.Intent()
                                .putParcelableArrayListExtra(android.bluetooth.le.BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, new ArrayList<>(List.of(heard))));
                    } catch (android.app.PendingIntent.CanceledException stopped) {
                        // the scan ended meanwhile
                    }
                }
            }
            // A GATT is linked once, after the app has set its callback. Dropped ones stay
            // unlinked, and the list is copied before it is walked.
            for (BluetoothGatt gatt : new ArrayList<>(shadowOf(device).getBluetoothGatts())) {
                if (!links.containsKey(gatt) && !dropped.contains(gatt) && shadowOf(gatt).getGattCallback() != null) {
                    links.put(gatt, link(gatt));
                }
            }
            for (Object[] write; (write = writes.poll()) != null; ) {
                BluetoothGatt gatt = (BluetoothGatt) write[0];
                BluetoothGattCharacteristic written = (BluetoothGattCharacteristic) write[2];
                // A write is treated as going to the second service when the written
                // characteristic's service has the same UUID as also's. Its answers then go out on
                // that service's characteristic at index 1.
                boolean other = also != null && written.getService().getUuid().equals(also.get().getUuid());
                try {
                    for (byte[] value : (other ? alsoAnswer : answer).written((byte[]) write[1])) {
                        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt,
                                other ? written.getService().getCharacteristics().get(1) : links.get(gatt), value);
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /** The stand-in takes the app's connection: its service is found, its writes are heard. */
        private BluetoothGattCharacteristic link(BluetoothGatt gatt) {
            // Both services are made discoverable with notifications allowed on every
            // characteristic, before the connection is announced.
            BluetoothGattService offered = service.get();
            for (BluetoothGattService each : also == null ? Collections.singletonList(offered) : java.util.Arrays.asList(offered, also.get())) {
                shadowOf(gatt).addDiscoverableService(each);
                for (BluetoothGattCharacteristic c : each.getCharacteristics()) {
                    shadowOf(gatt).allowCharacteristicNotification(c);
                }
            }
            // The app's own callback is captured before it is replaced, so every event can be
            // forwarded to it.
            BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
                public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
                public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
                public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
                public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) { app.onReadRemoteRssi(g, rssi, status); }
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
                public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) { app.onCharacteristicChanged(g, c, v); }
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    // The value is cloned at write time, because the characteristic object may
                    // hold a different value by the time the queue is drained.
                    writes.add(new Object[]{g, c.getValue().clone(), c});
                    app.onCharacteristicWrite(g, c, status);
                }
            });
            // Announced only after the services and the wrapping callback are in place, so the
            // app's first discovery already finds them.
            shadowOf(gatt).notifyConnection(mac);
            // the device notifies on its service's second characteristic
            return offered.getCharacteristics().get(1);
        }

        /**
         * Stops the radio for good. Existing links are not disconnected, the radio just stops
         * hearing and answering.
         */
        @Override
        public void close() {
            on = false;
        }
    }

    private BleAir() {
    }

    /**
     * Each new radio makes sure the adapter is enabled and the package manager reports the
     * Bluetooth LE feature, so the app's checks pass whichever radio comes first.
     */
    private static Radio on(String mac, Supplier<byte[]> advertisement, Supplier<BluetoothGattService> service, Answer answer) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the phone has Bluetooth LE
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        return new Radio(mac, advertisement, service, answer);
    }

    /** A single BLE device of the P1 security protocol (one not pairable refuses to pair). */
    static Radio p1(boolean pairable) {
        BleP1Device device = new BleP1Device(new BleDeviceStandIn("AA:BB:CC:DD:EE:71", "pid00071", "uuid-p71"), "ak71abcdefghijklmnopqrstuvwxyz12");
        device.pairable = pairable;
        return on(device.device.mac, device.device::advertisement, device::gattService, device::onPacket);
    }

    /**
     * An anti-lost tag (the P1 protocol; its uuid a beacon's): once its link to the phone dropped, until linked
     * again, it advertises as an iBeacon of that uuid beside its service data, as the background scan's filters seek.
     */
    static Radio tag(int number) {
        // The number fills the last uuid byte and the mac's last byte at 0x90 plus number; for
        // example, number 3 gives a uuid ending in ca03 and a mac ending in :93.
        String uuid = String.format("6e400001-b5a3-f393-e0a9-e50e24dcca%02x", number);
        BleP1Device device = new BleP1Device(new BleDeviceStandIn(String.format("AA:BB:CC:DD:EE:%02X", 0x90 + number), "fdqtag01", uuid),
                "ak91abcdefghijklmnopqrstuvwxyz12");
        // A one-element array lets the advertisement supplier refer to the radio that on() has not
        // returned yet.
        Radio[] radio = new Radio[1];
        radio[0] = on(device.device.mac, () -> {
            byte[] ad = device.device.advertisement();
            // The plain advertisement is sent while linked or before any drop. The beacon is added
            // only after a drop and until the next link.
            if (!radio[0].links.isEmpty() || radio[0].dropped.isEmpty()) {
                return ad;
            }
            // The beacon field is length-prefixed: its first byte holds 26, the count of bytes
            // after it. The uuid bytes go in at offsets 6 to 21.
            byte[] beacon = new byte[27];
            beacon[0] = 26;
            beacon[1] = (byte) 0xFF;
            beacon[2] = 76;
            beacon[4] = 0x02;
            beacon[5] = 0x15;
            byte[] id = com.tuya.smart.android.common.utils.HexUtil.hexStringToBytes(uuid.replace("-", ""));
            System.arraycopy(id, 0, beacon, 6, 16);
            // Walks the length-prefixed fields up to the first zero length byte, so the beacon
            // replaces the zero padding instead of following it.
            int end = 0;
            while (end < ad.length && ad[end] != 0) {
                end += 1 + ad[end];
            }
            // The output keeps the fields, drops the padding and appends the 27-byte beacon; for
            // example, fields totalling 20 bytes give 47 bytes.
            byte[] out = java.util.Arrays.copyOf(ad, end + beacon.length);
            System.arraycopy(beacon, 0, out, end, beacon.length);
            return out;
        }, device::gattService, device::onPacket);
        return radio[0];
    }

    /** A single BLE device of the normal protocol. */
    static Radio normal() {
        BleNormalDevice device = new BleNormalDevice(new BleDeviceStandIn("AA:BB:CC:DD:EE:72", "pid00072", "uuid-n72"));
        return on(device.device.mac, device.device::advertisement, device::gattService, device::onPacket);
    }

    /** A single BLE device of the P4 security protocol. */
    static Radio p4() {
        BleP4Device device = new BleP4Device(new BleDeviceStandIn("AA:BB:CC:DD:EE:81", "pid00081", "uuid-p81"), "ak81abcdefghijklmnopqrstuvwxyz12");
        return on(device.device.mac, device.device::advertisement, device.device::gattService, device::onPacket);
    }

    /** A BLE+Wi-Fi device (v2 pairing) that can join the network SSID. */
    static Radio bleWifi() {
        BleDeviceStandIn stick = new BleDeviceStandIn("AA:BB:CC:DD:EE:61", "pid00061", "uuid-w61");
        stick.wifiSsid = SSID;
        stick.wifiPassword = PASSWORD;
        stick.name = "BLE Wi-Fi Plug";
        BleWifiV2Device device = new BleWifiV2Device(stick);
        return on(stick.mac, stick::advertisement, stick::gattService, device::onPacket);
    }

    /**
     * An unprovisioned SIG mesh node sending the unprovisioned device beacon, provisioned singly
     * (the number tells two apart): its beacon goes out beside the provisioning service's data
     * (mac, version, product id).
     */
    static Radio sigNode(int number) {
        // The number sets the mac's last byte in hex; for example, 5 gives DC:23:4D:00:01:05.
        return sigNode(new SigMeshNodeStandIn(String.format("DC:23:4D:00:01:%02X", number)));
    }

    static Radio sigNode(SigMeshNodeStandIn node) {
        return sigNode(node, "sigplug1");
    }

    /** A SIG light: its advertisement names the light product (Light Lightness beside Generic OnOff). */
    static Radio sigLight(int number) {
        SigMeshNodeStandIn light = new SigMeshNodeStandIn(String.format("DC:23:4D:00:02:%02X", number));
        light.light = true;
        return sigNode(light, "siglight");
    }

    private static Radio sigNode(SigMeshNodeStandIn node, String productId) {
        BleDeviceStandIn mesh = new BleDeviceStandIn(node.mac, productId, "");
        // The provisioning service data is built once. Before provisioning, the node's own
        // advertisement contributes only its field of type 0x2B.
        byte[] data = mesh.sigMeshAdvertisement(0x0102);
        Radio radio = on(node.mac, () -> node.provisioned ? joined(node, mesh) : beside(data, node.advertisement(), 0x2B),
                node::gattService, node::onWrite);
        radio.also = mesh::gattService;
        radio.alsoAnswer = value -> {
            mesh.onMeshCommand(value);
            return mesh.meshAnswer();
        };
        return radio;
    }

    /**
     * A provisioned SIG node advertises its mesh's name and its address; it speaks the mesh's
     * channel (the home SIG mesh's local key) beside its proxy service.
     */
    private static byte[] joined(SigMeshNodeStandIn node, BleDeviceStandIn mesh) {
        for (JSONObject sig : CloudStandIn.state().table("meshes").values()) {
            if (java.util.Arrays.equals(com.tuya.smart.android.common.utils.HexUtil.hexStringToBytes(sig.getString("netKey")), node.networkKey)) {
                mesh.meshKey = sig.getString("localKey").getBytes(java.nio.charset.StandardCharsets.UTF_8);
                mesh.meshAddress = node.unicastAddress;
                mesh.meshCode = sig.getString("code");
                return mesh.meshAdvertisement(sig.getString("code"), 0x1102, node.unicastAddress);
            }
        }
        // With no matching mesh in the cloud yet, the node keeps its own advertisement.
        return node.advertisement();
    }

    /** A SIG mesh node without that beacon: added with the home's token (one) or in a fast batch (several). */
    static Radio sigTokenNode(int number) {
        BleDeviceStandIn node = new BleDeviceStandIn(String.format("DC:23:4D:00:04:%02X", number), "sigplug1", "");
        return on(node.mac, () -> node.sigMeshAdvertisement(0x0102), node::gattService, value -> {
            node.onMeshCommand(value);
            return Collections.emptyList();
        });
    }

    /** The advertisement with the field of the given type from another one added. */
    private static byte[] beside(byte[] advertisement, byte[] other, int type) {
        // Finds where the length-prefixed fields end, at the first zero length byte or the array's
        // end.
        int end = 0;
        while (end < advertisement.length && advertisement[end] != 0) {
            end += 1 + advertisement[end];
        }
        // Pads to at least 62 bytes; for example, a 31-byte advertisement with fields ending at 20
        // gets the copied field from offset 20 in a 62-byte array.
        byte[] out = java.util.Arrays.copyOf(advertisement, Math.max(62, advertisement.length));
        for (int i = 0; i < other.length && other[i] != 0; i += 1 + other[i]) {
            // Each field of the other advertisement whose type byte equals the given type is
            // copied whole, length byte included, at that end offset.
            if ((other[i + 1] & 0xFF) == type) {
                System.arraycopy(other, i, out, end, 1 + other[i]);
            }
        }
        return out;
    }

    /** A (non-SIG) mesh node out of any mesh, joined through the phone (the number tells two apart). */
    static Radio meshNode(int number) {
        // Every mesh node is recorded in MESH_NODES, and that list is only ever added to, so group
        // membership is recomputed across all nodes made so far.
        BleDeviceStandIn node = new BleDeviceStandIn(String.format("DC:23:4D:00:02:%02X", number), "meshplug", "");
        MESH_NODES.add(node);
        // joined, it advertises its mesh's name and its address there, and answers the mesh's commands
        return on(node.mac, () -> node.meshAdvertisement(node.meshCode == null ? "out_of_mesh" : node.meshCode, 0x1102,
                node.meshAddress), node::gattService, value -> {
            // the stand-ins do not model how a node learns its groups (the app tells a Bluetooth mesh node
            // none): each takes the groups of the cloud's mesh groups that list it
            for (BleDeviceStandIn each : MESH_NODES) {
                each.groups.clear();
                for (JSONObject group : CloudStandIn.state().table("groups").values()) {
                    for (JSONObject member : CloudStandIn.state().where("devices", "meshId", group.getString("meshId"))) {
                        if (group.getJSONArray("devIds") != null && group.getJSONArray("devIds").contains(member.getString("devId"))
                                && String.format("%02x", each.meshAddress).equals(member.getString("nodeId"))) {
                            each.groups.add(Integer.parseInt(group.getString("localId"), 16));
                        }
                    }
                }
            }
            // Power states are captured before the command so that every node it switched is
            // reported, including group members other than the addressed node.
            boolean[] was = new boolean[MESH_NODES.size()];
            for (int i = 0; i < was.length; i++) {
                was[i] = MESH_NODES.get(i).power;
            }
            node.onMeshCommand(value);
            for (int i = 0; i < was.length; i++) {
                if (was[i] != MESH_NODES.get(i).power) {
                    System.out.println("Mesh node " + MESH_NODES.get(i).meshAddress + " is switched " + (was[i] ? "off" : "on"));
                }
            }
            return node.meshAnswer();
        });
    }

    /**
     * Iterators of a CopyOnWriteArrayList work on a snapshot, so a node added while a command is
     * handled does not disturb the loops above.
     */
    private static final List<BleDeviceStandIn> MESH_NODES = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A mesh gateway: a mesh node with its own Wi-Fi, out of any mesh. */
    static Radio meshGateway() {
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:03:01", "meshgw01", "DC:23:4D:00:03:01");
        node.wifiSsid = SSID;
        node.wifiPassword = PASSWORD;
        return on(node.mac, () -> node.meshAdvertisement("out_of_mesh", 0x1108, 7), node::gattService, value -> {
            // The key is taken on the gateway's first write only. If several non-sig meshes exist,
            // the last one in the table's iteration order wins.
            if (node.meshKey == null) {
                // the stand-in does not model how a gateway learns its mesh's key: it takes the home mesh's
                for (JSONObject mesh : CloudStandIn.state().table("meshes").values()) {
                    if (!"sig".equals(mesh.getString("meshType"))) {
                        node.meshKey = mesh.getString("localKey").getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    }
                }
            }
            node.onMeshCommand(value);
            return Collections.emptyList();
        });
    }
}
