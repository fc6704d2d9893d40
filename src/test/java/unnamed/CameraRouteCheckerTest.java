/*
 * Checks CameraRouteChecker's answer for a camera device and the panel it opens. With ui type "NA"
 * and ui name "commonCamera", check returns 1 and starts CameraPanelActivity for the device; the
 * test builds that panel from the started intent and expects "live" straight after setup. With ui
 * type "RN" the same bean gives 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Opening a camera's panel from the device list's check chain, and its live video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraRouteCheckerTest {

    @Test
    public void cameraOpensItsPanelOthersPassOn() throws Exception {
        DeviceBean bean = CameraTestDevice.add(CameraTestDevice.dps("101", true));
        bean.setUiType("NA");
        bean.setUiName("commonCamera");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(1, new CameraRouteChecker(host).check(bean));
        // The host records the started intent instead of launching it, so the intent is read back
        // and checked for its target class and device id.
        Intent panel = shadowOf(host).getNextStartedActivity();
        assertEquals(CameraPanelActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals(CameraTestDevice.DEV_ID, panel.getStringExtra("extra_camera_uuid"));
        assertEquals("live", Robolectric.buildActivity(CameraPanelActivity.class, panel).setup().get().getStatus());

        // Only the ui type changes here; the same bean is passed to a new checker.
        bean.setUiType("RN");
        assertEquals(2, new CameraRouteChecker(host).check(bean));
    }
}
