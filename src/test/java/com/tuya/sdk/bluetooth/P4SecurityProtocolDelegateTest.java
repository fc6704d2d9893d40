/*
 * Drives P4-secured pairing, a DP command, a time reply and a bulk history upload through the SDK,
 * with BleP4Device playing the device's side. The wiring follows the P1 tests: pair resets state,
 * makes the device visible, starts pairing and captures every phone write, and pump feeds those
 * writes to the device and notifies its answers. The three-argument pair can turn on the cloud
 * certificate check and put a forged device certificate in place. It returns null when pairing
 * fails, and otherwise the bound bean with a two-point schema and BLE capability set.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.stub.ble.BleCertAuthority;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.ble.BleP4Device;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Jobs: pair a single BLE device with P4 security (cloud certificate check, DP command, time reply), and upload its bulk (history) data
 * (TuyaHomeSdk.getBleManager() -> TuyaBleManager -> P4SecurityProtocolDelegate).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class P4SecurityProtocolDelegateTest {
    /**
     * Callbacks append here: a DeviceBean from pairing, codes from failures, and "uploaded" from
     * the data channel.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<byte[]> written = new ArrayList<>();
    private BleP4Device device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    /** Runs the phone and hands each frame it wrote to the device, whose answers it notifies. */
    private void pump(BooleanSupplier done) throws Exception {
        // Up to 300 passes, each advancing the looper 50 ms and sleeping 5 ms; it returns silently
        // on timeout.
        for (int i = 0; i < 300 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            while (!written.isEmpty()) {
                // Each written packet goes to the device in write order, and its answers come back
                // as notifications on notify.
                for (byte[] answer : device.onPacket(written.remove(0))) {
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, answer);
                }
            }
            Thread.sleep(5);
        }
    }

    private DeviceBean pair(String mac) throws Exception {
        // Pairs with the certificate check off and a certificate the authority issued.
        return pair(mac, false, false);
    }

    private DeviceBean pair(String mac, boolean certCheck, boolean forgedCert) throws Exception {
        // Every pairing starts from a cleared BLE client, cloud state and scan cache, so a second
        // pair call in one test is not affected by the first.
        BluetoothClientHolder.instance = null;
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        DeviceScanCache.INSTANCE.clearCache();
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        device = new BleP4Device(new BleDeviceStandIn(mac, "pid00081", "uuid-p81"), "ak81abcdefghijklmnopqrstuvwxyz12");
        device.certCheck = certCheck;
        if (forgedCert) {
            // The certificate is signed with the private key of a newly generated pair, so
            // checking it against the authority fails.
            device.cert = BleCertAuthority.issue(device.keys, BleCertAuthority.generate().getPrivate());
        }
        // startBleConfig finds the device by uuid among scanned devices, so the advertisement must
        // be parsed first.
        BleScanner.getInstance().parseScanResult("", mac, -40, device.device.advertisement());
        TuyaHomeSdk.getBleManager().startBleConfig(homeId, "uuid-p81", null, new ITuyaBleConfigListener() {
            public void onSuccess(DeviceBean deviceBean) { results.add(deviceBean); }
            public void onFail(String code, String msg, Object handle) { results.add(code); }
        });
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = device.device.gattService();
        notify = service.getCharacteristic(BleDeviceStandIn.NOTIFY_UUID);
        shadowOf(gatt).addDiscoverableService(service);
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            shadowOf(gatt).allowCharacteristicNotification(c);
        }
        final BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
            public void onDescriptorWrite(BluetoothGatt g, android.bluetooth.BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) { app.onCharacteristicChanged(g, c, v); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The characteristic holds only its latest value, so a clone keeps this write's
                // bytes.
                written.add(c.getValue().clone());
                app.onCharacteristicWrite(g, c, status);
            }
        });
        shadowOf(gatt).notifyConnection(mac);
        pump(() -> !results.isEmpty());
        // On failure the first result is an error code, which the caller reads from results.
        if (!(results.get(0) instanceof DeviceBean)) {
            return null;
        }
        // Removing the bean leaves results for the test's own callbacks.
        DeviceBean dev = (DeviceBean) results.remove(0);
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(dev.getDevId());
        // publishDps encodes points by this schema and capability: DP 1 as a bool and DP 2 as a
        // value.
        bean.setSchema("[{\"id\":\"1\",\"type\":\"obj\",\"schemaType\":\"bool\"},{\"id\":\"2\",\"type\":\"obj\",\"schemaType\":\"value\"}]");
        ProductBean product = new ProductBean();
        product.setCapability(ProductBean.CAPABILITY_BLE);
        bean.setProductBean(product);
        return dev;
    }

    private JSONObject cloudDps(DeviceBean dev) {
        JSONObject dps = CloudStandIn.state().get("devices", dev.getDevId()).getJSONObject("dps");
        // An empty object before the first upload lets callers use containsKey and getIntValue
        // without a null check.
        return dps == null ? new JSONObject() : dps;
    }

    @Test
    public void pairsWithP4SecurityAndSendsDps() throws Exception {
        DeviceBean dev = pair("AA:BB:CC:DD:EE:81");
        assertEquals("uuid-p81", CloudStandIn.state().get("devices", dev.getDevId()).getString("uuid"));
        // pairing handed the device its key and the key it shares with the server
        assertEquals(6, device.deviceKey.length());
        assertEquals(16, device.serverKey.length());
        assertTrue(TuyaHomeSdk.getBleManager().isBleLocalOnline(dev.getDevId()));
        // a DP command sealed with the server key session: the device's report is acknowledged and uploaded
        TuyaHomeSdk.getBleManager().publishDps(dev.getDevId(), "{\"2\":25}", null);
        // Both halves are asynchronous: the cloud must hold DP 2, and the device must have
        // received a message numbered 32774.
        pump(() -> cloudDps(dev).containsKey("2") && device.received.stream().anyMatch(m -> (int) m[0] == 32774));
        assertEquals(25, cloudDps(dev).getIntValue("2"));
        // the device asks for the time: the answer to its message carries the phone's clock, 13 digits
        for (byte[] frame : device.message(5, 32785, 0, new byte[0])) {
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
        }
        pump(() -> device.time != null);
        long millis = Long.parseLong(new String(device.time, 0, 13, java.nio.charset.StandardCharsets.US_ASCII));
        assertTrue(Math.abs(System.currentTimeMillis() - millis) < 60_000);
    }

    @Test
    public void cloudChecksTheDeviceCertificateBeforePairing() throws Exception {
        // server certificate -> device random signed by the server -> device certificate -> server random signed by the device
        assertTrue(pair("AA:BB:CC:DD:EE:83", true, false) != null);
        // Message 23 reached the device and the device holds a server key, so the certificate
        // steps ran and pairing completed.
        assertTrue(device.received.stream().anyMatch(m -> (int) m[0] == 23) && device.serverKey != null);
        // a certificate the CA did not sign: the cloud refuses it, the device is not paired
        assertEquals(null, pair("AA:BB:CC:DD:EE:84", true, true));
        assertEquals("205210", results.get(0));
        assertEquals(null, device.serverKey);
    }

    @Test
    public void uploadsHistoryDataOverTheBulkChannel() throws Exception {
        DeviceBean dev = pair("AA:BB:CC:DD:EE:82");
        // Four records from two hours ago, 600 s apart, carry DP 2 as 10 to 13 and DP 1
        // alternating 0 and 1.
        int at = (int) (System.currentTimeMillis() / 1000) - 7200;
        for (int i = 0; i < 4; i++) {
            device.record(at + i * 600, new byte[]{2, 2, 4, 0, 0, 0, (byte) (10 + i), 1, 1, 1, (byte) (i % 2)});
        }
        // the first packet of a bulk arrives spoilt: its CRC16 fails and the bulk is asked for again
        device.corruptOnce = true;
        DataChannelListener listener = new DataChannelListener() {
            public void onSuccess(String result) { results.add("uploaded"); }
            public void onFail(int code, String msg) { results.add(code); }
        };
        TuyaHomeSdk.getBleManager().postDataChannel(dev.getDevId(), "history-1", listener);
        // a second transfer while the channel is in use is refused
        TuyaHomeSdk.getBleManager().postDataChannel(dev.getDevId(), "history-2", listener);
        assertEquals(205108, results.get(0));
        // Waits until the upload succeeds and the device has no history left to send.
        pump(() -> results.contains("uploaded") && device.history.length == 0);
        // The spoilt packet causes a retry, not a failure callback: only the refusal and one
        // success are recorded.
        assertEquals(List.of(205108, "uploaded"), results);
        // The last record wins: DP 2 is 13, and DP 1 of record 3 is 1, read as true.
        assertEquals(13, cloudDps(dev).getIntValue("2"));
        assertEquals(true, cloudDps(dev).get("1"));
    }
}
