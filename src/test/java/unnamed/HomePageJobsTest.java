package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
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

import java.util.concurrent.atomic.AtomicReference;

/** The home tab's device list, loaded by HomePagePresenter, and a card's tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomePageJobsTest {
    /**
     * The home fragment taken from HomeActivity's shell; rebuilt in each setUp.
     */
    private HomePageFragment page;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // The SDK and launcher agent are initialised with the Robolectric application before any
        // sign-in or page is created.
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        // Started before the page exists, since the device-management test expects card icons to
        // get an image controller.
        HomeFamilyTestSupport.startImages();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", -1.55, 53.8, "Leeds").getLongValue("homeId");
        // lamp1 gets a panel ui string and a product capability of 1.
        CloudStandIn.state().addDevice(homeId, "lamp1", "Lamp", "p1", null).fluentPut("ui", "lampui_1.0")
                .put("productBean", new JSONObject().fluentPut("capability", 1));
        // The condition "Cloudy" is what the dashboard test expects as the welcome text.
        CloudStandIn.state().put("cities", 1, new JSONObject().fluentPut("city", "Leeds").fluentPut("lat", 53.8)
                .fluentPut("lon", -1.5).fluentPut("condition", "Cloudy").fluentPut("iconUrl", "http://127.0.0.1/cloudy.png"));
        // The dashboard value is tied to this home through gid.
        CloudStandIn.state().put("dashboards", 1, new JSONObject().fluentPut("id", 1).fluentPut("gid", homeId).fluentPut("value", "21.5"));
        // Registration must come before the lookup on the next line, which makes the seeded home
        // current.
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        page = (HomePageFragment) home.getShell().getCurrentFragment();
        // The loop runs at most 500 idle passes and stops once a card appears; an empty list is
        // caught by the tests, not here.
        for (int i = 0; i < 500 && page.getCards().isEmpty(); i++) HomeFamilyTestSupport.idle();
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void homeTabListsTheCardsAndATapOpensThePanel() throws Exception {
        assertEquals(1, page.getCards().size());
        assertEquals("Lamp", page.getCards().get(0).getTitle());
        // The user who signed in and created the home is expected to hold the admin role.
        assertTrue(page.getPresenter().hasAdminRole());
        final AtomicReference<String> opened = new AtomicReference<>();
        AbsPanelCallerService panels = ServiceManager.getInstance().getService(AbsPanelCallerService.class.getName());
        panels.registerPanelOpenListener((devId, time) -> opened.set(devId));
        page.getPresenter().onItemClick(page.getCards().get(0));
        // The result is read without awaiting, so the open listener must fire during onItemClick.
        assertEquals("lamp1", opened.get());
    }

    @Test
    public void dashboardShowsTheWeatherAtTheHome() throws Exception {
        android.view.View panel = page.getView().findViewById(R.id.fl_dashboard);
        // The dashboard shows only after the weather loads; the loop polls up to 300 idle passes.
        for (int i = 0; i < 300 && panel.getVisibility() != android.view.View.VISIBLE; i++) HomeFamilyTestSupport.idle();
        assertEquals(android.view.View.VISIBLE, panel.getVisibility());
        assertEquals("Cloudy", ((android.widget.TextView) page.getView().findViewById(R.id.tv_welcome)).getText().toString());
    }

    /** The grid page loads each card's icon from its web address, and removes the checked card. */
    @Test
    public void deviceManagementRemovesTheCheckedCard() throws Exception {
        String icon = System.getProperty(CloudStandIn.URL_PROPERTY).replace("/api", "") + "/splash/welcome.png";
        CloudStandIn.state().get("devices", "lamp1").put("iconUrl", icon);
        page.getPresenter().refreshHome();
        // Refresh is asynchronous; the loop waits until the cached device bean carries the new
        // icon address.
        PanelTestSupport.until(() -> icon.equals(TuyaHomeSdk.getDataInstance().getDeviceBean("lamp1").getIconUrl()));
        // The list type is stored before the click that opens device management.
        PreferenceStore.putString("home_list_type", "TYPE_MULTI");
        page.getPresenter().onDeviceManagementClick();
        android.content.Intent route = org.robolectric.Shadows.shadowOf(page.getActivity()).getNextStartedActivity();
        com.tuya.smart.homepage.device.management.activity.DeviceManagementActivity screen =
                Robolectric.buildActivity(com.tuya.smart.homepage.device.management.activity.DeviceManagementActivity.class, route).setup().get();
        for (int i = 0; i < 300 && screen.getItems().isEmpty(); i++) HomeFamilyTestSupport.idle();
        assertEquals("Lamp", screen.getItems().get(0).getTitle());
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(screen).getContentView()).getChildAt(1);
        list.measure(0, 0);
        // Without measure and layout, the RecyclerView binds no children, and getChildAt(0) would
        // be null.
        list.layout(0, 0, 1080, 1920);
        android.view.View view = list.getChildAt(0).findViewById(R.id.iv_dev_icon);
        // the icon's web address is handed to the image loader (the host shows no window, so nothing is drawn)
        assertTrue(view instanceof com.facebook.drawee.view.SimpleDraweeView
                && ((com.facebook.drawee.view.SimpleDraweeView) view).hasController());
        list.getChildAt(0).performClick();
        // A checked card is marked by its tag being TRUE.
        assertEquals(Boolean.TRUE, screen.getItems().get(0).getTag());
        screen.getPresenter().removeSelectedDevices();
        for (int i = 0; i < 300 && !screen.getItems().isEmpty(); i++) HomeFamilyTestSupport.idle();
        assertTrue(screen.getItems().isEmpty());
        assertEquals(null, CloudStandIn.state().get("devices", "lamp1"));
    }

    /** The page opened from the home tab gets its room (all devices) and lists the cards in the saved order. */
    @Test
    public void deviceManagementOpensInTheSavedOrder() throws Exception {
        CloudStandIn.state().addDevice(CloudStandIn.state().get("devices", "lamp1").getLongValue("homeId"), "lamp2", "Lamp 2", "p1", null)
                .put("homeDisplayOrder", 1);
        page.getPresenter().refreshHome();
        // Waits until the refresh has put both lamps on the home tab before opening device
        // management.
        for (int i = 0; i < 500 && page.getCards().size() < 2; i++) HomeFamilyTestSupport.idle();
        page.getPresenter().onDeviceManagementClick();
        android.content.Intent route = org.robolectric.Shadows.shadowOf(page.getActivity()).getNextStartedActivity();
        com.tuya.smart.homepage.device.management.activity.DeviceManagementActivity screen =
                Robolectric.buildActivity(com.tuya.smart.homepage.device.management.activity.DeviceManagementActivity.class, route).setup().get();
        for (int i = 0; i < 300 && screen.getItems().size() < 2; i++) HomeFamilyTestSupport.idle();
        assertEquals("Lamp 2", screen.getItems().get(0).getTitle());
    }

    @Test
    public void toolSwitchesTheCardStyleAndAMemberGetsNoDeviceManagement() throws Exception {
        HomePagePresenter presenter = page.getPresenter();
        com.tuya.smart.homepage.view.bean.Style before = presenter.getStyle();
        presenter.onStyleSwitchClick();
        // Compared by identity: the switch must leave a different Style object.
        assertFalse(before == presenter.getStyle());
        // Role 0 on the cached home bean makes the user a plain member for the next click.
        TuyaHomeSdk.getDataInstance().getHomeBean(presenter.homepageModel.getHomeId()).setRole(0);
        // The latest dialog is captured before the click so a newly shown one can be told apart.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        presenter.onDeviceManagementClick();
        // A different latest dialog means the click showed a dialog instead of opening device
        // management.
        assertNotSame(shown, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
