/*
 * Both tests seed a camera with uuid uuid1, an activated cloud service under that uuid and
 * recordings in cloudRecordings. The first drives CameraCloudPresenter through a proxy view that
 * logs every call; the second drives CameraCloudActivity through its own widgets. Each downloads a
 * recording into the camera's video folder and deletes the recordings of the day being played,
 * checking the cloud table after each step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.ipc.cloud.panel.activity.CameraCloudActivity;
import com.tuya.smart.ipc.cloud.panel.view.ICameraCloudView;
import com.tuya.stub.cloud.CloudStandIn;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Cloud recordings of a camera with a plan in force: the day list, the last day's ranges, a download, deleting the day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraCloudPresenterTest {

    /**
     * Each recording lasts 60 s from its start time in seconds and is stored under its id.
     */
    private static void recording(String id, long start) {
        JSONObject rec = new JSONObject();
        rec.put("id", id);
        rec.put("devId", CameraTestDevice.DEV_ID);
        rec.put("startTime", start);
        rec.put("endTime", start + 60);
        CloudStandIn.state().put("cloudRecordings", id, rec);
    }

    @Test
    public void daysAreListedAndTheLastDayDeleted() throws Exception {
        // The cloud service is keyed by the device uuid, which is how the presenter is expected to
        // find it.
        CameraTestDevice.add(dps("101", true)).setUuid("uuid1");
        JSONObject service = new JSONObject();
        service.put("ServedStatus", "activated");
        CloudStandIn.state().put("cloudServices", "uuid1", service);
        // r1 is 300000 s, over three days, before r2, and r3 is 600 s after r2. That gives two
        // days, the later one with two ranges, which matches the two days and two time ranges
        // checked below.
        recording("r1", 1600000000L);
        recording("r2", 1600300000L);
        recording("r3", 1600300600L);

        List<String> calls = new CopyOnWriteArrayList<>();
        ICameraCloudView view = (ICameraCloudView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ICameraCloudView.class}, (p, m, args) -> {
                    // Each call is logged as name, argument count and "=value" when there is one
                    // argument; for example showCloudDays(10003) is logged as
                    // "showCloudDays1=10003".
                    calls.add(m.getName() + (args == null ? 0 : args.length) + (args != null && args.length == 1 ? "=" + args[0] : ""));
                    // Returning false or 0 for primitive return types keeps a null from being
                    // unboxed, which would throw inside the presenter.
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
                });
        CameraCloudPresenter presenter = new CameraCloudPresenter(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID, view);
        presenter.resumePlayback();
        assertTrue(until(() -> presenter.getTimeRanges().size() == 2));
        assertTrue(calls.contains("showCloudDays1=10003"));
        assertEquals(2, presenter.getCloudDays().size());

        // The download starts only after the play status has reached 3.
        assertTrue(until(() -> presenter.getPlayStatus() == 3));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The range asked for is exactly r2, from its start to 60 s later; the permission granted
        // above lets the file be written.
        presenter.showDownloadDialog(1600300000L, 1600300060L);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download must report progress 100, and the view's c method must be called with
        // false.
        assertTrue(until(() -> calls.contains("showDownloadProgress1=100") && calls.contains("c1=false")));
        // Exactly one file may be in the video folder after the download.
        assertEquals(1, new File(CameraFileHelper.getVideoPath(CameraTestDevice.DEV_ID)).list().length);
        List<?>[] album = {null}; // the camera's album lists it (a day header and the video)
        new PhotoOrVideoPresenter(RuntimeEnvironment.getApplication(), items -> album[0] = items, CameraTestDevice.DEV_ID);
        // The downloaded video must show up in the album as one day header and the video.
        assertTrue(until(() -> album[0] != null && album[0].size() == 2));

        // replayCurrentDay opens a confirm dialog; confirming deletes the later day's r2 and r3,
        // which leaves r1 and one day.
        presenter.replayCurrentDay();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> CloudStandIn.state().table("cloudRecordings").size() == 1));
        assertTrue(until(() -> presenter.getCloudDays().size() == 1));
        assertTrue(CloudStandIn.state().table("cloudRecordings").containsKey("r1"));
    }

    /** A recording of the day tapped on the cloud page, then "Download" or "Delete recording" (confirmed). */
    private static void act(android.widget.ListView ranges, int row, android.view.View button) {
        // Taps the row at that position in the day's range list, with no row view and id 0.
        ranges.performItemClick(null, row, 0);
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void oneRecordingDownloadedOneDeletedWhileTheOtherStaysThenTheDay() throws Exception {
        CameraTestDevice.add(dps("101", true)).setUuid("uuid1");
        CloudStandIn.state().put("cloudServices", "uuid1", new JSONObject().fluentPut("ServedStatus", "activated"));
        recording("r2", 1600300000L);
        recording("r3", 1600300600L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraCloudActivity cloud = Robolectric.buildActivity(CameraCloudActivity.class,
                CameraCloudActivity.createIntent(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID)).setup().get();
        // The page layout is the first child of the content view; its children are used by
        // position: 1 Download, 2 Delete recording, 3 the day's delete, 5 the list of ranges.
        android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) cloud.findViewById(android.R.id.content)).getChildAt(0);
        android.widget.ListView ranges = (android.widget.ListView) page.getChildAt(5);
        // Both recordings of the day must be listed and playback running before any action.
        assertTrue(until(() -> ranges.getCount() == 2 && "playing".equals(cloud.getStatus())));
        act(ranges, 1, page.getChildAt(1));
        // The status text must reach "downloading 100%" for the downloaded row.
        assertTrue(until(() -> "downloading 100%".equals(cloud.getStatus())));
        act(ranges, 0, page.getChildAt(2));
        // Deleting row 0 must leave only r3 in the cloud and one row in the list, so row 0 was r2.
        assertTrue(until(() -> ranges.getCount() == 1 && CloudStandIn.state().table("cloudRecordings").keySet().equals(java.util.Collections.singleton("r3"))));
        // then the day: its row goes with it
        act(ranges, 0, page.getChildAt(3));
        // Deleting the day empties both the list and the cloud table.
        assertTrue(until(() -> ranges.getCount() == 0 && CloudStandIn.state().table("cloudRecordings").isEmpty()));
    }
}
