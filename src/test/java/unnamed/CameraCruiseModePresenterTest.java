/*
 * Builds the cruise presenters directly against a camera seeded through CameraTestDevice.add, then
 * checks what each presenter hands its view and what it writes back. Points are seeded before each
 * presenter is created, because the checks expect the view to have been called by the time the
 * constructor returns. Each anonymous view stores the shown value in a one-element array, since an
 * anonymous class can only capture effectively final locals yet still needs to hand a value back
 * to the test body.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.blackpanel.view.ICameraCruiseModeView;
import com.tuya.smart.camera.blackpanel.view.ICameraCruiseTimeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pan/tilt cruise mode: shown from the device and written to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraCruiseModePresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CameraTestDevice.ListView view = new CameraTestDevice.ListView();

    @Test
    public void cruiseModeIsWrittenAndShown() throws Exception {
        // Point 179 is on and point 180 is "1". With these, the first showCruiseMode call must
        // carry MEMORY_CURISE, and choosing FULL_CURISE must turn 180 into "0".
        CameraTestDevice.add(dps("179", true, "180", "1"));
        final CruiseMode[] shown = {null};
        ICameraCruiseModeView cruiseView = new ICameraCruiseModeView() {
            public void showCruiseMode(CruiseMode mode) { shown[0] = mode; }
            public void showSuccess() { }
            public void showFailure() { }
        };
        CameraCruiseModePresenter presenter = new CameraCruiseModePresenter(context, CameraTestDevice.DEV_ID, cruiseView);
        // Asserted with no waiting, so the mode must reach the view while the presenter is being
        // constructed.
        assertEquals(CruiseMode.MEMORY_CURISE, shown[0]);
        presenter.setCruisePoint(CruiseMode.FULL_CURISE);
        // Polled with until, because the write may land only after setCruisePoint returns.
        assertTrue(until(() -> "0".equals(cloudDp("180"))));
    }

    /** A camera that cruises but has no cruise hours point: its cruise page opens on "all day". */
    @Test
    public void cruiseTimeOfACameraWithoutCruiseHoursIsAllDay() throws Exception {
        CameraTestDevice.add(dps("179", true, "180", "1"));
        final ScheduleMode[] shown = {null};
        new CameraCruiseTimePresenter(context, CameraTestDevice.DEV_ID, new ICameraCruiseTimeView() {
            public void showScheduleMode(ScheduleMode mode) { shown[0] = mode; }
            public void showCruiseTime(String time) { }
            public void showSuccess() { }
            public void showFailure() { }
        });
        // Read with no waiting, so the schedule mode must be pushed during construction;
        // showCruiseTime is not needed for this check.
        assertEquals(ScheduleMode.ALL_DAY, shown[0]);
    }
}
