/*
 * Drives several camera pages and checks that what the devices report back shows on screen or
 * lands in the cloud state. It covers the pan-tilt page's cruise and zoom buttons, the offline
 * reminder and cloud services rows in settings, and storage on a base station and on an SD card.
 * Pages are built straight from their intents. Buttons and status lines are found by the start of
 * their visible text through text, a depth-first search. Each check waits for the reported effect:
 * a status text, a data point via cloudDp, a cloud record flag, an adapter row or the next started
 * activity.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.DEV_ID;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;
import static unnamed.CameraTestDevice.cloudDp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.camera.uiview.adapter.item.SwitchItem;
import com.tuya.smart.ipc.panelmore.activity.CameraStorageCardActivity;
import com.tuya.smart.camera.blackpanel.activity.CameraCloudPlatformActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSettingActivity;
import com.tuya.smart.ipc.station.activity.CameraStationStorageActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.camera.CameraDeviceStandIn;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The pan-tilt page's cruise switch, the settings' offline reminder and a base station's storage, as the devices report them back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraMoreJobsTest {

    /**
     * Depth-first search in pre-order: the view itself matches if it is a TextView whose text
     * starts with start; otherwise its children are searched in order and the first match is
     * returned, or null if none matches. Buttons are TextViews, so they are found by their label
     * too.
     */
    private static TextView text(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) return (TextView) view;
        // For a view that is not a ViewGroup the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), start);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void cruiseSwitchedOnShowsTheCamerasReport() throws Exception {
        CameraTestDevice.add(dps("179", false));
        View root = Robolectric.buildActivity(CameraCloudPlatformActivity.class, CameraCloudPlatformActivity.a(
                RuntimeEnvironment.getApplication(), DEV_ID)).setup().get().getWindow().getDecorView();
        // The report text starts with lowercase "cruise on," and the comma, so the button labelled
        // "Cruise on" can never satisfy the wait below.
        text(root, "Cruise on").performClick();
        assertTrue(until(() -> text(root, "cruise on,") != null));
    }

    @Test
    public void zoomFromThePanTiltPageReachesTheCamera() throws Exception {
        // Zoom point 230 starts as "0" and point 231 starts as false.
        CameraTestDevice.add(dps("230", "0", "231", false));
        View root = Robolectric.buildActivity(CameraCloudPlatformActivity.class, CameraCloudPlatformActivity.a(
                RuntimeEnvironment.getApplication(), DEV_ID)).setup().get().getWindow().getDecorView();
        text(root, "Zoom in").performClick();
        // Zoom in must set point 230 to the string "1"; Stop zoom must then set 231 to true.
        assertTrue(until(() -> "1".equals(cloudDp("230"))));
        text(root, "Stop zoom").performClick();
        assertTrue(until(() -> Boolean.TRUE.equals(cloudDp("231"))));
    }

    @Test
    public void offlineReminderSwitchedOnFromItsRow() throws Exception {
        CameraTestDevice.add(dps("101", true));
        // The device record offers the reminder, and the client configuration supplies its text.
        CloudStandIn.state().get("devices", DEV_ID).put("offlineReminder", true);
        CloudStandIn.state().put("clientConf", "offlineSwitchRemind", new com.alibaba.fastjson.JSONObject().fluentPut("text", "Told"));
        CameraSettingActivity page = Robolectric.buildActivity(CameraSettingActivity.class, CameraSettingActivity.createIntent(
                DEV_ID, RuntimeEnvironment.getApplication())).setup().get();
        // the row comes once the cloud says the camera has the reminder; switching it on is kept there
        String row = String.valueOf(R.string.ty_activator_off_line_warn);
        // The row must appear as a SwitchItem with that id before it can be switched.
        assertTrue(until(() -> page.adapter.getItems().stream().anyMatch(item -> item instanceof SwitchItem && row.equals(item.getId()))));
        page.onItemSwitched(row, true);
        // getBooleanValue gives false while the field is absent, so the wait only succeeds once
        // the enabled flag is written.
        assertTrue(until(() -> CloudStandIn.state().get("quickFunctions", DEV_ID).getBooleanValue("enabled")));
    }

    @Test
    public void stationStorageReadThenFormatted() throws Exception {
        // Station points: 240 is 1, 241 is "64|2|62" and 243 is 0.
        DeviceBean station = CameraTestDevice.add(dps("240", 1, "241", "64|2|62", "243", 0));
        new CameraDeviceStandIn("station", "u1", "Station");
        // The schema comes from the ipc-station product and is set on both the bean and the cloud
        // record, so they agree.
        String schema = CloudStandIn.state().get("products", "ipc-station").getString("schema");
        station.setSchema(schema);
        CloudStandIn.state().get("devices", DEV_ID).fluentPut("schema", schema).put("productId", "ipc-station");
        CameraStationStorageActivity page = Robolectric.buildActivity(CameraStationStorageActivity.class,
                CameraStationStorageActivity.createIntent(RuntimeEnvironment.getApplication(), DEV_ID)).setup().get();
        // "64|2|62" is read as total, used and free: total 64 KB, used 2 KB, free 62 KB.
        assertTrue(until(() -> "Storage ready Total 64 KB, used 2 KB, free 62 KB".equals(page.getStateText())));
        text(page.getWindow().getDecorView(), "Format").performClick();
        // After Format, the free figure must end in 64000000 KB.
        assertTrue(until(() -> page.getStateText().endsWith("free 64000000 KB")));
    }

    @Test
    public void sdCardFormattedFromItsPage() throws Exception {
        // Point 109 holds total, used and free as "2097152|1048576|1048576"; after formatting, the
        // Used row must start with "0.00".
        CameraTestDevice.add(dps("110", 1, "109", "2097152|1048576|1048576", "111", false));
        new CameraDeviceStandIn("camera", "u2", "Camera");
        CloudStandIn.state().get("devices", DEV_ID).put("productId", "ipc-camera");
        CameraStorageCardActivity page = Robolectric.buildActivity(CameraStorageCardActivity.class,
                CameraStorageCardActivity.createIntent(DEV_ID, RuntimeEnvironment.getApplication())).setup().get();
        // Formatting asks for confirmation first; the positive button below confirms it.
        page.onItemClick("FuncSDCardFormat");
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the camera formats it and reports its space: the page's used row shows none
        assertTrue(until(() -> page.adapter.getItems().stream().anyMatch(row -> row instanceof NormaItem
                && "Used".equals(((NormaItem) row).getTitle()) && String.valueOf(((NormaItem) row).getSubTitle()).startsWith("0.00"))));
    }

    @Test
    public void cloudServicesRowOpensTheCloudStoragePage() throws Exception {
        // The device is registered, then given the camera product through standIn.
        CameraTestDevice.standIn(CameraTestDevice.add(dps("101", true)), "camera");
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        CameraSettingActivity page = Robolectric.buildActivity(CameraSettingActivity.class, CameraSettingActivity.createIntent(
                DEV_ID, RuntimeEnvironment.getApplication())).setup().get();
        // the camera's cloud storage point gives the row
        assertTrue(until(() -> page.adapter.getItems().stream().anyMatch(item -> "FuncVideoCloudStore".equals(item.getId()))));
        // The click must start a page whose Uri extra holds the cloud camera store path with an
        // instanceId parameter.
        page.onItemClick("FuncVideoCloudStore");
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(until(() -> app.peekNextStartedActivity().getStringExtra("Uri").contains("/cloud_camera_store?instanceId=")));
    }
}
