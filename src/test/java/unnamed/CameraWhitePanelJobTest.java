/*
 * Opens the white camera panel by routing a cam1 bean with ui name commonCamera2 through
 * CameraRouteChecker. It then waits for live video and toggles talk from the control board.
 * openWhitePanel grants storage and record-audio permissions first, and checks that the started
 * intent names CameraWhitePanelActivity before building it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.camera.whitepanel.activity.CameraWhitePanelActivity;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The white camera panel (ui name commonCamera2): live video, and talk from its control board. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraWhitePanelJobTest {

    static CameraWhitePanelActivity openWhitePanel() throws Exception {
        // Granted on the application before the panel is built, so both permissions are already
        // held when talk starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        // Point 110 is sd_status in SCHEMA, given the Integer 1.
        DeviceBean bean = CameraTestDevice.add(dps("101", true, "110", 1));
        bean.setUiType("NA");
        bean.setUiName("commonCamera2");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The routing must return 1 and start the panel from host; the intent is taken from host's
        // shadow, not the application's.
        assertEquals(1, new CameraRouteChecker(host).check(bean));
        Intent panel = shadowOf(host).getNextStartedActivity();
        assertEquals(CameraWhitePanelActivity.class.getName(), panel.getComponent().getClassName());
        return Robolectric.buildActivity(CameraWhitePanelActivity.class, panel).setup().get();
    }

    @Test
    public void liveVideoAndTalkFromTheControlBoard() throws Exception {
        CameraWhitePanelActivity panel = openWhitePanel();
        // The live status arrives asynchronously, so until keeps running the main looper until it
        // reads "live".
        assertTrue(until(() -> "live".equals(panel.getStatus())));
        panel.getControlBoard().button("tuya_ipc_preview_talk").performClick();
        assertTrue(until(panel::isTalking));
        // The same button stops talk: a second click must bring isTalking back to false.
        panel.getControlBoard().button("tuya_ipc_preview_talk").performClick();
        assertTrue(until(() -> !panel.isTalking()));
    }
}
