/*
 * Runs batch SIG mesh activation of several found nodes in one newSigActivator run against
 * CloudStandIn. homeSigMesh signs in, loads the home and creates its mesh, and start hands every
 * node to the activator with a time limit. link waits for the activator's GATT connection to one
 * node and feeds each written packet to node.onMeshCommand before the activator sees the write
 * complete. The tests check that nodes get consecutive mesh addresses, and that a node never
 * linked ends the batch by timeout with no event at all.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Job: provision SIG mesh nodes, fast batch (getTuyaBlueMeshConfig().newSigActivator -> SigBatchActivatorBase). */
@RunWith(RobolectricTestRunner.class)
public class SigMeshQuickActivatorTest {
    /**
     * Successes are added as DeviceBean objects and failures as "mac errorCode" strings, in
     * arrival order.
     */
    private final List<Object> events = new ArrayList<>();
    private final AtomicReference<Object> finished = new AtomicReference<>();

    /**
     * Up to 1500 turns of 50 ms of virtual time; it returns null if nothing arrived.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
        }
        return ref.get();
    }

    private SigMeshBean homeSigMesh() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        AtomicReference<Object> step = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { step.set(user); }
            public void onError(String code, String error) { step.set(code); }
        });
        assertTrue(await(step) instanceof User);
        AtomicReference<Object> home = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { home.set(bean); }
            public void onError(String errorCode, String errorMsg) { home.set(errorCode); }
        });
        // The home detail result is awaited but not checked here.
        await(home);
        AtomicReference<Object> mesh = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).createSigMesh(new ITuyaResultCallback<SigMeshBean>() {
            public void onSuccess(SigMeshBean result) { mesh.set(result); }
            public void onError(String code, String msg) { mesh.set(code); }
        });
        return (SigMeshBean) await(mesh);
    }

    /**
     * All nodes get the same product id bytes, and no scan record is set; timeOut goes straight to
     * the builder.
     */
    private void start(SigMeshBean mesh, int timeOut, BleDeviceStandIn... nodes) {
        List<SearchDeviceBean> found = new ArrayList<>();
        for (BleDeviceStandIn node : nodes) {
            SigMeshSearchDeviceBean bean = new SigMeshSearchDeviceBean();
            bean.setMacAdress(node.mac);
            bean.setProductId("sigplug1".getBytes(StandardCharsets.US_ASCII));
            found.add(bean);
        }
        TuyaHomeSdk.getTuyaBlueMeshConfig().newSigActivator(new TuyaSigMeshActivatorBuilder().setSigMeshBean(mesh)
                .setSearchDeviceBeans(found).setTimeOut(timeOut).setTuyaBlueMeshActivatorListener(new ITuyaBlueMeshActivatorListener() {
                    public void onSuccess(String mac, DeviceBean deviceBean) { events.add(deviceBean); }
                    public void onError(String mac, String errorCode, String errorMsg) { events.add(mac + " " + errorCode); }
                    public void onFinish() { finished.set(true); }
                })).startActivator();
    }

    /** The node's GATT, once the app connects: every packet written to it reaches the stand-in. */
    private static void link(BleDeviceStandIn node) throws InterruptedException {
        AtomicReference<BluetoothGatt> link = new AtomicReference<>();
        for (int i = 0; i < 500 && link.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(node.mac)).getBluetoothGatts();
            if (!gatts.isEmpty()) link.set(gatts.get(0));
            Thread.sleep(10);
        }
        BluetoothGatt gatt = link.get();
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                try {
                    node.onMeshCommand(c.getValue());
                } catch (Exception e) {
                    // A checked exception is wrapped because callback methods cannot throw it.
                    throw new IllegalStateException(e);
                }
                app.onCharacteristicWrite(g, c, status);
            }
        });
        shadowOf(gatt).addDiscoverableService(node.gattService());
        shadowOf(gatt).notifyConnection(node.mac);
    }

    @Test
    public void eachNodeGetsItsOwnAddressInTheMesh() throws Exception {
        SigMeshBean mesh = homeSigMesh();
        BleDeviceStandIn a = new BleDeviceStandIn("DC:23:4D:00:00:1A", "sigplug1", "");
        BleDeviceStandIn b = new BleDeviceStandIn("DC:23:4D:00:00:1B", "sigplug1", "");
        // With a limit of 100, both nodes can be linked before it ends.
        start(mesh, 100, a, b);
        // a is linked before b, and the expected addresses 1 and 2 follow that order.
        link(a);
        link(b);
        assertEquals(Boolean.TRUE, await(finished));
        assertEquals(2, events.size());
        assertEquals(1, a.meshAddress);
        assertEquals(2, b.meshAddress);
        // Even the second node is bound to the mesh created for the home.
        assertEquals(mesh.getMeshId(), ((DeviceBean) events.get(1)).getMeshId());
    }

    @Test
    public void timeLimitEndsTheBatchWithoutResultForSilentNode() throws Exception {
        // The node is never linked, so no GATT callback reaches it and nothing is written to it.
        start(homeSigMesh(), 3, new BleDeviceStandIn("DC:23:4D:00:00:1C", "sigplug1", ""));
        assertEquals(Boolean.TRUE, await(finished));
        // When the time limit ends the batch, it reports neither success nor error for the silent
        // node, only onFinish.
        assertTrue(events.isEmpty());
    }
}
