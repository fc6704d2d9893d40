package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.smart.panel.group.activity.GroupDeviceListActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Zigbee groups from a sub-device's "more" page: the create row opens the device list
 * (GroupAddDevicePresenter); the named group is made in the cloud, its devices join it on the
 * gateway (group command 0xca) and the members are saved. A device the gateway can't reach is
 * not saved as a member.
 */
@RunWith(RobolectricTestRunner.class)
public class ZigbeeGroupJobsTest {
    private long homeId;

    @Before
    public void setUp() throws Exception {
        homeId = PanelTestSupport.signedInWithPlug().getLongValue("homeId");
        addDevice("gw1", "Gateway", "pg", 4097, null, null, true);
        addDevice("z1", "Lamp 1", "pz", 4096, "gw1", "n1", true);
        addDevice("z2", "Lamp 2", "pz", 4096, "gw1", "n2", true);
        // The gateway record gets cadv 1.0.2 before the home detail is loaded.
        CloudStandIn.state().get("devices", "gw1").put("cadv", "1.0.2");
        AbsFamilyService family = ServiceFinder.getService(AbsFamilyService.class.getName());
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        // The observer keeps the loaded home bean, and await blocks until it is set after the
        // family switch.
        family.a(new OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        PanelTestSupport.await(detail);
    }

    private void addDevice(String devId, String name, String productId, int capability, String gw, String nodeId, boolean online) {
        JSONObject device = CloudStandIn.state().addDevice(homeId, devId, name, productId, null);
        device.put("productBean", new JSONObject().fluentPut("capability", capability));
        // parentId and meshId both name the gateway; for the gateway itself both are null.
        device.put("parentId", gw);
        device.put("meshId", gw);
        device.put("nodeId", nodeId);
        device.put("isOnline", online);
    }

    private GroupDeviceListActivity openCreateList() throws Exception {
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyPanelUtils.gotoPanelMore(panel, false, 0, "z1", "Lamp 1", -1L);
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_add_group);
        // Built from the intent the more page started, so the list page gets the extras the create
        // row put in.
        GroupDeviceListActivity list = Robolectric.buildActivity(GroupDeviceListActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        PanelTestSupport.until(() -> list.getDevices().size() == 2);
        return list;
    }

    /**
     * Clicks a row only when it is not yet checked, so calling it on a device that is already
     * checked changes nothing.
     */
    private static void check(GroupDeviceListActivity list, String devId) {
        for (int i = 0; i < list.getDevices().size(); i++) {
            if (list.getDevices().get(i).getDeviceBean().getDevId().equals(devId) && !list.getDevices().get(i).isChecked()) {
                ((ListView) ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1))
                        .performItemClick(null, i, i);
            }
        }
    }

    private static JSONObject createGroup(GroupDeviceListActivity list) throws Exception {
        ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // Confirms the dialog that the save opens, without entering anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a gw1 group row whose devIds is also non-empty, because the members are saved
        // after the group is made.
        PanelTestSupport.until(() -> !CloudStandIn.state().where("groups", "meshId", "gw1").isEmpty()
                && !CloudStandIn.state().where("groups", "meshId", "gw1").get(0).getJSONArray("devIds").isEmpty());
        return CloudStandIn.state().where("groups", "meshId", "gw1").get(0);
    }

    @Test
    public void zigbeeGroupIsMadeOnTheGateway() throws Exception {
        GroupDeviceListActivity list = openCreateList();
        check(list, "z2");
        JSONObject group = createGroup(list);
        // Only z2 was checked here, yet two members are expected: z1, whose more page started the
        // flow, is already in.
        assertEquals(2, group.getJSONArray("devIds").size());
        // Node ids n1 and n2 are expected, in that order, under gw1 plus the new group's localId.
        assertEquals("[\"n1\",\"n2\"]", CloudStandIn.state().get("gatewayGroups", "gw1/" + group.getString("localId"))
                .getJSONArray("cids").toJSONString());
        PanelTestSupport.until(list::isFinishing);
        assertTrue(list.isFinishing());
    }

    @Test
    public void deviceTheGatewayCannotReachIsLeftOut() throws Exception {
        GroupDeviceListActivity list = openCreateList();
        check(list, "z2");
        // z2 goes offline after it was checked but before the save, so the gateway step fails for
        // it.
        CloudStandIn.state().get("devices", "z2").put("isOnline", false);
        ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PanelTestSupport.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("[z2]", String.valueOf(shadowOf(list).getNextStartedActivityForResult().intent
                .getStringArrayListExtra("add_group_device_fail_result")));
        // Answers the result screen with OK, after which only z1 is expected in the saved members.
        shadowOf(list).receiveResult(new android.content.Intent(list, com.tuya.smart.panel.group.activity.AddGroupDeviceResultActivity.class),
                Activity.RESULT_OK, null);
        PanelTestSupport.until(() -> !CloudStandIn.state().where("groups", "meshId", "gw1").get(0).getJSONArray("devIds").isEmpty());
        assertEquals("[\"z1\"]", CloudStandIn.state().where("groups", "meshId", "gw1").get(0).getJSONArray("devIds").toJSONString());
    }
}
