/*
 * Drives a camera's settings screen under Robolectric. settings() opens the camera panel, calls
 * openSettings, and builds the settings activity from the intent the panel started. press() clicks
 * a row by its title resource until some activity start shows up, then returns that intent. One
 * test follows the motion tracking row to the PIR page, checks PirFunc3, and waits for the cloud's
 * point 152 to read "3" and for that row to show as checked. The other adds a read-only point 198
 * to the bean's schema and a MAC to the cloud record. It then opens the firmware, Wi-Fi and
 * equipment information pages in turn from one settings activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;

import com.tuya.smart.camera.uiview.adapter.CameraSettingCommonRecycleAdapter;
import com.tuya.smart.camera.uiview.adapter.item.CheckItem;
import com.tuya.smart.camera.uiview.adapter.item.ClickItem;
import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.ipc.old.panelmore.activity.CameraInfoActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraPIRActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSettingActivity;
import com.tuya.smart.netpool.activity.DeviceNetInfoActivity;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Managing a camera from its settings: the firmware, equipment information and Wi-Fi rows open their pages; the motion tracking row opens the PIR page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSettingRowsJobTest {

    /** Presses the row (its rows come with the device's state) until it opens a page, and returns that page's intent. */
    private static Intent press(CameraSettingActivity settings, int titleRes) throws Exception {
        // The click is repeated inside the loop because the rows come with the device's state,
        // which may arrive late. Peeking leaves the started intent queued, so the line below can
        // take it.
        assertTrue(until(() -> {
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return true;
            settings.onItemClick(String.valueOf(titleRes));
            return false;
        }));
        // Taking the intent off the queue keeps it from satisfying the next press's peek, so one
        // settings activity can be pressed several times in a row.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The camera's settings, opened from its panel. */
    private static CameraSettingActivity settings() {
        // The panel is told which camera to show through this extra. The station test expects the
        // same key on a sub-camera's panel intent.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraPanelActivity.class)
                .putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID);
        Robolectric.buildActivity(CameraPanelActivity.class, open).setup().get().openSettings();
        // openSettings is expected to start an activity rather than draw one in place. The started
        // intent is taken from the application's queue and built into a real settings activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CameraSettingActivity.class, next).setup().get();
    }

    @Test
    public void pirLevelChosenFromTheMotionTrackingRow() throws Exception {
        // In SCHEMA, point 170 is motion_tracking and 152 is pir_switch. The test expects choosing
        // PirFunc3 to move 152 from "1" to "3".
        CameraTestDevice.add(dps("170", true, "152", "1"));
        Intent open = press(settings(), R.string.ipc_motion_tracking_settings);
        CameraPIRActivity page = Robolectric.buildActivity(CameraPIRActivity.class, open).setup().get();
        page.onItemChecked("PirFunc3", true);
        assertTrue(until(() -> "3".equals(cloudDp("152"))));
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rv_common_list);
        // The adapter and its rows are read again on every try. until swallows the
        // ClassCastException or NullPointerException raised while the list is not yet filled.
        assertTrue(until(() -> ((CameraSettingCommonRecycleAdapter) list.getAdapter()).getItems().stream()
                .anyMatch(row -> "PirFunc3".equals(row.getId()) && ((CheckItem) row).isChecked())));
    }

    @Test
    public void settingsRowsOpenFirmwareInfoAndWifi() throws Exception {
        DeviceBean bean = CameraTestDevice.add(dps("101", true));
        // This cuts off the schema's closing bracket and appends point 198 (DpWifiSignal, ro), and
        // it happens before the settings screen is built. Only the cached bean gets the change;
        // the cloud record keeps plain SCHEMA.
        bean.setSchema(CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"198\",\"code\":\"DpWifiSignal\",\"mode\":\"ro\",\"type\":\"obj\",\"schemaType\":\"value\",\"property\":\"{}\"}]");
        // The MAC exists only on the cloud record, so the equipment information page must get it
        // from the cloud to show it.
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("mac", "aa:bb:cc:00:11:22");
        CameraSettingActivity settings = settings();

        // All three presses share one settings activity, and each press consumes the intent it
        // waited for. The firmware and Wi-Fi pages must both receive the camera's id under devId.
        Intent firmware = press(settings, R.string.firmware_info);
        assertEquals(OTAUpdateActivity.class.getName(), firmware.getComponent().getClassName());
        assertEquals(CameraTestDevice.DEV_ID, firmware.getStringExtra("devId"));

        Intent wifi = press(settings, CameraResources2.CameraStrings.ipc_settings_device_wf_title);
        assertEquals(DeviceNetInfoActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals(CameraTestDevice.DEV_ID, wifi.getStringExtra("devId"));
        // Building the network info page only checks that it sets up from this intent without
        // throwing.
        Robolectric.buildActivity(DeviceNetInfoActivity.class, wifi).setup();

        Intent info = press(settings, R.string.ty_equipment_information);
        CameraInfoActivity page = Robolectric.buildActivity(CameraInfoActivity.class, info).setup().get();
        // The row is matched by id "mac", and its subtitle must equal the MAC put on the cloud
        // record above.
        assertTrue(until(() -> page.adapter.getItems().stream().anyMatch(item -> "mac".equals(item.getId())
                && "aa:bb:cc:00:11:22".equals(((ClickItem) item).getSubTitle()))));
    }
}
