/*
 * Opens a base station's page with two sub-cameras and checks that its menu leads to a grid
 * showing them live, where a camera's name button focuses its cell. The station's product has the
 * category "sp". Each sub-camera is written twice: to the cloud state, with parentId pointing at
 * the station, and to local home data as an online DeviceBean sharing the station's product. Menu
 * item 1 of the station page must start the grid with both sub-camera ids, and the grid's first
 * cell must go live.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.camera.multipanel.activity.CameraMultiPanelActivity;
import com.tuya.smart.ipc.station.activity.CameraStationActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** A base station's sub-cameras watched at once: each cell of the grid shows its camera's live video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraMultiPanelJobTest {

    @Test
    public void stationOpensAllItsCamerasLive() throws Exception {
        DeviceBean station = CameraTestDevice.add(dps("101", true));
        station.setProductBean(new com.tuya.smart.sdk.bean.ProductBean());
        station.getProductBean().setCategory("sp");
        long homeId = CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getLongValue("homeId");
        for (String name : new String[]{"Porch", "Yard"}) {
            // Porch becomes sub1 and Yard becomes sub2; the grid check below expects both ids.
            String id = name.equals("Porch") ? "sub1" : "sub2";
            JSONObject sub = CloudStandIn.state().addDevice(homeId, id, name, "camPid", dps());
            // parentId links each sub-camera to the station in the cloud state.
            sub.put("parentId", CameraTestDevice.DEV_ID);
            sub.put("productBean", new JSONObject().fluentPut("category", "sp"));
            DeviceBean camera = new DeviceBean();
            camera.setDevId(id);
            camera.setName(name);
            camera.setIsOnline(true);
            // Shares the station's ProductBean instance, so the sub-cameras also carry the
            // category "sp".
            camera.setProductBean(station.getProductBean());
            TuyaHomeSdk.getDataInstance().putDevice(camera);
        }
        Intent intent = new Intent().putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID);
        CameraStationActivity page = Robolectric.buildActivity(CameraStationActivity.class, intent).setup().get();
        // A one-element array lets the lambda hand the intent out, since a lambda cannot assign a
        // local variable.
        Intent[] opened = new Intent[1];
        assertTrue(until(() -> {
            // The menu item is selected again on every try, because the first tries may start a
            // page before both sub-cameras are known; each try takes the newest started intent.
            page.onOptionsItemSelected(new RoboMenuItem(1));
            opened[0] = shadowOf(page).getNextStartedActivity();
            // containsAll ignores order and any extra ids.
            return opened[0].getStringArrayListExtra("subDeviceIds").containsAll(java.util.Arrays.asList("sub1", "sub2"));
        }));
        CameraMultiPanelActivity grid = Robolectric.buildActivity(CameraMultiPanelActivity.class, opened[0]).setup().get();
        assertTrue(until(() -> !grid.getCells().isEmpty() && "live".equals(grid.getCells().get(0).getState())));
        // the camera's name above its cell focuses it
        android.view.ViewGroup cells = (android.view.ViewGroup) grid.getCells().get(0).getParent();
        // The first cell's siblings are scanned for a Button labelled "Yard", and every such
        // button is clicked.
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i) instanceof android.widget.Button && "Yard".equals(((android.widget.Button) cells.getChildAt(i)).getText().toString())) {
                cells.getChildAt(i).performClick();
            }
        }
        // Clicking the name must make Yard the focused camera.
        assertTrue(until(() -> "Yard".equals(grid.getFocusedName())));
    }
}
