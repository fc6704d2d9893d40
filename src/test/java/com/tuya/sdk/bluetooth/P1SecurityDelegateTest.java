/*
 * Drives pairing, commands, reports, time sync and firmware upgrade of a BLE device end to end
 * through the SDK; BleP1Device or BleNormalDevice plays the device's side. pair resets the SDK,
 * the cloud state and the BLE client, and parses the device's advertisement before starting
 * pairing. It then hooks the shadow GATT so that every value the phone writes is captured in
 * written. pump closes the loop by idling the main looper, handing captured writes to the device
 * and notifying its answers until a condition holds. Each test must call pair first, because pump
 * and the assertions use the device, gatt and notify fields it sets.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.ble.BleNormalDevice;
import com.tuya.stub.ble.BleP1Device;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Jobs: pair a single BLE device with P1 security (and one speaking the normal protocol), connect and authenticate its session, send a
 * DP command over it and upload the device's reports (history ones too), sync time to it, OTA-upgrade it
 * (TuyaHomeSdk.getBleManager() -> TuyaBleManager -> P1SecurityDelegate).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class P1SecurityDelegateTest {
    /**
     * Callbacks append here: a DeviceBean, "sent" or "upgraded" on success, an error code string
     * on failure, and upgrade percentages as integers.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Copies of each value the phone wrote, in write order; pump drains it.
     */
    private final List<byte[]> written = new ArrayList<>();
    private BleP1Device device;
    /**
     * Non-null only when pair was asked for the normal protocol; pump then routes writes to this
     * device instead of device.
     */
    private BleNormalDevice normal;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    /** Runs the phone and hands each frame it wrote to the device, whose answers it notifies. */
    private void pump(BooleanSupplier done) throws Exception {
        // Up to 300 passes, each advancing the looper 50 ms and sleeping 5 ms; it returns silently
        // if the condition never holds.
        for (int i = 0; i < 300 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            while (!written.isEmpty()) {
                byte[] packet = written.remove(0);
                // Each packet goes to whichever device the test paired, and its zero or more
                // answers are delivered on notify as if the device had sent them.
                for (byte[] answer : normal != null ? normal.onPacket(packet) : device.onPacket(packet)) {
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, answer);
                }
            }
            Thread.sleep(5);
        }
    }

    /** Each test its own mac: the process-wide BLE client keeps its links between tests. */
    private long pair(boolean pairable, String mac, boolean normalProtocol) throws Exception {
        // Clearing the holder drops the BLE client left from earlier tests together with its
        // links.
        BluetoothClientHolder.instance = null;
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // Clearing the scan cache drops devices seen in earlier tests, so pairing finds only the
        // advertisement parsed below.
        DeviceScanCache.INSTANCE.clearCache();
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        device = new BleP1Device(new BleDeviceStandIn(mac, "pid00071", "uuid-p71"), "ak71abcdefghijklmnopqrstuvwxyz12");
        // With false the device refuses pairing, the case that deviceNotInPairingModeIsNotBound
        // checks.
        device.pairable = pairable;
        // The normal-protocol device wraps the same BleDeviceStandIn, so it shares the mac,
        // product id and uuid with device.
        normal = normalProtocol ? new BleNormalDevice(device.device) : null;
        // startBleConfig looks the uuid up among scanned devices, so the advertisement must be
        // parsed before it is called.
        BleScanner.getInstance().parseScanResult("", mac, -40, device.device.advertisement());
        TuyaHomeSdk.getBleManager().startBleConfig(homeId, "uuid-p71", null, new ITuyaBleConfigListener() {
            public void onSuccess(DeviceBean deviceBean) { results.add(deviceBean); }
            public void onFail(String code, String msg, Object handle) { results.add(code); }
        });
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).getBluetoothGatts();
        // The newest GATT on this mac is the one the pairing just opened.
        gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = normal != null ? normal.gattService() : device.gattService();
        notify = service.getCharacteristic(BleDeviceStandIn.NOTIFY_UUID);
        // The service and its notifications are installed before the connection is reported,
        // because discovery and notification setup follow the connection.
        shadowOf(gatt).addDiscoverableService(service);
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            shadowOf(gatt).allowCharacteristicNotification(c);
        }
        // The app's own callback is kept and every event is forwarded to it; only writes are
        // recorded on the way through.
        final BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
            public void onDescriptorWrite(BluetoothGatt g, android.bluetooth.BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) { app.onCharacteristicChanged(g, c, v); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The characteristic holds only its latest value, so a clone keeps this write's
                // bytes after later writes.
                written.add(c.getValue().clone());
                app.onCharacteristicWrite(g, c, status);
            }
        });
        // Reporting the connection lets the SDK discover services and pair; pump then runs until
        // the first result arrives.
        shadowOf(gatt).notifyConnection(mac);
        pump(() -> !results.isEmpty());
        return homeId;
    }

    @Test
    public void pairsSendsDpsUploadsReportAndSyncsTime() throws Exception {
        long homeId = pair(true, "AA:BB:CC:DD:EE:71", false);
        DeviceBean dev = (DeviceBean) results.get(0);
        // The cloud device row records the home it was bound to.
        assertEquals(homeId, CloudStandIn.state().get("devices", dev.getDevId()).getLongValue("homeId"));
        assertEquals(6, device.loginKey.length());
        assertTrue(TuyaHomeSdk.getBleManager().isBleLocalOnline(dev.getDevId()));

        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(dev.getDevId());
        // publishDps encodes points by the bean's schema and capability, which are set here so DP
        // 1 is a bool and DP 2 a value.
        bean.setSchema("[{\"id\":\"1\",\"type\":\"obj\",\"schemaType\":\"bool\"},{\"id\":\"2\",\"type\":\"obj\",\"schemaType\":\"value\"}]");
        ProductBean product = new ProductBean();
        product.setCapability(ProductBean.CAPABILITY_BLE);
        bean.setProductBean(product);
        TuyaHomeSdk.getBleManager().publishDps(dev.getDevId(), "{\"1\":true,\"2\":25}", new IResultCallback() {
            public void onError(String code, String error) { results.add(code); }
            public void onSuccess() { results.add("sent"); }
        });
        // the device takes the points, reports them (uploaded to the cloud) and gets the report acknowledged
        pump(() -> device.acks > 0 && CloudStandIn.state().get("devices", dev.getDevId()).getJSONObject("dps").containsKey("2"));
        assertEquals(25, CloudStandIn.state().get("devices", dev.getDevId()).getJSONObject("dps").getIntValue("2"));
        assertEquals(true, CloudStandIn.state().get("devices", dev.getDevId()).getJSONObject("dps").get("1"));

        // the device asks for the UTC time (0x81): the phone answers with its clock, 13 digits
        for (byte[] frame : device.message(5, 10, new byte[]{(byte) 0x81})) {
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
        }
        pump(() -> device.time != null);
        // The first 13 reply bytes are read as decimal milliseconds, which must be within a minute
        // of the phone's clock.
        long millis = Long.parseLong(new String(device.time, 0, 13, StandardCharsets.US_ASCII));
        assertTrue(Math.abs(System.currentTimeMillis() - millis) < 60_000);

        // a stored (history) report stamped with the device's time is uploaded and acknowledged
        int at = (int) (System.currentTimeMillis() / 1000) - 3600;
        // 0x85, then the four bytes of at high first, then DP 2 with type 2, length 4 and value
        // 30.
        byte[] history = {(byte) 0x85, (byte) (at >> 24), (byte) (at >> 16), (byte) (at >> 8), (byte) at, 2, 2, 4, 0, 0, 0, 30};
        for (byte[] frame : device.message(5, 10, history)) {
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
        }
        // Waits for both the cloud value 30 and a message starting with 0x85 reaching the device.
        pump(() -> CloudStandIn.state().get("devices", dev.getDevId()).getJSONObject("dps").getIntValue("2") == 30
                && device.received.stream().anyMatch(m -> ((byte[]) m[1]).length > 0 && ((byte[]) m[1])[0] == (byte) 0x85));
        Object[] ack = device.received.stream().filter(m -> ((byte[]) m[1]).length > 0 && ((byte[]) m[1])[0] == (byte) 0x85).findFirst().get();
        // The acknowledgement carries the same 10 the report was sent with, and a payload of 0x85
        // followed by 0.
        assertEquals(10, ack[0]);
        assertArrayEquals(new byte[]{(byte) 0x85, 0}, (byte[]) ack[1]);
    }

    @Test
    public void pairsANormalProtocolDeviceAndSendsDps() throws Exception {
        pair(true, "AA:BB:CC:DD:EE:74", true);
        DeviceBean dev = (DeviceBean) results.get(0);
        // Pairing handed the normal-protocol device a 6-character key.
        assertEquals(6, normal.key.length());
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(dev.getDevId());
        bean.setSchema("[{\"id\":\"2\",\"type\":\"obj\",\"schemaType\":\"value\"}]");
        ProductBean product = new ProductBean();
        product.setCapability(ProductBean.CAPABILITY_BLE);
        bean.setProductBean(product);
        // the device instance of a Bluetooth-only device (a card's switch) sends over its BLE session
        TuyaHomeSdk.newDeviceInstance(dev.getDevId()).publishDps("{\"2\":40}", null);
        // sealed with the session key both derived; the sealed report is uploaded and finished
        pump(() -> normal.acks > 0 && CloudStandIn.state().get("devices", dev.getDevId()).getJSONObject("dps").containsKey("2"));
        assertTrue(normal.acks > 0);
        assertEquals(40, CloudStandIn.state().get("devices", dev.getDevId()).getJSONObject("dps").getIntValue("2"));
        // raw data is no command of this protocol: refused, nothing unsealed reaches the device
        TuyaHomeSdk.getBleManager().publishTransferData(dev.getDevId(), new byte[]{9}, new IResultCallback() {
            public void onError(String code, String error) { results.add(code); }
            public void onSuccess() { results.add("sent"); }
        });
        // No pump runs between the call and this check, so the refusal with code 205201 is
        // reported before publishTransferData returns.
        assertEquals("205201", results.get(results.size() - 1));
    }

    @Test
    public void upgradesTheFirmware() throws Exception {
        pair(true, "AA:BB:CC:DD:EE:73", false);
        // Removing the bean leaves only upgrade events in results.
        DeviceBean dev = (DeviceBean) results.remove(0);
        // Bytes i*7 let the firmware the device received be compared byte for byte.
        byte[] image = new byte[100];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7);
        }
        java.io.File file = java.io.File.createTempFile("p1-ota", ".bin");
        java.nio.file.Files.write(file.toPath(), image);
        TuyaHomeSdk.getBleManager().startBleOta(dev.getDevId(), 0, "1.1", file.getPath(), new OnBleUpgradeListener() {
            public void onUpgrade(int percent) { results.add(percent); }
            public void onSuccess() { results.add("upgraded"); }
            public void onFail(String code, String msg) { results.add(code); }
        });
        // Stopping on code 205214 as well lets a failed upgrade end the wait early.
        pump(() -> results.contains("upgraded") || results.contains("205214"));
        assertTrue(results.contains("upgraded"));
        // The integer 100 is the final progress percentage.
        assertTrue(results.contains(100));
        assertArrayEquals(image, device.firmware);
    }

    @Test
    public void deviceNotInPairingModeIsNotBound() throws Exception {
        // Pairing is refused: the first result is code 205213, and no cloud device row carries the
        // device's uuid.
        pair(false, "AA:BB:CC:DD:EE:72", false);
        assertEquals("205213", results.get(0));
        assertTrue(CloudStandIn.state().where("devices", "uuid", "uuid-p71").isEmpty());
    }
}
