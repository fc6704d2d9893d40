/*
 * Runs the BLE session actions one at a time over Robolectric's shadow GATT. BleConnectAction
 * connects using a DeviceConfig that lists notify and required characteristics. BleMtuAction and
 * BleNotifyAction then work on the connection left for the same MAC. The connect helper first
 * drops any earlier connection for the MAC, starts the action, installs the device's services on
 * the shadow GATT and reports the connection. Every callback writes a short string to events, so
 * each test compares the exact sequence, including the codes for a device that never connects and
 * for one lacking a required characteristic.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.tuya.stub.ble.BleDeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Job: connect a BLE session (connect, discover services, MTU, notifications). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleConnectActionTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private final List<String> events = new ArrayList<>();

    private ConnectCallback recorder() {
        return new ConnectCallback() {
            public void onConnectSuccess(String mac) { events.add("connected " + mac); }
            public void onConnectFailed(String mac, int code, String msg) { events.add("failed " + code); }
            public void onDisconnected(String mac) { events.add("disconnected"); }
        };
    }

    private <T> ResultCallback<T> result(final String name) {
        return new ResultCallback<T>() {
            public void onSuccess(T r) { events.add(name + " " + r); }
            public void onError(int code, String msg) { events.add(name + " error " + code); }
        };
    }

    private BluetoothGatt connect(BleDeviceStandIn device, UUID requiredChar) {
        // Runs before the action so no session for this MAC from an earlier test is still held by
        // the client when this one starts.
        BluetoothClientHolder.getInstance().getClient().disconnect(MAC);
        // The 5000 is the span silentDeviceFailsAtTheDeadline waits past. The second list names
        // characteristics that must exist; missingCharacteristicFailsTheConnection puts a random
        // UUID there.
        DeviceConfig config = new DeviceConfig(MAC, 5000,
                Collections.singletonList(new DeviceConfig.UuidPair(BleDeviceStandIn.SERVICE_UUID, BleDeviceStandIn.NOTIFY_UUID)),
                Collections.singletonList(new DeviceConfig.UuidPair(BleDeviceStandIn.SERVICE_UUID, requiredChar)), 1);
        BleConnectAction action = new BleConnectAction();
        action.init(config, recorder());
        action.startAction();
        // The GATT is looked up through the remote device after startAction because the action
        // opens it itself.
        BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(device.gattService());
        shadowOf(gatt).notifyConnection(MAC);
        shadowOf(Looper.getMainLooper()).idle();
        return gatt;
    }

    @Test
    public void sessionConnectsSetsMtuAndReceivesNotifications() {
        BleDeviceStandIn device = new BleDeviceStandIn(MAC, "pid00001", "uuid0001");
        BluetoothGatt gatt = connect(device, BleDeviceStandIn.WRITE_UUID);
        assertEquals(Collections.singletonList("connected " + MAC), events);

        // No looper idle comes between start and assertion, so the MTU result is already recorded
        // when events.get(1) is read.
        new BleMtuAction(MAC, 247, this.<Integer>result("mtu")).startAction();
        assertEquals("mtu 247", events.get(1));

        BluetoothGattService service = gatt.getService(BleDeviceStandIn.SERVICE_UUID);
        BluetoothGattCharacteristic notify = service.getCharacteristic(BleDeviceStandIn.NOTIFY_UUID);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        final List<byte[]> received = new ArrayList<>();
        // BleDevice is written as a lambda, so it has one abstract method taking service,
        // characteristic and data; this one only stores the bytes.
        BleDevice session = (serviceUuid, characteristicUuid, data) -> received.add(data);
        new BleNotifyAction(MAC, session, new DeviceConfig.UuidPair(BleDeviceStandIn.SERVICE_UUID, BleDeviceStandIn.NOTIFY_UUID),
                this.<Boolean>result("notify")).startAction();
        // Advancing 400 ms of looper time runs any delayed steps of the notify setup before its
        // result is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals("notify true", events.get(2));

        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, new byte[]{0, 5, 0x10});
        // The session receives exactly the notified bytes, unchanged.
        assertArrayEquals(new byte[]{0, 5, 0x10}, received.get(0));
    }

    @Test
    public void silentDeviceFailsAtTheDeadline() {
        BluetoothClientHolder.getInstance().getClient().disconnect(MAC);
        BleConnectAction action = new BleConnectAction();
        action.init(new DeviceConfig(MAC, 5000, Collections.<DeviceConfig.UuidPair>emptyList(),
                Collections.<DeviceConfig.UuidPair>emptyList(), 1), recorder());
        action.startAction();
        // Six seconds of looper time passes the 5000 given in the config. With no connection ever
        // reported, the only event is failure 205105.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(Collections.singletonList("failed 205105"), events);
    }

    @Test
    public void missingCharacteristicFailsTheConnection() {
        connect(new BleDeviceStandIn(MAC, "pid00001", "uuid0001"), UUID.randomUUID());
        // The device's service lacks the random required characteristic, so the connection fails
        // with 205103 and no "connected" event comes before it.
        assertEquals(Collections.singletonList("failed 205103"), events);
    }
}
