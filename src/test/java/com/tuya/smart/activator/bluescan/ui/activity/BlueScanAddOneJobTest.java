/*
 * Adds a single found BLE device by clicking the add button inside its list row. It then checks
 * that the row completes and that the cloud stores the device under the current home.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.R;

/** Job: scan for BLE devices nearby and add one with its row's button (the "bluescan" page). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlueScanAddOneJobTest {
    private final BlueScanScreen scan = new BlueScanScreen();

    @After
    public void leave() {
        scan.leave();
    }

    @Test
    public void oneDeviceIsAddedWithItsRowButton() throws Exception {
        scan.open();
        BleDeviceStandIn device = new BleDeviceStandIn("AA:BB:CC:DD:EE:52", "pid00051", "uuid-ble52");
        TyDiscoverDeviceData row = scan.find(device, device.advertisement());
        // Idles the main looper so the RecyclerView lays out its rows; without this,
        // findViewHolderForAdapterPosition(0) can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = scan.screen.findViewById(R.id.rv_device_list);
        ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(2).performClick();
        BlueScanScreen.connect(device);
        BlueScanScreen.awaitAdded(row);
        assertEquals(scan.homeId, CloudStandIn.state().where("devices", "uuid", "uuid-ble52").get(0).getLongValue("homeId"));
    }
}
