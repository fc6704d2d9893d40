/*
 * Drives the home list's quick-control path against the CloudStandIn state. setUp seeds a
 * signed-in account with one home holding a two-switch lamp, makes that home current, starts
 * HomeActivity and waits for the page to have cards. Each test then acts through the page's
 * presenter and polls the lamp's stored record through cloudDp. tearDown stops the device channel
 * after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.view.bean.ClientDpUiBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Job: quick control from the home list. The home tab's page registers DpControlPresenter; a card's
 * switch (HomePagePresenter.onItemSettingClick) toggles the device, a point's dialog sends its value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DpControlPresenterTest {
    /**
     * Spliced into both schema entries so each point is read-write with a boolean property; the
     * inner quotes are escaped twice because property is itself a JSON string inside the schema
     * string.
     */
    private static final String SWITCH = "\"mode\":\"rw\",\"type\":\"obj\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"";
    private HomePageFragment page;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.startImages();
        HomeFamilyTestSupport.signIn("quick@example.com", "secret");
        // The returned home record carries the id the cloud assigned, and every later call uses
        // it.
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // Both points start false, so a true seen later can only come from the action under test.
        Map<String, Object> dps = new LinkedHashMap<>();
        dps.put("1", false);
        dps.put("2", false);
        // schema and productBean are put on the stored device record itself, so the app reads two
        // boolean switches when it loads the home.
        CloudStandIn.state().addDevice(homeId, "lamp1", "Lamp", "p1", dps).fluentPut("schema", "[{\"id\":\"1\",\"code\":\"switch_1\","
                + SWITCH + "},{\"id\":\"2\",\"code\":\"switch_2\"," + SWITCH + "}]")
                .fluentPut("productBean", new JSONObject().fluentPut("capability", 1));
        // The family service is registered before it is fetched; shifting to this home makes it
        // the one the home page loads.
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        page = (HomePageFragment) home.getShell().getCurrentFragment();
        // Cards load asynchronously; up to 500 idle rounds let the list fill, and if it never does
        // the tests fail at get(0).
        for (int i = 0; i < 500 && page.getCards().isEmpty(); i++) HomeFamilyTestSupport.idle();
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Polls up to 300 idle rounds until the stored point equals Boolean.TRUE, then returns
     * whatever is stored, so a timeout returns false and the caller's assert reports it. It only
     * waits for true, so it cannot await a switch-off.
     */
    private static Object cloudDp(String dpId) throws InterruptedException {
        for (int i = 0; i < 300 && !Boolean.TRUE.equals(CloudStandIn.state().get("devices", "lamp1").getJSONObject("dps").get(dpId)); i++) {
            HomeFamilyTestSupport.idle();
        }
        return CloudStandIn.state().get("devices", "lamp1").getJSONObject("dps").get(dpId);
    }

    @Test
    public void cardSwitchTurnsTheDeviceOn() throws Exception {
        page.getPresenter().onItemSettingClick(page.getCards().get(0));
        assertEquals(true, cloudDp("1"));
    }

    @Test
    public void dialogValueIsSentForItsPoint() throws Exception {
        // parentId ties the hand-built point to the lamp card's device and id selects point 2.
        ClientDpUiBean point = new ClientDpUiBean();
        point.setParentId(page.getCards().get(0).getId());
        point.setId("2");
        page.getPresenter().onClientDpsClick(Collections.singletonList(point));
        // getLatestDialog gives the most recent dialog, so this relies on onClientDpsClick having
        // opened the point's dialog.
        DialogView dialog = (DialogView) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        HomeFamilyTestSupport.idle();
        dialog.findViewById(R.id.ll_switch).performClick();
        assertEquals(true, cloudDp("2"));
        // Point 1 still false shows the dialog wrote only its own point.
        assertEquals(false, CloudStandIn.state().get("devices", "lamp1").getJSONObject("dps").get("1"));
    }
}
