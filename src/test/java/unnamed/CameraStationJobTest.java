package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.ipc.station.activity.CameraStationActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A base station opened from the device list: its sub-cameras, and a sub-camera's panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraStationJobTest {

    @Test
    public void stationListsItsCamerasAndOpensOne() throws Exception {
        DeviceBean station = CameraTestDevice.add(dps("101", true));
        // The ui type NA, ui name ipcBaseStation and category sp are set on the cached bean only,
        // and routing reads that bean.
        station.setUiType("NA");
        station.setUiName("ipcBaseStation");
        station.setProductBean(new com.tuya.smart.sdk.bean.ProductBean());
        station.getProductBean().setCategory("sp");
        // The sub-camera has to join the station's home, so the home id is read back from the
        // record that add created.
        long homeId = CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getLongValue("homeId");
        JSONObject sub = CloudStandIn.state().addDevice(homeId, "sub1", "Porch", "camPid", dps());
        // parentId ties sub1 to cam1. The sub's category lives only in the cloud record.
        sub.put("parentId", CameraTestDevice.DEV_ID);
        sub.put("productBean", new JSONObject().fluentPut("category", "sp"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The test expects 1 and a started activity on host. That intent is the only way the
        // station page receives its arguments here.
        assertEquals(1, new CameraRouteChecker(host).check(station));
        Intent opened = shadowOf(host).getNextStartedActivity();
        CameraStationActivity page = Robolectric.buildActivity(CameraStationActivity.class, opened).setup().get();
        // The list is found by position, as the second child of the content view's first child. A
        // layout change that moves it breaks these casts.
        android.view.ViewGroup below = (android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) below.getChildAt(1);
        assertTrue(until(() -> list.getCount() == 1 && "Porch".equals(list.getItemAtPosition(0))));
        // The click is made with a null view and id 0; only position 0 matters for which camera
        // opens.
        list.performItemClick(null, 0, 0);
        assertTrue(until(() -> {
            Intent next = shadowOf(page).peekNextStartedActivity();
            return next != null && CameraPanelActivity.class.getName().equals(next.getComponent().getClassName())
                    && "sub1".equals(next.getStringExtra("extra_camera_uuid"));
        }));
    }
}
