/*
 * Pairs a Wi-Fi capable BLE device straight from the scan list. The presenter activates the listed
 * row, which is expected to start the Wi-Fi input screen. The answer is fed back as that screen's
 * result, and the device then takes the GATT connection. The test passes once the row reaches the
 * complete state and the cloud device row carries the current home's id.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: pair a BLE+Wi-Fi device found by the blue scan (ActivatorPresenter, BleActivatorUseCase). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleWifiScanJobTest {
    private final BlueScanScreen scan = new BlueScanScreen();

    @After
    public void leave() {
        scan.leave();
    }

    @Test
    public void bleWifiDeviceAsksForWifiThenJoinsTheHome() throws Exception {
        scan.open();
        BleDeviceStandIn device = new BleDeviceStandIn("AA:BB:CC:DD:EE:52", "pid00051", "uuid-ble52");
        device.wifi = true;
        TyDiscoverDeviceData row = scan.find(device, device.advertisement());

        scan.screen.getPresenter().activateDevice(row);
        // Must follow activateDevice, because enterWifi reads the activity that call started for a
        // result.
        scan.enterWifi("HomeNet", "pass1234");
        BlueScanScreen.connect(device);
        BlueScanScreen.awaitAdded(row);
        assertEquals(scan.homeId, CloudStandIn.state().where("devices", "uuid", "uuid-ble52").get(0).getLongValue("homeId"));
    }
}
