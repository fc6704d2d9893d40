/*
 * Drives the SIG mesh pairing dialog end to end under Robolectric, against the cloud state held by
 * CloudStandIn and a BleDeviceStandIn node. signIn creates a user and a home in that state, logs
 * in and switches to the home. addNode then routes a request that opens the dialog with a
 * found-device payload, taps the node's row, splices the node into the app's GATT callback through
 * link, and waits for the dialog to finish with RESULT_OK. Every wait goes through await, which
 * advances the paused main looper so that callbacks posted by the SDK run. signIn sets homeId,
 * which sigMeshes and the tests read, so it must run first in each test that uses them.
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
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.SigMeshBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.SchemeRouter;
import unnamed.ServiceManager;

/** Job: pair SIG mesh devices on the add-mesh-device dialog (route "meshDialogConfig", AddSigMeshDevicePresenter.addDevice). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddMeshDeviceDialogJobTest {
    /**
     * Id of the home that signIn adds to the cloud state; it stays 0 until signIn has run.
     */
    private long homeId;

    /**
     * Polls done up to 1500 times, checking it through Waits.met. Each round advances the main
     * looper's clock by 50 ms and sleeps 5 ms so background threads can progress, which allows at
     * most 75 s of looper time. On timeout it returns without failing, so the caller's next step
     * is what fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private void signIn() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        AtomicReference<Object> step = new AtomicReference<>();
        // The login result goes into step: a User on success, the error code on failure. Either
        // one ends the wait, so a failed login does not fail here and only shows up in a later
        // step.
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { step.set(user); }
            public void onError(String code, String error) { step.set(code); }
        });
        await(() -> step.get() != null);
        // step is cleared so that the next wait ends only when the observer's a(HomeBean) stores a
        // bean, and not on the login result still held in step.
        step.set(null);
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        family.a(new com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver() {
            public void a(HomeBean bean) { step.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        // the home's details load in the background: wait, so they don't replace the home made below
        await(() -> step.get() != null);
    }

    /**
     * Reads the SIG mesh list from the home's HomeBean held by the SDK. A null list becomes an
     * empty one, so a home with no SIG mesh yields size 0 instead of throwing.
     */
    private List<SigMeshBean> sigMeshes() {
        List<SigMeshBean> meshes = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean().getSigMeshList();
        return meshes == null ? java.util.Collections.emptyList() : meshes;
    }

    /** The node's GATT, once the app connects: every packet written to it reaches the stand-in. */
    private static void link(BleDeviceStandIn node) throws InterruptedException {
        // The wait below polls this list until the app has opened a GATT to the node's MAC; only
        // the first GATT is wired to the node.
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(node.mac)).getBluetoothGatts();
        await(() -> !gatts.isEmpty());
        BluetoothGatt gatt = gatts.get(0);
        // The app's own callback is kept and wrapped. Connection and discovery events pass
        // straight through, while each characteristic write goes to the node first, so the node
        // has handled the packet before the app learns that the write completed.
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                try {
                    node.onMeshCommand(c.getValue());
                } catch (Exception e) {
                    // onMeshCommand may throw checked exceptions, which the callback's signature
                    // does not allow; wrapping them keeps the failure from being lost.
                    throw new IllegalStateException(e);
                }
                app.onCharacteristicWrite(g, c, status);
            }
        });
        // The node's service is added before the connection is reported, so it is present when the
        // app discovers services after connecting.
        shadowOf(gatt).addDiscoverableService(node.gattService());
        shadowOf(gatt).notifyConnection(node.mac);
    }

    /** Opens the dialog by its route for the found node, taps its row; returns the dialog's result. */
    private Intent addNode(BleDeviceStandIn node) throws Exception {
        // The data extra is a JSON array of JSON strings, one serialized bean per found device.
        // Here it holds a single device with only its MAC and its ASCII product id set.
        SigMeshSearchDeviceBean found = new SigMeshSearchDeviceBean();
        found.setMacAdress(node.mac);
        found.setProductId("sigplug1".getBytes(StandardCharsets.US_ASCII));
        JSONArray data = new JSONArray();
        data.add(JSON.toJSONString(found));
        Bundle extras = new Bundle();
        // config_id comes back unchanged in the result intent, as foundNodeJoinsTheHomesSigMesh
        // checks.
        extras.putString("config_id", "cfg1");
        extras.putString("data", data.toJSONString());
        extras.putString("mesh_type", "sigmesh");
        extras.putInt("type", 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router starts the dialog for result from host. Robolectric does not launch started
        // activities, so the started intent is captured and the dialog is built from it by hand.
        SchemeRouter.openRequest(SchemeRouter.buildRequest(host, "meshDialogConfig", extras).setRequestCode(4104));
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<AddMeshDeviceDialogActivity> controller = Robolectric.buildActivity(AddMeshDeviceDialogActivity.class, opened).setup();
        AddMeshDeviceDialogActivity dialog = controller.get();
        // The node's row is found by its tag, which is the MAC. Clicking it begins pairing, which
        // opens the GATT that link waits for.
        dialog.findViewById(android.R.id.content).findViewWithTag(node.mac).performClick();
        link(node);
        // If await times out instead, the RESULT_OK assertion below is what fails.
        await(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        controller.destroy();
        // The result intent is read from the shadow after destroy and still holds what the dialog
        // set before finishing.
        return shadowOf(dialog).getResultIntent();
    }

    @Test
    public void foundNodeJoinsTheHomesSigMesh() throws Exception {
        signIn();
        AtomicReference<SigMeshBean> mesh = new AtomicReference<>();
        // A SIG mesh is created for the home first, so the node is expected to join this existing
        // mesh.
        TuyaHomeSdk.newHomeInstance(homeId).createSigMesh(new ITuyaResultCallback<SigMeshBean>() {
            public void onSuccess(SigMeshBean result) { mesh.set(result); }
            // Errors are ignored; mesh then stays null, await runs all 1500 rounds, and
            // mesh.get().getMeshId() below throws.
            public void onError(String code, String msg) { }
        });
        await(() -> mesh.get() != null);
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:00:6A", "sigplug1", "");
        Intent result = addNode(node);
        assertEquals("cfg1", result.getStringExtra("config_id"));
        List<String> added = JSON.parseArray(result.getStringExtra("success_data"), String.class);
        assertEquals(1, added.size());
        // The devId returned in success_data keys the device's record in the cloud state, and that
        // record's meshId must match the mesh created above.
        assertEquals(mesh.get().getMeshId(), CloudStandIn.state().get("devices", added.get(0)).getString("meshId"));
        // The node keeps the unicast address it was given; the first node provisioned is expected
        // to get address 1.
        assertEquals(1, node.meshAddress);
    }

    /** A found SIG device in the bind page's arguments (AddMeshDevicePresenter.launchActivatorConfig) comes back as itself when Android restores the page. */
    @Test
    public void foundSigDeviceSurvivesTheRestoredArguments() {
        // Runs the bundle through a Parcel the way Android does when it restores a page, then
        // checks that the bean inside keeps its product identifier.
        SigMeshSearchDeviceBean found = new SigMeshSearchDeviceBean();
        found.setMacAdress("DC:23:4D:00:00:6C");
        found.setProductIdentifier(7);
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("INTENT_CONFIG_FOUND_DEVICE", new java.util.ArrayList<>(java.util.Collections.singletonList(found)));
        android.os.Parcel parcel = android.os.Parcel.obtain();
        arguments.writeToParcel(parcel, 0);
        // The write leaves the position at the end of the data, so it is reset to 0 for
        // createFromParcel to read from the start.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // Unparcelling the list needs a class loader that can find SigMeshSearchDeviceBean; it is
        // set before the list is first read.
        restored.setClassLoader(SigMeshSearchDeviceBean.class.getClassLoader());
        Object device = restored.getParcelableArrayList("INTENT_CONFIG_FOUND_DEVICE").get(0);
        // The value 7 only comes back if the bean's parcel code writes and reads
        // productIdentifier.
        assertEquals(7, ((SigMeshSearchDeviceBean) device).getProductIdentifier());
    }

    /** A home without a SIG mesh gets one at the first pick; the picked node then joins it. */
    @Test
    public void homeWithoutSigMeshGetsOneThenTheNode() throws Exception {
        signIn();
        // No mesh is created beforehand, so the home starts with no SIG mesh and exactly one must
        // exist after this single pairing.
        Intent result = addNode(new BleDeviceStandIn("DC:23:4D:00:00:6B", "sigplug1", ""));
        assertEquals(1, sigMeshes().size());
        assertEquals(1, JSON.parseArray(result.getStringExtra("success_data"), String.class).size());
    }
}
