package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;
import android.view.View;

import com.tuya.smart.ipc.camera.doorbellpanel.activity.DoorBellCameraPlaybackActivity;
import com.tuya.smart.ipc.camera.doorbellpanel.activity.DoorBellCameraActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraMotionMonitorActivity;
import com.tuya.stub.camera.CameraP2PStandIn;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A doorbell camera's panel: its control board's motion button opens the motion page; its playback
 * is the doorbell's, which loads today's recordings from the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DoorBellPlaybackJobTest {

    @Test
    public void doorbellControlBoardMotionButtonOpensMotionPage() throws Exception {
        // Point 110 is set to 1 and the UI name to CameraPbList before the panel is built, as in
        // the playback test below.
        CameraTestDevice.add(CameraTestDevice.dps("110", 1)).setUiName("CameraPbList");
        DoorBellCameraActivity panel = Robolectric.buildActivity(DoorBellCameraActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DoorBellCameraActivity.class).putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID)).setup().get();
        ArrayList<View> motion = new ArrayList<>();
        // Finds the motion button by its content description, which
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION makes findViewsWithText match.
        panel.getControlBoard().findViewsWithText(motion, "tuya_ipc_preview_move", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        motion.get(0).performClick();
        // The motion page is started asynchronously; peek polls for it without consuming the
        // intent that the next assertion reads.
        assertTrue(until(() -> Shadows.shadowOf(panel).peekNextStartedActivity() != null));
        assertEquals(CameraMotionMonitorActivity.class.getName(),
                Shadows.shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doorbellPanelOpensDoorbellPlaybackWithTodaysPieces() throws Exception {
        CameraTestDevice.add(CameraTestDevice.dps("110", 1)).setUiName("CameraPbList");
        // Clearing first leaves exactly one recording, so the check on piece 0 has a single
        // candidate.
        CameraP2PStandIn.clearRecordings();
        // In seconds: a recording that began two minutes ago and lasts 60 s; for example, now
        // 1000000 gives start 999880 and end 999940.
        int start = (int) (System.currentTimeMillis() / 1000) - 120;
        CameraP2PStandIn.addRecording(CameraTestDevice.DEV_ID, start, start + 60);
        DoorBellCameraActivity panel = Robolectric.buildActivity(DoorBellCameraActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DoorBellCameraActivity.class).putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID)).setup().get();
        panel.openPlayback();
        Intent opened = Shadows.shadowOf(panel).getNextStartedActivity();
        assertEquals(DoorBellCameraPlaybackActivity.class.getName(), opened.getComponent().getClassName());
        DoorBellCameraPlaybackActivity playback = Robolectric.buildActivity(DoorBellCameraPlaybackActivity.class, opened).setup().get();
        assertTrue(until(() -> playback.getPieces() != null));
        assertEquals(start, playback.getPieces().get(0).getStartTime());
        View page = playback.getWindow().getDecorView();
        android.widget.EditText day = (android.widget.EditText) CameraPlaybackPanelJobTest.shown(page, "Day (yyyyMMdd)");
        // The typed day is the recording's own date, formatted from start converted to
        // milliseconds, so the day query finds it.
        day.setText(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(start * 1000L));
        CameraPlaybackPanelJobTest.shown(page, "Play day").performClick();
        // A Play row appears only once the day's recordings are listed.
        assertTrue(until(() -> CameraPlaybackPanelJobTest.shown(page, "Play") != null));
        CameraPlaybackPanelJobTest.shown(page, "Play").performClick();
        // The page is expected to reach play state 2 after Play is tapped.
        assertTrue(until(() -> playback.getPlayState() == 2));
        // a day with none: the day before's row goes
        day.setText("20200101");
        CameraPlaybackPanelJobTest.shown(page, "Play day").performClick();
        assertTrue(until(() -> playback.getMessage() != null && CameraPlaybackPanelJobTest.shown(page, "Play") == null));
    }
}
