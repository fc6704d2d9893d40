/*
 * Drives each detection presenter against a seeded camera and a shared CameraTestDevice.ListView.
 * Each test picks a row by its id through view.row, then polls cloudDp until the chosen point
 * holds the expected value. The last test goes through real activities instead: a row on the
 * motion page starts the hours page, and the form on that page is filled and saved through its
 * child views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Context;

import android.widget.EditText;
import com.tuya.smart.ipc.old.panelmore.activity.CameraMonitorTimerSetActivity;
import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Camera detection settings (motion, PIR, sound, night vision, SD recording) through their presenters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraDetectionJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CameraTestDevice.ListView view = new CameraTestDevice.ListView();

    @Test
    public void pirLevelIsWritten() throws Exception {
        // Point 152 starts at "0"; choosing the PirFunc3 row must write "3".
        CameraTestDevice.add(dps("152", "0"));
        CameraPirPresenter presenter = new CameraPirPresenter(context, view, CameraTestDevice.DEV_ID);
        presenter.onCheckChanged(view.row("PirFunc3"), true);
        assertTrue(until(() -> "3".equals(cloudDp("152"))));
    }

    @Test
    public void soundDetectionSwitchAndSensitivity() throws Exception {
        CameraTestDevice.add(dps("139", true, "140", "0"));
        CameraSoundCheckPresenter presenter = new CameraSoundCheckPresenter(context, view, CameraTestDevice.DEV_ID);
        // HIGH sets point 140 to "1", and switching FuncSoundCheckSwitch off sets point 139 to
        // false. The motion list in CameraHostScreensJobTest maps its HIGH to "2", so the same row
        // id can carry different values on different points.
        presenter.onItemChecked(view.row("HIGH"), true);
        assertTrue(until(() -> "1".equals(cloudDp("140"))));
        presenter.onItemSwitched(view.row("FuncSoundCheckSwitch"), false);
        assertTrue(until(() -> Boolean.FALSE.equals(cloudDp("139"))));
    }

    @Test
    public void nightVisionModeIsWritten() throws Exception {
        CameraTestDevice.add(dps("108", "0"));
        NightModePresenter presenter = new NightModePresenter(context, view, CameraTestDevice.DEV_ID);
        // The NightVisionModeFunc22 row writes "2" to point 108, which starts at "0".
        presenter.updateNightMode(view.row("NightVisionModeFunc22"), true);
        assertTrue(until(() -> "2".equals(cloudDp("108"))));
    }

    @Test
    public void nightVisionModeIsWrittenWhenTheCameraReportsFourModes() throws Exception {
        String schema = CameraTestDevice.SCHEMA;
        // The searched literal is \"2\"] as it sits inside the escaped schema. It is six
        // characters long, so the index plus 5 lands on the closing bracket. The next line inserts
        // ,\"3\" there, so the night vision range ends in \"2\",\"3\"].
        int end = schema.indexOf("\\\"2\\\"]", schema.indexOf("basic_nightvision")) + 5;
        CameraTestDevice.add(dps("108", "0")).setSchema(schema.substring(0, end) + ",\\\"3\\\"" + schema.substring(end));
        NightModePresenter presenter = new NightModePresenter(context, view, CameraTestDevice.DEV_ID);
        // The extra range value must produce a fourth row, NightVisionModeFunc23. The schema is
        // therefore set before the presenter is created.
        assertEquals("NightVisionModeFunc23", view.row("NightVisionModeFunc23"));
        presenter.updateNightMode(view.row("NightVisionModeFunc22"), true);
        assertTrue(until(() -> "2".equals(cloudDp("108"))));
    }

    @Test
    public void sdRecordingModeIsWritten() throws Exception {
        CameraTestDevice.add(dps("150", true, "151", "1"));
        CameraRecordModePresenter presenter = new CameraRecordModePresenter(context, view, CameraTestDevice.DEV_ID);
        // CONTINUOUS_RECORD writes "2" to point 151, which starts at "1".
        presenter.onCheckChanged(view.row("CONTINUOUS_RECORD"), true);
        assertTrue(until(() -> "2".equals(cloudDp("151"))));
    }

    @Test
    public void alarmHoursAreWrittenOnlyWhenStartIsBeforeEnd() throws Exception {
        // Point 114 starts as "00:00|23:59". The rejected save below must leave this value
        // untouched.
        CameraTestDevice.add(dps("113", true, "114", "00:00|23:59"));
        // the detection page's alarm hours row opens the hours page
        com.tuya.smart.ipc.panelmore.activity.CameraMotionMonitorActivity detection = Robolectric.buildActivity(
                com.tuya.smart.ipc.panelmore.activity.CameraMotionMonitorActivity.class,
                com.tuya.smart.ipc.panelmore.activity.CameraMotionMonitorActivity.createIntent(CameraTestDevice.DEV_ID, context)).setup().get();
        detection.onItemClick("FuncLocalOpenTime");
        // The hours page is only started, not shown, so the test waits for its intent and builds
        // the activity from it.
        assertTrue(until(() -> shadowOf(detection).peekNextStartedActivity() != null));
        CameraMonitorTimerSetActivity page = Robolectric.buildActivity(CameraMonitorTimerSetActivity.class,
                shadowOf(detection).getNextStartedActivity()).setup().get();
        // The form is the first child of the content frame. Its children 0, 1 and 2 are the start
        // field, the end field and the save control.
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("18:00");
        ((EditText) form.getChildAt(1)).setText("18:00");
        form.getChildAt(2).performClick();
        // Equal times, 18:00 to 18:00, do not count as start before end. Saving them shows this
        // toast and writes nothing.
        assertEquals("The start must be before the end", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("00:00|23:59", cloudDp("114"));
        ((EditText) form.getChildAt(0)).setText("08:00");
        ((EditText) form.getChildAt(1)).setText("18:00");
        form.getChildAt(2).performClick();
        // 08:00 before 18:00 is accepted: the point becomes the two times joined by "|", and the
        // page finishes.
        assertTrue(until(() -> "08:00|18:00".equals(cloudDp("114")) && page.isFinishing()));
    }
}
