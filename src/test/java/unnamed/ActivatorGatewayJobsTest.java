package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.callback.IDataCallBack;
import com.tuya.smart.activator.core.api.callback.IResultCallBack;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.deviceconfig.auto.activity.FreeScanConfigCompleteActivity;
import com.tuya.smart.deviceconfig.auto.activity.LightningDeviceBindActivity;
import com.tuya.smart.deviceconfig.auto.activity.ScanConfigFindDeviceActivity;
import com.tuya.smart.deviceconfig.auto.fragment.ScanFindDeviceFragment;
import com.tuya.smart.deviceconfig.base.activity.DeviceBaseBindSuccessActivity;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.deviceconfig.sub.search.activity.SubDeviceSearchActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.device.WiredGatewayStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramSocket;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Pairing through devices already in the home: lightning search and activation through a
 * gateway, and automatic pairing of nearby devices followed by binding them to the home.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivatorGatewayJobsTest {
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        // Reset runs before any seeding, so whatever it clears cannot remove this test's user,
        // home or gateway.
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // The gateway record under id "gw1" is what the search, auto-config and sub-device tests
        // later name as their gateway.
        CloudStandIn.state().addDevice(homeId, "gw1", "Gateway", "pgw", null);
        // Holds the User on success or the error code String on failure, so the instanceof check
        // below fails setup both on a login error and on a timeout (null).
        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        assertTrue(await(login) instanceof User);
    }

    /**
     * Polls up to 1000 rounds; each moves the Robolectric main looper's clock 10 ms and sleeps 10
     * ms of real time so background threads can post results, about 10 s in all. Returns null on
     * timeout, which callers turn into a failed instanceof check, a null cast or a failed equals.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return ref.get();
    }

    /**
     * Seeds an unbound device record keyed by uuid, with fixed name "Lamp", product "pl" and MAC,
     * plus one boolean flag set to true. Each test picks the flag name that matches the pairing
     * path it exercises.
     */
    private static void waiting(String uuid, String flag) {
        JSONObject dev = new JSONObject();
        dev.put("uuid", uuid);
        dev.put("name", "Lamp");
        dev.put("productId", "pl");
        dev.put("mac", "aa:bb");
        dev.put(flag, true);
        CloudStandIn.state().put("unboundDevices", uuid, dev);
    }

    /**
     * Success stores the DeviceBean, error stores the error code String and a limit stores the
     * limit bean; onFind and onBind are ignored. A caller that casts the awaited value to
     * DeviceBean therefore fails with a ClassCastException when pairing reported an error.
     */
    private static ITyDeviceActiveListener into(final AtomicReference<Object> result) {
        return new ITyDeviceActiveListener() {
            public void onFind(String devId) { }
            public void onBind(String devId) { }
            public void onActiveSuccess(DeviceBean deviceBean) { result.set(deviceBean); }
            public void onActiveError(TyDeviceActiveErrorBean errorBean) { result.set(errorBean.getErrCode()); }
            public void onActiveLimited(TyDeviceActiveLimitBean limitBean) { result.set(limitBean); }
        };
    }

    @Test
    public void lightningSearchThenActivate() throws Exception {
        waiting("u-l1", "lightning");
        JSONObject product = new JSONObject();
        product.put("name", "Lamp Pro");
        // The product table names "pl" "Lamp Pro" while the unbound record says "Lamp"; the
        // assertion on info.getName() shows the search result takes its name from the product
        // record.
        CloudStandIn.state().put("products", "pl", product);
        final AtomicReference<SearchDeviceInfoBean> found = new AtomicReference<>();
        LightningSearchManager search = new LightningSearchManager();
        // found::set keeps the latest result, but await returns on the first non-null one.
        search.startSearch(Collections.singletonList("gw1"), 10, 1, found::set);
        SearchDeviceInfoBean info = await(found);
        // The search is stopped once one device is found, before activation starts.
        search.stopSearch();
        assertEquals("u-l1", info.getLightningSearchBean().getUuid());
        assertEquals("gw1", info.getLightningSearchBean().getServerId());
        assertEquals("Lamp Pro", info.getName());

        AtomicReference<Object> result = new AtomicReference<>();
        LightningActivator activator = new LightningActivator();
        // Activation is fed the LightningSearchBean taken from the search result, so uuid "u-l1"
        // and server id "gw1" carry over from the search.
        activator.startActive(new ActivatorBuilder2().setHomeId(homeId).setTimeout(10)
                .setLightningSearchBeanList(Collections.singletonList(info.getLightningSearchBean()))
                .setListener(into(result)));
        DeviceBean dev = (DeviceBean) await(result);
        activator.stopActive();
        // The new cloud device record keeps the seeded uuid and now belongs to the test's home.
        assertEquals("u-l1", CloudStandIn.state().get("devices", dev.getDevId()).getString("uuid"));
        assertEquals(homeId, CloudStandIn.state().get("devices", dev.getDevId()).getLongValue("homeId"));
    }

    @Test
    public void autoConfigFindsDeviceThenBindsItToHome() throws Exception {
        waiting("u-a1", "autoConfig");
        final AtomicReference<String> token = new AtomicReference<>();
        // A failed token fetch stores "error:" plus the code, so await returns at once and that
        // string flows into the activator instead of a timeout.
        DeviceConfigManager.Companion.getInstance().fetchRegionToken(new IDataCallBack<String>() {
            public void onSuccess(String t) { token.set(t); }
            public void onError(String code, String msg) { token.set("error:" + code); }
        });
        AtomicReference<Object> result = new AtomicReference<>();
        AutoConfigActivator activator = new AutoConfigActivator();
        // No home id is set here; the device is activated first and only joins a home in the bind
        // step below.
        activator.startActive(new ActivatorBuilder2().setContext(RuntimeEnvironment.getApplication()).setTimeout(10)
                .setToken(await(token)).setDevIds(Collections.singletonList("gw1")).setListener(into(result)));
        DeviceBean dev = (DeviceBean) await(result);
        activator.stopActive();
        // Home id 0 shows the activated device is not yet in any home.
        assertEquals(0L, CloudStandIn.state().get("devices", dev.getDevId()).getLongValue("homeId"));

        final AtomicReference<Object> bound = new AtomicReference<>();
        // Binding moves the activated device id into the test's home; success stores true, an
        // error stores its code, which fails the equals below.
        DeviceConfigManager.Companion.getInstance().bindNewConfigDevices(homeId, Collections.singletonList(dev.getDevId()),
                new IResultCallBack() {
                    public void onSuccess() { bound.set(true); }
                    public void onError(String code, String msg) { bound.set(code); }
                });
        assertEquals(true, await(bound));
        assertEquals(homeId, CloudStandIn.state().get("devices", dev.getDevId()).getLongValue("homeId"));
    }

    @Test
    public void autoConfigWithoutDevicesIsInvalid() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // The builder has a token but no device ids. The result is read without await, so the
        // INVALID_PARAMETER error has to be reported synchronously inside startActive.
        new AutoConfigActivator().startActive(new ActivatorBuilder2().setToken("AYtoken1234xyz").setListener(into(result)));
        assertEquals(ActivatorErrorCode.INVALID_PARAMETER.getErrorCode(), result.get());
    }

    @Test
    public void zigbeeSubDeviceJoinsGateway() throws Exception {
        waiting("u-z1", "zigbee");
        final AtomicReference<Object> gw = new AtomicReference<>();
        // The gateway query has to succeed before the sub-device task starts; the assertion
        // rejects an error code or a timeout.
        TuyaHomeSdk.getDataInstance().queryDev("gw1", new ITuyaDataCallback<DeviceBean>() {
            public void onSuccess(DeviceBean result) { gw.set(result); }
            public void onError(String code, String msg) { gw.set(code); }
        });
        assertTrue(await(gw) instanceof DeviceBean);
        AtomicReference<Object> result = new AtomicReference<>();
        SubDeviceActivatorTask task = new SubDeviceActivatorTask();
        // SUB mode joins devices through gateway "gw1", with a time limit of 20 against 10 in the
        // other tests.
        task.startActive(new ActivatorBuilder2().setMode(ActivatorMode.SUB).setGwId("gw1").setTimeout(20).setListener(into(result)));
        DeviceBean sub = (DeviceBean) await(result);
        task.stopActive();
        // The sub-device's name "Lamp" comes from the seeded unbound record.
        assertEquals("Lamp", sub.getName());
        // The cloud record links the new sub-device to the gateway through "parentId".
        assertEquals("gw1", CloudStandIn.state().get("devices", sub.getDevId()).getString("parentId"));
    }

    @Test
    public void subDeviceSearchScreenDoneShowsAddedDevice() throws Exception {
        waiting("u-z2", "zigbee");
        final AtomicReference<Object> gw = new AtomicReference<>();
        TuyaHomeSdk.getDataInstance().queryDev("gw1", new ITuyaDataCallback<DeviceBean>() {
            public void onSuccess(DeviceBean result) { gw.set(result); }
            public void onError(String code, String msg) { gw.set(code); }
        });
        assertTrue(await(gw) instanceof DeviceBean);
        // setup() takes the screen through create, start and resume, with the gateway id passed as
        // the "devId" extra.
        SubDeviceSearchActivity screen = Robolectric.buildActivity(SubDeviceSearchActivity.class,
                new Intent().putExtra("devId", "gw1")).setup().get();
        // Advances the looper in 10 ms steps, up to 1000 rounds, until the screen lists a found
        // device.
        for (int i = 0; i < 1000 && screen.getFound().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(DeviceBaseBindSuccessActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The device cache's first entry is the sub-device added through the screen.
        assertEquals("Lamp", DeviceCache.getInstance().getDevices().get(0).getName());
    }

    @Test
    public void foundMeshGatewayOpensItsWifiDialog() {
        // The screen reads the beans back from JSON, so only the fields set here (type 4, config
        // id and name) reach it.
        DeviceScanConfigBean gateway = new DeviceScanConfigBean();
        gateway.setDeviceType(4);
        gateway.setDeviceConfigId("cfg1");
        gateway.setDeviceConfigName("Mesh Gateway");
        ScanConfigFindDeviceActivity screen = Robolectric.buildActivity(ScanConfigFindDeviceActivity.class, new Intent()
                .putExtra("scanFindBeansJson", JSON.toJSONString(Collections.singletonList(gateway)))).setup().get();
        ScanFindDeviceFragment page = (ScanFindDeviceFragment) screen.getPage();
        // Selects row 0, the only entry, before the confirm control at child index 1 of the
        // fragment's root is clicked.
        page.check(0, true);
        ((ViewGroup) page.getView()).getChildAt(1).performClick();
        Intent dialog = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.tuya.smart.config.mesh.activity.AddMeshGwDeviceDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // The dialog receives the gateway's config id under the "config_id" extra.
        assertEquals("cfg1", dialog.getStringExtra("config_id"));
    }

    @Test
    public void foundListActivatesLightningDeviceAndBindsTheOther() throws Exception {
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName())).shiftCurrentFamily(homeId, "Flat");
        // Device "d9" is seeded with home id 0, so it starts outside any home.
        CloudStandIn.state().addDevice(0, "d9", "Lamp", "pl", null);
        DeviceBean lamp = new DeviceBean();
        lamp.setDevId("d9");
        lamp.setName("Lamp");
        // Gives the found entry non-null product and schema objects.
        lamp.setProductBean(new ProductBean());
        lamp.getProductBean().setSchemaInfo(new ProductBean.SchemaInfo());
        DeviceScanConfigBean bound = new DeviceScanConfigBean();
        bound.setDeviceBean(lamp);
        bound.setDeviceConfigName("Lamp");
        // The second entry carries only an empty LightningSearchBean and a name.
        DeviceScanConfigBean light = new DeviceScanConfigBean();
        light.setLightningBean(new LightningSearchBean());
        light.setDeviceConfigName("Light");
        ScanConfigFindDeviceActivity screen = Robolectric.buildActivity(ScanConfigFindDeviceActivity.class, new Intent()
                .putExtra("scanFindBeansJson", JSON.toJSONString(java.util.Arrays.asList(bound, light)))).setup().get();
        ScanFindDeviceFragment page = (ScanFindDeviceFragment) screen.getPage();
        page.check(0, true);
        // Both rows are selected, so one click handles the lightning entry and the already-found
        // device together.
        page.check(1, true);
        ((ViewGroup) page.getView()).getChildAt(1).performClick();
        // The first screen started is the lightning bind screen.
        assertEquals(LightningDeviceBindActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Intent result = null;
        // Then polls up to 500 rounds of 10 ms for the next started screen, whose intent is used
        // to build the completion screen.
        for (int i = 0; i < 500 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
            result = shadowOf(screen).getNextStartedActivity();
        }
        FreeScanConfigCompleteActivity done = Robolectric.buildActivity(FreeScanConfigCompleteActivity.class, result).setup().get();
        // Idles the main looper so work the completion screen posted during setup runs before its
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView names = (ListView) ((ViewGroup) ((ViewGroup) done.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The first name listed is "Lamp", the device entry from this run.
        assertEquals("Lamp", names.getAdapter().getItem(0));
    }

    /**
     * Binding a UDP socket to port 0 lets the system pick a free port; try-with-resources closes
     * the socket, so the port is free again when the number is returned.
     */
    private static int freePort() throws Exception {
        try (DatagramSocket free = new DatagramSocket(0)) {
            return free.getLocalPort();
        }
    }

    @Test
    public void lanGatewayFoundThenPaired() throws Exception {
        JSONObject product = new JSONObject();
        product.put("name", "Hub");
        CloudStandIn.state().put("products", "phub", product);
        int tokenPort = freePort();
        int discoveryPort = freePort();
        // Both ports are published as system properties before the home is loaded, the hub is
        // opened and the search starts.
        System.setProperty("tuya.gw.port", String.valueOf(tokenPort));
        System.setProperty("tuya.gw.discovery.port", String.valueOf(discoveryPort));
        AtomicReference<Object> home = new AtomicReference<>();
        // Loads the home's details first and asserts they arrived as a HomeBean.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { home.set(bean); }
            public void onError(String code, String msg) { home.set(code); }
        });
        assertTrue(await(home) instanceof HomeBean);
        try (WiredGatewayStandIn hub = new WiredGatewayStandIn(tokenPort, "u-hub", "phub", "Hub")) {
            AtomicReference<SearchDeviceInfoBean> found = new AtomicReference<>();
            LocalNetworkSearchManager search = new LocalNetworkSearchManager();
            search.startSearch(found::set);
            // Re-announces the hub on the discovery port up to 20 times, 100 ms apart, until the
            // search reports it; the await below waits further if it still has not.
            for (int i = 0; i < 20 && found.get() == null; i++) {
                hub.announce(discoveryPort);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(100);
            }
            SearchDeviceInfoBean info = await(found);
            search.stopSearch();
            // The name "Hub" comes from the product record seeded for "phub".
            assertEquals("Hub", info.getName());

            AtomicReference<Object> result = new AtomicReference<>();
            GatewayActivatorHelper helper = new GatewayActivatorHelper();
            // The gateway helper is given the HgwBean from the search result, plus the home id and
            // a time limit of 10.
            helper.startActive(new ActivatorBuilder2().setContext(RuntimeEnvironment.getApplication()).setHomeId(homeId)
                    .setHgwBean(info.getHgwBean()).setTimeout(10).setListener(into(result)));
            DeviceBean dev = (DeviceBean) await(result);
            helper.stopActive();
            assertEquals("u-hub", CloudStandIn.state().get("devices", dev.getDevId()).getString("uuid"));
            assertEquals(homeId, CloudStandIn.state().get("devices", dev.getDevId()).getLongValue("homeId"));
            // the cached home has it at once (the Zigbee product page looks for a gateway there)
            assertTrue(TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId).contains(dev));
        }
    }
}
