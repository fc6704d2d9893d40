/*
 * Drives an anonymous AbsProtocolDelegate against Robolectric's shadow Bluetooth stack.
 * startConnect opens a GATT. The test then installs the device's service and notify characteristic
 * on the newest shadow GATT and reports the connection, and idling the main looper lets the
 * delegate finish. A characteristic change then travels through onDataReceived and
 * dispatchReceivedData to the added listener. A device-info request that nothing answers must fail
 * once FETCH_INFO_TIMEOUT_MS of looper time has passed. Every callback appends to one list, so the
 * assertions also check order.
 */
package com.tuya.sdk.bluetooth;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Job: a protocol delegate opens its BLE session; device info that never comes times out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbsProtocolDelegateTest {
    private static final String MAC = "AA:BB:CC:DD:EE:51";
    private final List<String> events = new ArrayList<>();

    /**
     * Success is recorded as "name value" and failure as "name error code", so both outcomes of
     * each call land in one ordered list.
     */
    private <T> ResultCallback<T> result(final String name) {
        return new ResultCallback<T>() {
            public void onSuccess(T r) { events.add(name + " " + r); }
            public void onError(int code, String msg) { events.add(name + " error " + code); }
        };
    }

    @Test
    public void sessionConnectsPassesDataAndInfoTimesOut() {
        BluetoothClientHolder.instance = null;
        BleDeviceStandIn device = new BleDeviceStandIn(MAC, "pid00051", "uuid-51");
        AbsProtocolDelegate delegate = new AbsProtocolDelegate(MAC) {
            public BleTask createSession() {
                return new BleTask.TaskBuilder().setAddress(MAC)
                        .addNotifyItem(new DeviceConfig.UuidPair(OtaConstants.SERVICE_UUID, BleDeviceStandIn.NOTIFY_UUID))
                        .setProtocol(this).setCallback(this).build();
            }

            public void onDataReceived(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
                dispatchReceivedData(data);
            }
        };
        delegate.startConnect(this.<String>result("connect"));
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts();
        // The newest GATT on the device is the one startConnect just opened; earlier entries are
        // not the session under test.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = device.gattService();
        BluetoothGattCharacteristic notify = service.getCharacteristic(BleDeviceStandIn.NOTIFY_UUID);
        // Service and notification permission are set before notifyConnection, so the discovery
        // and notify steps that follow the connection find them.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).notifyConnection(MAC);
        // The connect steps are posted to the main looper; the callback and the connect state only
        // appear after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("connect " + MAC, events.get(0));
        assertEquals(2, delegate.getConnectState());
        assertEquals(244, delegate.packetWindow);

        delegate.addDataListener(data -> events.add("data " + data.length));
        // Calling the captured GATT callback directly raises a notification. Its three bytes reach
        // the listener as one array, hence "data 3".
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, new byte[]{1, 2, 3});
        assertEquals("data 3", events.get(1));

        ConnectParams params = new ConnectParams();
        params.uuid = "uuid-51";
        delegate.fetchDeviceInfo(params, this.<DeviceInfoResult>result("info"));
        // Nothing answers the request, so advancing the clock by exactly the timeout runs the
        // error path, giving code 205205 as the third event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AbsProtocolDelegate.FETCH_INFO_TIMEOUT_MS));
        assertEquals("info error 205205", events.get(2));
    }
}
