/*
 * Exercises the SDK's BLE manager end to end under Robolectric. setUp resets the SDK, the cloud
 * state and the scan cache, creates one home, and feeds in one scanned advertisement from a
 * BleDeviceStandIn. pair() then starts BLE config and plays the GATT side through the shadow GATT
 * until an outcome arrives. Every listener and callback outcome is appended to the shared results
 * list in arrival order, so each assertion reads a fixed index. One test follows a paired device
 * through DP publish, report upload, DP query, raw transfer and factory reset; the other checks
 * that a uuid already bound in the cloud is refused.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Jobs: pair a single BLE device, DP command, DP reports, raw data, factory reset (TuyaHomeSdk.getBleManager()). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TuyaBleManagerAdapterTest {
    private static final String MAC = "AA:BB:CC:DD:EE:31";
    /**
     * Holds outcomes in arrival order. The pair outcome is always index 0, and every callback(...)
     * success or error is appended after it.
     */
    private final List<Object> results = new ArrayList<>();
    private long homeId;
    private BleDeviceStandIn device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    @Before
    public void setUp() throws Exception {
        // Clearing the holder means the Bluetooth client is built anew in this test's Robolectric
        // environment rather than kept from an earlier test.
        BluetoothClientHolder.instance = null;
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // The scan cache is emptied first, so the advertisement fed in below is the only scanned
        // device.
        DeviceScanCache.INSTANCE.clearCache();
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        device = new BleDeviceStandIn(MAC, "pid00001", "uuid-ble31");
        // Gives pairing a scanned device whose advertisement matches uuid-ble31, at a signal of
        // -40.
        BleScanner.getInstance().parseScanResult("", MAC, -40, device.advertisement());
    }

    /**
     * Drains the main looper and sleeps 10 ms per round, for at most 500 rounds (about 5 s). It
     * returns quietly on timeout, so a condition that is never met shows up as the next assertion
     * failing.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void pair() throws Exception {
        TuyaHomeSdk.getBleManager().startBleConfig(homeId, "uuid-ble31", null, new ITuyaBleConfigListener() {
            public void onSuccess(DeviceBean deviceBean) { results.add(deviceBean); }
            // A failure stores the handle when there is one, otherwise the code. The refusal test
            // relies on this to cast results.get(0) to ConfigErrorBean.
            public void onFail(String code, String msg, Object handle) { results.add(handle != null ? handle : code); }
        });
        // startBleConfig has opened a GATT to the device; the last one opened is taken as the
        // connection under test.
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        android.bluetooth.BluetoothGattService service = device.gattService();
        notify = service.getCharacteristic(BleDeviceStandIn.NOTIFY_UUID);
        // Services and the notify characteristic are registered before notifyConnection reports
        // the link, so they are in place when the connection comes up.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).notifyConnection(MAC);
        await(() -> !results.isEmpty());
    }


    @Test
    public void pairsCommandsAndUploadsReports() throws Exception {
        pair();
        // Index 0 is the pair outcome, a DeviceBean on success.
        DeviceBean dev = (DeviceBean) results.get(0);
        assertEquals("uuid-ble31", CloudStandIn.state().get("devices", dev.getDevId()).getString("uuid"));
        assertEquals(homeId, CloudStandIn.state().get("devices", dev.getDevId()).getLongValue("homeId"));
        assertTrue(TuyaHomeSdk.getBleManager().isBleLocalOnline(dev.getDevId()));

        // The schema gives DP 1 a bool type and DP 2 a value type, and the product gets the BLE
        // capability, so publishDps has the types it needs to encode both points.
        TuyaHomeSdk.getDataInstance().getDeviceBean(dev.getDevId()).setSchema(
                "[{\"id\":\"1\",\"type\":\"obj\",\"schemaType\":\"bool\"},{\"id\":\"2\",\"type\":\"obj\",\"schemaType\":\"value\"}]");
        ProductBean product = new ProductBean();
        product.setCapability(ProductBean.CAPABILITY_BLE);
        TuyaHomeSdk.getDataInstance().getDeviceBean(dev.getDevId()).setProductBean(product);
        TuyaHomeSdk.getBleManager().publishDps(dev.getDevId(), "{\"1\":true,\"2\":25}", callback("sent"));
        // The bytes are already written when publishDps returns, so they can be read straight
        // away. The "sent" callback only arrives after the looper is drained below.
        byte[] written = shadowOf(gatt).getLatestWrittenBytes();
        assertArrayEquals(new byte[]{2, 1, 1, 1, 1, 2, 2, 4, 0, 0, 0, 25}, written);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 because index 0 holds the paired DeviceBean.
        assertEquals("sent", results.get(1));

        // the device reports its new points: uploaded to the cloud
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, device.onSingleBleCommand(written));
        // Upload to the cloud is asynchronous, so the test waits until DP 2 appears in the stored
        // dps.
        await(() -> CloudStandIn.state().get("devices", dev.getDevId()).getJSONObject("dps").containsKey("2"));
        assertEquals(25, CloudStandIn.state().get("devices", dev.getDevId()).getJSONObject("dps").getIntValue("2"));
        assertEquals(true, CloudStandIn.state().get("devices", dev.getDevId()).getJSONObject("dps").get("1"));

        // a DP query asks the device for the listed points
        TuyaHomeSdk.getBleManager().queryDps(dev.getDevId(), Collections.singletonList("2"), callback("queried"));
        // The query is also written at once, so no idling is needed before this check.
        assertArrayEquals(new byte[]{3, 2}, shadowOf(gatt).getLatestWrittenBytes());

        // raw data goes to the device; what it sends back reaches the transfer listener
        TuyaHomeSdk.getBleManager().registerTransferListener(dev.getDevId(), data -> results.add("raw " + data.length));
        TuyaHomeSdk.getBleManager().publishTransferData(dev.getDevId(), new byte[]{9, 8, 7}, callback("transferred"));
        // The device's reply to the latest write is fed back as a notification; the transfer
        // listener then records its length, 3 for the 3 bytes sent.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, device.onSingleBleCommand(shadowOf(gatt).getLatestWrittenBytes()));
        assertTrue(results.contains("raw 3"));

        // a factory reset reaches the device, which is then no longer held here
        TuyaHomeSdk.getBleManager().resetFactoryLocal(dev.getDevId(), callback("reset"));
        // The reset command reaches the device directly and no notification is fed back. Idling
        // delivers the "reset" callback.
        device.onSingleBleCommand(shadowOf(gatt).getLatestWrittenBytes());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(device.reset && results.contains("reset"));
        assertFalse(TuyaHomeSdk.getBleManager().isBleLocalOnline(dev.getDevId()));
    }

    @Test
    public void boundDeviceIsRefusedAndUnknownDeviceGetsNoCommand() throws Exception {
        // Binding a cloud device with the same uuid in this home makes the following pair() fail
        // instead of succeed.
        CloudStandIn.state().addDevice(homeId, "ble-old", "Lock", "pid00001", null).put("uuid", "uuid-ble31");
        pair();
        assertEquals("DEVICE_ALREADY_BIND", ((ConfigErrorBean) results.get(0)).errorCode);
        TuyaHomeSdk.getBleManager().publishDps("nosuch", "{\"1\":true}", callback("sent"));
        // An unknown devId fails before anything is written. callback() records it as "error "
        // plus the message.
        assertEquals("error not found device", results.get(1));
    }

    /**
     * Records the given name on success and "error " plus the message on failure, both into
     * results.
     */
    private IResultCallback callback(final String name) {
        return new IResultCallback() {
            public void onError(String code, String error) { results.add("error " + error); }
            public void onSuccess() { results.add(name); }
        };
    }
}
