/*
 * Drives SIG mesh provisioning of a single node through the app's add-mesh dialog and through
 * newSigActivator, with the node played by SigMeshNodeStandIn. homeWithSigMesh signs in, makes the
 * home current and creates the mesh. pump then turns the main looper and links each new GATT
 * connection to the node. Writes that link captures are queued in written, and pump drains them
 * into node.onWrite and delivers every answer as a notification. The tests check the provisioned
 * keys, bound model, heartbeat and TTL, and also the refusal of a forged confirmation and the
 * timeout of a node that never answers.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.config.mesh.activity.AddMeshDeviceDialogActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;
import com.tuya.stub.ble.SigMeshNodeStandIn;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.SchemeRouter;
import unnamed.ServiceManager;

/** Job: provision a single SIG mesh node (newSigActivator -> SigMeshSingleActivator -> SigMeshProvisioningActivator). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SigMeshProvisioningActivatorTest {
    /**
     * Created by homeWithSigMesh; provision and the assertions read its keys and id.
     */
    private SigMeshBean mesh;
    /**
     * Connections already linked, so a reconnect is linked once and never wrapped twice.
     */
    private final List<BluetoothGatt> linked = new ArrayList<>();
    /**
     * Each entry holds the GATT, a copy of the written bytes and the characteristic to notify
     * answers on. Entries are filled by link's callback and drained in FIFO order by pump.
     */
    private final List<Object[]> written = new ArrayList<>();
    /** When set, the node hears nothing the phone writes (it never answers). */
    private boolean silent;

    /** Runs the phone; links each new connection to the node and hands it what the phone wrote, notifying its answers. */
    private void pump(SigMeshNodeStandIn node, BooleanSupplier done) throws Exception {
        // Bounded at 1500 turns of 50 ms, which is 75 s of virtual time, longer than the node's 30
        // s timeout in the silent test.
        for (int i = 0; i < 1500 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(node.mac)).getBluetoothGatts();
            for (BluetoothGatt gatt : gatts) {
                if (!linked.contains(gatt)) {
                    linked.add(gatt);
                    link(gatt, node);
                }
            }
            while (!written.isEmpty()) {
                // Answers are delivered here rather than inside the write callback, so the
                // activator finishes handling its write before the reply arrives.
                Object[] write = written.remove(0);
                if (silent) {
                    // When the node is silent, queued writes are still drained, so the queue never
                    // grows.
                    continue;
                }
                BluetoothGatt gatt = (BluetoothGatt) write[0];
                // One write can produce zero or more answers, and each one is delivered in order.
                for (byte[] answer : node.onWrite((byte[]) write[1])) {
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, (BluetoothGattCharacteristic) write[2], answer);
                }
            }
            Thread.sleep(5);
        }
    }

    private void link(BluetoothGatt gatt, SigMeshNodeStandIn node) {
        BluetoothGattService service = node.gattService();
        // Answers are notified on the service's second characteristic.
        BluetoothGattCharacteristic notify = service.getCharacteristics().get(1);
        shadowOf(gatt).addDiscoverableService(service);
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            // Notification is allowed on every characteristic, so the activator's request to
            // enable notifications is accepted.
            shadowOf(gatt).allowCharacteristicNotification(c);
        }
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            public void onDescriptorWrite(BluetoothGatt g, android.bluetooth.BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) { app.onCharacteristicChanged(g, c, v); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The value is cloned because getValue returns the characteristic's own array,
                // which a later write could overwrite before pump drains the queue.
                written.add(new Object[]{g, c.getValue().clone(), notify});
                app.onCharacteristicWrite(g, c, status);
            }
        });
        shadowOf(gatt).notifyConnection(node.mac);
    }

    /**
     * Up to 500 turns of 50 ms of virtual time; it returns quietly when time runs out, without
     * failing.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !unnamed.Waits.met(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Signed in, the home current (its details arrived), with a SIG mesh. */
    private void homeWithSigMesh() throws Exception {
        // Clears the static client holder so that no state from an earlier test in the same JVM
        // carries over.
        BluetoothClientHolder.instance = null;
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        AtomicReference<Object> step = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { step.set(user); }
            public void onError(String code, String error) { step.set(code); }
        });
        // Waits for either a user or an error code; the result itself is not checked.
        await(() -> step.get() != null);
        // step is reused to wait for the home's details, so the login result is cleared first.
        step.set(null);
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // The observer is registered before shiftCurrentFamily so it cannot miss the details that
        // the shift delivers.
        family.a(new com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver() {
            public void a(HomeBean bean) { step.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        await(() -> step.get() != null);
        AtomicReference<SigMeshBean> made = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).createSigMesh(new ITuyaResultCallback<SigMeshBean>() {
            public void onSuccess(SigMeshBean result) { made.set(result); }
            // An error is ignored, so the wait below runs out and mesh stays null.
            public void onError(String code, String msg) { }
        });
        await(() -> made.get() != null);
        mesh = made.get();
    }

    private static SigMeshSearchDeviceBean found(SigMeshNodeStandIn node) {
        SigMeshSearchDeviceBean bean = new SigMeshSearchDeviceBean();
        bean.setMacAdress(node.mac);
        // Unlike the other activator tests, this bean also carries the node's advertisement as its
        // scan record.
        bean.setProductId("sigplug1".getBytes(StandardCharsets.US_ASCII));
        bean.setScanRecord(node.advertisement());
        return bean;
    }

    /** The add-mesh dialog's single add: the picked node is provisioned, configured and bound in the mesh. */
    @Test
    public void pickedNodeIsProvisionedConfiguredAndBound() throws Exception {
        homeWithSigMesh();
        SigMeshNodeStandIn node = new SigMeshNodeStandIn("DC:23:4D:00:00:7A");
        JSONArray data = new JSONArray();
        // The dialog receives each found device as a JSON string inside a JSON array.
        data.add(JSON.toJSONString(found(node)));
        Bundle extras = new Bundle();
        extras.putString("config_id", "cfg7");
        extras.putString("data", data.toJSONString());
        extras.putString("mesh_type", "sigmesh");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.openRequest(SchemeRouter.buildRequest(host, "meshDialogConfig", extras).setRequestCode(4104));
        // The route opens the dialog for result; its intent is replayed to build the real dialog
        // activity.
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<AddMeshDeviceDialogActivity> controller = Robolectric.buildActivity(AddMeshDeviceDialogActivity.class, opened).setup();
        AddMeshDeviceDialogActivity dialog = controller.get();
        // The dialog tags each device's view with its MAC; clicking it starts the single add.
        dialog.findViewById(android.R.id.content).findViewWithTag(node.mac).performClick();
        // Runs until the dialog finishes itself, which it does once the add is over.
        pump(node, dialog::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // success_data is a JSON array of the ids of the added devices.
        List<String> added = JSON.parseArray(shadowOf(dialog).getResultIntent().getStringExtra("success_data"), String.class);
        assertEquals(mesh.getMeshId(), CloudStandIn.state().get("devices", added.get(0)).getString("meshId"));
        assertEquals(8, node.unicastAddress);
        // The mesh stores its keys as hex strings, and the node must have received the same bytes.
        assertArrayEquals(HexFormatter.hexToBytes(mesh.getNetKey()), node.networkKey);
        assertArrayEquals(HexFormatter.hexToBytes(mesh.getAppKey()), node.appKey);
        // Exactly one model, the Generic OnOff server, gets the app key bound.
        assertEquals(Collections.singletonList(AppKeySender.GENERIC_ONOFF_SERVER), node.boundModels);
        assertEquals(KeyBinder.PROVISIONER_ADDRESS, node.heartbeatDestination);
        assertEquals(KeyBinder.DEFAULT_TTL, node.defaultTtl);
        // Destroys the dialog so it does not outlive the test.
        controller.destroy();
    }

    private List<String> provision(SigMeshNodeStandIn node) throws Exception {
        List<String> results = new ArrayList<>();
        AtomicReference<Boolean> finished = new AtomicReference<>();
        // A mutable copy of the single found device is passed to the builder.
        List<SearchDeviceBean> devices = new ArrayList<>(Collections.singletonList(found(node)));
        TuyaHomeSdk.getTuyaBlueMeshConfig().newSigActivator(new TuyaSigMeshActivatorBuilder().setSigMeshBean(mesh)
                .setSearchDeviceBeans(devices).setTuyaBlueMeshActivatorListener(new ITuyaBlueMeshActivatorListener() {
                    public void onSuccess(String mac, DeviceBean deviceBean) { results.add("success"); }
                    public void onError(String mac, String code, String msg) { results.add(mac + " " + code); }
                    public void onFinish() { finished.set(true); }
                })).startActivator();
        pump(node, () -> finished.get() != null);
        // Fails if pump ran out of time before onFinish was called.
        assertEquals(Boolean.TRUE, finished.get());
        return results;
    }

    /** A node whose confirmation does not match its random is refused before it gets the network key. */
    @Test
    public void nodeFailingTheConfirmationIsRefused() throws Exception {
        homeWithSigMesh();
        SigMeshNodeStandIn node = new SigMeshNodeStandIn("DC:23:4D:00:00:7B");
        node.forgeConfirmation = true;
        // The confirmation error is the only event, with no success.
        assertEquals(Collections.singletonList(node.mac + " " + BleSender.ERROR_CONFIRMATION), provision(node));
        assertFalse(node.provisioned);
        // No network key reached the node, so provisioning stopped before the data step.
        assertNull(node.networkKey);
    }

    /** A node that never answers runs out its own time (30 s), and the run ends without it. */
    @Test
    public void silentNodeTimesOutAndTheRunEnds() throws Exception {
        homeWithSigMesh();
        silent = true;
        SigMeshNodeStandIn node = new SigMeshNodeStandIn("DC:23:4D:00:00:7C");
        // The write queue is drained without answers, so the only event is this error code and
        // onFinish still ends the run.
        assertEquals(Collections.singletonList(node.mac + " 20021"), provision(node));
        assertFalse(node.provisioned);
    }
}
