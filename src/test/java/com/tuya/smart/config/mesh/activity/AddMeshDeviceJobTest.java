/*
 * Drives non-SIG mesh pairing and the mesh gateway result page under Robolectric, against the
 * cloud state held by CloudStandIn and a BleDeviceStandIn node that link splices into the app's
 * GATT callback. signIn must run first. It grants fine location, powers on the Bluetooth adapter,
 * logs in and switches to a new home, and it returns that home's id. The first test follows the
 * route from the dialog to AddMeshDeviceActivity, waits for the next button, opens the success
 * fragment and checks both the page's result and the mesh record in the cloud. The second test
 * opens DeviceConfigAndResultActivity directly for a mesh gateway and waits for it to finish.
 */
package com.tuya.smart.config.mesh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.deviceconfig.base.activity.DeviceConfigAndResultActivity;
import com.tuya.smart.deviceconfig.base.fragment.BindDeviceSuccessFragment;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.DeviceConfigType;
import unnamed.R;
import unnamed.SchemeRouter;
import unnamed.ServiceManager;

/**
 * Job: pair (non-SIG) mesh devices through the program: route "meshDialogConfig" for a
 * "bluemesh" device -> the scan page AddMeshDeviceActivity (AddMeshDevicePresenter) -> the home's
 * mesh is made, the found node joins it; the page answers the caller with the added devIds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddMeshDeviceJobTest {

    /**
     * Polls done through Waits.met up to 1500 times, advancing the main looper by 50 ms and
     * sleeping 5 ms each round, which allows at most 75 s of looper time. It returns silently on
     * timeout, so the caller's next assertion is what reports it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private long signIn() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // Location permission and a powered adapter are set on the shadows before any activity is
        // built, so the pages that scan see both from their very first check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        AtomicReference<Object> step = new AtomicReference<>();
        // step receives a User on success or the error code on failure, and either one ends the
        // wait, so a failed login only shows up at a later step.
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { step.set(user); }
            public void onError(String code, String error) { step.set(code); }
        });
        await(() -> step.get() != null);
        // step is cleared so that the next wait ends only on the HomeBean that the observer's
        // a(HomeBean) stores.
        step.set(null);
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        family.a(new OnFamilyDetailObserver() {
            public void a(HomeBean bean) { step.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        // the home's details load in the background: wait, so they don't replace the mesh made below
        await(() -> step.get() != null);
        // The id is returned, not stored in a field, so each test keeps its own copy.
        return homeId;
    }

    /** The node's GATT, once the app connects: every packet written to it reaches the stand-in. */
    private static void link(BleDeviceStandIn node) throws InterruptedException {
        // The wait below polls this list until the app has opened a GATT to the node's MAC; only
        // the first GATT is used.
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(node.mac)).getBluetoothGatts();
        await(() -> !gatts.isEmpty());
        BluetoothGatt gatt = gatts.get(0);
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        // Wraps the app's callback. Connection and discovery events pass through unchanged, while
        // each written characteristic value goes to the node before the app sees the write
        // complete, so the node's state is updated first.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                try {
                    node.onMeshCommand(c.getValue());
                } catch (Exception e) {
                    // A checked failure in the node's handling is rethrown unchecked, because the
                    // callback's signature declares no exceptions.
                    throw new IllegalStateException(e);
                }
                app.onCharacteristicWrite(g, c, status);
            }
        });
        // The service is registered before the connection is reported, so it is there when the app
        // discovers services after connecting.
        shadowOf(gatt).addDiscoverableService(node.gattService());
        shadowOf(gatt).notifyConnection(node.mac);
    }

    @Test
    public void foundMeshNodeJoinsTheHomesNewMesh() throws Exception {
        long homeId = signIn();
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:00:7A", "meshplug", "");
        // The data extra is a JSON array of JSON strings; here it holds one SearchDeviceBean with
        // the node's MAC and mesh address 0.
        SearchDeviceBean found = new SearchDeviceBean();
        found.setMacAdress(node.mac);
        found.setMeshAddress(0);
        JSONArray data = new JSONArray();
        data.add(JSON.toJSONString(found));
        Bundle extras = new Bundle();
        // cfg7 must come back as config_id in the scan page's result.
        extras.putString("config_id", "cfg7");
        extras.putString("data", data.toJSONString());
        extras.putString("mesh_type", "bluemesh");
        extras.putInt("type", 2);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.openRequest(SchemeRouter.buildRequest(host, "meshDialogConfig", extras).setRequestCode(4104));
        ActivityController<AddMeshDeviceDialogActivity> dialog = Robolectric.buildActivity(AddMeshDeviceDialogActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup();
        // For this payload the dialog does not pair the node itself; it starts the scan page,
        // whose intent is captured because Robolectric does not launch it.
        Intent next = shadowOf(dialog.get()).getNextStartedActivity();
        assertEquals(AddMeshDeviceActivity.class.getName(), next.getComponent().getClassName());

        // setup runs the page's create, start and resume. link is called afterwards and waits
        // until the page opens a GATT to the node.
        ActivityController<AddMeshDeviceActivity> controller = Robolectric.buildActivity(AddMeshDeviceActivity.class, next).setup();
        AddMeshDeviceActivity page = controller.get();
        link(node);
        // The next button becomes visible once pairing is done; clicking it before then would not
        // lead to the success page.
        await(() -> page.findViewById(R.id.btn_next).getVisibility() == android.view.View.VISIBLE);
        // "next": the added devices' page
        page.findViewById(R.id.btn_next).performClick();
        // idle runs the work that the click posted, so the fragment is in place before the check
        // that follows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BindDeviceSuccessFragment);
        // Going back from the success fragment finishes the page with RESULT_OK and the added
        // devIds for the original caller.
        page.findViewById(R.id.iv_back).performClick();
        assertEquals(true, page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("cfg7", result.getStringExtra("config_id"));
        List<String> added = JSON.parseArray(result.getStringExtra("success_data"), String.class);
        assertEquals(1, added.size());
        // The devId leads to its device record, whose meshId leads to the mesh record; that mesh
        // must belong to this home and carry the same code the node received.
        JSONObject mesh = CloudStandIn.state().get("meshes", CloudStandIn.state().get("devices", added.get(0)).getString("meshId"));
        assertEquals(homeId, mesh.getLongValue("homeId"));
        assertEquals(mesh.getString("code"), node.meshCode);
        // The node keeps the address it was given; 1 is expected for the first node in a new mesh.
        assertEquals(1, node.meshAddress);
        controller.destroy();
    }

    @Test
    public void meshGatewayResultPageGivesTheFoundDeviceTheWifi() throws Exception {
        long homeId = signIn();
        AtomicReference<BlueMeshBean> mesh = new AtomicReference<>();
        // The mesh is created first; its localKey, taken as UTF-8 bytes, becomes the node's
        // meshKey below, so the node and the app share the same key.
        TuyaHomeSdk.newHomeInstance(homeId).createBlueMesh("mesh", new ITuyaResultCallback<BlueMeshBean>() {
            public void onSuccess(BlueMeshBean result) { mesh.set(result); }
            public void onError(String errorCode, String errorMessage) { }
        });
        await(() -> mesh.get() != null);
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:00:7B", "meshgw01", "meshuuid7b");
        // The same SSID and password are also passed to the page below.
        node.wifiSsid = "HomeNet";
        node.wifiPassword = "pass1234";
        node.meshKey = mesh.get().getLocalKey().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        SearchDeviceBean found = new SearchDeviceBean();
        found.setMacAdress(node.mac);
        found.setMeshAddress(7);
        found.setVendorId(0x1102);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as AddMeshDevicePresenter.openConfigResultPage opens it
        DeviceConfigAndResultActivity.a.a(host, "cfg8", "HomeNet", "pass1234", "", "",
                JSON.toJSONString(java.util.Collections.singletonList(found)), null, 812, DeviceConfigType.MESH_GW);
        // The page is built from the intent that host started for result, since Robolectric does
        // not launch it.
        DeviceConfigAndResultActivity page = Robolectric.buildActivity(DeviceConfigAndResultActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        link(node);
        // The page finishes by itself after configuring; the status text, the result code and the
        // cloud record are checked only after that.
        await(() -> page.isFinishing());
        assertEquals("Device added", page.getStatus());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // node.joined holds what the node recorded on joining; its devId must name a cloud device
        // that belongs to this home.
        assertEquals(homeId, CloudStandIn.state().get("devices", node.joined.getString("devId")).getLongValue("homeId"));
    }
}
