/*
 * The presenter is built with a view that keeps only the points it is shown. refreshDevice loads
 * the camera's memory points from the cloud table. Adding and deleting points each write a JSON
 * command to dp 178, which is read back with cloudDp: type 1 with the name when adding, type 3
 * with the point's mpId when deleting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.blackpanel.view.ICameraCloudPlatformView;
import com.tuya.stub.cloud.CloudStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A camera's pan/tilt preset points: listed from the cloud, saved and deleted on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraCloudPlatformPresenterTest {

    /**
     * Only showPoints is recorded; every other view call is ignored.
     */
    static class PlatformView implements ICameraCloudPlatformView {
        List<CloudPlatformPointsBean> points;
        public void showCruiseMode(CruiseMode mode) { }
        public void showScheduleMode(ScheduleMode mode, String time) { }
        public void showError(CameraCloudPlatformError error) { }
        public void c(String text) { }
        public void showFailure() { }
        public void c(boolean on) { }
        public void a(int value) { }
        public void showTimeout() { }
        public void d(boolean on) { }
        public void showCruiseEnabled(Object value) { }
        public void showTimeRanges(List<TimeRangeBean> ranges) { }
        public void showPoints(List<CloudPlatformPointsBean> list) { points = list; }
        public void showAudioEnabled(Object value) { }
    }

    @Test
    public void presetPointsAreListedSavedAndDeleted() throws Exception {
        // Dps 119 and 178 are seeded so the device has the dp that the point commands are written
        // to.
        CameraTestDevice.add(dps("119", "0", "178", ""));
        // One stored point for this device, with mpId "1" and name "Door".
        CloudStandIn.state().put("memoryPoints", "1", new JSONObject().fluentPut("mpId", "1")
                .fluentPut("devId", CameraTestDevice.DEV_ID).fluentPut("name", "Door"));
        PlatformView view = new PlatformView();
        CameraCloudPlatformPresenter presenter = new CameraCloudPlatformPresenter(RuntimeEnvironment.getApplication(),
                CameraTestDevice.DEV_ID, view);
        presenter.refreshDevice();
        assertTrue(until(() -> view.points != null && view.points.size() == 1));
        assertEquals("Door", view.points.get(0).getName());

        presenter.addMemoryPoint("Gate");
        // The command is compared as an exact JSON string, so key order and spacing matter.
        assertTrue(until(() -> "{\"data\":{\"name\":\"Gate\"},\"type\":1}".equals(cloudDp("178"))));
        // The point passed in is the one loaded from the cloud, so the command carries its mpId
        // "1".
        presenter.deleteMemoryPoint(view.points.get(0));
        assertTrue(until(() -> "{\"data\":{\"mpId\":\"1\"},\"type\":3}".equals(cloudDp("178"))));
    }
}
