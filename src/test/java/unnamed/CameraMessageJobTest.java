/*
 * Opens a camera's panel under Robolectric and follows three of its menu items to the pages they
 * start: event messages, the local album and cloud recordings. Each test registers the camera and
 * seeds the cloud state or the snapshot folder with what that page should show. It then selects a
 * menu item by id on the panel and builds the next started activity by hand. The checks read each
 * page's own state: a message's video reaching PLAY and every message gone from the cloud table,
 * album items listed and then removed, and a cloud day listed with a recording row that plays when
 * tapped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.ipc.cloud.panel.activity.CameraCloudActivity;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.ipc.localphotovideo.activity.LocalPhotoOrVideoActivity;
import com.tuya.smart.ipc.messagecenter.activity.BaseCameraMediaActivity;
import com.tuya.smart.ipc.messagecenter.activity.CameraMessageActivity;
import com.tuya.smart.ipc.messagecenter.videoplayer.VideoPlayerController;
import com.tuya.stub.cloud.CameraApis;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

/** From the camera's panel: its event messages (a message's video plays; deletion), its album, its cloud recordings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraMessageJobTest {

    /**
     * Carries only the device id, so every caller registers the camera before calling this.
     */
    private static CameraPanelActivity openPanel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPanelActivity.class)
                .putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID);
        return Robolectric.buildActivity(CameraPanelActivity.class, intent).setup().get();
    }

    @Test
    public void panelMessageVideoPlaysAndMessagesAreDeleted() throws Exception {
        CameraTestDevice.add(dps("101", true));
        // The message time is in seconds, one minute before now; the returned message then gets an
        // attachVideos array holding one video address.
        CameraApis.addMessage(CloudStandIn.state(), CameraTestDevice.DEV_ID, "ipc_motion",
                System.currentTimeMillis() / 1000 - 60, "Motion")
                .put("attachVideos", new JSONArray().fluentAdd("https://media.example/m1.mp4"));
        CameraPanelActivity panel = openPanel();
        // Menu item 3 leads to the messages page.
        panel.onOptionsItemSelected(new RoboMenuItem(3));
        Intent next = shadowOf(panel).getNextStartedActivity();
        CameraMessageActivity messages = Robolectric.buildActivity(CameraMessageActivity.class, next).setup().get();
        // Exactly one message is expected, the one seeded above.
        assertTrue(until(() -> messages.getMessages().size() == 1));

        messages.openMessage(0);
        Intent media = shadowOf(messages).getNextStartedActivity();
        // The media page must be opened with type 100; the default of 0 makes a missing extra
        // fail.
        assertEquals(100, media.getIntExtra(BaseCameraMediaActivity.EXTRA_TYPE, 0));
        BaseCameraMediaActivity player = Robolectric.buildActivity(BaseCameraMediaActivity.class, media).setup().get();
        // The player built from that intent must reach the PLAY controller state.
        assertTrue(until(() -> player.getVideoState() == VideoPlayerController.ControllerState.PLAY));

        // Deleting must empty both the page's list and the whole messages table in the cloud
        // state.
        messages.deleteAll();
        assertTrue(until(messages::isEmpty));
        assertEquals(0, CloudStandIn.state().table("messages").size());
    }

    @Test
    public void panelOpensTheAlbum() throws Exception {
        CameraTestDevice.add(dps("101", true));
        // Creates an empty snapshot file in the camera's snapshot folder; createNewFile returns
        // false if the file already exists, so a leftover file fails the test here.
        assertTrue(new File(CameraFileHelper.getSnapshotPath(CameraTestDevice.DEV_ID), "s.jpg").createNewFile());
        CameraPanelActivity panel = openPanel();
        // Menu item 4 leads to the album.
        panel.onOptionsItemSelected(new RoboMenuItem(4));
        Intent next = shadowOf(panel).getNextStartedActivity();
        LocalPhotoOrVideoActivity album = Robolectric.buildActivity(LocalPhotoOrVideoActivity.class, next).setup().get();
        // Two items are expected from the single file; the one at index 1 is selected and deleted,
        // after which the list must be empty.
        assertTrue(until(() -> album.getItems().size() == 2));
        album.toggleSelect(1);
        album.deleteSelected();
        assertTrue(until(() -> album.getItems().isEmpty()));
    }

    @Test
    public void panelOpensTheCloudRecordings() throws Exception {
        // The uuid set here is the key of the cloudServices entry below, which ties the activated
        // service to this camera.
        CameraTestDevice.add(dps("101", true)).setUuid("uuid1");
        CloudStandIn.state().put("cloudServices", "uuid1", new JSONObject().fluentPut("ServedStatus", "activated"));
        // Start and end are in seconds: 1600000000 to 1600000060, a recording one minute long.
        CloudStandIn.state().put("cloudRecordings", "r1", new JSONObject().fluentPut("id", "r1")
                .fluentPut("devId", CameraTestDevice.DEV_ID).fluentPut("startTime", 1600000000L).fluentPut("endTime", 1600000060L));
        CameraPanelActivity panel = openPanel();
        // Menu item 5 leads to the cloud recordings page.
        panel.onOptionsItemSelected(new RoboMenuItem(5));
        Intent next = shadowOf(panel).getNextStartedActivity();
        CameraCloudActivity cloud = Robolectric.buildActivity(CameraCloudActivity.class, next).setup().get();
        // One day is expected, the day holding the single recording.
        assertTrue(until(() -> cloud.getCloudDays() != null && cloud.getCloudDays().size() == 1));
        // the day's recording is listed with its times; a tap plays it
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US);
        // The seconds become milliseconds (1600000000 × 1000) and are formatted as HH:mm:ss in the
        // default time zone; the two times are 60 seconds apart and are joined by " - ".
        String range = time.format(1600000000000L) + " - " + time.format(1600000060000L);
        // The lookup runs once inside the wait and again below to get the row itself.
        assertTrue(until(() -> CameraPlaybackPanelJobTest.shown(cloud.getWindow().getDecorView(), range) != null));
        // The row's parent is taken as the list, and item 0 is clicked, the only recording.
        android.view.View row = CameraPlaybackPanelJobTest.shown(cloud.getWindow().getDecorView(), range);
        ((android.widget.ListView) row.getParent()).performItemClick(row, 0, 0);
        // The page status must turn to "playing" after the tap.
        assertTrue(until(() -> "playing".equals(cloud.getStatus())));
    }
}
