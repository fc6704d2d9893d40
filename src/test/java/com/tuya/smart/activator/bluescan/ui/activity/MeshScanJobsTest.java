/*
 * Pairs one SIG mesh node through the blue scan screen. A BleDeviceStandIn advertises,
 * BlueScanScreen turns the advertisement into a row, and the presenter activates that row. link
 * connects the node so pairing can finish, and the test then reads the node's mesh address and
 * CloudStandIn's device and mesh records.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: add SIG mesh sub-devices found by the blue scan (ActivatorPresenter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeshScanJobsTest {
    private final BlueScanScreen scan = new BlueScanScreen();

    /**
     * Runs after each test, pass or fail, so scan.leave() still runs when an assertion throws.
     */
    @After
    public void leave() {
        scan.leave();
    }

    @Test
    public void sigMeshDeviceJoinsTheHomesMesh() throws Exception {
        scan.open();
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:00:5A", "sigplug1", "");
        TyDiscoverDeviceData row = scan.find(node, node.sigMeshAdvertisement(0x0102));

        scan.screen.getPresenter().activateDevice(row);
        BlueScanScreen.link(node);
        BlueScanScreen.awaitAdded(row);
        assertEquals(1, node.meshAddress);
        JSONObject bound = CloudStandIn.state().where("devices", "homeId", scan.homeId).get(0);
        assertEquals("sig", CloudStandIn.state().get("meshes", bound.getString("meshId")).getString("meshType"));
    }
}
