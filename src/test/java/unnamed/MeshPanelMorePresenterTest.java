/*
 * Turns the signed-in account's plug into a mesh node by setting a meshId and nodeId on its local
 * DeviceBean. It then builds the device "more" presenter from an extra_panel_dev_id intent. Rename
 * and then removal are checked against the cloud record under "devices"/"plug1". Both calls return
 * before the cloud changes, so each one is followed by a poll with PanelTestSupport.until.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job: rename and remove a mesh device from its "more" page, the presenter made by the mesh
 * service (MoreMenuHelper): the cloud takes the new name, then forgets the device; the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshPanelMorePresenterTest {

    @Test
    public void meshDeviceIsRenamedThenRemoved() throws Exception {
        PanelTestSupport.signedInWithPlug();
        // The bean is taken from local data and changed in place. The mesh fields are set before
        // createMorePresenter reads the device.
        DeviceBean bulb = TuyaHomeSdk.getDataInstance().getDeviceBean("plug1");
        bulb.setMeshId("mesh9");
        bulb.setNodeId("07");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> page = new ArrayList<>();
        MeshPanelMorePresenter presenter = (MeshPanelMorePresenter) MoreMenuHelper.createMorePresenter(activity,
                new Intent().putExtra("extra_panel_dev_id", "plug1"), new IPanelMoreView() {
                    // Loading is recorded but never checked; only "closed" marks the end of
                    // removal.
                    public void showLoading() { page.add("loading"); }
                    public void hideLoading() { }
                    public void finishActivity() { page.add("closed"); }
                });

        presenter.renameDevice("Lamp");
        PanelTestSupport.until(() -> "Lamp".equals(CloudStandIn.state().get("devices", "plug1").getString("name")));
        assertEquals("Lamp", CloudStandIn.state().get("devices", "plug1").getString("name"));

        presenter.removeDevice();
        // The view gives no other sign that removal is over, so the test waits for "closed" before
        // checking that the cloud record is gone.
        PanelTestSupport.until(() -> page.contains("closed"));
        assertNull(CloudStandIn.state().get("devices", "plug1"));
        assertTrue(page.contains("closed"));
    }
}
