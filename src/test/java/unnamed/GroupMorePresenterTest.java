package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.activity.DevBaseInfoActivity;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.smart.panel.group.wifi.GroupWifiDeviceListActivity;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A group's "more" page as the panel opens it (FamilyPanelUtils.gotoPanelMore -> route panelAction ->
 * PanelMoreActivity with its GroupMorePresenter): renaming reaches the cloud and the cache; the edit
 * row opens the member list, whose save sends the checked devices; the remove row, once confirmed,
 * dismisses the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMorePresenterTest {
    /**
     * Rebuilt in every setUp, so each test starts with a page for group 78 named "Old".
     */
    private PanelMoreActivity page;

    @Before
    public void openGroupMorePage() throws Exception {
        // Gives a signed-in user and a plug1 device; the edit test reads plug1's homeId from it.
        PanelTestSupport.signedInWithPlug();
        // Stored with the number 78 and read back in the tests with the string "78".
        CloudStandIn.state().put("groups", 78, JSONObject.parseObject("{\"id\":78,\"name\":\"Old\",\"devIds\":[\"plug1\"],\"productId\":\"p1\",\"standard\":true}"));
        GroupBean group = new GroupBean();
        group.setId(78);
        group.setName("Old");
        group.setDevIds(Collections.singletonList("plug1"));
        group.setProductId("p1");
        group.setStandard(true);
        // Cloud and cache both start as "Old"; the rename test checks that both change, and the
        // no-rename test depends on the two diverging.
        TuyaHomeSdk.getDataInstance().putGroup(group);
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        // This only starts an intent on panel, carrying group id 78 and name "Old"; the next line
        // takes that intent to build the page.
        FamilyPanelUtils.gotoPanelMore(panel, false, 3, null, "Old", 78L);
        page = Robolectric.buildActivity(PanelMoreActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
    }

    @Test
    public void renameGroupReachesCloudAndCache() throws Exception {
        // The page must have picked the group presenter, since the tests below cast to it.
        assertTrue(page.getPresenter() instanceof GroupMorePresenter);
        AtomicReference<String> named = new AtomicReference<>();
        ((GroupMorePresenter) page.getPresenter()).renameGroup2("Hall", named::set);
        // The rename callback gets the new name.
        assertEquals("Hall", PanelTestSupport.await(named));
        assertEquals("Hall", CloudStandIn.state().get("groups", "78").getString("name"));
        // The local cache must follow the cloud without a reload.
        assertEquals("Hall", TuyaHomeSdk.getDataInstance().getGroupBean(78).getName());
    }

    @Test
    public void groupInfoUpdateSendsNoRename() throws Exception {
        // renamed on another phone: this phone still caches "Old"
        CloudStandIn.state().get("groups", "78").put("name", "Hall");
        AtomicReference<Boolean> updated = new AtomicReference<>();
        ((GroupMorePresenter) page.getPresenter()).tuyaGroup.updateDeviceList(Collections.singletonList("plug1"), new IResultCallback() {
            public void onSuccess() { updated.set(true); }
            public void onError(String code, String error) { updated.set(false); }
        });
        // The member update itself succeeds.
        assertEquals(Boolean.TRUE, PanelTestSupport.await(updated));
        PanelTestSupport.await(new AtomicReference<>()); // a rename sent on the update would be back by now
        // The cloud keeps "Hall", so the update did not send the cached "Old" as a rename.
        assertEquals("Hall", CloudStandIn.state().get("groups", "78").getString("name"));
    }

    @Test
    public void editRowSavesTheCheckedMembers() throws Exception {
        long homeId = CloudStandIn.state().get("devices", "plug1").getLongValue("homeId");
        // plug2 joins the same home with a product capability of 1, which gives the member list a
        // second candidate.
        CloudStandIn.state().addDevice(homeId, "plug2", "Plug 2", "p1", null).put("productBean", new JSONObject().fluentPut("capability", 1));
        AtomicReference<Object> reloaded = new AtomicReference<>();
        // Reloads the home detail so the SDK cache knows plug2 before the list asks for it.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback() {
            public void onSuccess(com.tuya.smart.home.sdk.bean.HomeBean bean) { reloaded.set(bean); }
            public void onError(String code, String error) { reloaded.set(code); }
        });
        PanelTestSupport.await(reloaded);
        // Makes this home the current family, which the member list draws its devices from.
        ServiceFinder.<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        PanelTestSupport.clickRow(page, AppResources2.ActionIds.action_edit_group);
        GroupWifiDeviceListActivity list = Robolectric.buildActivity(GroupWifiDeviceListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // The list loads asynchronously, so the test polls until both plugs are listed.
        PanelTestSupport.until(() -> list.getDevices().size() == 2);
        // Within the content view's first child, child 1 is the device list and child 0 is the
        // save control clicked below.
        ListView rows = (ListView) ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Clicks the row of the unchecked device. If device 0 (plug1, already a member) is
        // checked, it clicks position 1; otherwise it clicks position 0. After the click, both
        // rows are checked.
        rows.performItemClick(null, list.getDevices().get(0).isChecked() ? 1 : 0, 0);
        ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The list finishes itself after saving.
        PanelTestSupport.until(list::isFinishing);
        // The saved group now has both plug1 and plug2.
        assertEquals(2, CloudStandIn.state().get("groups", "78").getJSONArray("devIds").size());
    }

    @Test
    public void headerOpensTheGroupInfoPage() throws Exception {
        PanelTestSupport.clickRow(page, AppResources2.ActionIds.rl_panel_edit_device_rl);
        // The header row starts the group info page, which is built from that intent.
        DevBaseInfoActivity info = Robolectric.buildActivity(DevBaseInfoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Here the rows list is the content view's first child directly.
        ListView rows = (ListView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        // a group with no picture yet: the picture row without a value
        assertEquals("Device image", rows.getItemAtPosition(0));
        // The rename row shows the cached name "Old".
        assertEquals("Group rename: Old", rows.getItemAtPosition(1));
    }

    @Test
    public void removeRowDismissesTheGroup() throws Exception {
        PanelTestSupport.clickRow(page, AppResources2.ActionIds.action_unconnect);
        // Removal waits for confirmation from the alert's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PanelTestSupport.until(() -> CloudStandIn.state().get("groups", "78") == null);
        assertNull(CloudStandIn.state().get("groups", "78"));
    }
}
