/*
 * Tests mesh pairing through BlueMeshActivator and BlueMeshActivatorTask against CloudStandIn and
 * a BleDeviceStandIn node. Each test signs in, loads a home and starts an activator with an
 * ActivatorBuilder2 whose listener records the results. link then waits for the app to open a GATT
 * to the node and splices the node into that connection, so the node receives every written
 * packet. The activator must start before link, since link waits for the GATT the activator opens.
 * Each test waits for onFinish, then checks the recorded events, the node's fields and the cloud
 * records.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.listener.ITyMeshDeviceActiveListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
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

/**
 * Job: pair mesh devices through a Wi-Fi gateway (BlueMeshActivator): the mesh node gets the
 * Wi-Fi and a pairing token over the mesh command channel (WifiInfoAction), goes online with the
 * token and is reported bound.
 */
@RunWith(RobolectricTestRunner.class)
public class BlueMeshActivatorTest {
    /**
     * Shared by the node and the search bean, so the activator connects to the node's address.
     */
    private static final String MAC = "DC:23:4D:00:00:07";

    /**
     * Polls up to 1500 times with 50 ms of looper time each, about 75 s simulated, and returns
     * null if nothing was set. Callers assert on the result.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
        }
        return ref.get();
    }

    /**
     * Adds the user and home to the cloud, signs in with country code 44, then fetches the home
     * detail. Both callbacks store either the bean or the error code, so await ends on failure
     * too, and the instanceof checks tell the two apart.
     */
    private long signInWithHome() throws Exception {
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
        assertTrue(await(home) instanceof HomeBean);
        return homeId;
    }

    /**
     * No mesh was created for this home, and the assertion follows start with no wait, so the
     * refusal must arrive synchronously as the only event.
     */
    @Test
    public void homeWithoutMeshIsRefused() throws Exception {
        long homeId = signInWithHome();
        List<Object> events = new ArrayList<>();
        new BlueMeshActivator().start(new ActivatorBuilder2().setHomeId(homeId).setSsid("HomeNet")
                .setListener(recorder(events, new AtomicReference<>())));
        assertEquals(Collections.singletonList(ActivatorErrorCode.INVALID_PARAMETER.getErrorCode() + " "), events);
    }

