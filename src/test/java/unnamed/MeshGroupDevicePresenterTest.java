/*
 * Opens the mesh group member page the way the group settings menu does, then drives its presenter
 * directly. openMemberPage signs in with a plug and makes that plug a mesh device of the group's
 * mesh, online or offline as asked. It seeds group 78 in both the cloud state and the local data
 * cache, taps the edit-group item on a GroupMorePresenter and builds the activity that item
 * started. Each test then reads the cloud group's devIds to see whether confirm added the device.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.bluemesh.activity.MeshGroupListActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Job: edit a mesh group's members: the group settings page opens the member page, a tap selects
 * the mesh device of the group's kind, confirm adds it to the group in the cloud and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshGroupDevicePresenterTest {

    /**
     * Set by openMemberPage to the signed-in plug's DeviceBean, so each test clicks the same
     * object the page was built around.
     */
    private DeviceBean bulb;

    @Test
    public void deviceJoinsTheMeshGroup() throws Exception {
        MeshGroupListActivity page = openMemberPage(true);
        page.getPresenter().clickDevice(2, bulb);
        page.getPresenter().confirm();
        // Moves the main looper 1100 ms ahead before polling for the page to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        PanelTestSupport.until(page::isFinishing);
        // devIds must hold exactly the one device id after the confirm.
        assertEquals("[\"plug1\"]", CloudStandIn.state().get("groups", "78").getJSONArray("devIds").toJSONString());
        assertTrue(page.isFinishing());
    }

    /** An offline device stays out of the group: nothing changed, confirm only closes the page. */
    @Test
    public void offlineDeviceCannotBeSelected() throws Exception {
        MeshGroupListActivity page = openMemberPage(false);
        page.getPresenter().clickDevice(2, bulb);
        page.getPresenter().confirm();
        assertTrue(page.isFinishing());
        // The group is still empty, so confirm closed the page without adding the offline device.
        assertEquals("[]", CloudStandIn.state().get("groups", "78").getJSONArray("devIds").toJSONString());
    }

    private MeshGroupListActivity openMemberPage(boolean online) throws Exception {
        PanelTestSupport.signedInWithPlug();
        bulb = TuyaHomeSdk.getDataInstance().getDeviceBean("plug1");
        // Gives the device the group's mesh id, with its online flag taken from the argument.
        bulb.setMeshId("mesh9");
        bulb.setCategory("1102");
        bulb.setIsOnline(online);
        CloudStandIn.state().put("groups", 78, JSONObject.parseObject(
                "{\"id\":78,\"name\":\"Hall\",\"meshId\":\"mesh9\",\"localId\":\"8001\",\"devIds\":[]}"));
        GroupBean group = new GroupBean();
        group.setId(78);
        group.setName("Hall");
        group.setMeshId("mesh9");
        group.setLocalId("8001");
        group.setDevIds(new ArrayList<String>());
        // The group also goes into the local data cache, since the presenters look it up by id
        // there as well as in the cloud.
        TuyaHomeSdk.getDataInstance().putGroup(group);
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        // The view's callbacks do nothing, so the settings activity stays open and its started
        // Intent can be read.
        GroupMorePresenter more = (GroupMorePresenter) MoreMenuHelper.createSecondaryMorePresenter(settings,
                new Intent().putExtra("extra_panel_group_id", 78L).putExtra("extra_panel_dev_id", "plug1"),
                new IPanelMoreView() {
                    public void showLoading() { }
                    public void hideLoading() { }
                    public void finishActivity() { }
                });
        TextButtonItemBean item = new TextButtonItemBean();
        item.setItemId(R.id.action_edit_group);
        // The edit-group item is expected to start the member page from the settings activity.
        more.onItemClick(item);

        Intent opened = shadowOf(settings).getNextStartedActivity();
        // The member page is built from the Intent the settings activity started, so it gets the
        // group and device extras passed there.
        return Robolectric.buildActivity(MeshGroupListActivity.class, opened).setup().get();
    }
}
