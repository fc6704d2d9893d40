/*
 * Checks that building the home activity starts RootWarningController, which shows a warning
 * dialog when the build fingerprint looks like an emulator. The controller's static started flag
 * is cleared first, so it runs again in this process. The SDK, launcher agent and image loading
 * are set up before the activity is built.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.tuya.smart.sdk.TuyaSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Job: root warning. Opening the main screen starts RootWarningController, which warns on a risky phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RootWarningJobTest {

    @Test
    public void mainScreenWarnsOnAnEmulatedPhone() throws Exception {
        // The controller starts once a process; earlier tests of this process may have started it.
        Field started = RootWarningController.class.getDeclaredField("started");
        // The field is private and static, so it is made accessible and set on a null instance.
        started.setAccessible(true);
        started.set(null, false);
        // An emulator-style fingerprint is the condition the test expects the controller to treat
        // as a risky phone.
        ShadowBuild.setFingerprint("generic/sdk_phone/emulator:15");
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.startImages(); // the home page's dashboard shows Fresco views
        // Building and setting up the activity runs its lifecycle, which is where the controller
        // is expected to show its dialog.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // the home page may show dialogs of its own: the warning is one of those shown
        Dialog warning = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps the last dialog that is showing and has the reminder_check view, and ignores
            // the other dialogs the home page shows.
            warning = dialog.isShowing() && dialog.findViewById(ResourceIds3.id.reminder_check) != null ? dialog : warning;
        }
        assertNotNull(warning);
    }
}
