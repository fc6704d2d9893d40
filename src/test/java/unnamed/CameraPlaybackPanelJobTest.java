/*
 * Follows playback from the live panel into the playback activity, using a recording placed for
 * the device two minutes back. The panel's openPlayback only starts an intent, so the test takes
 * that intent from the panel's shadow and builds the playback activity from it. The page is then
 * driven through its visible controls, found by shown from their text or hint, and each dialog is
 * confirmed with its positive button. CameraSettingBellChimePresenterTest also uses shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.until;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

/** SD-card playback from the camera's panel: today's recording plays, a day typed plays, a piece is downloaded, the day deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraPlaybackPanelJobTest {

    @Test
    public void panelOpensPlaybackThatPlaysTodayAndDownloads() throws Exception {
        CameraTestDevice.add(CameraTestDevice.dps("110", 1));
        // Recordings are emptied first, so the first piece is the one added here.
        CameraP2PStandIn.clearRecordings();
        int start = (int) (System.currentTimeMillis() / 1000) - 120;
        CameraP2PStandIn.addRecording(CameraTestDevice.DEV_ID, start, start + 60);
        // Storage write permission is granted before anything opens, ahead of the download step.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        CameraPanelActivity panel = Robolectric.buildActivity(CameraPanelActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CameraPanelActivity.class).putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID)).setup().get();
        panel.openPlayback();
        // Robolectric records started intents instead of launching them, so the intent is taken
        // here and built by hand.
        Intent opened = Shadows.shadowOf(panel).getNextStartedActivity();
        CameraPlaybackActivity playback = Robolectric.buildActivity(CameraPlaybackActivity.class, opened).setup().get();
        assertTrue(until(() -> "playing".equals(playback.getStatus())));
        // The first piece must begin at the recording's start second.
        assertEquals(start, playback.getPieces().get(0).getStartTime());
        View page = playback.getWindow().getDecorView();
        ((EditText) shown(page, "Day (yyyyMMdd)")).setText("1215"); // a short day is passed over, as on the doorbell's page
        shown(page, "Play day").performClick();
        // Checked at once, with no wait: the status must still be "playing" right after the click.
        assertEquals("playing", playback.getStatus());
        ((EditText) shown(page, "Day (yyyyMMdd)")).setText(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(start * 1000L));
        shown(page, "Play day").performClick();
        assertTrue(until(() -> "playing".equals(playback.getStatus())));
        shown(page, "Download").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for getDownloadProgress to be zero or more.
        assertTrue(until(() -> playback.getDownloadProgress() >= 0));
        shown(page, "Delete day").performClick();
        // Deleting shows a dialog with the text "Delete recordings?", which is checked before it
        // is confirmed.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete recordings?") != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete is confirmed, the status must read "no records" and the Download
        // control must be gone from the page.
        assertTrue(until(() -> "no records".equals(playback.getStatus()) && shown(page, "Download") == null));
    }

    /** The view showing exactly the text (a field by its hint), or null. */
    static View shown(View root, String text) {
        // A TextView matches on its text or on its hint, and subclasses such as EditText and
        // Button match too, so fields are found by hint and buttons by label.
        if (root instanceof android.widget.TextView && (text.equals(((android.widget.TextView) root).getText().toString())
                || text.equals(String.valueOf(((android.widget.TextView) root).getHint())))) return root;
        // Children are searched depth first and in order, and the first match wins, so the
        // earliest matching view in layout order is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
