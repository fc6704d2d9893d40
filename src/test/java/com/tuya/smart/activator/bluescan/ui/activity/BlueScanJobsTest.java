/*
 * Lists a found BLE device and adds it with the add-all button. The row must carry the product
 * name seeded by BlueScanScreen and start in the add state. After the device takes the connection,
 * the row must reach the complete state with the device stored in the current home.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.R;

/** Job: scan for BLE devices nearby and add them all (the "bluescan" screen, ActivatorPresenter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlueScanJobsTest {
    private final BlueScanScreen scan = new BlueScanScreen();

    @After
    public void leave() {
        scan.leave();
    }

    @Test
    public void foundBleDeviceIsListedThenAddedWithAddAll() throws Exception {
        scan.open();
        BleDeviceStandIn device = new BleDeviceStandIn("AA:BB:CC:DD:EE:51", "pid00051", "uuid-ble51");
        TyDiscoverDeviceData row = scan.find(device, device.advertisement());
        // Desk Lamp comes from the products entry that BlueScanScreen.open stores for pid00051,
        // the product id this device advertises.
        assertEquals("Desk Lamp", row.getDeviceName());
        assertEquals(TyDeviceStateEnum.DEVICE_ADD_STATE, row.getDeviceState());

        scan.screen.findViewById(R.id.tv_add_all_device).performClick();
        BlueScanScreen.connect(device);
        BlueScanScreen.awaitAdded(row);
        assertEquals(scan.homeId, CloudStandIn.state().where("devices", "uuid", "uuid-ble51").get(0).getLongValue("homeId"));
    }
}
