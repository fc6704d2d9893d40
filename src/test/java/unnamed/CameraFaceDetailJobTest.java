package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.content.Intent;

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

    private static Intent next() throws Exception {
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void faceSightingsFromTheSettingsAreListedAndDeleted() throws Exception {
        DeviceBean bean = CameraTestDevice.add(dps("101", true));
        bean.setSchema(CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"199\",\"code\":\"ipc_face_recognition\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"bool\",\"property\":\"{}\"}]");
        for (int i = 1; i <= 3; i++) {
            CloudStandIn.state().put("faceRecords", "r" + i, new JSONObject()
                    .fluentPut("id", "r" + i).fluentPut("faceId", "f1").fluentPut("time", 86400L * i));
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraPanelActivity.class)
                .putExtra("extra_camera_uuid", CameraTestDevice.DEV_ID);
        Robolectric.buildActivity(CameraPanelActivity.class, open).setup().get().openSettings();
        CameraSettingActivity settings = Robolectric.buildActivity(CameraSettingActivity.class, next()).setup().get();
        CloudStandIn.state().put("acquaintanceFaces", "f1", new JSONObject().fluentPut("id", "f1")
                .fluentPut("homeId", HomeUtils.getFamilyId()).fluentPut("name", "Ann"));
        settings.onItemClick(String.valueOf(CameraResources.string.ipc_ai_fr));
        FaceRecognitionActivity faces = Robolectric.buildActivity(FaceRecognitionActivity.class, next()).setup().get();
        assertTrue(until(() -> faces.getList().getCount() == 1));
        faces.getList().performItemClick(null, 0, 0);
        FaceDetailActivity detail = Robolectric.buildActivity(FaceDetailActivity.class, next()).setup().get();
        assertTrue(until(() -> detail.getAdapter() != null));
        assertEquals(3, detail.getAdapter().getDateGroups().size());
        detail.getAdapter().getDateGroups().get(0).getBeanList().get(0).setSelect(true);
        detail.deleteSelected();
        assertEquals(2, detail.getAdapter().getDateGroups().size());
        assertTrue(until(() -> CloudStandIn.state().table("faceRecords").size() == 2));
    }
}
