/*
 * Each test seeds a camera with CameraTestDevice.add and opens a real activity under Robolectric.
 * It then acts through the activity's own handlers or its visible views, and waits with until for
 * the result in the cloud dp record (read by cloudDp), in the local device bean, in the settings
 * store or on screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.DEV_ID;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.tuya.smart.camera.blackpanel.activity.CameraCloudPlatformActivity;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.camera.clouddisk.activity.CameraCloudDiskActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraFunctionActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraTalkModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A camera's basic settings (status light, flip, calibration, talk mode), the pan-tilt page's stop, a station's cloud disk status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraBasicSettingsJobTest {

    @Test
    public void basicSettingsSetLightFlipCalibrationAndTalkMode() throws Exception {
        // Starting with dp 101 true and dp 103 false means both switches below change a value. The
        // talkModes skill is set so the talk mode row has modes to offer.
        CameraTestDevice.add(dps("101", true, "103", false)).setSkills("{\"talkModes\":2}");
        ActivityController<CameraFunctionActivity> controller = Robolectric.buildActivity(CameraFunctionActivity.class,
                CameraFunctionActivity.createIntent(DEV_ID, RuntimeEnvironment.getApplication())).setup();
        CameraFunctionActivity page = controller.get();
        page.onItemSwitched("INDICATOR_LIGHT", false);
        page.onItemSwitched("FRAME_DIRECTION", true);
        // Both switches must reach the cloud: dp 101 becomes false and dp 103 becomes true.
        assertTrue(until(() -> Boolean.FALSE.equals(cloudDp("101")) && Boolean.TRUE.equals(cloudDp("103"))));
        // Rows are addressed by the string resource id written as text; calibration first shows a
        // confirm dialog, and only its positive button sets dp 132 to true.
        page.onItemClick(String.valueOf(R.string.ipc_basic_calibration));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> Boolean.TRUE.equals(cloudDp("132"))));
        assertTrue(until(() -> Boolean.TRUE.equals(cloudDp("132"))));
        String talkRow = String.valueOf(CameraResources2.CameraStrings.ipc_basic_talkmode);
        page.onItemClick(talkRow);
        // Clicking the talk mode row starts CameraTalkModeActivity; its intent is taken from the
        // shadow and used to build that activity directly.
        assertTrue(until(() -> shadowOf(page).peekNextStartedActivity() != null));
        Robolectric.buildActivity(CameraTalkModeActivity.class, shadowOf(page).getNextStartedActivity()).setup().get()
                .onItemChecked("TalkModeFunc32", true);
        // Checking "TalkModeFunc32" has to store callmode 2 in the camera's setting store; -1 is
        // returned while nothing has been stored.
        assertTrue(until(() -> new CameraSettingStore(page, DEV_ID).getInt("callmode", -1) == 2));
        // The subtitle is read after a pause and resume of the page, so the row checked is the one
        // present after the page resumes.
        controller.pause().resume();
        IDisplayableItem row = page.adapter.getItems().stream().filter(item -> talkRow.equals(item.getId())).findFirst().get();
        assertEquals("Two-way talk", ((NormaItem) row).getSubTitle());
    }

    @Test
    public void stopMovingOnThePanTiltPage() throws Exception {
        // Seeds dp 119 as "0" and dp 116 as false, so a change of dp 116 can be seen.
        CameraTestDevice.add(dps("119", "0", "116", false));
        View root = Robolectric.buildActivity(CameraCloudPlatformActivity.class, CameraCloudPlatformActivity.a(
                RuntimeEnvironment.getApplication(), DEV_ID)).setup().get().getWindow().getDecorView();
        // The button is found by its visible text through the helper in
        // CameraPlaybackPanelJobTest.
        CameraPlaybackPanelJobTest.shown(root, "Stop moving").performClick();
        // the camera's report reaches the page (a failure there is not swallowed)
        for (int i = 0; i < 2000 && !Boolean.TRUE.equals(TuyaHomeSdk.getDataInstance().getDeviceBean(DEV_ID).getDps().get("116")); i++) {
            // Waits up to 2000 rounds of 10 ms for the local device bean to show dp 116 true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // About half a second more of idling lets the callbacks queued after the report run, so an
        // exception thrown in them makes the test fail.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The cloud record must hold dp 116 true as well.
        assertEquals(true, cloudDp("116"));
    }

    @Test
    public void stationCloudDiskShowsItsServiceStatus() throws Exception {
        CameraTestDevice.add(dps("101", true));
        View root = Robolectric.buildActivity(CameraCloudDiskActivity.class, CameraCloudDiskActivity.createIntent(
                RuntimeEnvironment.getApplication(), DEV_ID)).setup().get().getWindow().getDecorView();
        // No cloud disk service is recorded for the device, so the page must show that message.
        assertTrue(until(() -> CameraPlaybackPanelJobTest.shown(root, "No cloud disk service for this device") != null));
    }
}
