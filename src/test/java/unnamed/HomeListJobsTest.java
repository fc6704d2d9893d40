package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.HomeFamilyTestSupport.awaitCall;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.device.management.activity.DeviceManagementActivity;
import com.tuya.smart.homepage.device.management.view.IDeviceManagementFragment;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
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

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The home page's device cards, and sorting / batch-removing them on the management screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeListJobsTest {
    private Activity activity;
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        homeId = CloudStandIn.state().addHome("Flat", -1.55, 53.8, "Leeds").getLongValue("homeId");
        // The device is added with null dps; a product bean with capability 1 is then put on the
        // returned object.
        CloudStandIn.state().addDevice(homeId, "lamp1", "Lamp", "p1", null).put("productBean", new JSONObject().fluentPut("capability", 1));
        // fluentPut sets isOnline false, so the plug's card reads as offline.
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p2", null).fluentPut("isOnline", false)
                .put("productBean", new JSONObject().fluentPut("capability", 1));
        // Registers the family service so the lookup below finds it.
        ServiceManagerFactory.registerService(AbsFamilyService.class.getName(), new FamilyServiceImpl());
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        family.shiftCurrentFamily(homeId, "Flat");
        // Loads the cards once, so every test starts with data in the manager.
        refresh();
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    private List<HomeItemUIBean> refresh() throws InterruptedException {
        final AtomicReference<Object> done = new AtomicReference<>();
        // The callback sets done; await bounds the wait, and the list is read afterwards even on
        // timeout.
        FamilyHomeDataManager.getInstance().refreshHomeData(() -> done.set(true));
        HomeFamilyTestSupport.await(done);
        return FamilyHomeDataManager.getInstance().getUiBeanList();
    }

    /**
     * Linear search by card id that returns null when no card matches, so a wrong id surfaces as a
     * NullPointerException in the caller.
     */
    private static HomeItemUIBean card(List<HomeItemUIBean> cards, String id) {
        for (HomeItemUIBean card : cards) if (card.getId().equals(id)) return card;
        return null;
    }

    @Test
    public void homeListShowsACardPerDevice() throws Exception {
        List<HomeItemUIBean> cards = refresh();
        assertEquals(2, cards.size());
        // Card ids are "device_" followed by the device id.
        assertEquals("Lamp", card(cards, "device_lamp1").getTitle());
        assertTrue(card(cards, "device_lamp1").isOnline());
        assertFalse(card(cards, "device_plug1").isOnline());
        assertEquals("Lamp", ((com.tuya.smart.sdk.bean.DeviceBean) FamilyHomeDataManager.getInstance().getBean("device_lamp1")).getName());
        // a read-only bool point of the product's schema (an anti-lost tag's) reads On or Off under the name
        CloudStandIn.state().get("devices", "lamp1").fluentPut("dps", new JSONObject().fluentPut("2", false)).getJSONObject("productBean")
                .put("schemaInfo", JSONObject.parseObject("{'schemaMap':{'2':{'id':'2','code':'callphone','mode':'ro','type':'obj','schemaType':'bool'}}}"));
        assertEquals("Off", card(refresh(), "device_lamp1").getSensorUIBeanList().get(0).getContent());
    }

    @Test
    public void cardControlSendsThePointToTheDevice() throws Exception {
        // operateDeviceDp gives 0 for a known card id and -1 for an unknown one, as the last
        // assertion shows.
        assertEquals(0, new DpStatusModel(activity).operateDeviceDp("device_lamp1", "{\"1\":true}"));
        for (int i = 0; i < 300 && CloudStandIn.state().get("devices", "lamp1").getJSONObject("dps").get("1") == null; i++) {
            HomeFamilyTestSupport.idle();
        }
        assertEquals(Boolean.TRUE, CloudStandIn.state().get("devices", "lamp1").getJSONObject("dps").get("1"));
        assertEquals(-1, new DpStatusModel(activity).operateDeviceDp("device_gone", "{\"1\":true}"));
    }

    @Test
    public void aLongPressMovesACardUpAndSaveOrderKeepsIt() throws Exception {
        // Starts the image pipeline before the screen is built.
        HomeFamilyTestSupport.startImages();
        DeviceManagementActivity screen = Robolectric.buildActivity(DeviceManagementActivity.class).setup().get();
        // Waits until both cards have loaded into the screen's items.
        for (int i = 0; i < 300 && screen.getItems().size() < 2; i++) HomeFamilyTestSupport.idle();
        android.view.ViewGroup root = (android.view.ViewGroup) org.robolectric.Shadows.shadowOf(screen).getContentView();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) root.getChildAt(1);
        // measure and layout give the RecyclerView a 1080 by 1920 area, so it creates child views
        // that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Records the second card's id before the long press, which is expected to move that card
        // to the top.
        String second = screen.getItems().get(1).getId();
        list.getChildAt(1).performLongClick();
        assertEquals(second, screen.getItems().get(0).getId());
        ((android.view.ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // The click on child 1 of the root's first child saves the order; the screen finishing
        // marks that the save completed.
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertTrue(screen.isFinishing());
        assertEquals(1, CloudStandIn.state().get("devices", second.substring(7)).getIntValue("homeDisplayOrder"));
        assertEquals(1, TuyaHomeSdk.getDataInstance().getDeviceBean(second.substring(7)).getHomeDisplayOrder());
    }

    @Test
    public void removeSelectedDevices() throws Exception {
        List<HomeFamilyTestSupport.Call> calls = calls();
        // -1L is the room id that stands for all devices.
        DeviceManagementPresenter presenter = new DeviceManagementPresenter(activity, view(IDeviceManagementFragment.class, calls), -1L);
        List<HomeItemUIBean> cards = refresh();
        // toggleItemSelection returns true when the card becomes selected.
        assertTrue(presenter.toggleItemSelection(card(cards, "device_plug1")));
        presenter.removeSelectedDevices();
        // Removal runs asynchronously; the view's updateDeviceList call carries the cards that
        // remain.
        HomeFamilyTestSupport.Call update = awaitCall(calls, "updateDeviceList");
        assertNotNull(update);
        assertNull(CloudStandIn.state().get("devices", "plug1"));
        // The proxy recorded the argument as Object, hence the unchecked cast.
        List<HomeItemUIBean> shown = (List<HomeItemUIBean>) update.args[0];
        assertEquals(1, shown.size());
        assertEquals("device_lamp1", shown.get(0).getId());
    }
}
