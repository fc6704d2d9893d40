package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CameraTestDevice.cloudDp;
import static unnamed.CameraTestDevice.dps;
import static unnamed.CameraTestDevice.until;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.ipc.camera.doorbellpanel.activity.DoorBellCameraActivity;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A doorbell's panel from the device list: the ring's picture, answering it, talking back; waking a battery doorbell. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DoorBellCameraJobTest {

    private static org.robolectric.android.controller.ActivityController<DoorBellCameraActivity> open(DeviceBean bell) throws Exception {
        // The UI type and name are set before routing; the checks below expect result 1 and a
        // started DoorBellCameraActivity.
        bell.setUiType("NA");
        bell.setUiName("CameraPbList");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(1, new CameraRouteChecker(host).check(bell));
        Intent panel = shadowOf(host).getNextStartedActivity();
        assertEquals(DoorBellCameraActivity.class.getName(), panel.getComponent().getClassName());
        return Robolectric.buildActivity(DoorBellCameraActivity.class, panel).setup();
    }

    @Test
    public void doorbellRingIsAnsweredWithLiveVideoAndTalk() throws Exception {
        // Point 154 carries the picture URL, point 156 starts empty and point 145 is 80; the panel
        // is expected to show that 80 as a percentage.
        DeviceBean bell = CameraTestDevice.add(dps("154", "http://pic/1.jpg", "156", "", "145", 80));
        bell.setSkills("{\"p2pType\":2}");
        org.robolectric.android.controller.ActivityController<DoorBellCameraActivity> controller = open(bell);
        DoorBellCameraActivity panel = controller.get();
        assertTrue(until(() -> "http://pic/1.jpg".equals(panel.getPicture())));
        assertTrue(until(() -> "live".equals(panel.getStatus())));
        // Only the last three characters are compared, so a label ending in 80% passes whatever
        // text comes before it.
        assertEquals("80%", panel.getBattery().substring(panel.getBattery().length() - 3));
        panel.answer();
        assertTrue(until(() -> "answered".equals(cloudDp("156"))));
        // Record-audio permission is granted before talk is toggled, and the panel is then
        // expected to reach talk state 2.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        panel.toggleTalk();
        assertTrue(until(() -> panel.getTalkState() == 2));
        controller.pause().stop().destroy();
    }

    @Test
    public void sleepingBatteryDoorbellIsWokenBeforeItsVideo() throws Exception {
        // Point 149 starts false and point 145 is 0; the panel is expected to show Charging for
        // that 0.
        DeviceBean bell = CameraTestDevice.add(dps("149", false, "145", 0));
        // Drops the schema's closing bracket, appends an entry for point 149 with code
        // wireless_awake and closes the array again, so the device declares that point.
        String schema = CameraTestDevice.SCHEMA.substring(0, CameraTestDevice.SCHEMA.length() - 1)
                + ",{\"id\":\"149\",\"code\":\"wireless_awake\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"bool\","
                + "\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"}]";
        bell.setSchema(schema);
        CloudStandIn.state().get("devices", CameraTestDevice.DEV_ID).put("schema", schema);
        bell.setSkills("{\"p2pType\":1}");
        org.robolectric.android.controller.ActivityController<DoorBellCameraActivity> controller = open(bell);
        DoorBellCameraActivity panel = controller.get();
        assertEquals("Charging", panel.getBattery());
        assertTrue(until(() -> Boolean.TRUE.equals(cloudDp("149"))));
        assertTrue(until(() -> "waking".equals(panel.getStatus())));
        controller.pause().stop().destroy();
    }
}