    /** The node's GATT, once the app connects: every packet written to it reaches the stand-in. */
    private static void link(BleDeviceStandIn node) throws InterruptedException {
        // Polls up to 500 times, idling the looper and sleeping 10 ms, until the app has opened a
        // GATT to the node's MAC.
        AtomicReference<BluetoothGatt> link = new AtomicReference<>();
        for (int i = 0; i < 500 && link.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(node.mac)).getBluetoothGatts();
            if (!gatts.isEmpty()) link.set(gatts.get(0));
            Thread.sleep(10);
        }
        BluetoothGatt gatt = link.get();
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        // Swaps in a callback that forwards connection and discovery events unchanged. On each
        // write it hands the value to the node before the app learns the write completed, so the
        // node has handled every packet before the app goes on.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                try {
                    node.onMeshCommand(c.getValue());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                app.onCharacteristicWrite(g, c, status);
            }
        });
        // The service is added and the connection announced only after the callback swap, so the
        // app's connection and discovery pass through the wrapper.
        shadowOf(gatt).addDiscoverableService(node.gattService());
        shadowOf(gatt).notifyConnection(node.mac);
    }

    /**
     * Appends successes, errors (code and message joined by a space) and limits in arrival order.
     * onFinish only sets finished to true, which is what await polls for.
     */
    private static ITyMeshDeviceActiveListener recorder(List<Object> events, AtomicReference<Object> finished) {
        return new ITyMeshDeviceActiveListener() {
            public void onFinish() { finished.set(true); }
            public void onFind(String devId) { }
            public void onBind(String devId) { }
            public void onActiveSuccess(DeviceBean deviceBean) { events.add(deviceBean); }
            public void onActiveError(TyDeviceActiveErrorBean errorBean) { events.add(errorBean.getErrCode() + " " + errorBean.getErrMsg()); }
            public void onActiveLimited(TyDeviceActiveLimitBean limitBean) { events.add(limitBean); }
        };
    }

    @Test
    public void sigMeshDevicesJoinTheHomesSigMesh() throws Exception {
        long homeId = signInWithHome();
        // The product id given to the node matches the bytes set on the search bean below.
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:00:0A", "sigplug1", "");
        SigMeshSearchDeviceBean found = new SigMeshSearchDeviceBean();
        found.setMacAdress(node.mac);
        found.setProductId("sigplug1".getBytes(StandardCharsets.US_ASCII));
        List<Object> events = new ArrayList<>();
        AtomicReference<Object> finished = new AtomicReference<>();
        // BlueMeshActivatorTask is started directly, with no SSID, for a SIG mesh search bean.
        new BlueMeshActivatorTask().startActivator(new ActivatorBuilder2().setHomeId(homeId)
                .setSearchDeviceBeans(Collections.<SearchDeviceBean>singletonList(found)).setListener(recorder(events, finished)));
        link(node);

        assertEquals(Boolean.TRUE, await(finished));
        DeviceBean bound = (DeviceBean) events.get(0);
        // The reported node id "01" and the address the node stored, 1, must agree.
        assertEquals("01", bound.getNodeId());
        assertEquals(1, node.meshAddress);
        // The cloud mesh the device joined must be of type sig, and its code must be the one the
        // node received.
        JSONObject mesh = CloudStandIn.state().get("meshes", bound.getMeshId());
        assertEquals("sig", mesh.getString("meshType"));
        assertEquals(mesh.getString("code"), node.meshCode);
        assertEquals(homeId, CloudStandIn.state().get("devices", bound.getDevId()).getLongValue("homeId"));
    }

    @Test
    public void meshGatewayTakesWifiAndJoinsTheHome() throws Exception {
        long homeId = signInWithHome();
        AtomicReference<BlueMeshBean> mesh = new AtomicReference<>();
        // A mesh is created in the home first; its local key is given to the node as UTF-8 bytes,
        // so the node uses the same key as the app.
        TuyaHomeSdk.newHomeInstance(homeId).createBlueMesh("mesh", new ITuyaResultCallback<BlueMeshBean>() {
            public void onSuccess(BlueMeshBean result) { mesh.set(result); }
            public void onError(String errorCode, String errorMessage) { }
        });
        await(mesh);

        BleDeviceStandIn node = new BleDeviceStandIn(MAC, "meshgw01", "meshuuid07");
        node.wifiSsid = "HomeNet";
        node.wifiPassword = "pass1234";
        node.meshKey = mesh.get().getLocalKey().getBytes(StandardCharsets.UTF_8);
        SearchDeviceBean found = new SearchDeviceBean();
        found.setMacAdress(MAC);
        found.setMeshAddress(7);
        found.setVendorId(0x1102);

        List<Object> events = new ArrayList<>();
        AtomicReference<Object> finished = new AtomicReference<>();
        ActivatorBuilder2 builder = new ActivatorBuilder2().setHomeId(homeId).setSsid("HomeNet").setPassword("pass1234")
                .setSearchDeviceBeans(Collections.singletonList(found))
                .setListener(recorder(events, finished));
        // Started before link, which waits for the GATT this start opens.
        new BlueMeshActivator().start(builder);

        link(node);

        assertEquals(Boolean.TRUE, await(finished));
        JSONObject joined = node.joined;
        // Exactly one event, so no error or limit was reported alongside the success.
        assertEquals(1, events.size());
        DeviceBean bound = (DeviceBean) events.get(0);
        // The devId the node came online with must be the device reported bound and stored under
        // this home in the cloud.
        assertEquals(joined.getString("devId"), bound.getDevId());
        assertEquals(homeId, CloudStandIn.state().get("devices", bound.getDevId()).getLongValue("homeId"));
    }
}
