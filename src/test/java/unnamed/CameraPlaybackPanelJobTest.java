package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.until;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.ipc.camera.panel.CameraPlaybackActivity;
import com.tuya.stub.camera.CameraP2PStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** SD-card playback from the camera's panel: today's recording plays, a range of it is downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPlaybackPanelJobTest {

    @Test
    public void panelOpensPlaybackThatPlaysTodayAndDownloads() throws Exception {
        CameraTestDevice.add(CameraTestDevice.dps("110", 1));
        CameraP2PStandIn.clearRecordings();
        int start = (int) (System.currentTimeMillis() / 1000) - 120;
        CameraP2PStandIn.addRecording(CameraTestDevice.DEV_ID, start, start + 60);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        CameraPanelActivity panel = Robolectric.buildActivity(CameraPanelActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CameraPanelActivity.class).putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID)).setup().get();
        panel.openPlayback();
        Intent opened = Shadows.shadowOf(panel).getNextStartedActivity();
        CameraPlaybackActivity playback = Robolectric.buildActivity(CameraPlaybackActivity.class, opened).setup().get();
        assertTrue(until(() -> "playing".equals(playback.getStatus())));
        assertEquals(start, playback.getPieces().get(0).getStartTime());
        playback.download(start, start + 30);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> playback.getDownloadProgress() >= 0));
    }
}
