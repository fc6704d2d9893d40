/*
 * Switches two mesh plugs on from their home page cards. The cloud state holds one mesh and two of
 * its nodes, and a BleAir.Radio answers only through the node with mesh address 7. The home page
 * loads the cards and the mesh list, then the mesh client is restarted and the first plug must
 * come online locally. After that, each card's setting click is awaited until the card shows
 * switch status 1 and the matching BleDeviceStandIn reports power. Every wait goes through await,
 * which runs the radio and advances the main looper in turn; nothing reaches the nodes while the
 * test is not pumping.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Job: quick control of mesh nodes from their home cards: each node takes its power command (relayed through the node the phone links to), the card shows its report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeshCardControlJobTest {

    @Test
    public void cardSwitchPowersTheMeshNode() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.startImages();
        HomeFamilyTestSupport.signIn("mesh@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // The mesh row's code and localKey are the same values given to both nodes below, so the
        // phone's mesh client and the nodes share them.
        CloudStandIn.state().put("meshes", "mesh8", new JSONObject().fluentPut("meshId", "mesh8").fluentPut("homeId", homeId)
                .fluentPut("meshType", "blue").fluentPut("code", "hm000009").fluentPut("localKey", "0123456789abcdef"));
        // nodeId "07" pairs with meshAddress 7 below, and "08" with 8.
        CloudStandIn.state().addDevice(homeId, "plug7", "Mesh plug", "meshplug", Collections.<String, Object>singletonMap("1", false))
                .fluentPut("meshId", "mesh8").fluentPut("nodeId", "07")
                .fluentPut("productBean", new JSONObject().fluentPut("capability", 1 << 11))
                .fluentPut("schema", "[{\"id\":\"1\",\"code\":\"switch_1\",\"mode\":\"rw\",\"type\":\"obj\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"}]");
        // a second node of the mesh, which the phone reaches only through the first
        CloudStandIn.state().addDevice(homeId, "plug8", "Mesh plug 8", "meshplug", Collections.<String, Object>singletonMap("1", false))
                .fluentPut("meshId", "mesh8").fluentPut("nodeId", "08")
                .fluentPut("productBean", new JSONObject().fluentPut("capability", 1 << 11))
                .fluentPut("schema", "[{\"id\":\"1\",\"code\":\"switch_1\",\"mode\":\"rw\",\"type\":\"obj\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"}]");
        // Neither node sets its third constructor argument; the mesh fields are set in the loop
        // below.
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:02:07", "meshplug", "");
        BleDeviceStandIn other = new BleDeviceStandIn("DC:23:4D:00:02:08", "meshplug", "");
        for (BleDeviceStandIn each : new BleDeviceStandIn[]{node, other}) {
            each.meshKey = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
            each.meshCode = "hm000009";
        }
        node.meshAddress = 7;
        other.meshAddress = 8;
        // Bluetooth is enabled on the shadow adapter before any mesh client starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The radio is built only from node: its advertisement carries the mesh code and address
        // 7, and each written value goes to node.onMeshCommand and is answered with
        // node.meshAnswer, so other is reached only through node.
        BleAir.Radio radio = new BleAir.Radio(node.mac, () -> node.meshAdvertisement("hm000009", 0x1102, 7), node::gattService, value -> {
            node.onMeshCommand(value);
            return node.meshAnswer();
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN");
        // The family service is registered and switched to this home before the home page is
        // built, so the page loads this home.
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePageFragment page = (HomePageFragment) home.getShell().getCurrentFragment();
        // Waits until both cards exist and the home bean lists the one mesh, since the mesh client
        // started next needs that home data.
        await(radio, () -> page.getCards().size() == 2 && TuyaHomeSdk.newHomeInstance(homeId).getHomeBean() != null
                && TuyaHomeSdk.newHomeInstance(homeId).getHomeBean().getMeshList().size() == 1);
        // the home's mesh link (as the page after pairing starts it), none of an earlier test's kept
        BlueMeshClientManager.getInstance().releaseMesh();
        BlueMeshClientManager.getInstance().startClient2();
        // Commands are sent only after plug7 is online locally through the restarted client.
        await(radio, () -> TuyaHomeSdk.getDataInstance().getDeviceBean("plug7").getIsLocalOnline());

        HomeItemUIBean card = card(page, "plug7");
        page.getPresenter().onItemSettingClick(card);
        // Waits for the card itself to update from the node's report, not just for the command to
        // be sent.
        await(radio, () -> card.getSwitchStatus() == 1);
        assertEquals(true, node.power);
        assertEquals(1, card.getSwitchStatus());
        // the second node's card: the linked node relays the command, only the second node takes it
        HomeItemUIBean second = card(page, "plug8");
        page.getPresenter().onItemSettingClick(second);
        await(radio, () -> second.getSwitchStatus() == 1);
        assertEquals(true, other.power);
        assertEquals(1, second.getSwitchStatus());
        // The first node keeps its own power state; the relayed command was meant only for the
        // second node.
        assertEquals(true, node.power);
        // Closes the radio and drops the mesh client and device channel so a later test starts
        // without them.
        radio.close();
        BlueMeshClientManager.getInstance().releaseMesh();
        TuyaHomeSdk.stopDeviceChannel();
    }

    private static HomeItemUIBean card(HomePageFragment page, String devId) {
        for (HomeItemUIBean card : page.getCards()) {
            // Matches on the end of the card id; returns null when no card matches, which the
            // caller does not check.
            if (card.getId().endsWith(devId)) {
                return card;
            }
        }
        return null;
    }

    private static void await(BleAir.Radio radio, BooleanSupplier done) throws InterruptedException {
        // Runs at most 300 rounds without failing; callers assert afterwards. Each round gives the
        // radio one turn, moves the main looper 100 ms ahead and sleeps 10 ms of real time for
        // background threads.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            radio.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
