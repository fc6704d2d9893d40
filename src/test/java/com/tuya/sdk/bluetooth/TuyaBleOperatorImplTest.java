/*
 * Drives ITuyaBleOperator against the shadow Bluetooth adapter. It switches Bluetooth on, connects
 * to one device while a status listener is registered, reads RSSI, and disconnects. Status and
 * connect events land in one list in arrival order, so each assertion checks its place in that
 * sequence.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import com.tuya.smart.android.ble.ITuyaBleOperator;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.ble.BleDeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job: Bluetooth state, connection and RSSI through the SDK's BLE operator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TuyaBleOperatorImplTest {
    private static final String MAC = "AA:BB:CC:DD:EE:04";

    @Test
    public void switchesBluetoothConnectsAndReadsRssi() {
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        ITuyaBleOperator operator = TuyaHomeSdk.getBleOperator();
        // Starting with the adapter disabled makes openBluetooth's effect observable.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertFalse(operator.isBluetoothOpened());
        assertTrue(operator.openBluetooth());
        assertTrue(operator.isBluetoothOpened());

        final List<String> events = new ArrayList<>();
        // The status listener is registered before connecting so it sees the connect status as
        // well as the later disconnect status.
        operator.registerBleConnectStatus(MAC, (address, status) -> events.add("status " + status));
        operator.connectBleDevice(MAC, (address, code) -> events.add("connect " + code));
        // connectBleDevice has opened exactly one GATT to this address; index 0 is that
        // connection.
        BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        // Only the service layout of BleDeviceStandIn is used here; its product and uuid arguments
        // play no part.
        shadowOf(gatt).addDiscoverableService(new BleDeviceStandIn(MAC, "p", "u").gattService());
        shadowOf(gatt).notifyConnection(MAC);
        shadowOf(Looper.getMainLooper()).idle();
        // The status event precedes the connect result (code 0) once the looper is drained.
        assertEquals("status 16", events.get(0));
        assertEquals("connect 0", events.get(1));

        shadowOf(gatt).setRssi(-55);
        operator.readBluetoothRssi(MAC, (ok, rssi) -> events.add("rssi " + ok + " " + rssi));
        // The RSSI result arrives without idling, carrying the value set on the shadow GATT.
        assertEquals("rssi true -55", events.get(2));

        operator.disconnectBleDevice(MAC);
        // Disconnect reports a further status through the same listener, as the fourth event.
        assertEquals("status 32", events.get(3));
    }
}
