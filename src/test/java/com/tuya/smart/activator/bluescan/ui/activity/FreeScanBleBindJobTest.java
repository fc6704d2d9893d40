/*
 * Adds a found BLE device through FreeScanDeviceBindActivity instead of the scan list. The device
 * advertises on the scan screen, and the bind screen is built from a configBean naming its uuid.
 * Once the bind screen finishes, its result's key_deviceId must point at a cloud device row in the
 * current home.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tuya.smart.deviceconfig.auto.activity.FreeScanDeviceBindActivity;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: add one found BLE device on the free-scan bind screen (BleFreeScanPresenter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FreeScanBleBindJobTest {
    private final BlueScanScreen scan = new BlueScanScreen();

    @After
    public void leave() {
        scan.leave();
    }

    @Test
    public void foundBleDeviceIsAddedAndReturned() throws Exception {
        scan.open();
        BleDeviceStandIn device = new BleDeviceStandIn("AA:BB:CC:DD:EE:54", "pid00051", "uuid-ble54");
        scan.find(device, device.advertisement());

        Intent intent = new Intent(scan.screen, FreeScanDeviceBindActivity.class)
                .putExtra("configBean", "{\"deviceConfigId\":\"uuid-ble54\",\"deviceType\":2}");
        FreeScanDeviceBindActivity bind = Robolectric.buildActivity(FreeScanDeviceBindActivity.class, intent).setup().get();
        BlueScanScreen.connect(device);
        // Finishing is the only completion signal waited on; the result intent is read after it.
        BlueScanScreen.await(bind::isFinishing);
        Intent result = shadowOf(bind).getResultIntent();
        assertEquals(scan.homeId, CloudStandIn.state().get("devices", result.getStringExtra("key_deviceId")).getLongValue("homeId"));
    }
}
