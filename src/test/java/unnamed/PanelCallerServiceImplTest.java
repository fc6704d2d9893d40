/*
 * Tests the panel caller service that opens a device's panel. setUp seeds an RN plug with its ui
 * name, RN version and a one-file panel bundle. It also loads the cloud's catalogue and adds a
 * gateway of its wifigw product. It then logs in, loads the home and makes that home the current
 * family. Each test calls goPanel with a device bean from the SDK cache and reads the next
 * activity started from the bare activity. started() keeps idling the looper, because the page
 * starts only after the check chain has run. A device whose RN panel cannot be found must start
 * nothing and leave an alert dialog showing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Opening a device panel: the panel caller's check chain loads the RN panel files from the cloud
 * stand-in, then routes "panel_rn" to the RN panel page with the panel's extras. (The page itself
 * hosts React Native, whose native runtime does not load under Robolectric.)
 */
@RunWith(RobolectricTestRunner.class)
public class PanelCallerServiceImplTest {
    /**
     * The bare activity every goPanel call starts from; started() reads the next intent it
     * launched.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        JSONObject dev = CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));
        // ui and appRnVersion together name the panel folder that the first test checks.
        dev.put("ui", "plugui_1.0");
        dev.put("appRnVersion", "5.20");
        dev.put("isShare", false);
        // rnFind true lets the panel be found; the last test sets it to false on the cached bean
        // to get the upgrade prompt instead.
        dev.put("rnFind", true);
        dev.put("productBean", JSONObject.parseObject("{\"uiInfo\":{\"type\":\"RN\",\"ui\":\"plugui_1.0\",\"phase\":\"release\"}}"));
        // Panel files are keyed by the ui name; their single main.jsbundle file is expected on
        // disk under uiPath.
        CloudStandIn.state().put("panelFiles", "plugui_1.0",
                JSONObject.parseObject("{\"files\":{\"main.jsbundle\":\"// plug panel\"}}"));
        // a Wi-Fi gateway of the cloud's catalogue, whose product gives it its panel
        com.tuya.stub.cloud.ActivatorApis.catalogue(CloudStandIn.state());
        CloudStandIn.state().addDevice(homeId, "gw1", "Gateway", "wifigw", null);

        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        // The login result is stored on failure too, so the wait ends either way; it is not
        // checked.
        await(login);
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        // The home detail fills the SDK cache that each test takes its device bean from; the home
        // is then made current in the family service.
        await(detail);
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()))
                .shiftCurrentFamily(homeId, "Flat");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Polls up to 500 rounds of looper idling and 10 ms sleeps, about five seconds, and returns
     * null if nothing was set.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    /**
     * Idles and checks for a started intent in each of up to 500 rounds; null means nothing
     * started within about five seconds, which the last test expects.
     */
    private Intent started() throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        for (int i = 0; i < 500 && next.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next.set(shadowOf(activity).getNextStartedActivity());
            Thread.sleep(10);
        }
        return next.get();
    }

    /**
     * Looks up the panel caller through ServiceManager by its abstract class name.
     */
    private AbsPanelCallerService caller() {
        return ServiceManager.getInstance().getService(AbsPanelCallerService.class.getName());
    }

    @Test
    public void openDevicePanelLoadsFilesAndOpensRnPage() throws Exception {
        caller().goPanel(activity, TuyaHomeSdk.getDataInstance().getDeviceBean("plug1"));

        Intent intent = started();
        assertNotNull(intent);
        assertEquals(RnPanelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("plug1", intent.getStringExtra("devId"));
        // uiid is expected as plugui, while the device's ui is plugui_1.0.
        assertEquals("plugui", intent.getStringExtra("uiid"));
        String uiPath = intent.getStringExtra("uiPath");
        assertTrue(new File(uiPath, "main.jsbundle").isFile());
        // The folder name joins the ui name and the app RN version with an underscore: plugui_1.0
        // and 5.20 give plugui_1.0_5.20.
        assertEquals(new File(uiPath).getName(), "plugui_1.0_5.20");
    }

    @Test
    public void gatewayOpensItsPanel() throws Exception {
        caller().goPanel(activity, TuyaHomeSdk.getDataInstance().getDeviceBean("gw1"));
        Intent intent = started();
        assertEquals(RnPanelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("gw1", intent.getStringExtra("devId"));
    }

    @Test
    public void rnPanelTheAppCannotFindAsksForUpgradeAndStops() throws Exception {
        // Only the cached bean is changed, and goPanel is given that same bean.
        TuyaHomeSdk.getDataInstance().getDeviceBean("plug1").setRnFind(false);

        caller().goPanel(activity, TuyaHomeSdk.getDataInstance().getDeviceBean("plug1"));

        // started() returns null only after its full wait, so this test spends about five seconds
        // here.
        assertNull(started());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
