/*
 * Checks renaming a camera from the settings page opened by the white panel. openSettings goes
 * through CameraWhitePanelJobTest.openWhitePanel, asserts that the started intent targets the
 * panelmore CameraSettingActivity in the old package, and builds that activity. rename presses the
 * rename row until a dialog shows, types into the dialog's text field and confirms. A new name is
 * then expected in the cloud's device record, while an empty one must raise a toast and leave the
 * name as it was.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.until;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.tuya.smart.camera.whitepanel.activity.CameraWhitePanelActivity;
import com.tuya.smart.ipc.old.panelmore.activity.CameraSettingActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The white panel's settings (CameraSettingPresenter): renaming the camera, and the name rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSettingPresenterJobTest {

    private static CameraSettingActivity openSettings() throws Exception {
        CameraWhitePanelActivity panel = CameraWhitePanelJobTest.openWhitePanel();
        panel.openSettings();
        // The intent is recorded rather than launched, so it is read from the panel's shadow and
        // checked before the page is built.
        Intent open = shadowOf(panel).getNextStartedActivity();
        assertEquals(CameraSettingActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(CameraSettingActivity.class, open).setup().get();
    }

    private static AlertDialog rename(CameraSettingActivity settings, String name) throws Exception {
        // the rows come with the product's configuration: the row is pressed until it is there
        assertTrue(until(() -> {
            // The loop stops only when the latest dialog is an AlertDialog; until then each round
            // clicks the row again.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog) return true;
            settings.onItemClick(String.valueOf(CameraResources2.CameraStrings.rename_device));
            return false;
        }));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog is returned so a caller can look at it after confirming.
        return dialog;
    }

    @Test
    public void renameFromTheWhitePanelSettings() throws Exception {
        rename(openSettings(), "Porch");
        // The new name must reach the cloud's device record under "name".
        assertTrue(until(() -> "Porch".equals(CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getString("name"))));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        rename(openSettings(), "");
        // The toast text is compared exactly.
        assertTrue(until(() -> "The name cannot be empty".equals(ShadowToast.getTextOfLatestToast())));
        // Read once, right away, so the cloud name must still be "Cam" once the toast has shown.
        assertEquals("Cam", CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).getString("name"));
    }
}
