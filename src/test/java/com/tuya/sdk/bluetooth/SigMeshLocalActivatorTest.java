/*
 * Runs SIG mesh local activation end to end against a cloud state held by CloudStandIn and a node
 * object whose GATT writes are intercepted under Robolectric. Each test signs in, loads a home and
 * creates its SIG mesh through homeSigMesh, then hands one found device to newSigActivator through
 * provision. The activator's listener collects successes as DeviceBean objects and failures as
 * "mac code" strings in events, and sets finished when onFinish fires. The tests then compare what
 * the node received and what the cloud recorded with the mesh's code, key, id and home.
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

import com.alibaba.fastjson.JSONObject;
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
import com.tuya.smart.sdk.api.bluemesh.IRequestSigMeshListCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Job: provision a SIG mesh node with the home's pairing token (newSigActivator for one device -> SigMeshLocalActivator). */
@RunWith(RobolectricTestRunner.class)
public class SigMeshLocalActivatorTest {
    /**
     * Listener output in arrival order: a DeviceBean for each success, a "mac errorCode" string
     * for each failure.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Stays null until onFinish sets it to true; provision waits on it.
     */
    private final AtomicReference<Object> finished = new AtomicReference<>();
    /**
     * Set by homeSigMesh and read again by loadHome, so homeSigMesh must run first in every test.
     */
    private long homeId;

