/*
 * Adds a found mesh gateway through AddMeshGwDeviceDialogActivity, opened by the
 * meshGwDialogConfig route with the row's id and data. One test creates a mesh first; the other
 * starts with none and expects exactly one mesh afterwards. addGateway does the shared work: it
 * advertises, opens the dialog, fills the Wi-Fi page by tags, waits for a mesh in the home, gives
 * its key to the node and links it, then checks the result extras and the cloud device row.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.config.mesh.activity.AddMeshGwDeviceDialogActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.SchemeRouter;

/** Job: add a found mesh gateway on its dialog screen (route "meshGwDialogConfig", AddMeshGwDialogPresenter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeshGwDialogJobTest {
    private final BlueScanScreen scan = new BlueScanScreen();

    @After
    public void leave() {
        scan.leave();
    }

    @Test
    public void meshGatewayGetsTheWifiAndIsReturnedAdded() throws Exception {
        scan.open();
        AtomicReference<BlueMeshBean> mesh = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(scan.homeId).createBlueMesh("mesh", new ITuyaResultCallback<BlueMeshBean>() {
            public void onSuccess(BlueMeshBean result) { mesh.set(result); }
            public void onError(String errorCode, String errorMessage) { }
        });
        BlueScanScreen.await(() -> mesh.get() != null);
        // A mesh already exists here, so the gateway is expected to join it.
        addGateway("DC:23:4D:00:00:5C");
    }

    /** A home without a mesh gets one made first; the gateway then joins it. */
    @Test
    public void homeWithoutMeshGetsOneThenTheGateway() throws Exception {
        scan.open();
        addGateway("DC:23:4D:00:00:5D");
        // Exactly one mesh after pairing: the dialog made one and never a second.
        assertEquals(1, meshes().size());
    }

    private List<BlueMeshBean> meshes() {
        List<BlueMeshBean> meshes = TuyaHomeSdk.newHomeInstance(scan.homeId).getHomeBean().getMeshList();
        // A null mesh list is treated as empty, so the wait and the size check also work for a
        // home with no mesh.
        return meshes == null ? java.util.Collections.emptyList() : meshes;
    }

    private void addGateway(String mac) throws Exception {
        BleDeviceStandIn node = new BleDeviceStandIn(mac, "meshgw01", mac);
        node.wifiSsid = "HomeNet";
        node.wifiPassword = "pass1234";
        // find returns the first listed row; each test opens a fresh screen, so that row is this
        // node.
        TyDiscoverDeviceData row = scan.find(node, node.meshAdvertisement("out_of_mesh", 0x1108, 7));

        Bundle extras = new Bundle();
        // The dialog gets the row's id as config_id and the row's data as a one-element JSON array
        // string.
        extras.putString("config_id", row.getId());
        JSONArray data = new JSONArray();
        data.add(row.getData());
        extras.putString("data", data.toJSONString());
        // 2049 is passed as the request code as it stands. The intent this starts on the scan
        // screen is read next and used to build the dialog activity.
        SchemeRouter.openRequest(SchemeRouter.buildRequest(scan.screen, "meshGwDialogConfig", extras).setRequestCode(2049));
        Intent opened = shadowOf(scan.screen).getNextStartedActivityForResult().intent;
        ActivityController<AddMeshGwDeviceDialogActivity> controller = Robolectric.buildActivity(AddMeshGwDeviceDialogActivity.class, opened).setup();
        AddMeshGwDeviceDialogActivity dialog = controller.get();
        View page = dialog.currentPage().getView();
        ((EditText) page.findViewWithTag("ssid")).setText("HomeNet");
        ((EditText) page.findViewWithTag("password")).setText("pass1234");
        page.findViewWithTag("next").performClick();

        // The node's mesh key is only known once a mesh exists, so linking waits for the home's
        // mesh list to fill and uses its first entry.
        BlueScanScreen.await(() -> !meshes().isEmpty());
        node.meshKey = meshes().get(0).getLocalKey().getBytes(StandardCharsets.UTF_8);
        BlueScanScreen.link(node);
        BlueScanScreen.await(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        // The result must echo the config_id that was sent, and devId must name a cloud device in
        // the current home.
        assertEquals(row.getId(), result.getStringExtra("config_id"));
        assertEquals(scan.homeId, CloudStandIn.state().get("devices", result.getStringExtra("devId")).getLongValue("homeId"));
        // This controller is local to the helper, so it is destroyed here; leave only destroys the
        // scan screen.
        controller.destroy();
    }
}
