/*
 * Checks three paths of local device control: switching a device that is present on the local
 * network, relaying a gateway's sub-device report, and controlling a device that is not present.
 * The first two tests follow the same order. They sign in, create a home and its devices in
 * CloudStandIn's state, and load the home detail through the SDK before they act, so the SDK
 * already knows the devices and their local keys. The first test starts a LanDeviceStandIn and
 * sets its ports as system properties. tearDown stops that device and the SDK's device channel
 * after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.HomeFamilyTestSupport.await;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.device.LocalDeviceListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.device.LanDeviceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** LAN control: a device heard on the local network is sent its points there first (DeviceControlModel). */
@RunWith(RobolectricTestRunner.class)
public class LanControlJobTest {
    /**
     * The same value is given to the LAN device and stored as the cloud record's localKey, so the
     * key the phone loads from the cloud is the one the device was started with.
     */
    private static final String KEY = "0123456789abcdef";
    /**
     * The id must equal the cloud record's device id "plug1", because the SDK looks the device up
     * by that id.
     */
    private final LanDeviceStandIn device = new LanDeviceStandIn("plug1", KEY, "3.3");

    @After
    public void tearDown() throws Exception {
        device.stop();
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void deviceOnTheLanIsSwitchedThereAndReportsItsPoints() throws Exception {
        // The discovery port and the device's listening port go into system properties before the
        // sign-in and home loading that follow in this method.
        int discovery = StandInDevices.freePort();
        System.setProperty("tuya.lan.discovery.port", String.valueOf(discovery));
        // start() returns the port the device listens on, and that port becomes the LAN control
        // port.
        System.setProperty("tuya.lan.port", String.valueOf(device.start()));
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("lan@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // Data point "1" starts as false in the cloud copy, and the last assertion relies on it
        // staying false.
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false)).put("localKey", KEY);
        loadHome(homeId);
        // Makes up to 300 rounds of announcing on the discovery port and idling, stopping once the
        // device bean reports local online; there is no assertion here, so a device that never
        // comes online fails at the later assertions.
        for (int i = 0; i < 300 && !TuyaHomeSdk.getDataInstance().getDeviceBean("plug1").getIsLocalOnline(); i++) {
            device.announce(discovery);
            HomeFamilyTestSupport.idle();
        }
        // the home reloaded from the cloud keeps what the phone knows of its local network
        loadHome(homeId);
        // Holds the data point string of the most recent onDpUpdate; the other listener callbacks
        // are ignored.
        AtomicReference<String> reported = new AtomicReference<>();
        ITuyaDevice plug = TuyaHomeSdk.newDeviceInstance("plug1");
        plug.registerDevListener(new IDevListener() {
            public void onDpUpdate(String devId, String dpStr) { reported.set(dpStr); }
            public void onRemoved(String devId) { }
            public void onStatusChanged(String devId, boolean online) { }
            public void onNetworkStatusChanged(String devId, boolean status) { }
            public void onDevInfoUpdate(String devId) { }
        });
        // No callback is given; the outcome is seen through the listener and through the device's
        // own state.
        plug.publishDps("{\"1\":true}", null);
        assertTrue(JSON.parseObject(await(reported)).getBooleanValue("1"));
        // The LAN device's own data points now have "1" set to true, so the command reached it.
        assertTrue(device.getDps().getBooleanValue("1"));
        // it went over the LAN: the cloud's copy of the points was not told
        assertFalse(CloudStandIn.state().get("devices", "plug1").getJSONObject("dps").getBooleanValue("1"));
    }

    @Test
    public void subDeviceReportRelayedByGatewayReachesTheSubDevice() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("lan@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "gw1", "Gateway", "p1", Collections.<String, Object>emptyMap());
        // The parentId and nodeId set here are what must let a report from gateway "gw1" for node
        // "n1" be mapped to "sub1".
        CloudStandIn.state().addDevice(homeId, "sub1", "Sensor", "p1", Collections.<String, Object>singletonMap("1", false)).fluentPut("parentId", "gw1").put("nodeId", "n1");
        loadHome(homeId);
        AtomicReference<String> reported = new AtomicReference<>();
        TuyaHomeSdk.newDeviceInstance("sub1").registerDevListener(new IDevListener() {
            public void onDpUpdate(String devId, String dpStr) { reported.set(dpStr); }
            public void onRemoved(String devId) { }
            public void onStatusChanged(String devId, boolean online) { }
            public void onNetworkStatusChanged(String devId, boolean status) { }
            public void onDevInfoUpdate(String devId) { }
        });
        // Calls the local listener directly, as if gateway "gw1" had relayed a report for node
        // "n1".
        new LocalDeviceListener().onLocalDpSubDeviceReceivedSuccess("gw1", "n1", 0, "{\"1\":true}", 0);
        // The payload must arrive unchanged, as the exact same string.
        assertEquals("{\"1\":true}", await(reported));
    }

    /**
     * Blocks until getHomeDetail delivers a HomeBean; onError leaves the reference unset.
     */
    private static void loadHome(long homeId) throws InterruptedException {
        AtomicReference<HomeBean> home = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { home.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        await(home);
    }

    @Test
    public void controlOfDeviceNotOnLanFails() {
        AtomicReference<String> code = new AtomicReference<>();
        ControlRequest request = new ControlRequest();
        request.setDevId("absent");
        request.setType(7);
        request.setDps("{\"1\":true}");
        PluginManager.service(ITuyaHardwarePlugin.class).getHardwareInstance().control(request, new IResultCallback() {
            public void onError(String c, String error) { code.set(c); }
            public void onSuccess() { code.set("ok"); }
        });
        // Read right after control() returns with no waiting, so the error callback must already
        // have run with code 11001.
        assertEquals("11001", code.get());
    }
}
