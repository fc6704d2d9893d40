package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.panel.group.gateway.controller.ZigbeeControllerGroupActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Zigbee controller's group (route zigbee_controller_group -> GroupDeviceListPresenter): the
 * checked devices join the group on the gateway and are saved as the controller's members;
 * removals go first, and a device the gateway could not add is left out of the saved list.
 */
@RunWith(RobolectricTestRunner.class)
public class ZigbeeControllerGroupJobTest {
    private long homeId;

    @Before
    public void setUp() throws Exception {
        homeId = PanelTestSupport.signedInWithPlug().getLongValue("homeId");
        // The gateway has no mesh or node id; the other three sit under gw1 with node ids n0 to
        // n2.
        addDevice("gw1", null, null);
        addDevice("c1", "gw1", "n0");
        addDevice("z1", "gw1", "n1");
        addDevice("z2", "gw1", "n2");
        AbsFamilyService family = ServiceFinder.getService(AbsFamilyService.class.getName());
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        // The observer stores the home bean, and await blocks until it arrives after the family
        // switch below.
        family.a(new OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        PanelTestSupport.await(detail);
    }

    private void addDevice(String devId, String gw, String nodeId) {
        JSONObject device = CloudStandIn.state().addDevice(homeId, devId, "Dev " + devId, "pz", null);
        // Capability 4097 goes to the device with no gateway, and 4096 to those under one.
        device.put("productBean", new JSONObject().fluentPut("capability", gw == null ? 4097 : 4096));
        device.put("meshId", gw);
        device.put("nodeId", nodeId);
        device.put("isOnline", true);
    }

    private ZigbeeControllerGroupActivity open() throws Exception {
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        // The router starts the group page; its intent is taken from the panel's started
        // activities to build the real page.
        UrlRouter.openScheme(panel, "tuyaSmart://zigbee_controller_group?devId=c1&groupId=8001&productId=pz");
        ZigbeeControllerGroupActivity page = Robolectric.buildActivity(ZigbeeControllerGroupActivity.class,
                shadowOf(panel).getNextStartedActivity()).setup().get();
        // The page is ready once two rows are listed, out of the four devices added in setUp.
        PanelTestSupport.until(() -> page.getDevices().size() == 2);
        return page;
    }

    /**
     * Assumes the content's first child holds the save control at index 0 and the list at index 1.
     * A listed devId clicks its row, null clicks save, and an id that is not listed does nothing.
     */
    private static void tap(ZigbeeControllerGroupActivity page, String devId) {
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < page.getDevices().size(); i++) {
            if (page.getDevices().get(i).getDeviceBean().getDevId().equals(devId)) {
                ((ListView) root.getChildAt(1)).performItemClick(null, i, i);
            }
        }
        if (devId == null) {
            root.getChildAt(0).performClick();
        }
    }

    @Test
    public void checkedDevicesJoinTheControllersGroup() throws Exception {
        ZigbeeControllerGroupActivity page = open();
        tap(page, "z1");
        tap(page, null);
        PanelTestSupport.until(() -> CloudStandIn.state().get("controllerGroups", "c1") != null);
        assertEquals("[\"z1\"]", CloudStandIn.state().get("controllerGroups", "c1").getJSONArray("devIds").toJSONString());
        JSONArray cids = CloudStandIn.state().get("gatewayGroups", "gw1/8001").getJSONArray("cids");
        // n0 is c1's own node, so the gateway group holds the controller together with the checked
        // z1.
        assertTrue(cids.contains("n1") && cids.contains("n0") && cids.size() == 2);
        PanelTestSupport.until(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    @Test
    public void memberIsRemovedFirstAndUnreachableDeviceIsNotSaved() throws Exception {
        // Starts with z1 already a member, both in the saved list and on the gateway.
        CloudStandIn.state().put("controllerGroups", "c1", new JSONObject().fluentPut("devIds", JSONArray.parseArray("[\"z1\"]")));
        CloudStandIn.state().put("gatewayGroups", "gw1/8001", new JSONObject().fluentPut("cids", JSONArray.parseArray("[\"n0\",\"n1\"]")));
        ZigbeeControllerGroupActivity page = open();
        // z2 is taken offline after the page opened, so it is still listed and can be checked.
        CloudStandIn.state().get("devices", "z2").put("isOnline", false);
        tap(page, "z1");
        tap(page, "z2");
        tap(page, null);
        PanelTestSupport.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("[z2]", String.valueOf(shadowOf(page).getNextStartedActivityForResult().intent
                .getStringArrayListExtra("add_group_device_fail_result")));
        // n1 is gone before the result screen is answered, so the removal ran ahead of the failed
        // add.
        assertEquals("[\"n0\"]", CloudStandIn.state().get("gatewayGroups", "gw1/8001").getJSONArray("cids").toJSONString());
        // Answers the result screen with OK. After that, the saved list is expected to become
        // empty, holding neither the removed z1 nor the unreachable z2.
        shadowOf(page).receiveResult(new android.content.Intent(page, com.tuya.smart.panel.group.activity.AddGroupDeviceResultActivity.class),
                Activity.RESULT_OK, null);
        PanelTestSupport.until(() -> CloudStandIn.state().get("controllerGroups", "c1").getJSONArray("devIds").isEmpty());
        assertEquals("[]", CloudStandIn.state().get("controllerGroups", "c1").getJSONArray("devIds").toJSONString());
    }

    @Test
    public void secondSaveAfterCancelledFailureScreenSavesTheNewSelection() throws Exception {
        ZigbeeControllerGroupActivity page = open();
        CloudStandIn.state().get("devices", "z2").put("isOnline", false);
        tap(page, "z1");
        tap(page, "z2");
        tap(page, null);
        PanelTestSupport.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Takes the failure screen without answering it, as a cancel would; tapping z2 again
        // unchecks it before the second save.
        shadowOf(page).getNextStartedActivity();
        tap(page, "z2");
        tap(page, null);
        // Waits for either outcome, so a second failure screen fails the asserts below instead of
        // timing out.
        PanelTestSupport.until(() -> CloudStandIn.state().get("controllerGroups", "c1") != null
                || shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(null, shadowOf(page).peekNextStartedActivity());
        assertEquals("[\"z1\"]", CloudStandIn.state().get("controllerGroups", "c1").getJSONArray("devIds").toJSONString());
    }
}
