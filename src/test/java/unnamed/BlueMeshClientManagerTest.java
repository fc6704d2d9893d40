/*
 * Runs the mesh client end to end under Robolectric. First, a mesh device command with no link
 * must fail at once. Next, a seeded cloud home holding one mesh and one bulb is logged into and
 * loaded, and the client is started. A node object is then scanned and connected over a shadowed
 * GATT link, and its notifications must reach the registered device listener as online status and
 * data points. Finally, panels built by ViewFactory send a unicast and a group command, and the
 * node object decodes the written bytes so they can be checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.api.bluemesh.IRequestMeshListCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job: keep the home mesh connected (BlueMeshClientManager.startClient2): the mesh client finds a
 * node of the home's mesh, connects through it, and the mesh's online report reaches the device's
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class BlueMeshClientManagerTest {
    /**
     * The same address is used to look up the remote device for the scan result, for the GATT
     * shadow and for the node object, so all three refer to one peer.
     */
    private static final String MAC = "DC:23:4D:00:00:09";
    /**
     * Serves as the mesh's localKey in the cloud record and, as UTF-8 bytes, as the node's
     * meshKey, so both ends share one key.
     */
    private static final String KEY = "0123456789abcdef";

    /**
     * Polls up to 500 times with 10 ms sleeps, so it waits about 5 s at most, idling the main
     * looper each time because the SDK callbacks are posted there; it returns null if nothing was
     * set in that time.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // The loop stops as soon as anything is stored, an error code included, so callers check
        // the type or value of what comes back.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    /**
     * No client has been started in this test, so no mesh link exists for the device.
     */
    @Test
    public void commandsWithoutTheMeshLinkFail() {
        List<String> answers = new ArrayList<>();
        TuyaHomeSdk.newBlueMeshDeviceInstance("mesh-unlinked").publishDps("07", "light", "{\"1\":true}", new IResultCallback() {
            public void onSuccess() { answers.add("sent"); }
            public void onError(String code, String error) { answers.add(code + " " + error); }
        });
        // Checked straight after publishDps with no looper idle, so the error callback has to run
        // on the calling thread, with code 13006 and message mesh_off_line.
        assertEquals(Collections.singletonList("13006 mesh_off_line"), answers);
    }

    @Test
    public void meshNodeLinksTheHomeMeshAndReportsOnline() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        // The home id taken from the returned record ties together the mesh, the bulb, the family
        // switch and the home and mesh list requests below.
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        JSONObject mesh = new JSONObject();
        mesh.put("meshId", "mesh9");
        mesh.put("homeId", homeId);
        mesh.put("meshType", "blue");
        mesh.put("name", "mesh");
        mesh.put("code", "hm000009");
        mesh.put("localKey", KEY);
        // The code "hm000009" must match the one in the advertisement given to the scan callback,
        // or the scanned node would not belong to this home's mesh.
        CloudStandIn.state().put("meshes", "mesh9", mesh);
        JSONObject bulb = CloudStandIn.state().addDevice(homeId, "bulb7", "Bulb", "meshbulb",
                Collections.<String, Object>singletonMap("1", false));
        bulb.put("meshId", "mesh9");
        // The test addresses this node as 7 throughout: in the advertisement, in the status report
        // and in byte 5 of the command it decodes.
        bulb.put("nodeId", "07");
        bulb.put("isOnline", false);
        bulb.put("productBean", new JSONObject().fluentPut("capability", 1 << 11));

        AtomicReference<Object> step = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { step.set(user); }
            public void onError(String code, String error) { step.set(code); }
        });
        // Login has to succeed before the family switch and the home and mesh requests; an error
        // would leave a String here and fail the check.
        assertTrue(await(step) instanceof User);
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        AtomicReference<Object> home = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { home.set(bean); }
            public void onError(String errorCode, String errorMsg) { home.set(errorCode); }
        });
        assertTrue(await(home) instanceof HomeBean);
        AtomicReference<Object> meshes = new AtomicReference<>();
        TuyaHomeSdk.getMeshInstance().requestMeshList(homeId, new IRequestMeshListCallback() {
            public void onSuccess(ArrayList<BlueMeshBean> list) { meshes.set(list); }
            public void onError(String errorCode, String error) { meshes.set(errorCode); }
        });
        // The mesh list result is not checked; the call only has to finish, or the wait run out,
        // before the client starts.
        await(meshes);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH",
                "android.permission.BLUETOOTH_ADMIN");
        List<String> events = new ArrayList<>();
        // The listener is registered before startClient2 so the first online report is caught;
        // events keep arrival order, so index 0 is the status line and index 1 the data points.
        BlueMeshClientManager.getInstance().registerDevListener("bulb7", new IDevListener() {
            public void onDpUpdate(String devId, String dps) { events.add("dps " + dps); }
            public void onRemoved(String devId) { }
            public void onStatusChanged(String devId, boolean online) { events.add(devId + " online " + online); }
            public void onNetworkStatusChanged(String devId, boolean status) { }
            public void onDevInfoUpdate(String devId) { }
        });
        BlueMeshClientManager.getInstance().startClient2();
        // Advances the main looper's clock by 1.1 s so work the client posts with a delay has run;
        // getSingleLeScanCallback below then needs exactly one LE scan to be registered.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));

        BleDeviceStandIn node = new BleDeviceStandIn(MAC, "meshbulb", "");
        node.meshKey = KEY.getBytes(StandardCharsets.UTF_8);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Handing the advertisement (RSSI -50) to the scan callback makes the client open a GATT
        // link to the device, which get(0) on the next line requires to exist.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice(MAC), -50,
                node.meshAdvertisement("hm000009", 0x1102, 7));
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        BluetoothGattService service = node.gattService();
        // The service and notify characteristic are put on the shadow before notifyConnection, so
        // they are in place when the client acts on the connection.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(service.getCharacteristic(BleDeviceStandIn.NOTIFY_UUID));
        shadowOf(gatt).notifyConnection(MAC);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MeshClientStatusEnum.CONNECTED, TuyaHomeSdk.getTuyaBlueMeshClient().getStatus());

        BluetoothGattCharacteristic notify = service.getCharacteristic(BleDeviceStandIn.NOTIFY_UUID);
        // Delivers the node's status report for address 7 as if the notify characteristic had
        // changed; idling the looper lets the client pass it on to the listener.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, node.meshStatusReport(7, 7, true));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one event means the status report produced an online change and no data point
        // update.
        assertEquals(Collections.singletonList("bulb7 online true"), events);

        // a colour report of the node reaches the device's listener as data points
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify,
                node.meshReport(7, 0xDB, new byte[]{(byte) 255, 0, 0, 0, 0, 100, 0, (byte) 0xE0}));
        shadowOf(Looper.getMainLooper()).idle();
        // onDpUpdate events are stored as "dps " plus the JSON, so substring(4) removes that
        // four-character prefix before parsing.
        JSONObject dps = JSONObject.parseObject(events.get(1).substring(4));
        assertEquals("colour", dps.getString("109"));
        assertEquals(255, dps.getIntValue("101"));

        // control: switching the node off from its panel (ViewFactory -> the mesh service's device
        // panel presenter) goes to its mesh address as an on/off command
        Activity page = Robolectric.buildActivity(Activity.class).get();
        // A device id with no group id makes ViewFactory return the device presenter.
        BasePresenter2 panel = ViewFactory.createView(new MeshDeviceInfo.Builder().setDevId("bulb7").build(), page);
        assertTrue(panel instanceof BlueMeshDevicePresenter);
        AtomicReference<Object> sent = new AtomicReference<>();
        panel.publishDps("{\"1\":false}", new IResultCallback() {
            public void onSuccess() { sent.set(true); }
            public void onError(String code, String error) { sent.set(code); }
        });
        assertEquals(Boolean.TRUE, await(sent));
        // The bytes last written on the shadowed GATT link are handed back to the node, which
        // decodes them into lastCommand. Byte 7 must then be 0xD0, byte 5 the node address 7, and
        // byte 10 the 0 for the "false" value.
        node.onMeshCommand(shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(0xD0, node.lastCommand[7] & 0xFF);
        assertEquals(7, node.lastCommand[5]);
        assertEquals(0, node.lastCommand[10]);

        // job "control a mesh group": one command to the group's mesh address (its local id)
        GroupBean group = new GroupBean();
        // The group is put in the local data cache, so the group presenter can find it by id 78
        // with no cloud request.
        group.setId(78);
        group.setMeshId("mesh9");
        group.setLocalId("8001");
        group.setType(1);
        TuyaHomeSdk.getDataInstance().putGroup(group);
        AtomicReference<Object> multicast = new AtomicReference<>();
        // The same device id plus group id 78 makes ViewFactory return the group presenter
        // instead.
        panel = ViewFactory.createView(new MeshDeviceInfo.Builder().setDevId("bulb7").setGroupId(78).build(), page);
        assertTrue(panel instanceof BlueMeshGroupPresenter);
        panel.publishDps("{\"1\":true}", new IResultCallback() {
            public void onSuccess() { multicast.set(true); }
            public void onError(String code, String error) { multicast.set(code); }
        });
        assertEquals(Boolean.TRUE, await(multicast));
        node.onMeshCommand(shadowOf(gatt).getLatestWrittenBytes());
        // Bytes 5 and 6 are read little-endian: 0x01 | 0x80 << 8 = 0x8001, which is the local id
        // "8001" read as hex.
        assertEquals(0x8001, (node.lastCommand[5] & 0xFF) | (node.lastCommand[6] & 0xFF) << 8);
        // Byte 10 carries the value: 1 for this "true" command, against 0 for the earlier "false"
        // one.
        assertEquals(1, node.lastCommand[10]);
    }
}
