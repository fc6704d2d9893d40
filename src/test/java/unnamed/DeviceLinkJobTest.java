package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.control.activity.DevLinkActivity;
import com.tuya.smart.control.activity.MultiControlActivity;
import com.tuya.smart.control.activity.MultiGroupActivity;
import com.tuya.smart.control.activity.PanelDevicesChooseActivity;
import com.tuya.smart.control.activity.SettingLinkActivity;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Job: link devices: a device's "more" page link row opens its links, whose button opens the
 * chooser of the home's other devices (PanelDevicesChoosePresenter); the chosen one is saved as a
 * link (DevLinkSavePresenter) and the links page shows it. Multi-control: the switches of a device
 * and their groups (MenuSwitchPresenter, MultiGroupPresenter); map switches (SettingLinkPresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkJobTest {

    /** The "more" page of plug1 (with the given attribute bits), in the current home with lamp2. */
    private static PanelMoreActivity morePage(long attribute) throws Exception {
        // The attribute and schema are written into the returned record before any screen is
        // built, so the pages opened below see them.
        JSONObject plug = PanelTestSupport.signedInWithPlug();
        plug.put("attribute", attribute);
        // One switch with dp id 1 is why the multi-control tests wait for exactly one switch and
        // expect dpId 1.
        plug.put("schema", "[{\"id\":\"1\",\"code\":\"switch_1\",\"name\":\"Switch 1\",\"type\":\"obj\"}]");
        // lamp2 is the only other device in plug1's home, so the chooser expects one device and
        // the saved link is ["lamp2"].
        CloudStandIn.state().addDevice(plug.getLongValue("homeId"), "lamp2", "Lamp", "p2", java.util.Collections.singletonMap("1", false));
        AbsFamilyService family = ServiceFinder.getService(AbsFamilyService.class.getName());
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        // The anonymous observer is handed to a before the shift below, and its callback only
        // stores the HomeBean for the wait at 55.
        family.a(new OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(plug.getLongValue("homeId"), "Flat");
        // Blocks until detail is set, so no page opens before the home's detail, including lamp2,
        // has arrived.
        PanelTestSupport.await(detail);

        // A bare activity acts as the caller, so gotoPanelMore has a context, and the intent it
        // starts can be read back.
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyPanelUtils.gotoPanelMore(panel, false, 0, "plug1", "Plug", -1L);
        // Builds the more page from the intent the bare activity started; setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(PanelMoreActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
    }

    @Test
    public void chosenDeviceIsSavedAsALink() throws Exception {
        PanelMoreActivity more = morePage(0x20000000L);
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_link);
        // The root layout is the first child of the content frame, and its first child is the
        // button that opens the chooser.
        DevLinkActivity links = Robolectric.buildActivity(DevLinkActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        ViewGroup linksRoot = (ViewGroup) ((ViewGroup) links.findViewById(android.R.id.content)).getChildAt(0);
        linksRoot.getChildAt(0).performClick();
        // The chooser intent is kept because receiveResult at 78 must be given the same intent for
        // the result to reach links.
        android.content.Intent chooserIntent = shadowOf(links).getNextStartedActivityForResult().intent;
        PanelDevicesChooseActivity chooser = Robolectric.buildActivity(PanelDevicesChooseActivity.class, chooserIntent).setup().get();
        // One device means the chooser lists lamp2 alone and leaves out plug1 itself.
        PanelTestSupport.until(() -> chooser.getDevices().size() == 1);
        ViewPager pager = chooser.findViewById(android.R.id.list);
        // The pager's first page is a RecyclerView; clicking before its first row is laid out
        // would throw on a null child.
        PanelTestSupport.until(() -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0)).getChildCount() > 0);
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The chooser finishes only after the save, so devSyncs can be read right after this wait.
        PanelTestSupport.until(chooser::isFinishing);
        assertEquals("[\"lamp2\"]", CloudStandIn.state().get("devSyncs", "plug1").getJSONArray("entityIds").toJSONString());
        // Separately built activities do not pass results to each other, so RESULT_OK is handed to
        // links by hand, and links then reloads its list.
        shadowOf(links).receiveResult(chooserIntent, Activity.RESULT_OK, new android.content.Intent());
        PanelTestSupport.until(() -> links.getLinked().size() == 1);
        assertEquals("lamp2", links.getLinked().get(0));
    }

    /** Job: multi-control: the multi-control row lists the device's switches; one opens its group. */
    @Test
    public void switchOpensItsMultiControlGroup() throws Exception {
        // This value differs from the link tests, and the multi-control row clicked below is
        // expected to be shown for it.
        PanelMoreActivity more = morePage(0x100000000L);
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_mutil_switch_link);
        MultiControlActivity menu = Robolectric.buildActivity(MultiControlActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        // One switch comes from plug1's one-entry schema.
        PanelTestSupport.until(() -> menu.getSwitches().size() == 1);
        ((ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        MultiGroupActivity group = Robolectric.buildActivity(MultiGroupActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // The group page loads its members in the background; member 0 is plug1's own switch, dp
        // 1.
        PanelTestSupport.until(() -> !group.getDetails().isEmpty());
        assertEquals("plug1", group.getDetails().get(0).getDevId());
        assertEquals(1, group.getDetails().get(0).getDpId());
        // another device's switch (its row below the group's) joins the group: saved with both
        ViewGroup page = (ViewGroup) ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) page.getChildAt(2)).performItemClick(null, 1, 1);
        // The save runs in the background, so the test waits until a record appears in
        // multiControls.
        PanelTestSupport.until(() -> !CloudStandIn.state().table("multiControls").isEmpty());
        JSONObject saved = CloudStandIn.state().table("multiControls").values().iterator().next();
        // Two members: plug1's switch and the switch of the row clicked at position 1, which index
        // 1 shows to be lamp2's.
        assertEquals(2, saved.getJSONArray("groupDetail").size());
        assertEquals("lamp2", saved.getJSONArray("groupDetail").getJSONObject(1).getString("devId"));
        // the group's switch turns it off, once the saved group's id is back
        Thread.sleep(300);
        // Idling the main looper runs the callbacks queued during the sleep before the switch is
        // toggled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((android.widget.Switch) page.getChildAt(0)).setChecked(false);
        PanelTestSupport.until(() -> !saved.getBooleanValue("enabled"));
        assertFalse(saved.getBooleanValue("enabled"));
    }

    /** A group's member that is no longer in the home keeps its row, under the switch name the cloud gives. */
    @Test
    public void groupWithAMemberGoneFromTheHomeIsShown() throws Exception {
        // The page itself is unused; the call only signs in, seeds plug1 and lamp2 and makes their
        // home current.
        morePage(0x100000000L);
        // Group 77 is stored directly, with a member gone3 that is in no home, so no screen is
        // needed to create it.
        CloudStandIn.state().put("multiControls", 77L, JSONObject.parseObject("{\"id\":77,\"groupName\":\"Hall\",\"enabled\":true,"
                + "\"groupDetail\":[{\"id\":78,\"devId\":\"plug1\",\"dpId\":1,\"dpName\":\"Switch 1\"},"
                + "{\"id\":79,\"devId\":\"gone3\",\"dpId\":1,\"dpName\":\"Porch\"}]}"));
        // The extras are those the switch list would pass; dpId goes in as the string "1".
        MultiGroupActivity group = Robolectric.buildActivity(MultiGroupActivity.class, new android.content.Intent()
                .putExtra("devId", "plug1").putExtra("dpId", "1").putExtra("name", "Hall").putExtra("switchName", "Switch 1")).setup().get();
        // Size 2 shows the member missing from the home is kept, not dropped.
        PanelTestSupport.until(() -> group.getDetails().size() == 2);
        assertEquals("gone3", group.getDetails().get(1).getDevId());
        assertEquals("Porch", group.getDetails().get(1).getSwitchName());
    }

    /** Job: remove a device: its "more" page's remove row, once confirmed, removes it. */
    @Test
    public void removeRowRemovesTheDevice() throws Exception {
        PanelMoreActivity more = morePage(0);
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_unconnect);
        // The remove row asks first, and only the dialog's positive button goes on with the
        // removal.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        PanelTestSupport.until(more::isFinishing);
        assertEquals(null, CloudStandIn.state().get("devices", "plug1"));
    }

    /** Job: map switches: a link's row maps the device's switch to the linked device's. */
    @Test
    public void switchIsMappedToTheLinkedDevicesSwitch() throws Exception {
        PanelMoreActivity more = morePage(0x20000000L);
        // lamp2 gets a matching switch 1, so the mapping page has a target switch.
        CloudStandIn.state().get("devices", "lamp2").put("schema", "[{\"id\":\"1\",\"code\":\"switch_1\",\"name\":\"Switch 1\"}]");
        // The link is seeded straight into devSyncs, so the links page shows lamp2 without going
        // through the chooser.
        CloudStandIn.state().put("devSyncs", "plug1", new JSONObject().fluentPut("devId", "plug1")
                .fluentPut("entityIds", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList("lamp2"))));
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_link);
        DevLinkActivity links = Robolectric.buildActivity(DevLinkActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        PanelTestSupport.until(() -> links.getLinked().size() == 1);
        ViewGroup root = (ViewGroup) ((ViewGroup) links.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        SettingLinkActivity mapping = Robolectric.buildActivity(SettingLinkActivity.class, shadowOf(links).getNextStartedActivity()).setup().get();
        // One dp id, from plug1's schema.
        PanelTestSupport.until(() -> mapping.getDpIds().size() == 1);
        ViewGroup page = (ViewGroup) ((ViewGroup) mapping.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) page.getChildAt(1)).performItemClick(null, 0, 0);
        // Child 0 saves the mapping chosen in the list at child 1, then the page finishes.
        page.getChildAt(0).performClick();
        PanelTestSupport.until(mapping::isFinishing);
        // The record is keyed by both device ids, and its map goes from plug1's dp "1" to lamp2's
        // dp "1".
        assertEquals("{\"1\":\"1\"}", CloudStandIn.state().get("dpSyncs", "plug1/lamp2").getString("dpIdMap"));
    }
}
