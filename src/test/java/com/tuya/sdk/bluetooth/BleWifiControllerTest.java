/*
 * Pairs a BLE+Wi-Fi device end to end. A pairing token is fetched from CloudStandIn, and the
 * device's advertisement is parsed so the scanner has seen its uuid. startBleConfig then connects
 * over the shadow GATT. A wrapping GATT callback copies each write, and pump hands those frames to
 * BleWifiV2Device and feeds its answers back as notifications, so the whole exchange runs inside
 * pump. Both callbacks of each request append to the shared results list, which the tests read for
 * the token, the paired DeviceBean or a failure code.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.ble.BleWifiV2Device;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Jobs: give Wi-Fi credentials to a BLE+Wi-Fi device of channel 301 (TuyaHomeSdk.getBleManager() ->
 * ChannelFactory -> BleWifiController) and sync time to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleWifiControllerTest {
    private static final String MAC = "AA:BB:CC:DD:EE:61";
    private final List<Object> results = new ArrayList<>();
    /**
     * Frames the phone wrote, in write order; filled by the wrapping callback and drained by pump.
     */
    private final List<byte[]> written = new ArrayList<>();
    /**
     * Rebuilt by every pair call; pump and the test body must talk to the same instance.
     */
    private BleWifiV2Device device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    /** Runs the phone and hands each frame it wrote to the device, whose answers it notifies. */
    private void pump(BooleanSupplier done) throws Exception {
        // At most 300 rounds of 200 ms looper time, about a minute of simulated time. Pump then
        // returns without failing, and the caller's assertions catch an unmet condition.
        for (int i = 0; i < 300 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // A loop rather than one pass, so any frame added while answers are being notified is
            // handed on in the same round.
            while (!written.isEmpty()) {
                for (byte[] answer : device.onPacket(written.remove(0))) {
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, answer);
                }
            }
            Thread.sleep(5);
        }
    }

    private void pair(String password) throws Exception {
        BluetoothClientHolder.instance = null;
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        DeviceScanCache.INSTANCE.clearCache();
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            public void onSuccess(String token) { results.add(token); }
            public void onFailure(String errorCode, String errorMsg) { results.add(errorCode); }
        });
        // The token must exist before the config map is built, since it goes into params.
        pump(() -> !results.isEmpty());
        Map<String, Object> params = new HashMap<>();
        params.put("ssid", "Home");
        params.put("password", password);
        params.put("token", results.remove(0));
        BleDeviceStandIn stick = new BleDeviceStandIn(MAC, "pid00061", "uuid-w61");
        // The device's own credentials: "secret" matches, and any other password makes the device
        // report a join failure, as wrongPasswordEndsThePairing relies on.
        stick.wifiSsid = "Home";
        stick.wifiPassword = "secret";
        device = new BleWifiV2Device(stick);
        // Parsed before startBleConfig, so the uuid it is given is one the scanner has already
        // seen.
        BleScanner.getInstance().parseScanResult("", MAC, -40, stick.advertisement());
        TuyaHomeSdk.getBleManager().startBleConfig(homeId, "uuid-w61", params, new ITuyaBleConfigListener() {
            public void onSuccess(DeviceBean deviceBean) { results.add(deviceBean); }
            public void onFail(String code, String msg, Object handle) { results.add(code); }
        });
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts();
        // The newest GATT on the device is the one startBleConfig just opened.
        gatt = gatts.get(gatts.size() - 1);
        android.bluetooth.BluetoothGattService service = stick.gattService();
        notify = service.getCharacteristic(BleDeviceStandIn.NOTIFY_UUID);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // The app's callback is captured and wrapped, so every write is recorded before the app
        // sees its completion while the other forwarded events pass straight through.
        final BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) { app.onCharacteristicChanged(g, c, v); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // A copy is kept so later changes to the characteristic's value do not alter the
                // recorded frame.
                written.add(c.getValue().clone());
                app.onCharacteristicWrite(g, c, status);
            }
        });
        shadowOf(gatt).notifyConnection(MAC);
        // Ends when onSuccess or onFail adds to results; the token was already removed, so results
        // then holds only the pairing outcome.
        pump(() -> !results.isEmpty());
    }

    @Test
    public void deviceJoinsWifiThenGetsTheTime() throws Exception {
        pair("secret");
        DeviceBean dev = (DeviceBean) results.get(0);
        // The cloud record under the new device id carries the advertised uuid, so the pairing
        // registered this device.
        assertEquals("uuid-w61", CloudStandIn.state().get("devices", dev.getDevId()).getString("uuid"));

        // the device asks for the time (code 32785): the phone answers with the cloud's clock
        for (byte[] frame : device.message(5, 32785, 0, new byte[0])) {
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
        }
        // Sequence number of the request just sent; the phone's reply must echo it.
        int asked = device.lastSn();
        // Entries in received are read as [code, sequence number, payload]; pump runs until the
        // last one answers code 32785.
        pump(() -> (int) device.received.get(device.received.size() - 1)[0] == 32785);
        Object[] reply = device.received.get(device.received.size() - 1);
        assertEquals(asked, reply[1]);
        byte[] time = (byte[]) reply[2];
        assertEquals(15, time.length);
        // The first 13 of the 15 bytes are ASCII digits of epoch milliseconds, and the last two
        // are not checked. The minute of tolerance covers the gap between the cloud clock and this
        // one.
        long millis = Long.parseLong(new String(time, 0, 13, StandardCharsets.US_ASCII));
        assertTrue(Math.abs(System.currentTimeMillis() - millis) < 60_000);

        // the other form (32786): UTC date and clock fields, the year counted from 2000
        for (byte[] frame : device.message(5, 32786, 0, new byte[0])) {
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
        }
        pump(() -> (int) device.received.get(device.received.size() - 1)[0] == 32786);
        byte[] fields = (byte[]) device.received.get(device.received.size() - 1)[2];
        assertEquals(9, fields.length);
        // Only the first of the nine bytes is checked. One byte holds the year minus 2000, so the
        // signed byte reaches up to year 2127.
        assertEquals(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getYear() - 2000, fields[0]);
    }

    @Test
    public void wrongPasswordEndsThePairing() throws Exception {
        // The device was given "secret" as its password, so "wrong" makes its join fail.
        pair("wrong");
        // the device could not join its network (result type 3, the password): the pairing fails with report code "3"
        assertEquals("3", results.get(0));
    }
}
