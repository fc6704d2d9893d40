/*
 * Adds a mesh gateway found in the scan list. A mesh is first created in the current home, and the
 * node gets that mesh's local key and advertises as out of mesh. The row is then activated, the
 * Wi-Fi answer is fed back, and the node links, with every write routed to its mesh side. The test
 * passes when the row completes and the node's joined device is stored under the current home.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job: add a mesh gateway found by the blue scan (ActivatorPresenter); a class of its own, so that no
 * mesh link another test left in this JVM meets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeshGatewayScanJobTest {
    private final BlueScanScreen scan = new BlueScanScreen();

    @After
    public void leave() {
        scan.leave();
    }

    /** A mesh node is known by its mac, which its device bean carries as uuid. */
    @Test
    public void meshGatewayTakesTheWifiAndJoinsTheHome() throws Exception {
        scan.open();
        AtomicReference<BlueMeshBean> mesh = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(scan.homeId).createBlueMesh("mesh", new ITuyaResultCallback<BlueMeshBean>() {
            public void onSuccess(BlueMeshBean result) { mesh.set(result); }
            // Errors are ignored, so a failed mesh creation only shows as the wait below timing
            // out and mesh.get() then being null.
            public void onError(String errorCode, String errorMessage) { }
        });
        BlueScanScreen.await(() -> mesh.get() != null);
        // The mac is also passed as the uuid, since a mesh node is known by its mac.
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:00:5B", "meshgw01", "DC:23:4D:00:00:5B");
        node.wifiSsid = "HomeNet";
        node.wifiPassword = "pass1234";
        // The node holds the created mesh's local key as UTF-8 bytes.
        node.meshKey = mesh.get().getLocalKey().getBytes(StandardCharsets.UTF_8);
        // The values 0x1108 and 7 are passed to meshAdvertisement as they stand.
        TyDiscoverDeviceData row = scan.find(node, node.meshAdvertisement("out_of_mesh", 0x1108, 7));

        scan.screen.getPresenter().activateDevice(row);
        scan.enterWifi("HomeNet", "pass1234");
        BlueScanScreen.link(node);
        BlueScanScreen.awaitAdded(row);
        assertEquals(scan.homeId, CloudStandIn.state().get("devices", node.joined.getString("devId")).getLongValue("homeId"));
    }
}
