/*
 * Seeds three sightings of face f1, one day apart, then goes from the camera panel to its settings
 * and on to the AI face row. From there it opens the detail page for f1 and deletes one sighting.
 * The schema gains point 199 for the face recognition row, and acquaintance f1 is stored before
 * the face page opens, so the list holds exactly one face. Pages are chained through next, which
 * reads started intents from the application's shadow rather than from one activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSettingActivity;
import com.tuya.smart.ipc.recognition.activity.FaceDetailActivity;
import com.tuya.smart.ipc.recognition.activity.FaceRecognitionActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A recognised face's sightings, from the camera settings' AI face row: listed by day, and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraFaceDetailJobTest {

    /**
     * Waits until some page has started an activity, then consumes that intent so the following
     * call sees the next one.
     */
    private static Intent next() throws Exception {
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly. It
     * returns null when nothing matches, which the until checks below rely on.
     */
    private static View view(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = view(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void faceSightingsFromTheSettingsAreListedAndDeleted() throws Exception {
        DeviceBean bean = CameraTestDevice.add(dps("101", true));
        bean.setSchema(CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"199\",\"code\":\"ipc_face_recognition\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"bool\",\"property\":\"{}\"}]");
        // Times 86400, 172800 and 259200 seconds are one day apart, so the three sightings fall
        // into three date groups.
        for (int i = 1; i <= 3; i++) {
            CloudStandIn.state().put("faceRecords", "r" + i, new JSONObject()
                    .fluentPut("id", "r" + i).fluentPut("faceId", "f1").fluentPut("time", 86400L * i));
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraPanelActivity.class)
                .putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID);
        // openSettings starts CameraSettingActivity, whose intent is read back through next.
        Robolectric.buildActivity(CameraPanelActivity.class, open).setup().get().openSettings();
        CameraSettingActivity settings = Robolectric.buildActivity(CameraSettingActivity.class, next()).setup().get();
        CloudStandIn.state().put("acquaintanceFaces", "f1", new JSONObject().fluentPut("id", "f1")
                .fluentPut("homeId", HomeUtils.getFamilyId()).fluentPut("name", "Ann"));
        // Settings rows are addressed by the string resource id written as text, here
        // CameraResources.string.ipc_ai_fr.
        settings.onItemClick(String.valueOf(CameraResources.string.ipc_ai_fr));
        FaceRecognitionActivity faces = Robolectric.buildActivity(FaceRecognitionActivity.class, next()).setup().get();
        assertTrue(until(() -> faces.getList().getCount() == 1));
        faces.getList().performItemClick(null, 0, 0);
        FaceDetailActivity detail = Robolectric.buildActivity(FaceDetailActivity.class, next()).setup().get();
        assertTrue(until(() -> detail.getAdapter() != null));
        // Three records on three different days give three groups.
        assertEquals(3, detail.getAdapter().getDateGroups().size());
        View root = detail.getWindow().getDecorView();
        // Select is tapped first; the later tap on the time label then marks that sighting for
        // Delete.
        view(root, "Select").performClick();
        // The first sighting, at 86400 seconds (times 1000 for milliseconds), is labelled by its
        // HH:mm in the local time zone. The label is therefore computed here the same way, not
        // fixed.
        String first = android.text.format.DateFormat.format("HH:mm", 86400L * 1000L).toString();
        assertTrue(until(() -> view(root, first) != null));
        view(root, first).performClick();
        view(root, "Delete").performClick();
        // Deleting the only sighting of the first day must leave 2 groups at once, so it is
        // checked without until. The stored records table is then polled down to 2.
        assertEquals(2, detail.getAdapter().getDateGroups().size());
        assertTrue(until(() -> CloudStandIn.state().table("faceRecords").size() == 2));
    }
}
