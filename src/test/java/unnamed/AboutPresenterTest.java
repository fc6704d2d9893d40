/*
 * Opens the about screen through SchemeRouter under a plain Application and checks two of its
 * rows. openAbout does the setup the app would otherwise do: it initialises AppInitializer,
 * TuyaBaseSdk and AppInfo, resets and starts CloudStandIn, then builds AboutActivity from the
 * intent the route started. It lays out the screen by hand so rows can be clicked. rowTitled finds
 * a row by its title text, and each test polls the main looper until the dialog or toast it
 * expects appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.perosnal_about.activity.AboutActivity;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The about screen (route "about"): tapping "Check for updates" asks the cloud and shows the newer version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutPresenterTest {

    /**
     * Looks only at direct children of the list and matches the menu_list_title text exactly; a
     * missing row fails with an AssertionError naming the title.
     */
    private static View rowTitled(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.menu_list_title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static ViewGroup openAbout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All initialisation comes before the route opens, since the screen built below is started
        // through it.
        AppInitializer.init(app, new LoggerAdapter(), ExecutorHolder.getExecutor());
        TuyaBaseSdk.init(app);
        AppInfo.init(app, "1.0", false);
        CloudStandIn.reset();
        CloudStandIn.start();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The route starts an activity from the caller rather than returning one, so the intent is
        // read back from the caller's shadow.
        SchemeRouter.openScheme(caller, "about");
        Intent started = shadowOf(caller).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        // android.R.id.content holds the view set by setContentView; its first child is the root
        // of the about layout, used here as the list of rows.
        ViewGroup list = (ViewGroup) about.findViewById(android.R.id.content);
        list = (ViewGroup) list.getChildAt(0);
        // Measured at exactly 480 wide and at most 4000 high, then laid out at that size, so every
        // row has a size before it is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void checkForUpdatesShowsTheNewerVersion() throws Exception {
        ViewGroup list = openAbout();
        // Seeded after openAbout, whose reset has already run by then.
        CloudStandIn.state().put("app", "version", new JSONObject().fluentPut("versionName", "9.9.9").fluentPut("desc", "Faster"));
        Application about = RuntimeEnvironment.getApplication();

        rowTitled(list, about.getString(R.string.version_check)).performClick();
        AlertDialog update = null;
        // Waits up to 500 rounds of 10 ms for a showing AlertDialog. A ProgressDialog is skipped
        // because it is itself an AlertDialog and may be shown while the check is in progress.
        for (int i = 0; i < 500 && update == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && !(latest instanceof android.app.ProgressDialog) && latest.isShowing()) {
                update = (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        assertTrue(update != null);
        // The dialog title is the versionName seeded above.
        assertEquals("9.9.9", shadowOf(update).getTitle().toString());
    }

    /** "Upload log" asks first; OK sends the app's log record to the cloud and toasts the result. */
    @Test
    public void uploadLogSendsTheRecordAfterAsking() throws Exception {
        ViewGroup list = openAbout();
        rowTitled(list, RuntimeEnvironment.getApplication().getString(R.string.action_upload_log)).performClick();
        // One idle is enough for the confirmation to show; nothing is sent until OK is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Send the app's log to help us find the problem?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the first toast, which appears only once the upload has finished.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        // The first record in CloudStandIn's statEvents table shows what the upload sent, checked
        // through its versionName.
        assertEquals("1.0.0", CloudStandIn.state().table("statEvents").values().iterator().next().getString("versionName"));
    }
}
