/*
 * Provisions Wi-Fi on a simulated BLE+Wi-Fi device through WifiV1Controller. start() resets SDK
 * and cloud state, gets an activator token, and configures the controller with ssid, password and
 * token. It then connects, and recordWrites wraps the phone's GATT callback so that every written
 * packet is kept. pump() hands those packets to the device one at a time until it answers, then
 * feeds the answer back as a notification; this is done once per protocol step. Outcomes go into
 * results, and the device's own password decides whether the controller reports success or an
 * error.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job: give Wi-Fi credentials to a BLE+Wi-Fi device (channel type 101, WifiV1Controller). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WifiV1ControllerTest {
    private static final String MAC = "AA:BB:CC:DD:EE:41";
    private final List<Object> results = new ArrayList<>();
    private BleDeviceStandIn device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;
    /**
     * Every packet the phone wrote, in order, filled by recordWrites and drained by pump.
     */
    private final List<byte[]> written = new ArrayList<>();

    private void idle(long ms) throws InterruptedException {
        // Advances the looper by ms per round for at most 100 rounds, stopping as soon as results
        // gets an entry.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            Thread.sleep(10);
        }
    }

    /** Hands each packet the phone wrote to the device until it answers, then notifies the answer. */
    private void pump() throws Exception {
        for (int i = 0; i < 200; i++) {
            // Moving the clock 100 ms per round lets the controller's delayed writes run, for at
            // most 200 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            while (!written.isEmpty()) {
                // Packets are consumed oldest first. A null answer means the device has not yet
                // got a whole frame.
                byte[] answer = device.onWifiPairPacket(written.remove(0));
                if (answer != null) {
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, answer);
                    // One answer ends the step; leftover writes stay queued for the next pump.
                    return;
                }
            }
        }
        // Failing here includes results, so an early controller error shows up in the assertion
        // message.
        throw new AssertionError("device got no whole frame " + results);
    }

    /** The phone's GATT callback, also keeping each packet written (the shadow keeps only the last). */
    private void recordWrites() {
        // The original callback is kept so every event is still forwarded to the SDK.
        final BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) { app.onCharacteristicChanged(g, c, v); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The value is cloned so a later write to the same characteristic cannot alter a
                // recorded packet.
                written.add(c.getValue().clone());
                app.onCharacteristicWrite(g, c, status);
            }
        });
    }

    private ActivatorController start(String password) throws Exception {
        BluetoothClientHolder.instance = null;
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            public void onSuccess(String token) { results.add(token); }
            public void onFailure(String errorCode, String errorMsg) { results.add(errorCode); }
        });
        // Waits for the token callback; it is then removed from results so that results holds only
        // the pairing outcome.
        idle(10);
        Map<String, Object> params = new HashMap<>();
        params.put("ssid", "Home");
        params.put("password", password);
        params.put("token", results.remove(0));
        device = new BleDeviceStandIn(MAC, "pid00041", "uuid-w41");
        // The device accepts only these credentials, so passing "secret" succeeds and anything
        // else fails.
        device.wifiSsid = "Home";
        device.wifiPassword = "secret";
        ActivatorController controller = new WifiV1Controller();
        controller.setPairBean(false, false, MAC, 200, "", null, "uuid-w41", "pid00041", "Plug", false, false, params);
        controller.addListener(new ConfigResultListener() {
            public void notifySuccess(String uuid, DeviceBean deviceBean) { results.add(deviceBean); }
            public void notifyError(String devId, String uuid, String devName, boolean isForce, String code, String msg, Object extra) { results.add(msg); }
            public void notifyDisconnect(String devId, String uuid, String devName, boolean isForce) { }
        });
        // Connecting opens the GATT that is picked up below.
        controller.connectDevice2();
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        android.bluetooth.BluetoothGattService service = device.gattService();
        notify = service.getCharacteristic(BleDeviceStandIn.NOTIFY_UUID);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // The callback is wrapped before notifyConnection, so writes made right after connecting
        // are recorded too.
        recordWrites();
        shadowOf(gatt).notifyConnection(MAC);
        pump();   // session key exchange (0xE0)
        pump();   // sealed Wi-Fi credentials (0xE1)
        return controller;
    }

    @Test
    public void deviceJoinsWifiAndIsFoundByToken() throws Exception {
        start("secret");
        idle(500);
        // The token was removed, so index 0 is the pairing outcome.
        DeviceBean dev = (DeviceBean) results.get(0);
        assertEquals("uuid-w41", CloudStandIn.state().get("devices", dev.getDevId()).getString("uuid"));
        assertNotNull(TuyaHomeSdk.getDataInstance().getDeviceBean(dev.getDevId()));
    }

    @Test
    public void wrongPasswordIsReported() throws Exception {
        start("wrong");
        idle(500);
        // A password that does not match is reported through notifyError with this message.
        assertEquals("parse not right", results.get(0));
    }
}
