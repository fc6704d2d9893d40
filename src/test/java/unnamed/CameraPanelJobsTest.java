/*
 * Drives a camera panel activity through Robolectric for a device registered with
 * CameraTestDevice, and checks the panel's reported status, its talk and file results, and the
 * data points the cloud ends up holding. Each test first registers the device with its own
 * starting data points, then opens the panel with openPanel and waits for the status "live", so
 * every action starts from a running video. Results are awaited with until rather than read at
 * once, because the panel and the cloud reach them after the call returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;

import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A camera's panel while its video is live: talk, snapshot, record, pan and tilt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPanelJobsTest {

    /**
     * Builds the panel for CameraTestDevice.DEV_ID and carries it through setup, so the returned
     * activity has already gone through create, start and resume.
     */
    private static CameraPanelActivity openPanel() {
        // Storage and microphone permissions are granted on the application before the activity is
        // built, so they are already held when the panel starts.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        // The device id travels as the "extra_camera_uuid" extra, and the panel opens for
        // whichever device carries that id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPanelActivity.class)
                .putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID);
        return Robolectric.buildActivity(CameraPanelActivity.class, intent).setup().get();
    }

    @Test
    public void talkSnapshotAndRecordFromTheLiveVideo() throws Exception {
        CameraTestDevice.add(dps("101", true));
        CameraPanelActivity panel = openPanel();
        assertTrue(until(() -> "live".equals(panel.getStatus())));
        // toggleTalk is called twice: the first call must make isTalking true and the second must
        // turn it off again, so one method both starts and ends talking.
        panel.toggleTalk();
        assertTrue(until(panel::isTalking));
        panel.toggleTalk();
        assertTrue(until(() -> !panel.isTalking()));
        panel.takeSnapshot();
        // getLastFile turns non-null once the picture is saved, and its parent folder must end in
        // snapshot/ followed by the device id.
        assertTrue(until(() -> panel.getLastFile() != null));
        assertTrue(new java.io.File(panel.getLastFile()).getParent().endsWith("snapshot/" + CameraTestDevice.DEV_ID));
        // Recording is started and stopped back to back; once it stops, getLastFile must switch
        // from the snapshot's path to one ending in .mp4.
        panel.toggleRecord();
        panel.toggleRecord();
        assertTrue(until(() -> panel.getLastFile().endsWith(".mp4")));
    }

    @Test
    public void liveVideoStopsWhileTheCameraSleeps() throws Exception {
        // The test starts with data point 105 false and expects a live video before anything is
        // switched.
        CameraTestDevice.add(dps("105", false));
        CameraPanelActivity panel = openPanel();
        assertTrue(until(() -> "live".equals(panel.getStatus())));
        // The settings activity is built separately for the same device while the panel stays
        // open, so the switch must reach the panel through the shared device rather than through
        // any call between the two activities.
        CameraSettingActivity settings = Robolectric.buildActivity(CameraSettingActivity.class,
                CameraSettingActivity.createIntent(CameraTestDevice.DEV_ID, RuntimeEnvironment.getApplication())).setup().get();
        // Settings rows are identified by the decimal string of a string resource id, so the sleep
        // row's id is built the same way.
        String sleep = String.valueOf(R.string.ipc_basic_hibernate);
        // The rows are filled in after setup, so the test waits for the sleep row before switching
        // it.
        assertTrue(until(() -> settings.adapter.getItems().stream().anyMatch(row -> sleep.equals(row.getId()))));
        settings.onItemSwitched(sleep, true);
        // Switching sleep on must stop the panel's video, and switching it off must bring the
        // status back to "live".
        assertTrue(until(() -> "stopped".equals(panel.getStatus())));
        settings.onItemSwitched(sleep, false);
        assertTrue(until(() -> "live".equals(panel.getStatus())));
    }

    @Test
    public void panTiltMovesAndStops() throws Exception {
        // Data point 119 starts at "0" and 116 at false, so the checks below pass only if the
        // panel writes new values.
        CameraTestDevice.add(dps("119", "0", "116", false));
        CameraPanelActivity panel = openPanel();
        assertTrue(until(() -> "live".equals(panel.getStatus())));
        panel.startPtz(CameraView.LEFT);
        // Starting a move to the left must leave "6" in cloud data point 119, and stopping must
        // set data point 116 to true.
        assertTrue(until(() -> "6".equals(cloudDp("119"))));
        panel.stopPtz();
        assertTrue(until(() -> Boolean.TRUE.equals(cloudDp("116"))));
    }
}
