/*
 * Follows a face not yet confirmed all the way to a named acquaintance. A record put into
 * CloudStandIn's unconfirmedFaces table is picked up when the face page resumes, and the row in
 * the dialog opens FaceAddActivity. Add moves the face to acquaintanceFaces with an empty name,
 * and the field and button on FaceDetailActivity then rename it. HomeFamilyTestSupport.startImages
 * runs before any page is built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.ipc.recognition.activity.FaceAddActivity;
import com.tuya.smart.ipc.recognition.activity.FaceDetailActivity;
import com.tuya.smart.ipc.recognition.activity.FaceRecognitionActivity;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A new face a camera saw: its count opens it from the face page, "Add" makes it a recognised face, and it is named. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraFaceAddJobTest {

    @Test
    public void newFaceIsAddedAndNamed() throws Exception {
        CameraTestDevice.add(dps("101", true));
        HomeFamilyTestSupport.startImages();
        org.robolectric.android.controller.ActivityController<FaceRecognitionActivity> controller = Robolectric.buildActivity(
                FaceRecognitionActivity.class, FaceRecognitionActivity.createIntent(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID)).setup();
        FaceRecognitionActivity faces = controller.get();
        // Added after setup, so the first load has no new face. The pause and resume below is what
        // brings it in.
        CloudStandIn.state().put("unconfirmedFaces", "f1", new JSONObject().fluentPut("id", "f1").fluentPut("homeId", HomeUtils.getFamilyId())
                .fluentPut("devName", "Cam").fluentPut("createTime", "86400").fluentPut("facePath", "face.jpg"));
        controller.pause().resume();
        // The new face is offered in a dialog, not as a list row, so the test takes the latest
        // dialog.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null));
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.rl_add_list_dialog).performClick();
        // The dialog row started FaceAddActivity from the face page, so the intent is taken from
        // that page's shadow.
        FaceAddActivity add = Robolectric.buildActivity(FaceAddActivity.class, shadowOf(faces).getNextStartedActivity()).setup().get();
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0);
        // One unconfirmed record gives the counter text New face 1 of 1.
        assertTrue(until(() -> "New face 1 of 1".equals(((android.widget.TextView) form.getChildAt(0)).getText().toString())));
        form.getChildAt(1).performClick();
        assertTrue(until(add::isFinishing));
        // Add keeps the id f1 and stores an empty name, so naming the face is a separate step on
        // the detail page.
        assertEquals("", CloudStandIn.state().get("acquaintanceFaces", "f1").getString("name"));
        FaceDetailActivity detail = Robolectric.buildActivity(FaceDetailActivity.class,
                FaceDetailActivity.createIntent(RuntimeEnvironment.getApplication(), CameraTestDevice.DEV_ID, "f1")).setup().get();
        android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) page.getChildAt(0)).setText("Ann");
        ((Button) page.getChildAt(1)).performClick();
        // The text field (child 0) and button (child 1) on the detail page save the new name onto
        // the same f1 record.
        assertTrue(until(() -> "Ann".equals(CloudStandIn.state().get("acquaintanceFaces", "f1").getString("name"))));
    }
}