    /**
     * Polls up to 1500 times, each time advancing the main looper by 50 ms of virtual time, which
     * is up to 75 s virtual. It returns null if nothing arrived, and callers test the type of the
     * result for that case.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
        }
        return ref.get();
    }

    /**
     * Callbacks store either the success object or the error code string in the same reference, so
     * the instanceof checks below tell which one arrived.
     */
    private SigMeshBean homeSigMesh() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // forget the last test's cached homes: the fresh cloud gives their ids, mesh ids too, to other homes
        TuyaHomeSdk.getDataInstance().onDestroy();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        AtomicReference<Object> step = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { step.set(user); }
            public void onError(String code, String error) { step.set(code); }
        });
        // A failed login stores its error code, which is a String, and so fails this check.
        assertTrue(await(step) instanceof User);
        // The home's details must be loaded before createSigMesh is called on it.
        loadHome();
        AtomicReference<Object> mesh = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).createSigMesh(new ITuyaResultCallback<SigMeshBean>() {
            public void onSuccess(SigMeshBean result) { mesh.set(result); }
            public void onError(String code, String msg) { mesh.set(code); }
        });
        return (SigMeshBean) await(mesh);
    }

    private void loadHome() throws Exception {
        AtomicReference<Object> home = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { home.set(bean); }
            public void onError(String errorCode, String errorMsg) { home.set(errorCode); }
        });
        assertTrue(await(home) instanceof HomeBean);
    }

    /**
     * The found bean carries only the MAC and the ASCII bytes of the product id, with no scan
     * record.
     */
    private void provision(SigMeshBean mesh, BleDeviceStandIn node) throws Exception {
        SigMeshSearchDeviceBean found = new SigMeshSearchDeviceBean();
        found.setMacAdress(node.mac);
        found.setProductId(node.productId.getBytes(StandardCharsets.US_ASCII));
        TuyaHomeSdk.getTuyaBlueMeshConfig().newSigActivator(new TuyaSigMeshActivatorBuilder().setSigMeshBean(mesh)
                .setSearchDeviceBeans(Collections.<SearchDeviceBean>singletonList(found))
                .setTuyaBlueMeshActivatorListener(new ITuyaBlueMeshActivatorListener() {
                    public void onSuccess(String mac, DeviceBean deviceBean) { events.add(deviceBean); }
                    public void onError(String mac, String errorCode, String errorMsg) { events.add(mac + " " + errorCode); }
                    public void onFinish() { finished.set(true); }
                })).startActivator();
        AtomicReference<BluetoothGatt> link = new AtomicReference<>();
        // Waits for the activator to open its GATT connection to this MAC, up to 500 main looper
        // turns.
        for (int i = 0; i < 500 && link.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(node.mac)).getBluetoothGatts();
            if (!gatts.isEmpty()) link.set(gatts.get(0));
            Thread.sleep(10);
        }
        BluetoothGatt gatt = link.get();
        // Keeps the activator's own callback so that every event can still be forwarded to it.
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            // The node handles each written packet before the activator learns the write is done,
            // so the node's state is current when the activator sends its next step. A checked
            // exception is wrapped because callback methods cannot throw it.
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                try {
                    node.onMeshCommand(c.getValue());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                app.onCharacteristicWrite(g, c, status);
            }
        });
        // The interceptor is installed before the service is offered and the connection is
        // reported, so no write can reach the activator unseen.
        shadowOf(gatt).addDiscoverableService(node.gattService());
        shadowOf(gatt).notifyConnection(node.mac);
        assertEquals(Boolean.TRUE, await(finished));
    }

    @Test
    public void nodeJoinsTheMeshWithTheHomesToken() throws Exception {
        SigMeshBean mesh = homeSigMesh();
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:00:2A", "sigplug1", "");
        provision(mesh, node);
        assertTrue(String.valueOf(events), events.get(0) instanceof DeviceBean);
        DeviceBean bound = (DeviceBean) events.get(0);
        // In a mesh with no other nodes, the first node gets address 1.
        assertEquals(1, node.meshAddress);
        assertEquals(mesh.getCode(), node.meshCode);
        // trim drops leading and trailing characters at or below a space, so zero padding in a
        // fixed-length key buffer does not affect the comparison.
        assertEquals(mesh.getLocalKey(), new String(node.meshKey, StandardCharsets.UTF_8).trim());
        JSONObject device = CloudStandIn.state().get("devices", bound.getDevId());
        assertEquals(mesh.getMeshId(), device.getString("meshId"));
        assertEquals(homeId, device.getLongValue("homeId"));
    }

    @Test
    public void nodeTakesTheAddressAfterTheMeshsHighest() throws Exception {
        SigMeshBean mesh = homeSigMesh();
        // Adds a device to the cloud directly, as node "05" of this mesh, without provisioning it.
        JSONObject lamp = CloudStandIn.state().addDevice(homeId, "lamp5", "Lamp", "sigplug1", new JSONObject());
        lamp.put("meshId", mesh.getMeshId());
        lamp.put("nodeId", "05");
        // The home and the mesh list are reloaded so the activator sees the new lamp when it picks
        // an address.
        loadHome();
        AtomicReference<Object> meshes = new AtomicReference<>();
        TuyaHomeSdk.getSigMeshInstance().requestSigMeshList(homeId, new IRequestSigMeshListCallback() {
            public void onSuccess(ArrayList<SigMeshBean> list) { meshes.set(list); }
            public void onError(String code, String msg) { meshes.set(code); }
        });
        assertTrue(await(meshes) instanceof List);
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:00:2C", "sigplug1", "");
        provision(mesh, node);
        // The highest node id in the mesh is "05", so 5 + 1 gives address 6, and the bound device
        // reports node id "06".
        assertEquals(6, node.meshAddress);
        assertEquals("06", ((DeviceBean) events.get(0)).getNodeId());
    }

    @Test
    public void tokenNotOfTheMeshsHomeFailsTheNode() throws Exception {
        SigMeshBean mesh = homeSigMesh();
        // Moves the mesh to a home id that no other home shares, so the mesh no longer belongs to
        // the signed-in home.
        CloudStandIn.state().get("meshes", mesh.getMeshId()).put("homeId", homeId + 1000);
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:00:2B", "sigplug1", "");
        provision(mesh, node);
        // The only event is the token error: no DeviceBean comes before or after it.
        assertEquals(Collections.singletonList(node.mac + " TOKEN_INVALID"), events);
    }
}
