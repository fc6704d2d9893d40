/*
 * Checks one background BLE discovery end to end: on a reset CloudStandIn with the SDK started and
 * Bluetooth and location allowed, DeviceScanManager scans with a counter as its callback. An
 * advertisement from BleDeviceStandIn is fed to the one registered LE scan callback, the looper is
 * pumped until the counter moves, and showDeviceList must then open TyDeviceDiscoverActivity with
 * that device's uuid as the first found bean.
 */
package com.tuya.smart.deviceconfig.discover.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DeviceScanManager;

/** Job: a BLE device nearby is found in the background and the found-devices list shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NearbyDevicePopupJobTest {

    @Test
    public void foundDeviceIsShownInTheList() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // The cache is a shared singleton; clearing it keeps devices seen earlier out of the
        // count.
        DeviceScanCache.INSTANCE.clearCache();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AtomicInteger found = new AtomicInteger();
        DeviceScanManager.getInstance().startBleScan(found::incrementAndGet);

        BleDeviceStandIn device = new BleDeviceStandIn("AA:BB:CC:DD:EE:61", "pid00061", "uuid-ble61");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getSingleLeScanCallback expects exactly one registered callback, the one startBleScan
        // set up.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice(device.mac), -60, device.advertisement());
        // Up to 500 rounds of 50 ms looper time and 5 ms sleep; the count must then be exactly 1,
        // so one advertisement reports the device once.
        for (int i = 0; i < 500 && found.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertEquals(1, found.get());

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceScanManager.getInstance().showDeviceList(home);
        Intent shown = shadowOf(home).getNextStartedActivity();
        assertEquals(TyDeviceDiscoverActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("uuid-ble61", com.alibaba.fastjson.JSON.parseArray(shown.getStringExtra("scanFindBeansJson")).getJSONObject(0).getString("deviceConfigId"));
        // Stops the scan so the callback does not outlive the test.
        DeviceScanManager.getInstance().stopBleScan();
    }
}
