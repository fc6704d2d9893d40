package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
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

/** Job: quick control of a mesh node from its home card: the node takes the power command, the card shows its report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeshCardControlJobTest {

    @Test
    public void cardSwitchPowersTheMeshNode() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.a().a(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.startImages();
        HomeFamilyTestSupport.signIn("mesh@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().put("meshes", "mesh9", new JSONObject().fluentPut("meshId", "mesh9").fluentPut("homeId", homeId)
                .fluentPut("meshType", "blue").fluentPut("code", "hm000009").fluentPut("localKey", "0123456789abcdef"));
        CloudStandIn.state().addDevice(homeId, "plug7", "Mesh plug", "meshplug", Collections.<String, Object>singletonMap("1", false))
                .fluentPut("meshId", "mesh9").fluentPut("nodeId", "07")
                .fluentPut("productBean", new JSONObject().fluentPut("capability", 1 << 11))
                .fluentPut("schema", "[{\"id\":\"1\",\"code\":\"switch_1\",\"mode\":\"rw\",\"type\":\"obj\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"}]");
        BleDeviceStandIn node = new BleDeviceStandIn("DC:23:4D:00:02:07", "meshplug", "");
        node.meshKey = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        node.meshCode = "hm000009";
        node.meshAddress = 7;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleAir.Radio radio = new BleAir.Radio(node.mac, () -> node.meshAdvertisement("hm000009", 0x1102, 7), node::gattService, value -> {
            node.onMeshCommand(value);
            return node.meshAnswer();
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN");
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePageFragment page = (HomePageFragment) home.getShell().getCurrentFragment();
        await(radio, () -> !page.getCards().isEmpty() && TuyaHomeSdk.newHomeInstance(homeId).getHomeBean() != null
                && TuyaHomeSdk.newHomeInstance(homeId).getHomeBean().getMeshList().size() == 1);
        // the home's mesh link (as the page after pairing starts it)
        BlueMeshClientManager.getInstance().startClient2();
        await(radio, () -> TuyaHomeSdk.getDataInstance().getDeviceBean("plug7").getIsLocalOnline());

        page.getPresenter().onItemSettingClick(page.getCards().get(0));
        await(radio, () -> page.getCards().get(0).getSwitchStatus() == 1);
        assertEquals(true, node.power);
        assertEquals(1, page.getCards().get(0).getSwitchStatus());
        radio.close();
        TuyaHomeSdk.stopDeviceChannel();
    }

    private static void await(BleAir.Radio radio, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            radio.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
